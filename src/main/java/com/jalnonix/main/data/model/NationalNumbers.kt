package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A national id saved for the customer, as listed in the id picker.
 */
@Parcelize
data class NationalNumbers(
    val id: String,
    val customerId: Int,
    val number: String
) : Parcelable
