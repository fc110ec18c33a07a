/*
 * Tabs of the user's coupon list: three take their string value from the wallet coupon statuses
 * and ALL_COUPONS uses "all"; each is parceled by constant name.
 */
package com.jalnonix.main.presentation.ui.fragment.main.lanvelor.adapter

import android.os.Parcel
import android.os.Parcelable
import api.model.WalletCoupons

enum class MyCouponsTapType(val value: String) : Parcelable {
    AVAILABLE(WalletCoupons.CouponStatus.AVAILABLE.value),
    USED(WalletCoupons.CouponStatus.USED.value),
    EXPIRED(WalletCoupons.CouponStatus.EXPIRED.value),
    ALL_COUPONS("all");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name, not value, is written, so the parcel does not depend on the wallet status
        // strings.
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<MyCouponsTapType> {
        override fun createFromParcel(parcel: Parcel): MyCouponsTapType {
            // Fails with an exception when the name is missing or unknown.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyCouponsTapType?> = arrayOfNulls(size)
    }


    companion object {
        @JvmStatic
        fun allTypes(): Array<MyCouponsTapType> = arrayOf(
            AVAILABLE, USED, EXPIRED, ALL_COUPONS
        )

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
