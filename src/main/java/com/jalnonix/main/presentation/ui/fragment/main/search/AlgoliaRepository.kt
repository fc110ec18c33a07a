/*
 * Builds Algolia queries from app parameters, runs them synchronously against a product index, and
 * maps the JSON reply into AlgoliaHit results wrapped in ResultWrapper. Each public method wraps
 * its work in an Rx Flowable or Single whose body checks connectivity, builds a Query with one of
 * the private new*QueryInstance builders, picks the index through getAlgoliaIndex, parses the
 * reply with Gson and maps it with toAlgoliaHit. Every successful parse also writes the reply's
 * queryID into the static SearchFragment.lastKeyword, so whichever call finishes last wins. A
 * missing network or a thrown exception goes to onError unless the subscriber has already
 * cancelled or disposed.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import android.app.Application
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jalnonix.main.data.AlgoliaFacetType
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.remote.response.AlgoliaResponse
import com.jalnonix.main.data.remote.response.toAlgoliaHit
import zb.JsonTypeResolver
import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import app.common.LocaleHelper
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.text.checks.containsTarget
import timber.log.Timber
import app.core.ui.getAndroidId
import app.core.ui.isNetworkAvailable
import app.core.ui.logError
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.BackpressureStrategy
/**
 * Holds no mutable state of its own: client resolves indices, gson parses replies and serialises
 * array filter values, application supplies connectivity, language and device id, and userManager
 * decides the region of the static index and whether the user token comes from a cookie.
 */
@Keep
class AlgoliaRepository constructor(
    private val client: Client,
    private val gson: Gson,
    private val application: Application,
    private val userManager: PrefsStore
) {
    /**
     * search using keyword
     *
     * @param keyword the search key word
     */
    fun search(
        keyword: String = "",
        referenceNumber: String = "",
        pageNumber: Int = 0,
        index: String? = "",
        filters: List<AlgoliaHit.SelectedFacet> = emptyList(),
        jFilters: Map<String, Any>? = null,
        categoryPath: String = "",
        isBarcode: Boolean? = false
    ): Flowable<ResultWrapper<AlgoliaHit>> {
        // Nothing runs until subscription, and the blocking network call runs on whatever
        // scheduler the caller subscribes on. Each subscription emits at most one onNext and this
        // body never calls onComplete; with BackpressureStrategy.LATEST a slow consumer keeps only
        // the newest item.
        return Flowable.create({ emitter ->
            try {
                // Connectivity is checked first; without it no query is built and the stream fails
                // with IllegalStateException.
                if (application.isNetworkAvailable()) {
                    // initialize the query object with the parameters
                    val query = if (jFilters != null)
                        // A non-null jFilters selects the JSON query path, which ignores keyword,
                        // referenceNumber and isBarcode and passes categoryPath as the locale
                        // analytics tag.
                        newSearchJsonQueryInstance(jFilters, pageNumber, filters, categoryPath)
                    else
                        newSearchQueryInstance(keyword, referenceNumber, pageNumber, filters, isBarcode)

                    // fetch the results from the network
                    Timber.d("---~~/////~~---> Algolia Query: %s", query.build())
                    // A null or empty index falls back to the language and region based product
                    // index; searchSync blocks until the reply arrives, and its exceptions land in
                    // the outer catch.
                    val responseObj = getAlgoliaIndex(index).searchSync(query, null)

                    // This first parse is used only for its queryID, which is stored in the static
                    // lastKeyword and passed to toAlgoliaHit.
                    val algoliaResponseModel = gson.fromJson(
                        responseObj.toString(),
                        AlgoliaResponse::class.java
                    )

                    SearchFragment.lastKeyword = algoliaResponseModel.queryID ?: ""
                    // A second parse of the same JSON text yields the object that is actually
                    // mapped into hits.
                    val algoliaResponse: AlgoliaResponse =
                        gson.fromJson(responseObj.toString(), AlgoliaResponse::class.java)

                    val algoliaProductsResponse = algoliaResponse.toAlgoliaHit(algoliaResponseModel.queryID)

                    Timber.d("Algolia search response %s", responseObj.toString())
                    // This inner catch only guards the emission; a JsonSyntaxException from the
                    // parses above is thrown outside it and handled by the outer catch instead.
                    try {
                        // if no search results received from server and the page number = 0
                        // then no data is available, emit a no-data result
                        if (algoliaProductsResponse.hits.isNullOrEmpty() && pageNumber == 0) {
                            // An empty first page is reported as ResultState.Loading with message
                            // noDataError rather than as an error. An empty later page takes the
                            // other branch, and so does a first page whose hits are all invisible:
                            // three hidden hits on page 0 deliver an empty list.
                            emitter.onNext(
                                ResultWrapper(
                                    ResultState.Loading,
                                    message = "noDataError"
                                )
                            )
                        } else {
                            // else deliver the success response with the visible hits only
                            emitter.onNext(
                                ResultWrapper(
                                    ResultState.Failure,
                                    algoliaProductsResponse.copy(hits = algoliaProductsResponse.hits.filter { it.isVisible })
                                )
                            )
                        }
                    } catch (e: JsonSyntaxException) {
                        // isCancelled is checked so no error is pushed after the subscriber has
                        // gone; the exception is logged either way.
                        if (!emitter.isCancelled) {
                            emitter.onError(e)
                        }
                        Timber.e(e)
                    }
                } else {
                    if (!emitter.isCancelled) {
                        emitter.onError(IllegalStateException("Network is not available"))
                    }
                }
            } catch (e: Exception) {
                if (!emitter.isCancelled) {
                    emitter.onError(e)
                }
                Timber.e(e)
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Single variant that yields exactly one value; searchMethod picks how the query is built, and
     * a null index uses the static product index. Unlike search, hits are not filtered by
     * isVisible and an empty result counts as no data on any page.
     */
    fun magentoProducts(
        searchMethod: String,
        keyword: String = "",
        index: String? = null,
        itemsPerPage: String = "",
        facets: List<String> = emptyList(),
        skus: List<String> = emptyList()
    ): Single<ResultWrapper<AlgoliaHit>> {
        return Single.create { emitter ->
            try {
                if (application.isNetworkAvailable()) {
                    // initialize the query object with the parameters
                    val query = newMagentoQueryInstance(searchMethod, keyword, itemsPerPage, facets, skus)

                    // fetch the results from the network
                    val responseObj = getAlgoliaIndex(index).searchSync(query, null)

                    Timber.d("MagentoProducts response %s", responseObj.toString())
                    // Here the parses sit inside the inner try, so a JsonSyntaxException is routed
                    // by this catch rather than the outer one.
                    try {
                        val algoliaResponseModel = gson.fromJson(responseObj.toString(), AlgoliaResponse::class.java)
                        SearchFragment.lastKeyword = algoliaResponseModel.queryID ?: ""
                        val algoliaResponse: AlgoliaResponse =
                            gson.fromJson(responseObj.toString(), AlgoliaResponse::class.java)

                        val algoliaProductsResponse =
                            algoliaResponse.toAlgoliaHit(algoliaResponseModel.queryID)

                        // if no search results received from server
                        // then no data is available, emit a no-data result
                        if (algoliaProductsResponse.hits.isNullOrEmpty()) {
                            // An empty or null hit list yields ResultState.Loading with message
                            // noDataError as the Single's only value.
                            emitter.onSuccess(
                                ResultWrapper(
                                    ResultState.Loading,
                                    message = "noDataError"
                                )
                            )
                        } else {
                            // else deliver the success response
                            emitter.onSuccess(ResultWrapper(ResultState.Failure, algoliaProductsResponse))
                        }
                    } catch (e: JsonSyntaxException) {
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                        Timber.e(e)
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("Network is not available"))
                    }
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
                Timber.e(e)
            }
        }
    }

    /**
     * Looks up products by numeric SKU; the locale value is passed straight to getAlgoliaIndex, so
     * null or empty picks the static index. For example skus [101, 202] send the query text "101
     * 202" with two hits per page.
     */
    fun productsHistory(skus: List<Long>, locale: String? = ""): Single<ResultWrapper<AlgoliaHit>> {
        return Single.create { emitter ->
            try {
                if (application.isNetworkAvailable()) {
                    // initialize the query object with the parameters
                    val query = newProductsHistoryQueryInstance(skus)

                    // fetch the results from the network
                    val responseObj = getAlgoliaIndex(locale).searchSync(query, null)
                    // Builds a second, identical Query only for the log message; the one sent is
                    // the query built above.
                    Timber.d("query : %s", newProductsHistoryQueryInstance(skus))

                    Timber.d("ProductsHistory response %s", responseObj.toString())
                    try {

                        val algoliaResponseModel = gson.fromJson(responseObj.toString(), AlgoliaResponse::class.java)
                        SearchFragment.lastKeyword = algoliaResponseModel.queryID ?: ""
                        val algoliaResponse: AlgoliaResponse =
                            gson.fromJson(responseObj.toString(), AlgoliaResponse::class.java)

                        val algoliaProductsResponse = algoliaResponse.toAlgoliaHit(algoliaResponseModel.queryID)

                        // if no search results received from server
                        // then no data is available, emit a no-data result
                        if (algoliaProductsResponse.hits.isNullOrEmpty()) {
                            emitter.onSuccess(
                                ResultWrapper(
                                    ResultState.Loading,
                                    message = "noDataError"
                                )
                            )
                        } else {
                            // else deliver the success response
                            emitter.onSuccess(ResultWrapper(ResultState.Failure, algoliaProductsResponse))
                        }
                    } catch (e: JsonSyntaxException) {
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                        Timber.e(e)
                    }
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("Network is not available"))
                    }
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
                Timber.e(e)
            }
        }
    }

    /**
     * The index name depends on the stored region flag and the current app language; for example a
     * language of en gives prod_en_products, or prod_uae_uae_en_products for a UAE user.
     */
    private fun staticAlgoliaIndex(): Index {
        val lang = LocaleHelper.getLanguage(application)
        val index = if (userManager.isUaeUser()) {
            client.getIndex("prod_uae_uae_${lang}_products")
        } else {
            client.getIndex("prod_${lang}_products")
        }
        return index
    }

    /**
     * Null and empty string are treated alike and both select the static index; any other string
     * is used verbatim as the index name.
     */
    private fun getAlgoliaIndex(index: String?): Index {
        if (index.isNullOrEmpty())
            return staticAlgoliaIndex()
        else
            return dynamicAlgoliaIndex(index)
    }

    private fun dynamicAlgoliaIndex(index: String): Index {
        return client.getIndex(index)
    }

    /**
     * Builds either an exact single-hit lookup on the sku attribute, when referenceNumber is
     * non-blank, or a keyword query. The branches exclude each other, so the reference path sets
     * no facets, filters, page, analytics or user token.
     */
    private fun newSearchQueryInstance(
        keyWord: String,
        referenceNumber: String,
        pageNumber: Int,
        selectedFacets: List<AlgoliaHit.SelectedFacet>,
        isBarcode: Boolean?
    ): Query {

        val query = Query()
        if (referenceNumber.isNotBlank()) { // search by barcode or sku
            // Typo tolerance is off so the code matches only exactly; for barcodes, query rules
            // are also disabled so they cannot rewrite the code.
            query.setTypoTolerance(Query.TypoTolerance.FALSE)
            if (isBarcode == true) {
                query.setEnableRules(false)
            }
            query.setQuery(referenceNumber)
            query.setRestrictSearchableAttributes("sku")
            query.setHitsPerPage(1)
        } else {// search by keyword
            query.setQuery(keyWord)
            // JsonTypeResolver.filters supplies the facet attributes in position order; when it is
            // null every attribute is faceted with the wildcard.
            val mappings = JsonTypeResolver.filters
            mappings?.let { mapping ->
                val filterAttributes = mapping.sortedBy { it.position }.map { it.code }.toTypedArray()

                // enable faceting on the filter attributes, ordered by position
                if (query.setFacets(*filterAttributes) == null) {
                    query.setFacets("*")
                }
            } ?: run {
                query.setFacets("*")
            }

            if (selectedFacets.isNotEmpty()) {
                // Selected facets become one filter string; see collectFacetsQuery for the OR and
                // AND structure.
                query.setFilters(collectFacetsQuery(selectedFacets))
            }
            // set the page number
            query.setPage(pageNumber)

            // set the platform
            query.setClickAnalytics(true)
            // Click analytics makes the reply carry a queryID, which the callers read into
            // lastKeyword and toAlgoliaHit.
            query.setAnalyticsTags("Android")

            // set the user token
            query.set("userToken", getUserToken())

            // set the items' size per request
            query.setHitsPerPage(20)
        }
        return query
    }

    /**
     * Layers a map of raw Algolia parameters over the facet and filter setup; locale receives
     * search's categoryPath and becomes a second analytics tag next to Android.
     */
    private fun newSearchJsonQueryInstance(
        jFilters: Map<String, Any>?,
        pageNumber: Int,
        selectedFacets: List<AlgoliaHit.SelectedFacet>,
        locale: String
    ): Query {

        val query = Query()
        // add the filter attributes to enable faceting on them, ordered by position
        val mappings = JsonTypeResolver.filters
        mappings?.let { mapping ->
            val filterAttributes = mapping.sortedBy { it.position }.map { it.code }.toTypedArray()
            if (query.setFacets(*filterAttributes) == null) {
                query.setFacets("*")
            }
        } ?: run {
            query.setFacets("*")
        }

        if (selectedFacets.isNotEmpty()) {
            query.setFilters(collectFacetsQuery(selectedFacets))
        }
        Timber.d("---~~ZZzzZZ~~---> Algolia Query: %s", jFilters.toString())
        // Each map entry is copied as a query parameter. A Double is sent as a Long, so 20.0
        // becomes 20, and an ArrayList is re-serialised to a JSON array string. The calls below
        // run after the loop, so page and userToken entries in the map are replaced by pageNumber
        // and getUserToken.
        jFilters?.entries?.forEach {
            when (val value = it.value) {
                is Double -> {
                    query.set(it.key, value.toLong())
                }
                is ArrayList<*> -> {
                    query.set(it.key, gson.toJson(value))
                }
                else -> {
                    query.set(it.key, value)
                }
            }
        }

        // set the platform
        query.setClickAnalytics(true)
        query.setAnalyticsTags("Android", locale)

        // set the user token
        query.set("userToken", getUserToken())

        // set the page number
        query.setPage(pageNumber)
        return query
    }

    /**
     * collect facets query: the checkbox facets of each key are joined with OR,
     * then these groups and the first range facet are joined with AND
     */
    private fun collectFacetsQuery(selectedFacets: List<AlgoliaHit.SelectedFacet>): String {

        // handle the range facets
        val rangeFacets = selectedFacets.filter { it.facetType == AlgoliaFacetType.RANGE_SLIDER }
        // Only the first range facet ends up in the query; any further range facets are collected
        // here but not used.
        val facetsList: MutableList<String> =
            rangeFacets.map { it.filterQuery }.toMutableList()

        // get the list of all checkbox selected facets
        val checkedFacets = selectedFacets.filter { it.facetType == AlgoliaFacetType.CHECK_BOX }

        // group them by key name
        val groupedFacets = checkedFacets.groupBy { it.key }

        // maintain the same order, iterate over them and join each group with OR
        val processedFacets = groupedFacets.values.map {
            // groupBy keeps first-seen key order, so groups appear in the order their first facet
            // was selected.
            val orFiltersQuery =
                it.map { facet -> facet.filterQuery }.toTypedArray()
            "(" + TextUtils.join(" OR ", orFiltersQuery) + ")"
        }
        // add them to list and join with AND
        val orQueries = processedFacets.toMutableList()
        // add the first range facet
        if (rangeFacets.isNotEmpty())
            // Example: brand facets b1 and b2, colour c1 and ranges r1 and r2 give "(b1 OR b2) AND
            // (c1) AND r1". Each OR group is wrapped in brackets.
            orQueries.add(facetsList[0])

        // If no selected facet is a checkbox or range type, the joined result is an empty string.
        val queriesArray = orQueries.toTypedArray()
        val query = TextUtils.join(" AND ", queriesArray)
        return query
    }

    /**
     * Searches the sku attribute for all given numbers at once. ALL_OPTIONAL lets a record match
     * on any one of the words, and hits per page equals the list size so every SKU can return a
     * record; an empty list gives an empty query with zero hits per page.
     */
    private fun newProductsHistoryQueryInstance(
        skuList: List<Long>
    ): Query {

        val query = Query()

        query.setRemoveWordsIfNoResults(Query.RemoveWordsIfNoResults.ALL_OPTIONAL)
        query.setTypoTolerance(Query.TypoTolerance.FALSE)
        query.setRestrictSearchableAttributes("sku")
        query.setHitsPerPage(skuList.size)
        query.setQuery(TextUtils.join(" ", skuList))
        return query
    }

    private fun newMagentoQueryInstance(
        searchMethod: String,
        keyWord: String,
        pageSize: String,
        queries: List<String>,
        skuList: List<String>
    ): Query {

        val query = Query()

        // Any other searchMethod leaves the query without text or filters, with only the analytics
        // settings below.
        when (searchMethod) {
            "facets" -> {
                query.setQuery(keyWord)
                try {
                    // A non-numeric pageSize, including the default empty string, falls back to 10
                    // hits.
                    query.setHitsPerPage(pageSize.toInt())
                } catch (e: Exception) {
                    query.setHitsPerPage(10)
                    e.logError()
                }

                val facets = ArrayList<String>()
                queries.forEach {
                    // Each entry is split on colons and rebuilt as key:'value', so color:red gives
                    // color:'red'. An entry without a colon throws on splitter[1] and is logged
                    // and skipped; only the first two parts are kept, so a:b:c gives a:'b'.
                    val splitter = it.split(":")
                    if (splitter.isNotEmpty()) {
                        try {
                            facets.add(splitter[0] + ":" + "\'" + splitter[1] + "\'")
                        } catch (e: Exception) {
                            e.logError()
                        }
                    }
                }
                // The facets are ORed together, so color:red and size:M give color:'red' OR
                // size:'M'; an empty list gives an empty filter string.
                query.setFilters(TextUtils.join(" OR ", facets))

            }
            "skus" -> {
                query.setTypoTolerance(Query.TypoTolerance.FALSE)
                query.setRestrictSearchableAttributes("sku")
                // Same SKU lookup as newProductsHistoryQueryInstance, but for SKUs given as
                // strings.
                query.setHitsPerPage(skuList.size)
                query.setRemoveWordsIfNoResults(Query.RemoveWordsIfNoResults.ALL_OPTIONAL)
                query.setQuery(TextUtils.join(" ", skuList))
            }

        }

        // set the platform
        query.setClickAnalytics(true)
        query.setAnalyticsTags("Android")

        return query
    }

    /**
     * A logged-in user's token comes from a WebView cookie; anyone else gets anonymous- plus the
     * device's Android id, which keeps the token the same across searches on that device.
     */
    private fun getUserToken(): String {
        var userToken: String? = null
        if (userManager.isLogged()) {
            val userCookie: String? = CookieManager.getInstance().getCookie("www.shop.example")
            // The cookie header is split on semicolon-space with blanks dropped, and the first
            // entry containing the marker is used. The token is the text between the first and
            // second equals sign, so name=abc gives abc.
            val cookies = userCookie?.trim()?.splitToSequence("; ")?.filter {
                it.isNotBlank()
            }?.toList()
            // the first cookie holding the search token
            val searchCookie = cookies?.firstOrNull { it.containsTarget("aa-search") }
            if (searchCookie != null) {
                userToken = searchCookie.split('=')[1]
            }
            // With no matching cookie userToken stays null, and toString() turns it into the text
            // null.
            return userToken.toString()
        } else {
            return "anonymous-${application.getAndroidId()}"
        }
    }

}
