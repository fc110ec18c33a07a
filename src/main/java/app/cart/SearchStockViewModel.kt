/*
 * Drives a stock-search screen. Each public action starts an Rx chain that runs on the io
 * scheduler and is observed on the main thread. The chain posts an idle state when subscribed,
 * then posts a success or an error string to its own LiveData stream. Every subscription joins one
 * shared CompositeDisposable, which onCleared disposes. A search by reference number goes from
 * algoliaSearch into loadMagentoProductPromo, which may attach a promo message to the first hit
 * before the hits are posted. getSearchStockAvailability then queries stock for those hits' skus
 * at the scanned store, sets each hit's productState through updateStockStatus, and reports the
 * available hits.
 */
package app.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.SearchStockResult
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import api.model.MagentoPromo
import api.model.StockStatus

import app.benefits.ScannedItemResponse
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.isGlobalStore
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import app.delivery.ProductRepository
import app.products.ScannedProductsStore

import timber.log.Timber

/**
 * Repositories arrive through the constructor. The screen reads results only through the read-only
 * LiveData getters, while the mutable streams stay private to this class.
 */
class SearchStockViewModel(
    private val cartRepository: CartRepository,
    private val algoliaRepository: AlgoliaRepository,
    private val magentoProductPromoRepository: ProductRepository,
    private val scannedProductsManager: ScannedProductsStore,
) : ViewModel() {

    // Other variables
    var totalPrice = 0.0
    var referenceNumber: String? = null
    var isStockChecked = false
    /**
     * Every request in this class adds its subscription here, so one dispose in onCleared cancels
     * all pending requests at once.
     */
    val compositeDisposable = CompositeDisposable()
    var isFirstLoad: Boolean = true
    var isAutoSearchEnabled: Boolean = true

    // Stock LiveData
    private val mutableStockLiveData = MutableLiveData<ResultWrapper<List<ScannedItemResponse>>>()
    val stockLiveData: LiveData<ResultWrapper<List<ScannedItemResponse>>> get() = mutableStockLiveData

    // Edit Items LiveData
    private val mutableEditItemsLiveData = MutableLiveData<ResultWrapper<List<MagentoPromo>>>()
    val editItemsLiveData: LiveData<ResultWrapper<List<MagentoPromo>>> get() = mutableEditItemsLiveData

    // Hits LiveData
    private val mutableHitsLiveData = MutableLiveData<ResultWrapper<List<AlgoliaHit.Hit>>>()
    val hitsLiveData: LiveData<ResultWrapper<List<AlgoliaHit.Hit>>> get() = mutableHitsLiveData
    var hits = mutableListOf<AlgoliaHit.Hit>()
        private set

    // Selected Hit LiveData
    private val mutableSelectedHitLiveData = MutableLiveData<ResultWrapper<AlgoliaHit.Hit>>()
    val selectedHitLiveData: LiveData<ResultWrapper<AlgoliaHit.Hit>> get() = mutableSelectedHitLiveData

    // Add to Cart Result LiveData
    private val mutableAddToCartResult = MutableLiveData<ResultWrapper<List<String>>>()
    val addToCartResult: LiveData<ResultWrapper<List<String>>> get() = mutableAddToCartResult

    override fun onCleared() {
        // Clear disposables to prevent memory leaks
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    fun addItemsToCart(storeID: String, hits: List<AlgoliaHit.Hit>?) {
        // A response without a value posts its message as the error. A thrown error becomes the
        // key networkError only when its message equals the exact text checked below, and
        // generalError otherwise. It is logged in both cases.
        cartRepository.addToCart(storeID, hits)
            .doOnSubscribe {
                mutableAddToCartResult.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.value?.let {
                    mutableAddToCartResult.postSuccess(it)
                } ?: run {
                    mutableAddToCartResult.postError(response.message)
                }
            }, { throwable ->
                if (throwable.message  == "Network is not available") {
                    mutableAddToCartResult.postError("networkError")
                } else {
                    mutableAddToCartResult.postError("generalError")
                }
                logError(throwable)
            }).addTo(compositeDisposable)
    }

    fun loadScannedItemInfo(referenceNumber: String) {
        // Uses the same idle, success and error-key handling as addItemsToCart, but posts the
        // scanned items to the stock stream.
        cartRepository.getScannedItem(referenceNumber)
            .doOnSubscribe {
                mutableStockLiveData.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                response.value?.let {
                    mutableStockLiveData.postSuccess(it)
                } ?: run {
                    mutableStockLiveData.postError(response.message)
                }
            }, { throwable ->
                if (throwable.message  == "Network is not available") {
                    mutableStockLiveData.postError("networkError")
                } else {
                    mutableStockLiveData.postError("generalError")
                }
                logError(throwable)
            }).addTo(compositeDisposable)
    }

    // Perform Algolia search for the given reference number
    fun algoliaSearch(referenceNumber: String) {
        algoliaRepository.search(referenceNumber = referenceNumber)
            .doOnSubscribe {
                mutableHitsLiveData.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.value?.let {
                    // A successful search does not post hits here. loadMagentoProductPromo posts
                    // them after its promo lookup, so hitsLiveData stays idle until that lookup
                    // finishes.
                    loadMagentoProductPromo(it.hits)
                } ?: run {
                    mutableHitsLiveData.postError(response.message)
                }
            }, { throwable ->
                if (throwable.message  == "Network is not available") {
                    mutableHitsLiveData.postError("networkError")
                } else {
                    mutableHitsLiveData.postError("generalError")

                }
                logError(throwable)
            }).addTo(compositeDisposable)
    }

    // Load Magento product promotions
    private fun loadMagentoProductPromo(hits: List<AlgoliaHit.Hit>) {
        // Only the first hit's sku is looked up. An empty list or a null sku posts the hits
        // straight away, with no promo.
        hits.firstOrNull()?.sku?.let {
            magentoProductPromoRepository.get(it)
                .doOnSubscribe {
                    mutableEditItemsLiveData.postIdle()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.value?.let { promos ->
                        hits[0].promo = promos[0].message
                    }
                    // Hits are posted as success whether or not promos came back. The error branch
                    // below posts them the same way, so a failed promo call never holds back the
                    // search result.
                    mutableHitsLiveData.postSuccess(hits)
                }, { throwable ->
                    mutableHitsLiveData.postSuccess(hits)
                    logError(throwable)
                }).addTo(compositeDisposable)
        } ?: run {
            mutableHitsLiveData.postSuccess(hits)
        }
    }

    fun getSearchStockAvailability(hits: List<AlgoliaHit.Hit>?) {
        // Null hits give a null sku list, which becomes an empty ArrayList in the request. Hits
        // without a sku are left out of the request but still pass through updateStockStatus.
        val skus = hits?.mapNotNull { it.sku }
        val sourceId: String? = scannedProductsManager.getStoreId()
        // Without a store id from scannedProductsManager, nothing is requested and no LiveData is
        // posted.
        sourceId?.let {  fulfilmentSource ->
            magentoProductPromoRepository.getSearchStock(skus = ArrayList(skus ?: emptyList()), sources = listOf(fulfilmentSource).filterNotNull(),)
                .doOnSubscribe {
                    mutableSelectedHitLiveData.postIdle()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if(response?.state == ResultState.Failure) {
                        val searchStockResults = response?.value
                        val searchStock = searchStockResults ?: emptyList()

                        // updateStockStatus changes the hits in place, so the loop below reads the
                        // states it has just set.
                        updateStockStatus(searchStock, hits ?: emptyList(), fulfilmentSource = fulfilmentSource)

                        // Each in-stock hit posts its own success. The not-in-stock error key is
                        // posted only when no hit matched.
                        var isItemAvailable = false
                        hits?.forEach { hit ->
                            if(hit.productState == StockStatus.IN_STOCK) {
                                isItemAvailable = true
                                mutableSelectedHitLiveData.postSuccess(hit)
                            }
                        }

                        if(!isItemAvailable) {
                            mutableSelectedHitLiveData.postError("scanGoNotInStock")
                        }
                    }
                },
                    { mutableSelectedHitLiveData.postError(if (it.message == "Network is not available") "networkError" else "generalError"); Timber.e(it) })
                .addTo(compositeDisposable)
        }
    }

    // Check stock details for the given hits
    private fun updateStockStatus(
        stockDetails: List<SearchStockResult>,
        hits: List<AlgoliaHit.Hit>,
        fulfilmentSource: String,
    ) {
        // Global-store hits take the first stock row for their sku from any of three fixed source
        // ids. Other hits need the row for the current fulfilment source. Because find stops at
        // the first match, later rows for the same sku are ignored.
        hits.forEach { hit ->
            val isGlobalStore = hit.global_filter.isGlobalStore()
            val filteredSearchStockResults = if (isGlobalStore) {
                stockDetails.find { it.sku == hit.sku && (it.sourceId == "101747"|| it.sourceId == "101777" || it.sourceId == "5226") }
            } else {
                stockDetails.find {
                    it.sku == hit.sku && it.sourceId == fulfilmentSource
                }
            }

            // A hit with no matching row keeps whatever productState it already had.
            filteredSearchStockResults?.let {
                // The stock left above the safety level decides the state. Quantity 7 with safety
                // level 2 leaves 5, which gives IN_STOCK. Quantity 5 with safety level 5 leaves 0,
                // which counts as out of stock, as does any negative result.
                val updatedState = if ((it.quantity - hit.safetyStockLevel) <= 0) {
                    if (hit.alternativeProducts.toString().isBlank()) {
                        StockStatus.OUT_OF_STOCK_NO_ALTERNATIVES
                    } else {
                        StockStatus.OUT_OF_STOCK
                    }
                }
                else {
                    StockStatus.IN_STOCK
                }
                hit.productState = updatedState
            }
        }

    }
}
