/*
 * Describes a store with its location, address, hours and optional per-item availability, and
 * flattens it into an Android Parcel and back. writeToParcel writes the scalar fields, then the
 * items list, then three flags, and StoresCreator reads them in exactly that order, handing each
 * nested entry to Items.CREATOR, so a field added on one side must be added at the same spot on
 * the other.
 */
package com.jalnonix.main.data.model

import android.os.Parcel
import android.os.Parcelable

data class Stores(
    val id: Int,
    val reference: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val distance: String,
    val address_1: String,
    val address_2: String,
    val itemsAvailability: String,
    val address: String,
    val hours: String,
    val items: List<Items>? = null,
    val is_ez_pill: Boolean,
    var isSelected: Boolean = false,
    var isNearest: Boolean = false
) : Parcelable {
    /**
     * One reference with its requested and available counts; it parcels as reference, requested,
     * available, then isAvailable.
     */
    data class Items(
        val reference: String,
        val requested: Int,
        val available: Int,
        val isAvailable: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(reference)
            out.writeInt(requested)
            out.writeInt(available)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            out.writeInt(if (isAvailable) 1 else 0)

        }

        class ItemsCreator : Parcelable.Creator<Items> {
            override fun createFromParcel(parcel: Parcel): Items {
                // The !! throws a NullPointerException if the parcel holds a null reference
                // string.
                return Items(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Items?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Items> = ItemsCreator()
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(reference)
        out.writeString(name)
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeString(distance)
        out.writeString(address_1)
        out.writeString(address_2)
        out.writeString(itemsAvailability)
        out.writeString(address)
        out.writeString(hours)
        // A 0/1 presence marker keeps null and empty apart: null writes only 0, an empty list
        // writes 1 then size 0, and two items write 1, 2, then each item's four fields.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1) // Indicate that the list is not null
            out.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (is_ez_pill) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isNearest) 1 else 0)
    }

    class StoresCreator : Parcelable.Creator<Stores> {
        override fun createFromParcel(parcel: Parcel): Stores {
            val id = parcel.readInt()
            val reference = parcel.readString()
            val name = parcel.readString()
            val lat = parcel.readDouble()
            val lng = parcel.readDouble()
            val distance = parcel.readString()
            val addressLine1 = parcel.readString()
            val addressLine2 = parcel.readString()
            val itemsAvailability = parcel.readString()
            val address = parcel.readString()
            val hours = parcel.readString()
            // Reads the marker written by writeToParcel; on 1 it reads the size and then that many
            // Items in place, since they were written inline rather than as separate parcelables.
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Items>(size)
                for (i in 0 until size) {
                    list.add(Items.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val is_ez_pill = parcel.readInt() != 0
            val isSelected = parcel.readInt() != 0
            val isNearest = parcel.readInt() != 0
            // Every string field is non-nullable, so a null read from the parcel makes its !!
            // throw here.
            return Stores(
                id,
                reference!!,
                name!!,
                lat,
                lng,
                distance!!,
                addressLine1!!,
                addressLine2!!,
                itemsAvailability!!,
                address!!,
                hours!!,
                items,
                is_ez_pill,
                isSelected,
                isNearest
            )
        }

        override fun newArray(size: Int): Array<Stores?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stores> = StoresCreator()
    }
}
