/*
 * Holds one order as Gson-mapped fields for a request or response body and lets it pass between
 * Android components as a Parcelable. writeToParcel writes every field in declaration order, and
 * the Parcel constructor reads them back in that same order, so the two must always change
 * together. The nullable Int and map fields are preceded by a 0/1 flag that says whether a value
 * follows. CREATOR rebuilds each instance through the Parcel constructor.
 */
package com.jalnonix.main.data.remote.response.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName sets the JSON key for its field. Gson reads and writes fields by reflection,
 * so the private fields are mapped too.
 */
data class Order(
    @SerializedName("type") val type: String,
    @SerializedName("insurance_id") private val insuranceId: String? = null,
    @SerializedName("coords") private val coords: String,
    @SerializedName("city") val city: String,
    @SerializedName("district") private val district: String,
    @SerializedName("address") val address: String,
    @SerializedName("address_notes") private val addressNotes: String? = null,
    @SerializedName("language") private val language: String,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("insurance_approval_code") private val refillCode: String? = null,
    @SerializedName("documents") private val documents: List<String>? = null,
    @SerializedName("store_id") private val storeId: Int,
    @SerializedName("time_slot_id") private val timeSlotId: Int? = null,
    @SerializedName("items") val reorderItems: Map<String, String>? = null,
    @SerializedName("delivery_slot_from") val timeSlotFrom: String? = null,
    @SerializedName("delivery_slot_to") val timeSlotTo: String? = null,
    @SerializedName("delivery_date") val deliveryDate: String? = null,
    @SerializedName("national_number_id") private val nationalId: String? = null,
    @SerializedName("insurance_provider_id") private val insuranceProviderId: String? = null,
    @SerializedName("special_requests") var special_requests: String? = null,
    @SerializedName("orderStoreName") val orderStoreName: String? = null,
    @SerializedName("ez_pill") var ez_pill: Boolean,
    @SerializedName("order_type") private val order_type: String? = null
) : Parcelable {
    // Each read here must line up with one write in writeToParcel. A !! read throws if that field
    // was written as null.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The entry count follows the presence flag. For example, {"a":"1"} arrives as flag 1,
            // size 1, "a", "1". toString turns a null key or value into the text "null" instead of
            // failing.
            val size = parcel.readInt()
            val items = mutableMapOf<String, String>()
            repeat(size) { items[parcel.readString().toString()] = parcel.readString().toString() }
            items
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(insuranceId)
        parcel.writeString(coords)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeString(addressNotes)
        parcel.writeString(language)
        parcel.writeString(paymentMethod)
        parcel.writeString(refillCode)
        parcel.writeStringList(documents)
        parcel.writeInt(storeId)
        // A flag of 0 means null. A flag of 1 is followed by the id, which matches the
        // constructor's readInt check.
        if (timeSlotId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timeSlotId)
        }
        if (reorderItems == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size is written before the pairs so the reader knows how many key/value reads to
            // make.
            parcel.writeInt(reorderItems.size)
            reorderItems.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeString(timeSlotFrom)
        parcel.writeString(timeSlotTo)
        parcel.writeString(deliveryDate)
        parcel.writeString(nationalId)
        parcel.writeString(insuranceProviderId)
        parcel.writeString(special_requests)
        parcel.writeString(orderStoreName)
        // The Boolean travels as an Int, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (ez_pill) 1 else 0)
        parcel.writeString(order_type)
    }

    // Returns 0 because no field is a file descriptor or another special object.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
