/*
 * Builds a registration request. Its profile extras go out under generic keys from
 * customAttribute1 to customAttribute9, and customerKey is sent as an Int. Most extras have
 * defaults, such as gender "male", language "en", platform "android" and consentPrime true.
 * countryId has no default and comes after defaulted parameters, so a call that relies on those
 * defaults must pass countryId by name. equals, hashCode and toString cover all fifteen fields in
 * declaration order.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class RegisterBody(
    @SerializedName("firstName")
    private val firstName: String,
    @SerializedName("lastName")
    private val lastName: String,
    @SerializedName("email")
    private val email: String,
    @SerializedName("username")
    private val userName: String,
    @SerializedName("password")
    private val password: String,
    @SerializedName("phone")
    private val phone: String,

    @SerializedName("customerKey")
    private val key: Int = 1,

    @SerializedName("customAttribute1")
    private val gender: String = "male",

    @SerializedName("customAttribute2")
    private val language: String = "en",

    @SerializedName("customAttribute3")
    private val insuranceProvider: String = "",

    @SerializedName("customAttribute4")
    private val birthDate: String = "2001-01-31",

    @SerializedName("customAttribute5")
    private val platform: String = "android",

    @SerializedName("customAttribute6")
    private val countryId: String,

    @SerializedName("customAttribute8")
    private val consentPromo: Boolean? = null,

    @SerializedName("customAttribute9")
    private val consentPrime: Boolean = true
) {


    /**
     * consentPromo is nullable, so a null value equals only another null. Every other field is
     * non-null and is compared directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterBody) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (userName != other.userName) return false
        if (password != other.password) return false
        if (phone != other.phone) return false
        if (key != other.key) return false
        if (gender != other.gender) return false
        if (language != other.language) return false
        if (insuranceProvider != other.insuranceProvider) return false
        if (birthDate != other.birthDate) return false
        if (platform != other.platform) return false
        if (countryId != other.countryId) return false
        if (consentPromo != other.consentPromo) return false
        if (consentPrime != other.consentPrime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + phone.hashCode()
        // key is already an Int, so it is added without a hashCode call.
        result = 31 * result + key
        result = 31 * result + gender.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + insuranceProvider.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + countryId.hashCode()
        // A null consentPromo contributes 0 here.
        result = 31 * result + (consentPromo?.hashCode() ?: 0)
        // Maps consentPrime to 1 or 0 rather than to Boolean.hashCode's values, which still keeps
        // equal bodies at equal hashes.
        result = 31 * result + if (consentPrime) 1 else 0
        return result
    }

    override fun toString(): String {
        return "RegisterBody(firstName=$firstName," +
                " lastName=$lastName," +
                " email=$email," +
                " userName=$userName," +
                " password=$password," +
                " phone=$phone," +
                " key=$key," +
                " gender=$gender," +
                " language=$language," +
                " insuranceProvider=$insuranceProvider," +
                " birthDate=$birthDate," +
                " platform=$platform," +
                " countryId=$countryId," +
                " consentPromo=$consentPromo," +
                " consentPrime=$consentPrime)"
    }


}
