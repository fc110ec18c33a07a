/*
 * Gson-bound profile update reply with message, status, email, username and user id, given value
 * equality and a printable form.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Every property is lateinit, so equals, hashCode and toString throw
 * UninitializedPropertyAccessException when any of the five keys was absent.
 */
class UpdateProfileResponse {
    @SerializedName("message")
    lateinit var message: String

    @SerializedName("status")
    lateinit var status: String

    @SerializedName("email")
    lateinit var email: String

    @SerializedName("username")
    lateinit var username: String

    @SerializedName("userId")
    lateinit var userId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateProfileResponse) return false
        // Compares all five fields with == and stops at the first mismatch.
        return this.message == other.message &&
                this.status == other.status &&
                this.email == other.email &&
                this.username == other.username &&
                this.userId == other.userId
    }

    override fun hashCode(): Int {
        // Folds the same fields in the same order as equals; all-empty strings hash to 0.
        var result = message.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateProfileResponseResponse(message=$message, " +
                "status=$status, " +
                "email=$email, " +
                "username=$username, " +
                "userId=$userId)"
    }
}
