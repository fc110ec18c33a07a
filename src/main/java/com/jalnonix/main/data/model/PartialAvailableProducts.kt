/*
 * Pairs one item with its requested count and available count.
 */
package com.jalnonix.main.data.model

data class PartialAvailableProducts(
    val item: AlgoliaHit.Hit,
    val requested: Int,
    val available: Int
)
