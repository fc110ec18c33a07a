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
import config.AppWideHolder
import f1.c
import f1.d_2
import f1.e
import app.common.LocaleHelper
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import text.containsTarget
import timber.log.Timber
import app.core.ui.getAndroidId
import app.core.ui.isNetworkAvailable
import app.core.ui.logError
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.BackpressureStrategy
/**
 * Builds queries, sends them to the index picked for each call and turns the JSON reply into
 * AlgoliaHit. Each public call checks the network first and reports an IllegalStateException when
 * offline.
 */
@Keep
class AlgoliaRepository constructor(
    private val client: c,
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
    ): f<ResultWrapper<AlgoliaHit>> {
        // Non-null jFilters select the JSON query, and keyword, referenceNumber and isBarcode are
        // then ignored.
        return Flowable.create({ emitter ->
            try {
                if (application.isNetworkAvailable()) {
                    // initialize the query object with the parameters
                    val query = if (jFilters != null)
                        newSearchJsonQueryInstance(jFilters, pageNumber, filters, categoryPath)
                    else
                        newSearchQueryInstance(keyword, referenceNumber, pageNumber, filters, isBarcode)

                    // fetch the results from the network
                    Timber.d("---~~/////~~---> Algolia Query: %s", query.a())
                    // A null or empty index falls back to the language-based default index.
                    val responseObj = getAlgoliaIndex(index).b(query, null)

                    val algoliaResponseModel = gson.fromJson(
                        responseObj.toString(),
                        AlgoliaResponse::class.java
                    )

                    // Overwrites a shared static value on every call, and sets it to "" when the
                    // reply has no queryID.
                    SearchFragment.lastKeyword = algoliaResponseModel.queryID ?: ""
                    val algoliaResponse: AlgoliaResponse =
                        gson.fromJson(responseObj.toString(), AlgoliaResponse::class.java)

                    val algoliaProductsResponse = algoliaResponse.toAlgoliaHit(algoliaResponseModel.queryID)

                    Timber.d("Algolia search response %s", responseObj.toString())
                    // An empty first page emits the noDataError result. An empty later page is
                    // emitted with an empty hit list. A non-empty page can also end up empty once
                    // only visible hits are kept.
                    try {
                        // if no search results received from server and the page number = 0
                        // then no data is available, emit a no-data result
                        if (algoliaProductsResponse.hits.isNullOrEmpty() && pageNumber == 0) {
                            emitter.a(
                                ResultWrapper(
                                    ResultState.Loading,
                                    message = "noDataError"
                                )
                            )
                        } else {
                            // else deliver the success response with the visible hits only
                            emitter.a(
                                ResultWrapper(
                                    ResultState.Failure,
                                    algoliaProductsResponse.copy(hits = algoliaProductsResponse.hits.filter { it.isVisible })
                                )
                            )
                        }
                    } catch (e: JsonSyntaxException) {
                        // The error is only delivered while the subscriber is still attached, and
                        // it is logged either way.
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
     * Unlike search, this has no page-number check and keeps invisible hits. Any empty reply gives
     * noDataError.
     */
    fun magentoProducts(
        searchMethod: String,
        keyword: String = "",
        index: String? = null,
        itemsPerPage: String = "",
        facets: List<String> = emptyList(),
        skus: List<String> = emptyList()
    ): Single<ResultWrapper<AlgoliaHit>> {
        return Single.c { emitter ->
            try {
                if (application.isNetworkAvailable()) {
                    // initialize the query object with the parameters
                    val query = newMagentoQueryInstance(searchMethod, keyword, itemsPerPage, facets, skus)

                    // fetch the results from the network
                    val responseObj = getAlgoliaIndex(index).b(query, null)

                    Timber.d("MagentoProducts response %s", responseObj.toString())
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
                        if (!emitter.b()) {
                            emitter.onError(e)
                        }
                        Timber.e(e)
                    }
                } else {
                    if (!emitter.b()) {
                        emitter.onError(IllegalStateException("Network is not available"))
                    }
                }
            } catch (e: Exception) {
                if (!emitter.b()) {
                    emitter.onError(e)
                }
                Timber.e(e)
            }
        }
    }

    /**
     * The locale argument is used as the index name, so null or "" selects the default index.
     */
    fun productsHistory(skus: List<Long>, locale: String? = ""): Single<ResultWrapper<AlgoliaHit>> {
        return Single.c { emitter ->
            try {
                if (application.isNetworkAvailable()) {
                    // initialize the query object with the parameters
                    val query = newProductsHistoryQueryInstance(skus)

                    // fetch the results from the network
                    val responseObj = getAlgoliaIndex(locale).b(query, null)
                    // Builds a second, identical query only so it can be logged.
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
                        if (!emitter.b()) {
                            emitter.onError(e)
                        }
                        Timber.e(e)
                    }
                } else {
                    if (!emitter.b()) {
                        emitter.onError(IllegalStateException("Network is not available"))
                    }
                }
            } catch (e: Exception) {
                if (!emitter.b()) {
                    emitter.onError(e)
                }
                Timber.e(e)
            }
        }
    }

    /**
     * Example: language "en" gives "prod_en_products", or "prod_uae_uae_en_products" for a UAE
     * user.
     */
    private fun staticAlgoliaIndex(): d_2 {
        val lang = LocaleHelper.getLanguage(application)
        val index = if (userManager.isUaeUser) {
            client.p("prod_uae_uae_${lang}_products")
        } else {
            client.p("prod_${lang}_products")
        }
        return index
    }

    private fun getAlgoliaIndex(index: String?): d_2 {
        if (index.isNullOrEmpty())
            return staticAlgoliaIndex()
        else
            return dynamicAlgoliaIndex(index)
    }

    private fun dynamicAlgoliaIndex(index: String): d_2 {
        val analyticsIndex = client.p(index)
        return analyticsIndex
    }

    private fun newSearchQueryInstance(
        keyWord: String,
        referenceNumber: String,
        pageNumber: Int,
        selectedFacets: List<AlgoliaHit.SelectedFacet>,
        isBarcode: Boolean?
    ): e {

        val query = e()
        // A non-blank referenceNumber takes precedence over the keyword. This branch sets no
        // facets, page number, platform or user token.
        if (referenceNumber.isNotBlank()) { // search by barcode or sku
            query.q(e.c.FALSE)
            if (isBarcode == true) {
                query.i(false)
            }
            query.n(referenceNumber)
            query.p("sku")
            // A reference lookup asks for a single hit.
            query.l(1)
        } else {// search by keyword
            query.n(keyWord)
            val mappings = AppWideHolder.getFilterMappings()
            // Facet attributes are sorted by position. If there are no mappings, or the call
            // returns null, "*" is used instead.
            mappings?.let { mapping ->
                val filterAttributes = mapping.sortedBy { it.position }.map { it.code }.toTypedArray()

                // enable faceting on the filter attributes, ordered by position
                if (query.j(*filterAttributes) == null) {
                    query.j("*")
                }
            } ?: run {
                query.j("*")
            }

            if (selectedFacets.isNotEmpty()) {
                query.k(collectFacetsQuery(selectedFacets))
            }
            // set the page number
            query.m(pageNumber)

            // set the platform
            query.h(true)
            query.g("Android")

            // set the user token
            query.f("userToken", getUserToken())

            // set the items' size per request
            query.l(20)
        }
        return query
    }

    private fun newSearchJsonQueryInstance(
        jFilters: Map<String, Any>?,
        pageNumber: Int,
        selectedFacets: List<AlgoliaHit.SelectedFacet>,
        locale: String
    ): e {

        val query = e()
        // add the filter attributes to enable faceting on them, ordered by position
        val mappings = AppWideHolder.getFilterMappings()
        mappings?.let { mapping ->
            val filterAttributes = mapping.sortedBy { it.position }.map { it.code }.toTypedArray()
            if (query.j(*filterAttributes) == null) {
                query.j("*")
            }
        } ?: run {
            query.j("*")
        }

        if (selectedFacets.isNotEmpty()) {
            query.k(collectFacetsQuery(selectedFacets))
        }
        Timber.d("---~~ZZzzZZ~~---> Algolia Query: %s", jFilters.toString())
        jFilters?.entries?.forEach {
            // Gson reads JSON numbers into maps as Double. Whole values are sent as Long, for
            // example 3.0 becomes 3, and fractions are cut toward zero, so 2.7 becomes 2.
            when (val value = it.value) {
                is Double -> {
                    query.f(it.key, value.toLong())
                }
                is ArrayList<*> -> {
                    // Lists are sent as their JSON text, for example ["a","b"].
                    query.f(it.key, gson.toJson(value))
                }
                else -> {
                    query.f(it.key, value)
                }
            }
        }

        // set the platform
        query.h(true)
        query.g("Android", locale)

        // set the user token
        query.f("userToken", getUserToken())

        // set the page number
        query.m(pageNumber)
        return query
    }

    /**
     * collect facets query: the checkbox facets of each key are joined with OR,
     * then these groups and the first range facet are joined with AND
     */
    private fun collectFacetsQuery(selectedFacets: List<AlgoliaHit.SelectedFacet>): String {

        // handle the range facets
        val rangeFacets = selectedFacets.filter { it.facetType == AlgoliaFacetType.RANGE_SLIDER }
        // Only the first range facet is used later. Any further range facets are dropped.
        val facetsList: MutableList<String> =
            rangeFacets.map { it.filterQuery }.toMutableList()

        // get the list of all checkbox selected facets
        val checkedFacets = selectedFacets.filter { it.facetType == AlgoliaFacetType.CHECK_BOX }

        // group them by key name
        val groupedFacets = checkedFacets.groupBy { it.key }

        // maintain the same order, iterate over them and join each group with OR
        val processedFacets = groupedFacets.values.map {
            // groupBy keeps keys in the order they first appear, so the groups follow the
            // selection order.
            val orFiltersQuery =
                it.map { facet -> facet.filterQuery }.toTypedArray()
            val orFacetsQuery = TextUtils.join(" OR ", orFiltersQuery)
            orFacetsQuery
        }
        // add them to list and join with AND
        val orQueries = processedFacets.toMutableList()
        // add the first range facet
        if (rangeFacets.isNotEmpty())
            // Example: brand facets b1 and b2, colour c1 and ranges r1 and r2 give "b1 OR b2 AND
            // c1 AND r1". No brackets are added.
            orQueries.add(facetsList[0])

        val queriesArray = orQueries.toTypedArray()
        val query = TextUtils.join(" AND ", queriesArray)
        return query
    }

    private fun newProductsHistoryQueryInstance(
        skuList: List<Long>
    ): e {

        val query = e()

        query.o(e.b_2.ALL_OPTIONAL)
        query.q(e.c.FALSE)
        query.p("sku")
        // The page size equals the number of SKUs, so every listed SKU fits on one page. An empty
        // list gives size 0 and an empty query text.
        query.l(skuList.size)
        // SKUs are space-separated, for example [12, 34] becomes "12 34".
        query.n(TextUtils.join(" ", skuList))
        return query
    }

    private fun newMagentoQueryInstance(
        searchMethod: String,
        keyWord: String,
        pageSize: String,
        queries: List<String>,
        skuList: List<String>
    ): e {

        val query = e()

        // Any other searchMethod gets only the platform settings.
        when (searchMethod) {
            "facets" -> {
                query.n(keyWord)
                try {
                    // A non-numeric size, including the default "", falls back to 10.
                    query.l(pageSize.toInt())
                } catch (e: Exception) {
                    query.l(10)
                    e.logError()
                }

                val facets = ArrayList<String>()
                queries.forEach {
                    val splitter = it.split(":")
                    if (splitter.isNotEmpty()) {
                        try {
                            // Example: "brand:Acme" becomes "brand:'Acme'". An entry with no colon
                            // throws here, so it is logged and skipped. Text after a second colon
                            // is dropped.
                            facets.add(splitter[0] + ":" + "\'" + splitter[1] + "\'")
                        } catch (e: Exception) {
                            e.logError()
                        }
                    }
                }
                // The facet terms are joined with OR, so a product matching any one of them
                // qualifies.
                query.k(TextUtils.join(" OR ", facets))

            }
            "skus" -> {
                query.q(e.c.FALSE)
                query.p("sku")
                query.l(skuList.size)
                query.o(e.b_2.ALL_OPTIONAL)
                // SKUs are joined with spaces, and the page size matches the list length, as in
                // the products history query.
                query.n(TextUtils.join(" ", skuList))
            }

        }

        // set the platform
        query.h(true)
        query.g("Android")

        return query
    }

    /**
     * Logged-in users get the value of the "aa-search" cookie. Anonymous users get "anonymous-"
     * followed by the Android ID.
     */
    private fun getUserToken(): String {
        var userToken: String? = null
        if (userManager.isLogged) {
            val userCookie: String? = CookieManager.getInstance().getCookie("www.shop.example")
            val cookies = userCookie?.trim()?.splitToSequence("; ")?.filter {
                it.isNotBlank()
            }?.toList()
            // the first cookie holding the search token
            val searchCookie = cookies?.firstOrNull { it.containsTarget("aa-search") }
            if (searchCookie != null) {
                // Keeps the text after the first '=', so "aa-search=xyz" gives "xyz". Anything
                // after a further '=' is dropped.
                userToken = searchCookie.split('=')[1]
            }
            return userToken.toString()
        } else {
            return "anonymous-${getAndroidId(application)}"
        }
    }

}
