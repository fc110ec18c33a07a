/*
 * Carries a profile update and reuses RegisterBody's attribute keys customAttribute1, 2, 3, 4, 6
 * and 8 for gender, language, insurance, birth date, country and promo consent. Here customerKey
 * is the String "1" rather than an Int. All fields before consentPromo are required. Only the last
 * two have defaults, so a positional call may stop after countryId. equals, hashCode and toString
 * each cover all twelve fields in declaration order.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class UpdateProfileBody(
    @SerializedName("username")
    private val username: String,
    @SerializedName("firstName")
    private val firstName: String,
    @SerializedName("lastName")
    private val lastName: String,
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("email")
    private val email: String,

    @SerializedName("customAttribute1")
    private val gender: String,

    @SerializedName("customAttribute2")
    private val language: String,

    @SerializedName("customAttribute3")
    private val insuranceCompany: String,

    @SerializedName("customAttribute4")
    private val dateOfBirth: String,

    @SerializedName("customAttribute6")
    private val countryId: String,

    @SerializedName("customAttribute8")
    private val consentPromo: Boolean? = null,

    @SerializedName("customerKey")
    private val customerKey: String = "1"

) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateProfileBody) return false

        if (username != other.username) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (gender != other.gender) return false
        if (language != other.language) return false
        if (insuranceCompany != other.insuranceCompany) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (countryId != other.countryId) return false
        // A null consentPromo matches only another null.
        if (consentPromo != other.consentPromo) return false
        if (customerKey != other.customerKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + insuranceCompany.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + countryId.hashCode()
        // A null consentPromo adds 0 before the final multiply.
        result = 31 * result + (consentPromo?.hashCode() ?: 0)
        // customerKey is a String here, so its default "1" hashes to 49, the character code of
        // '1'.
        result = 31 * result + customerKey.hashCode()
        return result
    }

    /**
     * Lists all twelve fields in declaration order, with firstName and lastName sharing one string
     * piece.
     */
    override fun toString(): String {
        return "UpdateProfileBody(username=$username," +
                " firstName=$firstName, lastName=$lastName," +
                " phone=$phone," +
                " email=$email," +
                " gender=$gender," +
                " language=$language," +
                " insuranceCompany=$insuranceCompany," +
                " dateOfBirth=$dateOfBirth," +
                " countryId=$countryId," +
                " consentPromo=$consentPromo," +
                " customerKey=$customerKey)"
    }

}
