/*
 * Wires the app's dependencies into ComponentGraph instances. The application component binds
 * Gson, the SharedPreferences stores, analytics, five OkHttp clients with their Retrofit instances
 * and API interfaces, and search and location objects in the root graph. Each activity, fragment
 * or service builder then makes a child graph over that root. Key providers are also kept in
 * public fields, so child components reach the same app-wide instances directly. Child components
 * bind their context or fragment and a ViewModelFactory, then fill targets through injector calls,
 * direct field sets, or a proxy that calls injectMembers.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jalnonix.main.data.fcm.FirebaseService;
import com.jalnonix.main.data.remote.api.AjaxApi;
import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.ErxOrdersApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.PlacesApi;
import com.jalnonix.main.data.remote.api.PointsApi;
import com.jalnonix.main.data.remote.api.ScannerApi;
import com.jalnonix.main.data.remote.api.SsoApi;
import com.jalnonix.main.data.remote.api.WazenApi;
import com.jalnonix.main.presentation.ui.activity.main.MainActivity;
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity;
import com.jalnonix.main.presentation.ui.activity.terms.TermsAndConditionsWebActivity;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.AmProperties;

import java.lang.reflect.Proxy;

import javax.inject.Provider;

import analytics.AlgoliaAnalyticsLogger;
import analytics.AnalyticsTracker;
import analytics.ApiErrorInterceptor;
import analytics.FirebaseAnalyticsTracker;
import app.analytics3.AnalyticsViewModel;
import app.analytics3.MainActivityInjector;
import app.analytics3.MainActivityRepository;
import app.analytics3.MainViewModel;
import app.analytics3.MonitorFactory;
import app.analytics3.RemoteRepositoryFactory;
import app.analytics3.UseCaseFactory;
import app.auth.NetworkCheckInterceptor;
import app.auth.validation.LoginResponseHandler;
import app.booking.factory.ViewModelFactory;
import app.di3.AppComponent;
import app.di3.FragmentModule;
import app.di3.RepositoryModule;
import app.di3.ServiceModule;
import app.network.AlgoliaCredentials;
import app.network.headers.TokenStorage;
import app.prefs.BeaconPrefs;
import app.prefs.PrefsStore;
import app.prefs.SliderPrefs;
import app.products.ScannedProductsStore;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import firebase.FirebaseServiceInjector;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.tbruyelle.rxpermissions2.RxPermissions;
import okhttp3.OkHttpClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import retrofit2.Retrofit;

/**
 * The application component. Its app-wide providers are built once, in the constructor, from the
 * modules of app/di; activity, fragment and service components are built from it on demand and see
 * the same app-wide instances.
 */
public final class DaggerAppComponent2 implements AppComponent2 {
  /**
   * The root graph has no parent, so a lookup that misses here ends in construction or an
   * exception.
   */
  public final ComponentGraph graph = new ComponentGraph(null);

  /**
   * The Application given to the builder; every SharedPreferences file and several providers read
   * it.
   */
  public final Application application;

  /**
   * These provider fields are public so the builders below and the service injector can use the
   * app-wide instances without a graph lookup.
   */
  public Provider<Application> applicationProvider;

  public Provider<Gson> gsonProvider;

  public Provider<PrefsStore> prefsStoreProvider;

  public Provider<TokenStorage> tokenStorageProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Provider<LoginResponseHandler> loginResponseHandlerProvider;

  public Provider<NetworkCheckInterceptor> connectivityProvider;

  public Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider;

  public Provider<ApiErrorInterceptor> errorInterceptorProvider;

  public Provider<OkHttpClient> plainClientProvider;

  public Provider<OkHttpClient> apiClientProvider;

  public Provider<OkHttpClient> ssoClientProvider;

  public Provider<OkHttpClient> magentoClientProvider;

  public Provider<OkHttpClient> ajaxClientProvider;

  /**
   * Private, so components are made only through Builder, which supplies the module instances.
   */
  private DaggerAppComponent2(AppModule appModule, ApiModule apiModule, RetrofitModule retrofitModule,
      NetworkModule networkModule, Application applicationParam) {
    application = applicationParam;
    // All providers are set up here, but none is called, so no object is built until something
    // first asks for it.
    initialize(appModule, apiModule, retrofitModule, networkModule);
  }

  public static AppComponent2.Builder builder() {
    return new Builder();
  }

  private SharedPreferences preferences(String name) {
    // One MODE_PRIVATE file per name, so "login", "tokens", "beacons", "sliders" and
    // "scanned_products" are separate files that never share keys.
    return application.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  private void initialize(AppModule appModule, ApiModule apiModule, RetrofitModule retrofitModule,
      NetworkModule networkModule) {
    // InstanceFactory returns the same Application every time; bound under both Application and
    // Context, it is what a Context request gets at the root.
    applicationProvider = InstanceFactory.create(application);
    graph.bindings.put(Application.class, applicationProvider);
    graph.bindings.put(Context.class, applicationProvider);
    gsonProvider = DoubleCheck.provider(NetworkModuleGsonFactory.create(retrofitModule));
    graph.bindings.put(Gson.class, gsonProvider);
    // single wraps the lambda in DoubleCheck, so the PrefsStore is built once, on the first get,
    // not here.
    prefsStoreProvider = ComponentGraph.single(() -> new PrefsStore(application, preferences("login"), gsonProvider.get()));
    graph.bindings.put(PrefsStore.class, prefsStoreProvider);
    tokenStorageProvider = ComponentGraph.single(() -> new TokenStorage(preferences("tokens"), application));
    graph.bindings.put(TokenStorage.class, tokenStorageProvider);
    // graph.bind also builds once per component, so bind and single both give a single instance;
    // the only difference is whether the provider is kept in a field.
    graph.bind(BeaconPrefs.class, () -> new BeaconPrefs(application, preferences("beacons"), gsonProvider.get()));
    graph.bind(SliderPrefs.class, () -> new SliderPrefs(preferences("sliders"), gsonProvider.get()));
    graph.bind(ScannedProductsStore.class, () -> new ScannedProductsStore(preferences("scanned_products"), gsonProvider.get()));

    // The analytics chain comes before the clients, because the monitored clients report to it.
    firebaseAnalyticsProvider = DoubleCheck.provider(ServiceModuleFirebaseAnalyticsFactory.create(appModule, applicationProvider));
    graph.bindings.put(FirebaseAnalytics.class, firebaseAnalyticsProvider);
    graph.bind(FirebaseAnalyticsTracker.class, () -> new FirebaseAnalyticsTracker(firebaseAnalyticsProvider.get()));
    // One scope on Dispatchers.IO, shared by everything in this graph that asks for
    // CoroutineScope, including the Algolia logger below.
    graph.bind(CoroutineScope.class, () -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    graph.bind(com.algolia.search.client.ClientInsights.class, ServiceModuleConfigFactory.create(appModule));
    // graph.p defers each lookup until the logger is first requested, so its inputs only need to
    // be bound by then, not before this line.
    graph.bind(AlgoliaAnalyticsLogger.class, ServiceModuleRepositoryFactory.create(appModule, graph.p(CoroutineScope.class), graph.p(com.algolia.search.client.ClientInsights.class)));
    // The tracker's two engines are resolved through the graph when it is first built, so both are
    // shared with anything else that requests them.
    analyticsTrackerProvider = DoubleCheck.provider(ServiceModuleDomainRepositoryFactory.create(appModule, graph.p(AlgoliaAnalyticsLogger.class), graph.p(FirebaseAnalyticsTracker.class)));
    graph.bindings.put(AnalyticsTracker.class, analyticsTrackerProvider);
    // analyticsTrackerProvider.get runs inside the lambda, so the tracker is built only when the
    // login handler is.
    loginResponseHandlerProvider = ComponentGraph.single(() -> new LoginResponseHandler(gsonProvider.get(), analyticsTrackerProvider.get()));
    graph.bindings.put(LoginResponseHandler.class, loginResponseHandlerProvider);

    connectivityProvider = DoubleCheck.provider(ConfigModuleDatabaseFactory.create(networkModule, applicationProvider));
    graph.bindings.put(NetworkCheckInterceptor.class, connectivityProvider);
    loggingProvider = DoubleCheck.provider(ConfigModuleAuthFactory.create(networkModule));
    // The error interceptor gets the Gson and PrefsStore providers, not built instances.
    errorInterceptorProvider = DoubleCheck.provider(ConfigModuleRepositoryFactory.create(networkModule, gsonProvider, prefsStoreProvider));
    graph.bindings.put(ApiErrorInterceptor.class, errorInterceptorProvider);
    // The plain client backs the maps service and the downloads.
    plainClientProvider = DoubleCheck.provider(ConfigModuleHttpClientFactory.create(networkModule, applicationProvider, loggingProvider, connectivityProvider));
    // Only the plain client is bound by type at the root, so graph.get(OkHttpClient.class) returns
    // it there; the other four clients are reached only through their fields.
    graph.bindings.put(OkHttpClient.class, plainClientProvider);
    // Backs lanvelor, points and wazen; a 401 there refreshes the session.
    apiClientProvider = DoubleCheck.provider(ConfigModuleSecureHttpClientFactory.create(networkModule, applicationProvider, connectivityProvider, errorInterceptorProvider, loggingProvider, tokenStorageProvider, prefsStoreProvider, gsonProvider, analyticsTrackerProvider));
    // Backs sso, erx and erx orders.
    ssoClientProvider = DoubleCheck.provider(ConfigModuleFullHttpClientFactory.create(networkModule, applicationProvider, loggingProvider, connectivityProvider, tokenStorageProvider, prefsStoreProvider, gsonProvider, analyticsTrackerProvider));
    // Backs the shop; cart calls that answer 404 are retried with a fresh cart token.
    magentoClientProvider = DoubleCheck.provider(ConfigModuleLoggingHttpClientFactory.create(networkModule, applicationProvider, connectivityProvider, errorInterceptorProvider, loggingProvider, tokenStorageProvider, prefsStoreProvider, gsonProvider, analyticsTrackerProvider));
    // The shop's ajax calls keep its session cookies.
    ajaxClientProvider = DoubleCheck.provider(ConfigModuleApiClientFactory.create(networkModule, connectivityProvider, errorInterceptorProvider, loggingProvider, applicationProvider, prefsStoreProvider, analyticsTrackerProvider, tokenStorageProvider, gsonProvider));

    // The Retrofit providers are local to this method and captured by the API bindings below, so
    // Retrofit is not bound in the graph. lanvelor, lanvelorApi and points share apiClientProvider
    // but are separate Retrofit instances.
    Provider<Retrofit> lanvelorRetrofit = DoubleCheck.provider(NetworkModuleRetrofitFactory.create(retrofitModule, prefsStoreProvider, apiClientProvider, gsonProvider));
    Provider<Retrofit> lanvelorApiRetrofit = DoubleCheck.provider(NetworkModuleRetrofitLastFactory.create(retrofitModule, prefsStoreProvider, apiClientProvider, gsonProvider));
    Provider<Retrofit> pointsRetrofit = DoubleCheck.provider(NetworkModuleRetrofitAltFactory.create(retrofitModule, prefsStoreProvider, apiClientProvider, gsonProvider));
    Provider<Retrofit> ssoRetrofit = DoubleCheck.provider(NetworkModuleRetrofitClientGsonFactory.create(retrofitModule, ssoClientProvider, gsonProvider));
    // countryRetrofit and magentoRetrofit both sit on magentoClientProvider; MagentoApi comes from
    // the first, ScannerApi from the second.
    Provider<Retrofit> countryRetrofit = DoubleCheck.provider(NetworkModuleRetrofitWithAppFactory.create(retrofitModule, applicationProvider, prefsStoreProvider, magentoClientProvider, gsonProvider));
    Provider<Retrofit> magentoRetrofit = ComponentGraph.single(() -> retrofitModule.provideMagentoRetrofit(magentoClientProvider.get(), gsonProvider.get()));
    // Same builder method as the magento Retrofit but over ajaxClientProvider, so AjaxApi calls go
    // through the ajax client.
    Provider<Retrofit> ajaxRetrofit = ComponentGraph.single(() -> retrofitModule.provideMagentoRetrofit(ajaxClientProvider.get(), gsonProvider.get()));
    Provider<Retrofit> erxRetrofit = ComponentGraph.single(() -> retrofitModule.provideErxRetrofit(ssoClientProvider.get(), gsonProvider.get(), prefsStoreProvider.get()));
    Provider<Retrofit> erxOrdersRetrofit = ComponentGraph.single(() -> retrofitModule.provideErxOrdersRetrofit(ssoClientProvider.get(), gsonProvider.get(), prefsStoreProvider.get()));
    // The upload, erx and erx orders Retrofits all use the sso client and read PrefsStore when
    // they are first built.
    Provider<Retrofit> uploadRetrofit = ComponentGraph.single(() -> retrofitModule.provideEprescriptionRetrofit(ssoClientProvider.get(), gsonProvider.get(), prefsStoreProvider.get()));
    Provider<Retrofit> mapsRetrofit = ComponentGraph.single(() -> retrofitModule.provideMapsRetrofit(plainClientProvider.get(), gsonProvider.get()));

    graph.bind(LanvelorApi.class, () -> apiModule.provideLanvelorApi(lanvelorRetrofit.get()));
    graph.bind(WazenApi.class, ApiModuleWazenApiFactory.create(apiModule, lanvelorApiRetrofit));
    graph.bind(PointsApi.class, () -> apiModule.providePointsApi(pointsRetrofit.get()));
    graph.bind(SsoApi.class, ApiModuleSsoApiFactory.create(apiModule, ssoRetrofit));
    graph.bind(MagentoApi.class, () -> apiModule.provideMagentoApi(countryRetrofit.get()));
    // ScannerApi is created directly from Retrofit rather than through ApiModule.
    graph.bind(ScannerApi.class, () -> magentoRetrofit.get().create(ScannerApi.class));
    graph.bind(AjaxApi.class, () -> apiModule.provideAjaxApi(ajaxRetrofit.get()));
    graph.bind(ErxApi.class, () -> apiModule.provideErxApi(erxRetrofit.get()));
    graph.bind(ErxOrdersApi.class, () -> apiModule.provideErxOrdersApi(erxOrdersRetrofit.get()));
    graph.bind(PlacesApi.UploadImageApi.class, () -> apiModule.provideUploadImageApi(uploadRetrofit.get()));
    graph.bind(PlacesApi.class, () -> apiModule.providePlacesApi(mapsRetrofit.get()));
    // bind keeps the first result, so provideAlgoliaKeys is called at most once per component.
    graph.bind(AlgoliaCredentials.class, apiModule::provideAlgoliaKeys);
    graph.bind(com.algolia.search.saas.Client.class, () -> {
      // Resolved through the graph at first use, so the client reuses the cached
      // AlgoliaCredentials binding.
      AlgoliaCredentials keys = graph.get(AlgoliaCredentials.class);
      return new com.algolia.search.saas.Client(keys.getAppId(), keys.getApiKey());
    });

    // Google and Huawei location types are bound side by side under their own classes; each
    // settings request pulls its location request through graph.p.
    graph.bind(LocationRequest.class, ServiceModuleGoogleLocationRequestFactory.create(appModule));
    graph.bind(LocationSettingsRequest.class, ServiceModuleGoogleLocationSettingsFactory.create(appModule, graph.p(LocationRequest.class)));
    graph.bind(com.huawei.hms.location.LocationRequest.class, ServiceModuleHuaweiLocationRequestFactory.create(appModule));
    graph.bind(com.huawei.hms.location.LocationSettingsRequest.class, ServiceModuleHuaweiLocationSettingsFactory.create(appModule, graph.p(com.huawei.hms.location.LocationRequest.class)));
    graph.bind(location.LocationProvider.class, ServiceModuleLocalStoreFactory.create(appModule, applicationProvider));
    // AmProperties is built by its no-argument constructor on first request and then shared.
    graph.bind(AmProperties.class, AmProperties::new);
    graph.bind(AmMonitor.class, () -> {
      try {
        // initLibrary runs on the first request. Its failure becomes an IllegalStateException, and
        // DoubleCheck keeps only a returned value, so a later request tries again.
        return AmMonitor.initLibrary(application);
      } catch (Exception e) {
        throw new IllegalStateException("AmMonitor settings are missing", e);
      }
    });
  }

  @Override
  public FirebaseServiceInjector.Builder getUserComponent() {
    // Each call returns a new builder, and the component it builds is not cached here.
    return new ServiceComponentBuilder(this);
  }

  @Override
  public app.di2.AppComponent.Builder settingsComponent() {
    return new ActivityComponentBuilder(this);
  }

  @Override
  public AppComponent.PopupComponentBuilder getProfileComponent() {
    return new FragmentComponentBuilder(this);
  }

  /**
   * Collects the one required input, the Application, before the component can be built.
   */
  public static final class Builder implements AppComponent2.Builder {
    public Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull makes a null application fail at this call rather than at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent2 build() {
      // This throws IllegalStateException if application was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // New module instances on each build, so two builds give two independent components, each
      // with its own app-wide instances.
      return new DaggerAppComponent2(new AppModule(), new ApiModule(), new RetrofitModule(), new NetworkModule(), application);
    }
  }

  public static final class ActivityComponentBuilder implements app.di2.AppComponent.Builder {
    public final DaggerAppComponent2 appComponent;

    public Context context;

    public ActivityComponentBuilder(DaggerAppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public app.di2.AppComponent build() {
      // build needs a context; checkBuilderRequirement throws if activity was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new ActivityComponentImpl(appComponent, new app.di2.AppModule(), context);
    }
  }

  /**
   * Component for one activity: its permission helper, repositories and view models are its own.
   */
  public static final class ActivityComponentImpl implements app.di2.AppComponent {
    public final ComponentGraph graph;

    public ActivityComponentImpl(DaggerAppComponent2 appComponent, app.di2.AppModule appModule, Context context) {
      // Child of the app graph: app-wide bindings are visible, while bindings added below are new
      // for each activity component.
      graph = new ComponentGraph(appComponent.graph);
      // The activity context is bound under its class and its superclasses, Context included, so
      // at this level Context resolves to the activity, not the application.
      graph.bindInstance(context);
      app.di3.DaggerAppComponent.bindRepositories(graph, new FragmentModule(), new RepositoryModule(), new ServiceModule());
      // The fragment helper is built from the activity here, through its own constructor.
      graph.bindings.remove(RxPermissions.class);
      // Bound with the context this component was built for, through appModule.provideHelper, and
      // kept once per activity component.
      graph.bind(RxPermissions.class, () -> appModule.provideHelper(context));
      // The repository's inputs are resolved lazily from this graph, so they come from this level
      // or the root, whichever binds them first.
      graph.bind(MainActivityRepository.class, RemoteRepositoryFactory.create(graph.p(MagentoApi.class), graph.p(LanvelorApi.class), graph.p(LoginResponseHandler.class), graph.p(TokenStorage.class), graph.p(PrefsStore.class), graph.p(SliderPrefs.class), graph.p(Application.class)));
      // bind keeps the first factory, so one activity component has one ViewModelFactory and one
      // map.
      graph.bind(ViewModelFactory.class, () -> new ViewModelFactory(viewModels()));
    }

    private java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModels() {
      // viewModelMap is the fallback; the two explicit entries below take precedence for
      // MainViewModel and AnalyticsViewModel.
      java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> map = graph.viewModelMap();
      // The raw Provider cast lets the typed factory go into a map of Provider<ViewModel>.
      map.put(MainViewModel.class, (Provider) UseCaseFactory.create(graph.p(login.LoginRepository.class), graph.p(MainActivityRepository.class), graph.p(fcm.FcmTokenRepository.class), graph.p(TokenStorage.class), graph.p(AnalyticsTracker.class), graph.p(ApiErrorInterceptor.class), graph.p(PrefsStore.class)));
      map.put(AnalyticsViewModel.class, (Provider) MonitorFactory.create(graph.p(AmMonitor.class), graph.p(AmProperties.class), graph.p(PrefsStore.class)));
      return map;
    }

    @Override
    public void inject(MainActivity activity) {
      // Injector method names do not follow the value types: injectSettings gets the
      // AnalyticsTracker, injectLanguage the RxPermissions and injectFactory the PrefsStore, so
      // match by type when changing these.
      MainActivityInjector.injectSettings(activity, graph.get(AnalyticsTracker.class));
      MainActivityInjector.injectMonitor(activity, graph.get(AmMonitor.class));
      MainActivityInjector.injectProperties(activity, graph.get(AmProperties.class));
      MainActivityInjector.injectRouter(activity, graph.get(BeaconPrefs.class));
      MainActivityInjector.injectSession(activity, graph.get(ViewModelFactory.class));
      MainActivityInjector.injectGson(activity, graph.get(Gson.class));
      // The activity gets both the Huawei and the Google settings requests, each built once at the
      // root.
      MainActivityInjector.injectLocationRequest(activity, graph.get(com.huawei.hms.location.LocationSettingsRequest.class));
      MainActivityInjector.injectPlayServicesRequest(activity, graph.get(LocationSettingsRequest.class));
      MainActivityInjector.injectLanguage(activity, graph.get(RxPermissions.class));
      MainActivityInjector.injectNetwork(activity, graph.get(TokenStorage.class));
      MainActivityInjector.injectFactory(activity, graph.get(PrefsStore.class));
    }

    @Override
    public void inject(SplashActivity activity) {
      // SplashActivity fields are set directly, so they must stay visible to this class.
      activity.factory = graph.get(ViewModelFactory.class);
      activity.userManager = graph.get(PrefsStore.class);
      activity.tokenManager = graph.get(TokenStorage.class);
      activity.amMonitor = graph.get(AmMonitor.class);
      activity.analyticsLayer = graph.get(AnalyticsTracker.class);
      activity.rxPermissions = graph.get(RxPermissions.class);
    }

    @Override
    public void inject(TermsAndConditionsWebActivity activity) {
      // Only the PrefsStore is injected, and it is the root's single instance.
      activity.userManager = graph.get(PrefsStore.class);
    }
  }

  public static final class FragmentComponentBuilder implements AppComponent.PopupComponentBuilder {
    public final DaggerAppComponent2 appComponent;

    public Fragment fragment;

    public FragmentComponentBuilder(DaggerAppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // checkNotNull makes a null fragment fail here rather than at build.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Every inject overload of the screen component sets the screen's @Inject fields from a new
     * fragment-level graph: the screen's repositories and view models are its own, the app-wide
     * instances are shared.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new graph for each build, so each fragment component has its own repositories and
      // per-level instances.
      ComponentGraph graph = new ComponentGraph(appComponent.graph);
      // The fragment is bound under its class and every superclass, Fragment included.
      graph.bindInstance(fragment);
      app.di3.DaggerAppComponent.bindRepositories(graph, new FragmentModule(), new RepositoryModule(), new ServiceModule());
      // Unlike the activity component, this map has no explicit entries; every view model comes
      // from a binding or from constructor building.
      graph.bind(ViewModelFactory.class, () -> new ViewModelFactory(graph.viewModelMap()));
      // One handler serves every AppComponent method through a dynamic proxy, so adding an inject
      // overload to AppComponent needs no code here.
      return (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(), new Class<?>[] {AppComponent.class},
          (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
              switch (method.getName()) {
                // Object methods are answered by the proxy itself: equals and hashCode use
                // identity, and toString names the fragment.
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "AppComponent(" + fragment + ")";
              }
            }
            // Any other method is treated as inject(target): args[0] has its @Inject fields set
            // from this graph, and every such method returns null.
            graph.injectMembers(args[0]);
            return null;
          });
    }
  }

  public static final class ServiceComponentBuilder implements FirebaseServiceInjector.Builder {
    public final DaggerAppComponent2 appComponent;

    public Context context;

    public ServiceComponentBuilder(DaggerAppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder setContext(Context appContext) {
      this.context = Preconditions.checkNotNull(appContext);
      return this;
    }

    @Override
    public FirebaseServiceInjector build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      // The service graph binds the context, but the inject method reads most values straight from
      // app-level providers.
      ComponentGraph graph = new ComponentGraph(appComponent.graph);
      graph.bindInstance(context);
      return new FirebaseServiceInjector() {
        @Override
        public void inject(FirebaseService firebaseService) {
          // Each inject call makes a new CacheManager from the application.
          firebaseService.notificationHandler = new repository.CacheManager(appComponent.application);
          firebaseService.tokenManager = appComponent.tokenStorageProvider.get();
          // LanvelorApi comes through the graph, so the root binding's cached instance is used;
          // the other inputs come from the app-level provider fields.
          firebaseService.fcmTokenRepository = app.di3.LanvelorAuthFactory.provide(new ServiceModule(), graph.get(LanvelorApi.class),
              appComponent.tokenStorageProvider.get(), appComponent.prefsStoreProvider.get(), appComponent.application);
          firebaseService.gson = appComponent.gsonProvider.get();
        }
      };
    }
  }
}
