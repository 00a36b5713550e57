/*
 * Sends the recovery request and forwards its result to whichever view is attached when the answer
 * arrives. RecoveryActivity calls onRecover, which sends the email asynchronously with this
 * presenter as the callback. The response body is typed Object and is ignored; only success or
 * failure matters.
 */
package com.raldavia.auth;

import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks the server to send a password reset to an email through ServerAPI.requestPasswordRecovery.
 */
public class RecoveryPresenter extends Presenter<RecoveryActivity> implements Callback<Object> {

    @Inject
    ServerAPI api;
    @Inject
    NetworkErrorHandler errorHandler;

    @Override
    protected void onCreate(Bundle savedState) {
        // Fields are injected here, so onRecover must not run before Nucleus has created the
        // presenter.
        App.inject(this);
    }

    public void onRecover(String email) {
        api.requestPasswordRecovery(new ServerAPI.RecoveryParams(email), this);
    }

    @Override
    public void success(Object o, Response response) {
        RecoveryActivity view = getView();
        if (view != null)
            view.showRecoverySent();
    }

    @Override
    public void failure(RetrofitError error) {
        // Errors are computed even when no view is attached, and are then dropped.
        ServerAPI.ErrorDescription[] errors = errorHandler.handle(error);
        RecoveryActivity view = getView();
        if (view != null)
            view.handleErrors(errors);
    }
}
