/*
 * Gson fills both fields by their keys, and either one is null when the reply leaves its key out.
 */
package com.jalnonix.main.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The reply to rejecting a family group invitation: result is "success" or carries the error.
 */
data class RejectInvitationResponse(
    @SerializedName("result") val result: String?,
    @SerializedName("error") val error: Error?
) {
    data class Error(
        @SerializedName("code") val code: String,
        @SerializedName("message") val message: String
    )
}
