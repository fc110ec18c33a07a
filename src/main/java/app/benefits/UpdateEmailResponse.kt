/*
 * Gson-bound email update reply with status, message and transaction id, all nullable, with value
 * equality over the three.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class UpdateEmailResponse {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * Read from the JSON key "txId" into the property named txtId.
     */
    @SerializedName("txId")
    var txtId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateEmailResponse) return false
        return this.status == other.status &&
                this.message == other.message &&
                this.txtId == other.txtId
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an all-null instance hashes to 0.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (txtId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateEmailResponse(status=$status, message=$message, txtId=$txtId)"
    }
}
