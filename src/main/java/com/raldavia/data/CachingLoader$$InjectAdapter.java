package com.raldavia.data;

import com.google.gson.Gson;
import com.raldavia.loader.StringDiskLruCache;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nucleus.model.Loader;

/**
 * A {@code dagger.internal.Binding} implementation of {@code com.raldavia.data.CachingLoader}. This class injects
 * dependencies and provide instances of {@code com.raldavia.data.CachingLoader}. It can also statically inject
 * members into instances of {@code com.raldavia.data.CachingLoader}.
 * <p>This class is an implementation detail, and should not be referenced by other code.
 */
public final class CachingLoader$$InjectAdapter extends Binding<CachingLoader> implements MembersInjector<CachingLoader> {
  private Binding<StringDiskLruCache> cache;
  private Binding<Gson> gson;
  private Binding<Loader> supertype;

  public CachingLoader$$InjectAdapter() {
    // No provide key because CachingLoader is abstract; this binding only injects members into
    // existing instances.
    super(null, "members/com.raldavia.data.CachingLoader", NOT_SINGLETON, CachingLoader.class);
  }

  /**
   * Links this binding to its dependencies, specified in {@link dagger.Module#injects()}.
   * You can obtain instances of {@code com.raldavia.data.CachingLoader} using
   * {@link dagger.ObjectGraph#get(Class)} or {@link dagger.ObjectGraph#inject(Object)}.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    cache = (Binding<StringDiskLruCache>) linker.requestBinding("com.raldavia.loader.StringDiskLruCache", CachingLoader.class, getClass().getClassLoader());
    gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", CachingLoader.class, getClass().getClassLoader());
    // The Loader supertype is linked as a library binding that need not have injections, so a
    // Loader without @Inject members still links.
    supertype = (Binding<Loader>) linker.requestBinding("members/nucleus.model.Loader", CachingLoader.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  /**
   * Add this binding's dependencies to the given set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members dependencies only; nothing is needed to construct an instance.
    injectMembersBindings.add(cache);
    injectMembersBindings.add(gson);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} fields and methods in the given instance,
   * following the superclass chain.
   *
   * @param object The object whose members should be injected.
   */
  @Override public void injectMembers(CachingLoader object) {
    // Sets this class's fields, then hands the same object to the Loader binding for the rest of
    // the superclass chain.
    object.cache = cache.get();
    object.gson = gson.get();
    supertype.injectMembers(object);
  }

}
