/*
 * Adds the referral and device ids, then sends the signup with itself as the Retrofit callback.
 * The answer either becomes the stored sign-in or is turned into an error list for the screen. The
 * view may be gone by then, so both outcomes check getView first.
 */
package com.raldavia.registration;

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
 * Signs up through ServerAPI.signup; the new user is signed in with the token and profile that come
 * back, and the screen closes. Errors go to the screen's fields.
 */
public class RegistrationPresenter extends Presenter<RegistrationActivity> implements Callback<ServerAPI.SignupResponse> {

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
        // The injected fields stay null until this runs, so onSignup works only after onCreate.
        App.inject(this);
    }

    public void onSignup(ServerAPI.SignupParams params) {
        params.ref_id = app.getString(R.string.ref_id);
        params.device_id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        api.signup(params, this);
    }

    @Override
    public void success(ServerAPI.SignupResponse response, Response r) {
        // The signup answer is repacked as a LoginResponse, so AuthenticationManager stores it and
        // tells its listeners as for any sign in.
        ServerAPI.LoginResponse login = new ServerAPI.LoginResponse();
        login.token = response.token;
        login.profile = response.profile;
        auth.onSignIn(login);
        RegistrationActivity view = getView();
        if (view != null)
            view.finish();
    }

    @Override
    public void failure(RetrofitError error) {
        // This runs even without a view, so a network failure still shows its message.
        ServerAPI.ErrorDescription[] errors = errorHandler.handle(error);
        RegistrationActivity view = getView();
        if (view != null)
            view.handleErrors(errors);
    }
}
