package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An offer as the redeem screens show it: newPrice is a percentage when type is "percent", else
 * an amount in the member's currency.
 */
@Parcelize
data class NorvaVex(
    val title: String,
    val subTitle: String,
    val image: String,
    val endDate: String,
    val newPrice: Int,
    val desc: String,
    val type: String
) : Parcelable
