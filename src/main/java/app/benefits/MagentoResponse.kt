/*
 * Gson-bound reply with a message and an error flag, given value equality over both fields.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "errors" is read into the Boolean isError, which stays false when the key is
 * absent.
 */
class MagentoResponse(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("errors")
    val isError: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MagentoResponse) {
            return false
        }

        if (this.message != other.message) {
            return false
        }

        if (this.isError != other.isError) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // true adds 1 and false adds 0, so message "" with isError true hashes to 31*0+1 = 1.
        result = 31 * result + if (isError) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MagentoResponse(message=$message, isError=$isError)"
    }
}
