/*
 * Declares Retrofit endpoints for a shop search and an add-to-cart call, each under a language
 * path segment; both return a Single of the raw Response, so callers check the status code
 * themselves.
 */
package com.jalnonix.main.data.remote.api

import com.jalnonix.main.data.model.ScannerStore

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.Response

interface ScannerApi {

    /**
     * Each entry of sqlQuery becomes its own query parameter on the search URL.
     */
    @GET("{language}/rest/V1/jalnonixShopfinderShop/search")
    fun storeScannerCheck(@Path("language")language: String, @QueryMap sqlQuery: Map<String, String>): Single<Response<ScannerStore>>
    
    /**
     * Headers from headersMap go on this call only; the reply is parsed as a list of strings.
     */
    @POST("{language}/rest/V1/jalnonixAddToCartRepository")
    fun addItemsToCart(@Path("language")language: String,@HeaderMap headersMap: Map<String, String>, @Body jsonBody: JsonObject): Single<Response<List<String>>>
}
