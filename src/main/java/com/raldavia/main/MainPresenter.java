/*
 * Drives the main screen: it loads games, favourites, tournaments, offers, push messages and
 * update info, and pushes each result to MainActivity or to a GamesPresenter through LoaderBroker
 * objects registered in onCreate. The selected category id is kept in SharedPreferences, so the
 * category list and the games list read the same value and it survives restarts. onCreate must
 * inject fields before it builds the brokers, since each broker holds a loader reference. Sign-in
 * state is read once while the brokers are built; a later change sets a restart flag that
 * onTakeView passes on to the view.
 */
package com.raldavia.main;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.raldavia.R;
import com.raldavia.actions.ActionsLoader;
import com.raldavia.base.App;
import com.raldavia.games.FavoritesLoader;
import com.raldavia.games.GamesLoader;
import com.raldavia.games.GamesPresenter;
import com.raldavia.gcm.GCMLoader;
import com.raldavia.gcm.GCMReceiver;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.ServerAPI;
import com.raldavia.tournament.TournamentLoader;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.model.Loader;
import nucleus.presenter.Presenter;
import nucleus.presenter.broker.LoaderBroker;

import pro.zenroto.toplib.log.ulog;

public class MainPresenter extends Presenter<MainActivity> implements AuthenticationManager.Callback {

	private static final String SELECTED_CATEGORY_ID_KEY = "selected_category_id";
	@Inject AuthenticationManager auth;
	@Inject SharedPreferences pref;
	@Inject TournamentLoader tournamentLoader;
	@Inject GamesLoader gamesLoader;
	@Inject FavoritesLoader favoritesLoader;
	@Inject ActionsLoader actionsLoader;
	@Inject GCMLoader gcmLoader;
	@Inject UpdateCheckerLoader updateCheckerLoader;
	LoaderBroker<Presenter> gamesPublisher;
	LoaderBroker<MainActivity> categoriesPublisher;
	private boolean restart;

	private int getSelectedCategoryId(){
		// Defaults to category 1 when nothing has been stored yet.
		return pref.getInt(SELECTED_CATEGORY_ID_KEY, 1);
	}

	private void setSelectedCategoryId(int id){
		// apply() updates the in-memory preferences at once, so the next getSelectedCategoryId()
		// sees the new id before the disk write finishes.
		pref.edit().putInt(SELECTED_CATEGORY_ID_KEY, id).apply();
	}

	@Override
	protected void onCreate(Bundle savedState) {
		// Must come before the broker setup, because the loaders passed to each LoaderBroker
		// constructor are injected fields and would otherwise still be null.
		App.inject(this);
		addViewBroker(new LoaderBroker<MainActivity>(gcmLoader) {
			@Override
			protected void onPresent(MainActivity activity) {
				ArrayList<GCMReceiver.Message> list = gcmLoader.getData();
				// Only the first queued message is shown; an empty list publishes null.
				activity.publishNotification(list.size() == 0 ? null : list.get(0));
			}
		});

		addViewBroker(new LoaderBroker<MainActivity>(actionsLoader) {
			@Override
			protected void onPresent(MainActivity activity) {
				ServerAPI.ActionsResponse response = actionsLoader.getData();
				// A null response, null offers or an empty array all publish null; otherwise only
				// the first offer is shown.
				activity.publishOffers(response!=null && response.offers != null && response.offers.length > 0? response.offers[0] : null);
			}
		});

		addViewBroker(new LoaderBroker<MainActivity>(tournamentLoader) {
			@Override
			protected void onPresent(MainActivity activity) {
				if (!isLoadingComplete()) {
					activity.publishTournament(null);
				} else {
					ServerAPI.TournamentsResponse tr = tournamentLoader.getData();
					activity.publishTournament(tr.tourney);
				}
			}
		});

		// Captured once: the favourites loader, the favourites category and the fallback to it all
		// depend on this value, and onAuthStateChanged handles later changes by restarting the
		// view.
		final boolean favorites = auth.isAuthenticated();
		final Loader[] categoriesLoaders = favorites
						? new Loader[] { gamesLoader, favoritesLoader }
						: new Loader[] { gamesLoader };

		addViewBroker(categoriesPublisher = new LoaderBroker<MainActivity>(categoriesLoaders) {
			@Override
			protected void onPresent(MainActivity activity) {
				if (!isLoadingComplete()) {
					// Until every loader in categoriesLoaders has finished, the view gets a null
					// list along with the stored selection.
					activity.publishCategories(null, getSelectedCategoryId());
				} else {
					ArrayList<GamesLoader.CategoryItem> cat = gamesLoader.getCategories();
					if(favorites) {
						ArrayList<Integer> favoritesData = favoritesLoader.getData();
						// Favourites appear as an extra category with id -2, carrying their count
						// and appended after the regular categories.
						if (favoritesData != null)
							cat.add(new GamesLoader.CategoryItem(-2, R.string.favourites, favoritesData.size()));
					}
					activity.publishCategories(cat, getSelectedCategoryId());
				}
			}
		});
		addViewBroker(new LoaderBroker<MainActivity>(gamesLoader) {
			@Override
			protected void onPresent(MainActivity activity) {
				if (isLoadingComplete()) {
					ServerAPI.GamesResponse games = getData(gamesLoader);
					// Publishes the first game flagged gotd and stops; if there is none, or
					// loading is still running, control falls through and null is published.
					for (ServerAPI.Game game : games.games) {
						if (game.gotd) {
							activity.publishPromotedGame(game);
							return;
						}
					}
				}
				activity.publishPromotedGame(null);
			}
		});

		Loader[] publisherLoaders = favorites
						? new Loader[] { gamesLoader, favoritesLoader }
						: new Loader[] { gamesLoader };

		addPresenterBroker(gamesPublisher = new LoaderBroker<Presenter>(publisherLoaders) {
			@Override
			public void onTakeTarget(Presenter view) {
				// Only GamesPresenter targets are taken, which is what keeps the cast in onPresent
				// valid.
				if (view instanceof GamesPresenter)
					super.onTakeTarget(view);
			}

			@Override
			protected void onPresent(Presenter presenter) {
				if (isLoadingComplete()) {
					GamesPresenter gamesPresenter = (GamesPresenter) presenter;
					int category = getSelectedCategoryId();
					// The favourites category skips the empty-category search below.
					if (favorites && category == -2) {
						gamesPresenter.setSelection(category, favoritesLoader.getData());
						return;
					}
					ArrayList<GamesLoader.CategoryItem> cats = gamesLoader.getCategories();

					// skip forward to the first category that has games
					int i = 0;
					// Checks the stored category first, then each category in list order. Example:
					// stored 5 is empty and cats ids are [1, 3, 5], so category becomes 1, and if
					// 1 has games the loop stops with i = 1; if all are empty, i reaches 3 and the
					// exit branch runs.
					while (gamesLoader.getIdsByCategory(category).size() == 0) {
						if(i>=cats.size()) {
							// No category has games: a signed-in user is shown the favourites, and
							// others keep an empty selection.
							if(favorites) {
								setSelectedCategoryId(-2);
								categoriesPublisher.present();
								gamesPresenter.setSelection(-2, favoritesLoader.getData());
								return;
							}
							break;
						}
						category = cats.get(i).id;
						i++;
					}

					// The new id is stored and the categories re-presented only when the search
					// moved away, so the category view highlights the one actually shown.
					if(category != getSelectedCategoryId()) {
						setSelectedCategoryId(category);
						categoriesPublisher.present();
					}
					gamesPresenter.setSelection(category, gamesLoader.getIdsByCategory(category));
				}
			}
		});

		addViewBroker(new LoaderBroker<MainActivity>(updateCheckerLoader) {
			@Override
			protected void onPresent(MainActivity activity) {
				if(isLoadingComplete()) {
					// Shows the dialog once, then detaches this broker from both the loader and
					// the presenter so later loads do not show it again.
					activity.showUpdateDialog("https://app-server.example" + updateCheckerLoader.getDownloadUrl());
					updateCheckerLoader.unregister(this);
					MainPresenter.this.removeViewListener(this);
				}
			}
		});

		// Loads start only after every broker is registered; favourites are requested only for a
		// signed-in user, matching the loader arrays above.
		gamesLoader.requestLoad();
		tournamentLoader.requestLoad();
		actionsLoader.requestLoad();
		if(favorites)
			favoritesLoader.requestLoad();

		auth.addStateListener(this);
		updateCheckerLoader.requestLoad();
	}

	@Override
	protected void onDestroy() {
		auth.removeStateListener(this);
	}

	@Override
	protected void onTakeView(MainActivity view) {
		// The flag is cleared after one restart, so each auth change restarts the view once.
		if (restart) {
			view.restart();
			restart = false;
		}
	}

	public void onCategorySelected(int catId) {
		setSelectedCategoryId(catId);
		// Re-runs the games broker, which reads the newly stored id from preferences.
		gamesPublisher.present();
	}

	public void onCloseNotification() {
		ArrayList<GCMReceiver.Message> list = gcmLoader.getData();
		// Removes the shown message from both the system notifications and the loader; an empty
		// list does nothing.
		if(list.size() > 0) {
			GCMReceiver.Message message = list.get(0);
			GCMReceiver.removeNotification(getView(), message.id);
			gcmLoader.removeMessage(message.id);
		}
	}

	@Override
	public void onAuthStateChanged(boolean authenticated) {
		if (ulog.debug())
			ulog.println(getClass(), "onAuthStateChanged authenticated: %b, restarting MainActivity", authenticated);
		// With no view attached, the flag waits for the next onTakeView.
		restart = true;
		if (getView() != null)
			onTakeView(getView());
	}
}
