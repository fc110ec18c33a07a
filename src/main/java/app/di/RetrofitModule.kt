/*
 * Builds one Retrofit per backend, all sharing the given OkHttpClient and Gson and differing in
 * base URL and call adapters. Several base URLs depend on PrefsStore.isUaeUser(), and the country
 * one also on the app language. These are read only when a method runs, so a returned Retrofit
 * keeps that choice. Every builder adds NullableBodyConverterFactory before the Gson converter,
 * and Retrofit asks converter factories in the order they were added, so the nullable one gets the
 * first chance at each body.
 */
package app.di

import android.app.Application
import app.common.LocaleHelper
import app.network.converter.NullableBodyConverterFactory
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URI

class RetrofitModule {

    fun provideMagentoRetrofit(
        client: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // A string base URL must end with a slash or Retrofit rejects it. Relative endpoint paths
        // then resolve beneath it.
        return Retrofit.Builder()
            .baseUrl("https://www.pharmacy.example/")
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }

    fun provideEprescriptionRetrofit(
        client: OkHttpClient,
        gson: Gson,
        userManager: PrefsStore
    ): Retrofit {
        // The region is fixed when this runs. A UAE user gets the extra uae segment before
        // backend/api/v2/, and anyone else gets the plain path.
        val eprescriptionUrl = if (userManager.isUaeUser()) "https://eprescription.pharmacy.example/uae/backend/api/v2/"
        else "https://eprescription.pharmacy.example/backend/api/v2/"
        return Retrofit.Builder()
            .baseUrl(eprescriptionUrl)
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }

    fun provideErxOrdersRetrofit(
        client: OkHttpClient,
        gson: Gson,
        userManager: PrefsStore
    ): Retrofit {
        // Same region choice as the e-prescription builder, made again on each call.
        val eprescriptionUrl = if (userManager.isUaeUser()) "https://eprescription.pharmacy.example/uae/backend/api/v2/"
        else "https://eprescription.pharmacy.example/backend/api/v2/"
        return Retrofit.Builder()
            .baseUrl(eprescriptionUrl)
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }

    fun provideErxRetrofit(
        client: OkHttpClient,
        gson: Gson,
        userManager: PrefsStore
    ): Retrofit {
        val eprescriptionUrl = if (userManager.isUaeUser()) "https://eprescription.pharmacy.example/uae/backend/api/v2/"
        else "https://eprescription.pharmacy.example/backend/api/v2/"
        return Retrofit.Builder()
            .baseUrl(eprescriptionUrl)
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }

    fun provideMapsRetrofit(
        client: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/")
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }

    fun provideCountryRetrofit(
        context: Application,
        userManager: PrefsStore,
        client: OkHttpClient,
        gson: Gson
    ): Retrofit {

        // The language is read each time this runs and is baked into the base URL, so a later
        // language change needs a new Retrofit to take effect.
        val languageCode = LocaleHelper.getLanguage(context)

        val url = HttpUrl.Builder()
            .scheme("https")
            .host(URI("https://www.pharmacy.example/").host)
            .addPathSegment(if (userManager.isUaeUser()) "uae_$languageCode" else languageCode)
            .addEncodedPathSegment("")
            .build()

        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }

    fun provideLanvelorRetrofit(
        userManager: PrefsStore,
        client: OkHttpClient,
        gson: Gson
    ): Retrofit {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(URI("https://postman.pharmacy.example/postman/public/api/v1/").host).apply {
                // UAE users get an extra leading "uae" path segment
                if (userManager.isUaeUser()) addPathSegment("uae")
            }
            .addPathSegment("postman")
            .addPathSegment("public")
            .addPathSegment("api")
            .addPathSegment("v1")
            .addEncodedPathSegment("")
            .build()

        // Both RxJava 2 and RxJava 3 adapters are registered, so service methods may return either
        // library's types. Retrofit uses the first factory that accepts a return type, which here
        // means RxJava 2 is tried first.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }

    fun provideSsoRetrofit(
        client: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://accounts.pharmacy.example/rest/oauth/")
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client).build()
    }


    fun provideUserPointsRetrofit(
        userManager: PrefsStore, client: OkHttpClient, gson: Gson
    ): Retrofit {
        val url = HttpUrl.Builder().scheme("https")
            .host(URI("https://postman.pharmacy.example/postman/public/siebel/v2/").host).apply {
                // UAE users get an extra leading "uae" path segment
                if (userManager.isUaeUser()) addPathSegment("uae")
            }.addPathSegment("postman").addPathSegment("public")
            .addPathSegment("siebel").addPathSegment("v2").addEncodedPathSegment("").build()

        // Only the RxJava 2 adapter is added here, so services on this Retrofit cannot return
        // RxJava 3 types.
        return Retrofit.Builder().baseUrl(url)
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build()
    }

    fun provideLanvelorApiRetrofit(
        userManager: PrefsStore, client: OkHttpClient, gson: Gson
    ): Retrofit {
        // This builds the same base URL as provideLanvelorRetrofit.
        val url = HttpUrl.Builder().scheme("https")
            .host(URI("https://postman.pharmacy.example/postman/public/api/v1/").host).apply {
                // UAE users get an extra leading "uae" path segment
                if (userManager.isUaeUser()) addPathSegment("uae")
            }.addPathSegment("postman").addPathSegment("public")
            .addPathSegment("api").addPathSegment("v1").addEncodedPathSegment("").build()

        // Same adapter order as the other Lanvelor builder: RxJava 2 before RxJava 3.
        return Retrofit.Builder().baseUrl(url)
            .addConverterFactory(NullableBodyConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build()
    }

    /**
     * Lenient mode accepts JSON that strict parsing rejects, such as unquoted names or
     * single-quoted strings. Passing this instance to the builders above gives every one of them
     * that behaviour.
     */
    fun provideGson(): Gson = GsonBuilder().setLenient().create()
}
