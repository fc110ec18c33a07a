/*
 * Opens a store session with a single POST whose path begins with the store code. The reply comes
 * wrapped in a Response, so the caller reads the HTTP status and error body itself.
 */
package com.jalnonix.main.data.remote.api

import app.benefits.MagentoResponse
import app.request2.MagentoLoginBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The web store's ajax endpoint that opens a store session for a user signed in with SSO.
 */
interface AjaxApi {

    /**
     * storeCode is URL-encoded into the first path segment, ahead of the fixed jalnonix/ajax/login
     * path.
     */
    @POST("{storeCode}/jalnonix/ajax/login")
    fun getUserSessionFromMagento(
        @HeaderMap headers: Map<String, String>,
        @Path("storeCode") storeCode: String,
        @Body body: MagentoLoginBody
    ): Single<Response<MagentoResponse>>
}
