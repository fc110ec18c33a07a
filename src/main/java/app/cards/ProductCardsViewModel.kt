/*
 * Backs a product-cards screen: loadCardsWithPopup fetches a page of cards and a popup on an IO
 * thread and posts both to LiveData the UI observes. When the user is logged in, it also starts
 * one product search for each card whose type is "MagentoProducts". Each search result passes
 * through three blocking enrichment steps on the IO thread: promo message, rating, then wishlist
 * flag. MagentoHitsCallback then writes the hits into that card and reposts the list the search
 * started from. Purchase and favorite actions each post to their own LiveData, and every
 * subscription goes into compositeDisposable, which onCleared disposes.
 */
package app.cards

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import api.model.Card
import api.model.PurchaseProduct
import api.model.RedeemCoupon
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import app.delivery.ProductRepository
import app.prefs.PrefsStore
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Popup
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository
import coupons.CouponsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProductCardsViewModel(
    private val cardsRepository: CatalogRepository,
    private val algoliaRepository: AlgoliaRepository,
    private val productPromoRepository: ProductRepository,
    private val couponsRepository: CouponsRepository,
    private val userManager: PrefsStore,
    private val analyticsLayer: AnalyticsTracker
) : ViewModel() {

    /**
     * Collects every subscription started here and is disposed in onCleared; by RxJava rules,
     * anything added after that is disposed at once.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Each action has its own mutable holder, exposed below only as read-only LiveData, so only
     * this class posts states.
     */
    private val cardsResource = MutableLiveData<ResultWrapper<List<Card>>>()
    private val popupResource = MutableLiveData<ResultWrapper<Popup>>()
    private val purchaseResource = MutableLiveData<ResultWrapper<PurchaseProduct>>()
    private val addFavoriteResource = MutableLiveData<ResultWrapper<Unit>>()
    private val removeFavoriteResource = MutableLiveData<ResultWrapper<Unit>>()

    private val couponResource = MutableLiveData<ResultWrapper<RedeemCoupon>>()

    val cardsLiveData : LiveData<ResultWrapper<List<Card>>> = cardsResource
    val popupLiveData : LiveData<ResultWrapper<Popup>> = popupResource
    val purchaseLiveData : LiveData<ResultWrapper<PurchaseProduct>> = purchaseResource
    val addFavoriteLiveData : LiveData<ResultWrapper<Unit>> = addFavoriteResource
    val removeFavoriteLiveData: LiveData<ResultWrapper<Unit>> = removeFavoriteResource

    /**
     * These are the arguments purchaseProduct sends; they start as 0 and an empty string, so
     * callers set them before calling it.
     */
    var page = 0
    var query = ""

    /**
     * Subscribes on the IO scheduler and delivers on the main thread; doOnSubscribe posts idle to
     * the cards first, so observers see idle before the new page arrives.
     */
    fun loadCardsWithPopup(page: Int) {
        cardsRepository.retrieveCardsWithPopup(page)
            .doOnSubscribe {
                cardsResource.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cardsResult ->
                if (cardsResult.value != null) {
                    // The searches start before the cards are posted, but their results arrive
                    // later through the main-thread scheduler and repost the list with hits filled
                    // in.
                    if (userManager.isLogged()){
                        loadMagentoProducts(ResultWrapper(cardsResult.state, cardsResult.value!!.cards))
                    }

                    cardsResource.postSuccess(cardsResult.value!!.cards)
                    popupResource.postSuccess(cardsResult.value!!.popup)
                }else{
                    // A null value counts as a general error for both cards and popup.
                    cardsResource.postError("generalError")
                    popupResource.postError("generalError")
                }
            }, {
                run {
                    // Only an exact match on this message maps to networkError; any other
                    // throwable, including one with a null message, becomes generalError.
                    if (it.message == "Network is not available") {
                        cardsResource.postError("networkError")
                        popupResource.postError("networkError")
                    }else{
                        cardsResource.postError("generalError")
                        popupResource.postError("generalError")
                    }
                    it.logError()
                }
            })
            .addTo(compositeDisposable)
    }

    /**
     * Does nothing unless the state is Success, and on Success the value must be non-null or the
     * !! throws. It returns its argument unchanged.
     */
    private fun loadMagentoProducts(cardsListResource: ResultWrapper<List<Card>>): ResultWrapper<List<Card>> {
        if (cardsListResource.state is ResultState.Success) {

            val cards: List<Card> = cardsListResource.value!!
            val magentoProducts = cards.filter { it.type == "MagentoProducts" }

            for (magentoItem in magentoProducts) {
                // Each card's search is independent, so several can run at once, and each result
                // reposts the full list when it lands.
                val hits = algoliaRepository.magentoProducts(
                    searchMethod = magentoItem.config.searchMethod,
                    keyword = magentoItem.config.keyword,
                    itemsPerPage = magentoItem.config.itemsPerPage,
                    facets = magentoItem.config.facets,
                    skus = magentoItem.config.skus
                )
                    .subscribeOn(Schedulers.io())
                    .map { t -> applyPromoPrices(t) }
                    .map { t -> applyPromoDiscounts(t) }
                    .map { t -> markItemsInStock(t) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MagentoHitsCallback(cards = cards, magentoItem = magentoItem, viewModel = this@ProductCardsViewModel), {
                        // A failed search posts an error to the whole cards LiveData, replacing
                        // the list that was posted before.
                        if (it.message == "Network is not available") {
                            cardsResource.postError("networkError")
                        }else{
                            cardsResource.postError("generalError")
                        }
                        it.logError()
                    })
                hits.addTo(compositeDisposable)
            }
        }
        return cardsListResource
    }

    /**
     * Success consumer for one card's search; it keeps the whole list and the view model so it can
     * repost the list after updating that one card.
     */
    class MagentoHitsCallback(
        private val cards: List<Card>,
        private val magentoItem: Card,
        private val viewModel: ProductCardsViewModel
    ) : (ResultWrapper<AlgoliaHit>) -> Unit
    {
        override fun invoke(magentoHits: ResultWrapper<AlgoliaHit>) {
            updateHits(magentoHits)
        }

        // Requires a non-null value; the hits replace the card's previous hits in place, and then
        // the shared list is posted again.
        private fun updateHits(magentoHits: ResultWrapper<AlgoliaHit>) {
            val hits = magentoHits.value!!.hits
            magentoItem.data.hits = hits.toMutableList()
            // Update UI
            viewModel.cardsResource.postSuccess(cards)
        }
    }

    /**
     * Runs inside map on the IO thread, so blockingGet waits for the promo request without
     * blocking the UI. It acts only when the search state is ResultState.Failure; any other state
     * returns the wrapper untouched.
     */
    private fun applyPromoPrices(algoliaHitsWrapper:ResultWrapper<AlgoliaHit>): ResultWrapper<AlgoliaHit> {
        if (algoliaHitsWrapper.state is ResultState.Failure) {
            val hits = algoliaHitsWrapper.value!!.hits
            val skus = hits.map { t->
                t.sku ?: "0"
            }
            // Null SKUs become "0", so hits with SKUs "12" and null send "12,0".
            val skusWithComma = TextUtils.join(",", skus)
            val promoWrapper= productPromoRepository.get(skusWithComma).blockingGet()
            // Promos are applied only when the promo call's state is also Failure. Each promo sets
            // the message on the first hit whose SKU parses to the same Long, and a non-numeric
            // SKU makes toLong throw.
            if (promoWrapper.state is ResultState.Failure) {
                promoWrapper.value?.forEach { promo ->
                    val hit = hits.firstOrNull { t->
                        (t.sku ?: "0").toLong() == promo.sku
                    }
                    hit?.promo = promo.message
                }
                // Wraps the same value in a new Failure wrapper, so the next map step sees the
                // state it acts on.
                return ResultWrapper(ResultState.Failure,algoliaHitsWrapper.value)
            }else{
                return algoliaHitsWrapper
            }
        }else{
            return algoliaHitsWrapper
        }
    }

    /**
     * Follows the same pattern as applyPromoPrices, but copies rating and ratingRange from
     * getProductsBySku, matching on productId as a Long.
     */
    private fun applyPromoDiscounts( algoliaHitsWrapper: ResultWrapper<AlgoliaHit>): ResultWrapper<AlgoliaHit> {
        if (algoliaHitsWrapper.state is ResultState.Failure) {
            val hits = algoliaHitsWrapper.value!!.hits
            val skus = hits.map { t->
                t.sku ?: "0"
            }
            val skusWithComma = TextUtils.join(",", skus)
            val magentoRatingWrapper = productPromoRepository.getProductsBySku(skusWithComma).blockingGet()
            if (magentoRatingWrapper.state is ResultState.Failure) {
                magentoRatingWrapper.value?.forEach { magentoRating ->
                    val hit = hits.firstOrNull { t->
                        (t.sku ?: "0").toLong() == magentoRating.productId.toLong()
                    }
                    hit?.rating = magentoRating.rating
                    hit?.ratingRange = magentoRating.ratingRange
                }
                return ResultWrapper(ResultState.Failure,algoliaHitsWrapper.value)
            }else{
                return algoliaHitsWrapper
            }
        }else{
            return algoliaHitsWrapper
        }
    }

    /**
     * Each SKU returned by getFavoriteItems sets isAddedToWishList on the first hit with the same
     * numeric SKU. This call takes the SKU list itself rather than a joined string.
     */
    private fun markItemsInStock(algoliaHitsWrapper: ResultWrapper<AlgoliaHit>): ResultWrapper<AlgoliaHit> {
        if (algoliaHitsWrapper.state is ResultState.Failure) {
            val hits = algoliaHitsWrapper.value!!.hits
            val skus = hits.map {t->
                t.sku ?: "0"
            }
            val inStockItems = productPromoRepository.getFavoriteItems(skus).blockingGet()
            if (inStockItems.state is ResultState.Failure) {
                inStockItems.value?.forEach { sku ->
                    val hit = hits.firstOrNull {t->
                        (t.sku ?: "0").toLong() == sku.toLong()
                    }
                    hit?.isAddedToWishList = true
                }
                return ResultWrapper(ResultState.Failure,algoliaHitsWrapper.value)
            }else{
                return algoliaHitsWrapper
            }
        }else{
            return algoliaHitsWrapper
        }
    }

    /**
     * Sends the current query and page; doOnSubscribe posts idle first.
     */
    fun purchaseProduct() {
        productPromoRepository
            .purchaseProduct(query, page)
            .doOnSubscribe { purchaseResource.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A Loading state is posted as an error carrying the wrapper's message. Any other
                // state posts the value, and a null value posts nothing.
                when (it.state) {
                    ResultState.Loading -> purchaseResource.postError(it.message)
                    else -> it.value?.let { productPurchase ->
                        purchaseResource.postSuccess(productPurchase)
                    }
                }
            }, {
                if (it.message == "Network is not available") {
                    purchaseResource.postError("networkError")
                }else{
                    purchaseResource.postError("generalError")
                }
                it.logError()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Unlike purchaseProduct, this posts no idle state first.
     */
    fun removeProductToFavorites(sku: String) {
        productPromoRepository
            .removeFavoriteItems(sku)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading posts an error with the wrapper's message; every other state posts
                // success with Unit.
                when (it.state) {
                    ResultState.Loading -> removeFavoriteResource.postError(it.message)
                    else -> removeFavoriteResource.postSuccess(Unit)
                }
            }, {
                if (it.message == "Network is not available") {
                    removeFavoriteResource.postError("networkError")
                }else{
                    removeFavoriteResource.postError("generalError")
                }
                it.logError()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Same flow as removeProductToFavorites, but calls addFavoriteItems and posts to its own
     * LiveData.
     */
    fun addProductToFavorites(sku: String) {
        productPromoRepository
            .addFavoriteItems(sku)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.state) {
                    ResultState.Loading -> addFavoriteResource.postError(it.message)
                    else -> addFavoriteResource.postSuccess(Unit)
                }
            }, {
                if (it.message == "Network is not available") {
                    addFavoriteResource.postError("networkError")
                }else{
                    addFavoriteResource.postError("generalError")
                }
                it.logError()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Disposes every collected subscription, so pending searches and requests stop posting once
     * the view model is cleared; the isDisposed check skips a repeat dispose.
     */
    public override fun onCleared() {
        when {
            !compositeDisposable.isDisposed -> compositeDisposable.dispose()
        }
    }
}
