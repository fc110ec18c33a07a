/*
 * Sends one required string under the JSON key "replacement".
 */
package app.request2

import com.google.gson.annotations.SerializedName

class ReplacementBody(
    @SerializedName("replacement")
    private val replacement: String
)
