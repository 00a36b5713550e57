/*
 * Loads news page by page for NewsActivity and keeps every server response, so a view that
 * attaches later receives the same pages again through onTakeView. Only one request is in flight
 * at a time, and paging stops once a response carries fewer than ten items or none.
 */
package com.raldavia.news;

import android.os.Bundle;

import com.raldavia.base.App;
import com.raldavia.network.AuthenticationManager;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;

import java.util.ArrayList;

import javax.inject.Inject;

import nucleus.presenter.Presenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsPresenter extends Presenter<NewsActivity> implements Callback<ServerAPI.NewsResponse> {

    @Inject AuthenticationManager auth;
    @Inject ServerAPI api;
    @Inject NetworkErrorHandler handler;

    private int page;
    private boolean requesting;
    private boolean complete;
    /**
     * Every response received, in arrival order, including ones whose news array is null.
     */
    private ArrayList<ServerAPI.NewsResponse> responses = new ArrayList<>();

    @Override protected void onCreate(Bundle savedState) {
        App.inject(this);
    }

    @Override protected void onTakeView(NewsActivity view) {
        for (ServerAPI.NewsResponse response : responses) {
            view.publish(response);
        }
    }

    public void requestNextPage() {
        if (!requesting && !complete) {
            requesting = true;
            // page starts at 0, so the first call asks for page 1; the presenter itself is the
            // callback.
            api.getNews(auth.getServerApiToken(), ++page, this);
        }
    }

    @Override
    public void success(ServerAPI.NewsResponse response, Response _response) {
        requesting = false;
        responses.add(response);
        NewsActivity view = getView();
        // With no view attached the response is only stored, and onTakeView publishes it later.
        if (view != null && response.news != null) {
            view.publish(response);
        }
        // A short page means there is nothing more to load
        if (response.news == null || response.news.length < 10) {
            complete = true;
        }
    }

    @Override public void failure(RetrofitError retrofitError) {
        // Clears the flag and steps the page back, so a later call asks for the failed page again.
        // complete is left unchanged.
        requesting = false;
        page--;
        handler.handle(retrofitError);
    }

}
