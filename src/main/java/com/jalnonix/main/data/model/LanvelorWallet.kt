package com.jalnonix.main.data.model

/**
 * How many coupons the wallet holds, how many are active and how many expire soon.
 */
data class LanvelorWallet(
    val count: Int,
    val active: Int,
    val expiring: Int
)
