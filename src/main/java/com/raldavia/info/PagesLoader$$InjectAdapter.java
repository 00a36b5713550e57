/*
 * Supplies the single PagesLoader to a Dagger 1 graph. attach resolves a MembersInjector for
 * PagesLoader, which is handed to the constructor, and the RetrofitLoader members binding.
 * PagesLoader declares no injected fields of its own, so injectMembers only delegates to that
 * supertype binding.
 */
package com.raldavia.info;

import com.raldavia.loader.RetrofitLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PagesLoader$$InjectAdapter extends Binding<PagesLoader> implements Provider<PagesLoader>, MembersInjector<PagesLoader> {
  private Binding<MembersInjector<PagesLoader>> injector;
  private Binding<RetrofitLoader> supertype;

  public PagesLoader$$InjectAdapter() {
    // true marks the binding as singleton, matching @Singleton on PagesLoader, so the graph reuses
    // one loader.
    super("com.raldavia.info.PagesLoader", "members/com.raldavia.info.PagesLoader", true, PagesLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    injector = (Binding<MembersInjector<PagesLoader>>) linker.requestBinding("dagger.MembersInjector<com.raldavia.info.PagesLoader>", PagesLoader.class, getClass().getClassLoader());
    supertype = (Binding<RetrofitLoader>) linker.requestBinding("members/com.raldavia.loader.RetrofitLoader", PagesLoader.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The injector is a get dependency because the constructor needs it; the supertype is needed
    // only for member injection.
    getBindings.add(injector);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PagesLoader get() {
    PagesLoader result = new PagesLoader(injector.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PagesLoader object) {
    supertype.injectMembers(object);
  }
}
