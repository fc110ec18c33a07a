/*
 * Declares the maps lookups and, nested as UploadImageApi, the document upload and delete calls.
 * The nested interface's paths belong to the e-prescription service, so it must be created on a
 * Retrofit instance with that base URL. loadAddressBookLocation and getGeocoding share
 * geocode/json and differ only in what their params hold.
 */
package com.jalnonix.main.data.remote.api

import app.benefits.ApiResponse
import app.benefits.DeleteResponse
import app.benefits.GoogleGeocode
import app.benefits.GooglePlacesResponse
import app.benefits.PlaceDetails
import app.benefits.UploadImageResponseV2
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the maps service (place search, place details and geocoding), relative
 * to the maps base URL. Each params map carries the key, language and session token.
 */
interface PlacesApi {

    /**
     * Returns autocomplete predictions for the input carried in params.
     */
    @GET("place/autocomplete/json")
    fun loadPlaces(@QueryMap params: Map<String, String>): Single<Response<GooglePlacesResponse>>

    /**
     * Returns the details of the place that params names.
     */
    @GET("place/details/json")
    fun loadPlaceInfo(@QueryMap params: Map<String, String>): Single<Response<PlaceDetails>>

    /**
     * Geocoding of a written address.
     */
    @GET("geocode/json")
    fun loadAddressBookLocation(@QueryMap params: Map<String, String>): Single<Response<GoogleGeocode>>

    /**
     * Reverse geocoding of a latlng point.
     */
    @GET("geocode/json")
    fun getGeocoding(@QueryMap params: Map<String, String>): Single<Response<GoogleGeocode>>

    /**
     * Uploads of prescription and insurance documents, on the e-prescription service.
     */
    interface UploadImageApi {

        // Sends the file as one multipart part. A MultipartBody.Part must carry its own name and
        // filename, since Retrofit rejects a name on its @Part. type is a separate text part.
        @Multipart
        @POST("eprescription/documents")
        fun uploadErxImage(
            @HeaderMap headers: Map<String, String>,
            @Part file: MultipartBody.Part,
            @Part("type") type: RequestBody
        ): Single<Response<ApiResponse<UploadImageResponseV2>>>

        // id is a Long written into the path, and the reply is wrapped in ApiResponse.
        @DELETE("eprescription/documents/{id}")
        fun deleteDocument(
            @HeaderMap headers: Map<String, String>,
            @Path("id") id: Long
        ): Single<Response<ApiResponse<DeleteResponse>>>
    }
}
