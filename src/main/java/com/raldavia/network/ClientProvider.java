package com.raldavia.network;

import android.content.Context;
import android.net.Uri;

import com.raldavia.base.App;
import com.raldavia.base.AppModule;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/**
 * Builds the one HTTP client that the API, images and downloads share.
 */
public class ClientProvider {

    public static OkHttpClient provide(App app) {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);

        // When the endpoint setting points the app at another server (this machine, for tests and
        // the start command), every request goes to that server, so the images and files of the
        // hosts the code names are served from there too.
        String endpoint = app.getSharedPreferences(AppModule.SHARED_REFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(AppModule.SERVER_ENDPOINT_KEY, null);
        if (endpoint != null) {
            final Uri server = Uri.parse(endpoint);
            client.interceptors().add(new Interceptor() {
                @Override
                public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    URL url = new URL(server.getScheme(), server.getHost(), server.getPort(), request.url().getFile());
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return client;
    }
}
