/*
 * Declares the points calls for Retrofit: the balance and three receipt lookups. These are a page
 * of invoices for a receipt, a search within that receipt, and one invoice's details. Every reply
 * is wrapped in a Response for the caller to check.
 */
package com.jalnonix.main.data.remote.api

import app.benefits.InvoiceDetailsResponse
import app.benefits.InvoiceSearchResponse
import app.benefits.InvoicesResponse
import app.benefits.PointsResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the points service: the balance and the receipts that earned or spent
 * points.
 */
interface PointsApi {

    /**
     * The headers decide whether a cached balance may answer (see AuthHeaders.cachedHeaders).
     */
    @GET("points/balance")
    fun getUserPoints(@HeaderMap headers: Map<String, String>): Single<Response<PointsResponse>>

    /**
     * receipt is URL-encoded into the path, and params hold the rest of the query.
     */
    @GET("points/invoices/{receipt}")
    fun getUserTransactionInvoices(
        @HeaderMap headers: Map<String, String>,
        @Path("receipt") receipt: String,
        @QueryMap params: Map<String, String>
    ): Single<Response<InvoicesResponse>>

    /**
     * Uses the same receipt path plus /search, with the search terms in params.
     */
    @GET("points/invoices/{receipt}/search")
    fun getUserTransactionInvoicesSearch(
        @HeaderMap headers: Map<String, String>,
        @Path("receipt") receipt: String,
        @QueryMap params: Map<String, String>
    ): Single<Response<InvoiceSearchResponse>>

    /**
     * Unlike the other two, this call puts no receipt in the path; params alone pick the invoice.
     */
    @GET("points/invoice")
    fun loadInvoiceDetails(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<InvoiceDetailsResponse>>
}
