/*
 * Gson model of one tier record: multiplier arrives as a String and min_points as an Int.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Property names keep the JSON snake_case keys as they are.
 */
data class LanvelorTiers(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("multiplier")
    val multiplier: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("min_points")
    val min_points: Int,
    @SerializedName("is_active")
    val is_active: Boolean,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String
)
