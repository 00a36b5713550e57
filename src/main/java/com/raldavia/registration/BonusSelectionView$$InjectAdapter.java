/*
 * Dagger members-only adapter for BonusSelectionView: it sets the picasso field from the Picasso
 * binding and then injects NucleusLayout's members. There is no get, so the view is never
 * constructed here, only injected through App.inject in onAttachedToWindow.
 */
package com.raldavia.registration;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import nucleus.view.NucleusLayout;

public final class BonusSelectionView$$InjectAdapter extends Binding<BonusSelectionView>
        implements MembersInjector<BonusSelectionView> {
  private Binding<Picasso> picasso;
  private Binding<NucleusLayout> supertype;

  public BonusSelectionView$$InjectAdapter() {
    // A null provide key means the graph offers no binding that creates this view; only the
    // members key is registered.
    super(null, "members/com.raldavia.registration.BonusSelectionView", false, BonusSelectionView.class);
  }

  @Override public void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", BonusSelectionView.class, getClass().getClassLoader());
    supertype = (Binding<NucleusLayout>) linker.requestBinding("members/nucleus.view.NucleusLayout", BonusSelectionView.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(BonusSelectionView object) {
    object.picasso = picasso.get();
    supertype.injectMembers(object);
  }

}
