/*
 * Shows a list of games in a BarrelView that fills the whole layout. Its GamesPresenter, made
 * through getPresenterCreator, calls publish with the games to show. publish replaces the barrel's
 * adapter, records the count and then tells the listener, so getListCount already holds the new
 * count when the listener runs.
 */
package com.raldavia.games;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavia.R;
import com.raldavia.network.ServerAPI;
import com.raldavia.view.BarrelAdapter;
import com.raldavia.view.BarrelView;

import java.util.ArrayList;

import nucleus.presenter.PresenterCreator;
import nucleus.view.NucleusLayout;

/**
 * A strip of games. Its GamesPresenter is provided by the screen's presenter, which selects the
 * games it shows.
 */
public class GamesView extends NucleusLayout<GamesPresenter> {

    private BarrelView barrel;
    private boolean showFavorites;
    private int listCount;
    private OnGameListUpdateListener listener;

    public GamesView(Context context) {
        super(context);
        init(context);
    }

    public GamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GamesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        barrel = new BarrelView(context);
        // The fixed id lets the barrel's saved view state be matched back to it when the layout is
        // restored.
        barrel.setId(R.id.barrelView);
        addView(barrel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected PresenterCreator<GamesPresenter> getPresenterCreator() {
        return new PresenterCreator<GamesPresenter>() {
            @Override
            public GamesPresenter createPresenter() {
                return new GamesPresenter();
            }
        };
    }

    /**
     * The main screen's strip shows the favourites category among the others.
     */
    public void setShowFavorites(boolean showFavorites) {
        this.showFavorites = showFavorites;
    }

    public void setGameListUpdateListener(OnGameListUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * The number of games shown.
     */
    public int getListCount() {
        return listCount;
    }

    /**
     * Each call gives the barrel a new adapter that reads the given list whenever it is asked, so
     * the caller must not change the list afterwards; an empty list gives a count of 0 and an
     * empty strip.
     */
    public void publish(final ArrayList<ServerAPI.Game> games) {
        listCount = games.size();
        barrel.publish(0, 0f, new BarrelAdapter() {
            @Override
            public int getCount() {
                return games.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused only when it is a GameItemView; otherwise item_game is
                // inflated with parent for its layout params but not attached, since the barrel
                // adds the returned view itself.
                GameItemView item = convertView instanceof GameItemView ? (GameItemView) convertView
                        : (GameItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_game, parent, false);
                item.setGame(games.get(position));
                return item;
            }
        });
        // Without a listener set, publish only updates the barrel and the count.
        if (listener != null)
            listener.OnGameListUpdate();
    }

    public static interface OnGameListUpdateListener {
        void OnGameListUpdate();
    }
}
