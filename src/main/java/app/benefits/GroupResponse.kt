/*
 * Gson model of a family group reply with a result string, a data object and an error object.
 * Data2 holds an optional status plus optional member and invitation lists. GroupMapper checks
 * whether members is null to choose between its two conversions. Each member has an id, reference,
 * names, admin and minor flags and points, while gender, birthdate and relation are nullable. Each
 * invitation may embed an InvitedData object under the invited_by key, next to a nullable
 * relation.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

// Represents the top-level structure of the JSON
// Top-level model
data class GroupResponse(
    @SerializedName("result")
    val result: String,

    @SerializedName("data")
    val data: Data2,

    @SerializedName("error")
    val error: ErrorResponse,

) {

    // Represents the "data" object containing lists of members and invitations
    // Data model
    data class Data2(
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("invitations")
        val invitations: List<Invitation>? = null,
        @SerializedName("members")
        val members: List<Member>? = null
    )

    // Represents an individual member in the list
    // Member model
    data class Member(
        @SerializedName("id")
        val id: Int,

        @SerializedName("reference")
        val reference: String,

        @SerializedName("first_name")
        val firstName: String,

        @SerializedName("last_name")
        val lastName: String,

        @SerializedName("is_admin")
        val isAdmin: Boolean,

        @SerializedName("is_minor")
        val isMinor: Boolean,

        @SerializedName("points")
        val points: Long,

        @SerializedName("gender")
        val gender: String?,

        @SerializedName("birthdate")
        val birthdate: String?,

        @SerializedName("relation")
        val relation: String?


    )

    // Represents an individual invitation in the list
    // Invitation model
    data class Invitation(
        @SerializedName("id")
        val id: Int,

        @SerializedName("title")
        val title: String,

        @SerializedName("date")
        val date: String,

        @SerializedName("status")
        val status: String,

        @SerializedName("invited_by")
        val invitedData: InvitedData ?= null,

        @SerializedName("relation")
        val relation: String?
    )

    /**
     * Read from an invitation's invited_by object. The mapper copies its name, gender and key into
     * both invitation data fields of its output.
     */
    data class InvitedData(
        @SerializedName("name")
        val name : String,

        @SerializedName("gender")
        val gender : String,

        @SerializedName("key")
        val key : String
    )
}
