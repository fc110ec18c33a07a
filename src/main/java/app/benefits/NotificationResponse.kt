/*
 * Gson-bound notification with a title, message, deep link and send time, all nullable and null
 * until the JSON supplies them.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class NotificationResponse {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("deeplink")
    var deepLink: String? = null

    /**
     * Filled from the "sentDate" key as a Long.
     */
    @SerializedName("sentDate")
    var time: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationResponse) return false
        // Null-safe == compares each of the four fields, so two all-null instances are equal.
        return this.title == other.title &&
                this.message == other.message &&
                this.deepLink == other.deepLink &&
                this.time == other.time
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so an all-null instance hashes to 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ManagoNotificationResponse(title=$title, " +
                "message=$message, " +
                "deepLink=$deepLink, " +
                "time=$time)"
    }
}
