/*
 * Fills the injected fields of a ProfileMiniView. It implements only MembersInjector, so the graph
 * never constructs the view; init in the view calls App.inject on itself. attach links the
 * Currency binding and the NucleusLayout members binding. injectMembers sets currency and then
 * runs the superclass injection.
 */
package com.raldavia.profile_mini;

import com.raldavia.utils.Currency;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nucleus.view.NucleusLayout;

public final class ProfileMiniView$$InjectAdapter extends Binding<ProfileMiniView>
  implements MembersInjector<ProfileMiniView> {
  private Binding<Currency> currency;
  private Binding<NucleusLayout> supertype;

  public ProfileMiniView$$InjectAdapter() {
    // A null provide key means other bindings cannot request this view; it can only have its
    // members injected.
    super(null, "members/com.raldavia.profile_mini.ProfileMiniView", false, ProfileMiniView.class);
  }

  @Override
  public void attach(Linker linker) {
    currency = (Binding<Currency>) linker.requestBinding("com.raldavia.utils.Currency", ProfileMiniView.class, getClass().getClassLoader());
    supertype = (Binding<NucleusLayout>) linker.requestBinding("members/nucleus.view.NucleusLayout", ProfileMiniView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(currency);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ProfileMiniView object) {
    object.currency = currency.get();
    supertype.injectMembers(object);
  }
}
