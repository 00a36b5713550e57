/*
 * A single shared loader for the server's pages response that, when a load is forced, passes
 * itself to api.getPages.
 */
package com.raldavia.info;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagesLoader extends RetrofitLoader<ServerAPI.PagesResponse> {
	@Inject
	public PagesLoader(MembersInjector<PagesLoader> injector) {
		super(ServerAPI.PagesResponse.class, injector);
	}

	@Override
	protected void forceLoad() {
		api.getPages(this);
	}
}
