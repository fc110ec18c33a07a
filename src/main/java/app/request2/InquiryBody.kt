/*
 * Carries a contact inquiry whose six fields are all nullable and default to null, so any subset
 * can be set. The property names mail and language go out under the JSON keys "email" and "lang".
 * equals, hashCode and toString each walk the same six fields in the same order.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class InquiryBody(
    @SerializedName("name")
    private var name: String? = null,

    @SerializedName("email")
    private var mail: String? = null,


    @SerializedName("mobile")
    private var mobile: String? = null,

    @SerializedName("message")
    private var message: String? = null,


    @SerializedName("subject")
    private var subject: String? = null,

    @SerializedName("lang")
    private var language: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InquiryBody) return false

        // The != checks are null-aware, so two null fields count as equal and a null never equals
        // a set value.
        if (name != other.name) return false
        if (mail != other.mail) return false
        if (mobile != other.mobile) return false
        if (message != other.message) return false
        if (subject != other.subject) return false
        if (language != other.language) return false

        return true
    }

    override fun hashCode(): Int {
        // On a String? this calls Kotlin's Any?.hashCode extension, which gives 0 for null. A body
        // with every field null therefore hashes to 0.
        var result = name.hashCode()
        result = 31 * result + mail.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + language.hashCode()
        return result
    }

    override fun toString(): String {
        return "InquiryBody(name=$name, mail=$mail, mobile=$mobile, message=$message, subject=$subject, language=$language)"
    }


}
