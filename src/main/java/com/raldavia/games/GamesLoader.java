package com.raldavia.games;

import com.raldavia.R;
import com.raldavia.loader.RetrofitLoader;
import com.raldavia.network.ServerAPI;

import dagger.MembersInjector;

import java.util.ArrayList;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads the game list and groups it by category.
 */
@Singleton
public class GamesLoader extends RetrofitLoader<ServerAPI.GamesResponse> {

    @Inject
    public GamesLoader(MembersInjector<GamesLoader> injector) {
        super(ServerAPI.GamesResponse.class, injector);
    }

    @Override
    protected void forceLoad() {
        api.getGames(auth.getServerApiToken(), this);
    }

    /**
     * The game with this id, or null when it is not in the list.
     */
    public ServerAPI.Game getGame(int id) {
        ServerAPI.GamesResponse data = getData();
        if (data != null && data.games != null) {
            for (ServerAPI.Game game : data.games) {
                if (game.id == id)
                    return game;
            }
        }
        return null;
    }

    /**
     * Ids of the games of a category in list order; empty for a category without games.
     */
    public ArrayList<Integer> getIdsByCategory(int category) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ServerAPI.GamesResponse data = getData();
        if (data != null && data.games != null) {
            for (ServerAPI.Game game : data.games) {
                if (game.category_id == category)
                    ids.add(game.id);
            }
        }
        return ids;
    }

    /**
     * The categories that have games, by id, each with its name and game count. A new list each
     * call, so a caller may add to it.
     */
    public ArrayList<CategoryItem> getCategories() {
        TreeMap<Integer, Integer> counts = new TreeMap<Integer, Integer>();
        ServerAPI.GamesResponse data = getData();
        if (data != null && data.games != null) {
            for (ServerAPI.Game game : data.games) {
                Integer count = counts.get(game.category_id);
                counts.put(game.category_id, count == null ? 1 : count + 1);
            }
        }
        ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
        for (Integer id : counts.keySet())
            categories.add(new CategoryItem(id, getCategoryNameId(id), counts.get(id)));
        return categories;
    }

    private static int getCategoryNameId(int category) {
        switch (category) {
            case 1:
                return R.string.slot_category;
            case 2:
                return R.string.roulette_category;
            case 3:
                return R.string.card_category;
            default:
                return R.string.other_category;
        }
    }

    public static class CategoryItem {
        public final int id;
        public final int nameId;
        public final int count;

        public CategoryItem(int id, int nameId, int count) {
            this.id = id;
            this.nameId = nameId;
            this.count = count;
        }
    }
}
