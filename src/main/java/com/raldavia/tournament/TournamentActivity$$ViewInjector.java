/*
 * Binds the tournament screen's views to the activity's fields and releases them again. inject
 * first runs the BaseActivity binding, then looks up each id in source through the finder and
 * casts the view to its field's type. reset mirrors this: it runs the base reset, then sets every
 * field listed here to null.
 */
package com.raldavia.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.raldavia.R;

public class TournamentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldavia.tournament.TournamentActivity target, Object source) {
    com.raldavia.base.BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // Each lookup passes a description of the field along with the id, so the finder can name the
    // field when reporting that the id is missing from source.
    view = finder.findRequiredView(source, R.id.tournament, "field 'tournamentView'");
    target.tournamentView = view;
    view = finder.findRequiredView(source, R.id.tournamentDates, "field 'tournamentDates'");
    target.tournamentDates = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.playerPositionLayout, "field 'playerPositionLayout'");
    target.playerPositionLayout = view;
    view = finder.findRequiredView(source, R.id.playerPositionIcon, "field 'playerPositionIcon'");
    target.playerPositionIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.playerPosition, "field 'playerPosition'");
    target.playerPosition = (android.widget.TextView) view;
    // The id gameBarrel fills the gamesView field. The cast means the layout's view with that id
    // must be a GamesView, or this line throws a ClassCastException.
    view = finder.findRequiredView(source, R.id.gameBarrel, "field 'gamesView'");
    target.gamesView = (com.raldavia.games.GamesView) view;
    view = finder.findRequiredView(source, R.id.gamesAmount, "field 'gamesAmount'");
    target.gamesAmount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = (android.widget.LinearLayout) view;
  }

  public static void reset(com.raldavia.tournament.TournamentActivity target) {
    // The base class's fields are cleared first, then this class's fields, in the same order
    // inject set them.
    com.raldavia.base.BaseActivity$$ViewInjector.reset(target);
    target.tournamentView = null;
    target.tournamentDates = null;
    target.playerPositionLayout = null;
    target.playerPositionIcon = null;
    target.playerPosition = null;
    target.gamesView = null;
    target.gamesAmount = null;
    target.title = null;
    target.description = null;
    target.table = null;
  }
}
