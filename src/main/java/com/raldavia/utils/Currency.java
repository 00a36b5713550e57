package com.raldavia.utils;

import android.content.SharedPreferences;

import com.raldavia.R;
import com.raldavia.base.App;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's currency as the latest profile gave it, kept across restarts; default_currency until
 * a profile has named one.
 */
@Singleton
public class Currency {

    private static final String CURRENCY_KEY = "currency";

    private final App app;
    private final SharedPreferences pref;

    @Inject
    public Currency(App app, SharedPreferences pref) {
        this.app = app;
        this.pref = pref;
    }

    public String get() {
        return pref.getString(CURRENCY_KEY, app.getString(R.string.default_currency));
    }

    public void set(String currency) {
        pref.edit().putString(CURRENCY_KEY, currency).apply();
    }
}
