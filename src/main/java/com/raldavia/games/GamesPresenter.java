package com.raldavia.games;

import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.network.ServerAPI;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.model.Loader;
import nucleus.presenter.Presenter;

/**
 * Presenter of a GamesView: the screen's presenter selects which games it shows, by their ids.
 */
public class GamesPresenter extends Presenter<GamesView> implements Loader.Receiver<ServerAPI.GamesResponse> {

    @Inject
    GamesLoader gamesLoader;

    private ArrayList<Integer> ids;

    @Override
    protected void onCreate(Bundle savedState) {
        App.inject(this);
        // The ids are resolved against the game list, so a newer list is shown again.
        gamesLoader.register(this);
        if (gamesLoader.getData() == null)
            gamesLoader.requestLoad();
    }

    @Override
    protected void onDestroy() {
        gamesLoader.unregister(this);
    }

    /**
     * Shows the games with these ids, in this order; null shows none. The category (-2 favourites,
     * -3 a tournament's games) only names the selection.
     */
    public void setSelection(int category, ArrayList<Integer> ids) {
        this.ids = ids;
        publish();
    }

    @Override
    protected void onTakeView(GamesView view) {
        publish();
    }

    @Override
    public void onLoadComplete(Loader<ServerAPI.GamesResponse> loader, ServerAPI.GamesResponse data) {
        publish();
    }

    private void publish() {
        GamesView view = getView();
        if (view == null)
            return;
        ArrayList<ServerAPI.Game> games = new ArrayList<ServerAPI.Game>();
        if (ids != null) {
            for (Integer id : ids) {
                ServerAPI.Game game = gamesLoader.getGame(id);
                if (game != null)
                    games.add(game);
            }
        }
        view.publish(games);
    }
}
