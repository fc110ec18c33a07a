/*
 * FAQ envelope holding status, a message and the FAQ list read from data.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class FaqResponse(
        val status: String? = "",
        val message: String? = "",
        @SerializedName("data")val faqs: List<FaqItemResponse>? = listOf()
)
