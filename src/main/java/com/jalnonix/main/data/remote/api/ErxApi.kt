/*
 * Declares the e-prescription calls for Retrofit to implement. Each call returns a Single wrapping
 * a Response, so an HTTP error status arrives as a successful emission, and only network or
 * conversion failures error the Single. Most calls send a caller-built header map. The two store
 * lookups send a single Authorization string exactly as given.
 */
package com.jalnonix.main.data.remote.api

import app.benefits.ApiResponse
import app.benefits.DatesResponse
import app.benefits.GetTotalOrderResponse
import app.benefits.NationalNumbersResponse
import app.benefits.Providers
import app.benefits.ScannedItemResponse
import app.benefits.SendNationalNumberResponse
import app.benefits.StoresResponse
import com.jalnonix.main.data.remote.response.AdherenceResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the e-prescription service: stores for pick-up and delivery, their time
 * slots, order totals, scanned items, insurance and national id numbers.
 */
interface ErxApi {

    /**
     * Pick-up stores come back as a list inside ApiResponse; every params entry becomes one query
     * parameter, and a null value makes Retrofit throw.
     */
    @GET("eprescription/stores/pickup")
    fun loadPickUpStores(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, String>
    ): Single<Response<ApiResponse<List<StoresResponse>>>>

    /**
     * Returns one nearest store rather than a list, and uses the same single-token header as
     * loadPickUpStores.
     */
    @GET("eprescription/stores/nearest")
    fun loadNearestStoreForHomeDelivery(
        @Header("Authorization") token: String,
        @QueryMap params: Map<String, String>
    ): Single<Response<ApiResponse<StoresResponse>>>

    /**
     * isDeliveryPickUp is sent as is_pickup=true or is_pickup=false, and storeId is URL-encoded
     * into the path.
     */
    @GET("eprescription/stores/{storeId}/timeslots")
    fun loadStoresTimeSlot(
        @HeaderMap headers: Map<String, String>,
        @Path("storeId") storeId: String,
        @Query("lang") lang: String,
        @Query("is_pickup") isDeliveryPickUp: Boolean
    ): Single<Response<ApiResponse<List<DatesResponse>>>>

    /**
     * Each entry of params is one form field; items go as items[sku] entries.
     */
    @FormUrlEncoded
    @POST("eprescription/orders/total")
    fun getEprescriptionOrderTotal(
        @HeaderMap headers: Map<String, String>,
        @FieldMap params: Map<String, String>
    ): Single<Response<GetTotalOrderResponse>>

    /**
     * Reads the adherence data; the whole query comes from params.
     */
    @GET("eprescription/adherence")
    fun loadMainEprescriptionAdherence(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<AdherenceResponse>>

    /**
     * The reply is a bare list of items, not wrapped in ApiResponse like most calls here.
     */
    @GET("eprescription/items/{referenceNumber}")
    fun loadScannedItemInfo(
        @HeaderMap headers: Map<String, String>,
        @Path("referenceNumber") referenceNumber: String
    ): Single<Response<List<ScannedItemResponse>>>

    /**
     * The insurance providers list needs only the headers, with no query.
     */
    @GET("eprescription/insurance/providers")
    fun getErxInsuranceList(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ApiResponse<List<Providers>>>>

    /**
     * A GET and a POST share the national-ids path: this one lists the saved numbers.
     */
    @GET("eprescription/national-ids")
    fun loadNationalNumbers(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ApiResponse<List<NationalNumbersResponse>>>>

    /**
     * Posts one number as the national_id form field to the path that loadNationalNumbers reads.
     */
    @FormUrlEncoded
    @POST("eprescription/national-ids")
    fun sendIqammaNumbers(
        @HeaderMap headers: Map<String, String>,
        @Field("national_id") number: String
    ): Single<Response<ApiResponse<SendNationalNumberResponse>>>
}
