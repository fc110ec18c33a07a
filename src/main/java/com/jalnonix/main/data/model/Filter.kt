package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An order-history filter chosen on the filter screen: orderType is "" for all orders, "erx" or
 * "webstore"; from and to are the date range; custom is true when the dates were picked by hand.
 */
@Parcelize
data class Filter(
    val orderType: String,
    val from: String,
    val to: String,
    val custom: Boolean
) : Parcelable
