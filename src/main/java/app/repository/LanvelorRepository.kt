/*
 * Wraps the family group, invitation, points, coupon, FAQ, transaction and profile endpoints of
 * three injected APIs as RxJava Singles. Each public method reads the bearer token and app
 * language when it is invoked, builds headers through AuthHeaders and calls lanvelorApi, pointsApi
 * or ssoApi. Every result then goes through two steps in a fixed order: the LoginResponseHandler
 * step, then one nested mapper object. When the handler's wrapper holds a body, each mapper
 * returns a body-carrying wrapper. Otherwise it returns a message-only wrapper holding either a
 * fixed key such as "generalError" or the handler's own message. InviteMemberMapper,
 * AddMinorMemberMapper and GroupMapper also inspect fields of the body before choosing.
 */
package app.repository

import android.app.Application
import api.model.FamilyGroupDetails
import api.model.LanvelorGroupsCount
import api.model.Points
import api.model.LanvelorPoints
import api.model.UpdateProfileResponse
import app.auth.validation.LoginResponseHandler
import app.benefits.toBenefits
import app.benefits.FaqResponse
import app.benefits.GroupResponse
import app.benefits.LanvelorGroupsCountResponse
import app.benefits.LanvelorBenefitsResponse
import app.benefits.LanvelorPointsResponse
import app.benefits.PointsResponse
import app.benefits.TransactionResponse
import app.benefits.toFaq
import app.benefits.toGroupEntity
import app.benefits.toGroupsCountEntity
import app.benefits.toModel
import app.benefits.toPointsResult
import app.benefits.toSimpleGroupEntity
import app.benefits.toUpdateProfile
import app.common.InvitationFilter2
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.request2.RelativeBody
import app.request2.ReferralBody
import app.request2.ReplacementBody
import app.request2.UpdateProfileBody
import com.jalnonix.main.data.model.Faq
import com.jalnonix.main.data.model.LanvelorBenefits
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PointsApi
import com.jalnonix.main.data.remote.api.SsoApi
import com.jalnonix.main.data.remote.response.AcceptInvitationResponse
import com.jalnonix.main.data.remote.response.InviteMemberResponse
import com.jalnonix.main.data.remote.response.LeaveGroupResponse
import com.jalnonix.main.data.remote.response.MemberResponse
import com.jalnonix.main.data.remote.response.RejectInvitationResponse
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Holds no mutable fields and reads the language from application through LocaleHelper on each
 * call. Every call except getLanvelorFaqs sends a token from tokenManager: the id token for
 * lanvelorApi and pointsApi, and the access token for ssoApi.
 */
class LanvelorRepository(
    private val lanvelorApi: LanvelorApi,
    private val ssoApi: SsoApi,
    private val pointsApi: PointsApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application,
) {

    /**
     * Builds a new one-entry map on each call. Only getLanvelorGroup uses it, so the group request
     * carries the language both in its headers and in this query map.
     */
    private fun defaultLangParams(): Map<String, String> =
        mutableMapOf("lang" to LocaleHelper.getLanguage(application))


    fun getLanvelorGroup(): Single<ResultWrapper<FamilyGroupDetails>> {
        // The token and language are evaluated here, when getLanvelorGroup is invoked, and not
        // when the returned Single is subscribed, so they are fixed for that Single.
        return lanvelorApi.getLanvelorGroups(
            AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            defaultLangParams()
        )
            .map { validator.handleMagentoResponse(it) }
            .map(GroupMapper)
    }

    /**
     * Sends the caller's RelativeBody unchanged. InviteMemberMapper keeps the response body only
     * when its result field matches.
     */
    fun inviteMember(inviteMemberBody: RelativeBody): Single<ResultWrapper<InviteMemberResponse>> {
        return lanvelorApi.inviteMember(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            inviteMemberBody
        )
            .map { validator.handleMagentoResponse(it) }
            .map(InviteMemberMapper)
    }


    /**
     * The id goes into the named reference field of ReferralBody. removeMinorMember builds the
     * same body but calls a different endpoint and mapper.
     */
    fun removeMember(memberId: String): Single<ResultWrapper<MemberResponse>> {
        return lanvelorApi.removeMember(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            ReferralBody(reference = memberId)
        )
            .map { validator.handleMagentoResponse(it) }
            .map(RemoveMemberMapper)
    }


    /**
     * The invitation id becomes the first positional argument of RelativeBody, the same type
     * inviteMember takes directly from its caller.
     */
    fun acceptInvitation(invitationId: String): Single<ResultWrapper<AcceptInvitationResponse>> {
        return lanvelorApi.acceptInvitation(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            invitationId.let { RelativeBody(it) }
        )
            .map { validator.handleMagentoResponse(it) }
            .map(AcceptInvitationMapper)
    }


    /**
     * Uses the same body shape as acceptInvitation; only the endpoint and the mapper differ.
     */
    fun rejectInvitation(invitationId: String): Single<ResultWrapper<RejectInvitationResponse>> {
        return lanvelorApi.rejectInvitation(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            invitationId.let { RelativeBody(it) }
        )
            .map { validator.handleMagentoResponse(it) }
            .map(RejectInvitationMapper)
    }

    /**
     * adminReplacement is wrapped as the first positional argument of ReplacementBody. An empty
     * string is not checked and is sent as it is.
     */
    fun leaveGroup(adminReplacement: String): Single<ResultWrapper<LeaveGroupResponse>> {
        return lanvelorApi.leaveGroup(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            adminReplacement.let { ReplacementBody(it) }
        )
            .map { validator.handleMagentoResponse(it) }
            .map(LeaveGroupMapper)
    }


    /**
     * Takes the same RelativeBody type as inviteMember, and its mapper applies the same result
     * check, but it targets the addMinorMember endpoint.
     */
    fun addMinorMember(inviteMemberBody: RelativeBody): Single<ResultWrapper<InviteMemberResponse>> {
        return lanvelorApi.addMinorMember(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            inviteMemberBody
        )
            .map { validator.handleMagentoResponse(it) }
            .map(AddMinorMemberMapper)
    }

    /**
     * The only request in this class sent without auth headers; the language is its single
     * argument.
     */
    fun getLanvelorFaqs(): Single<ResultWrapper<List<Faq>>> {
        return lanvelorApi.getLanvelorFaqs(LocaleHelper.getLanguage(application))
            .map { validator.handleMagentoResponse(it) }
            .map(FaqsMapper)
    }

    /**
     * The language goes out twice, inside the headers and as its own argument. This reads
     * lanvelorApi, while getUsersPoints reads pointsApi and yields the separate Points model.
     */
    fun getLanvelorPoints(): Single<ResultWrapper<LanvelorPoints>> {
        return lanvelorApi.getUserPoints(
            AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            LocaleHelper.getLanguage(application)
        )
            .map { validator.handleMagentoResponse(it) }
            .map(PointsMapper)
    }

    /**
     * Like getLanvelorPoints, this passes the language both in the headers and as a separate
     * argument.
     */
    fun getLanvelorRevampCoupons(): Single<ResultWrapper<LanvelorBenefits>> {
        return lanvelorApi.getLanvelorRevampCoupons(
            AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            LocaleHelper.getLanguage(application)
        )
            .map { validator.handleMagentoResponse(it) }
            .map(RevampCouponsMapper)
    }

    /**
     * The five filters reach the API only as the map built by buildQueryParams, never as separate
     * arguments.
     */
    fun getTransactions(by: String, from: String, to: String, type: String, key: String): Single<ResultWrapper<TransactionResponse>> {
        return lanvelorApi.getTransactions(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            buildQueryParams(by, from, to, type, key)
        )
            .map { validator.handleMagentoResponse(it) }
            .map(TransactionsMapper)
    }

    // Empty filters are left out of the query
    private fun buildQueryParams(
        by: String, from: String, to: String, type: String, key: String
    ): Map<String, String> {
        // Insertion order is lang, by, to, from, type, key. For example, by="a", from="", to="",
        // type="", key="k" gives the three entries lang, by=a and key=k.
        val params = mutableMapOf<String, String>()

        // lang is set unconditionally, so the map always has at least one entry even when every
        // filter is blank.
        params["lang"] = LocaleHelper.getLanguage(application)

        // isNotEmpty counts whitespace as content, so a filter of " " is still sent.
        if (by.isNotEmpty()) params["by"] = by
        if (to.isNotEmpty()) params["to"] = to
        if (from.isNotEmpty()) params["from"] = from
        if (type.isNotEmpty()) params["type"] = type
        if (key.isNotEmpty()) params["key"] = key

        return params
    }


    /**
     * Like the points and coupon calls, this sends the language both in the headers and as its own
     * argument.
     */
    fun getLanvelorGroupCount(): Single<ResultWrapper<LanvelorGroupsCount>> {
        return lanvelorApi.getLanvelorGroupCount(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            LocaleHelper.getLanguage(application)
        )
            .map { validator.handleMagentoResponse(it) }
            .map(GroupCountMapper)
    }

    /**
     * The six values go to ReferralBody positionally in this order, so reordering parameters on
     * either side changes what the server receives. No field is checked for emptiness here.
     */
    fun updateMinorMember(
        minorMemberId: String,
        firstName: String,
        lastName: String,
        gender: String,
        relation: String,
        birthdate: String
    ): Single<ResultWrapper<MemberResponse>> {
        return lanvelorApi.updateMinorMember(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            ReferralBody(minorMemberId, firstName, lastName, gender, relation, birthdate)
        )
            .map { validator.handleMagentoResponse(it) }
            .map(UpdateMinorMemberMapper)
    }

    fun removeMinorMember(memberId: String): Single<ResultWrapper<MemberResponse>> {
        return lanvelorApi.removeMinorMember(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            ReferralBody(reference = memberId)
        )
            .map { validator.handleMagentoResponse(it) }
            .map(RemoveMinorMemberMapper)
    }

    /**
     * forceRefresh only reaches cachedHeaders; this call goes through pointsApi, not lanvelorApi.
     */
    fun getUsersPoints(forceRefresh: Boolean): Single<ResultWrapper<Points>> {
        // Unlike every other call here, this builds its headers with cachedHeaders rather than
        // tokenHeaders.
        return pointsApi.getUserPoints(
            AuthHeaders.cachedHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application),
                forceRefresh
            )
        )
            .map { validator.handleMagentoResponse(it) }
            .map(UsersPointsMapper)
    }


    /**
     * The only call to ssoApi, and the only one that uses the access token and handleSsoResponse
     * in place of the id token and handleMagentoResponse.
     */
    fun updateProfile(updateProfileBody: UpdateProfileBody): Single<ResultWrapper<UpdateProfileResponse>> {
        return ssoApi.updateProfile(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerAccessToken(),
                LocaleHelper.getLanguage(application)
            ),
            updateProfileBody
        )
            .map { validator.handleSsoResponse(it) }
            .map(UpdateProfileMapper)
    }


    /**
     * Only an exact, case-sensitive "success" result keeps the body. Any other result drops the body
     * and carries the body's error.message. A null body yields the fixed "generalError" key, and
     * the response's own message is discarded.
     */
    object InviteMemberMapper :
        Function<ResultWrapper<InviteMemberResponse>, ResultWrapper<InviteMemberResponse>> {
        /**
         * On a match, the same InviteMemberResponse instance is placed in the new wrapper; no new
         * body object is built.
         */
        override fun apply(response: ResultWrapper<InviteMemberResponse>): ResultWrapper<InviteMemberResponse> {
            return response.value?.run {
                if (result == "success") {
                    ResultWrapper(ResultState.Failure, this)
                } else {
                    // For example, a body with result "failed" and error.message "x" yields the
                    // message "x". A null error, or a null message inside it, falls back to
                    // "generalError".
                    ResultWrapper(
                        ResultState.Loading,
                        message = error?.message ?: "generalError"
                    )
                }
            } ?: run { ResultWrapper(ResultState.Loading, message = "generalError") }
        }
    }

    /**
     * The body is not inspected: any non-null body is passed through whatever its result field
     * says.
     */
    object RemoveMemberMapper :
        Function<ResultWrapper<MemberResponse>, ResultWrapper<MemberResponse>> {
        override fun apply(response: ResultWrapper<MemberResponse>): ResultWrapper<MemberResponse> {
            return response.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    this
                )
            } ?: run { ResultWrapper(ResultState.Loading, message = "generalError") }
        }
    }

    /**
     * On a null body the message from the incoming wrapper is forwarded instead of a fixed key.
     * LanvelorGroupsCount, Faqs, Points and RevampCoupons do the same.
     */
    object UsersPointsMapper :
        Function<ResultWrapper<PointsResponse>, ResultWrapper<Points>> {
        override fun apply(response: ResultWrapper<PointsResponse>): ResultWrapper<Points> {
            // toModel converts the PointsResponse into Points. The incoming wrapper's message is
            // not passed into the new wrapper when a body exists.
            return response.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    toModel()
                )
            } ?: run { ResultWrapper(ResultState.Loading, message = response.message) }
        }
    }

    object GroupMapper :
        Function<ResultWrapper<GroupResponse>, ResultWrapper<FamilyGroupDetails>> {
        /**
         * There are three outcomes: no body gives "generalError", a body whose data.status is null
         * gives "noDataError", and any other status selects one of two group views.
         */
        override fun apply(resource: ResultWrapper<GroupResponse>): ResultWrapper<FamilyGroupDetails> {
            return resource.value?.run {
                // The status is compared after lowercase(), which uses the root locale. Any casing
                // of the invite value therefore matches, whatever the device language.
                data.status?.let { type ->
                    // A pending invitation only carries the simple group view
                    if (type.lowercase() == InvitationFilter2.INVITE.value) {
                        ResultWrapper(ResultState.Failure, toSimpleGroupEntity())
                    } else {
                        // Every other non-null status, including an empty string, gets the full
                        // group entity.
                        ResultWrapper(ResultState.Failure, toGroupEntity())
                    }
                } ?: run { ResultWrapper(ResultState.Loading, message = "noDataError") }
            } ?: run { ResultWrapper(ResultState.Loading, message = "generalError") }
        }
    }

    object GroupCountMapper :
        Function<ResultWrapper<LanvelorGroupsCountResponse>, ResultWrapper<LanvelorGroupsCount>> {
        override fun apply(response: ResultWrapper<LanvelorGroupsCountResponse>): ResultWrapper<LanvelorGroupsCount> {
            // toGroupsCountEntity converts the whole response body into LanvelorGroupsCount.
            return response.value?.run { ResultWrapper(ResultState.Failure, toGroupsCountEntity()) }
                ?: run { ResultWrapper(ResultState.Loading, message = response.message) }
        }
    }


    object FaqsMapper :
        Function<ResultWrapper<FaqResponse>, ResultWrapper<List<Faq>>> {
        override fun apply(response: ResultWrapper<FaqResponse>): ResultWrapper<List<Faq>> {
            // A body whose faqs list is null still yields a body-carrying wrapper, with a null
            // value. An empty list stays empty, and the entries keep their order as each goes
            // through toFaq.
            return response.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    faqs?.map { it.toFaq() }
                )
            } ?: run { ResultWrapper(ResultState.Loading, message = response.message) }
        }
    }

    object PointsMapper :
        Function<ResultWrapper<LanvelorPointsResponse>, ResultWrapper<LanvelorPoints>> {
        override fun apply(response: ResultWrapper<LanvelorPointsResponse>): ResultWrapper<LanvelorPoints> {
            // toPointsResult builds LanvelorPoints from the whole response rather than from a
            // nested field.
            return response.value?.run { ResultWrapper(ResultState.Failure, toPointsResult()) }
                ?: run { ResultWrapper(ResultState.Loading, message = response.message) }
        }
    }

    object RevampCouponsMapper :
        Function<ResultWrapper<LanvelorBenefitsResponse>, ResultWrapper<LanvelorBenefits>> {
        override fun apply(response: ResultWrapper<LanvelorBenefitsResponse>): ResultWrapper<LanvelorBenefits> {
            // toBenefits converts the whole response. A null body forwards the handler's message
            // instead of a fixed key.
            return response.value?.run {
                ResultWrapper(
                    ResultState.Failure, toBenefits()
                )
            } ?: run { ResultWrapper(ResultState.Loading, message = response.message) }
        }
    }

    /**
     * The input and output types are both TransactionResponse, so the body is passed through
     * unconverted. A missing body gives "generalError" and discards the handler's message.
     */
    object TransactionsMapper :
        Function<ResultWrapper<TransactionResponse>, ResultWrapper<TransactionResponse>> {
        override fun apply(resource: ResultWrapper<TransactionResponse>): ResultWrapper<TransactionResponse> {
            return resource.value?.run {
                ResultWrapper(ResultState.Failure, this)
            } ?: run { ResultWrapper(ResultState.Loading, message = "generalError") }
        }
    }

    /**
     * Follows the same rule as RemoveMemberMapper: the body is passed through and its result field
     * is not examined.
     */
    object UpdateMinorMemberMapper :
        Function<ResultWrapper<MemberResponse>, ResultWrapper<MemberResponse>> {
        override fun apply(response: ResultWrapper<MemberResponse>): ResultWrapper<MemberResponse> {
            return response.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    this
                )
            } ?: run { ResultWrapper(ResultState.Loading, message = "generalError") }
        }
    }

    /**
     * Passes the body through unchecked. A missing body replaces the handler's message with
     * "generalError".
     */
    object RejectInvitationMapper :
        Function<ResultWrapper<RejectInvitationResponse>, ResultWrapper<RejectInvitationResponse>> {
        override fun apply(resource: ResultWrapper<RejectInvitationResponse>): ResultWrapper<RejectInvitationResponse> {
            return resource.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    this
                )
            } ?: run { ResultWrapper(ResultState.Loading, message = "generalError") }
        }
    }

    object RemoveMinorMemberMapper :
        Function<ResultWrapper<MemberResponse>, ResultWrapper<MemberResponse>> {
        /**
         * Uses an expression body with a plain elvis fallback, but behaves the same as
         * RemoveMemberMapper.
         */
        override fun apply(resource: ResultWrapper<MemberResponse>): ResultWrapper<MemberResponse> =
            resource.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    this
                )
            } ?: ResultWrapper(ResultState.Loading, message = "generalError")

    }

    object LeaveGroupMapper :
        Function<ResultWrapper<LeaveGroupResponse>, ResultWrapper<LeaveGroupResponse>> {
        /**
         * Passes the body through as it is and never reads any of its fields.
         */
        override fun apply(resource: ResultWrapper<LeaveGroupResponse>): ResultWrapper<LeaveGroupResponse> =
            resource.value?.run {
                ResultWrapper(ResultState.Failure, this)
            } ?: ResultWrapper(ResultState.Loading, message = "generalError")

    }

    /**
     * This applies the same rule as InviteMemberMapper: an exact "success" result keeps the body,
     * and any other result carries only error.message.
     */
    object AddMinorMemberMapper :
        Function<ResultWrapper<InviteMemberResponse>, ResultWrapper<InviteMemberResponse>> {
        override fun apply(resource: ResultWrapper<InviteMemberResponse>): ResultWrapper<InviteMemberResponse> {
            return resource.value?.run {
                // Exactly as in InviteMemberMapper, a result of "SUCCESS" or null fails this
                // comparison and takes the else branch.
                if (result == "success") {
                    ResultWrapper(ResultState.Failure, this)
                } else {
                    ResultWrapper(ResultState.Loading, message = error?.message ?: "generalError")
                }
            } ?: run {
                // A missing body never reaches the result check; it always yields the fixed key,
                // whatever the handler reported.
                ResultWrapper(ResultState.Loading, message = "generalError")
            }
        }
    }

    /**
     * Converts between two types both named UpdateProfileResponse. The input is the app.benefits
     * type, written out in full, and the output is the imported api.model type.
     */
    object UpdateProfileMapper : Function<ResultWrapper<app.benefits.UpdateProfileResponse>, ResultWrapper<UpdateProfileResponse>> {
        override fun apply(response: ResultWrapper<app.benefits.UpdateProfileResponse>): ResultWrapper<UpdateProfileResponse> {
            // Uses let, so the body is referred to as it; otherwise it matches the run form of the
            // other mappers.
            return response.value?.let {
                ResultWrapper(
                    ResultState.Failure,
                    it.toUpdateProfile()
                )
            }
                ?: run { ResultWrapper(ResultState.Loading, message = "generalError") }
        }
    }

    /**
     * The only private mapper, so it can be used only inside LanvelorRepository. Every other
     * mapper object is reachable from outside the class.
     */
    private object AcceptInvitationMapper :
        Function<ResultWrapper<AcceptInvitationResponse>, ResultWrapper<AcceptInvitationResponse>> {
        override fun apply(resource: ResultWrapper<AcceptInvitationResponse>): ResultWrapper<AcceptInvitationResponse> {
            return resource.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    this
                )
            } ?: run {
                ResultWrapper(ResultState.Loading, message = "generalError")
            }
        }
    }


}
