/*
 * On a successful result, marks every hit whose sku equals the stored code as not added to the
 * wish list. The list is changed in place and nothing is published afterwards.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import com.jalnonix.main.data.model.AlgoliaHit
import app.common.result.ResultState
import app.common.result.ResultWrapper

internal class SearchResultDeselectionUpdater(private val hits: List<AlgoliaHit.Hit>, private val code: String) : Function1<ResultWrapper<String>, Unit> {
    fun onResultDeselected(result: ResultWrapper<String>) {
        // Any state other than Success leaves the hits untouched. The result's string payload is
        // never read.
        when (result.state) {
            ResultState.Success -> {
                hits.forEach { item ->
                    if (item.sku == code) {
                        item.isAddedToWishList = false
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun invoke(result: ResultWrapper<String>) { onResultDeselected(result) }
}
