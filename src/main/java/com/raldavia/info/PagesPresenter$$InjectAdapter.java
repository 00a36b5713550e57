/*
 * Supplies PagesPresenter instances to a Dagger 1 graph. attach resolves the PagesLoader binding
 * and the members binding of nucleus's Presenter. injectMembers sets pagesLoader and then lets the
 * supertype binding inject Presenter's own fields. get uses the no-arg constructor, so both
 * bindings count only as member dependencies.
 */
package com.raldavia.info;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class PagesPresenter$$InjectAdapter extends Binding<PagesPresenter> implements Provider<PagesPresenter>, MembersInjector<PagesPresenter> {
  private Binding<PagesLoader> pagesLoader;
  private Binding<Presenter> supertype;

  public PagesPresenter$$InjectAdapter() {
    // false marks this as not singleton, so each get builds a new presenter, while all of them
    // share the singleton PagesLoader.
    super("com.raldavia.info.PagesPresenter", "members/com.raldavia.info.PagesPresenter", false, PagesPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    pagesLoader = (Binding<PagesLoader>) linker.requestBinding("com.raldavia.info.PagesLoader", PagesPresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/nucleus.presenter.Presenter", PagesPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(pagesLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PagesPresenter get() {
    PagesPresenter result = new PagesPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PagesPresenter object) {
    object.pagesLoader = pagesLoader.get();
    supertype.injectMembers(object);
  }
}
