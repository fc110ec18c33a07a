package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A pending e-mail or phone change: txId names the code sent to confirm it.
 */
@Parcelize
data class CompleteProfileUpdate(
    val status: String? = null,
    val message: String? = null,
    val txId: String? = null
) : Parcelable
