/*
 * Dagger adapter that builds BonusSelectionPresenter with its no-argument constructor, then fills
 * its package-visible bonusLoader field from the BonusLoader binding before injecting the Nucleus
 * Presenter superclass members.
 */
package com.raldavia.registration;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class BonusSelectionPresenter$$InjectAdapter extends Binding<BonusSelectionPresenter>
        implements Provider<BonusSelectionPresenter>, MembersInjector<BonusSelectionPresenter> {
  private Binding<BonusLoader> bonusLoader;
  private Binding<Presenter> supertype;

  public BonusSelectionPresenter$$InjectAdapter() {
    // Unlike BonusLoader's adapter, the singleton flag is false here, so each get call constructs
    // a new presenter.
    super("com.raldavia.registration.BonusSelectionPresenter", "members/com.raldavia.registration.BonusSelectionPresenter", false, BonusSelectionPresenter.class);
  }

  @Override public void attach(Linker linker) {
    bonusLoader = (Binding<BonusLoader>) linker.requestBinding("com.raldavia.registration.BonusLoader", BonusSelectionPresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/nucleus.presenter.Presenter", BonusSelectionPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are used only during member injection, because the constructor takes no
    // arguments.
    injectMembersBindings.add(bonusLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public BonusSelectionPresenter get() {
    BonusSelectionPresenter result = new BonusSelectionPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BonusSelectionPresenter object) {
    // The BonusLoader binding is a singleton, so every presenter receives the same loader.
    object.bonusLoader = bonusLoader.get();
    supertype.injectMembers(object);
  }

}
