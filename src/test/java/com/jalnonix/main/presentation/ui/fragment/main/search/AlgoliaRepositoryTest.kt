/*
 * Builds the search repository by hand from the app's Dagger graph and the API module's search
 * keys, then runs its search calls against the local server's seeded five-product catalogue,
 * reading the first emission of each call with blockingFirst. Each test covers one input shape: a
 * keyword, an empty page, facet filters, list-screen parameters, a sort index and a barcode.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import android.provider.Settings
import app.common.result.ResultState
import app.di.ApiModule
import app.di.DaggerAppComponent2
import app.prefs.PrefsStore
import com.algolia.search.saas.Client
import com.google.gson.Gson
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.data.AlgoliaFacetType
import com.jalnonix.main.data.model.AlgoliaHit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.LocalServer

/** The search screen's repository against the search service stand-in and its seeded catalogue. */
@RunWith(RobolectricTestRunner::class)
class AlgoliaRepositoryTest {

    private lateinit var server: LocalServer
    private lateinit var repository: AlgoliaRepository

    @Before
    fun setUp() {
        // The server starts before the repository is built, so its searches have something to
        // reach.
        server = LocalServer.start()
        val application = RuntimeEnvironment.getApplication() as JalnonixApplication
        // Gives the device a fixed Android id before the repository receives the application.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        // The cast ties setup to that generated component; the prefs store is taken from its graph
        // rather than built here.
        val graph = (application.appComponent as DaggerAppComponent2).graph
        val keys = ApiModule().provideAlgoliaKeys()
        repository = AlgoliaRepository(Client(keys.appId, keys.apiKey), Gson(), application, graph.get(PrefsStore::class.java))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Throws a null pointer exception when the result carries no value, which fails the test.
     */
    private fun skus(result: AlgoliaHit?) = result!!.hits.map { it.sku }

    @Test
    fun aKeywordFindsTheProductWithItsPriceAndStock() {
        val result = repository.search(keyword = "vitamin").blockingFirst()
        // Data comes as Failure, the shared helpers' mapping.
        assertEquals(ResultState.Failure, result.state)
        val hit = result.value!!.hits.single()
        assertEquals("1002", hit.sku)
        // The price is read through price, sar and default and must equal 27.0 within 0.001.
        assertEquals(27.0, hit.price!!.sar!!.default!!, 0.001)
        assertEquals("60", hit.quantity)
    }

    @Test
    fun anEmptyFirstPageIsNoDataButAnEmptyLaterPageIsAnEmptyPage() {
        val none = repository.search(keyword = "no such thing").blockingFirst()
        assertEquals(ResultState.Loading, none.state)
        assertEquals("noDataError", none.message)

        // An empty keyword matches the whole catalogue, as the sort test's five results show, so
        // the empty list here comes from page 5 alone.
        val later = repository.search(keyword = "", pageNumber = 5).blockingFirst()
        assertEquals(ResultState.Failure, later.state)
        assertEquals(emptyList<String>(), skus(later.value))
    }

    @Test
    fun categoryFacetsJoinWithOrAndThePriceRangeWithAnd() {
        fun facet(title: String) = AlgoliaHit.SelectedFacet(
            key = "categories_without_path", title = title,
            filterQuery = "categories_without_path: $title", facetType = AlgoliaFacetType.CHECK_BOX
        )
        // The range facet sits between the two category facets, so the expected result holds only
        // if facets are joined by their type, not by their place in the list.
        val range = AlgoliaHit.SelectedFacet(
            key = "price.SAR.default", filterQuery = "price.SAR.default:20 TO 100", facetType = AlgoliaFacetType.RANGE_SLIDER
        )
        val result = repository.search(filters = listOf(facet("vitamins"), range, facet("pain-relief"))).blockingFirst()
        // Paracetamol (9.50) is in a picked category but below the range.
        assertEquals(listOf("1002"), skus(result.value))
    }

    @Test
    fun aCategoryListsParametersReplaceTheKeyword() {
        // As the list screen gives them: Gson reads the numbers as Double.
        val params = mapOf<String, Any>("filters" to "categories_without_path:\"vitamins\"", "hitsPerPage" to 20.0)
        // The keyword alone would find paracetamol, so getting only 1002, the vitamins product,
        // shows the parameters' filter is what was searched.
        val result = repository.search(keyword = "paracetamol", jFilters = params).blockingFirst()
        assertEquals(listOf("1002"), skus(result.value))
    }

    @Test
    fun aSortIndexOrdersTheResults() {
        // Naming a sort index instead of a keyword changes the order: the expected list is all
        // five skus from highest price down.
        val result = repository.search(index = "prod_en_products_price_desc").blockingFirst()
        assertEquals(listOf("1004", "1005", "1002", "1003", "1001"), skus(result.value))
    }

    @Test
    fun aScannedBarcodeFindsItsProduct() {
        // With isBarcode set, referenceNumber is what gets searched, and no keyword is given.
        val result = repository.search(referenceNumber = "6281000010017", isBarcode = true).blockingFirst()
        assertEquals(listOf("1001"), skus(result.value))
    }
}
