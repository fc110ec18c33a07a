/*
 * Runs the SSO verification, OTP and activation requests for login and turns each response into a
 * domain result. Every public method calls one SsoApi endpoint, sends the response through
 * validator.handleSsoResponse to get a ResultWrapper of the raw response, then through a private
 * mapper that yields an entity or a failure. Phone and mail checks send bearer-token headers with
 * the app language. The OTP check sends credential headers, and activation and resend pass only
 * their ids.
 */
package app.login

import android.app.Application
import api.model.ActivateAccount
import api.model.Verify
import api.model.VerifyAccount
import app.auth.validation.LoginResponseHandler
import app.benefits.ActivateAccountResponse
import app.benefits.VerifyAccountResponse
import app.benefits.VerifyResponse
import app.benefits.toClaimEntity
import app.benefits.toSimpleItem
import app.benefits.toVerifyEntity
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.SsoApi
import io.reactivex.Single

class VerificationRepository(
    private val ssoApi: SsoApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * The token and language are read when this method is called, so a Single that is kept and
     * subscribed later still sends those earlier values.
     */
    fun verifyUserMobileNumber(txId: String, otp: String): Single<ResultWrapper<Verify>> {


        return ssoApi.verifyPhone(
            AuthHeaders.tokenHeaders(tokenManager.getBearerAccessToken(),LocaleHelper.getLanguage(application)),
            txId,
            otp
        ).map { validator.handleSsoResponse(it) }.map { VerifyUserMobileMapper(it) }

    }

    /**
     * Follows the same flow as the phone check but calls the mail endpoint, and also maps to
     * Verify through toVerifyEntity.
     */
    fun verifyUserMail(txId: String, otp: String): Single<ResultWrapper<Verify>> {

        return ssoApi.verifyMail(AuthHeaders.tokenHeaders(tokenManager.getBearerAccessToken(),LocaleHelper.getLanguage(application)), txId, otp)
            .map { validator.handleSsoResponse(it) }.map { VerifyUserMailMapper(it) }

    }

    /**
     * Sends AuthHeaders.credentialHeaders() instead of a bearer token, and the response maps to
     * VerifyAccount through toClaimEntity.
     */
    fun verifyOTP(txId: String, otp: String): Single<ResultWrapper<VerifyAccount>> {

        return ssoApi.verifyOTP(AuthHeaders.credentialHeaders(), txId, otp)
            .map { validator.handleSsoResponse(it) }.map { VerifyOtpMapper(it) }

    }

    /**
     * No header map is passed here, and the arguments are named, so their order in SsoApi does not
     * matter.
     */
    fun activateAccount(txId: String, otp: String): Single<ResultWrapper<ActivateAccount>> {
        return ssoApi.activateAccount(txId = txId, otp = otp).map { validator.handleSsoResponse(it) }.map { ActivateAccountMapper(it) }
    }


    /**
     * Takes only txId, and its response maps to the same VerifyAccount type as verifyOTP.
     */
    fun resendOtp(txId: String): Single<ResultWrapper<VerifyAccount>> {
        return ssoApi.resendVerifyOtp(txId = txId)
            .map { validator.handleSsoResponse(it) }.map { ResendOtpMapper(it) }
    }

    // Each mapper yields a success with the mapped entity when data is present, else a failure with the message.
    private object VerifyUserMobileMapper {
        /**
         * resource.state is never read. A non-null value gives Success and drops resource.message,
         * and a null value gives Failure carrying that message. For example, a null value with
         * message "expired" becomes Failure("expired").
         */
        operator fun invoke(resource: ResultWrapper<VerifyResponse>): ResultWrapper<Verify> {
            val response = resource.value
            return if (response != null) {
                ResultWrapper(state = ResultState.Success, value = response.toVerifyEntity())
            } else {
                ResultWrapper(state = ResultState.Failure, message = resource.message)
            }
        }
    }

    /**
     * The body matches VerifyUserMobileMapper line for line, so a change to this mapping rule must
     * be made in both.
     */
    private object VerifyUserMailMapper {
        operator fun invoke(resource: ResultWrapper<VerifyResponse>): ResultWrapper<Verify> {
            val response = resource.value
            return if (response != null) {
                ResultWrapper(state = ResultState.Success, value = response.toVerifyEntity())
            } else {
                ResultWrapper(state = ResultState.Failure, message = resource.message)
            }
        }
    }

    /**
     * Uses the same conversion, toClaimEntity, as ResendOtpMapper below.
     */
    private object VerifyOtpMapper {
        operator fun invoke(resource: ResultWrapper<VerifyAccountResponse>): ResultWrapper<VerifyAccount> {
            val response = resource.value
            return if (response != null) {
                ResultWrapper(state = ResultState.Success, value = response.toClaimEntity())
            } else {
                ResultWrapper(state = ResultState.Failure, message = resource.message)
            }
        }
    }

    private object ResendOtpMapper {
        operator fun invoke(resource: ResultWrapper<VerifyAccountResponse>): ResultWrapper<VerifyAccount> {
            val response = resource.value
            return if (response != null) {
                ResultWrapper(state = ResultState.Success, value = response.toClaimEntity())
            } else {
                ResultWrapper(state = ResultState.Failure, message = resource.message)
            }
        }
    }

    /**
     * Converts through toSimpleItem and applies the same null check as the other mappers.
     */
    private object ActivateAccountMapper {
        operator fun invoke(resource: ResultWrapper<ActivateAccountResponse>): ResultWrapper<ActivateAccount> {
            val response = resource.value
            return if (response != null) {
                ResultWrapper(state = ResultState.Success, value = response.toSimpleItem())
            } else {
                ResultWrapper(state = ResultState.Failure, message = resource.message)
            }
        }
    }


}
