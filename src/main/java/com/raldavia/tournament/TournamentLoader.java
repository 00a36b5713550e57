/*
 * A singleton loader for the tournaments response. A forced load asks the inherited api for
 * tournaments, using the auth token and passing the loader itself as the callback.
 */
package com.raldavia.tournament;

import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TournamentLoader extends RetrofitLoader<ServerAPI.TournamentsResponse>
{
	@Inject
	public TournamentLoader(MembersInjector<TournamentLoader> membersInjector) {
		super(ServerAPI.TournamentsResponse.class, membersInjector);
	}

	@Override
	protected void forceLoad(){
		api.getTournaments(auth.getServerApiToken(), this);
	}
}
