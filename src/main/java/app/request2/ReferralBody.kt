/*
 * Six optional referral fields, each defaulting to null. No equals is defined, so two bodies
 * compare by identity.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class ReferralBody(
    @SerializedName("reference")
    private val reference: String? = null,
    @SerializedName("first_name")
    private val firstName: String? = null,
    @SerializedName("last_name")
    private val lastName: String? = null,
    @SerializedName("gender")
    private val gender: String? = null,
    @SerializedName("relation")
    private val relation: String? = null,
    @SerializedName("birthdate")
    private val birthdate: String? = null
)
