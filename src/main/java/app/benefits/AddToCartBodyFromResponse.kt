/*
 * Gson model that digs an untyped arguments list out of tags under one class-named key.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class AddToCartBodyFromResponse(
    @SerializedName("tags")
    val tags: Tags
) {
    data class Tags(
        @SerializedName("class retrofit2.Invocation")
        val invocationObj: Invocation
    )

    /**
     * Gson fills the Any elements with its default types, such as maps, doubles and strings.
     */
    data class Invocation(
        @SerializedName("arguments")
        val arguments: List<Any>
    )
}
