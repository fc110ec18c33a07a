/*
 * Gets SearchStockViewModel from the app's DaggerAppComponent2 graph while a LocalServer runs,
 * saves store 100 in ScannedProductsStore, and asks for the stock of a list of hits. The view
 * model posts to selectedHitLiveData either a hit that is in stock, under Failure, or an error
 * key, under Loading. The local await loop polls that LiveData while draining the main looper.
 */
package app.cart

import android.os.Looper
import androidx.lifecycle.LiveData
import app.common.result.ResultState
import app.di.DaggerAppComponent2
import app.products.ScannedProductsStore
import com.google.gson.Gson
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.data.model.AlgoliaHit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/** The scan-and-go checkout's stock check at the store, through the DI and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchStockViewModelTest {

    private val server = LocalServer.start()
    private val graph = ((RuntimeEnvironment.getApplication() as JalnonixApplication).appComponent as DaggerAppComponent2).graph

    @After
    fun tearDown() = server.stop()

    private fun hit(sku: String) = Gson().fromJson("{\"sku\":\"$sku\"}", AlgoliaHit.Hit::class.java)

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in all. It
     * returns the first value that done accepts.
     */
    private fun <T> await(live: LiveData<T>, done: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        fail("Timed out")
        // Never reached, because fail throws. It only gives the function a T-typed ending.
        throw IllegalStateException()
    }

    @Test
    fun theCheckoutGoesOnOnlyWithAProductInStockAtTheStore() {
        graph.get(ScannedProductsStore::class.java).saveStoreId("100")
        val viewModel = graph.get(SearchStockViewModel::class.java)

        // The hand sanitiser is sold out.
        viewModel.getSearchStockAvailability(arrayListOf(hit("1003")))
        assertEquals("scanGoNotInStock", await(viewModel.selectedHitLiveData) { it.state == ResultState.Loading }.message)

        viewModel.getSearchStockAvailability(arrayListOf(hit("1003"), hit("1001")))
        // With 1003 sold out, the posted hit is 1001, the one in stock.
        assertEquals("1001", await(viewModel.selectedHitLiveData) { it.state == ResultState.Failure }.value!!.sku)
    }

    @Test
    fun anUnreachableServerEndsTheStockCheckWithAnErrorKey() {
        graph.get(ScannedProductsStore::class.java).saveStoreId("100")
        val viewModel = graph.get(SearchStockViewModel::class.java)
        server.stop()
        viewModel.getSearchStockAvailability(arrayListOf(hit("1001")))
        val result = await(viewModel.selectedHitLiveData) { it.state == ResultState.Loading }
        // Either key is accepted, because a refused connection can surface as either one.
        assertEquals(true, result.message in setOf("networkError", "generalError"))
    }
}
