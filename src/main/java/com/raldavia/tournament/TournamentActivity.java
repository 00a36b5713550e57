/*
 * Displays one tournament: its dates, the user's place, title, description, the number of games
 * and a leaderboard table. The presenter built by getPresenterCreator passes the loaded response
 * to publish. onCreate must bind the views before any publish call. It also registers the activity
 * with the games view, so the game count is rewritten whenever that list changes.
 */
package com.raldavia.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.games.GamesView;
import com.raldavia.network.ServerAPI;
import com.raldavia.utils.HtmlFormatter;

import nucleus.presenter.PresenterCreator;

public class TournamentActivity extends BaseActivity<TournamentPresenter> implements GamesView.OnGameListUpdateListener
{
	@InjectView(R.id.tournament)View tournamentView;
	@InjectView(R.id.tournamentDates) TextView tournamentDates;
	@InjectView(R.id.playerPositionLayout) View playerPositionLayout;
	@InjectView(R.id.playerPositionIcon) ImageView playerPositionIcon;
	@InjectView(R.id.playerPosition) TextView playerPosition;
	@InjectView(R.id.gameBarrel)GamesView gamesView;
	@InjectView(R.id.gamesAmount)TextView gamesAmount;
	@InjectView(R.id.title)TextView title;
	@InjectView(R.id.description)TextView description;
	@InjectView(R.id.table) LinearLayout table;

	@Override
	protected PresenterCreator<TournamentPresenter> getPresenterCreator() {
		return new PresenterCreator<TournamentPresenter>() {
			@Override
			public TournamentPresenter createPresenter() {
				return new TournamentPresenter();
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tournament);
		// The InjectView fields are filled here, after setContentView, because the lookups need
		// the inflated layout.
		ButterKnife.inject(this);
		gamesView.setGameListUpdateListener(this);
	}

	public void publish(ServerAPI.TournamentsResponse content){
		// A null response or a missing tourney hides the panel with INVISIBLE, which keeps its
		// layout space, and leaves the earlier texts and rows in place.
		if(content == null || content.tourney == null) {
			tournamentView.setVisibility(View.INVISIBLE);
		}else{
			// The fade-in runs only when the panel was not already visible, so a later publish,
			// for example from onTakeView after onLoadComplete, does not restart the animation.
			if(tournamentView.getVisibility() != View.VISIBLE){
				tournamentView.setVisibility(View.VISIBLE);
				tournamentView.setAlpha(0);
				tournamentView.animate().alpha(1).setDuration(500).start();
			}
			ServerAPI.Tournament t = content.tourney;
			tournamentDates.setText(t.time_from.formatLong() + " - " + t.time_till.formatLong());

			// set player position
			if(t.status_info.user_position == 0) {
				playerPositionLayout.setVisibility(View.GONE);
			}else {
				playerPositionLayout.setVisibility(View.VISIBLE);
				playerPositionIcon.setImageResource(t.status_info.user_position == 1 ? R.drawable.ic_medal_1 :
						t.status_info.user_position == 2 ? R.drawable.ic_medal_2 :
								t.status_info.user_position == 3 ? R.drawable.ic_medal_3 :
										R.drawable.ic_medal_none);
				playerPosition.setText(t.status_info.user_position + "");
			}

			title.setText(t.title);
			description.setText(HtmlFormatter.format(getResources(), t.description));
			gamesAmount.setText(gamesView.getListCount() + "");

			// remove tables content, keeping the first child
			while(table.getChildCount() > 1) table.removeViewAt(1);

			// populate table
			LayoutInflater inflater = getLayoutInflater();
			String moneyFormat = getString(R.string.money_format);
			String pointsFormat = getString(R.string.points_format);
			// At most 10 leaders are shown: with 4 leaders the loop runs 4 times, with 25 it runs
			// 10 times.
			for(int i = 0; i < Math.min(t.status_info.leaders.length, 10); i ++){
				ServerAPI.Tournament.StatusInfo.Leader leader = t.status_info.leaders[i];
				// By default the result is truncated to an int. A win_ratio shows three decimals,
				// so 0.5 becomes 0.500. The money types divide by 100, so 12345 shows as 123.45
				// RUB. String.format uses the default locale, so the decimal separator may be a
				// comma.
				String result = (int)leader.result + "";
				if("win_ratio".equals(t.rating_type)) result = String.format("%.3f",leader.result);
				else if("profit".equals(t.rating_type) || "wins_sum".equals(t.rating_type) || "bets_sum".equals(t.rating_type))
					result = String.format("%.2f RUB", leader.result/100f);

				// The prize shows "-" when it is absent or both values are zero. A nonzero amount
				// takes precedence over points.
				String prise = "-";
				if(leader.prise != null){
					if(leader.prise.amount != 0) prise = String.format(moneyFormat, leader.prise.amount);
					else if(leader.prise.points != 0) prise = String.format(pointsFormat, leader.prise.points);
				}
				// Passing the table with attachToRoot false gives the row the table's layout
				// params without attaching it. The row is added at the end of the loop.
				ViewGroup r = (ViewGroup)inflater.inflate(R.layout.item_tournament_player, table, false);
				((TextView)r.findViewById(R.id.position)).setText("" + (i+1));
				((TextView)r.findViewById(R.id.nickname)).setText(leader.nickname);
				((TextView)r.findViewById(R.id.userId)).setText(leader.id + "");
				((TextView)r.findViewById(R.id.lastPlayedGame)).setText(leader.last_played_game);
				((TextView)r.findViewById(R.id.result)).setText(result);
				((TextView)r.findViewById(R.id.prise)).setText(prise);

				// setup view, hide medal on phone-sized screens
				TextView position = ButterKnife.findById(r, R.id.position);
				ImageView medal = ButterKnife.findById(r, R.id.medal);
				position.setText(""+(i+1));
				// Only the first three rows get a medal, and only when phone_size is false. Every
				// other row hides the medal with GONE.
				if(i< 3 && ! getResources().getBoolean(R.bool.phone_size)){
					medal.setImageResource(i==0 ? R.drawable.ic_medal_1 : i==1 ? R.drawable.ic_medal_2 : R.drawable.ic_medal_3);
				}else{
					medal.setVisibility(View.GONE);
				}
				table.addView(r);
			}
		}
	}

	@Override
	public void OnGameListUpdate() {
		gamesAmount.setText(gamesView.getListCount() + "");
	}
}
