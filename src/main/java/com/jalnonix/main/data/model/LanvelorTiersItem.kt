package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A membership tier; minPoints is the balance from which it applies.
 */
@Parcelize
data class LanvelorTiersItem(
    val id: Int,
    val title: String,
    val multiplier: String,
    val description: String,
    val image: String,
    val minPoints: Int,
    val isActive: Boolean,
    val createdAt: String,
    val updatedAt: String
) : Parcelable
