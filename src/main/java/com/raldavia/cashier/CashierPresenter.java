/*
 * Fetches the cashier page address and shows it. onCreate injects the fields and at once requests
 * the address with the signed-in token. success stores the address in url and publishes it to the
 * attached view. onTakeView republishes the stored url to any view attached later, for example
 * after recreation. A failure goes only to the handler, so the WebView stays empty.
 */
package com.raldavia.cashier;

import android.os.Bundle;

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
 * Gets the address of the signed-in user's cashier page and hands it to the view, also to a view
 * taken later.
 */
public class CashierPresenter extends Presenter<CashierActivity> implements Callback<ServerAPI.CashierResponse> {

    @Inject AuthenticationManager auth;
    @Inject ServerAPI api;
    @Inject NetworkErrorHandler handler;

    private String url;

    @Override protected void onCreate(Bundle savedState) {
        App.inject(this);
        // The request is sent once per presenter, not once per attached view.
        api.getCashierUrl(auth.getServerApiToken(), this);
    }

    /**
     * Before the answer arrives url is null and nothing is published; success publishes it
     * instead.
     */
    @Override protected void onTakeView(CashierActivity view) {
        if (url != null)
            view.publish(url);
    }

    @Override
    public void success(ServerAPI.CashierResponse response, Response _response) {
        url = response.url;
        CashierActivity view = getView();
        if (view != null)
            view.publish(url);
    }

    @Override public void failure(RetrofitError retrofitError) {
        handler.handle(retrofitError);
    }
}
