package com.raldavia.profile;

import com.raldavia.loader.RetrofitLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExchangeRateLoader$$InjectAdapter extends Binding<ExchangeRateLoader>
    implements Provider<ExchangeRateLoader>, MembersInjector<ExchangeRateLoader> {
  private Binding<MembersInjector<ExchangeRateLoader>> injector;
  private Binding<RetrofitLoader> supertype;

  public ExchangeRateLoader$$InjectAdapter() {
    super("com.raldavia.profile.ExchangeRateLoader", "members/com.raldavia.profile.ExchangeRateLoader", true, ExchangeRateLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The loader's own MembersInjector is a constructor argument, so it is requested as a plain
    // binding. RetrofitLoader's members are requested as a library binding.
    injector = (Binding<MembersInjector<ExchangeRateLoader>>) linker.requestBinding("dagger.MembersInjector<com.raldavia.profile.ExchangeRateLoader>", ExchangeRateLoader.class, getClass().getClassLoader());
    supertype = (Binding<RetrofitLoader>) linker.requestBinding("members/com.raldavia.loader.RetrofitLoader", ExchangeRateLoader.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of bindings/providers for
   * this type according to the dependency graph.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The injector is needed to construct the loader. The supertype binding is used only for
    // member injection.
    getBindings.add(injector);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@literal @}Inject annotated fields, and any
   * {@literal @}Inject annotated methods.
   */
  @Override public ExchangeRateLoader get() {
    // The constructor receives the injector first; the superclass fields are filled afterwards.
    ExchangeRateLoader result = new ExchangeRateLoader(injector.get());
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ExchangeRateLoader object) {
    // ExchangeRateLoader has no injected fields of its own, so only RetrofitLoader's members are
    // set.
    supertype.injectMembers(object);
  }
}
