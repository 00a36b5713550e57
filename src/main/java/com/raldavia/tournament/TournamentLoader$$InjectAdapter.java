/*
 * Lets the Dagger object graph build TournamentLoader. attach must run first, to resolve two
 * bindings: the MembersInjector passed to the constructor and the member binding for
 * RetrofitLoader. get then constructs the loader with the first and fills the inherited fields
 * through the second.
 */
package com.raldavia.tournament;

import com.raldavia.loader.RetrofitLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TournamentLoader$$InjectAdapter extends Binding<TournamentLoader> implements Provider<TournamentLoader>, MembersInjector<TournamentLoader> {
  private Binding<MembersInjector<TournamentLoader>> injector;
  private Binding<RetrofitLoader> supertype;

  public TournamentLoader$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching the Singleton annotation on
    // TournamentLoader.
    super("com.raldavia.tournament.TournamentLoader", "members/com.raldavia.tournament.TournamentLoader", true, TournamentLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    injector = (Binding<MembersInjector<TournamentLoader>>)linker.requestBinding("dagger.MembersInjector<com.raldavia.tournament.TournamentLoader>", TournamentLoader.class, getClass().getClassLoader());
    supertype = (Binding<RetrofitLoader>)linker.requestBinding("members/com.raldavia.loader.RetrofitLoader", TournamentLoader.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The injector binding is needed to construct the object, so it goes in getBindings. The
    // supertype binding is used only to inject members.
    getBindings.add(injector);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TournamentLoader get() {
    // The constructor argument is resolved before construction and the inherited members are
    // injected right after, so callers receive a fully populated loader.
    TournamentLoader result = new TournamentLoader(injector.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TournamentLoader object) {
    supertype.injectMembers(object);
  }

}
