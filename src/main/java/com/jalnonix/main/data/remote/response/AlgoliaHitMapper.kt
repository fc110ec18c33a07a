/*
 * Converts a search response into the app's AlgoliaHit model. Each raw hit is copied into a domain
 * hit with defaults filled in and its yes/نعم flags turned into booleans. Facets and price stats
 * become an ordered list of filter sections. toAlgoliaHit drives the flow, calling
 * isWithinDateRange for each hit's red box badge and then buildFacetPrices and buildFilterData.
 * The facet filtering and both builders read the shared JsonTypeResolver.filters. When it is null,
 * a fixed layout with titles made from the keys is used; otherwise labels, types and positions
 * come from those filters.
 */
package com.jalnonix.main.data.remote.response

import com.jalnonix.main.data.AlgoliaFacetType
import com.jalnonix.main.data.model.AlgoliaHit
import zb.JsonTypeResolver
import timber.log.Timber
import app.core.ui.addDays
import app.core.ui.toBoolean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong

fun AlgoliaResponse.toAlgoliaHit(query: String?): AlgoliaHit {
    // Null hits give an empty list. For each hit, a null max_qty or safetyStockLevel becomes 0,
    // and a null visibilitySearch counts as visible. redBoxPlCustom needs the yes flag, a nonblank
    // image URL and the current time inside the start/end window. Since `and` does not
    // short-circuit, isWithinDateRange runs for every hit.
    val hits = hits?.map { hit ->
        AlgoliaHit.Hit(
            objectId = hit.objectId,
            name = hit.name,
            url = hit.url,
            imageUrl = hit.imageUrl,
            thumbnailUrl = hit.thumbnailUrl,
            manufacturer = hit.manufacturer,
            categoriesWithoutPath = hit.categoriesWithoutPath,
            quantity = hit.quantity,
            max_qty = hit.max_qty ?: 0,
            sku = hit.sku,
            price = AlgoliaHit.Hit.Price(
                sar = hit.price?.sar?.let {
                    AlgoliaHit.Hit.Price.SAR(
                        default = it.default,
                        defaultFormatted = it.defaultFormatted,
                        defaultOriginalFormatted = it.defaultOriginalFormatted,
                        specialFromDate = it.specialFromDate,
                        specialToDate = it.specialToDate
                    )
                },
                aed = hit.price?.aed?.let {
                    AlgoliaHit.Hit.Price.AED(
                        default = it.default,
                        defaultFormatted = it.defaultFormatted,
                        defaultOriginalFormatted = it.defaultOriginalFormatted,
                        specialFromDate = it.specialFromDate,
                        specialToDate = it.specialToDate
                    )
                }
            ),
            alternativeProducts = hit.alternativeProducts,
            // Flags are "yes" in English or "نعم" in Arabic
            isERXItem = (hit.rxItems?.lowercase() == "yes" || hit.rxItems == "نعم"),
            isLimitedStock = (hit.limitedStock?.lowercase() == "yes" || hit.limitedStock == "نعم"),
            isSoldOut = (hit.soldOut?.lowercase() == "yes" || hit.soldOut == "نعم"),
            global_filter = hit.global_filter?.lowercase() ?: "",
            fulfilment_source = hit.fulfilmentSource.orEmpty().lowercase(),
            isVisible = hit.visibilitySearch?.toBoolean() ?: true,
            safetyStockLevel = hit.safetyStockLevel ?: 0,
            redBoxPlCustom = (hit.redBoxPlCustom == "نعم" || hit.redBoxPlCustom?.lowercase() == "yes") and
                    !hit.redBoxPlImageUrl.isNullOrBlank() and
                    isWithinDateRange(hit.redBoxPlStartDate, hit.redBoxPlEndDate),
            redBoxPlImageUrl = hit.redBoxPlImageUrl.orEmpty(),
            redBoxPlEndDate = hit.redBoxPlEndDate,
            redBoxPlStartDate = hit.redBoxPlStartDate,
            itemBarCode = null,
            value = null
        )
    } ?: emptyList()

    // Without loaded filters, facets whose keys contain categoryIds, categories. or price. are
    // dropped. With filters, every facet passes here and price keys are removed later in
    // buildFilterData. A null facets map gives an empty map.
    val filteredFacets = if (JsonTypeResolver.filters == null) {
        facets?.filterKeys { key ->
            !(key.contains("categoryIds") || key.contains("categories.") || key.contains("price."))
        } ?: emptyMap()
    } else facets.orEmpty()

    // Only SAR and AED price stats feed the slider. With no facetsStats this stays null, and the
    // slider section carries no prices.
    val facetPrices =
        facetsStats?.filterKeys { it.contains("price.SAR") || it.contains("price.AED") }
            ?.let { buildFacetPrices(it) }

    val filterData = buildFilterData(filteredFacets, facetPrices)

    // A null query is stored as an empty string.
    return AlgoliaHit(hits, totalHits, totalPages, filterData, query.orEmpty())
}

// A blank start counts as now and a blank end as one day from now
fun isWithinDateRange(startDate: String?, endDate: String?): Boolean {
    // When both are blank there is no window, so the result is true without any parsing.
    if (startDate.isNullOrBlank() && endDate.isNullOrBlank()) return true

    return try {
        val formatter1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val formatter2 = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)

        // Each date is tried as a date-time first, then as a short month-day-year form. If both
        // fail, the second parse throws and the catch returns false, which hides the badge.
        val start = when {
            startDate.isNullOrBlank() -> Date()
            else -> formatter1.runCatching { parse(startDate) }.getOrNull()
                ?: formatter2.parse(startDate)
        }

        val end = when {
            endDate.isNullOrBlank() -> Date().addDays(1)
            else -> formatter1.runCatching { parse(endDate) }.getOrNull()
                ?: formatter2.parse(endDate)
        }

        val currentTime = Date()
        // Start is inclusive and end exclusive, so the window holds from start up to but not
        // including end.
        !currentTime.before(start) && currentTime.before(end)
    } catch (e: Throwable) {
        Timber.d(e)
        false
    }
}

/**
 * Each stats entry becomes one FacetPrice, with min, max and avg rounded to the nearest whole
 * number: 12.5 becomes 13 and 99.4 becomes 99. With filters loaded, titles come from the filter
 * whose code equals the key and are empty if none matches. Otherwise the raw key is used for both
 * languages.
 */
fun buildFacetPrices(map: Map<String, AlgoliaResponse.Values>): List<AlgoliaHit.FacetPrice> {
    val facetPrices = map.mapTo(ArrayList(map.size)) { (key, value) ->
        JsonTypeResolver.filters?.let { facets ->
            val facet = facets.firstOrNull { key == it.code }
            AlgoliaHit.FacetPrice(
                facetsStatesTitleEnglish = facet?.labelEnglish.orEmpty(),
                facetsStatesTitleArabic = facet?.labelArabic.orEmpty(),
                key = key,
                minPrice = value.min.roundToLong(),
                maxPrice = value.max.roundToLong(),
                avgPrice = value.avg.roundToLong()
            )
        } ?: run {
            AlgoliaHit.FacetPrice(
                facetsStatesTitleEnglish = key,
                facetsStatesTitleArabic = key,
                key = key,
                minPrice = value.min.roundToLong(),
                maxPrice = value.max.roundToLong(),
                avgPrice = value.avg.roundToLong()
            )
        }

    }
    return facetPrices
}

fun buildFilterData(
    facetsMap: Map<String, Map<String, Long>>,
    facetPrices: List<AlgoliaHit.FacetPrice>?
): List<AlgoliaHit.FilterData> {

    // The result is ordered for display: a chip section first, then the price slider, then the
    // checkbox sections.
    val dynamicFilters = JsonTypeResolver.filters
    if (dynamicFilters == null) {
        val list = mutableListOf<AlgoliaHit.FilterData>()
        list.add(0, AlgoliaHit.FilterData(AlgoliaFacetType.CHIP, ArrayList()))
        list.add(AlgoliaHit.FilterData(AlgoliaFacetType.RANGE_SLIDER, facetsPrice = facetPrices))
        // Only facets with at least two values become checkbox sections. The title comes from the
        // key, so brand_name becomes Brand name, and the same English text is used for the Arabic
        // title.
        facetsMap.forEach { (key, value) ->
            if (value.size > 1) {
                val facetTitle = AlgoliaHit.FacetsTitle(
                    titleEnglish = key.replace('_', ' ')
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() },
                    titleArabic = key.replace('_', ' ')
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString() },
                    key = key
                )
                val facets = value.map {
                    AlgoliaHit.Facet(
                        facetType = key,
                        title = it.key,
                        productsCount = it.value
                    )
                }
                val filterData = AlgoliaHit.FacetsData(
                    facetsTitle = facetTitle,
                    facets = facets
                )
                list.add(
                    AlgoliaHit.FilterData(AlgoliaFacetType.CHECK_BOX, facetsData = filterData)
                )
            }
        }
        return list
    } else {
        val filterData = ArrayList<AlgoliaHit.FilterData>()
        facetsMap.forEach { (key, value) ->
            val type = dynamicFilters.firstOrNull { key == it.code }
            // A facet needs a matching filter whose type is the checkbox value and at least two
            // values, so keys with no matching filter are skipped.
            if (type?.type == AlgoliaFacetType.CHECK_BOX.value && value.size > 1) {
                val facetTitle = AlgoliaHit.FacetsTitle(
                    titleEnglish = type?.labelEnglish.orEmpty(),
                    titleArabic = type?.labelArabic.orEmpty(),
                    key = key
                )
                val facets = value.map {
                    AlgoliaHit.Facet(
                        facetType = key,
                        title = it.key,
                        productsCount = it.value
                    )
                }
                val facetsData = AlgoliaHit.FacetsData(
                    facetsTitle = facetTitle,
                    facets = facets
                )
                filterData.add(
                    AlgoliaHit.FilterData(
                        AlgoliaFacetType.CHECK_BOX,
                        facetsData = facetsData,
                        position = type?.position ?: 0L
                    ),
                )
            }
        }

        // Sections whose key contains price are dropped, and the rest are sorted by position,
        // where a missing position counts as 0. Because sortedBy is stable, equal positions keep
        // map order.
        val mutableList = filterData
            .filter {
                it.facetsData?.facetsTitle?.key?.contains("price") != true
            }
            .sortedBy { it.position }
            .toMutableList()
        mutableList.add(0, AlgoliaHit.FilterData(AlgoliaFacetType.CHIP, ArrayList(), position = -1L))

        // The slider goes at index 1, right after the chip, whenever any filter has the range
        // slider type, even if facetPrices is null.
        val hasPriceSlider = dynamicFilters.any { it.type == AlgoliaFacetType.RANGE_SLIDER.value }
        if (hasPriceSlider) {
            mutableList.add(
                1,
                AlgoliaHit.FilterData(AlgoliaFacetType.RANGE_SLIDER, facetsPrice = facetPrices, position = -1L)
            )
        }
        return mutableList
    }

}
