/*
 * Supplies the Algolia credentials and the Retrofit service interfaces. Each API method is handed
 * a Retrofit and returns the proxy from retrofit.create. The base URL, converters and call
 * adapters a service uses therefore depend on which Retrofit the caller passes in, not on this
 * class.
 */
package app.di

import com.jalnonix.main.data.EncryptedKeys
import com.jalnonix.main.data.remote.api.AjaxApi
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.api.MagentoApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PlacesApi
import com.jalnonix.main.data.remote.api.PointsApi
import com.jalnonix.main.data.remote.api.SsoApi
import com.jalnonix.main.data.remote.api.WazenApi
import app.network.AlgoliaCredentials
import retrofit2.Retrofit

class ApiModule {

    /**
     * Both values are read from EncryptedKeys on every call, and nothing is cached. Each call
     * builds a new AlgoliaCredentials.
     */
    fun provideAlgoliaKeys(): AlgoliaCredentials {
        val appId = EncryptedKeys.getAlgoliaAppId()
        val apiKey = EncryptedKeys.getAlgoliaApiKey()
        return AlgoliaCredentials(appId, apiKey)
    }

    fun provideAjaxApi(retrofit: Retrofit): AjaxApi {
        return retrofit.create(AjaxApi::class.java)
    }

    fun provideErxOrdersApi(retrofit: Retrofit): ErxOrdersApi {
        return retrofit.create(ErxOrdersApi::class.java)
    }

    fun provideErxApi(retrofit: Retrofit): ErxApi {
        return retrofit.create(ErxApi::class.java)
    }

    /**
     * UploadImageApi is the nested interface of PlacesApi. It is created as a separate service
     * from providePlacesApi, so it can be given a different Retrofit.
     */
    fun provideUploadImageApi(retrofit: Retrofit): PlacesApi.UploadImageApi {
        return retrofit.create(PlacesApi.UploadImageApi::class.java)
    }

    fun provideMagentoApi(retrofit: Retrofit): MagentoApi {
        return retrofit.create(MagentoApi::class.java)
    }

    fun provideLanvelorApi(retrofit: Retrofit): LanvelorApi {
        return retrofit.create(LanvelorApi::class.java)
    }

    fun providePlacesApi(retrofit: Retrofit): PlacesApi {
        return retrofit.create(PlacesApi::class.java)
    }

    fun providePointsApi(retrofit: Retrofit): PointsApi {
        return retrofit.create(PointsApi::class.java)
    }

    fun provideSsoApi(retrofit: Retrofit): SsoApi {
        return retrofit.create(SsoApi::class.java)
    }

    fun provideWazenApi(retrofit: Retrofit): WazenApi {
        return retrofit.create(WazenApi::class.java)
    }
}
