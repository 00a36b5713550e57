package com.raldavia.game;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation of {@code com.raldavia.game.GameInfoDialog}. This class injects
 * dependencies and provide instances of {@code com.raldavia.game.GameInfoDialog}. It can also statically inject
 * members into instances of {@code com.raldavia.game.GameInfoDialog}.
 * <p>This class is an implementation detail, and should not be referenced by other code.
 */
public final class GameInfoDialog$$InjectAdapter extends Binding<GameInfoDialog> implements Provider<GameInfoDialog>, MembersInjector<GameInfoDialog> {
  private Binding<Picasso> picasso;

  public GameInfoDialog$$InjectAdapter() {
    // Has both a provide key and a members key because the class is concrete with a no-arg
    // constructor, so the graph can also create it.
    super("com.raldavia.game.GameInfoDialog", "members/com.raldavia.game.GameInfoDialog", NOT_SINGLETON, GameInfoDialog.class);
  }

  /**
   * Links this binding to its dependencies, specified in {@link dagger.Module#injects()}.
   * You can obtain instances of {@code com.raldavia.game.GameInfoDialog} using
   * {@link dagger.ObjectGraph#get(Class)} or {@link dagger.ObjectGraph#inject(Object)}.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Linking needs a Picasso binding in the object graph.
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", GameInfoDialog.class, getClass().getClassLoader());
  }

  /**
   * Add this binding's dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Picasso is only a members dependency; construction needs nothing.
    injectMembersBindings.add(picasso);
  }

  /**
   * Returns a fully-injected instance of this binding's key {@code com.raldavia.game.GameInfoDialog}.
   */
  @Override public GameInfoDialog get() {
    // Instances from the graph already have picasso set; those made with new rely on App.inject()
    // in onCreateDialog().
    GameInfoDialog result = new GameInfoDialog();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} fields and methods in the given instance,
   * following the superclass chain.
   *
   * @param object The object whose members should be injected.
   */
  @Override public void injectMembers(GameInfoDialog object) {
    // No supertype step: nothing is injected into DialogFragment's members.
    object.picasso = picasso.get();
  }

}
