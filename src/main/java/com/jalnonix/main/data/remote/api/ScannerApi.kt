package com.jalnonix.main.data.remote.api

import com.jalnonix.main.data.model.ScannerStore

import f.n.a.b.g.f_2

import k.a.s_2

import s.b0.a as Body
import s.b0.f_2 as GET
import s.b0.j_2 as HeaderMap
import s.b0.o_2 as POST
import s.b0.s_2 as Path
import s.b0.u as QueryMap
import s.t_2

interface ScannerApi {

    /**
     * Both calls fill the language path segment from the language argument; each sqlQuery entry
     * becomes one URL query parameter.
     */
    @GET("{language}/rest/V1/jalnonixShopfinderShop/search")
    fun storeScannerCheck(@Path("language")language: String, @QueryMap sqlQuery: Map<String, String>): s_2<t_2<ScannerStore>>
    
    @POST("{language}/rest/V1/jalnonixAddToCartRepository")
    fun addItemsToCart(@Path("language")language: String,@HeaderMap headersMap: Map<String, String>, @Body jsonBody: f_2): s_2<t_2<List<String>>>
}
