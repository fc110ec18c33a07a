package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An insurance company the user can pick for a claim.
 */
@Parcelize
data class InsuranceProvider(
    val id: String,
    val name: String
) : Parcelable
