/*
 * Feeds the profile held by ProfileLoader to a ProfileMiniView. On creation it injects its own
 * fields and registers a broker that pushes the loader's data to the view. It starts a load only
 * when the user is authenticated.
 */
package com.raldavia.profile_mini;

import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.network.AuthenticationManager;

import javax.inject.Inject;

import nucleus.presenter.Presenter;
import nucleus.presenter.broker.LoaderBroker;

public class ProfileMiniPresenter extends Presenter<ProfileMiniView> {

    @Inject
    AuthenticationManager auth;

    @Inject
    ProfileLoader profileLoader;

    @Override
    protected void onCreate(Bundle savedState) {
        // Injection has to come first, because the broker and the auth check below read the
        // injected fields.
        App.inject(this);
        addViewBroker(new LoaderBroker<ProfileMiniView>(profileLoader) {
            @Override
            protected void onPresent(ProfileMiniView target) {
                // Until loading is complete the view receives null in place of a profile.
                target.publish(isLoadingComplete() ? getData(profileLoader) : null);
            }
        });
        if (auth.isAuthenticated()) profileLoader.requestLoad();
    }

}
