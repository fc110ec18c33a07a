/*
 * Gson maps each constant to and from its lowercase code through SerializedName, and value holds
 * the same text.
 */
package app.common

import com.google.gson.annotations.SerializedName

/**
 * The web store's delivery method codes, as its pages send them in a ShippingMethodChanged event.
 */
enum class ShippingMethod(val value: String) {
    @SerializedName("bopis")
    BOPIS("bopis"),

    @SerializedName("deliverfromstore")
    DELIVER_FROM_STORE("deliverfromstore");
}
