/*
 * Maps an AlgoliaResponse to the app's hit model with no client config and checks which facets
 * become filters, in what order and with what bounds. The null queryID and null hits come out as
 * an empty string and an empty list.
 */
package com.jalnonix.main.data.remote.response

import com.jalnonix.main.data.AlgoliaFacetType
import org.junit.Assert.assertEquals
import org.junit.Test

class AlgoliaHitMapperTest {

    @Test
    fun withoutAClientConfigCategoryAndPriceFacetsAreDroppedAndTheSliderTakesThePrices() {
        val response = AlgoliaResponse(
            queryID = null,
            hits = null,
            totalHits = 3,
            totalPages = 1,
            facets = mapOf(
                "brand" to mapOf("Acme" to 2L, "Bolt" to 1L),
                "skin_type" to mapOf("dry" to 3L),
                "categoryIds" to mapOf("12" to 3L, "13" to 1L),
                "price.SAR.default" to mapOf("10" to 1L, "20" to 2L)
            ),
            facetsStats = mapOf("price.SAR.default" to AlgoliaResponse.Values(min = 9.5, max = 20.4, avg = 15.0))
        )

        // With a null config, categoryIds and the raw price facet give no chip or check-box
        // filter: skin_type becomes the chip, brand the check box, and the price stats the one
        // range slider.
        val result = response.toAlgoliaHit(null)

        assertEquals("", result.queryId)
        assertEquals(emptyList<Any>(), result.hits)
        assertEquals(
            listOf(AlgoliaFacetType.CHIP, AlgoliaFacetType.RANGE_SLIDER, AlgoliaFacetType.CHECK_BOX),
            result.filters.map { it.type }
        )
        // Filters come in the order chip, slider, check box, so brand sits at index 2 and the
        // slider at 1.
        val brand = result.filters[2].facetsData!!
        assertEquals("Brand", brand.facetsTitle.titleEnglish)
        assertEquals(listOf("Acme" to 2L, "Bolt" to 1L), brand.facets.map { it.title to it.productsCount })
        val price = result.filters[1].facetsPrice!!.single()
        // The stats min 9.5 and max 20.4 come out as 10 and 20, so the slider bounds are rounded
        // to whole numbers.
        assertEquals(10L to 20L, price.minPrice to price.maxPrice)
    }
}
