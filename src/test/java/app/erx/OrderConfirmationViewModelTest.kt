/*
 * Tests order placement end to end. The view model sits over an OrderConfirmationRepository whose
 * two APIs, token storage and validator all come from a fresh ErxSession per test. Each test calls
 * createOrder and drains the main looper with idle(). It then checks both the LiveData result and
 * the orders that ErxRoutes records on the server.
 */
package app.erx

import app.common.result.ResultState
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.response.body.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ErxRoutes

/** Placing an e-prescription order, through the view model to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationViewModelTest {

    private lateinit var session: ErxSession
    private lateinit var viewModel: OrderConfirmationViewModel

    @Before
    fun setUp() {
        session = ErxSession()
        viewModel = OrderConfirmationViewModel(OrderConfirmationRepository(session.retrofit.create(ErxOrdersApi::class.java),
            session.retrofit.create(ErxApi::class.java), session.tokens, session.app, session.validator))
    }

    @After
    fun tearDown() = session.stop()

    /**
     * Builds a pickup cash refill for store 100 with one reorder item. nationalId also decides
     * insuranceProviderId, which is "1" when an ID is given and null otherwise.
     */
    private fun order(payment: String, nationalId: String? = null) = Order(
        type = "pickup", coords = "24.69,46.68", city = "Riyadh", district = "Olaya", address = "Olaya St",
        language = "en", paymentMethod = payment, storeId = 100, reorderItems = mapOf("R-2001" to "2"),
        nationalId = nationalId, insuranceProviderId = nationalId?.let { "1" }, ez_pill = false, order_type = "cash_refill"
    )

    @Test
    fun aCashRefillIsPlacedAtTheChosenStore() {
        viewModel.createOrder(order("cash"))
        session.idle()
        val placed = viewModel.createOrderResult.value!!.value!!.order
        assertEquals("Olaya Pharmacy", placed.store.name)
        assertEquals(37.0, placed.total, 0.001)
        assertEquals(placed.id, ErxRoutes.orders(session.server.state).single().get("id").asInt)
    }

    @Test
    fun anInsuranceOrderWithoutANationalIdIsRefused() {
        viewModel.createOrder(order("insurance"))
        session.idle()
        // With payment "insurance" and no nationalId, the test expects the result to stay at
        // Loading and no order to be stored on the server.
        assertEquals(ResultState.Loading, viewModel.createOrderResult.value!!.state)
        assertEquals(emptyList<Any>(), ErxRoutes.orders(session.server.state))
    }
}
