/*
 * Sends the sign-in request and returns its result to the screen. LoginActivity calls onLogin
 * after its own empty-field checks. onLogin adds the referral id from resources and the device's
 * ANDROID_ID, then sends the request asynchronously with this presenter as the callback. Both
 * callbacks check getView, since the screen may be detached by the time the answer arrives.
 */
package com.raldavia.auth;

import android.os.Bundle;
import android.provider.Settings;

import com.raldavia.R;
import com.raldavia.base.App;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Signs in through ServerAPI.login; on success AuthenticationManager holds the token and profile
 * and the screen closes, on failure the errors go to the screen's fields.
 */
public class LoginPresenter extends Presenter<LoginActivity> implements Callback<ServerAPI.LoginResponse> {

    @Inject
    ServerAPI api;
    @Inject
    AuthenticationManager auth;
    @Inject
    NetworkErrorHandler errorHandler;
    @Inject
    App app;

    @Override
    protected void onCreate(Bundle savedState) {
        // The fields are injected here, so api, auth and app are null until Nucleus has created
        // the presenter, and onLogin depends on that.
        App.inject(this);
    }

    public void onLogin(String login, String password) {
        // The third argument is left null; ref_id and device_id are set as fields just after.
        ServerAPI.LoginParams params = new ServerAPI.LoginParams(login, password, null);
        params.ref_id = app.getString(R.string.ref_id);
        params.device_id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        api.login(params, this);
    }

    @Override
    public void success(ServerAPI.LoginResponse response, Response r) {
        // auth is updated before the view check, so the sign-in is stored even when no screen is
        // attached to close.
        auth.onSignIn(response);
        LoginActivity view = getView();
        if (view != null)
            view.finish();
    }

    @Override
    public void failure(RetrofitError error) {
        // The failure is turned into error descriptions even without a view; they are dropped if
        // the screen is detached.
        ServerAPI.ErrorDescription[] errors = errorHandler.handle(error);
        LoginActivity view = getView();
        if (view != null)
            view.handleErrors(errors);
    }
}
