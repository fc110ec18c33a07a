/*
 * Passes ResultWrapper values straight into PromoMapper and checks the state, value and message it
 * ends with. The cases are a list of promos, an empty list and a missing value.
 */
package app.delivery

import app.benefits.MagentoPromoResponse
import app.common.result.ResultState
import app.common.result.ResultWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The promo labels of the home screen's product cards. */
class PromoMapperTest {

    @Test
    fun promosAreMappedAndAnEmptyListIsNoData() {
        // Each MagentoPromoResponse becomes one mapped promo that keeps its SKU, 1001, and its
        // message text.
        val promos = PromoMapper(ResultWrapper(ResultState.Failure, listOf(MagentoPromoResponse("2 for 1", 1001L))))
        assertEquals(1001L, promos.value!!.single().sku)
        assertEquals("2 for 1", promos.value!!.single().message)

        // An empty list yields no promos: the state becomes ResultState.Loading and the message
        // becomes noDataError.
        val empty = PromoMapper(ResultWrapper(ResultState.Failure, emptyList()))
        assertEquals(ResultState.Loading, empty.state)
        assertEquals("noDataError", empty.message)
    }

    @Test
    fun aMissingValueKeepsTheErrorMessage() {
        // With no value, the incoming state and its message pass through unchanged.
        val failed = PromoMapper(ResultWrapper(ResultState.Loading, null, "networkError"))
        assertEquals(ResultState.Loading, failed.state)
        assertEquals("networkError", failed.message)
    }
}
