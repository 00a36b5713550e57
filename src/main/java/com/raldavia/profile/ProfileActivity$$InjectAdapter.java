/*
 * Lets a Dagger object graph build or fill in a ProfileActivity. attach looks up bindings for
 * Picasso, NetworkErrorHandler, Currency and BaseActivity's members, and getDependencies reports
 * those bindings to the graph. injectMembers copies their values into the activity and then hands
 * it to the BaseActivity binding. attach must run before get or injectMembers, since both read the
 * binding fields it sets.
 */
package com.raldavia.profile;

import com.raldavia.base.BaseActivity;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.utils.Currency;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Code for ProfileActivity to have its Objects injected.
 */
public final class ProfileActivity$$InjectAdapter extends Binding<ProfileActivity> implements Provider<ProfileActivity>, MembersInjector<ProfileActivity> {
    private Binding<Picasso> picasso;
    private Binding<NetworkErrorHandler> errorHandler;
    private Binding<Currency> currency;
    private Binding<BaseActivity> supertype;

    public ProfileActivity$$InjectAdapter() {
        // The first key serves get() and the second serves members injection; false marks the
        // binding as not a singleton.
        super("com.raldavia.profile.ProfileActivity", "members/com.raldavia.profile.ProfileActivity", false, ProfileActivity.class);
    }

    /**
     * Used internally link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ProfileActivity.class, getClass().getClassLoader());
        errorHandler = (Binding<NetworkErrorHandler>) linker.requestBinding("com.raldavia.network.NetworkErrorHandler", ProfileActivity.class, getClass().getClassLoader());
        currency = (Binding<Currency>) linker.requestBinding("com.raldavia.utils.Currency", ProfileActivity.class, getClass().getClassLoader());
        // The two extra flags ask for members-only injection of the superclass, so BaseActivity's
        // fields are filled through this binding.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.raldavia.base.BaseActivity", ProfileActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to get dependencies that require injecting.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four bindings go into the members set and none into getBindings, because the
        // no-argument constructor needs nothing.
        injectMembersBindings.add(picasso);
        injectMembersBindings.add(errorHandler);
        injectMembersBindings.add(currency);
        injectMembersBindings.add(supertype);
    }

    /**
     * Used internally to create a new instance and inject its members.
     */
    @Override
    public ProfileActivity get() {
        ProfileActivity result = new ProfileActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject already constructed object.
     */
    @Override
    public void injectMembers(ProfileActivity object) {
        object.picasso = picasso.get();
        object.errorHandler = errorHandler.get();
        object.currency = currency.get();
        // Superclass fields are filled last, after this class's three fields.
        supertype.injectMembers(object);
    }
}
