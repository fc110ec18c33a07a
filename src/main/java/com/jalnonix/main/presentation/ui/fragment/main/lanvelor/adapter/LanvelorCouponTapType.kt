/*
 * Coupon tab kinds, each carrying a string value, made parcelable by writing the constant's name
 * and reading it back through valueOf.
 */
package com.jalnonix.main.presentation.ui.fragment.main.lanvelor.adapter

import android.os.Parcel
import android.os.Parcelable

enum class LanvelorCouponTapType(val value: String) : Parcelable {
    ALL_COUPONS("all_coupons"),
    BOOSTED("boosted"),
    FREE("free"),
    LANVELOR("lanvelor"),
    CLINICS("clinic"),
    DONATIONS("donation");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, e.g. "CLINICS" rather than "clinic", which createFromParcel
        // turns back into the constant with valueOf.
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<LanvelorCouponTapType> {
        override fun createFromParcel(parcel: Parcel): LanvelorCouponTapType {
            // Throws if the string is null or matches no constant name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LanvelorCouponTapType?> = arrayOfNulls(size)
    }


    companion object {
        @JvmStatic
        fun allTypes(): Array<LanvelorCouponTapType> = arrayOf(
            ALL_COUPONS, BOOSTED, FREE, LANVELOR, CLINICS, DONATIONS
        )

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
