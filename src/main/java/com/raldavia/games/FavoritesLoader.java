/*
 * Keeps favourite game ids in a shared singleton loader. forceLoad requests the user's favourite
 * games with the current token and reduces them to their ids. It then hands the list to
 * RetrofitLoader's own success, or the error to its failure, and the base class takes over from
 * there.
 */
package com.raldavia.games;

import com.google.gson.reflect.TypeToken;
import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Ids of the signed-in user's favourite games.
 */
@Singleton
public class FavoritesLoader extends RetrofitLoader<ArrayList<Integer>> {

    @Inject
    public FavoritesLoader(MembersInjector<FavoritesLoader> injector) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<Integer>, which a
        // class literal cannot express.
        super(new TypeToken<ArrayList<Integer>>() {}.getType(), injector);
    }

    @Override
    protected void forceLoad() {
        // The server answers with the games; only their ids are kept.
        api.getGamesFavorite(auth.getServerApiToken(), new Callback<ServerAPI.GamesResponse>() {
            @Override
            public void success(ServerAPI.GamesResponse response, Response _response) {
                ArrayList<Integer> ids = new ArrayList<Integer>();
                // A null games list becomes an empty id list, so a user with no favourites still
                // completes the load.
                if (response.games != null) {
                    for (ServerAPI.Game game : response.games)
                        ids.add(game.id);
                }
                // Passed as null because the list is built here rather than taken from the network
                // reply.
                FavoritesLoader.this.success(ids, null);
            }

            @Override
            public void failure(RetrofitError error) {
                FavoritesLoader.this.failure(error);
            }
        });
    }
}
