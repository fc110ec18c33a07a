/*
 * Declares the web store's REST calls under rest/V1 for Retrofit. Three kinds of authorization
 * appear: single-token calls send the caller's string as Authorization, header-map calls send
 * whatever map the caller built, and generateMagentoToken, getAlternativeProducts, searchStock and
 * storeScannerCheck send none. Every reply is wrapped in a Response, so HTTP errors reach the
 * caller as data rather than as Single errors.
 */
package com.jalnonix.main.data.remote.api

import api.model.AddDeliveryMethod
import api.model.CartItems
import api.model.DeliveryMethodUpdate
import api.model.SearchRequest
import app.benefits.AlternativeProductResponse
import app.benefits.CartResponse
import app.benefits.DeliveryMethodResponse
import app.benefits.MagentoPromoResponse
import app.benefits.MagentoRatingResponse
import app.benefits.PurchaseProductResponse
import app.benefits.UserAddAddressBookResponse
import app.request2.MagentoTokenBody
import app.request2.PurchaseProductBody
import app.request2.SkuSourceBody
import com.google.gson.JsonElement
import com.jalnonix.main.data.model.FavoriteItems
import com.jalnonix.main.data.model.ScannerStore
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints of the web store: its token and cart, favourites, product promos, ratings and
 * stock, addresses and the delivery method. Calls that take a single token send it as the
 * Authorization header unchanged, so it must carry its scheme prefix.
 */
interface MagentoApi {

    /**
     * Sends the MagentoTokenBody without Authorization and reads the reply body as a bare string.
     */
    @POST("rest/V1/jalnonix/token")
    fun generateMagentoToken(@Body body: MagentoTokenBody): Single<Response<String>>

    /**
     * POSTs to carts/mine and reads the reply as a Long id.
     */
    @POST("rest/V1/carts/mine")
    fun generateMagentoRoomId(@Header("Authorization") token: String): Single<Response<Long>>

    /**
     * A GET on the same carts/mine path reads the cart into CartResponse.
     */
    @GET("rest/V1/carts/mine")
    fun getCartState(@Header("Authorization") token: String): Single<Response<CartResponse>>

    /**
     * Adds several items in one call and replies with a list of strings.
     */
    @POST("rest/V1/jalnonixAddToCartRepository")
    fun addItemsToCart(
        @HeaderMap headers: Map<String, String>,
        @Body body: CartItems
    ): Single<Response<List<String>>>

    /**
     * Posts one PurchaseProductBody to carts/mine/items.
     */
    @POST("rest/V1/carts/mine/items")
    fun purchaseProduct(
        @Header("Authorization") token: String,
        @Body purchaseItem: PurchaseProductBody
    ): Single<Response<PurchaseProductResponse>>

    /**
     * Uses a POST so that the skus list travels in the body; the reply is a list of strings.
     */
    @POST("rest/V1/jalnonix/wishlist/items")
    fun getFavoritesItems(
        @HeaderMap token: Map<String, String>,
        @Body request: FavoriteItems
    ): Single<Response<List<String>>>

    /**
     * Replies with a Boolean; FavoriteItems carries the single sku here.
     */
    @POST("rest/V1/jalnonix/wishlist/add")
    fun addFavoritesItems(
        @HeaderMap token: Map<String, String>,
        @Body request: FavoriteItems
    ): Single<Response<Boolean>>

    /**
     * Mirrors addFavoritesItems on the remove path, with the same body and reply types.
     */
    @POST("rest/V1/jalnonix/wishlist/remove")
    fun removeFavoritesItems(
        @HeaderMap token: Map<String, String>,
        @Body request: FavoriteItems
    ): Single<Response<Boolean>>

    /**
     * skus is a single query value, so several skus must already be joined into one string.
     */
    @GET("rest/V1/jalnonix/promos")
    fun getMagentoProductPromo(
        @HeaderMap headers: Map<String, String>,
        @Query("skus") skus: String
    ): Single<Response<List<MagentoPromoResponse>>>

    /**
     * A null token, store or language leaves that header or parameter out of the request.
     */
    @GET("rest/V1/jalnonix/ratings")
    fun getMagentoProductRating(
        @Header("Authorization") token: String?,
        @Query("store") store: String?,
        @Query("lang") lang: String?,
        @Query("filter") products: String
    ): Single<Response<MagentoRatingResponse>>

    /**
     * Sends no authorization. sku is URL-encoded into the path, and limit is written in decimal.
     */
    @GET("rest/V1/jalnonix/products/{sku}/alternatives")
    fun getAlternativeProducts(
        @Path("sku") sku: String,
        @Query("storeId") storeId: String,
        @Query("limit") limit: Long
    ): Single<Response<List<AlternativeProductResponse>>>

    /**
     * Keeps each search result as a raw JsonElement for the caller to read.
     */
    @POST("rest/V1/inventory/source-items/search")
    fun searchStock(@Body body: SkuSourceBody): Single<Response<List<JsonElement>>>

    /**
     * Sends no authorization; each params entry becomes one query parameter of the shop search.
     */
    @GET("rest/V1/jalnonixShopfinderShop/search")
    fun storeScannerCheck(@QueryMap params: Map<String, String>): Single<Response<ScannerStore>>

    /**
     * Unlike ErxApi.loadNearestStoreForHomeDelivery, this call posts a SearchRequest body and
     * reads the reply as a plain String.
     */
    @POST("rest/V1/jalnonixShopfinderShop/nearest")
    fun loadNearestStoreForHomeDelivery(
        @Header("Authorization") token: String,
        @Body body: SearchRequest
    ): Single<Response<String>>

    /**
     * Reads the customer's saved addresses as a list of DeliveryMethodResponse.
     */
    @GET("rest/V1/customers/me/addresses")
    fun getUsersAddressBooksDetails(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<List<DeliveryMethodResponse>>>

    /**
     * A POST and a PUT share this path: the POST adds a delivery method and replies with
     * UserAddAddressBookResponse items.
     */
    @POST("rest/V1/customers/me/delivery-method")
    fun addDeliveryMethod(
        @HeaderMap headers: Map<String, String>,
        @Body body: AddDeliveryMethod
    ): Single<Response<List<UserAddAddressBookResponse>>>

    /**
     * The PUT updates a delivery method from a DeliveryMethodUpdate and replies with
     * DeliveryMethodResponse items.
     */
    @PUT("rest/V1/customers/me/delivery-method")
    fun updateDeliveryMethod(
        @HeaderMap headers: Map<String, String>,
        @Body body: DeliveryMethodUpdate
    ): Single<Response<List<DeliveryMethodResponse>>>
}
