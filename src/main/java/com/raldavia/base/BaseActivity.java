package com.raldavia.base;

import android.content.Intent;
import android.os.Bundle;

import com.raldavia.chat.ChatActivity;
import com.raldavia.network.AuthenticationManager;

import javax.inject.Inject;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusActivity;

import pro.zenroto.toplib.TopBus;

/**
 * Base of the app's screens: injects itself from the app graph, knows whether it is resumed and
 * handles the back and help buttons that the screens' headers share.
 */
public class BaseActivity<P extends Presenter> extends NucleusActivity<P> {

    @Inject
    protected AuthenticationManager auth;
    @Inject
    protected TopBus bus;

    private boolean activityResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected first, so the fields are set before the presenter and the subclass use them.
        App.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityResumed = true;
    }

    @Override
    protected void onPause() {
        activityResumed = false;
        super.onPause();
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isActivityResumed() {
        return activityResumed;
    }

    void onButtonBack() {
        finish();
    }

    void onButtonHelp() {
        startActivity(new Intent(this, ChatActivity.class));
    }
}
