/*
 * Creates MenuDialog instances and fills their auth field from the object graph. attach() looks up
 * the AuthenticationManager binding by class name and must run before get() or injectMembers()
 * read from it. Since construction uses the no-argument constructor, that binding is reported only
 * as a member-injection dependency.
 */
package com.raldavia.main;

import com.raldavia.network.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MenuDialog$$InjectAdapter extends Binding<MenuDialog> implements Provider<MenuDialog>, MembersInjector<MenuDialog> {
  private Binding<AuthenticationManager> auth;

  public MenuDialog$$InjectAdapter() {
    super("com.raldavia.main.MenuDialog", "members/com.raldavia.main.MenuDialog", false, MenuDialog.class);
  }

  @Override public void attach(Linker linker) {
    auth = (Binding<AuthenticationManager>) linker.requestBinding("com.raldavia.network.AuthenticationManager", MenuDialog.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(auth);
  }

  @Override public MenuDialog get() {
    MenuDialog result = new MenuDialog();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MenuDialog object) {
    object.auth = auth.get();
  }
}
