package com.raldavia.cashier;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldavia.R;
import com.raldavia.base.BaseActivity;

import nucleus.presenter.PresenterCreator;

/**
 * The cashier: the cashier page that the server names, in a WebView with JavaScript on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class CashierActivity extends BaseActivity<CashierPresenter> {

    @InjectView(R.id.webView) WebView webView;

    @Override
    protected PresenterCreator<CashierPresenter> getPresenterCreator() {
        return new PresenterCreator<CashierPresenter>() {
            @Override
            public CashierPresenter createPresenter() {
                return new CashierPresenter();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        ButterKnife.inject(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The cashier's own links open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public void publish(String url) {
        webView.loadUrl(url);
    }
}
