/*
 * Singleton loader that requests the actions response through the inherited api, passing the
 * current server API token and itself as the callback.
 */
package com.raldavia.actions;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI.ActionsResponse;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads the actions.
 */
@Singleton
public class ActionsLoader extends RetrofitLoader<ActionsResponse> {
  @Inject public ActionsLoader(MembersInjector<ActionsLoader> injector) {
    super(ActionsResponse.class, injector);
  }

  @Override protected void forceLoad() {
    api.getActions(auth.getServerApiToken(), this);
  }
}
