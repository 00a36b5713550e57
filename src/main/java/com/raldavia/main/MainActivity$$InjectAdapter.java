package com.raldavia.main;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.raldavia.base.BaseActivity;
import com.raldavia.network.AuthenticationManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<MainActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Responding to requests for an unqualified {@code MainActivity}
 *     (via the no-arg constructor).</li>
 * <li>Injection of declared but unbound fields.</li>
 * <li>Delegating injection to the superclass Binding.</li>
 * </ul>
 *
 * @see javax.inject.Provider
 * @see dagger.MembersInjector
 * @see dagger.internal.Binding
 */
public final class MainActivity$$InjectAdapter
        extends Binding<MainActivity>
        implements Provider<MainActivity>, MembersInjector<MainActivity> {
    private Binding<AuthenticationManager> auth;
    private Binding<Picasso> picasso;
    private Binding<SharedPreferences> pref;
    private Binding<Gson> gson;
    private Binding<BaseActivity> supertype;

    /**
     * Creates a new binding to {@code MainActivity}, injecting its
     * members and providing it to other bindings as requested.
     */
    public MainActivity$$InjectAdapter() {
        // The arguments are the provide key, the members-injection key, a false flag and the bound
        // class.
        super("com.raldavia.main.MainActivity", "members/com.raldavia.main.MainActivity", false, MainActivity.class);
    }

    /**
     * Initializes references to the bindings of {@code MainActivity}'s dependencies.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Each dependency is looked up by its key string, which must match the type's fully
        // qualified name.
        auth = (Binding<AuthenticationManager>)linker.requestBinding("com.raldavia.network.AuthenticationManager", MainActivity.class, getClass().getClassLoader());
        picasso = (Binding<Picasso>)linker.requestBinding("com.squareup.picasso.Picasso", MainActivity.class, getClass().getClassLoader());
        pref = (Binding<SharedPreferences>)linker.requestBinding("android.content.SharedPreferences", MainActivity.class, getClass().getClassLoader());
        gson = (Binding<Gson>)linker.requestBinding("com.google.gson.Gson", MainActivity.class, getClass().getClassLoader());
        // The superclass is bound through its members key, so BaseActivity's @Inject fields are
        // filled by its own binding.
        supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.raldavia.base.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds each of this binding's dependencies to {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All dependencies, including the supertype, are members-injection dependencies, since
        // MainActivity only has injected fields.
        injectMembersBindings.add(auth);
        injectMembersBindings.add(picasso);
        injectMembersBindings.add(pref);
        injectMembersBindings.add(gson);
        injectMembersBindings.add(supertype);
    }

    /**
     * Satisfies the {@link javax.inject.Provider} contract by invoking the
     * injectable no-arg constructor, injecting its members and returning it.
     */
    @Override
    public MainActivity get() {
        // Used when the graph provides a MainActivity. The instance is created through the no-arg
        // constructor and then injected.
        MainActivity result = new MainActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MainActivity object) {
        object.auth = auth.get();
        object.picasso = picasso.get();
        object.pref = pref.get();
        object.gson = gson.get();
        // Superclass fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }
}
