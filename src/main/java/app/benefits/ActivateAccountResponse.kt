/*
 * Gson-bound activation reply with a message and a status, compared, hashed and printed by both
 * fields.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Both properties are lateinit, so equals, hashCode or toString throw
 * UninitializedPropertyAccessException if the JSON lacked either key.
 */
class ActivateAccountResponse {
    @SerializedName("message")
    lateinit var message: String

    @SerializedName("status")
    lateinit var status: String

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ActivateAccountResponse) {
            return false
        }

        if (this.message != other.message) {
            return false
        }

        if (this.status != other.status) {
            return false
        }

        return true
    }

    /**
     * An empty message and an empty status hash to 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivateAccountResponse(message=$message, status=$status)"
    }

}
