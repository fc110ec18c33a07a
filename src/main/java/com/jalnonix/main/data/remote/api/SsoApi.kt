/*
 * Declares the Retrofit endpoints for the account lifecycle: registration and OTP activation,
 * password recovery, reset and setting, token login, user info, and profile, email and phone
 * changes. Each call returns an RxJava Single, or an Observable for updatePassword, wrapping a
 * Retrofit Response so callers can read the HTTP status and error body as well as the parsed
 * model. Headers come in per call through a HeaderMap. Where a default is declared it is
 * AuthHeaders.credentialHeaders(), which Kotlin evaluates afresh on the caller's side for each
 * call, before Retrofit sees the arguments. Each verify endpoint sits under the path of the
 * matching update endpoint.
 */
package com.jalnonix.main.data.remote.api

import api.model.PasswordUpdate
import api.model.ResetPassword
import app.benefits.AccessTokenResponse
import app.benefits.ActivateAccountResponse
import app.benefits.CountriesCodesResponse
import app.benefits.ForgetPasswordResponse
import app.benefits.InsuranceProvidersEntity
import app.benefits.RegisterResponse
import app.benefits.UpdateEmailResponse
import app.benefits.UpdateProfileResponse
import app.benefits.UserInfoResponse
import app.benefits.VerifyAccountResponse
import app.benefits.VerifyResponse
import app.network.headers.AuthHeaders
import app.request2.RegisterBody
import app.request2.UpdateProfileBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable
import io.reactivex.Single
interface SsoApi {

     /**
      * RegisterBody is serialized by the configured Retrofit converter as the request body rather
      * than sent as form fields, so this method has no FormUrlEncoded.
      */
     @POST("users/register")
     fun register(
          @HeaderMap headers: Map<String, String> = AuthHeaders.credentialHeaders(),
          @Body registerBody: RegisterBody
     ): Single<Response<RegisterResponse>>

     /**
      * activateAccount and verifyOTP post the same txId and otp fields; they differ only in path,
      * in result type, and in that verifyOTP has no default headers.
      */
     @FormUrlEncoded
     @POST("users/activate")
     fun activateAccount(
          @HeaderMap headers: Map<String, String> = AuthHeaders.credentialHeaders(),
          @Field("txId") txId: String,
          @Field("otp") otp: String
     ): Single<Response<ActivateAccountResponse>>

     @FormUrlEncoded
     @POST("users/verifyotp")
     fun verifyOTP(
          @HeaderMap headers: Map<String, String>,
          @Field("txId") txId: String,
          @Field("otp") otp: String
     ): Single<Response<VerifyAccountResponse>>

     /**
      * Resends for an existing txId, and its result reuses VerifyAccountResponse.
      */
     @FormUrlEncoded
     @POST("users/register/resendotp")
     fun resendVerifyOtp(
          @HeaderMap headers: Map<String, String> = AuthHeaders.credentialHeaders(),
          @Field("txId") txId: String
     ): Single<Response<VerifyAccountResponse>>

     /**
      * preferredMethod defaults to "SMS", so callers who omit it request that method; countryId
      * goes out as the country_id field.
      */
     @FormUrlEncoded
     @POST("users/forgotpassword")
     fun forgetPassword(
          @HeaderMap headers: Map<String, String> = AuthHeaders.credentialHeaders(),
          @Field("userName") userName: String,
          @Field("preferredMethod") preferredMethod: String = "SMS",
          @Field("country_id") countryId: String
     ): Single<Response<ForgetPasswordResponse>>

     /**
      * When storeID is null, Retrofit leaves the storeID query parameter out of the URL, so the
      * default call sends no query string.
      */
     @GET("get/countries")
     fun getCountries(
          @HeaderMap headers: Map<String, String>,
          @Query("storeID") storeID: String? = null,
     ): Single<Response<List<CountriesCodesResponse>>>

     /**
      * returnTranslation is form-encoded through its string form, giving "true" or "false".
      */
     @POST("getattributeoptions")
     @FormUrlEncoded
     fun insuranceList(
          @HeaderMap headers: Map<String, String>,
          @Field("customAttributeId") customAttributeId: String,
          @Field("returnTranslation") returnTranslation: Boolean,
     ): Single<Response<List<InsuranceProvidersEntity>>>

     /**
      * The Kotlin names differ from the wire names: email is sent as username and oldPassword as
      * currentPassword.
      */
     @FormUrlEncoded
     @POST("users/resetpassword")
     fun resetPassword(
          @HeaderMap headers: Map<String, String>,
          @Field("username") email: String,
          @Field("currentPassword") oldPassword: String,
          @Field("newPassword") newPassword: String,
     ): Single<Response<ResetPassword>>

     /**
      * The caller builds every form field of the token request in fields; each map entry becomes
      * one URL-encoded field, so nothing here fixes the field names.
      */
     @FormUrlEncoded
     @POST("token")
     fun ssoLogin(
          @HeaderMap headers: Map<String, String>,
          @FieldMap fields: Map<String, String>,
     ): Single<Response<AccessTokenResponse>>


     @FormUrlEncoded
     @POST("https://www.pharmacy.example/test/login-proxy-sso.php")
     fun ssoLoginTest(
          @HeaderMap headers: Map<String, String>,
          @FieldMap fields: Map<String, String>,
     ): Single<Response<AccessTokenResponse>>

     @GET("getuserinfo")
     fun userInfo(
          @HeaderMap headers: Map<String, String>,
     ): Single<Response<UserInfoResponse>>

     /**
      * Like register, the profile update is sent as a converter-serialized body, not as form
      * fields.
      */
     @POST("users/update")
     fun updateProfile(
          @HeaderMap headers: Map<String, String>,
          @Body body: UpdateProfileBody
     ): Single<Response<UpdateProfileResponse>>

     @FormUrlEncoded
     ////users/update/email
     @POST("users/update/email")
     fun updateEmail(
          @HeaderMap headers: Map<String, String>,
          @Field("newEmail") newEmail: String
     ): Single<Response<UpdateEmailResponse>>

     /**
      * Shares UpdateEmailResponse as its result type with updateEmail.
      */
     @FormUrlEncoded
     ////users/update/phone
     @POST("users/update/phone")
     fun updatePhone(
          @HeaderMap headers: Map<String, String>,
          @Field("newPhone") newPhone: String
     ): Single<Response<UpdateEmailResponse>>

     @FormUrlEncoded
     /////users/update/email/verify
     @POST("users/update/email/verify")
     fun verifyMail(
          @HeaderMap headers: Map<String, String>,
          @Field("txId") txId: String,
          @Field("otp") otp: String
     ): Single<Response<VerifyResponse>>

     /**
      * Uses the same txId and otp form shape as verifyMail, differing only in path.
      */
     @FormUrlEncoded
     /////users/update/phone/verify
     @POST("users/update/phone/verify")
     fun verifyPhone(
          @HeaderMap headers: Map<String, String>,
          @Field("txId") txId: String,
          @Field("otp") otp: String
     ): Single<Response<VerifyResponse>>


     /**
      * Returns an Observable rather than a Single; password and confirmPassword are both sent
      * unchanged, and nothing here compares them.
      */
     @FormUrlEncoded
     @POST("users/setpassword")
     fun updatePassword(
          @HeaderMap headers: Map<String, String>,
          @Field("token") token: String,
          @Field("password") password: String,
          @Field("confirmPassword") confirmedPassword: String
     ): Observable<Response<PasswordUpdate>>

}
