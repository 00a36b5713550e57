/*
 * Supplies GCMTestDialog instances to a Dagger 1 object graph and fills their injected fields.
 * attach must run first, because it resolves the TopBus and GCMManager bindings that injectMembers
 * reads; get builds the dialog with its no-arg constructor and then injects it.
 */
package com.raldavia.gcm;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import pro.zenroto.toplib.TopBus;

public final class GCMTestDialog$$InjectAdapter extends Binding<GCMTestDialog> implements Provider<GCMTestDialog>, MembersInjector<GCMTestDialog> {
  private Binding<TopBus> bus;
  private Binding<GCMManager> manager;

  public GCMTestDialog$$InjectAdapter() {
    // The false flag marks the binding as not singleton, so each get call builds a new dialog.
    super("com.raldavia.gcm.GCMTestDialog", "members/com.raldavia.gcm.GCMTestDialog", false, GCMTestDialog.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<TopBus>) linker.requestBinding("pro.zenroto.toplib.TopBus", GCMTestDialog.class, getClass().getClassLoader());
    manager = (Binding<GCMManager>) linker.requestBinding("com.raldavia.gcm.GCMManager", GCMTestDialog.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed only as member dependencies, since construction takes no arguments.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(manager);
  }

  @Override
  public GCMTestDialog get() {
    GCMTestDialog result = new GCMTestDialog();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GCMTestDialog object) {
    object.bus = bus.get();
    object.manager = manager.get();
  }
}
