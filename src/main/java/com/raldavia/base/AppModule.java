/*
 * Declares the application's dependency graph. The injects list names every class that may receive
 * injected members, and the provider methods build objects from the App passed to the constructor.
 * The HTTP client is the root of the networking objects: it feeds the image downloader that
 * Picasso uses and the Retrofit REST adapter behind ServerAPI, which also uses the custom Gson.
 * Every provider is marked @Singleton, so each object is built once per graph.
 */
package com.raldavia.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldavia.R;
import com.raldavia.actions.ActionsActivity;
import com.raldavia.actions.ActionsLoader;
import com.raldavia.actions.ActionsPresenter;
import com.raldavia.auth.LoginActivity;
import com.raldavia.auth.LoginPresenter;
import com.raldavia.auth.RecoveryActivity;
import com.raldavia.auth.RecoveryPresenter;
import com.raldavia.cashier.CashierActivity;
import com.raldavia.cashier.CashierPresenter;
import com.raldavia.chat.ChatActivity;
import com.raldavia.game.DemoCompleteDialog;
import com.raldavia.game.GameActivity;
import com.raldavia.game.GameInfoDialog;
import com.raldavia.game.GamePresenter;
import com.raldavia.games.FavoritesLoader;
import com.raldavia.games.GameItemView;
import com.raldavia.games.GamesLoader;
import com.raldavia.games.GamesPresenter;
import com.raldavia.games.GamesView;
import com.raldavia.gcm.GCMReceiver;
import com.raldavia.gcm.GCMRegistrationTask;
import com.raldavia.gcm.GCMTestDialog;
import com.raldavia.info.InfoActivity;
import com.raldavia.info.PagesLoader;
import com.raldavia.info.PagesPresenter;
import com.raldavia.main.MainActivity;
import com.raldavia.main.MainPresenter;
import com.raldavia.main.MenuDialog;
import com.raldavia.main.SplashScreenActivity;
import com.raldavia.main.UpdateCheckerLoader;
import com.raldavia.main.UpdatePresenter;
import com.raldavia.network.ClientProvider;
import com.raldavia.network.DateDeserializer;
import com.raldavia.network.NetworkErrorHandler;
import com.raldavia.network.ServerAPI;
import com.raldavia.news.NewsActivity;
import com.raldavia.news.NewsItemActivity;
import com.raldavia.news.NewsPresenter;
import com.raldavia.profile.BonusStatusLoader;
import com.raldavia.profile.ProfileActivity;
import com.raldavia.profile.ProfilePresenter;
import com.raldavia.profile_mini.ProfileLoader;
import com.raldavia.profile_mini.ProfileMiniPresenter;
import com.raldavia.profile_mini.ProfileMiniView;
import com.raldavia.registration.BonusLoader;
import com.raldavia.registration.BonusSelectionPresenter;
import com.raldavia.registration.BonusSelectionView;
import com.raldavia.registration.RegistrationActivity;
import com.raldavia.registration.RegistrationPresenter;
import com.raldavia.tournament.TournamentActivity;
import com.raldavia.tournament.TournamentLoader;
import com.raldavia.tournament.TournamentPresenter;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Singleton;

import pro.zenroto.toplib.TopBus;
import pro.zenroto.toplib.log.ulog;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Each class listed here must have a matching members/ key in the adapter's INJECTS array.
 */
@dagger.Module(
        injects = {
                App.class,
                NetworkErrorHandler.class,
                FavoritesLoader.class,
                BonusLoader.class,
                SplashScreenActivity.class,
                TournamentActivity.class,
                TournamentPresenter.class,
                TournamentLoader.class,
                ProfileActivity.class,
                ProfilePresenter.class,
                BonusStatusLoader.class,
                ProfileMiniView.class,
                ProfileMiniPresenter.class,
                ProfileLoader.class,
                ActionsActivity.class,
                ActionsPresenter.class,
                ActionsLoader.class,
                MainActivity.class,
                MainPresenter.class,
                GamesLoader.class,
                UpdateCheckerLoader.class,
                UpdatePresenter.class,
                GamesView.class,
                GameItemView.class,
                MenuDialog.class,
                GamesPresenter.class,
                LoginActivity.class,
                LoginPresenter.class,
                RecoveryActivity.class,
                RecoveryPresenter.class,
                RegistrationActivity.class,
                RegistrationPresenter.class,
                BonusSelectionView.class,
                BonusSelectionPresenter.class,
                GameActivity.class,
                GameInfoDialog.class,
                DemoCompleteDialog.class,
                GamePresenter.class,
                InfoActivity.class,
                PagesPresenter.class,
                PagesLoader.class,
                GCMTestDialog.class,
                GCMRegistrationTask.class,
                GCMReceiver.class,
                NewsActivity.class,
                NewsPresenter.class,
                NewsItemActivity.class,
                CashierActivity.class,
                CashierPresenter.class,
                ChatActivity.class
        }
)
public class AppModule {
    // Name of the preferences file opened by provideSharedPreferences; the endpoint setting is
    // stored in this file.
    public static final String SHARED_PREFERENCES_NAME = "preferences";

    // The API endpoint setting, read when ServerAPI is first built. Unset, the app talks to the
    // endpoint written below; set, it points the app at another server (this machine under tests).
    public static final String SERVER_ENDPOINT_KEY = "server_endpoint";

    // Set once by the constructor and used by most provider methods; provideApp returns this same
    // object, so the injected App and this field are one instance.
    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(App app) {
        // Leaves client construction to ClientProvider; the App passed in is the one bound by
        // provideApp.
        return ClientProvider.provide(app);
    }

    // Image requests get the same x-admiral-app header as API requests (see the request
    // interceptor below). Change both places together, or images and API calls will differ.
    // While the endpoint setting is set, images come from that server, as the client's calls do.
    @Provides @Singleton
    OkHttpDownloader provideOkHttpDownloader(OkHttpClient client) {
        // Worked out once when the downloader is built and captured by the subclass, so every
        // image request uses this value rather than asking ClientProvider again.
        final Uri server = ClientProvider.server(app);
        return new OkHttpDownloader(client) {
            @Override
            protected HttpURLConnection openConnection(Uri uri) throws IOException {
                // Passes each image URI through ClientProvider.route with the captured server
                // before opening the connection; the header is set here, before the downloader
                // sends the request.
                HttpURLConnection connection = super.openConnection(ClientProvider.route(server, uri));
                connection.setRequestProperty(ServerAPI.SECRET_HEADER_KEY, ServerAPI.SECRET_HEADER_VALUE);
                return connection;
            }
        };
    }

    @Provides @Singleton
    ServerAPI provideServerAPI(OkHttpClient client, Gson gson) {
        // The endpoint comes from calling provideSharedPreferences directly rather than through
        // the graph, and the built-in address is used when the key is absent. Because ServerAPI is
        // a singleton, a later change to the setting takes effect only in a new graph. FULL
        // logging sends every request and response line to the logger below.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setClient(new OkClient(client))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(provideSharedPreferences().getString(SERVER_ENDPOINT_KEY, "https://backend.example/api/v1"))
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String message) {
                        // Drops each message unless ulog reports verbose mode, so the FULL level
                        // produces output only then.
                        if (ulog.verbose()) ulog.println(App.class, message);
                    }
                })
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // Runs for every request, so each API call carries the header and a lang
                        // query parameter.
                        request.addHeader(ServerAPI.SECRET_HEADER_KEY, ServerAPI.SECRET_HEADER_VALUE);
                        // Reads the locale string from resources on each request, so it follows
                        // the app's current resource configuration.
                        request.addQueryParam("lang", app.getString(R.string.server_locale));
                    }
                })
                .build();

        // Returns a proxy that implements ServerAPI and sends its calls through the client,
        // converter and interceptor set above.
        return restAdapter.create(ServerAPI.class);
    }

    @Provides @Singleton
    TopBus provideTopBus() {
        // One bus per graph, shared by every class that injects TopBus.
        return new TopBus();
    }

    @Provides @Singleton
    public Picasso providePicasso(OkHttpDownloader downloader) {
        // Builds Picasso with the App as context and the downloader above, so image loads get the
        // routed URIs and the header.
        return new Picasso.Builder(app)
                .downloader(downloader)
                .indicatorsEnabled(false)
                .build();
    }

    @Provides @Singleton
    public SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE keeps the file to this app; Android returns the same preferences object for
        // the same name, so the direct call in provideServerAPI sees the same data.
        return app.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Provides @Singleton
    public App provideApp() {
        // Hands out the constructor's App, so injected classes and this module share one instance.
        return app;
    }

    @Provides @Singleton
    public Gson provideGson() {
        // Registers DateDeserializer for ServerAPI.DateContainer; the GsonConverter in
        // provideServerAPI uses this instance, so response fields of that type are parsed by it.
        return new GsonBuilder()
                .registerTypeAdapter(ServerAPI.DateContainer.class, new DateDeserializer())
                .create();
    }
}
