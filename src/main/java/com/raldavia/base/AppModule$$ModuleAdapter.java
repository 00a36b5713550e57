/*
 * Connects AppModule to Dagger's runtime graph without reflection. The constructor declares which
 * classes may be injected, and getBindings registers one binding per provider method, keyed by the
 * bound type's fully qualified name. Each nested class adapts one provider method. The linker
 * first calls attach so a binding can look up the keys it depends on, then getDependencies so the
 * graph can be checked, and only after that may get be called. Dependencies run from Picasso to
 * OkHttpDownloader to OkHttpClient to App, and from ServerAPI to OkHttpClient and Gson.
 */
package com.raldavia.base;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.raldavia.network.ServerAPI;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import pro.zenroto.toplib.TopBus;

public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Keys made of members/ plus a class name, one for each class in the injects list on AppModule;
   * keep the two lists in step, entry for entry.
   */
  private static final String[] INJECTS = { "members/com.raldavia.base.App", "members/com.raldavia.netwo" +
      "rk.NetworkErrorHandler", "members/com.raldavia.games.FavoritesLoader", "members/com.raldavia" +
      ".registration.BonusLoader", "members/com.raldavia.main.SplashScreenActivity", "members/com" +
      ".raldavia.tournament.TournamentActivity", "members/com.raldavia.tournament.Tournament" +
      "Presenter", "members/com.raldavia.tournament.TournamentLoader", "members/com.raldavia" +
      ".profile.ProfileActivity", "members/com.raldavia.profile.ProfilePresenter", "members/com" +
      ".raldavia.profile.BonusStatusLoader", "members/com.raldavia.profile_mini.ProfileMini" +
      "View", "members/com.raldavia.profile_mini.ProfileMiniPresenter", "members/com.raldavia.p" +
      "rofile_mini.ProfileLoader", "members/com.raldavia.actions.ActionsActivity", "members/com" +
      ".raldavia.actions.ActionsPresenter", "members/com.raldavia.actions.ActionsLoader", "mem" +
      "bers/com.raldavia.main.MainActivity", "members/com.raldavia.main.MainPresenter", "membe" +
      "rs/com.raldavia.games.GamesLoader", "members/com.raldavia.main.UpdateCheckerLoader", "me" +
      "mbers/com.raldavia.main.UpdatePresenter", "members/com.raldavia.games.GamesView", "mem" +
      "bers/com.raldavia.games.GameItemView", "members/com.raldavia.main.MenuDialog", "members/" +
      "com.raldavia.games.GamesPresenter", "members/com.raldavia.auth.LoginActivity", "members/c" +
      "om.raldavia.auth.LoginPresenter", "members/com.raldavia.auth.RecoveryActivity", "members/" +
      "com.raldavia.auth.RecoveryPresenter", "members/com.raldavia.registration.RegistrationA" +
      "ctivity", "members/com.raldavia.registration.RegistrationPresenter", "members/com.raldavia" +
      ".registration.BonusSelectionView", "members/com.raldavia.registration.BonusSelectionPresen" +
      "ter", "members/com.raldavia.game.GameActivity", "members/com.raldavia.game.GameInfoDialog" +
      "", "members/com.raldavia.game.DemoCompleteDialog", "members/com.raldavia.game.GamePr" +
      "esenter", "members/com.raldavia.info.InfoActivity", "members/com.raldavia.info.PagesPrese" +
      "nter", "members/com.raldavia.info.PagesLoader", "members/com.raldavia.gcm.GCMTestDialog",
       "members/com.raldavia.gcm.GCMRegistrationTask", "members/com.raldavia.gcm.GCMReceiver",
       "members/com.raldavia.news.NewsActivity", "members/com.raldavia.news.NewsPresenter",
       "members/com.raldavia.news.NewsItemActivity", "members/com.raldavia.cashier.CashierActivi" +
      "ty", "members/com.raldavia.cashier.CashierPresenter", "members/com.raldavia.chat.ChatActivi" +
      "ty", };
  /**
   * No class gets static field injection and no other module is included, so both arrays stay
   * empty.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    // Flags match the module's declaration: it overrides no bindings, it is complete, meaning its
    // own bindings must satisfy every dependency, and it is not a library.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES /*includes*/, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.OkHttpDownloader", new ProvideOkHttpDownloaderProvidesAdapter(module));
    map.contributeProvidesBinding("com.raldavia.network.ServerAPI", new ProvideServerAPIProvidesAdapter(module));
    map.contributeProvidesBinding("pro.zenroto.toplib.TopBus", new ProvideTopBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.raldavia.base.App", new ProvideAppProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
  }

  /**
   * A {@code Binding<OkHttpClient>} which was declared on {@link AppModule}.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient>
      implements Provider<OkHttpClient> {
    /**
     * The module whose provideOkHttpClient method get calls; it is the same instance held by every
     * other binding built in the same getBindings call.
     */
    private final AppModule module;
    /**
     * Null until attach runs, so get cannot be used before the linker has attached this binding.
     */
    private Binding<App> app;

    public ProvideOkHttpClientProvidesAdapter(AppModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on the provider
      // method; the class and method names identify the source when the binding is reported.
      super("com.squareup.okhttp.OkHttpClient", true, "com.raldavia.base.AppModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up App, which getBindings supplies through ProvideAppProvidesAdapter.
      app = (Binding<App>) linker.requestBinding("com.raldavia.base.App", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Lists App as a dependency so the linker can check the graph before get runs.
      getBindings.add(app);
    }

    @Override
    public OkHttpClient get() {
      // Passes the attached App to the module; the singleton flag set in the constructor lets the
      // linker keep the first client instead of calling the module again.
      return module.provideOkHttpClient(app.get());
    }
  }

  /**
   * A {@code Binding<OkHttpDownloader>} which was declared on {@link AppModule}.
   */
  public static final class ProvideOkHttpDownloaderProvidesAdapter extends ProvidesBinding<OkHttpDownloader>
      implements Provider<OkHttpDownloader> {
    private final AppModule module;
    /**
     * Holds the same singleton client binding that the ServerAPI binding uses, so image downloads
     * and API calls share one client.
     */
    private Binding<OkHttpClient> client;

    public ProvideOkHttpDownloaderProvidesAdapter(AppModule module) {
      super("com.squareup.picasso.OkHttpDownloader", true, "com.raldavia.base.AppModule", "provideOkHttpDownloader");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
    }

    @Override
    public OkHttpDownloader get() {
      // Wraps the client in a downloader; the Picasso binding depends on this result in turn.
      return module.provideOkHttpDownloader(client.get());
    }
  }

  /**
   * A {@code Binding<ServerAPI>} which was declared on {@link AppModule}.
   */
  public static final class ProvideServerAPIProvidesAdapter extends ProvidesBinding<ServerAPI>
      implements Provider<ServerAPI> {
    private final AppModule module;
    /**
     * Both this field and the Gson field below are filled in attach, and get needs both.
     */
    private Binding<OkHttpClient> client;
    private Binding<Gson> gson;

    public ProvideServerAPIProvidesAdapter(AppModule module) {
      super("com.raldavia.network.ServerAPI", true, "com.raldavia.base.AppModule", "provideServerAPI");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", AppModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
      // Reports both dependencies; leaving either out would hide it from the graph check while get
      // still calls it.
      getBindings.add(gson);
    }

    @Override
    public ServerAPI get() {
      // Fetches the client and then Gson, and passes them in that order to provideServerAPI.
      return module.provideServerAPI(client.get(), gson.get());
    }
  }

  /**
   * A {@code Binding<TopBus>} which was declared on {@link AppModule}.
   */
  public static final class ProvideTopBusProvidesAdapter extends ProvidesBinding<TopBus>
      implements Provider<TopBus> {
    /**
     * Needs no attach or getDependencies override, because provideTopBus takes no arguments.
     */
    private final AppModule module;

    public ProvideTopBusProvidesAdapter(AppModule module) {
      super("pro.zenroto.toplib.TopBus", true, "com.raldavia.base.AppModule", "provideTopBus");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public TopBus get() {
      return module.provideTopBus();
    }
  }

  /**
   * A {@code Binding<Picasso>} which was declared on {@link AppModule}.
   */
  public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso>
      implements Provider<Picasso> {
    private final AppModule module;
    private Binding<OkHttpDownloader> downloader;

    public ProvidePicassoProvidesAdapter(AppModule module) {
      super("com.squareup.picasso.Picasso", true, "com.raldavia.base.AppModule", "providePicasso");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves the downloader, which itself depends on the client, so Picasso pulls in the whole
      // chain down to App.
      downloader = (Binding<OkHttpDownloader>) linker.requestBinding("com.squareup.picasso.OkHttpDownloader", AppModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(downloader);
    }

    @Override
    public Picasso get() {
      return module.providePicasso(downloader.get());
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which was declared on {@link AppModule}.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences>
      implements Provider<SharedPreferences> {
    private final AppModule module;

    public ProvideSharedPreferencesProvidesAdapter(AppModule module) {
      super("android.content.SharedPreferences", true, "com.raldavia.base.AppModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SharedPreferences get() {
      // No dependencies to attach; the module opens preferences through its own App field.
      return module.provideSharedPreferences();
    }
  }

  /**
   * A {@code Binding<App>} which was declared on {@link AppModule}.
   */
  public static final class ProvideAppProvidesAdapter extends ProvidesBinding<App>
      implements Provider<App> {
    private final AppModule module;

    public ProvideAppProvidesAdapter(AppModule module) {
      super("com.raldavia.base.App", true, "com.raldavia.base.AppModule", "provideApp");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public App get() {
      // Returns the App the module was built with, which is also the instance
      // ProvideOkHttpClientProvidesAdapter passes to provideOkHttpClient.
      return module.provideApp();
    }
  }

  /**
   * A {@code Binding<Gson>} which was declared on {@link AppModule}.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson>
      implements Provider<Gson> {
    private final AppModule module;

    public ProvideGsonProvidesAdapter(AppModule module) {
      super("com.google.gson.Gson", true, "com.raldavia.base.AppModule", "provideGson");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Gson get() {
      // Has no dependencies; its result feeds ProvideServerAPIProvidesAdapter.
      return module.provideGson();
    }
  }
}
