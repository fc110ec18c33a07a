/*
 * Robolectric tests of SearchFragment inside MainActivity for a signed-in member. They cover
 * keyword results and the empty state, typed text with a category facet, adding to the cart,
 * wish-list hearts, opening a product page, a price sort and the code scanner button. Each test
 * shows the fragment with MainActivity.showFragmentFrom and waits with member.until, because
 * results arrive asynchronously. Checks read the views, the view model's hits and loaded flags,
 * and the stub server's carts. findViewWithText searches the view tree depth first for a TextView
 * with exactly the given text, and throws AssertionError if none matches.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.MainViewModel2
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.scan.ScannerFragment
import app.sort.SortSheetFragment
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.ScanCartRoutes

/** The search screen, through its view model and repository, against the search stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    @Test
    fun aKeywordListsItsProductsAndAnUnknownOneShowsTheNoDataText() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance(query = "vitamin")
        MainActivity.showFragmentFrom(activity, fragment)
        // results counts the adapter's items, so it reflects the hits rather than the rows laid
        // out on screen.
        fun results() = fragment.requireView().findViewById<RecyclerView>(R.id.searchRecycler).adapter!!.itemCount

        member.until { fragment.view != null && results() == 1 }
        // The total label must show the same single hit as text.
        assertEquals("1", fragment.requireView().findViewById<TextView>(R.id.totalNumberTextView).text.toString())

        // A query that matches nothing must show the no-data text and leave the adapter empty.
        applyQuery(fragment, "no such thing")
        member.until { fragment.requireView().findViewById<View>(R.id.searchNoDataTxt).visibility == View.VISIBLE }
        assertEquals(0, results())
    }

    @Test
    fun typedTextIsSearchedAndATickedCategoryNarrowsTheResultsOnApply() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance()
        MainActivity.showFragmentFrom(activity, fragment)
        fun total() = fragment.requireView().findViewById<TextView>(R.id.totalNumberTextView).text.toString()
        // A search's result is posted again as its promos and ratings arrive, so each step waits for
        // those too: a later step's result would otherwise be overtaken by the step before.
        fun loaded() = fragment.viewModel.promosLoaded && fragment.viewModel.productsLoaded
        // With no query, the whole catalogue of five products is expected.
        member.until { fragment.view != null && total() == "5" && loaded() }

        fragment.requireView().findViewById<EditText>(R.id.homeSearchEditText).setText("tablets")
        // Setting the search field's text starts the search with no separate submit, and "tablets"
        // must narrow it to two products.
        member.until { total() == "2" && loaded() }

        // The filters drawer's facet rows: paracetamol's category is left out.
        var row: View = fragment.requireView().findViewWithText("vitamins (1)")
        // The label sits inside the clickable facet row, so the loop climbs through parent views
        // until it reaches a clickable one.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The ticked category only takes effect on apply, after which one result must remain.
        fragment.requireView().findViewById<View>(R.id.searchFilterApply).performClick()
        member.until { total() == "1" }
    }

    @Test
    fun aRowAddsItsQuantityToTheCartKeepsItsHeartAndOpensItsPage() {
        // Signed in as the sign-in leaves it: the id token verified.
        member.graph.get(PrefsStore::class.java).verifyToken(member.graph.get(TokenStorage::class.java).getIdToken()) {}
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance(query = "tablets")
        MainActivity.showFragmentFrom(activity, fragment)
        // The rows as laid out by the next frame (their positions are unknown until then).
        fun rows(id: Int) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)).let {
            fragment.requireView().findViewById<RecyclerView>(R.id.searchRecycler)
        }.let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(id) } }
        // Two rows must be laid out, and both loaded flags set, before any click, so a repost
        // cannot rebuild the rows mid-test.
        member.until { fragment.view != null && fragment.viewModel.promosLoaded && fragment.viewModel.productsLoaded && rows(R.id.magentoFavIcon).size == 2 }

        // Pressing plus on row 0 before adding makes the add send a quantity of 2, as the badge
        // and the server cart then show.
        rows(R.id.magentoItemPlusImageView)[0].performClick()
        rows(R.id.magentoItemAddToCartImageView)[0].performClick()
        // The toolbar's badge follows the cart.
        member.until { fragment.requireView().findViewById<TextView>(R.id.cart_badge).text.toString() == "2" }
        // The server carts are keyed by card number, and this one must hold product 1001 at a
        // quantity of 2.
        assertEquals(mapOf("1001" to 2), ScanCartRoutes.carts(member.server.state)["9000000001"]!!.quantities)

        // Row 1's heart must set isAddedToWishList on the second hit. The single hit of the later
        // "vitamin" search must still carry the mark.
        rows(R.id.magentoFavIcon)[1].performClick()
        member.until { fragment.viewModel.hits[1].isAddedToWishList }
        applyQuery(fragment, "vitamin")
        member.until { fragment.viewModel.hits.singleOrNull()?.isAddedToWishList == true }

        // Tapping row 0's image must open its page in a WebViewFragment.
        rows(R.id.magentoItemImageView)[0].performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is WebViewFragment } }
    }

    @Test
    fun aSortOptionOfTheLaunchSettingsSearchesItsPriceOrderedIndex() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance(query = "tablets")
        MainActivity.showFragmentFrom(activity, fragment)
        val launch = ViewModelProvider(activity)[MainViewModel2::class.java]
        // The launch view model's search settings must be loaded before sorting, and the starting
        // order must be 1001 then 1002.
        member.until { launch.algoliaConfig.value != null && fragment.viewModel.hits.map { it.sku } == listOf("1001", "1002") }

        val sheet = SortSheetFragment.newInstance()
        sheet.show(fragment.childFragmentManager, null)
        member.until { sheet.view != null }
        // Picking "Price: high to low" must search again and put 1002 first.
        sheet.requireView().findViewWithText("Price: high to low").performClick()
        member.until { fragment.viewModel.hits.map { it.sku } == listOf("1002", "1001") }
    }

    @Test
    fun theScannerButtonOpensTheCodeScannerOverTheSearch() {
        // The camera permission is granted before the activity starts, so the scanner can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance()
        MainActivity.showFragmentFrom(activity, fragment)
        member.until { fragment.view != null }

        fragment.requireView().findViewById<View>(R.id.mainCodeScannerButton).performClick()
        member.until { activity.supportFragmentManager.fragments.any { it is ScannerFragment && it.isResumed } }
    }

    private fun View.findViewWithText(text: String): View =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull {
            // runCatching catches the AssertionError from a child subtree with no match, so the
            // search goes on to the next child.
            runCatching { group.getChildAt(it).findViewWithText(text) }.getOrNull()
        } } ?: throw AssertionError("No view shows $text")
}
