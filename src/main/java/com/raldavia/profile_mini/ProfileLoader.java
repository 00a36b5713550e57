/*
 * Fetches the user's profile from the server through RetrofitLoader. On success it copies the
 * currency the server sent into the injected Currency object, then passes the result on unchanged.
 */
package com.raldavia.profile_mini;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;
import com.raldavia.utils.Currency;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.client.Response;

@Singleton
public class ProfileLoader extends RetrofitLoader<ServerAPI.ProfileResponse> {

    @Inject
    Currency currency;

    @Inject
    public ProfileLoader(MembersInjector<ProfileLoader> injector) {
        super(ServerAPI.ProfileResponse.class, injector);
    }

    @Override
    protected void forceLoad() {
        // Passing this as the callback routes the server reply into success below.
        api.getProfile(auth.getServerApiToken(), this);
    }

    @Override
    public void success(ServerAPI.ProfileResponse result, Response response) {
        // A null result or a missing currency leaves the stored currency as it was, but the result
        // still reaches the superclass.
        if (result != null && result.currency != null) {
            currency.set(result.currency);
        }
        super.success(result, response);
    }
}
