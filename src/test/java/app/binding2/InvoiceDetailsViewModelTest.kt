/*
 * Takes InvoiceDetailsViewModel from the signed-in member's object graph, sets an invoice number
 * and loads it. It then waits on invoiceDetailsLiveData for the posted result. A known invoice
 * yields its receipt with the total and product names, and an unknown one yields the generalError
 * key.
 */
package app.binding2

import app.common.result.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceDetailsViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(InvoiceDetailsViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun anInvoiceOpensWithItsProducts() {
        viewModel.invoiceNumber = "0700101"
        viewModel.loadInvoiceDetails()
        val result = member.await(viewModel.invoiceDetailsLiveData) { it.value != null }
        // Loaded data arrives under the Failure state.
        assertEquals(ResultState.Failure, result.state)
        val receipt = result.value!!.invoiceReceipt
        assertEquals(55.0, receipt.totalValue, 0.001)
        assertEquals(listOf("Panadol Extra 24 tablets", "Vitamin C 1000mg"), receipt.products.map { it.descEn })
    }

    @Test
    fun anUnknownInvoiceIsAGeneralError() {
        viewModel.invoiceNumber = "0999999"
        viewModel.loadInvoiceDetails()
        // Waits for Loading, which is the state that errors arrive in.
        val result = member.await(viewModel.invoiceDetailsLiveData) { it.state == ResultState.Loading }
        assertEquals("generalError", result.message)
    }
}
