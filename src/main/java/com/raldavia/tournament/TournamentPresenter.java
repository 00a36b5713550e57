/*
 * Links the tournament loader to the activity and to a games presenter. onCreate injects the
 * presenter and registers it for loader results. Each completed load, each new view and each new
 * games presenter pushes the loader's current data to whichever targets are attached, so they get
 * the data in any arrival order.
 */
package com.raldavia.tournament;

import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.data.CachingLoader;
import com.raldavia.games.GamesPresenter;
import com.raldavia.network.ServerAPI;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.model.Loader;
import nucleus.presenter.Presenter;

public class TournamentPresenter extends Presenter<TournamentActivity> implements Loader.Receiver<ServerAPI.TournamentsResponse> {
	@Inject TournamentLoader loader;
	GamesPresenter gamesController;

	@Override
	public void onCreate(Bundle savedState) {
		App.inject(this);
		// App.inject must come first, because loader stays null until it is injected.
		loader.register(this, CachingLoader.GET_CACHE_OR_LOAD | CachingLoader.UPDATE);
	}

	@Override
	protected void onDestroy(){
		loader.unregister(this);
	}

	@Override
	protected void onTakePresenter(Presenter presenter) {
		if (presenter instanceof GamesPresenter) {
			gamesController = (GamesPresenter) presenter;
			publishTournamentToGamesController();
		}
	}

	@Override
	protected void onDropPresenter(Presenter presenter){
		// The comparison is by identity, so dropping any other presenter keeps the link.
		if(presenter == gamesController) gamesController = null;
	}

	@Override
	protected void onTakeView(TournamentActivity tournamentActivity) {
		publishTournamentToView();
	}

	@Override
	public void onLoadComplete(Loader loader, ServerAPI.TournamentsResponse result) {
		publishTournamentToGamesController();
		publishTournamentToView();
	}

	private void publishTournamentToGamesController(){
		if(gamesController != null) {
			// game_ids stays null when there is no tourney or no game ids. setSelection is still
			// called, so the games presenter gets null rather than keeping an earlier list.
			ArrayList<Integer> game_ids = null;
			ServerAPI.TournamentsResponse data = loader.getData();
			if(data!=null && data.tourney!=null && data.tourney.game_ids!=null){
				game_ids = new ArrayList<>(data.tourney.game_ids.length);
				for(int id: data.tourney.game_ids) game_ids.add(id);
			}
			gamesController.setSelection(-3, game_ids);
		}
	}

	private void publishTournamentToView(){
		// publish data to view
		TournamentActivity view = getView();
		// getView is null while no activity is attached. Nothing is lost, because onTakeView
		// publishes again once a view arrives.
		if(view != null) view.publish(loader.getData());
	}
}
