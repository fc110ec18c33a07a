/*
 * Maps an alternative product response to a CharSequence by returning its sku field unchanged.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import app.benefits.AlternativeProductResponse

internal object SearchItemLabelMapper : Function1<AlternativeProductResponse, CharSequence> {
    override fun invoke(item: AlternativeProductResponse): CharSequence = item.sku
}
