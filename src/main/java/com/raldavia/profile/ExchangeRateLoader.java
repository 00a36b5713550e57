/*
 * Singleton loader for the points exchange rate: forceLoad requests it with the current server
 * token and passes itself as the callback, through the inherited api and auth fields.
 */
package com.raldavia.profile;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExchangeRateLoader extends RetrofitLoader<ServerAPI.PointsExchangeRateResponse> {

    @Inject
    public ExchangeRateLoader(MembersInjector<ExchangeRateLoader> injector) {
        super(ServerAPI.PointsExchangeRateResponse.class, injector);
    }

    @Override
    protected void forceLoad() {
        api.getPointsExchangeRate(auth.getServerApiToken(), this);
    }

}
