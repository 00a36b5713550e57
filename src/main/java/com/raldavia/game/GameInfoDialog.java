/*
 * Shows a game's title, big icon and, when the layout has a description view, its formatted
 * conditions. onCreateDialog injects Picasso, builds a custom dialog from getLayoutId and binds
 * the views, then fills them from the Serializable game in its arguments. Subclasses change only
 * the layout by overriding getLayoutId.
 */
package com.raldavia.game;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.network.ServerAPI;
import com.raldavia.utils.HtmlFormatter;
import com.raldavia.view.CustomDialog;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import pro.zenroto.toplib.log.ulog;

public class GameInfoDialog extends DialogFragment {

    @Inject
    Picasso picasso;

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.imageView)
    ImageView image;
    @InjectView(R.id.description)
    @Optional
    TextView description;

    protected int getLayoutId() {
        return R.layout.dialog_game_info;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (ulog.verbose())
            ulog.println(getClass(), "onCreateDialog");
        // The host must be a GameActivity or this cast fails.
        GameActivity activity = (GameActivity) getActivity();

        // Injection has to run before picasso is used below.
        App.inject(this);

        // The width is stored as a string resource; a value that is not a number throws
        // NumberFormatException here.
        float width = Float.parseFloat(activity.getResources().getString(R.string.game_info_width));

        Dialog dialog = CustomDialog.createDialog(getActivity(), getLayoutId(), width, 0.9f);
        // Views are bound from the dialog after its layout exists, and before they are filled.
        ButterKnife.inject(this, dialog);

        // The arguments must carry a game under "game", as openDialog sets; otherwise game is null
        // and the next line fails.
        ServerAPI.Game game = (ServerAPI.Game) getArguments().getSerializable("game");
        title.setText(game.title);
        picasso.load("https://lobby.example" + game.big_icon).into(image);
        if (description != null)
            description.setText(HtmlFormatter.format(getResources(), game.conditions));

        return dialog;
    }

    @OnClick(R.id.buttonClose)
    void onButtonClose() {
        dismiss();
    }

}
