/*
 * Seven optional fields for a relative, including an id and a mobile number, each defaulting to
 * null. There is no equals override, so instances compare by identity.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class RelativeBody(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("mobile")
    private val mobile: String? = null,
    @SerializedName("relation")
    private val relation: String? = null,
    @SerializedName("first_name")
    private val firstName: String? = null,
    @SerializedName("last_name")
    private val lastName: String? = null,
    @SerializedName("gender")
    private val gender: String? = null,
    @SerializedName("birthdate")
    private val birthdate: String? = null
)
