package com.raldavia.actions;

import com.raldavia.loader.RetrofitLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject method. For each {@code @Inject}-annotated method or
 * field, this class injects its dependencies.
 */
public final class ActionsLoader$$InjectAdapter extends Binding<ActionsLoader> implements Provider<ActionsLoader>, MembersInjector<ActionsLoader> {
  private Binding<MembersInjector<ActionsLoader>> injector;
  private Binding<RetrofitLoader> supertype;

  public ActionsLoader$$InjectAdapter() {
    // true matches @Singleton, so the linker keeps a single ActionsLoader instance.
    super("com.raldavia.actions.ActionsLoader", "members/com.raldavia.actions.ActionsLoader", true, ActionsLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The constructor argument is bound by its full generic type name.
    injector = (Binding<MembersInjector<ActionsLoader>>) linker.requestBinding("dagger.MembersInjector<com.raldavia.actions.ActionsLoader>", ActionsLoader.class, getClass().getClassLoader());
    supertype = (Binding<RetrofitLoader>) linker.requestBinding("members/com.raldavia.loader.RetrofitLoader", ActionsLoader.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally.
   */
  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // injector is a constructor dependency, so it belongs in getBindings. The supertype is needed
    // only for member injection.
    getBindings.add(injector);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance of {@code T}, injecting its
   * dependencies.
   */
  @Override
  public ActionsLoader get() {
    // The constructor receives the injector first. Fields are injected afterwards, so they are not
    // yet set while the constructor runs.
    ActionsLoader result = new ActionsLoader(injector.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActionsLoader object) {
    // ActionsLoader has no injected fields of its own; only RetrofitLoader's members are filled.
    supertype.injectMembers(object);
  }

}
