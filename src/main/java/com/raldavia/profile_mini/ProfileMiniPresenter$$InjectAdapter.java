/*
 * Creates and fills ProfileMiniPresenter instances. attach obtains bindings for
 * AuthenticationManager, ProfileLoader and the members of the nucleus Presenter superclass.
 * getDependencies reports all three as member-injection dependencies. get builds the presenter
 * with its no-argument constructor, then injectMembers sets auth and profileLoader before running
 * the superclass injection. The bindings are null until attach has run.
 */
package com.raldavia.profile_mini;

import com.raldavia.network.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nucleus.presenter.Presenter;

public final class ProfileMiniPresenter$$InjectAdapter extends Binding<ProfileMiniPresenter>
  implements Provider<ProfileMiniPresenter>, MembersInjector<ProfileMiniPresenter> {
  private Binding<AuthenticationManager> auth;
  private Binding<ProfileLoader> profileLoader;
  private Binding<Presenter> supertype;

  public ProfileMiniPresenter$$InjectAdapter() {
    // The false flag leaves the presenter unscoped, so each get builds a new instance.
    super("com.raldavia.profile_mini.ProfileMiniPresenter", "members/com.raldavia.profile_mini.ProfileMiniPresenter", false, ProfileMiniPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    auth = (Binding<AuthenticationManager>) linker.requestBinding("com.raldavia.network.AuthenticationManager", ProfileMiniPresenter.class, getClass().getClassLoader());
    profileLoader = (Binding<ProfileLoader>) linker.requestBinding("com.raldavia.profile_mini.ProfileLoader", ProfileMiniPresenter.class, getClass().getClassLoader());
    supertype = (Binding<Presenter>) linker.requestBinding("members/nucleus.presenter.Presenter", ProfileMiniPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The get set stays empty because the constructor takes no arguments.
    injectMembersBindings.add(auth);
    injectMembersBindings.add(profileLoader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileMiniPresenter get() {
    ProfileMiniPresenter result = new ProfileMiniPresenter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileMiniPresenter object) {
    object.auth = auth.get();
    // The loader comes from a binding its adapter marks as singleton, so presenters receive the
    // same ProfileLoader.
    object.profileLoader = profileLoader.get();
    supertype.injectMembers(object);
  }
}
