package com.raldavia.actions;

import com.raldavia.loader.RetrofitPresenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject method. For each {@code @Inject}-annotated method or
 * field, this class injects its dependencies.
 */
public final class ActionsPresenter$$InjectAdapter extends Binding<ActionsPresenter> implements Provider<ActionsPresenter>, MembersInjector<ActionsPresenter> {
  /**
   * Resolves to the singleton ActionsLoader binding, so every presenter shares one loader.
   */
  private Binding<ActionsLoader> loader;
  private Binding<RetrofitPresenter> supertype;

  public ActionsPresenter$$InjectAdapter() {
    // false means each get builds a fresh presenter. Only the loader inside it is shared.
    super("com.raldavia.actions.ActionsPresenter", "members/com.raldavia.actions.ActionsPresenter", false, ActionsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Requested by type name. requiredBy names ActionsPresenter for linker error messages.
    loader = (Binding<ActionsLoader>) linker.requestBinding("com.raldavia.actions.ActionsLoader", ActionsPresenter.class, getClass().getClassLoader());
    supertype = (Binding<RetrofitPresenter>) linker.requestBinding("members/com.raldavia.loader.RetrofitPresenter", ActionsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally.
   */
  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // The loader is a field, not a constructor argument, so it goes in injectMembersBindings.
    injectMembersBindings.add(loader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance of {@code T}, injecting its
   * dependencies.
   */
  @Override
  public ActionsPresenter get() {
    ActionsPresenter result = new ActionsPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActionsPresenter object) {
    // The loader is set before the RetrofitPresenter fields are injected.
    object.loader = loader.get();
    supertype.injectMembers(object);
  }

}
