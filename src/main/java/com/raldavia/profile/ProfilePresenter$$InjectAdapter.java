/*
 * Supplies ProfilePresenter instances to the Dagger object graph and fills the presenter's seven
 * injected fields. The linker first calls attach to resolve one binding per dependency by its type
 * key, and getDependencies then reports those bindings back to the caller. Only after attach can
 * get or injectMembers pull values from them. Fields of the Presenter superclass are injected
 * last, through a separate members-only binding.
 */
package com.raldavia.profile;

import android.content.SharedPreferences;

import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;
import com.raldavia.profile_mini.ProfileLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

/**
 * A {@link Binding} representing {@link com.raldavia.profile.ProfilePresenter}'s constructor.
 * This binding supports providing instances as well as injecting members on
 * those instances.
 */
public final class ProfilePresenter$$InjectAdapter extends Binding<ProfilePresenter>
    implements Provider<ProfilePresenter>, MembersInjector<ProfilePresenter> {
  private Binding<ServerAPI> api;
  private Binding<AuthenticationManager> auth;
  private Binding<NetworkErrorHandler> errorHandler;
  private Binding<ProfileLoader> loader;
  private Binding<BonusStatusLoader> bonusStatusLoader;
  private Binding<SharedPreferences> pref;
  private Binding<ExchangeRateLoader> exchangeRateLoader;
  /**
   * Members-only binding for the nucleus Presenter superclass: it injects that class's fields but
   * never constructs an instance.
   */
  private Binding<Presenter> supertype;

  public ProfilePresenter$$InjectAdapter() {
    // The first key serves provision requests and the members/ key serves field injection; false
    // marks the binding as not a singleton, so each get call builds a new presenter.
    super("com.raldavia.profile.ProfilePresenter", "members/com.raldavia.profile.ProfilePresenter", false, ProfilePresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each dependency is requested by its fully qualified type name, with ProfilePresenter named
    // as the class that requires it.
    api = (Binding<ServerAPI>) linker.requestBinding("com.raldavia.network.ServerAPI", ProfilePresenter.class, getClass().getClassLoader());
    auth = (Binding<AuthenticationManager>) linker.requestBinding("com.raldavia.network.AuthenticationManager", ProfilePresenter.class, getClass().getClassLoader());
    errorHandler = (Binding<NetworkErrorHandler>) linker.requestBinding("com.raldavia.network.NetworkErrorHandler", ProfilePresenter.class, getClass().getClassLoader());
    loader = (Binding<ProfileLoader>) linker.requestBinding("com.raldavia.profile_mini.ProfileLoader", ProfilePresenter.class, getClass().getClassLoader());
    bonusStatusLoader = (Binding<BonusStatusLoader>) linker.requestBinding("com.raldavia.profile.BonusStatusLoader", ProfilePresenter.class, getClass().getClassLoader());
    pref = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ProfilePresenter.class, getClass().getClassLoader());
    exchangeRateLoader = (Binding<ExchangeRateLoader>) linker.requestBinding("com.raldavia.profile.ExchangeRateLoader", ProfilePresenter.class, getClass().getClassLoader());
    // The members/ prefix asks only for field injection on the superclass, not for a way to
    // construct a Presenter.
    supertype = (Binding<Presenter>) linker.requestBinding("members/nucleus.presenter.Presenter", ProfilePresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All eight bindings go into injectMembersBindings and none into getBindings, because the
    // constructor takes no arguments and every dependency arrives through a field.
    injectMembersBindings.add(api);
    injectMembersBindings.add(auth);
    injectMembersBindings.add(errorHandler);
    injectMembersBindings.add(loader);
    injectMembersBindings.add(bonusStatusLoader);
    injectMembersBindings.add(pref);
    injectMembersBindings.add(exchangeRateLoader);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance of {@link com.raldavia.profile.ProfilePresenter}.
   */
  @Override
  public ProfilePresenter get() {
    // The no-argument constructor leaves every injected field null until injectMembers fills it.
    ProfilePresenter result = new ProfilePresenter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * recursively injecting all of its superclasses and empty-argument constructors.
   */
  @Override
  public void injectMembers(ProfilePresenter object) {
    // Each get call reads from a binding linked in attach, so attach must have run first; subclass
    // fields are filled before the superclass members are injected.
    object.api = api.get();
    object.auth = auth.get();
    object.errorHandler = errorHandler.get();
    object.loader = loader.get();
    object.bonusStatusLoader = bonusStatusLoader.get();
    object.pref = pref.get();
    object.exchangeRateLoader = exchangeRateLoader.get();
    supertype.injectMembers(object);
  }

}
