/*
 * Gson model of one notification; every field is nullable, so a missing key reads as null.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class NotificationResponse2(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("time")
        val time: String?,
        @SerializedName("opens_at")
        val opensAt: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("is_seen")
        val isSeen: Boolean?,
        @SerializedName("timestamp")
        val timestamp: Long?
) {
    /**
     * Written by hand so logs show the name NotificationResponse without the 2, while keeping the
     * field order of the generated toString.
     */
    override fun toString(): String =
        "NotificationResponse(id=$id, title=$title, message=$message, time=$time, opensAt=$opensAt, url=$url, isSeen=$isSeen, timestamp=$timestamp)"
}
