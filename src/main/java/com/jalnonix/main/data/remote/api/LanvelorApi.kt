/*
 * Declares the loyalty calls for Retrofit to implement. Each returns a cold Single, so no request
 * goes out until it is subscribed. An HTTP error status arrives as a successful Response; only
 * network and conversion failures error the Single. The language goes either as a lang query or
 * inside a params map. A few calls return RxJava 3 Singles, so the Retrofit instance needs call
 * adapters for both RxJava 2 and 3.
 */
package com.jalnonix.main.data.remote.api

import api.model.BillItem
import app.benefits.ApiResponse
import app.benefits.BenefitsResponse
import app.benefits.CardsWithPopupResponse
import app.benefits.CashBackProgressResponse
import app.benefits.ClubDetailsResponse
import app.benefits.CouponResponse
import app.benefits.FaqResponse
import app.benefits.GroupResponse
import app.benefits.LanvelorBenefitsResponse
import app.benefits.LanvelorGroupsCountResponse
import app.benefits.LanvelorPointsResponse
import app.benefits.NotificationResponse2
import app.benefits.OrdersResponse
import app.benefits.ProductsListResponse
import app.benefits.RedeemCouponResponse
import app.benefits.RedeemResultResponse
import app.benefits.ResetRewardResponse
import app.benefits.RetroClaimRequestsResponse
import app.benefits.TransactionResponse
import app.benefits.WebStoreOrderDetailsResponse
import app.benefits.WalletCouponsResponse
import app.request2.ReferralBody
import app.request2.RelativeBody
import app.request2.ReplacementBody
import com.jalnonix.main.data.remote.response.AcceptInvitationResponse
import com.jalnonix.main.data.remote.response.AddRequestResponse
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import com.jalnonix.main.data.remote.response.CategoryResponse
import com.jalnonix.main.data.remote.response.CreateGroupResponse
import com.jalnonix.main.data.remote.response.InviteMemberResponse
import com.jalnonix.main.data.remote.response.LeaveGroupResponse
import com.jalnonix.main.data.remote.response.MemberResponse
import com.jalnonix.main.data.remote.response.RejectInvitationResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit endpoints of the loyalty service: points, coupons and offers, family groups, orders,
 * cards and the app launch data. Each call wraps a Retrofit Response, which keeps the HTTP status
 * and error body for the caller's validator.
 */
interface LanvelorApi {

    /**
     * Each params entry becomes one query parameter; a null value makes Retrofit throw when it
     * builds the request.
     */
    @GET("lanvelor/app-launch")
    fun getAppLaunchData(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<AppLaunchResponse>>

    /**
     * The screen id picks which screen's cards come back, with its pop-up if one is running.
     */
    @GET("lanvelor/screens/{screenId}/cards")
    fun loadCardsWithPopup(
        @Path("screenId") screenId: Int,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): Single<Response<CardsWithPopupResponse>>

    /**
     * The url is relative to the base URL and already carries its query.
     */
    @GET
    fun getProducts(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ProductsListResponse>>

    /**
     * Reads the categories page into CategoryResponse; the whole query comes from params.
     */
    @GET("lanvelor/categories")
    fun getCategories(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<CategoryResponse>>

    /**
     * clubId is written in decimal into the path, e.g. 12 gives lanvelor/clubs/12.
     */
    @GET("lanvelor/clubs/{clubId}")
    fun loadClubDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("clubId") clubId: Int,
        @Query("lang") currentLanguage: String
    ): Single<Response<ClubDetailsResponse>>

    /**
     * Reads the balance from the loyalty service, whereas PointsApi.getUserPoints reads it from
     * the points service.
     */
    @GET("lanvelor/points")
    fun getUserPoints(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): Single<Response<LanvelorPointsResponse>>

    /**
     * The transaction history; any paging or filters travel in params.
     */
    @GET("lanvelor/transactions")
    fun getTransactions(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<TransactionResponse>>

    /**
     * Returns an RxJava 3 Single, unlike its neighbours, so subscribers use the RxJava 3 API.
     */
    @GET("lanvelor/cashback")
    fun getLanvelorCashBack(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): io.reactivex.rxjava3.core.Single<Response<ApiResponse<CashBackProgressResponse>>>

    /**
     * The map body is serialized by the converter. Response<Unit> discards the reply body, so
     * success shows only in the status code.
     */
    @POST("lanvelor/devices/push-token")
    fun registerPushToken(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, String>
    ): Single<Response<Unit>>

    /**
     * Sends no body and no query, only the headers, and returns an RxJava 3 Single.
     */
    @POST("lanvelor/cashback/reset")
    fun resetReward(
        @HeaderMap headers: Map<String, String>
    ): io.reactivex.rxjava3.core.Single<Response<ResetRewardResponse>>

    /**
     * FAQs need no sign-in, so no headers go with this call.
     */
    @GET("lanvelor/faqs")
    fun getLanvelorFaqs(
        @Query("lang") lang: String
    ): Single<Response<FaqResponse>>

    /**
     * Reads lanvelor/coupons into BenefitsResponse, whereas getLanvelorRevampCoupons reads
     * lanvelor/benefits into LanvelorBenefitsResponse.
     */
    @GET("lanvelor/coupons")
    fun getLanvelorCoupons(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): Single<Response<BenefitsResponse>>

    /**
     * Reads the benefits screen data in the requested language.
     */
    @GET("lanvelor/benefits")
    fun getLanvelorRevampCoupons(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): Single<Response<LanvelorBenefitsResponse>>

    /**
     * The coupons the member holds, whatever their status (available, used or expired).
     */
    @GET("lanvelor/wallet")
    fun getWalletCoupons(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): Single<Response<List<WalletCouponsResponse>>>

    /**
     * Each entry of items maps a coupon id to the count to redeem, sent as one form field.
     */
    @FormUrlEncoded
    @POST("lanvelor/coupons/redeem")
    fun redeemCoupons(
        @HeaderMap headers: Map<String, String>,
        @FieldMap items: Map<String, Long>
    ): Single<Response<RedeemCouponResponse>>

    /**
     * cartId is an Int written into the path, and the call returns an RxJava 3 Single.
     */
    @GET("lanvelor/coupons/redeem/{cartId}")
    fun redeemCouponsResult(
        @HeaderMap headers: Map<String, String>,
        @Path("cartId") cartId: Int
    ): io.reactivex.rxjava3.core.Single<Response<RedeemResultResponse>>

    /**
     * cardNumber is sent as the global_id query, and the reply is a bare list.
     */
    @GET("lanvelor/offers")
    fun getLanvelorOffers(
        @HeaderMap headers: Map<String, String>,
        @Query("global_id") cardNumber: String
    ): Single<Response<List<CouponResponse>>>

    /**
     * Sends offer_id and global_id as form fields, the same global_id value that getLanvelorOffers
     * sends as a query.
     */
    @FormUrlEncoded
    @POST("lanvelor/offers/redeem")
    fun redeemOffersResult(
        @HeaderMap headers: Map<String, String>,
        @Field("offer_id") id: String,
        @Field("global_id") cardNumber: String
    ): Single<Response<RedeemCouponResponse>>

    /**
     * Notifications are looked up by the global_id query, and the reply is a bare list.
     */
    @GET("lanvelor/notifications")
    fun getNotifications(
        @HeaderMap headers: Map<String, String>,
        @Query("global_id") cardNumber: String
    ): Single<Response<List<NotificationResponse2>>>

    /**
     * Current orders take only lang, while previous orders take a whole params map.
     */
    @GET("lanvelor/orders/current")
    fun loadUsersCurrentOrders(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): Single<Response<List<OrdersResponse>>>

    /**
     * Every params entry becomes one query parameter, and none may be null.
     */
    @GET("lanvelor/orders/previous")
    fun loadUsersPreviousOrders(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<List<OrdersResponse>>>

    /**
     * shipmentId is URL-encoded into the path, and lang picks the language of the reply.
     */
    @GET("lanvelor/orders/webstore/{shipmentId}")
    fun loadWebStoreOrderDetails(
        @HeaderMap headers: Map<String, String>,
        @Path("shipmentId") shipmentId: String,
        @Query("lang") lang: String
    ): Single<Response<WebStoreOrderDetailsResponse>>

    /**
     * Reads claim requests with a GET on the same path that addBill posts to.
     */
    @GET("lanvelor/claims")
    fun getRetroClaimRequests(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<RetroClaimRequestsResponse>>

    /**
     * params become query parameters, while the BillItem goes as the serialized body.
     */
    @POST("lanvelor/claims")
    fun addBill(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body bill: BillItem
    ): Single<Response<AddRequestResponse>>

    /**
     * A GET and a POST share lanvelor/groups; this one reads the groups.
     */
    @GET("lanvelor/groups")
    fun getLanvelorGroups(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): Single<Response<GroupResponse>>

    /**
     * Creates a group from query parameters alone, with no body, and returns an RxJava 3 Single.
     */
    @POST("lanvelor/groups")
    fun createLanvelorGroups(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): io.reactivex.rxjava3.core.Single<Response<CreateGroupResponse>>

    /**
     * Reads the group count in the given language.
     */
    @GET("lanvelor/groups/count")
    fun getLanvelorGroupCount(
        @HeaderMap headers: Map<String, String>,
        @Query("lang") lang: String
    ): Single<Response<LanvelorGroupsCountResponse>>

    /**
     * RelativeBody is also the body of acceptInvitation, rejectInvitation and addMinorMember.
     */
    @POST("lanvelor/groups/invite")
    fun inviteMember(
        @HeaderMap headers: Map<String, String>,
        @Body body: RelativeBody
    ): Single<Response<InviteMemberResponse>>

    /**
     * Accepts the invitation that the RelativeBody describes.
     */
    @POST("lanvelor/groups/invitation/accept")
    fun acceptInvitation(
        @HeaderMap headers: Map<String, String>,
        @Body body: RelativeBody
    ): Single<Response<AcceptInvitationResponse>>

    /**
     * Rejects the invitation that the RelativeBody describes.
     */
    @POST("lanvelor/groups/invitation/reject")
    fun rejectInvitation(
        @HeaderMap headers: Map<String, String>,
        @Body body: RelativeBody
    ): Single<Response<RejectInvitationResponse>>

    /**
     * The only group call whose body is a ReplacementBody.
     */
    @POST("lanvelor/groups/leave")
    fun leaveGroup(
        @HeaderMap headers: Map<String, String>,
        @Body body: ReplacementBody
    ): Single<Response<LeaveGroupResponse>>

    /**
     * ReferralBody and MemberResponse are shared with updateMinorMember and removeMinorMember.
     */
    @POST("lanvelor/groups/members/remove")
    fun removeMember(
        @HeaderMap headers: Map<String, String>,
        @Body body: ReferralBody
    ): Single<Response<MemberResponse>>

    /**
     * Uses the same body and reply types as inviteMember.
     */
    @POST("lanvelor/groups/minors")
    fun addMinorMember(
        @HeaderMap headers: Map<String, String>,
        @Body body: RelativeBody
    ): Single<Response<InviteMemberResponse>>

    /**
     * Updates the minor that the ReferralBody describes.
     */
    @POST("lanvelor/groups/minors/update")
    fun updateMinorMember(
        @HeaderMap headers: Map<String, String>,
        @Body body: ReferralBody
    ): Single<Response<MemberResponse>>

    /**
     * Removes the minor that the ReferralBody describes, replying with a MemberResponse.
     */
    @POST("lanvelor/groups/minors/remove")
    fun removeMinorMember(
        @HeaderMap headers: Map<String, String>,
        @Body body: ReferralBody
    ): Single<Response<MemberResponse>>
}
