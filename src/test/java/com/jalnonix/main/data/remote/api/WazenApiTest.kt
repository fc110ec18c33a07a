/*
 * Builds a Retrofit client for WazenApi, with RxJava2, Gson and LocalServerInterceptor on its
 * OkHttp client, and checks how the LocalServer answers adding and listing measurements. JUnit
 * makes a new instance for every test, so each test gets a fresh server, member and token, and
 * tearDown stops the server after each one. Calls block with blockingGet and are checked by status
 * code and decoded body.
 */
package com.jalnonix.main.data.remote.api

import app.di.LocalServerInterceptor
import app.network.headers.AuthHeaders
import app.request2.AddMeasurementBody
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LocalServer
import stubs.server.ServerState.TokenKind

class WazenApiTest {

    private val server = LocalServer.start()
    /**
     * The member is looked up by phone number in the server's seeded state, and !! fails at once
     * if no such member exists.
     */
    private val member = server.state.findUser("9000000002")!!
    /**
     * An ID token valid for 3600 seconds is issued for that member and sent as a Bearer
     * authorization header.
     */
    private val headers = AuthHeaders.tokenHeaders("Bearer " + server.state.issue(TokenKind.ID, member, 3600))

    private val api = Retrofit.Builder()
        .baseUrl("https://gateway.partner.example/")
        .client(OkHttpClient.Builder().addInterceptor(LocalServerInterceptor()).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(WazenApi::class.java)

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSentMeasurementJoinsTheHistory() {
        val added = api.addMeasurements(headers = headers, body = AddMeasurementBody("41", "178", "MALE", "80.5")).blockingGet()
        assertEquals(200, added.code())
        val history = api.getMeasurementsHistory(headers = headers).blockingGet().body()!!.data
        // The seeded history holds 84.2 and 82.9, and the new 80.5 is expected last, so the
        // history keeps the order of adding.
        assertEquals(listOf("84.2", "82.9", "80.5"), history.map { it.weight })
        assertEquals("MALE", history.last().gender)
    }

    @Test
    fun anImpossibleWeightIsRefused() {
        // A weight of 0 gets 400, and the history keeps its two seeded entries, so a refused add
        // stores nothing.
        val added = api.addMeasurements(headers = headers, body = AddMeasurementBody("41", "178", "MALE", "0")).blockingGet()
        assertEquals(400, added.code())
        assertEquals(2, api.getMeasurementsHistory(headers = headers).blockingGet().body()!!.data.size)
    }

    @Test
    fun theHistoryNeedsASignedInMember() {
        // A token the server never issued gets 401.
        assertEquals(401, api.getMeasurementsHistory(headers = AuthHeaders.tokenHeaders("Bearer expired")).blockingGet().code())
    }
}
