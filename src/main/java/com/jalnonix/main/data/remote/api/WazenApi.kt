/*
 * Declares two calls to a fixed external measurements address, one posting a new measurement and
 * one fetching history. Both default the @Url to the same address, so the HTTP verb alone tells
 * them apart.
 */
package com.jalnonix.main.data.remote.api

import app.benefits.AddMeasurementResponse
import app.benefits.WazenMeasurement
import app.request2.AddMeasurementBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.Single
import retrofit2.Response

interface WazenApi {
    /**
     * Passing another url overrides the default address for this call only.
     */
    @POST
    fun addMeasurements(
        @Url url: String = "https://gateway.partner.example/wazen/measurements",
        @HeaderMap headers: Map<String, String>,
        @Body body: AddMeasurementBody
    ): Single<Response<AddMeasurementResponse>>

    @GET
    fun getMeasurementsHistory(
        @Url url: String = "https://gateway.partner.example/wazen/measurements",
        @HeaderMap headers: Map<String, String>
    ): Single<Response<WazenMeasurement>>

}
