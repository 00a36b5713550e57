/*
 * Shows the support chat without a presenter. onCreate binds the WebView, then asks the server for
 * the chat html through a weak delegate, and success writes that html straight into the WebView.
 * auth is set by BaseActivity's injection, which has run by the time super.onCreate returns. Each
 * creation of the activity, recreation included, sends a new request.
 */
package com.raldavia.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.RetrofitWeakDelegate;
import com.raldavia.network.ServerAPI;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Support chat: the chat page that the server sends as html, in a WebView with JavaScript on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ChatActivity extends BaseActivity implements Callback<ServerAPI.HtmlResponse> {

    @InjectView(R.id.webView) WebView webView;

    @Inject ServerAPI api;
    @Inject NetworkErrorHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.inject(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Held weakly, so a request still pending does not keep a closed screen.
        api.getSupportChat(auth.getServerApiToken(), new RetrofitWeakDelegate<ServerAPI.HtmlResponse>(this));
    }

    @Override
    public void success(ServerAPI.HtmlResponse response, Response _response) {
        // With a null base URL the html has no origin, so relative links in it have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, response.html, "text/html", "utf-8", null);
    }

    @Override
    public void failure(RetrofitError error) {
        // A failure goes only to the handler; the WebView keeps what it showed, which is nothing
        // on the first load.
        handler.handle(error);
    }
}
