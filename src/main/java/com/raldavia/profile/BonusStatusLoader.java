/*
 * Singleton loader for the bonus activation status: forceLoad requests it with the current server
 * token and passes itself as the callback, through the api and auth fields inherited from
 * RetrofitLoader.
 */
package com.raldavia.profile;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BonusStatusLoader extends RetrofitLoader<ServerAPI.GetBonusActivationStatusResponse> {

    @Inject
    public BonusStatusLoader(MembersInjector<BonusStatusLoader> injector) {
        super(ServerAPI.GetBonusActivationStatusResponse.class, injector);
    }

    @Override
    protected void forceLoad() {
        api.getBonusActivationStatus(auth.getServerApiToken(), this);
    }

}
