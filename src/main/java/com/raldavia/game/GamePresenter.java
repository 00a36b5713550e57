package com.raldavia.game;

import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.games.FavoritesLoader;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.ServerAPI;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.model.Loader;
import nucleus.presenter.Presenter;

import pro.zenroto.toplib.log.ulog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Presenter of GameActivity: loads the game page for real money (signed in) or as a demo, switches
 * between them, and keeps the game's favourite state.
 */
public class GamePresenter extends Presenter<GameActivity> implements Loader.Receiver<ArrayList<Integer>> {

    @Inject
    ServerAPI api;
    @Inject
    AuthenticationManager auth;
    @Inject
    FavoritesLoader favoritesLoader;

    private final int id;
    private final boolean canAddToFavorites;

    private String url;
    private boolean demo;
    private ServerAPI.Game game;

    public GamePresenter(int id, boolean canAddToFavorites) {
        this.id = id;
        this.canAddToFavorites = canAddToFavorites;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        App.inject(this);
        // The favourite state is known only for a signed-in user and a game that can be a favourite.
        if (hasFavorite()) {
            favoritesLoader.register(this);
            favoritesLoader.requestLoad();
        }
        api.getGameInfo(auth.getServerApiToken(), id, new Callback<ServerAPI.GameInfoResponse>() {
            @Override
            public void success(ServerAPI.GameInfoResponse response, Response _response) {
                game = response.game;
            }

            @Override
            public void failure(RetrofitError error) {
                logFailure("getGameInfo", error);
            }
        });
        load(!auth.isAuthenticated());
    }

    @Override
    protected void onDestroy() {
        favoritesLoader.unregister(this);
    }

    private boolean hasFavorite() {
        return auth.isAuthenticated() && canAddToFavorites;
    }

    @Override
    protected void onTakeView(GameActivity view) {
        view.publish(url, demo);
        publishFavorite();
    }

    /**
     * Loads the demo, or play for real money, which needs a signed-in user.
     */
    public void load(boolean demo) {
        // Signed out, play for real money is the demo too, and the screen must know it is one.
        final boolean asDemo = demo || !auth.isAuthenticated();
        Callback<ServerAPI.UrlResponse> callback = new Callback<ServerAPI.UrlResponse>() {
            @Override
            public void success(ServerAPI.UrlResponse response, Response _response) {
                url = response.url;
                GamePresenter.this.demo = asDemo;
                GameActivity view = getView();
                if (view != null)
                    view.publish(url, asDemo);
            }

            @Override
            public void failure(RetrofitError error) {
                logFailure(asDemo ? "getGameDemoUrl" : "getGamePlayUrl", error);
            }
        };
        if (asDemo)
            api.getGameDemoUrl(auth.getServerApiToken(), id, callback);
        else
            api.getGamePlayUrl(auth.getServerApiToken(), id, callback);
    }

    /**
     * Switches between the demo and play for real money.
     */
    public void toggle() {
        load(!demo);
    }

    public void requestInfo() {
        GameActivity view = getView();
        if (view != null && game != null)
            view.openGameInfo(game);
    }

    public void requestDemoCompleteDialog() {
        GameActivity view = getView();
        if (view != null && game != null)
            view.openDemoComplete(game);
    }

    /**
     * Adds the game to the favourites, or removes it, then reloads them so every screen follows.
     */
    public void toggleFavorite() {
        ArrayList<Integer> favorites = favoritesLoader.getData();
        if (!hasFavorite() || favorites == null)
            return;
        Callback<Object> callback = new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
                favoritesLoader.reload();
            }

            @Override
            public void failure(RetrofitError error) {
                logFailure("toggleFavorite", error);
                publishFavorite();
            }
        };
        if (favorites.contains(id))
            api.postFavoritesRemove(auth.getServerApiToken(), id, callback);
        else
            api.postFavoritesAdd(auth.getServerApiToken(), id, callback);
    }

    @Override
    public void onLoadComplete(Loader<ArrayList<Integer>> loader, ArrayList<Integer> data) {
        publishFavorite();
    }

    private void publishFavorite() {
        GameActivity view = getView();
        if (view != null) {
            ArrayList<Integer> favorites = favoritesLoader.getData();
            view.publishFavorite(hasFavorite() && favorites != null ? favorites.contains(id) : null);
        }
    }

    private void logFailure(String request, RetrofitError error) {
        if (ulog.error())
            ulog.println(getClass(), "%s failed: %s", request, error.getMessage());
    }
}
