/*
 * Builds MainPresenter instances and fills their injected fields for the Dagger object graph.
 * attach() must run first: it asks the Linker for one binding per dependency, keyed by the
 * dependency's class name, plus a members-only binding for the nucleus Presenter superclass.
 * getDependencies() reports all of them as member-injection dependencies and none as constructor
 * dependencies, because the presenter is built with its no-argument constructor. get() and
 * injectMembers() then read each binding's value into the matching field of MainPresenter.
 */
package com.raldavia.main;

import android.content.SharedPreferences;

import com.raldavia.actions.ActionsLoader;
import com.raldavia.games.FavoritesLoader;
import com.raldavia.games.GamesLoader;
import com.raldavia.gcm.GCMLoader;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.tournament.TournamentLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class MainPresenter$$InjectAdapter extends Binding<MainPresenter> implements Provider<MainPresenter>, MembersInjector<MainPresenter> {
  private Binding<AuthenticationManager> auth;
  private Binding<SharedPreferences> pref;
  private Binding<TournamentLoader> tournamentLoader;
  private Binding<GamesLoader> gamesLoader;
  private Binding<FavoritesLoader> favoritesLoader;
  private Binding<ActionsLoader> actionsLoader;
  private Binding<GCMLoader> gcmLoader;
  private Binding<UpdateCheckerLoader> updateCheckerLoader;
  /**
   * Injects whatever the Presenter superclass itself declares; it is requested with a "members/"
   * key, so only field injection is looked up, not construction.
   */
  private Binding<Presenter> supertype;

  public MainPresenter$$InjectAdapter() {
    // Passes the provide key, the members key, a false singleton flag and the requiring class;
    // get() below builds a fresh presenter on every call.
    super("com.raldavia.main.MainPresenter", "members/com.raldavia.main.MainPresenter", false, MainPresenter.class);
  }

  @Override public void attach(Linker linker) {
    auth = (Binding<AuthenticationManager>) linker.requestBinding("com.raldavia.network.AuthenticationManager", MainPresenter.class, getClass().getClassLoader());
    pref = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", MainPresenter.class, getClass().getClassLoader());
    tournamentLoader = (Binding<TournamentLoader>) linker.requestBinding("com.raldavia.tournament.TournamentLoader", MainPresenter.class, getClass().getClassLoader());
    gamesLoader = (Binding<GamesLoader>) linker.requestBinding("com.raldavia.games.GamesLoader", MainPresenter.class, getClass().getClassLoader());
    favoritesLoader = (Binding<FavoritesLoader>) linker.requestBinding("com.raldavia.games.FavoritesLoader", MainPresenter.class, getClass().getClassLoader());
    actionsLoader = (Binding<ActionsLoader>) linker.requestBinding("com.raldavia.actions.ActionsLoader", MainPresenter.class, getClass().getClassLoader());
    gcmLoader = (Binding<GCMLoader>) linker.requestBinding("com.raldavia.gcm.GCMLoader", MainPresenter.class, getClass().getClassLoader());
    updateCheckerLoader = (Binding<UpdateCheckerLoader>) linker.requestBinding("com.raldavia.main.UpdateCheckerLoader", MainPresenter.class, getClass().getClassLoader());
    // The two extra flags relax the lookup so it can resolve even when Presenter declares no
    // injected members of its own.
    supertype = (Binding<Presenter>) linker.requestBinding("members/nucleus.presenter.Presenter", MainPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * getBindings stays empty because construction takes no injected arguments.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(auth);
    injectMembersBindings.add(pref);
    injectMembersBindings.add(tournamentLoader);
    injectMembersBindings.add(gamesLoader);
    injectMembersBindings.add(favoritesLoader);
    injectMembersBindings.add(actionsLoader);
    injectMembersBindings.add(gcmLoader);
    injectMembersBindings.add(updateCheckerLoader);
    injectMembersBindings.add(supertype);
  }

  @Override public MainPresenter get() {
    MainPresenter result = new MainPresenter();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MainPresenter object) {
    // Every field is read from a binding set in attach(), so calling this before attach() would
    // dereference null bindings.
    object.auth = auth.get();
    object.pref = pref.get();
    object.tournamentLoader = tournamentLoader.get();
    object.gamesLoader = gamesLoader.get();
    object.favoritesLoader = favoritesLoader.get();
    object.actionsLoader = actionsLoader.get();
    object.gcmLoader = gcmLoader.get();
    object.updateCheckerLoader = updateCheckerLoader.get();
    // Superclass members are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }
}
