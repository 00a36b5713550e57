/*
 * Dagger adapter that builds BonusLoader: attach looks up a MembersInjector<BonusLoader> binding
 * for the constructor argument and the members binding of RetrofitLoader. get constructs the
 * loader with that injector, then runs member injection, which only delegates to the
 * RetrofitLoader binding.
 */
package com.raldavia.registration;

import com.raldavia.loader.RetrofitLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BonusLoader$$InjectAdapter extends Binding<BonusLoader>
        implements Provider<BonusLoader>, MembersInjector<BonusLoader> {
  private Binding<MembersInjector<BonusLoader>> injector;
  private Binding<RetrofitLoader> supertype;

  public BonusLoader$$InjectAdapter() {
    super("com.raldavia.registration.BonusLoader", "members/com.raldavia.registration.BonusLoader", true, BonusLoader.class);
  }

  @Override public void attach(Linker linker) {
    injector = (Binding<MembersInjector<BonusLoader>>) linker.requestBinding("dagger.MembersInjector<com.raldavia.registration.BonusLoader>", BonusLoader.class, getClass().getClassLoader());
    supertype = (Binding<RetrofitLoader>) linker.requestBinding("members/com.raldavia.loader.RetrofitLoader", BonusLoader.class, getClass().getClassLoader(), false, true);
  }

  /**
   * The injector is needed to construct the object, so it goes in the get set; the superclass
   * binding is used only for member injection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(injector);
    injectMembersBindings.add(supertype);
  }

  @Override public BonusLoader get() {
    BonusLoader result = new BonusLoader(injector.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(BonusLoader object) {
    supertype.injectMembers(object);
  }

}
