/*
 * Builds and fills ProfileLoader instances for the Dagger object graph. attach asks the Linker for
 * every binding the loader needs, and getDependencies reports those bindings to the graph. get
 * constructs a loader around a MembersInjector, then injectMembers sets the currency field and
 * hands the object to the RetrofitLoader members binding. attach has to run before get or
 * injectMembers, since the binding fields stay null until then.
 */
package com.raldavia.profile_mini;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.utils.Currency;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileLoader$$InjectAdapter extends Binding<ProfileLoader>
  implements Provider<ProfileLoader>, MembersInjector<ProfileLoader> {
  private Binding<Currency> field_currency;
  private Binding<RetrofitLoader> supertype;
  private Binding<MembersInjector<ProfileLoader>> parameter_injector;

  public ProfileLoader$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching @Singleton on ProfileLoader; the
    // first key serves provision, the second member injection.
    super("com.raldavia.profile_mini.ProfileLoader", "members/com.raldavia.profile_mini.ProfileLoader", true, ProfileLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    parameter_injector = (Binding<MembersInjector<ProfileLoader>>) linker.requestBinding("dagger.MembersInjector<com.raldavia.profile_mini.ProfileLoader>", ProfileLoader.class, getClass().getClassLoader());
    field_currency = (Binding<Currency>) linker.requestBinding("com.raldavia.utils.Currency", ProfileLoader.class, getClass().getClassLoader());
    // The extra false and true arguments ask for the superclass members binding as a library
    // binding that is not required to have injections of its own.
    supertype = (Binding<RetrofitLoader>) linker.requestBinding("members/com.raldavia.loader.RetrofitLoader", ProfileLoader.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The injector is a constructor argument, so it belongs to the get set; currency and the
    // superclass matter only for member injection.
    getBindings.add(parameter_injector);
    injectMembersBindings.add(field_currency);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProfileLoader get() {
    ProfileLoader result = new ProfileLoader(parameter_injector.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProfileLoader object) {
      object.currency = field_currency.get();
    // Superclass fields are filled after the subclass field.
    supertype.injectMembers(object);
  }
}
