/*
 * Factory methods for app-wide analytics, search insights and location objects, which the
 * component calls through its factory classes and keeps once per component. Analytics goes to a
 * MultiEngineTracker keyed by engine type, which is given the Firebase tracker and the Algolia
 * logger. The Algolia insights client gets its keys from ApiModule. The location methods build
 * Google and Huawei requests with the same priority and intervals, and each settings request wraps
 * one such location request.
 */
package app.di

import analytics.AlgoliaAnalyticsLogger
import analytics.AnalyticsEngineType
import analytics.AnalyticsTracker
import analytics.FirebaseAnalyticsTracker
import analytics.MultiEngineTracker
import android.app.Application
import com.algolia.search.client.ClientInsights
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import location.LocationProvider

/**
 * App-wide services: analytics, search insights and location requests. Holds no state, so every
 * call builds a new instance.
 */
class AppModule {

    fun provideFirebaseAnalytics(application: Application): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(application)
    }

    /**
     * Google gets every event; Algolia only the search events that MultiEngineTracker routes to it.
     */
    fun provideAnalyticsTracker(algoliaLogger: AlgoliaAnalyticsLogger,
                                firebaseTracker: FirebaseAnalyticsTracker): AnalyticsTracker {
        // Each engine type maps to exactly one tracker, so adding an engine means adding a map
        // entry here and a parameter for its tracker.
        return MultiEngineTracker(
            mapOf(AnalyticsEngineType.GOOGLE to firebaseTracker, AnalyticsEngineType.ALGOLIA to algoliaLogger)
        )
    }

    fun provideSearchClient(): ClientInsights {
        // A new ApiModule is made only to read the Algolia keys, so the insights client uses the
        // same credentials source as the component's AlgoliaCredentials binding.
        val keys = ApiModule().provideAlgoliaKeys()
        return ClientInsights(ApplicationID(keys.appId), APIKey(keys.apiKey))
    }

    fun provideSearchRepository(scope: CoroutineScope, client: ClientInsights): AlgoliaAnalyticsLogger {
        return AlgoliaAnalyticsLogger(scope, client)
    }

    fun provideLocalStore(application: Application): LocationProvider {
        return LocationProvider(application)
    }

    fun createGmsLocationRequest(): com.google.android.gms.location.LocationRequest {
        // Example: with these constants, updates are requested every 10000 ms but accepted as
        // often as every 5000 ms, at high-accuracy priority.
        return com.google.android.gms.location.LocationRequest.create()
            .setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(LOCATION_INTERVAL)
            .setFastestInterval(LOCATION_FASTEST_INTERVAL)
    }

    fun createGmsLocationSettingsRequest(
        request: com.google.android.gms.location.LocationRequest
    ): com.google.android.gms.location.LocationSettingsRequest {
        // The settings request holds just the one location request passed in, with
        // setAlwaysShow(true).
        return com.google.android.gms.location.LocationSettingsRequest.Builder()
            .addLocationRequest(request).setAlwaysShow(true).build()
    }

    fun createLocationRequest(): com.huawei.hms.location.LocationRequest {
        // This mirrors createGmsLocationRequest with the Huawei classes, so both services are
        // asked for the same accuracy and timing.
        return com.huawei.hms.location.LocationRequest.create()
            .setPriority(com.huawei.hms.location.LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(LOCATION_INTERVAL)
            .setFastestInterval(LOCATION_FASTEST_INTERVAL)
    }

    fun createLocationSettingsRequest(
        request: com.huawei.hms.location.LocationRequest
    ): com.huawei.hms.location.LocationSettingsRequest {
        return com.huawei.hms.location.LocationSettingsRequest.Builder()
            .addLocationRequest(request).setAlwaysShow(true).build()
    }

    companion object {
        /**
         * Intervals are in milliseconds and shared by the Google and Huawei requests, so changing
         * them affects both services.
         */
        private const val LOCATION_INTERVAL = 10_000L
        private const val LOCATION_FASTEST_INTERVAL = 5_000L
    }
}
