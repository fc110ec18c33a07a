/*
 * Gson-bound reply to a token request, carrying status, message, id, access and refresh tokens,
 * expiry, token type, action, transaction id and code. Each field defaults to an empty string or
 * 0. Because every constructor parameter has a default, Kotlin also emits a parameterless
 * constructor, so keys missing from the JSON keep those defaults. equals, hashCode and toString
 * are written by hand over the same ten fields, which gives data-class style value semantics;
 * toAccessToken then copies the fields into the data-layer model.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class AccessTokenResponse(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("id_token")
    val idToken: String = "",
    @SerializedName("expires_in")
    val expiresIn: Long = 0,
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("action")
    val action: String = "",
    @SerializedName("txId")
    val txId: String = "",
    @SerializedName("code")
    val code: String = "",
) {
    /**
     * Value equality: a reference to the same object matches at once and other types never match.
     * The fields are then checked in declaration order, and the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is AccessTokenResponse) {
            return false
        }

        if (this.status != other.status) {
            return false
        }

        if (this.message != other.message) {
            return false
        }

        if (this.idToken != other.idToken) {
            return false
        }

        if (this.expiresIn != other.expiresIn) {
            return false
        }

        if (this.tokenType != other.tokenType) {
            return false
        }

        if (this.accessToken != other.accessToken) {
            return false
        }

        if (this.refreshToken != other.refreshToken) {
            return false
        }

        if (this.action != other.action) {
            return false
        }

        if (this.txId != other.txId) {
            return false
        }

        if (this.code != other.code) {
            return false
        }

        return true
    }

    /**
     * Folds the same ten fields as equals with multiplier 31, so equal instances hash alike; a
     * default instance hashes to 0 because empty strings and 0L each hash to 0.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + idToken.hashCode()
        result = 31 * result + expiresIn.hashCode()
        result = 31 * result + tokenType.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + txId.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccessTokenResponse(status=$status, " +
                "message=$message, " +
                "idToken=$idToken, " +
                "expiresIn=$expiresIn, " +
                "tokenType=$tokenType, " +
                "accessToken=$accessToken, " +
                "refreshToken=$refreshToken, " +
                "action=$action, " +
                "txId=$txId, " +
                "code=$code)"
    }
}
