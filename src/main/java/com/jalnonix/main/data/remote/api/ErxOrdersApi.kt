/*
 * Declares the two e-prescription order calls. Both wrap the reply in a Response, so the caller
 * checks the HTTP status before reading the body.
 */
package com.jalnonix.main.data.remote.api

import app.benefits.ErxOrderDetailsResponse
import com.jalnonix.main.data.remote.response.CreateOrderResponse
import com.jalnonix.main.data.remote.response.body.Order
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints of the e-prescription orders: placing one and reading its details.
 */
interface ErxOrdersApi {

    /**
     * language fills the first path segment, which the details call lacks. The Order body is
     * serialized by Retrofit's converter.
     */
    @POST("{language}/eprescription/orders")
    fun createEprescriptionOrder(
        @HeaderMap headers: Map<String, String>,
        @Path("language") language: String,
        @Body body: Order
    ): Single<Response<CreateOrderResponse>>

    /**
     * The order id is URL-encoded into the path, and the reply is not wrapped in ApiResponse.
     */
    @GET("eprescription/orders/{id}")
    fun loadErxOrderDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Single<Response<ErxOrderDetailsResponse>>
}
