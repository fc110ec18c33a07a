/*
 * Holds the state behind a product search screen: it runs keyword and SKU searches through
 * algoliaRepository and publishes each result, idle state or error through LiveData. After a
 * non-empty search it starts several independent requests: store stock, favorites, promos and
 * ratings. Each of these changes the same Hit objects in place and may post the whole result
 * again, so observers can receive one search several times in any order. The hits list,
 * searchResult, storeList and queryId are shared between these calls. Analytics helpers build
 * events from hits, using the selected currency, the delivery method and the card layout.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import adapter.ViewItem
import analytics.AnalyticsTracker
import analytics.PlpEventType
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.cards.CatalogRepository
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.SearchStockResult
import com.jalnonix.main.data.remote.response.GlobalStores
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEvent.SearchEvent
import filters.SearchFilters
import kotlinx.coroutines.launch
import app.common.LocaleHelper
import location.SearchLocation
import location.SearchLocationType
import api.model.Card
import api.model.ProductScreenModel
import api.model.PurchaseProduct
import api.model.StockStatus
import app.prefs.PrefsStore
import app.delivery.ProductRepository
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.text.checks.containsTarget
import timber.log.Timber
import app.core.ui.addTo
import app.core.ui.containsStore
import app.core.ui.getAndroidId
import app.core.ui.isGlobalStore
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchViewModel(
    private val cardsRepository: CatalogRepository,
    private val analyticsLayer: AnalyticsTracker,
    private val algoliaRepository: AlgoliaRepository,
    private val magentoProductPromoRepository: ProductRepository,
    private val userManager: PrefsStore,
    private val application: Application
) : ViewModel() {

    /**
     * Search clears this at its start, which cancels every request added to it, including earlier
     * searches, card loads, purchases and favorite changes. The favorites, promo, product detail
     * and stock requests are never added, so they keep running after a new search begins.
     */
    val compositeDisposable = CompositeDisposable()
    private val cookieManager = CookieManager.getInstance()
    /**
     * These three flags are set to false when their request starts and to true inside that
     * request's success callback; nothing in this class reads them.
     */
    var productsLoaded = false
    var favoritesLoaded = false
    var promosLoaded = false
    /**
     * Set to the categoryPath from the last loaded cards model and passed to every search call.
     */
    var queryId = ""
    /**
     * Collects hits from every non-empty search and SKU search; nothing in this class clears it.
     * The enrichment callbacks check that it is non-empty, and skuSearch places this same list
     * into its result.
     */
    var hits: MutableList<AlgoliaHit.Hit> = mutableListOf()
    private val algoliaResultLiveData = MutableLiveData<ResultWrapper<AlgoliaHit>>()
    val algoliaResult: LiveData<ResultWrapper<AlgoliaHit>> = algoliaResultLiveData

    /**
     * Receives one hit at a time, after addProductToFavorite marks it as added to the wishlist.
     */
    internal val hitResultLiveData = MutableLiveData<ResultWrapper<AlgoliaHit.Hit>>()
    val hitResult: LiveData<ResultWrapper<AlgoliaHit.Hit>> = hitResultLiveData

    private val purchaseLiveData = MutableLiveData<ResultWrapper<PurchaseProduct>>()
    val purchase: LiveData<ResultWrapper<PurchaseProduct>> = purchaseLiveData

    /**
     * Besides being observed, getPosition reads its current value to check whether a Slider card
     * is present.
     */
    private val cardsLiveData = MutableLiveData<ResultWrapper<ProductScreenModel>>()
    val cards: LiveData<ResultWrapper<ProductScreenModel>> = cardsLiveData

    /**
     * On success this carries a comma-separated string of alternative SKUs, and on failure an
     * error key.
     */
    private val messageLiveData = MutableLiveData<ResultWrapper<String>>()
    val message: LiveData<ResultWrapper<String>> = messageLiveData
    /**
     * Filled from outside this class; the store filter, the stock status update and the
     * alternative product lookup match fulfilment sources against it.
     */
    var storeList: List<GlobalStores> = mutableListOf()
    /**
     * The last non-empty search or SKU search result; the favorite add and remove calls search its
     * hits by SKU.
     */
    var searchResult: ResultWrapper<AlgoliaHit>? = null
    /**
     * Written by applyStoreFilter: true when no store stock check runs or once stock has been
     * applied, false while the stock request is pending.
     */
    var showDeliveryFromStore: Boolean = false

    /**
     * The event is built inside a coroutine, so it reads SearchFragment.location, the cookie token
     * and the card state when the coroutine runs rather than when the click happened.
     */
    fun analyticsClickAfterSearchEvent(
        absoluteAdapterPosition: Int,
        hit: AlgoliaHit.Hit,
        url: String,
        algoliaIndex: String,
        eventLocation: SearchLocationType,
        catId: Int? = 0,
        catName: String? = ""
    ) {
        viewModelScope.launch {
            val clickedAfterSearchEvent = AnalyticsEvent.ClickedAfterSearchEvent(
                SearchFragment.location.value,
                getPosition(absoluteAdapterPosition, eventLocation),
                hit.objectId.toString(),
                hit.sku.toString(),
                PlpEventType.CLICKED_AFTER_SEARCH.key,
                getSearchToken(),
                algoliaIndex,
                hit.name.toString(),
                hit.promo.toString(),
                hit.quantity.toString(),
                when (hit.productState) {
                    // An UNCHECKED hit is reported as "In Stock"; when no delivery method is set,
                    // getStockAvailabilityStatus still returns "No Address Selected".
                    StockStatus.UNCHECKED -> getStockAvailabilityStatus(StockStatus.IN_STOCK)
                    else -> getStockAvailabilityStatus(hit.productState)
                },
                upperCase(hit.fulfilment_source.toString()),
                url,
                getCurrency(),
                getSearchLocation(eventLocation, catId, catName).name ?: "",
                getSearchLocation(eventLocation, catId, catName).id ?: "",
                getPrice(hit) ?: 0.0
            )
            trackEvent(clickedAfterSearchEvent, TrackingEventType.CLICK_EVENT)
        }
    }

    /**
     * Runs only for a logged-in user. A null hit still produces an event, with empty strings for
     * its fields and 0.0 for its price.
     */
    fun analyticsAddToWishlistEvent(
        data: AlgoliaHit.Hit?,
        absoluteAdapterPosition: Int,
        algoliaIndex: String,
        eventLocation: SearchLocationType,
        catId: Int? = 0,
        catName: String? = ""
    ) {
        if (userManager.isLogged()) {
            viewModelScope.launch {
                val addToWishlistEvent = AnalyticsEvent.AddToWishlistEvent(
                    SearchFragment.location.value,
                    getPosition(absoluteAdapterPosition, eventLocation),
                    data?.objectId ?: "",
                    data?.sku ?: "",
                    getSearchToken(),
                    algoliaIndex,
                    data?.name ?: "",
                    data?.promo ?: "",
                    data?.quantity ?: "",
                    when (data?.productState) {
                        StockStatus.UNCHECKED -> getStockAvailabilityStatus(StockStatus.IN_STOCK)
                        else -> getStockAvailabilityStatus(data?.productState)
                    },
                    upperCase(data?.fulfilment_source ?: ""),
                    data?.rating?.toString() ?: "",
                    getPrice(data) ?: 0.0,
                    getPrice(data) ?: 0.0,
                    1,
                    getCurrency(),
                    getSearchLocation(eventLocation, catId, catName).name ?: "",
                    getSearchLocation(eventLocation, catId, catName).id ?: ""
                )
                trackEvent(addToWishlistEvent, TrackingEventType.ADD_TO_WISHLIST)
            }
        }
    }

    /**
     * Runs only for a logged-in user. The line total uses the quantity argument, while the item
     * count field is taken from hit.itemQuantity.
     */
    fun analyticsAddToCartEvent(
        hit: AlgoliaHit.Hit,
        quantity: Int,
        absoluteAdapterPosition: Int,
        algoliaIndex: String,
        eventLocation: SearchLocationType,
        catId: Int? = 0,
        catName: String? = ""
    ) {
        if (userManager.isLogged()) {
            viewModelScope.launch {
                val addToCartEvent = AnalyticsEvent.AddToCartEvent(
                    SearchFragment.location.value,
                    getPosition(absoluteAdapterPosition, eventLocation),
                    hit.objectId.toString(),
                    hit.sku.toString(),
                    PlpEventType.ADDED_TO_CART.key,
                    getSearchToken(),
                    algoliaIndex,
                    hit.name.toString(),
                    hit.promo.toString(),
                    hit.quantity.toString(),
                    when (hit.productState) {
                        StockStatus.UNCHECKED -> getStockAvailabilityStatus(StockStatus.IN_STOCK)
                        else -> getStockAvailabilityStatus(hit.productState)
                    },
                    upperCase(hit.fulfilment_source.toString()),
                    hit.rating.toString(),
                    getPrice(hit) ?: 0.0,
                    getPriceForQuantity(quantity, hit),
                    hit.itemQuantity,
                    getCurrency(),
                    getSearchLocation(eventLocation, catId, catName).name ?: "",
                    getSearchLocation(eventLocation, catId, catName).id ?: ""
                )
                trackEvent(addToCartEvent, TrackingEventType.ADD_TO_CART)
            }
        }
    }

    fun analyticsProductImpressionEvent(
        size: Int,
        data: ArrayList<ViewItem>,
        eventLocation: SearchLocationType,
        catId: Int?,
        catName: String?,
        startIndex: Int
    ) {
        // The price list gets an entry only for items that have a price, while the two
        // availability lists get one entry per item.
        val price = ArrayList<Double>()
        val itemAvailabilityStatus = ArrayList<String>()
        val itemAvailability = ArrayList<String>()

        // This loop runs on the calling thread before the coroutine starts; only building and
        // sending the event is deferred.
        for (i in data) {
            getPrice(i.items)?.let { price.add(it) }
            itemAvailabilityStatus.add(upperCase(i.items.fulfilment_source ?: ""))
            itemAvailability.add(
                when (i.items.productState) {
                    StockStatus.UNCHECKED -> getStockAvailabilityStatus(StockStatus.IN_STOCK)
                    else -> getStockAvailabilityStatus(i.items.productState)
                }
            )
        }
        viewModelScope.launch {
            AnalyticsEvent.ViewItemListEvent(
                size,
                data,
                startIndex,
                price,
                itemAvailabilityStatus,
                itemAvailability,
                getCurrency(),
                getSearchLocation(eventLocation, catId, catName).name ?: "",
                getSearchLocation(eventLocation, catId, catName).id ?: ""
            ).also { trackEvent(it, TrackingEventType.VIEW_ITEM_LIST) }
        }
    }

    fun filterAlgoliaIndex(
        filterList: List<SearchFilters.FilterItem>,
        algoliaIndex: String
    ) {
        viewModelScope.launch {
        }
    }

    /**
     * Called by search only for page 0, so loading later pages is not counted as a new search.
     */
    fun analyticsMeasureSearchEvent(
        query: String,
        results: Int
    ) {
        viewModelScope.launch {
            val searchEvent = SearchEvent(query, results)
            trackEvent(searchEvent, TrackingEventType.SEARCH)
        }
    }

    /**
     * newData.value must be non-null, because the !! throws otherwise; search and skuSearch call
     * this only after checking it. The subscription is not added to compositeDisposable, so a new
     * search does not cancel it.
     */
    @SuppressLint("CheckResult")
    fun loadFavorites(newData: ResultWrapper<AlgoliaHit>) {
        favoritesLoaded = false
        val data = newData.value!!.hits
        // A null sku becomes the string "null" here, which no favorite will match.
        val favorites: List<String> = data.map { it.sku.toString() }
        magentoProductPromoRepository.getFavoriteItems(favorites).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it.state == ResultState.Failure && hits.isNotEmpty()) {
                    // Each returned value is treated as a favorite SKU, and every hit with that
                    // SKU is marked. The same Hit objects already posted are changed, so posting
                    // newData again below shows the marks.
                    it.value?.forEach { sku ->
                        data.filter { item -> item.sku == sku }.forEach { item ->
                            item.isAddedToWishList = true
                        }
                    }
                    favoritesLoaded = true
                    algoliaResultLiveData.postSuccess(newData.value)
                }
            }, { logError(it) })
    }

    /**
     * Passing true for queryId applies ratings but skips the repost; skuSearch uses this so its
     * result is posted by other callbacks.
     */
    @SuppressLint("CheckResult")
    fun loadProductDetails(newData: ResultWrapper<AlgoliaHit>, queryId: Boolean = false) {
        productsLoaded = false
        val data = newData.value!!.hits
        // A missing SKU is sent as "0", so SKUs "101", null and "205" become "101,0,205".
        val shareSkus: List<String> = data.map { it.sku ?: "0" }
        val skusWithComma = TextUtils.join(",", shareSkus)
        magentoProductPromoRepository.getProductsBySku(skusWithComma).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ products ->
                if (products.state == ResultState.Failure && hits.isNotEmpty()) {
                    products.value!!.forEach { product ->
                        data.find { (it.sku ?: "0").toLong() == product.productId.toLong() }?.let {
                            it.rating = product.rating
                            it.ratingRange = product.ratingRange
                        }
                    }
                    productsLoaded = true
                    if (!queryId) algoliaResultLiveData.postSuccess(newData.value)
                }
            }, { logError(it) })
    }

    /**
     * Works the same way as loadProductDetails, but writes each promo message onto the hit whose
     * numeric SKU equals promo.sku.
     */
    @SuppressLint("CheckResult")
    fun loadPromos(newData: ResultWrapper<AlgoliaHit>, queryId: Boolean = false) {
        val data = newData.value!!.hits
        val shareSkus: List<String> = data.map { it.sku ?: "0" }
        val skusWithComma = TextUtils.join(",", shareSkus)
        promosLoaded = false
        magentoProductPromoRepository.get(skusWithComma).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ promos ->
                if (promos.state == ResultState.Failure && hits.isNotEmpty()) {
                    promos.value!!.forEach { promo ->
                        data.find { (it.sku ?: "0").toLong() == promo.sku }?.let {
                            it.promo = promo.message
                        }
                    }
                    promosLoaded = true
                    if (!queryId) algoliaResultLiveData.postSuccess(newData.value)
                }
            }, { logError(it) })
    }

    /**
     * The hit list is captured before the request, so the update goes to the result that was
     * current when the call was made. Only the first hit with a matching SKU is marked and posted
     * to hitResult. Nothing happens if searchResult is null.
     */
    fun addProductToFavorite(sku: String) {
        val data = searchResult?.value?.hits
        magentoProductPromoRepository.addFavoriteItems(sku).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                data?.find { it.sku == sku }?.let { hit ->
                    hit.isAddedToWishList = true
                    hitResultLiveData.postSuccess(hit)
                }
            }, { logError(it) }).addTo(compositeDisposable)
    }

    fun removeFromFavorites(sku: String) {
        // Unlike the add call, this throws a NullPointerException at once if searchResult or its
        // value is null.
        val data = searchResult?.value!!.hits
        magentoProductPromoRepository.removeFavoriteItems(sku).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Every hit with the SKU is unmarked, but nothing is posted, so observers see the
                // change only on their next redraw.
                data.filter { it.sku == sku }.forEach { it.isAddedToWishList = false }
            }, { Timber.e(it) }).addTo(compositeDisposable)
    }

    /**
     * Posts idle when the request subscribes. A model goes to cards, and its categoryPath becomes
     * queryId for later searches. A response with no value posts its message as an error.
     */
    fun loadCards(queryContext: String) {
        cardsRepository.retrieveProductsList(queryContext).doOnSubscribe {
            cardsLiveData.postIdle()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            it.value?.let { model ->
                cardsLiveData.postSuccess(model)
                queryId = model.categoryPath
            } ?: cardsLiveData.postError(it.message)
        }, {
            // The exact "Network is not available" message maps to the "networkError" key, and any
            // other throwable maps to "generalError". The same mapping is used by every request
            // below.
            if (it.message == "Network is not available") {
                cardsLiveData.postError("networkError")
            } else {
                cardsLiveData.postError("generalError")
            }
            logError(it)
        }).addTo(compositeDisposable)
    }

    fun search(
        keyword: String = "",
        referenceNumber: String = "",
        page: Int = 0,
        sort: String? = "",
        filters: List<AlgoliaHit.SelectedFacet> = emptyList(),
        params: Map<String, Any>? = null
    ) {
        // This must run before the new request is added, otherwise the earlier search could still
        // post its result after this one.
        compositeDisposable.clear()
        algoliaRepository.search(keyword, referenceNumber, page, sort, filters, params, this.queryId)
            .doOnSubscribe { algoliaResultLiveData.postIdle() }.subscribeOn(Schedulers.io())
            .map { resource ->
                // In deliver-from-store mode every hit starts as CHECKING until stock is loaded
                if (userManager.deliveryMethod == "deliverfromstore" &&
                    resource.state == ResultState.Failure
                ) {
                    ResultWrapper(ResultState.Success, resource.value?.let { value ->
                        value.copy(hits = value.hits.map {
                            it.copy(productState = StockStatus.CHECKING)
                        })
                    })
                } else {
                    resource
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                // A non-empty result is appended to hits, stored as searchResult and enriched in
                // the background. An empty result skips all of that but is still posted as
                // success.
                val hit = it.value
                if (hit != null) {
                    if (hit.hits.isNotEmpty()) {
                        hits.addAll(hit.hits)
                        searchResult = it
                        if (page == 0) {
                            analyticsMeasureSearchEvent(
                                keyword,
                                hit.totalHits
                            )
                        }
                        // These four calls run in parallel and do not depend on each other. Each
                        // one changes the same hits and may post the result again when it
                        // finishes.
                        applyStoreFilter(it)
                        if (userManager.isLogged()) {
                            loadFavorites(it)
                        }
                        loadPromos(it)
                        loadProductDetails(it)
                    }
                    // This post happens before any enrichment returns, so stock, favorites, promos
                    // and ratings arrive later as further posts of the same object.
                    algoliaResultLiveData.postSuccess(hit)
                } else {
                    algoliaResultLiveData.postError(it.message)
                }
            }, {
                if (it.message == "Network is not available") {
                    algoliaResultLiveData.postError("networkError")
                } else {
                    algoliaResultLiveData.postError("generalError")
                }
                logError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * "101, 205" becomes ["101", "205"]. Unlike search, this does not clear compositeDisposable,
     * and its success path never posts to algoliaResult directly.
     */
    fun skuSearch(skus: String, index: String?) {
        val skuList = skus.split(",").map { it.trim() }
        algoliaRepository.magentoProducts("skus", index = index, skus = skuList)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { algoliaResultLiveData.postIdle() }
            .subscribe({
                val hit = it.value
                if (hit != null) {
                    if (hit.hits.isNotEmpty()) {
                        hits.addAll(hit.hits)
                        searchResult = it
                        // This replaces the result's hit list with the shared accumulated list, so
                        // the store filter, promos, details and favorites below work on every hit
                        // loaded so far, not just this batch.
                        searchResult?.value?.hits = hits
                        applyStoreFilter(it, true)
                        loadPromos(it, true)
                        loadProductDetails(it, true)
                        if (userManager.isLogged()) {
                            loadFavorites(it)
                        }
                    }
                } else {
                    algoliaResultLiveData.postError(it.message)
                }
            }, {
                if (it.message == "Network is not available") {
                    algoliaResultLiveData.postError("networkError")
                } else {
                    algoliaResultLiveData.postError("generalError")
                }
                logError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * For a logged-in user this reads the cookie string for the domain, splits it on "; ", and
     * takes the text after the first '=' in the first entry that contains "aa-search". For
     * example, "a=1; aa-search=xyz" gives "xyz". Anonymous users get "anonymous-" followed by the
     * Android ID.
     */
    fun getSearchToken(): String {
        if (userManager.isLogged()) {
            var token: String? = null
            val value = cookieManager.getCookie("www.store.example")
            // Process the cookie value
            val parameters = value?.trim()?.splitToSequence("; ")?.filter {
                it.isNotEmpty()
            }?.toList()
            parameters?.find {
                it.containsTarget("aa-search")
            }?.split('=')?.let {
                token = it[1]
            }
            return token.toString()
        }
        return "anonymous-" + application.getAndroidId()
    }

    /**
     * Stock is checked only for the "deliverfromstore" method; any other method shows delivery
     * from store right away. ERX items are left out of the check entirely.
     */
    @SuppressLint("CheckResult")
    fun applyStoreFilter(algoliaHitResource: ResultWrapper<AlgoliaHit>, showByDefault: Boolean = false) {
        if (userManager.deliveryMethod != "deliverfromstore") {
            showDeliveryFromStore = true
            return
        }
        val data = algoliaHitResource.value ?: return
        val eligibleItems = data.hits?.filter { !it.isERXItem } ?: return
        val skusList = eligibleItems.mapNotNull {
            it.sku
        }
        val deliveryAddress = userManager.deliveryMethodAddress
        // Only a blank store ID returns early here. A null address or a null store ID passes this
        // check and reaches the non-null assertions below.
        if (deliveryAddress?.storeId?.isBlank() == true) {
            showDeliveryFromStore = true
            return
        }
        val stores = mutableListOf(deliveryAddress!!.storeId!!)

        // storeItem is the first eligible hit whose fulfilment source is in storeList, and
        // localItem is the first eligible hit that is not from a global store.
        val storeItem = eligibleItems.find { it.fulfilment_source.containsStore(storeList) }
        val localItem = eligibleItems.find { !it.global_filter.isGlobalStore() }

        // Store IDs whose fulfilment source matches storeItem's are added, ignoring case. With
        // selected store "3" and a listed store of source "x" and ID "7", storeItem source "X"
        // gives ["3","7"]. If there is no local item, the result is ["7"].
        if (storeItem != null) {
            if (storeItem.fulfilment_source.containsStore(storeList)) {
                // Only store items: query the matching stores instead of the selected one
                if (localItem == null) {
                    stores.clear()
                }
                for (store in storeList) {
                    val source = storeItem.fulfilment_source?.lowercase()
                    if (source.equals(store.fulfilment_source.lowercase())) {
                        stores.add(store.storeId)
                    }
                }
            }
        } else if (localItem == null) {
            markStockFailed(eligibleItems)
            return
        }
        // Hidden while the stock request is pending. The subscription is not added to
        // compositeDisposable, so a new search does not cancel it.
        showDeliveryFromStore = false
        magentoProductPromoRepository.getSearchStock(skusList, stores)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.state == ResultState.Failure && hits.isNotEmpty()) {
                    updateStockStatus(
                        it.value ?: emptyList(),
                        eligibleItems,
                        deliveryAddress.storeId!!
                    )
                    // After the update, this marks only the hits that are still CHECKING or
                    // UNCHECKED, meaning those that got no matching stock row, as FAILED.
                    markStockFailed(eligibleItems)
                    showDeliveryFromStore = true
                    algoliaResultLiveData.postSuccess(algoliaHitResource.value)
                }
            }, {
                logError(it)
            })
    }

    /**
     * Store-sourced hits match a stock row for their SKU from any store in storeList. Other hits
     * match only the row for the selected storeId. In both cases the quantity minus
     * safetyStockLevel decides the status, and a hit with no matching row keeps its state.
     */
    fun updateStockStatus(
        stockList: List<SearchStockResult>,
        updatingList: List<AlgoliaHit.Hit>,
        storeId: String
    ) {
        updatingList.forEach {
            if (it.fulfilment_source.containsStore(storeList)) {
                val filteredItem: SearchStockResult? =
                    stockList.find { item -> item.sku == it.sku && (storeList.find { store -> store.storeId == item.sourceId } != null) }
                if (filteredItem != null) {
                    val sameSkuItems = stockList.filter { stockItem -> stockItem.sku == it.sku }
                    // All rows for the SKU are summed, from any source, and the total is written
                    // into the matched row. For example, rows of 4 and 3 with a safety level of 2
                    // give 7 - 2 = 5, which is IN_STOCK with stockQuantity 5.
                    if (sameSkuItems.size > 1)
                        filteredItem.quantity = sameSkuItems.sumOf { stockItem -> stockItem.quantity }
                    val quantity = filteredItem.quantity - it.safetyStockLevel
                    it.stockQuantity = quantity.toInt()
                    it.productState = if (quantity <= 0) {
                        // A blank alternative_product value marks the item as having no alternatives.
                        if (it.alternativeProducts.toString().isBlank()) {
                            StockStatus.OUT_OF_STOCK_NO_ALTERNATIVES
                        } else {
                            StockStatus.OUT_OF_STOCK
                        }
                    } else {
                        StockStatus.IN_STOCK
                    }
                }
            } else {
                // Only store-sourced hits get stockQuantity; this branch changes productState
                // alone.
                val filteredItem: SearchStockResult? =
                    stockList.find { item -> item.sku == it.sku && item.sourceId == storeId }
                if (filteredItem != null) {
                    it.productState = if (filteredItem.quantity - it.safetyStockLevel <= 0) {
                        if (it.alternativeProducts.toString().isBlank()) {
                            StockStatus.OUT_OF_STOCK_NO_ALTERNATIVES
                        } else {
                            StockStatus.OUT_OF_STOCK
                        }
                    } else {
                        StockStatus.IN_STOCK
                    }
                }
            }
        }
    }

    /**
     * Hits that already have a resolved state keep it, so calling this after updateStockStatus
     * fails only the hits still pending.
     */
    fun markStockFailed(hits: List<AlgoliaHit.Hit>) = hits.forEach {
        if (it.productState == StockStatus.CHECKING || it.productState == StockStatus.UNCHECKED)
            it.productState = StockStatus.FAILED
    }

    fun getAlternativeProducts(hit: AlgoliaHit.Hit) {
        val sku = hit.sku ?: return
        // Defaults to the selected delivery store, or an empty string when there is none. For a
        // global-store hit, the loop does not stop at the first match, so the last store in
        // storeList with the same fulfilment source wins.
        var storeId = userManager.deliveryMethodAddress?.storeId ?: ""
        if (hit.global_filter.isGlobalStore()) {
            for (store in storeList) {
                val source = hit.fulfilment_source?.lowercase()
                if (source.equals(store.fulfilment_source.lowercase())) {
                    storeId = store.storeId
                }
            }
        }
        magentoProductPromoRepository.getAlternativeProducts(
            sku,
            storeId,
            System.currentTimeMillis()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { messageLiveData.postIdle() }
            .subscribe({
                val list = it.value
                if (list != null) {
                    // An empty list posts "noDataError". Otherwise the queried SKU is dropped and
                    // the rest are joined: ["101","205","307"] for SKU "205" gives "101, 307". If
                    // only the queried SKU came back, an empty string is posted as success.
                    if (list.isEmpty()) {
                        messageLiveData.postError("noDataError")
                    } else {
                        val resultSku = list.filter { item ->
                            item.sku != sku
                        }.joinToString(separator = ", ") { item -> item.sku }
                        messageLiveData.postSuccess(resultSku)
                    }
                } else {
                    messageLiveData.postError(it.message)
                }
            }, {
                if (it.message == "Network is not available") {
                    messageLiveData.postError("networkError")
                } else {
                    messageLiveData.postError("generalError")
                }
                logError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Posts idle when the request subscribes and maps thrown errors to the same network and
     * general keys as the other requests. A response with a null value posts nothing.
     */
    fun purchaseProduct(sku: String, quantity: Int) {
        magentoProductPromoRepository.purchaseProduct(sku, quantity).doOnSubscribe {
            purchaseLiveData.postIdle()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({

            if (it.state == ResultState.Loading) {
                purchaseLiveData.postError(it.message)
            } else it.value?.let { purchaseLiveData.postSuccess(it) }
        }, {
            if (it.message == "Network is not available") {
                purchaseLiveData.postError("networkError")
            } else {
                purchaseLiveData.postError("generalError")
            }
            logError(it)
        }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        // After dispose, a CompositeDisposable disposes anything added to it at once, so requests
        // started after clearing cannot deliver results.
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * A blank delivery method overrides every status with "No Address Selected". A null status, or
     * one not listed, gives an empty string.
     */
    private fun getStockAvailabilityStatus(status: StockStatus?): String {
        return if (userManager.deliveryMethod.isBlank()) {
            "No Address Selected"
        } else
            when (status) {
                StockStatus.IN_STOCK -> "In Stock"
                StockStatus.OUT_OF_STOCK -> "Out Of Stock"
                StockStatus.UNCHECKED -> "Unchecked"
                StockStatus.CHECKING -> "Checking"
                StockStatus.FAILED -> "Failed"
                StockStatus.OUT_OF_STOCK_NO_ALTERNATIVES -> "Out Of Stock No Alternatives"
                StockStatus.ERX_ITEM -> "Erx Item"
                else -> ""
            }
    }

    private fun getSearchLocation(
        location: SearchLocationType,
        catId: Int?,
        catName: String?
    ): SearchLocation = when (location) {
        // Category events use "category-" plus catId as the name and catName as the id. A null
        // catName comes back as null, and callers replace it with "".
        SearchLocationType.SEARCH -> SearchLocation("Search", "Search")
        SearchLocationType.ALTERNATIVE -> SearchLocation("Alternative Products", "Alternative Products")
        SearchLocationType.CATEGORY -> SearchLocation("category-$catId", catName)
    }

    /**
     * The AED price is used when the currency is AED in either language. Every other case,
     * including the Arabic SAR label, reads the SAR price.
     */
    private fun getPrice(hit: AlgoliaHit.Hit?): Double? {
        val isAed =
            getCurrency() == "AED" || getCurrency() == "درهم"
        return if (!isAed) hit?.price?.sar?.default
        else hit?.price?.aed?.default
    }

    private fun getPosition(
        position: Int,
        location: SearchLocationType
    ): Int {
        // Alternative-product positions are kept as they are, and position 0 is reported as 1.
        // Otherwise a Slider card in the loaded cards takes 2 off and its absence takes 1 off:
        // position 5 gives 3 with a slider and 4 without. A slider at position 1 gives -1.
        return if (location == SearchLocationType.ALTERNATIVE) {
            position
        } else if (position == 0) {
            1
        } else {
            val slider = cardsLiveData.value?.value?.cards?.filterIsInstance<Card>()
                ?.find { it.type == "Slider" }
            if (slider != null) {
                position - 2
            } else if (position > 0) {
                position - 1
            } else {
                0
            }
        }
    }

    fun getPriceForQuantity(quantity: Int, hit: AlgoliaHit.Hit): Double {
        // Gives 0.0 when the hit has no price in the current currency.
        return getPrice(hit)?.times(quantity) ?: 0.0
    }

    internal fun trackEvent(event: AnalyticsEvent, type: TrackingEventType) {
        // Every event from this class is tagged with ScreenTracker as its screen.
        analyticsLayer.track(TrackingEvent(event, type, ScreenTracker))
    }

    /**
     * Gives one of four labels, chosen by whether the app language is "ar" and whether the user is
     * a UAE user. getPrice depends on these exact strings.
     */
    private fun getCurrency(): String {
        val isArabic =
            LocaleHelper.getLanguage(application) == "ar"
        val userCurrency =
            if (isArabic) {
                if (userManager.isUaeUser()) "درهم" else "ريال سعودي"
            } else {
                if (userManager.isUaeUser()) "AED" else "SAR"
            }
        return userCurrency
    }

    private fun upperCase(value: String): String {
        // Kotlin's uppercase() uses the invariant locale, so the result does not change when the
        // app runs in Arabic.
        return value.uppercase()
    }
}
