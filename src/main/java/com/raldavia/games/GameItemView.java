/*
 * Shows one game as a cell that opens it. onFinishInflate injects Picasso and makes the view its
 * own click listener. setGame fills in the title, the new mark and the icon, and a tap starts
 * GameActivity with that game as an extra. setGame needs picasso and the child views, so it must
 * follow inflation. It must also come before any tap, or the extra is null.
 */
package com.raldavia.games;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.game.GameActivity;
import com.raldavia.network.ServerAPI;
import com.raldavia.view.BarrelItemView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * One game of a GamesView: its icon, title and "new" mark. A tap opens the game.
 */
public class GameItemView extends BarrelItemView implements View.OnClickListener {

    @Inject
    Picasso picasso;

    private ServerAPI.Game game;

    public GameItemView(Context context) {
        super(context);
    }

    public GameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor, where there is no app graph; picasso stays null there.
        if (!isInEditMode())
            App.inject(this);
        setOnClickListener(this);
    }

    public ServerAPI.Game getGame() {
        return game;
    }

    public void setGame(ServerAPI.Game game) {
        this.game = game;
        ((TextView) findViewById(R.id.title)).setText(game.title);
        // GONE rather than INVISIBLE, so a game without the new mark leaves no space for it.
        findViewById(R.id.newGameIcon).setVisibility(game.is_new ? VISIBLE : GONE);
        ImageView icon = (ImageView) findViewById(R.id.gameItem);
        // Reset to the cell background first, so a reused cell does not keep the previous game's
        // icon while the new one loads.
        icon.setImageResource(R.drawable.background_cell);
        // The placeholder is shown while Picasso fetches the icon.
        picasso.load("https://app.example" + game.icon).placeholder(R.drawable.background_cell).into(icon);
    }

    @Override
    public void onClick(View v) {
        // The whole ServerAPI.Game goes into the intent as an extra; putExtra accepts it only as a
        // Parcelable or Serializable type.
        getContext().startActivity(new Intent(getContext(), GameActivity.class).putExtra(GameActivity.EXTRA_GAME_KEY, game));
    }
}
