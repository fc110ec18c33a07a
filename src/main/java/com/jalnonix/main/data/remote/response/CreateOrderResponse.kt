/*
 * Models the reply to an order-creation request: Gson fills it from the JSON keys named in
 * @SerializedName, and Parcelable lets it pass between Android components. On writing, the outer
 * object writes its result string and then hands the same parcel to OrderResponse. OrderResponse
 * writes its id, lets Store append its three strings, and then writes its own remaining fields.
 * Each CREATOR reads the fields back in exactly that order, so the nested calls share one parcel
 * cursor. Moving a write without moving the matching read shifts every later field.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateOrderResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val order: OrderResponse
) : Parcelable {
    /**
     * Order details under the JSON "data" key; several Kotlin names differ from their keys, such
     * as from and to for the delivery slot bounds and name for customer_name.
     */
    data class OrderResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("store")
        val store: Store,
        @SerializedName("delivery_slot_from")
        val from: String,
        @SerializedName("delivery_slot_to")
        val to: String,
        @SerializedName("delivery_date")
        val date: String,
        @SerializedName("total")
        val total: Double,
        @SerializedName("customer_name")
        val name: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("address")
        val address: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            // Store is written inline rather than through writeParcelable, so no class name or
            // null marker comes before it; createFromParcel must call Store.CREATOR at this same
            // position.
            store.writeToParcel(parcel, flags)
            parcel.writeString(from)
            parcel.writeString(to)
            parcel.writeString(date)
            parcel.writeDouble(total)
            parcel.writeString(name)
            parcel.writeString(type)
            parcel.writeString(address)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderResponse> {
            override fun createFromParcel(parcel: Parcel): OrderResponse {
                // Arguments are read in the order writeToParcel wrote them: id, store block, the
                // three strings, total, then the last three strings; each !! throws a
                // NullPointerException if a null string is read back.
                return OrderResponse(
                    parcel.readInt(),
                    Store.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OrderResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Store details nested in the order under the "store" key; address1 maps the "address_1" key.
     */
    data class Store(
        @SerializedName("name")
        val name: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("address_1")
        val address1: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(phone)
            parcel.writeString(address1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        order.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderResponse> {
        /**
         * Reads result first, then passes the same parcel to OrderResponse.CREATOR, which reads
         * the id and then passes it to Store.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): CreateOrderResponse {
            return CreateOrderResponse(
                parcel.readString()!!,
                OrderResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CreateOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
