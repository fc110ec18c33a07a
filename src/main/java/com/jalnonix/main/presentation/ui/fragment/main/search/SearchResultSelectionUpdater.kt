/*
 * On a successful result, marks the matching hits as added to the wish list. It then posts the
 * first matching hit as a Success value on the view model's hitResultLiveData.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import com.jalnonix.main.data.model.AlgoliaHit
import app.common.result.ResultState
import app.common.result.ResultWrapper

internal class SearchResultSelectionUpdater(private val hits: List<AlgoliaHit.Hit>?, private val viewModel: SearchViewModel, private val code: String) :
    Function1<ResultWrapper<String>, Unit> {
    fun onResultUpdated(result: ResultWrapper<String>) {
        when (result.state) {
            ResultState.Success -> {
                // A null hits list skips the marking and publishes Success with a null hit. If
                // several hits share the sku, all are flagged but only the first is published.
                // Other states do nothing.
                hits?.forEach { item ->
                    if (item.sku == code) {
                        item.isAddedToWishList = true
                    }
                }
                // Publishes the updated hit
                viewModel.hitResultLiveData.value = ResultWrapper(ResultState.Success, hits?.firstOrNull { it.sku == code })
            }
            else -> {
            }
        }
    }

    override fun invoke(result: ResultWrapper<String>) { onResultUpdated(result) }
}
