/*
 * Builds and holds the application's object graph. The root component creates one memoized
 * provider for each shared service: storage, HTTP clients, Retrofit instances, API interfaces,
 * location requests and analytics. Nested fragment, activity and service components reuse those
 * providers and add their own repositories and view models. All wiring happens once, in the
 * initialize methods, where each provider is handed the providers it depends on, so the order of
 * assignments follows the dependency order. Screens get their dependencies through inject methods
 * that fill fields via member injectors, and most also get a view-model factory backed by a map
 * from view-model class to provider.
 */
package di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.security.crypto.MasterKey;

import address.AddressViewModel_Factory;

import app.delivery.ProductRepository;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.AmProperties;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jalnonix.main.data.fcm.FirebaseService;
import com.jalnonix.main.data.remote.api.AjaxApi;
import com.jalnonix.main.data.remote.api.ErxApi;
import com.jalnonix.main.data.remote.api.ErxOrdersApi;
import com.jalnonix.main.data.remote.api.MagentoApi;
import com.jalnonix.main.data.remote.api.LanvelorApi;
import com.jalnonix.main.data.remote.api.PlacesApi;
import com.jalnonix.main.data.remote.api.PointsApi;
import com.jalnonix.main.data.remote.api.SsoApi;
import com.jalnonix.main.data.remote.api.WazenApi;
import com.jalnonix.main.presentation.ui.activity.main.MainActivity;
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity;
import com.jalnonix.main.presentation.ui.activity.terms.TermsAndConditionsWebActivity;
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository;
import com.jalnonix.main.presentation.ui.fragment.main.search.SearchResultsBottomSheetFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import main.MainActivity_MembersInjector;
import app.analytics3.MainViewModel;
import main.MainViewModel_Factory;

import lanvelor.LanvelorViewModel;
import lanvelor.LanvelorViewModelFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import searchsupport.LocaleProvider;

/**
 * Root of the graph, obtained through builder(). Every Provider field below is assigned once, in
 * initialize, during construction. The nested components then read these fields through the
 * appComponent reference their builders are given, so root singletons are shared with every
 * fragment, activity and service component built from this instance.
 */
public final class AppComponent implements ApplicationComponent {
  /**
   * Declared first but assigned late in initialize, after the magento HTTP client and the ajax
   * Retrofit. The field order in this class says nothing about wiring order; only the sequence of
   * assignments in initialize does.
   */
  public Provider<AjaxApi> ajaxApiProvider;

  /**
   * The magento and ajax Retrofit providers both sit on magentoHttpClientProvider, so the two
   * Retrofit instances share one scoped OkHttpClient. They differ in inputs: this one also takes
   * applicationProvider and secureStorageProvider, while the ajax one takes only the client and
   * Gson.
   */
  public Provider<Retrofit> magentoRetrofitProvider;

  public Provider<MagentoApi> magentoApiProvider;

  /**
   * Read only by the activity side of the graph. MainActivity and SplashActivity receive the
   * monitor directly, and MarketingViewModel takes both this provider and amPropertiesProvider.
   */
  public Provider<AmMonitor> amMonitorProvider;

  public Provider<AmProperties> amPropertiesProvider;

  /**
   * One of four SharedPreferences providers, alongside the local, cache and encrypted ones, each
   * produced by its own StorageModule method. This one feeds only preferenceStorageProvider.
   */
  public Provider<SharedPreferences> preferencesProvider;

  /**
   * Read by IntroFragment through its injector and by both MainRepository factories, the scoped
   * one in the activity component and the unscoped one in the fragment component.
   */
  public Provider<storage.PreferenceStorage> preferenceStorageProvider;

  public Provider<SharedPreferences> localPreferencesProvider;

  /**
   * Handed directly to DashboardFragment, MoreFragment and MainActivity; no repository or view
   * model in this class takes it.
   */
  public Provider<storage.LocalStorage> localStorageProvider;

  /**
   * Scoped request from which locationSettingsRequestProvider is also built. A screen such as
   * MapFragment that injects both therefore gets a settings request made from the same scoped
   * provider that supplies its request field.
   */
  public Provider<LocationRequest> locationRequestProvider;

  public Provider<LocationSettingsRequest> locationSettingsRequestProvider;

  /**
   * The Huawei location types, wired in parallel with the Google ones above. MapFragment and
   * AddressFragment receive all four location objects. PharmaciesFragment, CheckoutFragment and
   * NearbyFragment get both settings requests, while StoresFragment and StoreLocatorFragment get
   * only Google types.
   */
  public Provider<com.huawei.hms.location.LocationRequest> hmsLocationRequestProvider;

  public Provider<com.huawei.hms.location.LocationSettingsRequest> hmsLocationSettingsRequestProvider;

  /**
   * The lightest of the five OkHttpClient providers: it takes only applicationProvider,
   * httpInterceptorProvider and networkMonitorProvider. The download repository is its only
   * consumer in this class.
   */
  public Provider<OkHttpClient> plainHttpClientProvider;

  /**
   * Built by ApiModule with no inputs other than the module. Within this class only
   * algoliaRepositoryProvider reads it.
   */
  public Provider<f1.c> searchClientProvider;

  public Provider<Retrofit> pointsRetrofitProvider;

  /**
   * Read by four repositories: points, redeem, cashback and the unscoped lanvelor repository.
   */
  public Provider<PointsApi> pointsApiProvider;

  /**
   * Runs on ssoHttpClientProvider, the same client behind the sso and places Retrofits, not on the
   * api client that serves the points Retrofit.
   */
  public Provider<Retrofit> erxRetrofitProvider;

  /**
   * Feeds nine fragment-scope repositories: prescription, refill, erx, claims, scanner, order
   * details, address, reorder and product details.
   */
  public Provider<ErxApi> erxApiProvider;

  /**
   * Shared by uploadRetrofitProvider and erxOrdersRetrofitProvider. Unlike the api, sso and
   * magento clients, its factory takes no sessionTrackerProvider.
   */
  public Provider<OkHttpClient> uploadHttpClientProvider;

  public Provider<Retrofit> uploadRetrofitProvider;

  public Provider<PlacesApi.UploadImageApi> uploadImageApiProvider;

  public Provider<Retrofit> erxOrdersRetrofitProvider;

  /**
   * Read by the orders, order details and reorder repositories. The last two also take
   * erxApiProvider.
   */
  public Provider<ErxOrdersApi> erxOrdersApiProvider;

  /**
   * Built from applicationProvider alone. The address, map, checkout and stores view models take
   * it.
   */
  public Provider<lq.a_2> locationServiceProvider;

  public Provider<Retrofit> placesRetrofitProvider;

  /**
   * Read by two repositories only, address and checkout, and both of them also take
   * magentoApiProvider.
   */
  public Provider<PlacesApi> placesApiProvider;

  /**
   * Feeds only cacheStorageProvider. That storage reaches the cart, product details, product list
   * and wishlist fragments and ProductDetailsViewModel.
   */
  public Provider<SharedPreferences> cachePreferencesProvider;

  /**
   * Wraps the Application passed to the constructor and creates nothing. Its get() returns that
   * same object, so this provider and the application field refer to one instance.
   */
  public Provider<Application> applicationProvider;

  public Provider<cache.CacheStorage> cacheStorageProvider;

  /**
   * First link of the encrypted chain: the master key feeds encryptedPreferencesProvider, which in
   * turn feeds both secureStorageProvider and userManagerProvider.
   */
  public Provider<MasterKey> masterKeyProvider;

  public Provider<Retrofit> wazenRetrofitProvider;

  public Provider<SharedPreferences> encryptedPreferencesProvider;

  public Provider<WazenApi> wazenApiProvider;

  /**
   * One Gson for the whole graph. Storage classes, the session tracker, four of the HTTP clients,
   * every Retrofit, each ErrorHandler and FirebaseService all receive this provider or its
   * instance.
   */
  public Provider<Gson> gsonProvider;

  /**
   * Among the most widely used dependencies. Many fragment and activity injectors set it directly,
   * and many repositories, the Firebase tracker, the session tracker and several Retrofits receive
   * the provider.
   */
  public Provider<storage.SecureStorage> secureStorageProvider;

  /**
   * Every one of the five OkHttpClient providers takes this provider and httpInterceptorProvider,
   * so changing either touches all network traffic built here.
   */
  public Provider<network.NetworkMonitor> networkMonitorProvider;

  /**
   * Built from Gson and secure storage. It is passed to the api, sso and magento HTTP clients, to
   * the auth repositories in both components, and to the auth, splash and main view models.
   */
  public Provider<tracking.SessionTracker> sessionTrackerProvider;

  /**
   * Created by NetworkModule with no other inputs; each of the five OkHttpClient providers takes
   * it.
   */
  public Provider<aa.e> httpInterceptorProvider;

  /**
   * Built from the encrypted preferences and Application. Many repositories take the provider, and
   * several screens and FirebaseService get the instance directly.
   */
  public Provider<user.UserManager> userManagerProvider;

  /**
   * Both this provider and eventStoreProvider come from AppModule with no inputs, and within this
   * class they are used only to build eventLoggerProvider.
   */
  public Provider<po.n0_2> scopeProvider;

  public Provider<k0.a_2> eventStoreProvider;

  public Provider<tracking.EventLogger> eventLoggerProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<tracking.FirebaseTracker> firebaseTrackerProvider;

  /**
   * Combines eventLoggerProvider and firebaseTrackerProvider. It is also an input to the api, sso,
   * magento and upload HTTP clients and to every ErrorHandler, so all of those depend on the whole
   * analytics chain.
   */
  public Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;

  public Provider<OkHttpClient> apiHttpClientProvider;

  public Provider<Retrofit> lanvelorRetrofitProvider;

  public Provider<LanvelorApi> lanvelorApiProvider;

  /**
   * Used only by FirebaseService, through the service component.
   */
  public Provider<fcm.NotificationHelper> notificationHelperProvider;

  public Provider<OkHttpClient> ssoHttpClientProvider;

  public Provider<Retrofit> ssoRetrofitProvider;

  /**
   * Read by every repository that AccountRepositoryModule provides, by both AuthRepository
   * factories, and by the settings, account deletion and lanvelor repositories.
   */
  public Provider<SsoApi> ssoApiProvider;

  /**
   * Its factory takes the same eight inputs as the api and sso clients but in another order,
   * starting with networkMonitorProvider. Edits to its create call must follow that factory's own
   * parameter order, not the neighbouring lines.
   */
  public Provider<OkHttpClient> magentoHttpClientProvider;

  public Provider<Retrofit> ajaxRetrofitProvider;

  /**
   * Self reference handed to each sub-builder, so every nested component reads the providers of
   * this exact root instance.
   */
  public final AppComponent appComponent = this;

  /**
   * The same object that applicationProvider wraps. The LoginFragment, DashboardFragment,
   * PharmaciesFragment, MoreFragment and AuthFragment injectors and the service component's
   * fcmRepository() read this field directly instead of calling the provider.
   */
  public final Application application;

  /**
   * Assigns every root provider in dependency order. A provider must be assigned above any create
   * call that passes it, because Java reads the field when the argument is evaluated, and a field
   * not yet assigned would be passed as null. Nothing is constructed here: each DoubleCheck
   * wrapper defers creation to its first get() and then returns that one instance on every later
   * call.
   */
  public final void initialize(AppModule appModule, ApiModule apiModule, RetrofitModule retrofitModule,
      NetworkModule networkModule, StorageModule storageModule, Application application) {
    // Must come first: the master key, encrypted preferences, secure storage, network monitor,
    // user manager, trackers and several clients all take applicationProvider.
    applicationProvider = InstanceFactory.create(application);
    // Head of the longest chain in the graph. For example, sessionTrackerProvider needs
    // secureStorageProvider, which needs encryptedPreferencesProvider, which needs this master
    // key, which needs applicationProvider. The lines therefore appear in exactly that reverse
    // order.
    masterKeyProvider = DoubleCheck.provider(StorageModule_ProvideMasterKeyFactory.create(storageModule, applicationProvider));
    encryptedPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideEncryptedPreferencesFactory.create(storageModule, applicationProvider, masterKeyProvider));
    // Assigned before secure storage because that factory, the session tracker and the later
    // storage and Retrofit factories receive gsonProvider as an argument.
    gsonProvider = DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModule));
    secureStorageProvider = DoubleCheck.provider(StorageModule_ProvideSecureStorageFactory.create(storageModule, applicationProvider, encryptedPreferencesProvider, gsonProvider));
    networkMonitorProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkMonitorFactory.create(networkModule, applicationProvider));
    // Sits below both of its inputs, gson and secure storage, and above the api, sso and magento
    // HTTP clients that take it.
    sessionTrackerProvider = DoubleCheck.provider(NetworkModule_ProvideSessionTrackerFactory.create(networkModule, gsonProvider, secureStorageProvider));
    httpInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideHttpInterceptorFactory.create(networkModule));
    // Handed the same scoped encryptedPreferencesProvider as secure storage, so both are built
    // from one shared provider rather than two separate preference instances.
    userManagerProvider = DoubleCheck.provider(StorageModule_ProvideUserManagerFactory.create(storageModule, encryptedPreferencesProvider, applicationProvider));
    scopeProvider = DoubleCheck.provider(AppModule_ProvideScopeFactory.create(appModule));
    eventStoreProvider = DoubleCheck.provider(AppModule_ProvideEventStoreFactory.create(appModule));
    // Needs scopeProvider and eventStoreProvider from the two lines above. Moving it higher would
    // pass null for both.
    eventLoggerProvider = DoubleCheck.provider(AppModule_ProvideEventLoggerFactory.create(appModule, scopeProvider, eventStoreProvider));
    firebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideFirebaseAnalyticsFactory.create(appModule, applicationProvider));
    firebaseTrackerProvider = DoubleCheck.provider(AppModule_ProvideFirebaseTrackerFactory.create(appModule, applicationProvider, secureStorageProvider, firebaseAnalyticsProvider));
    // Last of the inputs the api client needs. The api, sso, magento and upload client lines all
    // pass analyticsTrackerProvider and must stay below this one.
    analyticsTrackerProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsTrackerFactory.create(appModule, eventLoggerProvider, firebaseTrackerProvider));
    // Backs the lanvelor, points and wazen Retrofits. It takes the widest set of inputs, so it can
    // only be created once all of them exist.
    apiHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiHttpClientFactory.create(networkModule, applicationProvider, networkMonitorProvider, sessionTrackerProvider, httpInterceptorProvider, userManagerProvider, secureStorageProvider, gsonProvider, analyticsTrackerProvider));
    // Takes secureStorageProvider besides its client and Gson, as do the magento, points, erx,
    // upload, erx orders and wazen Retrofits. The sso, ajax and places Retrofits take only a
    // client and Gson.
    lanvelorRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideLanvelorRetrofitFactory.create(retrofitModule, secureStorageProvider, apiHttpClientProvider, gsonProvider));
    // Each API provider is a DoubleCheck over its Retrofit provider. Every repository that asks
    // for lanvelorApiProvider, in any nested component, therefore shares one API object for the
    // life of this root component.
    lanvelorApiProvider = DoubleCheck.provider(ApiModule_ProvideLanvelorApiFactory.create(apiModule, lanvelorRetrofitProvider));
    notificationHelperProvider = DoubleCheck.provider(AppModule_ProvideNotificationHelperFactory.create(appModule, applicationProvider));
    // Same eight inputs, in the same order, as apiHttpClientProvider, yet a separate scoped
    // client. It serves the sso, erx and places Retrofits.
    ssoHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideSsoHttpClientFactory.create(networkModule, applicationProvider, networkMonitorProvider, sessionTrackerProvider, httpInterceptorProvider, userManagerProvider, secureStorageProvider, gsonProvider, analyticsTrackerProvider));
    ssoRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideSsoRetrofitFactory.create(retrofitModule, ssoHttpClientProvider, gsonProvider));
    ssoApiProvider = DoubleCheck.provider(ApiModule_ProvideSsoApiFactory.create(apiModule, ssoRetrofitProvider));
    // Must precede both the ajax and the magento Retrofit lines, which take it.
    magentoHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideMagentoHttpClientFactory.create(networkModule, networkMonitorProvider, sessionTrackerProvider, httpInterceptorProvider, applicationProvider, secureStorageProvider, analyticsTrackerProvider, userManagerProvider, gsonProvider));
    ajaxRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideAjaxRetrofitFactory.create(retrofitModule, magentoHttpClientProvider, gsonProvider));
    ajaxApiProvider = DoubleCheck.provider(ApiModule_ProvideAjaxApiFactory.create(apiModule, ajaxRetrofitProvider));
    // The only Retrofit here that takes applicationProvider. The magento API built from it reaches
    // the product, address, checkout, cart, product details, splash and both main repositories.
    magentoRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideMagentoRetrofitFactory.create(retrofitModule, applicationProvider, secureStorageProvider, magentoHttpClientProvider, gsonProvider));
    magentoApiProvider = DoubleCheck.provider(ApiModule_ProvideMagentoApiFactory.create(apiModule, magentoRetrofitProvider));
    // The monitor is built from Application, while amPropertiesProvider on the next line takes
    // only the module.
    amMonitorProvider = DoubleCheck.provider(AppModule_ProvideAmMonitorFactory.create(appModule, applicationProvider));
    amPropertiesProvider = DoubleCheck.provider(AppModule_ProvideAmPropertiesFactory.create(appModule));
    preferencesProvider = DoubleCheck.provider(StorageModule_ProvidePreferencesFactory.create(storageModule, applicationProvider));
    // preferenceStorageProvider and localStorageProvider each pair Application, their own
    // SharedPreferences provider and Gson. Each preference provider comes from a distinct
    // StorageModule method.
    preferenceStorageProvider = DoubleCheck.provider(StorageModule_ProvidePreferenceStorageFactory.create(storageModule, applicationProvider, preferencesProvider, gsonProvider));
    localPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideLocalPreferencesFactory.create(storageModule, applicationProvider));
    localStorageProvider = DoubleCheck.provider(StorageModule_ProvideLocalStorageFactory.create(storageModule, applicationProvider, localPreferencesProvider, gsonProvider));
    locationRequestProvider = DoubleCheck.provider(AppModule_ProvideLocationRequestFactory.create(appModule));
    // Built from the scoped locationRequestProvider on the line above; the Huawei pair below
    // repeats the same shape.
    locationSettingsRequestProvider = DoubleCheck.provider(AppModule_ProvideLocationSettingsRequestFactory.create(appModule, locationRequestProvider));
    hmsLocationRequestProvider = DoubleCheck.provider(AppModule_ProvideHmsLocationRequestFactory.create(appModule));
    hmsLocationSettingsRequestProvider = DoubleCheck.provider(AppModule_ProvideHmsLocationSettingsRequestFactory.create(appModule, hmsLocationRequestProvider));
    // Its inputs exclude userManagerProvider, secureStorageProvider, sessionTrackerProvider,
    // analyticsTrackerProvider and gsonProvider, all of which the api, sso and magento clients
    // take.
    plainHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidePlainHttpClientFactory.create(networkModule, applicationProvider, httpInterceptorProvider, networkMonitorProvider));
    // searchClientProvider needs nothing else in the graph, so its position only has to precede
    // the fragment component, where algoliaRepositoryProvider reads it.
    searchClientProvider = DoubleCheck.provider(ApiModule_ProvideSearchClientFactory.create(apiModule));
    pointsRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvidePointsRetrofitFactory.create(retrofitModule, secureStorageProvider, apiHttpClientProvider, gsonProvider));
    pointsApiProvider = DoubleCheck.provider(ApiModule_ProvidePointsApiFactory.create(apiModule, pointsRetrofitProvider));
    erxRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideErxRetrofitFactory.create(retrofitModule, ssoHttpClientProvider, gsonProvider, secureStorageProvider));
    erxApiProvider = DoubleCheck.provider(ApiModule_ProvideErxApiFactory.create(apiModule, erxRetrofitProvider));
    // Placed after the userManager, secureStorage, gson and analyticsTracker lines, all of which
    // it takes. It is the only client with seven inputs and no session tracker.
    uploadHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideUploadHttpClientFactory.create(networkModule, applicationProvider, httpInterceptorProvider, networkMonitorProvider, userManagerProvider, secureStorageProvider, gsonProvider, analyticsTrackerProvider));
    uploadRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideUploadRetrofitFactory.create(retrofitModule, uploadHttpClientProvider, gsonProvider, secureStorageProvider));
    uploadImageApiProvider = DoubleCheck.provider(ApiModule_ProvideUploadImageApiFactory.create(apiModule, uploadRetrofitProvider));
    // Shares uploadHttpClientProvider with the upload Retrofit above, so erx orders and image
    // uploads use one client while holding separate Retrofit instances.
    erxOrdersRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideErxOrdersRetrofitFactory.create(retrofitModule, uploadHttpClientProvider, gsonProvider, secureStorageProvider));
    erxOrdersApiProvider = DoubleCheck.provider(ApiModule_ProvideErxOrdersApiFactory.create(apiModule, erxOrdersRetrofitProvider));
    locationServiceProvider = DoubleCheck.provider(AppModule_ProvideLocationServiceFactory.create(appModule, applicationProvider));
    // Third Retrofit on the sso client, after the sso and erx ones.
    placesRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvidePlacesRetrofitFactory.create(retrofitModule, ssoHttpClientProvider, gsonProvider));
    placesApiProvider = DoubleCheck.provider(ApiModule_ProvidePlacesApiFactory.create(apiModule, placesRetrofitProvider));
    cachePreferencesProvider = DoubleCheck.provider(StorageModule_ProvideCachePreferencesFactory.create(storageModule, applicationProvider));
    // Cache storage takes its own cache preferences and Gson but not Application, unlike the
    // preference and local storage providers.
    cacheStorageProvider = DoubleCheck.provider(StorageModule_ProvideCacheStorageFactory.create(storageModule, cachePreferencesProvider, gsonProvider));
    // Wazen runs on the api client, like lanvelor and points.
    wazenRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideWazenRetrofitFactory.create(retrofitModule, secureStorageProvider, apiHttpClientProvider, gsonProvider));
    // Last assignment. In this class only wazenRepositoryProvider in the fragment component reads
    // it.
    wazenApiProvider = DoubleCheck.provider(ApiModule_ProvideWazenApiFactory.create(apiModule, wazenRetrofitProvider));
  }

  /**
   * Sets the application field and then wires every provider. initialize is called only from here,
   * so once the constructor returns no provider field in this class is reassigned.
   */
  public AppComponent(AppModule appModule, ApiModule apiModule, RetrofitModule retrofitModule,
      NetworkModule networkModule, StorageModule storageModule, Application applicationParam) {
    application = applicationParam;
    initialize(appModule, apiModule, retrofitModule, networkModule, storageModule, applicationParam);
  }

  /**
   * Entry point: call application(...) on the returned builder, then build().
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new builder tied to this component. A service component built from it
   * reads the root's scoped providers, so it shares the app-wide singletons.
   */
  @Override
  public servicescope.ServiceComponent.Builder serviceComponentBuilder() {
    return new ServiceComponentBuilder(appComponent);
  }

  /**
   * Same pattern as the service builder: a fresh builder per call, bound to this root so the
   * activity graph reuses root singletons.
   */
  @Override
  public activityscope.ActivityComponent.Builder activityComponentBuilder() {
    return new ActivityComponentBuilder(appComponent);
  }

  /**
   * Called once per fragment component needed. Each call starts a builder that will create
   * brand-new fragment-scope modules.
   */
  @Override
  public fragmentscope.FragmentComponent.Builder fragmentComponentBuilder() {
    return new FragmentComponentBuilder(appComponent);
  }

  /**
   * Collects the Application, the one required input, before the root graph can be built.
   */
  public static final class Builder implements ApplicationComponent.Builder {
    public Application application;

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if application(...) was never called, so build() never
      // produces a graph without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Creates fresh module instances on every build. Calling build() twice yields two
      // independent graphs with separate singletons, for example two SecureStorage objects and two
      // sets of HTTP clients.
      return new AppComponent(new AppModule(), new ApiModule(), new RetrofitModule(), new NetworkModule(), new StorageModule(), application);
    }

    public Builder() {}

    @Override
    public Builder application(Application application) {
      // Rejects null at the setter with a NullPointerException, before build runs. Calling it
      // again replaces the stored Application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Requires a Context before a service component can be built; the root component is fixed at
   * construction.
   */
  public static final class ServiceComponentBuilder implements servicescope.ServiceComponent.Builder {
    public Context context;

    public final AppComponent appComponent;

    @Override
    public servicescope.ServiceComponent build() {
      // Throws IllegalStateException when context(...) was never called, matching the root
      // Builder's rule for Application.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new ServiceComponentImpl(appComponent, context);
    }

    public ServiceComponentBuilder(AppComponent appComponentParam) {
      appComponent = appComponentParam;
    }

    @Override
    public ServiceComponentBuilder context(Context context) {
      // A null context fails here, immediately, instead of surfacing later at build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }

  /**
   * Holds the root component and the caller's Context; both are needed for ActivityComponentImpl,
   * whose loading dialog is built from that Context.
   */
  public static final class ActivityComponentBuilder implements activityscope.ActivityComponent.Builder {
    public Context context;

    public final AppComponent appComponent;

    @Override
    public activityscope.ActivityComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Uses a new ActivityModule for each activity component, so the scoped MainRepository and
      // LoadingDialog inside it last only as long as that component.
      return new ActivityComponentImpl(appComponent, new activityscope.ActivityModule(), context);
    }

    public ActivityComponentBuilder(AppComponent appComponentParam) {
      appComponent = appComponentParam;
    }

    @Override
    public ActivityComponentBuilder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }

  /**
   * Builder for the per-fragment graph. The fragment it collects becomes the source of that
   * component's LoadingDialog.
   */
  public static final class FragmentComponentBuilder implements fragmentscope.FragmentComponent.Builder {
    public Fragment fragment;

    public final AppComponent appComponent;

    @Override
    public fragmentscope.FragmentComponent build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Creates three new modules per build. Every repository wrapped in DoubleCheck inside
      // FragmentComponentImpl lives only as long as that one component, so two fragments that each
      // build their own component do not share repositories.
      return new FragmentComponentImpl(appComponent, new app.di3.FragmentModule(), new app.di3.RepositoryModule(), new fragmentscope.AccountRepositoryModule(), fragment);
    }

    public FragmentComponentBuilder(AppComponent appComponentParam) {
      appComponent = appComponentParam;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Null fragments are rejected here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Per-fragment graph layered on the root. It holds repository and view-model providers, builds a
   * view-model factory map from them, and fills fragment fields in its inject methods.
   * Repositories wrapped in DoubleCheck are scoped to this component, while view-model providers
   * are not, so each get() on them makes a new view model.
   */
  public static final class FragmentComponentImpl implements fragmentscope.FragmentComponent {
    /**
     * Unscoped: every get() builds a new ErrorHandler from the root Gson and analytics tracker.
     * Repositories receive the provider, not an instance.
     */
    public Provider<errorhandling.ErrorHandler> errorHandlerProvider;

    /**
     * Scoped here, unlike in ActivityComponentImpl, where the same type comes from an unscoped
     * factory. The auth, login and session view models in one fragment component share one
     * instance.
     */
    public Provider<app.auth.forgotpassword.AuthRepository> authRepositoryProvider;

    /**
     * Scoped and shared by the auth, login and session view models, like authRepositoryProvider.
     */
    public Provider<fcm.FcmRepository> fcmRepositoryProvider;

    public Provider<app.auth.forgotpassword.AuthViewModel> authViewModelProvider;

    public Provider<signup.SignUpRepository> signUpRepositoryProvider;

    public Provider<signup.SignUpViewModel> signUpViewModelProvider;

    public Provider<otp.OtpRepository> otpRepositoryProvider;

    public Provider<otp.OtpViewModel> otpViewModelProvider;

    public Provider<app.password.PasswordRepository> passwordRepositoryProvider;

    public Provider<app.password.PasswordViewModel> passwordViewModelProvider;

    public Provider<app.email.EmailRepository> emailRepositoryProvider;

    public Provider<email.EmailViewModel> emailViewModelProvider;

    public Provider<phone.PhoneRepository> phoneRepositoryProvider;

    public Provider<phone.PhoneViewModel> phoneViewModelProvider;

    /**
     * Shared by verificationViewModelProvider and resendCodeViewModelProvider, so both view models
     * work against one VerificationRepository per component.
     */
    public Provider<app.login.VerificationRepository> verificationRepositoryProvider;

    public Provider<verification.VerificationViewModel> verificationViewModelProvider;

    public Provider<login.LoginRepository> loginRepositoryProvider;

    public Provider<login.LoginViewModel> loginViewModelProvider;

    public Provider<profile.ProfileRepository> profileRepositoryProvider;

    public Provider<profile.ProfileViewModel> profileViewModelProvider;

    public Provider<session.SessionRepository> sessionRepositoryProvider;

    public Provider<session.SessionViewModel> sessionViewModelProvider;

    /**
     * Shared by the account, preferences and language view models. The language one is wired in
     * initializeRest, which relies on this field having been set in initialize.
     */
    public Provider<account.AccountRepository> accountRepositoryProvider;

    public Provider<account.AccountViewModel> accountViewModelProvider;

    public Provider<consent.ConsentRepository> consentRepositoryProvider;

    public Provider<consent.ConsentViewModel> consentViewModelProvider;

    public Provider<resendcode.ResendCodeViewModel> resendCodeViewModelProvider;

    public Provider<membership.MembershipRepository> membershipRepositoryProvider;

    public Provider<membershiphome.MembershipHomeViewModel> membershipHomeViewModelProvider;

    public Provider<download.DownloadRepository> downloadRepositoryProvider;

    public Provider<app.webview.DownloadViewModel> downloadViewModelProvider;

    public Provider<settings.SettingsRepository> settingsRepositoryProvider;

    public Provider<settings.SettingsViewModel> settingsViewModelProvider;

    public Provider<rewards.RewardsRepository> rewardsRepositoryProvider;

    public Provider<rewards.RewardsViewModel> rewardsViewModelProvider;

    public Provider<home.HomeRepository> homeRepositoryProvider;

    public Provider<AlgoliaRepository> algoliaRepositoryProvider;

    public Provider<ProductRepository> productRepositoryProvider;

    public Provider<points.PointsRepository> pointsRepositoryProvider;

    public Provider<home.HomeViewModel> homeViewModelProvider;

    public Provider<com.jalnonix.main.presentation.ui.fragment.main.search.SearchViewModel> searchViewModelProvider;

    public Provider<prescriptions.PrescriptionRepository> prescriptionRepositoryProvider;

    public Provider<prescriptions.PrescriptionViewModel> prescriptionViewModelProvider;

    public Provider<points.PointsViewModel> pointsViewModelProvider;

    public Provider<coupons.CouponsRepository> couponsRepositoryProvider;

    public Provider<coupons.CouponsViewModel> couponsViewModelProvider;

    public Provider<wallet.WalletRepository> walletRepositoryProvider;

    public Provider<wallet.WalletViewModel> walletViewModelProvider;

    public Provider<offers.OffersRepository> offersRepositoryProvider;

    public Provider<offers.OffersViewModel> offersViewModelProvider;

    /**
     * Besides its own view model, it is an input to lanvelorViewModelProvider in initializeRest,
     * so it must already be assigned when that method runs.
     */
    public Provider<transactions.TransactionsRepository> transactionsRepositoryProvider;

    public Provider<transactions.TransactionsViewModel> transactionsViewModelProvider;

    public Provider<invoices.InvoicesRepository> invoicesRepositoryProvider;

    public Provider<transaction.filter.InvoicesViewModel> invoicesViewModelProvider;

    public Provider<redeem.RedeemRepository> redeemRepositoryProvider;

    public Provider<redeem.RedeemViewModel> redeemViewModelProvider;

    public Provider<cashback.CashbackRepository> cashbackRepositoryProvider;

    public Provider<cashback.CashbackViewModel> cashbackViewModelProvider;

    public Provider<vouchers.VouchersRepository> vouchersRepositoryProvider;

    public Provider<vouchers.VouchersViewModel> vouchersViewModelProvider;

    public Provider<refill.RefillRepository> refillRepositoryProvider;

    public Provider<refill.RefillViewModel> refillViewModelProvider;

    public Provider<upload.UploadRepository> uploadRepositoryProvider;

    public Provider<upload.UploadViewModel> uploadViewModelProvider;

    public Provider<app.reorder.ErxRepository> erxRepositoryProvider;

    public Provider<erx.ErxViewModel> erxViewModelProvider;

    public Provider<notifications.NotificationsRepository> notificationsRepositoryProvider;

    public Provider<notifications.NotificationsViewModel> notificationsViewModelProvider;

    public Provider<orders.OrdersRepository> ordersRepositoryProvider;

    public Provider<orders.OrdersViewModel> ordersViewModelProvider;

    public Provider<claims.ClaimsRepository> claimsRepositoryProvider;

    public Provider<claims.ClaimsViewModel> claimsViewModelProvider;

    public Provider<app.pharmacy.scanner.ScannerRepository> scannerRepositoryProvider;

    public Provider<app.pharmacy.scanner.ScannerViewModel> scannerViewModelProvider;

    public Provider<orderdetails.OrderDetailsRepository> orderDetailsRepositoryProvider;

    public Provider<orderdetails.OrderDetailsViewModel> orderDetailsViewModelProvider;

    public Provider<app.delivery.AddressRepository> addressRepositoryProvider;

    public Provider<address.AddressViewModel> addressViewModelProvider;

    public Provider<map.MapViewModel> mapViewModelProvider;

    public Provider<reorder.ReorderRepository> reorderRepositoryProvider;

    public Provider<reorder.ReorderViewModel> reorderViewModelProvider;

    public Provider<accountdeletion.AccountDeletionRepository> accountDeletionRepositoryProvider;

    public Provider<accountdeletion.AccountDeletionViewModel> accountDeletionViewModelProvider;

    public Provider<nearby.NearbyRepository> nearbyRepositoryProvider;

    public Provider<nearby.NearbyViewModel> nearbyViewModelProvider;

    public Provider<catalog.CheckoutRepository> checkoutRepositoryProvider;

    /**
     * Unscoped here, unlike the activity component's scoped MainRepository. Each CheckoutViewModel
     * created from this graph gets its own instance, which also reads preferenceStorageProvider.
     */
    public Provider<main.MainRepository> mainRepositoryProvider;

    public Provider<catalog.CheckoutViewModel> checkoutViewModelProvider;

    /**
     * Unscoped as well, so each new CartViewModel receives a new CartRepository.
     */
    public Provider<app.cart.CartRepository> cartRepositoryProvider;

    public Provider<cart.CartViewModel> cartViewModelProvider;

    public Provider<productdetails.ProductDetailsRepository> productDetailsRepositoryProvider;

    public Provider<productdetails.ProductDetailsViewModel> productDetailsViewModelProvider;

    public Provider<brands.BrandsRepository> brandsRepositoryProvider;

    public Provider<brands.BrandsViewModel> brandsViewModelProvider;

    public Provider<app.categories.CategoriesRepository> categoriesRepositoryProvider;

    public Provider<app.categories.CategoriesViewModel> categoriesViewModelProvider;

    public Provider<preferences.PreferencesViewModel> preferencesViewModelProvider;

    public Provider<stores.StoresViewModel> storesViewModelProvider;

    public Provider<wazen.WazenRepository> wazenRepositoryProvider;

    public Provider<wazen.WazenViewModel> wazenViewModelProvider;

    public Provider<app.repository.LanvelorRepository> lanvelorRepositoryProvider;

    public Provider<LanvelorViewModel> lanvelorViewModelProvider;

    public Provider<health.HealthRepository> healthRepositoryProvider;

    public Provider<health.HealthViewModel> healthViewModelProvider;

    public Provider<measurements.MeasurementsRepository> measurementsRepositoryProvider;

    public Provider<measurements.MeasurementsViewModel> measurementsViewModelProvider;

    public Provider<nuhdeekcard.LanvelorCardViewModel> lanvelorCardViewModelProvider;

    public Provider<language.LanguageViewModel> languageViewModelProvider;

    /**
     * Wraps the fragment passed to the constructor; within this component only
     * loadingDialogProvider reads it.
     */
    public Provider<Fragment> fragmentProvider;

    /**
     * Scoped to this component, so every inject call on the same component hands out one
     * LoadingDialog, built for the fragment this component was created with.
     */
    public Provider<dialog.LoadingDialog> loadingDialogProvider;

    public final FragmentComponentImpl fragmentComponentImpl = this;

    public final AppComponent appComponent;

    /**
     * Sets seven fields. The viewModelFactory() call builds a new map and factory for this
     * injection, while secure storage and the four location objects come from root singletons and
     * the dialog from this component.
     */
    public final mapui.MapFragment injectMapFragment(mapui.MapFragment instance) {
      mapui.MapFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      mapui.MapFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      mapui.MapFragment_MembersInjector.injectLocationSettingsRequest(instance, appComponent.locationSettingsRequestProvider.get());
      mapui.MapFragment_MembersInjector.injectHmsLocationSettingsRequest(instance, appComponent.hmsLocationSettingsRequestProvider.get());
      mapui.MapFragment_MembersInjector.injectLocationRequest(instance, appComponent.locationRequestProvider.get());
      mapui.MapFragment_MembersInjector.injectHmsLocationRequest(instance, appComponent.hmsLocationRequestProvider.get());
      mapui.MapFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    /**
     * Needs the factory, secure storage, the component's dialog and the analytics tracker; the
     * view model it will resolve, LanvelorViewModel, is wired in initializeRest.
     */
    public final lanvelor.LanvelorFragment injectLanvelorFragment(lanvelor.LanvelorFragment instance) {
      lanvelor.LanvelorFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      lanvelor.LanvelorFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      lanvelor.LanvelorFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      lanvelor.LanvelorFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Same shape as the LanvelorFragment injector but without a loading dialog.
     * LanvelorCardViewModel and LanvelorViewModel each get their own unscoped repository.
     */
    public final nuhdeekcard.LanvelorCardFragment injectLanvelorCardFragment(nuhdeekcard.LanvelorCardFragment instance) {
      nuhdeekcard.LanvelorCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      nuhdeekcard.LanvelorCardFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      nuhdeekcard.LanvelorCardFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Only secure storage and a view-model factory; no dialog or tracker.
     */
    public final faq.FaqFragment injectFaqFragment(faq.FaqFragment instance) {
      faq.FaqFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      faq.FaqFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final orders.OrdersFragment injectOrdersFragment(orders.OrdersFragment instance) {
      orders.OrdersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      orders.OrdersFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * viewModelFactory() runs twice here, so the viewModelFactory and sharedViewModelFactory
     * fields hold two distinct factory objects over two distinct maps with the same 55 keys.
     */
    public final orderstatus.OrderStatusFragment injectOrderStatusFragment(orderstatus.OrderStatusFragment instance) {
      orderstatus.OrderStatusFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      orderstatus.OrderStatusFragment_MembersInjector.injectSharedViewModelFactory(instance, viewModelFactory());
      orderstatus.OrderStatusFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      orderstatus.OrderStatusFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    /**
     * Wires the first part of the fragment graph. initializeRest reads several providers assigned
     * here, so the constructor must call this method first. Within it, a repository line must come
     * before any view-model line that passes it, for the same null-argument reason as in the root
     * initialize.
     */
    public final void initialize(app.di3.FragmentModule fragmentModule, app.di3.RepositoryModule repositoryModule,
        fragmentscope.AccountRepositoryModule accountRepositoryModule, Fragment fragment) {
      // Assigned first because most repository factories below take errorHandlerProvider; fcm and
      // algolia are the exceptions among the scoped ones.
      errorHandlerProvider = errorhandling.ErrorHandler_Factory.create(appComponent.gsonProvider, appComponent.analyticsTrackerProvider);
      // Takes eight inputs besides the module: the sso, ajax and lanvelor APIs, the per-component
      // error handler, and the root user manager, secure storage, application and session tracker.
      authRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideAuthRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, appComponent.ajaxApiProvider, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider, appComponent.sessionTrackerProvider));
      // Uses only lanvelor API, user manager, secure storage and application. It has no error
      // handler, unlike the other RepositoryModule repositories here.
      fcmRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideFcmRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider));
      // Unscoped, so each get() returns a new AuthViewModel. The two repositories it takes are the
      // scoped ones from the lines above and are therefore shared with the login and session view
      // models.
      authViewModelProvider = auth.AuthViewModel_Factory.create(authRepositoryProvider, fcmRepositoryProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.sessionTrackerProvider, appComponent.analyticsTrackerProvider);
      signUpRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideSignUpRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.secureStorageProvider));
      // Many view models here take only their own repository. For example, SignUpViewModel gets
      // signUpRepositoryProvider alone, and OtpViewModel, PasswordViewModel and EmailViewModel
      // follow the same shape.
      signUpViewModelProvider = signup.SignUpViewModel_Factory.create(signUpRepositoryProvider);
      otpRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideOtpRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.secureStorageProvider));
      otpViewModelProvider = otp.OtpViewModel_Factory.create(otpRepositoryProvider);
      passwordRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvidePasswordRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      passwordViewModelProvider = password.PasswordViewModel_Factory.create(passwordRepositoryProvider);
      emailRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideEmailRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      emailViewModelProvider = email.EmailViewModel_Factory.create(emailRepositoryProvider);
      phoneRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvidePhoneRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      phoneViewModelProvider = phone.PhoneViewModel_Factory.create(phoneRepositoryProvider);
      verificationRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideVerificationRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      verificationViewModelProvider = verification.VerificationViewModel_Factory.create(verificationRepositoryProvider);
      loginRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideLoginRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      // Shares authRepositoryProvider and fcmRepositoryProvider with the auth and session view
      // models and adds its own login repository plus root user manager, secure storage and
      // analytics.
      loginViewModelProvider = login.LoginViewModel_Factory.create(loginRepositoryProvider, authRepositoryProvider, fcmRepositoryProvider, appComponent.userManagerProvider,
          appComponent.secureStorageProvider, appComponent.analyticsTrackerProvider);
      profileRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideProfileRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      profileViewModelProvider = profile.ProfileViewModel_Factory.create(profileRepositoryProvider);
      sessionRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideSessionRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider));
      // Same two shared repositories as login, with its own session repository, but no analytics
      // tracker.
      sessionViewModelProvider = session.SessionViewModel_Factory.create(sessionRepositoryProvider, authRepositoryProvider, fcmRepositoryProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider);
      accountRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideAccountRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      // One of the view models reading accountRepositoryProvider; the preferences and language
      // view models read the same scoped provider.
      accountViewModelProvider = account.AccountViewModel_Factory.create(accountRepositoryProvider, appComponent.analyticsTrackerProvider);
      consentRepositoryProvider = DoubleCheck.provider(fragmentscope.AccountRepositoryModule_ProvideConsentRepositoryFactory.create(accountRepositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      consentViewModelProvider = consent.ConsentViewModel_Factory.create(consentRepositoryProvider);
      // Reuses verificationRepositoryProvider instead of owning a repository, so within one
      // component both view models see one VerificationRepository.
      resendCodeViewModelProvider = resendcode.ResendCodeViewModel_Factory.create(verificationRepositoryProvider);
      membershipRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideMembershipRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, appComponent.userManagerProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider));
      membershipHomeViewModelProvider = membershiphome.MembershipHomeViewModel_Factory.create(membershipRepositoryProvider);
      // The only consumer of plainHttpClientProvider. The repository also takes
      // lanvelorApiProvider, so downloads can use both the API and the plain client.
      downloadRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideDownloadRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider, appComponent.plainHttpClientProvider));
      downloadViewModelProvider = download.DownloadViewModel_Factory.create(downloadRepositoryProvider);
      settingsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideSettingsRepositoryFactory.create(repositoryModule, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.applicationProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider));
      settingsViewModelProvider = settings.SettingsViewModel_Factory.create(settingsRepositoryProvider);
      rewardsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideRewardsRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider, appComponent.secureStorageProvider));
      // Besides its repository it receives analytics, secure storage and application directly,
      // more root inputs than most view models here.
      rewardsViewModelProvider = rewards.RewardsViewModel_Factory.create(rewardsRepositoryProvider, appComponent.analyticsTrackerProvider,
          appComponent.secureStorageProvider, appComponent.applicationProvider);
      // Scoped home repository over the lanvelor API; only the home and search view models take
      // it.
      homeRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideHomeRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      // The search client, Gson, application and secure storage all come from the root component.
      // This single scoped instance is shared by the home, search, prescription, erx, product
      // details and lanvelor view models.
      algoliaRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideAlgoliaRepositoryFactory.create(repositoryModule, appComponent.searchClientProvider, appComponent.gsonProvider, appComponent.applicationProvider, appComponent.secureStorageProvider));
      // Built on the magento API. It is shared by the home, search and product details view models
      // through this scoped provider.
      productRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideProductRepositoryFactory.create(repositoryModule, appComponent.magentoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      // Takes both lanvelorApiProvider and pointsApiProvider. It is shared by the home, points,
      // vouchers and lanvelor view models.
      pointsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvidePointsRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, appComponent.pointsApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      // Takes four repositories; three of them, algolia, product and points, are shared with other
      // view models in this component.
      homeViewModelProvider = home.HomeViewModel_Factory.create(homeRepositoryProvider, algoliaRepositoryProvider, productRepositoryProvider, pointsRepositoryProvider, appComponent.secureStorageProvider, appComponent.analyticsTrackerProvider);
      // searchViewModelProvider is created by LocaleProvider.create. Its inputs match the home
      // view model's, minus pointsRepositoryProvider and plus applicationProvider.
      searchViewModelProvider = LocaleProvider.create(homeRepositoryProvider, appComponent.analyticsTrackerProvider, algoliaRepositoryProvider, productRepositoryProvider, appComponent.secureStorageProvider, appComponent.applicationProvider);
      // The first of the erx-backed repositories; it and PrescriptionViewModel below also reach
      // the shared algolia repository.
      prescriptionRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvidePrescriptionRepositoryFactory.create(repositoryModule, appComponent.erxApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      prescriptionViewModelProvider = prescriptions.PrescriptionViewModel_Factory.create(prescriptionRepositoryProvider, algoliaRepositoryProvider);
      // Shares the scoped points repository with the home, vouchers and lanvelor view models, so
      // points data fetched through one is held by the same repository object.
      pointsViewModelProvider = points.PointsViewModel_Factory.create(pointsRepositoryProvider);
      couponsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideCouponsRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      couponsViewModelProvider = coupons.CouponsViewModel_Factory.create(couponsRepositoryProvider);
      // Wallet, offers, transactions and invoices repositories are all scoped, lanvelor-backed,
      // and take the same error handler, user manager, secure storage and application inputs in
      // varying orders.
      walletRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideWalletRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider));
      walletViewModelProvider = wallet.WalletViewModel_Factory.create(walletRepositoryProvider);
      offersRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideOffersRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider));
      offersViewModelProvider = offers.OffersViewModel_Factory.create(offersRepositoryProvider);
      transactionsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideTransactionsRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      transactionsViewModelProvider = transactions.TransactionsViewModel_Factory.create(transactionsRepositoryProvider);
      invoicesRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideInvoicesRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      // The field's declared type is transaction.filter.InvoicesViewModel, and this same class is
      // the key in viewModelProviders.
      invoicesViewModelProvider = invoices.InvoicesViewModel_Factory.create(invoicesRepositoryProvider);
      // Redeem and cashback go through pointsApiProvider, not lanvelorApiProvider.
      redeemRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideRedeemRepositoryFactory.create(repositoryModule, appComponent.pointsApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      redeemViewModelProvider = redeem.RedeemViewModel_Factory.create(redeemRepositoryProvider);
      // Like redeem, cashback reads pointsApiProvider; both view models take only their own
      // repository.
      cashbackRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideCashbackRepositoryFactory.create(repositoryModule, appComponent.pointsApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      cashbackViewModelProvider = cashback.CashbackViewModel_Factory.create(cashbackRepositoryProvider);
      vouchersRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideVouchersRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      // Takes its own vouchers repository and the shared points repository.
      vouchersViewModelProvider = vouchers.VouchersViewModel_Factory.create(vouchersRepositoryProvider, pointsRepositoryProvider);
      // Takes both the lanvelor and the erx API.
      refillRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideRefillRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, appComponent.erxApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider));
      refillViewModelProvider = refill.RefillViewModel_Factory.create(refillRepositoryProvider,
          appComponent.analyticsTrackerProvider);
      // The only repository on uploadImageApiProvider, so it is the only path here to the upload
      // Retrofit and upload HTTP client.
      uploadRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideUploadRepositoryFactory.create(repositoryModule, appComponent.uploadImageApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      uploadViewModelProvider = upload.UploadViewModel_Factory.create(uploadRepositoryProvider, appComponent.analyticsTrackerProvider);
      // Takes the erx API, error handler and user manager but no application, unlike the other
      // erx-backed repositories.
      erxRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideErxRepositoryFactory.create(repositoryModule, appComponent.erxApiProvider, errorHandlerProvider, appComponent.userManagerProvider));
      // Shares the algolia repository with home, search, prescription, product details and
      // lanvelor view models, and adds analytics.
      erxViewModelProvider = erx.ErxViewModel_Factory.create(erxRepositoryProvider, algoliaRepositoryProvider, appComponent.analyticsTrackerProvider);
      notificationsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideNotificationsRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      notificationsViewModelProvider = notifications.NotificationsViewModel_Factory.create(notificationsRepositoryProvider);
      // Takes both the lanvelor and the erx orders API.
      ordersRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideOrdersRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, appComponent.erxOrdersApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      ordersViewModelProvider = orders.OrdersViewModel_Factory.create(ordersRepositoryProvider);
      // Claims and scanner repositories both read only the erx API plus error handler, user
      // manager and application.
      claimsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideClaimsRepositoryFactory.create(repositoryModule, appComponent.erxApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      claimsViewModelProvider = claims.ClaimsViewModel_Factory.create(claimsRepositoryProvider, appComponent.analyticsTrackerProvider);
      scannerRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideScannerRepositoryFactory.create(repositoryModule, appComponent.erxApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      scannerViewModelProvider = scanner.ScannerViewModel_Factory.create(scannerRepositoryProvider);
      // Unlike most repositories here, errorHandlerProvider comes last in the argument list.
      // reorderRepositoryProvider below uses the same shape and the same two erx APIs.
      orderDetailsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideOrderDetailsRepositoryFactory.create(repositoryModule, appComponent.erxOrdersApiProvider, appComponent.erxApiProvider, appComponent.userManagerProvider, appComponent.applicationProvider, errorHandlerProvider));
      orderDetailsViewModelProvider = orderdetails.OrderDetailsViewModel_Factory.create(orderDetailsRepositoryProvider);
      // Scoped and shared by the address, map and stores view models. It takes four APIs: magento,
      // places, lanvelor and erx.
      addressRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideAddressRepositoryFactory.create(repositoryModule, appComponent.magentoApiProvider, appComponent.placesApiProvider, appComponent.lanvelorApiProvider, appComponent.erxApiProvider, appComponent.userManagerProvider, errorHandlerProvider, appComponent.applicationProvider));
      // The address and map view models take identical inputs, the root location service, the
      // shared address repository and analytics, yet are separate map keys with separate
      // factories.
      addressViewModelProvider = AddressViewModel_Factory.create(appComponent.locationServiceProvider, addressRepositoryProvider, appComponent.analyticsTrackerProvider);
      mapViewModelProvider = map.MapViewModel_Factory.create(appComponent.locationServiceProvider, addressRepositoryProvider, appComponent.analyticsTrackerProvider);
      reorderRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideReorderRepositoryFactory.create(repositoryModule, appComponent.erxOrdersApiProvider, appComponent.erxApiProvider, appComponent.userManagerProvider, appComponent.applicationProvider, errorHandlerProvider));
      reorderViewModelProvider = reorder.ReorderViewModel_Factory.create(reorderRepositoryProvider);
      // Combines the lanvelor and sso APIs, the only repository besides auth and lanvelor that
      // reaches both.
      accountDeletionRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideAccountDeletionRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, appComponent.ssoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider));
      accountDeletionViewModelProvider = accountdeletion.AccountDeletionViewModel_Factory.create(accountDeletionRepositoryProvider);
      // Takes only the error handler and application; no API provider is passed.
      nearbyRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideNearbyRepositoryFactory.create(repositoryModule, errorHandlerProvider, appComponent.applicationProvider));
      nearbyViewModelProvider = nearby.NearbyViewModel_Factory.create(nearbyRepositoryProvider);
      // Uses the magento and places APIs plus Gson, and is the only repository here handed
      // gsonProvider directly besides algolia.
      checkoutRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideCheckoutRepositoryFactory.create(repositoryModule, appComponent.magentoApiProvider, appComponent.placesApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider, appComponent.gsonProvider));
      // Unscoped, unlike ActivityModule's MainRepository. Each get() builds a new instance from
      // both the magento and lanvelor APIs and preferenceStorageProvider.
      mainRepositoryProvider = main.MainRepository_Factory.create(appComponent.magentoApiProvider, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.preferenceStorageProvider, appComponent.applicationProvider);
      // Joins the scoped checkout repository with a fresh MainRepository from the line above, plus
      // the root location service and analytics.
      checkoutViewModelProvider = catalog.CheckoutViewModel_Factory.create(appComponent.locationServiceProvider, checkoutRepositoryProvider, mainRepositoryProvider, appComponent.analyticsTrackerProvider);
      // Unscoped and built from only the magento API and error handler.
      cartRepositoryProvider = cart.CartRepository_Factory.create(appComponent.magentoApiProvider, errorHandlerProvider);
      cartViewModelProvider = cart.CartViewModel_Factory.create(cartRepositoryProvider);
      // Unscoped and reads both the erx and magento APIs; each ProductDetailsViewModel gets its
      // own instance.
      productDetailsRepositoryProvider = productdetails.ProductDetailsRepository_Factory.create(appComponent.erxApiProvider, appComponent.magentoApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider);
      // The only view model here given cacheStorageProvider. It also takes the shared algolia and
      // product repositories.
      productDetailsViewModelProvider = productdetails.ProductDetailsViewModel_Factory.create(productDetailsRepositoryProvider, algoliaRepositoryProvider, productRepositoryProvider, appComponent.cacheStorageProvider);
      brandsRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideBrandsRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      brandsViewModelProvider = brands.BrandsViewModel_Factory.create(brandsRepositoryProvider);
      categoriesRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideCategoriesRepositoryFactory.create(repositoryModule, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider));
      categoriesViewModelProvider = categories.CategoriesViewModel_Factory.create(categoriesRepositoryProvider);
      // Shares accountRepositoryProvider with AccountViewModel; languageViewModelProvider, set in
      // initializeRest, takes it too.
      preferencesViewModelProvider = preferences.PreferencesViewModel_Factory.create(accountRepositoryProvider);
      // Third user of the shared address repository, after the address and map view models, but
      // without an analytics tracker.
      storesViewModelProvider = stores.StoresViewModel_Factory.create(appComponent.locationServiceProvider, addressRepositoryProvider);
      // The only consumer of wazenApiProvider, which runs on the api HTTP client.
      wazenRepositoryProvider = DoubleCheck.provider(fragmentscope.RepositoryModule_ProvideWazenRepositoryFactory.create(repositoryModule, appComponent.wazenApiProvider, appComponent.userManagerProvider, errorHandlerProvider, appComponent.applicationProvider));
      wazenViewModelProvider = wazen.WazenViewModel_Factory.create(wazenRepositoryProvider);
    }

    /**
     * Only the factory and secure storage; the reorder view model behind it resolves through the
     * scoped reorder repository.
     */
    public final reorder.ReorderFragment injectReorderFragment(reorder.ReorderFragment instance) {
      reorder.ReorderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      reorder.ReorderFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Second half of the wiring, run after initialize. It reads errorHandlerProvider,
     * algoliaRepositoryProvider, pointsRepositoryProvider, transactionsRepositoryProvider and
     * accountRepositoryProvider, all set there, so swapping the two calls in the constructor would
     * pass nulls into these factories.
     */
    public final void initializeRest(app.di3.FragmentModule fragmentModule, app.di3.RepositoryModule repositoryModule,
        fragmentscope.AccountRepositoryModule accountRepositoryModule, Fragment fragment) {
      // Not scoped. The lanvelor and lanvelor card view models each get their own LanvelorRepository.
      lanvelorRepositoryProvider = lanvelor.LanvelorRepository_Factory.create(appComponent.lanvelorApiProvider, appComponent.ssoApiProvider, appComponent.pointsApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider);
      // Combines four repositories. Only lanvelorRepositoryProvider is unscoped; the algolia,
      // points and transactions ones are the component-scoped instances shared with other view
      // models.
      lanvelorViewModelProvider = LanvelorViewModelFactory.create(lanvelorRepositoryProvider, algoliaRepositoryProvider, pointsRepositoryProvider, transactionsRepositoryProvider);
      // Unscoped, so each HealthViewModel gets its own HealthRepository; the measurements pair
      // below follows the same pattern.
      healthRepositoryProvider = health.HealthRepository_Factory.create(appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.applicationProvider);
      healthViewModelProvider = health.HealthViewModel_Factory.create(healthRepositoryProvider);
      measurementsRepositoryProvider = measurements.MeasurementsRepository_Factory.create(appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.secureStorageProvider, appComponent.userManagerProvider, appComponent.applicationProvider);
      measurementsViewModelProvider = measurements.MeasurementsViewModel_Factory.create(measurementsRepositoryProvider);
      lanvelorCardViewModelProvider = nuhdeekcard.LanvelorCardViewModel_Factory.create(lanvelorRepositoryProvider);
      // Second reader of accountRepositoryProvider in this method; it works only because
      // initialize already assigned it.
      languageViewModelProvider = language.LanguageViewModel_Factory.create(accountRepositoryProvider);
      // Must precede the next line, whose factory is handed fragmentProvider.
      fragmentProvider = InstanceFactory.create(fragment);
      // Scoped, so the first get() creates the dialog for this component's fragment, and later
      // injections on the same component reuse it.
      loadingDialogProvider = DoubleCheck.provider(fragmentscope.FragmentModule_ProvideLoadingDialogFactory.create(fragmentModule, fragmentProvider));
    }

    /**
     * Health profile gets the factory, secure storage and analytics; no loading dialog.
     */
    public final healthprofile.HealthProfileFragment injectHealthProfileFragment(healthprofile.HealthProfileFragment instance) {
      healthprofile.HealthProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      healthprofile.HealthProfileFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      healthprofile.HealthProfileFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Receives the factory, the scoped LoadingDialog and root CacheStorage, but no secure storage.
     */
    public final cart.CartFragment injectCartFragment(cart.CartFragment instance) {
      cart.CartFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      cart.CartFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      cart.CartFragment_MembersInjector.injectCacheStorage(instance, appComponent.cacheStorageProvider.get());
      return instance;
    }

    /**
     * The delivery screens get only a factory and secure storage; DeliveryDetailsFragment below
     * has the same pair.
     */
    public final delivery.DeliveryFragment injectDeliveryFragment(delivery.DeliveryFragment instance) {
      delivery.DeliveryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      delivery.DeliveryFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final onboarding.OnboardingFragment injectOnboardingFragment(onboarding.OnboardingFragment instance) {
      onboarding.OnboardingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      onboarding.OnboardingFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final notifications.NotificationsFragment injectNotificationsFragment(notifications.NotificationsFragment instance) {
      notifications.NotificationsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      notifications.NotificationsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Four fields: a fresh factory, root cache storage and secure storage, and this component's
     * dialog.
     */
    public final productdetails.ProductDetailsFragment injectProductDetailsFragment(productdetails.ProductDetailsFragment instance) {
      productdetails.ProductDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      productdetails.ProductDetailsFragment_MembersInjector.injectCacheStorage(instance, appComponent.cacheStorageProvider.get());
      productdetails.ProductDetailsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      productdetails.ProductDetailsFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    /**
     * Vitals needs four fields, while VitalsInfoFragment further down needs only the analytics
     * tracker.
     */
    public final vitals.VitalsFragment injectVitalsFragment(vitals.VitalsFragment instance) {
      vitals.VitalsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      vitals.VitalsFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      vitals.VitalsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      vitals.VitalsFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * The injector class lives in the searchsupport package while the fragment type comes from the
     * presentation package. It sets five fields, including the user manager.
     */
    public final com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment injectSearchFragment(
        com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment instance) {
      searchsupport.SearchFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      searchsupport.SearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      searchsupport.SearchFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      searchsupport.SearchFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      searchsupport.SearchFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Same three fields as HealthProfileFragment: factory, secure storage and analytics.
     */
    public final health.HealthFragment injectHealthFragment(health.HealthFragment instance) {
      health.HealthFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      health.HealthFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      health.HealthFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final membershipcard.MembershipCardFragment injectMembershipCardFragment(membershipcard.MembershipCardFragment instance) {
      membershipcard.MembershipCardFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      membershipcard.MembershipCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      membershipcard.MembershipCardFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final offers.OffersFragment injectOffersFragment(offers.OffersFragment instance) {
      offers.OffersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      offers.OffersFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Gets the dialog and analytics but no secure storage, although its view model takes secure
     * storage and application itself.
     */
    public final rewards.RewardsFragment injectRewardsFragment(rewards.RewardsFragment instance) {
      rewards.RewardsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      rewards.RewardsFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      rewards.RewardsFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final signup.SignUpFragment injectSignUpFragment(signup.SignUpFragment instance) {
      signup.SignUpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      signup.SignUpFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final password.PasswordFragment injectPasswordFragment(password.PasswordFragment instance) {
      password.PasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      password.PasswordFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Like OrderStatusFragment, it gets two separately built factories, plus the dialog and user
     * manager.
     */
    public final app.scan.ScannerFragment injectScannerFragment(app.scan.ScannerFragment instance) {
      scanner.ScannerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      scanner.ScannerFragment_MembersInjector.injectSharedViewModelFactory(instance, viewModelFactory());
      scanner.ScannerFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      scanner.ScannerFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      return instance;
    }

    public final prescriptions.PrescriptionFragment injectPrescriptionFragment(prescriptions.PrescriptionFragment instance) {
      prescriptions.PrescriptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      prescriptions.PrescriptionFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Takes the application from the root field rather than applicationProvider; both give the
     * same object.
     */
    public final login.LoginFragment injectLoginFragment(login.LoginFragment instance) {
      login.LoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      login.LoginFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      login.LoginFragment_MembersInjector.injectApplication(instance, appComponent.application);
      login.LoginFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final app.categories.CategoriesFragment injectCategoriesFragment(app.categories.CategoriesFragment instance) {
      categories.CategoriesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      categories.CategoriesFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    /**
     * Two factory instances again, one for each factory field, alongside the dialog and secure
     * storage.
     */
    public final app.injection.OrderDetailsFragment injectOrderDetailsFragment(app.injection.OrderDetailsFragment instance) {
      orderdetails.OrderDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      orderdetails.OrderDetailsFragment_MembersInjector.injectSharedViewModelFactory(instance, viewModelFactory());
      orderdetails.OrderDetailsFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      orderdetails.OrderDetailsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * storeListAdapter() builds a new adapter, binder and formatter on each call; none of them are
     * scoped, so each injection gets its own chain.
     */
    public final app.erx.map.StoreLocatorFragment injectStoreLocatorFragment(app.erx.map.StoreLocatorFragment instance) {
      storelocator.StoreLocatorFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      storelocator.StoreLocatorFragment_MembersInjector.injectLocationSettingsRequest(instance, appComponent.locationSettingsRequestProvider.get());
      storelocator.StoreLocatorFragment_MembersInjector.injectStoreListAdapter(instance, storeListAdapter());
      storelocator.StoreLocatorFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Four fields, including the user manager and analytics, besides the factory and secure
     * storage.
     */
    public final settings.SettingsFragment injectSettingsFragment(settings.SettingsFragment instance) {
      settings.SettingsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      settings.SettingsFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      settings.SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      settings.SettingsFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Shared and own factory are two separate objects, each built from its own call to
     * viewModelFactory().
     */
    public final productlist.ProductListFragment injectProductListFragment(productlist.ProductListFragment instance) {
      productlist.ProductListFragment_MembersInjector.injectSharedViewModelFactory(instance, viewModelFactory());
      productlist.ProductListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      productlist.ProductListFragment_MembersInjector.injectCacheStorage(instance, appComponent.cacheStorageProvider.get());
      return instance;
    }

    public final SearchResultsBottomSheetFragment injectSearchResultsBottomSheetFragment(SearchResultsBottomSheetFragment instance) {
      searchsupport.SearchResultsBottomSheetFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      searchsupport.SearchResultsBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Six fields: four root services, the root Application field, and a fresh factory.
     */
    public final dashboard.DashboardFragment injectDashboardFragment(dashboard.DashboardFragment instance) {
      dashboard.DashboardFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      dashboard.DashboardFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      dashboard.DashboardFragment_MembersInjector.injectLocalStorage(instance, appComponent.localStorageProvider.get());
      dashboard.DashboardFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      dashboard.DashboardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      dashboard.DashboardFragment_MembersInjector.injectApplication(instance, appComponent.application);
      return instance;
    }

    public final session.SessionFragment injectSessionFragment(session.SessionFragment instance) {
      session.SessionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      session.SessionFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final points.PointsFragment injectPointsFragment(points.PointsFragment instance) {
      points.PointsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      points.PointsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final vouchers.VouchersFragment injectVouchersFragment(vouchers.VouchersFragment instance) {
      vouchers.VouchersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      vouchers.VouchersFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final language.LanguageFragment injectLanguageFragment(language.LanguageFragment instance) {
      language.LanguageFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      language.LanguageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final delivery.DeliveryDetailsFragment injectDeliveryDetailsFragment(delivery.DeliveryDetailsFragment instance) {
      delivery.DeliveryDetailsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      delivery.DeliveryDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Seven fields, including both Google and Huawei settings requests but only the Google
     * location request.
     */
    public final pharmacies.PharmaciesFragment injectPharmaciesFragment(pharmacies.PharmaciesFragment instance) {
      pharmacies.PharmaciesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      pharmacies.PharmaciesFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      pharmacies.PharmaciesFragment_MembersInjector.injectLocationSettingsRequest(instance, appComponent.locationSettingsRequestProvider.get());
      pharmacies.PharmaciesFragment_MembersInjector.injectHmsLocationSettingsRequest(instance, appComponent.hmsLocationSettingsRequestProvider.get());
      pharmacies.PharmaciesFragment_MembersInjector.injectLocationRequest(instance, appComponent.locationRequestProvider.get());
      pharmacies.PharmaciesFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      pharmacies.PharmaciesFragment_MembersInjector.injectApplication(instance, appComponent.application);
      return instance;
    }

    public final referral.ReferralFragment injectReferralFragment(referral.ReferralFragment instance) {
      referral.ReferralFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      referral.ReferralFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final app.consent.ConsentFragment injectConsentFragment(app.consent.ConsentFragment instance) {
      consent.ConsentFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      consent.ConsentFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Wishlist combines cache storage, secure storage and user manager with the factory.
     */
    public final wishlist.WishlistFragment injectWishlistFragment(wishlist.WishlistFragment instance) {
      wishlist.WishlistFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      wishlist.WishlistFragment_MembersInjector.injectCacheStorage(instance, appComponent.cacheStorageProvider.get());
      wishlist.WishlistFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      wishlist.WishlistFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      return instance;
    }

    public final resendcode.ResendCodeFragment injectResendCodeFragment(resendcode.ResendCodeFragment instance) {
      resendcode.ResendCodeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      resendcode.ResendCodeFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final account.AccountFragment injectAccountFragment(account.AccountFragment instance) {
      account.AccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      account.AccountFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      account.AccountFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      return instance;
    }

    /**
     * The same seven-field shape as MapFragment, with the same root location objects and scoped
     * dialog.
     */
    public final address.AddressFragment injectAddressFragment(address.AddressFragment instance) {
      address.AddressFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      address.AddressFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      address.AddressFragment_MembersInjector.injectLocationSettingsRequest(instance, appComponent.locationSettingsRequestProvider.get());
      address.AddressFragment_MembersInjector.injectHmsLocationSettingsRequest(instance, appComponent.hmsLocationSettingsRequestProvider.get());
      address.AddressFragment_MembersInjector.injectLocationRequest(instance, appComponent.locationRequestProvider.get());
      address.AddressFragment_MembersInjector.injectHmsLocationRequest(instance, appComponent.hmsLocationRequestProvider.get());
      address.AddressFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    /**
     * Only the Google request and settings request, plus the factory and dialog.
     */
    public final stores.StoresFragment injectStoresFragment(stores.StoresFragment instance) {
      stores.StoresFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      stores.StoresFragment_MembersInjector.injectLocationSettingsRequest(instance, appComponent.locationSettingsRequestProvider.get());
      stores.StoresFragment_MembersInjector.injectLocationRequest(instance, appComponent.locationRequestProvider.get());
      stores.StoresFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    public final otp.OtpFragment injectOtpFragment(otp.OtpFragment instance) {
      otp.OtpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      otp.OtpFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final healthtips.HealthTipsFragment injectHealthTipsFragment(healthtips.HealthTipsFragment instance) {
      healthtips.HealthTipsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      healthtips.HealthTipsFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final returns.ReturnsFragment injectReturnsFragment(returns.ReturnsFragment instance) {
      returns.ReturnsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      returns.ReturnsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final redeem.RedeemFragment injectRedeemFragment(redeem.RedeemFragment instance) {
      redeem.RedeemFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      redeem.RedeemFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Seven fields; both settings requests are root singletons shared with the map, address and
     * pharmacies screens.
     */
    public final catalog.CheckoutFragment injectCheckoutFragment(catalog.CheckoutFragment instance) {
      catalog.CheckoutFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      catalog.CheckoutFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      catalog.CheckoutFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      catalog.CheckoutFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      catalog.CheckoutFragment_MembersInjector.injectLocationSettingsRequest(instance, appComponent.locationSettingsRequestProvider.get());
      catalog.CheckoutFragment_MembersInjector.injectHmsLocationSettingsRequest(instance, appComponent.hmsLocationSettingsRequestProvider.get());
      catalog.CheckoutFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final appointments.AppointmentsFragment injectAppointmentsFragment(appointments.AppointmentsFragment instance) {
      appointments.AppointmentsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      appointments.AppointmentsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final appointments.AppointmentBookingFragment injectAppointmentBookingFragment(appointments.AppointmentBookingFragment instance) {
      appointments.AppointmentBookingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      appointments.AppointmentBookingFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      appointments.AppointmentBookingFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      appointments.AppointmentBookingFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final cashback.CashbackFragment injectCashbackFragment(cashback.CashbackFragment instance) {
      cashback.CashbackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      cashback.CashbackFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * The factory resolves PreferencesViewModel against the scoped account repository; the dialog
     * comes from this component.
     */
    public final preferences.PreferencesFragment injectPreferencesFragment(preferences.PreferencesFragment instance) {
      preferences.PreferencesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      preferences.PreferencesFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    /**
     * Five fields, including the root Application field and user manager.
     */
    public final auth.AuthFragment injectAuthFragment(auth.AuthFragment instance) {
      auth.AuthFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      auth.AuthFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      auth.AuthFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      auth.AuthFragment_MembersInjector.injectApplication(instance, appComponent.application);
      auth.AuthFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Seven fields: both settings requests, no location request, and the scoped dialog.
     */
    public final nearby.NearbyFragment injectNearbyFragment(nearby.NearbyFragment instance) {
      nearby.NearbyFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      nearby.NearbyFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      nearby.NearbyFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      nearby.NearbyFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      nearby.NearbyFragment_MembersInjector.injectLocationSettingsRequest(instance, appComponent.locationSettingsRequestProvider.get());
      nearby.NearbyFragment_MembersInjector.injectHmsLocationSettingsRequest(instance, appComponent.hmsLocationSettingsRequestProvider.get());
      nearby.NearbyFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Receives no view-model factory at all, only the dialog, analytics and secure storage.
     */
    public final labtests.LabTestsFragment injectLabTestsFragment(labtests.LabTestsFragment instance) {
      labtests.LabTestsFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      labtests.LabTestsFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      labtests.LabTestsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final membershipcard.MembershipBenefitsFragment injectMembershipBenefitsFragment(membershipcard.MembershipBenefitsFragment instance) {
      membershipcard.MembershipBenefitsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      membershipcard.MembershipBenefitsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final prescriptions.PrescriptionListFragment injectPrescriptionListFragment(prescriptions.PrescriptionListFragment instance) {
      prescriptions.PrescriptionListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      prescriptions.PrescriptionListFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * Four fields; RefillViewModel behind the factory also reads analytics itself.
     */
    public final refill.RefillFragment injectRefillFragment(refill.RefillFragment instance) {
      refill.RefillFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      refill.RefillFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      refill.RefillFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      refill.RefillFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    public final doctors.DoctorsFragment injectDoctorsFragment(doctors.DoctorsFragment instance) {
      doctors.DoctorsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      doctors.DoctorsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      doctors.DoctorsFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Same six-field shape as DashboardFragment, with the fields set in the same order.
     */
    public final app.more.MoreFragment injectMoreFragment(app.more.MoreFragment instance) {
      more.MoreFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      more.MoreFragment_MembersInjector.injectUserManager(instance, appComponent.userManagerProvider.get());
      more.MoreFragment_MembersInjector.injectLocalStorage(instance, appComponent.localStorageProvider.get());
      more.MoreFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      more.MoreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      more.MoreFragment_MembersInjector.injectApplication(instance, appComponent.application);
      return instance;
    }

    public final consultation.ConsultationFragment injectConsultationFragment(consultation.ConsultationFragment instance) {
      consultation.ConsultationFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      consultation.ConsultationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final notifications.NotificationDetailsFragment injectNotificationDetailsFragment(notifications.NotificationDetailsFragment instance) {
      notifications.NotificationDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      notifications.NotificationDetailsFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    /**
     * The order is fixed: appComponent must be set before initialize, because every line there
     * reads the root's providers, and initialize must run before initializeRest, as noted there.
     */
    public FragmentComponentImpl(AppComponent appComponentParam, app.di3.FragmentModule fragmentModule,
        app.di3.RepositoryModule repositoryModule, fragmentscope.AccountRepositoryModule accountRepositoryModule,
        Fragment fragment) {
      appComponent = appComponentParam;
      initialize(fragmentModule, repositoryModule, accountRepositoryModule, fragment);
      initializeRest(fragmentModule, repositoryModule, accountRepositoryModule, fragment);
    }

    /**
     * Each inject override delegates to the matching inject method and drops its return value;
     * those methods return the same instance they were given.
     */
    @Override
    public void inject(lanvelor.LanvelorFragment fragment) {
      injectLanvelorFragment(fragment);
    }

    @Override
    public void inject(login.LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(app.consent.ConsentFragment fragment) {
      injectConsentFragment(fragment);
    }

    @Override
    public void inject(nearby.NearbyFragment fragment) {
      injectNearbyFragment(fragment);
    }

    /**
     * Download, coupons, medicines, brands, wallet and similar screens receive only a view-model
     * factory.
     */
    public final download.DownloadFragment injectDownloadFragment(download.DownloadFragment instance) {
      download.DownloadFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(points.PointsFragment fragment) {
      injectPointsFragment(fragment);
    }

    @Override
    public void inject(measurements.MeasurementsFragment fragment) {
      injectMeasurementsFragment(fragment);
    }

    @Override
    public void inject(pharmacies.PharmaciesFragment fragment) {
      injectPharmaciesFragment(fragment);
    }

    @Override
    public void inject(refill.RefillFragment fragment) {
      injectRefillFragment(fragment);
    }

    @Override
    public void inject(app.scan.ScannerFragment fragment) {
      injectScannerFragment(fragment);
    }

    @Override
    public void inject(vitals.VitalsInfoFragment fragment) {
      injectVitalsInfoFragment(fragment);
    }

    /**
     * Takes only the analytics tracker, and no view-model factory.
     */
    public final banners.BannerFragment injectBannerFragment(banners.BannerFragment instance) {
      banners.BannerFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(wishlist.WishlistFragment fragment) {
      injectWishlistFragment(fragment);
    }

    @Override
    public void inject(medicines.MedicinesFragment fragment) {
      injectMedicinesFragment(fragment);
    }

    public final coupons.CouponsFragment injectCouponsFragment(coupons.CouponsFragment instance) {
      coupons.CouponsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(preferences.PreferencesFragment fragment) {
      injectPreferencesFragment(fragment);
    }

    @Override
    public void inject(appointments.AppointmentBookingFragment fragment) {
      injectAppointmentBookingFragment(fragment);
    }

    @Override
    public void inject(app.webview.WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }

    @Override
    public void inject(orders.OrdersFragment fragment) {
      injectOrdersFragment(fragment);
    }

    @Override
    public void inject(banners.BannerFragment fragment) {
      injectBannerFragment(fragment);
    }

    @Override
    public void inject(prescriptionupload.PrescriptionUploadFragment fragment) {
      injectPrescriptionUploadFragment(fragment);
    }

    @Override
    public void inject(orderstatus.OrderStatusFragment fragment) {
      injectOrderStatusFragment(fragment);
    }

    @Override
    public void inject(consultation.ConsultationFragment fragment) {
      injectConsultationFragment(fragment);
    }

    public final medicines.MedicinesFragment injectMedicinesFragment(medicines.MedicinesFragment instance) {
      medicines.MedicinesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(notifications.NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    public final addressbook.AddressBookFragment injectAddressBookFragment(addressbook.AddressBookFragment instance) {
      addressbook.AddressBookFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(filters.FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    public final familymembers.FamilyMembersFragment injectFamilyMembersFragment(familymembers.FamilyMembersFragment instance) {
      familymembers.FamilyMembersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(brands.BrandsFragment fragment) {
      injectBrandsFragment(fragment);
    }

    @Override
    public void inject(password.PasswordFragment fragment) {
      injectPasswordFragment(fragment);
    }

    @Override
    public void inject(mapui.MapFragment fragment) {
      injectMapFragment(fragment);
    }

    @Override
    public void inject(stores.StoresFragment fragment) {
      injectStoresFragment(fragment);
    }

    /**
     * The only fragment injector that sets preferenceStorage.
     */
    public final intro.IntroFragment injectIntroFragment(intro.IntroFragment instance) {
      intro.IntroFragment_MembersInjector.injectPreferenceStorage(instance, appComponent.preferenceStorageProvider.get());
      return instance;
    }

    /**
     * Only the analytics tracker, unlike the four-field VitalsFragment injector.
     */
    public final vitals.VitalsInfoFragment injectVitalsInfoFragment(vitals.VitalsInfoFragment instance) {
      vitals.VitalsInfoFragment_MembersInjector.injectAnalyticsTracker(instance, appComponent.analyticsTrackerProvider.get());
      return instance;
    }

    @Override
    public void inject(healthprofile.HealthProfileFragment fragment) {
      injectHealthProfileFragment(fragment);
    }

    public final app.wallet.WalletFragment injectWalletFragment(app.wallet.WalletFragment instance) {
      wallet.WalletFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(app.familymember.AddFamilyMemberFragment fragment) {
      injectAddFamilyMemberFragment(fragment);
    }

    @Override
    public void inject(delivery.DeliveryDetailsFragment fragment) {
      injectDeliveryDetailsFragment(fragment);
    }

    @Override
    public void inject(faq.FaqFragment fragment) {
      injectFaqFragment(fragment);
    }

    @Override
    public void inject(prescriptions.PrescriptionListFragment fragment) {
      injectPrescriptionListFragment(fragment);
    }

    public final brands.BrandsFragment injectBrandsFragment(brands.BrandsFragment instance) {
      brands.BrandsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(auth.AuthInfoFragment fragment) {
      injectAuthInfoFragment(fragment);
    }

    @Override
    public void inject(signup.SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    @Override
    public void inject(membershipcard.MembershipCardFragment fragment) {
      injectMembershipCardFragment(fragment);
    }

    @Override
    public void inject(app.wallet.WalletFragment fragment) {
      injectWalletFragment(fragment);
    }

    /**
     * Gets only this component's scoped LoadingDialog.
     */
    public final filters.FilterFragment injectFilterFragment(filters.FilterFragment instance) {
      filters.FilterFragment_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
      return instance;
    }

    @Override
    public void inject(prescriptions.PrescriptionFragment fragment) {
      injectPrescriptionFragment(fragment);
    }

    @Override
    public void inject(familymembers.FamilyMemberDetailsFragment fragment) {
      injectFamilyMemberDetailsFragment(fragment);
    }

    @Override
    public void inject(membershipcard.MembershipBenefitsFragment fragment) {
      injectMembershipBenefitsFragment(fragment);
    }

    @Override
    public void inject(app.categories.CategoriesFragment fragment) {
      injectCategoriesFragment(fragment);
    }

    @Override
    public void inject(mapui.MapSearchFragment fragment) {
      injectMapSearchFragment(fragment);
    }

    @Override
    public void inject(referral.ReferralFragment fragment) {
      injectReferralFragment(fragment);
    }

    @Override
    public void inject(resendcode.ResendCodeFragment fragment) {
      injectResendCodeFragment(fragment);
    }

    @Override
    public void inject(nuhdeekcard.LanvelorCardFragment fragment) {
      injectLanvelorCardFragment(fragment);
    }

    public final reminders.RemindersFragment injectRemindersFragment(reminders.RemindersFragment instance) {
      reminders.RemindersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    public final feedback.FeedbackFragment injectFeedbackFragment(feedback.FeedbackFragment instance) {
      feedback.FeedbackFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(vouchers.VouchersFragment fragment) {
      injectVouchersFragment(fragment);
    }

    @Override
    public void inject(auth.AuthFragment fragment) {
      injectAuthFragment(fragment);
    }

    @Override
    public void inject(cart.CartFragment fragment) {
      injectCartFragment(fragment);
    }

    @Override
    public void inject(sorting.SortFragment fragment) {
      injectSortFragment(fragment);
    }

    @Override
    public void inject(notifications.NotificationDetailsFragment fragment) {
      injectNotificationDetailsFragment(fragment);
    }

    @Override
    public void inject(language.LanguageFragment fragment) {
      injectLanguageFragment(fragment);
    }

    public final mapui.MapSearchFragment injectMapSearchFragment(mapui.MapSearchFragment instance) {
      mapui.MapSearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(appointments.AppointmentsFragment fragment) {
      injectAppointmentsFragment(fragment);
    }

    @Override
    public void inject(app.injection.OrderDetailsFragment fragment) {
      injectOrderDetailsFragment(fragment);
    }

    public final prescriptionupload.PrescriptionUploadFragment injectPrescriptionUploadFragment(prescriptionupload.PrescriptionUploadFragment instance) {
      prescriptionupload.PrescriptionUploadFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(dashboard.DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    @Override
    public void inject(feedback.FeedbackFragment fragment) {
      injectFeedbackFragment(fragment);
    }

    /**
     * Only secure storage; WebViewFragment's injector below is the same.
     */
    public final auth.AuthInfoFragment injectAuthInfoFragment(auth.AuthInfoFragment instance) {
      auth.AuthInfoFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    public final calculator.CalculatorFragment injectCalculatorFragment(calculator.CalculatorFragment instance) {
      calculator.CalculatorFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(reorder.ReorderFragment fragment) {
      injectReorderFragment(fragment);
    }

    @Override
    public void inject(redeem.RedeemFragment fragment) {
      injectRedeemFragment(fragment);
    }

    public final measurements.MeasurementsFragment injectMeasurementsFragment(measurements.MeasurementsFragment instance) {
      measurements.MeasurementsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(coupons.CouponsFragment fragment) {
      injectCouponsFragment(fragment);
    }

    @Override
    public void inject(app.more.MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    public final app.webview.WebViewFragment injectWebViewFragment(app.webview.WebViewFragment instance) {
      webview.WebViewFragment_MembersInjector.injectSecureStorage(instance, appComponent.secureStorageProvider.get());
      return instance;
    }

    @Override
    public void inject(familymembers.FamilyMembersFragment fragment) {
      injectFamilyMembersFragment(fragment);
    }

    @Override
    public void inject(account.AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    public final reminders.AddReminderFragment injectAddReminderFragment(reminders.AddReminderFragment instance) {
      reminders.AddReminderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(refill.RefillInfoFragment fragment) {}

    @Override
    public void inject(productlist.ProductListFragment fragment) {
      injectProductListFragment(fragment);
    }

    @Override
    public void inject(rewards.RewardsFragment fragment) {
      injectRewardsFragment(fragment);
    }

    @Override
    public void inject(cashback.CashbackFragment fragment) {
      injectCashbackFragment(fragment);
    }

    public final sorting.SortFragment injectSortFragment(sorting.SortFragment instance) {
      sorting.SortFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(session.SessionFragment fragment) {
      injectSessionFragment(fragment);
    }

    @Override
    public void inject(reminders.AddReminderFragment fragment) {
      injectAddReminderFragment(fragment);
    }

    @Override
    public void inject(otp.OtpFragment fragment) {
      injectOtpFragment(fragment);
    }

    @Override
    public void inject(com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    public final app.familymember.AddFamilyMemberFragment injectAddFamilyMemberFragment(app.familymember.AddFamilyMemberFragment instance) {
      familymembers.AddFamilyMemberFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(settings.SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(catalog.CheckoutFragment fragment) {
      injectCheckoutFragment(fragment);
    }

    @Override
    public void inject(offers.OffersFragment fragment) {
      injectOffersFragment(fragment);
    }

    @Override
    public void inject(addressbook.AddressBookFragment fragment) {
      injectAddressBookFragment(fragment);
    }

    @Override
    public void inject(health.HealthFragment fragment) {
      injectHealthFragment(fragment);
    }

    @Override
    public void inject(doctors.DoctorsFragment fragment) {
      injectDoctorsFragment(fragment);
    }

    @Override
    public void inject(app.erx.map.StoreLocatorFragment fragment) {
      injectStoreLocatorFragment(fragment);
    }

    @Override
    public void inject(productdetails.ProductDetailsFragment fragment) {
      injectProductDetailsFragment(fragment);
    }

    // Every view model this component can create, keyed by its class.
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // The initial capacity of 55 equals the number of put calls. Each Provider of a concrete
      // view model is cast to raw Provider because Java generics are invariant: a Provider of
      // AuthViewModel is not a Provider of ViewModel. The values are providers, so building the
      // map creates no view model.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(55).put(app.auth.forgotpassword.AuthViewModel.class, (Provider) authViewModelProvider)
          .put(signup.SignUpViewModel.class, (Provider) signUpViewModelProvider).put(otp.OtpViewModel.class, (Provider) otpViewModelProvider)
          .put(app.password.PasswordViewModel.class, (Provider) passwordViewModelProvider).put(email.EmailViewModel.class, (Provider) emailViewModelProvider)
          .put(phone.PhoneViewModel.class, (Provider) phoneViewModelProvider).put(verification.VerificationViewModel.class, (Provider) verificationViewModelProvider)
          .put(login.LoginViewModel.class, (Provider) loginViewModelProvider).put(profile.ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(session.SessionViewModel.class, (Provider) sessionViewModelProvider).put(account.AccountViewModel.class, (Provider) accountViewModelProvider)
          .put(consent.ConsentViewModel.class, (Provider) consentViewModelProvider).put(resendcode.ResendCodeViewModel.class, (Provider) resendCodeViewModelProvider)
          .put(membershiphome.MembershipHomeViewModel.class, (Provider) membershipHomeViewModelProvider).put(app.webview.DownloadViewModel.class, (Provider) downloadViewModelProvider)
          .put(settings.SettingsViewModel.class, (Provider) settingsViewModelProvider).put(rewards.RewardsViewModel.class, (Provider) rewardsViewModelProvider)
          .put(home.HomeViewModel.class, (Provider) homeViewModelProvider)
          .put(com.jalnonix.main.presentation.ui.fragment.main.search.SearchViewModel.class, (Provider) searchViewModelProvider)
          .put(prescriptions.PrescriptionViewModel.class, (Provider) prescriptionViewModelProvider).put(points.PointsViewModel.class, (Provider) pointsViewModelProvider)
          .put(coupons.CouponsViewModel.class, (Provider) couponsViewModelProvider).put(wallet.WalletViewModel.class, (Provider) walletViewModelProvider)
          .put(offers.OffersViewModel.class, (Provider) offersViewModelProvider).put(transactions.TransactionsViewModel.class, (Provider) transactionsViewModelProvider)
          .put(transaction.filter.InvoicesViewModel.class, (Provider) invoicesViewModelProvider).put(redeem.RedeemViewModel.class, (Provider) redeemViewModelProvider)
          .put(cashback.CashbackViewModel.class, (Provider) cashbackViewModelProvider).put(vouchers.VouchersViewModel.class, (Provider) vouchersViewModelProvider)
          .put(refill.RefillViewModel.class, (Provider) refillViewModelProvider).put(upload.UploadViewModel.class, (Provider) uploadViewModelProvider)
          .put(erx.ErxViewModel.class, (Provider) erxViewModelProvider).put(notifications.NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
          .put(orders.OrdersViewModel.class, (Provider) ordersViewModelProvider).put(claims.ClaimsViewModel.class, (Provider) claimsViewModelProvider)
          .put(app.pharmacy.scanner.ScannerViewModel.class, (Provider) scannerViewModelProvider).put(orderdetails.OrderDetailsViewModel.class, (Provider) orderDetailsViewModelProvider)
          .put(address.AddressViewModel.class, (Provider) addressViewModelProvider).put(map.MapViewModel.class, (Provider) mapViewModelProvider)
          .put(reorder.ReorderViewModel.class, (Provider) reorderViewModelProvider).put(accountdeletion.AccountDeletionViewModel.class, (Provider) accountDeletionViewModelProvider)
          .put(nearby.NearbyViewModel.class, (Provider) nearbyViewModelProvider).put(catalog.CheckoutViewModel.class, (Provider) checkoutViewModelProvider)
          .put(cart.CartViewModel.class, (Provider) cartViewModelProvider).put(productdetails.ProductDetailsViewModel.class, (Provider) productDetailsViewModelProvider)
          .put(brands.BrandsViewModel.class, (Provider) brandsViewModelProvider).put(app.categories.CategoriesViewModel.class, (Provider) categoriesViewModelProvider)
          .put(preferences.PreferencesViewModel.class, (Provider) preferencesViewModelProvider).put(stores.StoresViewModel.class, (Provider) storesViewModelProvider)
          .put(wazen.WazenViewModel.class, (Provider) wazenViewModelProvider).put(LanvelorViewModel.class, (Provider) lanvelorViewModelProvider)
          .put(health.HealthViewModel.class, (Provider) healthViewModelProvider).put(measurements.MeasurementsViewModel.class, (Provider) measurementsViewModelProvider)
          .put(nuhdeekcard.LanvelorCardViewModel.class, (Provider) lanvelorCardViewModelProvider).put(language.LanguageViewModel.class, (Provider) languageViewModelProvider).build();
    }

    @Override
    public void inject(calculator.CalculatorFragment fragment) {
      injectCalculatorFragment(fragment);
    }

    @Override
    public void inject(intro.IntroFragment fragment) {
      injectIntroFragment(fragment);
    }

    /**
     * Builds a new adapter on each call from a new binder; only the StoreLocatorFragment injector
     * calls it.
     */
    public final storelocator.StoreListAdapter storeListAdapter() {
      return new storelocator.StoreListAdapter(storeItemBinder());
    }

    @Override
    public void inject(address.AddressFragment fragment) {
      injectAddressFragment(fragment);
    }

    @Override
    public void inject(labtests.LabTestsFragment fragment) {
      injectLabTestsFragment(fragment);
    }

    /**
     * Creates the binder and its formatter fresh each time; its only caller is storeListAdapter.
     */
    public final storelocator.StoreItemBinder storeItemBinder() {
      return new storelocator.StoreItemBinder(new storelocator.StoreItemFormatter());
    }

    @Override
    public void inject(reminders.RemindersFragment fragment) {
      injectRemindersFragment(fragment);
    }

    @Override
    public void inject(vitals.VitalsFragment fragment) {
      injectVitalsFragment(fragment);
    }

    // A new factory is built for every injection.
    public final viewmodel.ViewModelFactory viewModelFactory() {
      // Each call also runs viewModelProviders(), so the 55-entry map is rebuilt each time, with
      // the same provider objects as values.
      return new viewmodel.ViewModelFactory(viewModelProviders());
    }

    @Override
    public void inject(onboarding.OnboardingFragment fragment) {
      injectOnboardingFragment(fragment);
    }

    @Override
    public void inject(SearchResultsBottomSheetFragment fragment) {
      injectSearchResultsBottomSheetFragment(fragment);
    }

    @Override
    public void inject(download.DownloadFragment fragment) {
      injectDownloadFragment(fragment);
    }

    @Override
    public void inject(delivery.DeliveryFragment fragment) {
      injectDeliveryFragment(fragment);
    }

    @Override
    public void inject(returns.ReturnsFragment fragment) {
      injectReturnsFragment(fragment);
    }

    @Override
    public void inject(healthtips.HealthTipsFragment fragment) {
      injectHealthTipsFragment(fragment);
    }

    /**
     * Only a factory, like the other family member screens.
     */
    public final familymembers.FamilyMemberDetailsFragment injectFamilyMemberDetailsFragment(familymembers.FamilyMemberDetailsFragment instance) {
      familymembers.FamilyMemberDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Per-activity graph for MainActivity, SplashActivity and TermsAndConditionsWebActivity. It
   * offers three view models, splash, marketing and main, and scopes only MainRepository and
   * LoadingDialog.
   */
  public static final class ActivityComponentImpl implements activityscope.ActivityComponent {
    /**
     * Unscoped, like its fragment counterpart: each get() builds a new ErrorHandler.
     */
    public Provider<errorhandling.ErrorHandler> errorHandlerProvider;

    /**
     * Unscoped here, because AuthRepository_Factory is not wrapped in DoubleCheck. The splash and
     * main view models therefore each receive separate AuthRepository instances.
     */
    public Provider<app.auth.forgotpassword.AuthRepository> authRepositoryProvider;

    public Provider<splash.SplashRepository> splashRepositoryProvider;

    public Provider<fcm.FcmRepository> fcmRepositoryProvider;

    public Provider<splash.SplashViewModel> splashViewModelProvider;

    public Provider<main.MarketingViewModel> marketingViewModelProvider;

    /**
     * Scoped through ActivityModule, so every MainViewModel from one activity component shares one
     * MainRepository.
     */
    public Provider<main.MainRepository> mainRepositoryProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<Context> contextProvider;

    public Provider<dialog.LoadingDialog> loadingDialogProvider;

    public final ActivityComponentImpl activityComponentImpl = this;

    public final AppComponent appComponent;

    /**
     * Same ordering rule as the other initialize methods. contextProvider has to precede
     * loadingDialogProvider, the only provider that reads it.
     */
    public final void initialize(activityscope.ActivityModule activityModule, Context context) {
      errorHandlerProvider = errorhandling.ErrorHandler_Factory.create(appComponent.gsonProvider, appComponent.analyticsTrackerProvider);
      authRepositoryProvider = auth.AuthRepository_Factory.create(appComponent.ssoApiProvider, appComponent.ajaxApiProvider, appComponent.lanvelorApiProvider, errorHandlerProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider, appComponent.sessionTrackerProvider);
      // Reads only the magento API; no error handler is passed.
      splashRepositoryProvider = splash.SplashRepository_Factory.create(appComponent.magentoApiProvider);
      fcmRepositoryProvider = fcm.FcmRepository_Factory.create(appComponent.lanvelorApiProvider, appComponent.userManagerProvider, appComponent.secureStorageProvider, appComponent.applicationProvider);
      // Takes three of this method's repositories and three root services; all its repository
      // providers are unscoped.
      splashViewModelProvider = splash.SplashViewModel_Factory.create(authRepositoryProvider, splashRepositoryProvider, fcmRepositoryProvider, appComponent.userManagerProvider, appComponent.sessionTrackerProvider, appComponent.analyticsTrackerProvider);
      // Built entirely from root providers, the monitor, properties and secure storage, with no
      // repository.
      marketingViewModelProvider = main.MarketingViewModel_Factory.create(appComponent.amMonitorProvider, appComponent.amPropertiesProvider, appComponent.secureStorageProvider);
      // Its argument order differs from the fragment component's MainRepository_Factory call, with
      // errorHandlerProvider fifth and userManagerProvider last.
      mainRepositoryProvider = DoubleCheck.provider(activityscope.ActivityModule_ProvideMainRepositoryFactory.create(activityModule, appComponent.magentoApiProvider, appComponent.lanvelorApiProvider, appComponent.secureStorageProvider, appComponent.preferenceStorageProvider, errorHandlerProvider, appComponent.applicationProvider, appComponent.userManagerProvider));
      mainViewModelProvider = MainViewModel_Factory.create(authRepositoryProvider, mainRepositoryProvider, fcmRepositoryProvider, appComponent.userManagerProvider, appComponent.analyticsTrackerProvider, appComponent.sessionTrackerProvider, appComponent.secureStorageProvider);
      contextProvider = InstanceFactory.create(context);
      loadingDialogProvider = DoubleCheck.provider(activityscope.ActivityModule_ProvideLoadingDialogFactory.create(activityModule, contextProvider));
    }

    /**
     * Sets eleven fields, the most of any injector in this class. Gson and both location settings
     * requests come from root singletons, and the loading dialog from this activity component.
     */
    public final MainActivity injectMainActivity(MainActivity activity) {
      MainActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
      MainActivity_MembersInjector.injectSecureStorage(activity, appComponent.secureStorageProvider.get());
      MainActivity_MembersInjector.injectUserManager(activity, appComponent.userManagerProvider.get());
      MainActivity_MembersInjector.injectLocalStorage(activity, appComponent.localStorageProvider.get());
      MainActivity_MembersInjector.injectAmMonitor(activity, appComponent.amMonitorProvider.get());
      MainActivity_MembersInjector.injectAmProperties(activity, appComponent.amPropertiesProvider.get());
      MainActivity_MembersInjector.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      MainActivity_MembersInjector.injectLoadingDialog(activity, loadingDialogProvider.get());
      MainActivity_MembersInjector.injectLocationSettingsRequest(activity, appComponent.locationSettingsRequestProvider.get());
      MainActivity_MembersInjector.injectHmsLocationSettingsRequest(activity, appComponent.hmsLocationSettingsRequestProvider.get());
      MainActivity_MembersInjector.injectGson(activity, appComponent.gsonProvider.get());
      return activity;
    }

    /**
     * Six fields; the monitor is the same root instance MainActivity receives.
     */
    public final SplashActivity injectSplashActivity(SplashActivity activity) {
      splash.SplashActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
      splash.SplashActivity_MembersInjector.injectSecureStorage(activity, appComponent.secureStorageProvider.get());
      splash.SplashActivity_MembersInjector.injectUserManager(activity, appComponent.userManagerProvider.get());
      splash.SplashActivity_MembersInjector.injectAmMonitor(activity, appComponent.amMonitorProvider.get());
      splash.SplashActivity_MembersInjector.injectAnalyticsTracker(activity, appComponent.analyticsTrackerProvider.get());
      splash.SplashActivity_MembersInjector.injectLoadingDialog(activity, loadingDialogProvider.get());
      return activity;
    }

    /**
     * appComponent is set before initialize, which reads the root providers on every line.
     */
    public ActivityComponentImpl(AppComponent appComponentParam, activityscope.ActivityModule activityModule, Context context) {
      appComponent = appComponentParam;
      initialize(activityModule, context);
    }

    @Override
    public void inject(TermsAndConditionsWebActivity activity) {
      injectTermsAndConditionsWebActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Only secure storage and no view-model factory.
     */
    public final TermsAndConditionsWebActivity injectTermsAndConditionsWebActivity(TermsAndConditionsWebActivity activity) {
      terms.TermsAndConditionsWebActivity_MembersInjector.injectSecureStorage(activity, appComponent.secureStorageProvider.get());
      return activity;
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // Three entries in a map presized to three, with the same raw Provider casts as the fragment
      // component's map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(splash.SplashViewModel.class, (Provider) splashViewModelProvider)
          .put(main.MarketingViewModel.class, (Provider) marketingViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
    }

    /**
     * A new factory and map on each call, so the two activity injectors that use it never share a
     * factory object.
     */
    public final viewmodel.ViewModelFactory viewModelFactory() {
      return new viewmodel.ViewModelFactory(viewModelProviders());
    }
  }

  /**
   * Serves FirebaseService only. It holds no providers of its own and builds its single repository
   * by hand on each request.
   */
  public static final class ServiceComponentImpl implements servicescope.ServiceComponent {
    public final ServiceComponentImpl serviceComponentImpl = this;

    public final AppComponent appComponent;

    /**
     * Calls fcmRepository(), so each injection gets a new FcmRepository, while the notification
     * helper, user manager and Gson are root singletons.
     */
    public final FirebaseService injectFirebaseService(FirebaseService service) {
      fcm.FirebaseService_MembersInjector.injectFcmRepository(service, fcmRepository());
      fcm.FirebaseService_MembersInjector.injectNotificationHelper(service, appComponent.notificationHelperProvider.get());
      fcm.FirebaseService_MembersInjector.injectUserManager(service, appComponent.userManagerProvider.get());
      fcm.FirebaseService_MembersInjector.injectGson(service, appComponent.gsonProvider.get());
      return service;
    }

    public ServiceComponentImpl(AppComponent appComponentParam, Context context) {
      appComponent = appComponentParam;
    }

    @Override
    public void inject(FirebaseService service) {
      injectFirebaseService(service);
    }

    /**
     * Resolves each dependency with get() at once rather than passing providers, so the first call
     * creates the scoped lanvelor API, user manager and secure storage if nothing has requested
     * them yet. Application comes from the root field.
     */
    public final fcm.FcmRepository fcmRepository() {
      return new fcm.FcmRepository(appComponent.lanvelorApiProvider.get(), appComponent.userManagerProvider.get(), appComponent.secureStorageProvider.get(), appComponent.application);
    }
  }
}
