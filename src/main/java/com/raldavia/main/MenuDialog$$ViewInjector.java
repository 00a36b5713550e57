/*
 * Binds MenuDialog to the views of its inflated layout: it looks up two views that are stored on
 * the dialog, plus seven buttons whose clicks call the dialog's matching handler methods. inject()
 * must run after the layout exists, since each lookup is by id within source, and reset() clears
 * only the two stored views.
 */
package com.raldavia.main;

import android.view.View;

import butterknife.ButterKnife;

import com.raldavia.R;

public class MenuDialog$$ViewInjector {
    /**
     * source is the object that finder searches; MenuDialog passes its Dialog.
     */
    public static void inject(final ButterKnife.Finder finder, final MenuDialog target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout, so a layout without these ids breaks dialog creation.
        view = finder.findRequiredView(source, R.id.authorizedOnly, "field 'authorizedOnly'");
        target.authorizedOnly = view;
        view = finder.findRequiredView(source, R.id.authorizedOnly2, "field 'authorizedOnly2'");
        target.authorizedOnly2 = view;
        // The view local is reused here because each button only needs a click listener, not a
        // stored field.
        view = finder.findRequiredView(source, R.id.buttonActions, "method 'onButtonActions'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                                                                          android.view.View p0
                    ) {
                        // The clicked view argument is ignored; each listener always calls the one
                        // handler bound to its id.
                        target.onButtonActions();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonTournament, "method 'onButtonTournament'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                                                                          android.view.View p0
                    ) {
                        target.onButtonTournament();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonInfo, "method 'onButtonInfo'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                                                                          android.view.View p0
                    ) {
                        target.onButtonInfo();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonProfile, "method 'onButtonProfile'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                                                                          android.view.View p0
                    ) {
                        target.onButtonProfile();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonMoney, "method 'onButtonMoney'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                                                                          android.view.View p0
                    ) {
                        target.onButtonMoney();
                    }
                });
        view = finder.findRequiredView(source, R.id.buttonNews, "method 'onButtonNews'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                                                                          android.view.View p0
                    ) {
                        target.onButtonNews();
                    }
                });
        // Exit is wired the same way as the navigation buttons; only MenuDialog.onButtonExit makes
        // it behave differently.
        view = finder.findRequiredView(source, R.id.buttonExit, "method 'onButtonExit'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                                                                          android.view.View p0
                    ) {
                        target.onButtonExit();
                    }
                });
    }

    public static void reset(MenuDialog target) {
        // Listeners set in inject() stay on the views; only the field references are dropped.
        target.authorizedOnly = null;
        target.authorizedOnly2 = null;
    }
}
