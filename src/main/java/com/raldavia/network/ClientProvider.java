package com.raldavia.network;

import android.content.Context;
import android.net.Uri;

import com.raldavia.base.App;
import com.raldavia.base.AppModule;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;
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
        // the start command), the client's calls (API and files) go to that server. Picasso's
        // connections run no interceptors: AppModule's downloader routes them by the same rule.
        final Uri server = server(app);
        if (server != null) {
            client.interceptors().add(new Interceptor() {
                @Override
                public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().url(route(server, Uri.parse(request.urlString())).toString()).build());
                }
            });
        }
        return client;
    }

    /**
     * The server that the endpoint setting names, or null while it is unset.
     */
    public static Uri server(App app) {
        String endpoint = app.getSharedPreferences(AppModule.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(AppModule.SERVER_ENDPOINT_KEY, null);
        return endpoint == null ? null : Uri.parse(endpoint);
    }

    /**
     * Where a request for uri goes: the same path and query on the server, or uri itself while
     * server is null.
     */
    public static Uri route(Uri server, Uri uri) {
        return server == null ? uri : uri.buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build();
    }
}
