/*
 * Builds TournamentPresenter for the Dagger graph. attach resolves the TournamentLoader binding
 * and the Presenter member binding. get then creates the presenter with its no-argument
 * constructor, and injectMembers sets the loader field before the base Presenter's members.
 */
package com.raldavia.tournament;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class TournamentPresenter$$InjectAdapter extends Binding<TournamentPresenter> implements Provider<TournamentPresenter>, MembersInjector<TournamentPresenter> {
  private Binding<TournamentLoader> loader;
  private Binding<Presenter> supertype;

  public TournamentPresenter$$InjectAdapter() {
    // The false flag makes each get call build a new presenter rather than return a shared
    // instance.
    super("com.raldavia.tournament.TournamentPresenter", "members/com.raldavia.tournament.TournamentPresenter", false, TournamentPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    loader = (Binding<TournamentLoader>)linker.requestBinding("com.raldavia.tournament.TournamentLoader", TournamentPresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>)linker.requestBinding("members/nucleus.presenter.Presenter", TournamentPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are used only to inject members, because the constructor takes no arguments.
    injectMembersBindings.add(loader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TournamentPresenter get() {
    TournamentPresenter result = new TournamentPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TournamentPresenter object) {
    // The loader binding is a singleton, so every presenter built here receives the same
    // TournamentLoader.
    object.loader = loader.get();
    supertype.injectMembers(object);
  }

}
