/*
 * Singleton RetrofitLoader for the bonus list: it hands the response class and its members
 * injector to the superclass, and forceLoad starts the request by passing itself to
 * api.getBonuses.
 */
package com.raldavia.registration;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BonusLoader extends RetrofitLoader<ServerAPI.GetBonusesResponse> {

    @Inject
    public BonusLoader(MembersInjector<BonusLoader> injector) {
        super(ServerAPI.GetBonusesResponse.class, injector);
    }

    @Override
    protected void forceLoad() {
        api.getBonuses(this);
    }
}
