package com.raldavia.actions;

import com.raldavia.base.BaseActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject method. For each {@code @Inject}-annotated method or
 * field, this class injects its dependencies.
 */
public final class ActionsActivity$$InjectAdapter extends Binding<ActionsActivity> implements Provider<ActionsActivity>, MembersInjector<ActionsActivity> {
  private Binding<Picasso> picasso;
  private Binding<BaseActivity> supertype;

  public ActionsActivity$$InjectAdapter() {
    // false marks this binding as not a singleton, so each get builds a new activity.
    super("com.raldavia.actions.ActionsActivity", "members/com.raldavia.actions.ActionsActivity", false, ActionsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Looked up by fully qualified type name. Linking fails if no module provides Picasso.
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ActionsActivity.class, getClass().getClassLoader());
    // The supertype's members binding lets BaseActivity's own injected fields be filled too.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.raldavia.base.BaseActivity", ActionsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally.
   */
  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both are used only for member injection; none is a constructor argument, so getBindings
    // stays empty.
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance of {@code T}, injecting its
   * dependencies.
   */
  @Override
  public ActionsActivity get() {
    ActionsActivity result = new ActionsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ActionsActivity object) {
    // This class's field is set first, then the BaseActivity fields through the supertype.
    object.picasso = picasso.get();
    supertype.injectMembers(object);
  }

}
