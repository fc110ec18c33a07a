/*
 * Gson model of a provider whose reference is read from the key with or without a trailing space,
 * and whose translations stay untyped.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class Providers(
    @SerializedName("id")
    val id: String,
    @SerializedName(value = "reference ", alternate = ["reference"])
    val reference: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("translations")
    val translations: List<Any>
)
