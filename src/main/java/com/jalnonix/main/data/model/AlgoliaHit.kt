/*
 * Holds one page of search results (product hits, totals, filter groups and a query id) and lets
 * the whole object tree travel through an Android Parcel. Each nested type writes its fields in a
 * fixed order in writeToParcel, and its CREATOR reads them back in exactly that order. A nullable
 * field is preceded by an int flag (0 absent, 1 present), and each list of nested objects is
 * preceded by its size. AlgoliaHit.writeToParcel starts the walk and hands off to Hit and
 * FilterData, which in turn hand off to the smaller types, so a field added to one side must be
 * added to the other at the same position.
 */
package com.jalnonix.main.data.model

import android.os.Parcel
import android.os.Parcelable
import com.jalnonix.main.data.AlgoliaFacetType
import api.model.StockStatus

/**
 * Parcel layout is hit count, each hit, totalHits, totalPage, filter count, each filter, then
 * queryId. The hit list and totals are var so they can be replaced in place, while filters and
 * queryId stay fixed.
 */
data class AlgoliaHit(
    var hits: List<Hit>,
    var totalHits: Int,
    var totalPage: Int,
    val filters: List<FilterData>,
    val queryId: String
) : Parcelable {

    /**
     * One product in the results. Besides catalogue data it carries var UI state such as cart,
     * wishlist and progress-bar flags and buy quantities, and all of it is parcelled, so a
     * restored hit keeps that state. createFromParcel passes every argument by position, so the
     * order of these parameters is part of the parcel format.
     */
    data class Hit(
        val objectId: String?,
        val name: String?,
        val url: String?,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val manufacturer: String?,
        val categoriesWithoutPath: List<String>?,
        var quantity: String?,
        var max_qty: Int?,
        val sku: String?,
        val price: Price?,
        var promo: String? = null,
        var alternativeProducts: Any? = null,
        val isERXItem: Boolean,
        val isLimitedStock: Boolean,
        val isSoldOut: Boolean,
        val global_filter: String? = null,
        val fulfilment_source: String?,
        val isVisible: Boolean,
        val safetyStockLevel: Long,
        var productState: StockStatus? = StockStatus.UNCHECKED,
        var rating: Float = 0f,
        var ratingRange: Int = 5,
        var itemQuantity: Int = 1,
        val redBoxPlCustom: Boolean = false,
        val redBoxPlImageUrl: String? = "",
        val redBoxPlEndDate: String? = null,
        val redBoxPlStartDate: String? = null,
        var isItemAddToCartClicked: Boolean = false,
        var isAddToCartServiceError: Boolean = false,
        var isAddedToWishList: Boolean = false,
        var showItemProgressBar: Boolean = false,
        var productsBuyQuantity: Int = 0,
        var stockQuantity: Int = 0,
        var itemBarCode: String?,
        var value: String?,
        var isPushed: Boolean = false,
        ) : Parcelable {

        /**
         * Writes fields in constructor-parameter order, which is the order createFromParcel reads
         * them; reordering either side makes every later read land on the wrong value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(objectId)
            out.writeString(name)
            out.writeString(url)
            out.writeString(imageUrl)
            out.writeString(thumbnailUrl)
            out.writeString(manufacturer)
            // writeStringList records null itself, and createStringArrayList on the read side
            // gives null back, so no presence flag is needed here.
            out.writeStringList(categoriesWithoutPath)
            out.writeString(quantity)
            // max_qty uses a presence flag: null writes only 0, while 7 writes 1 then 7, and the
            // reader sees the 1 and reads 7. The !! is required because max_qty is a var and
            // cannot be smart-cast.
            if (max_qty == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(max_qty!!)
            }
            out.writeString(sku)
            // price is a val, so it smart-casts after the null check, and its own fields are
            // written inline after the 1 flag.
            if (price == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                price.writeToParcel(out, flags)
            }
            out.writeString(promo)
            // alternativeProducts has no fixed type, so it goes through writeValue and is read
            // back with readValue using this class's loader; only values Parcel knows how to
            // marshal can be stored here.
            out.writeValue(alternativeProducts)
            // Booleans are stored as ints 1 or 0; the reader treats any non-zero int as true.
            out.writeInt(if (isERXItem) 1 else 0)
            out.writeInt(if (isLimitedStock) 1 else 0)
            out.writeInt(if (isSoldOut) 1 else 0)
            out.writeString(global_filter)
            out.writeString(fulfilment_source)
            out.writeInt(if (isVisible) 1 else 0)
            out.writeLong(safetyStockLevel)
            // productState is stored by enum constant name behind a presence flag, so null is
            // restored as null rather than as the UNCHECKED default, and on reading valueOf throws
            // if the name matches no StockStatus constant.
            if (productState == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeString(productState!!.name)
            }
            out.writeFloat(rating)
            out.writeInt(ratingRange)
            out.writeInt(itemQuantity)
            out.writeInt(if (redBoxPlCustom) 1 else 0)
            // redBoxPlImageUrl defaults to an empty string but is written as a nullable string, so
            // a null assigned at construction also survives the round trip.
            out.writeString(redBoxPlImageUrl)
            out.writeString(redBoxPlEndDate)
            out.writeString(redBoxPlStartDate)
            out.writeInt(if (isItemAddToCartClicked) 1 else 0)
            out.writeInt(if (isAddToCartServiceError) 1 else 0)
            out.writeInt(if (isAddedToWishList) 1 else 0)
            out.writeInt(if (showItemProgressBar) 1 else 0)
            out.writeInt(productsBuyQuantity)
            out.writeInt(stockQuantity)
            out.writeString(itemBarCode)
            out.writeString(value)
            // Last field of a hit; the next bytes in the parcel belong to the following hit or to
            // totalHits.
            out.writeInt(if (isPushed) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * Reads each value positionally in the same sequence writeToParcel wrote them, decoding
         * flagged fields as null when the flag int is 0.
         */
        companion object CREATOR : Parcelable.Creator<Hit> {
            override fun createFromParcel(parcel: Parcel): Hit = Hit(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readValue(Hit::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else StockStatus.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
            /**
             * Returns an empty array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Hit?> = arrayOfNulls(size)
        }

        /**
         * Prices in two currencies, each optional and written behind its own presence flag.
         */
        data class Price(
            val sar: SAR?,
            val aed: AED?
        ) : Parcelable {
            /**
             * AED and SAR share the same field set and byte layout; a change to one is not applied
             * to the other automatically.
             */
            data class AED(
                val default: Double?,
                val defaultFormatted: String?,
                val defaultOriginalFormatted: String?,
                val specialFromDate: Boolean?,
                val specialToDate: Boolean?
            ) : Parcelable {

                /**
                 * The nullable Boolean fields take two ints, presence then value: false writes 1
                 * then 0, true writes 1 then 1, null writes only 0. The nullable Double is handled
                 * the same way, with a flag followed by the double.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    if (default == null) out.writeInt(0)
                    else {
                        out.writeInt(1)
                        out.writeDouble(default)
                    }
                    out.writeString(defaultFormatted)
                    out.writeString(defaultOriginalFormatted)
                    if (specialFromDate == null) out.writeInt(0)
                    else {
                        out.writeInt(1)
                        out.writeInt(if (specialFromDate) 1 else 0)
                    }
                    if (specialToDate == null) out.writeInt(0)
                    else {
                        out.writeInt(1)
                        out.writeInt(if (specialToDate) 1 else 0)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<AED> {
                    /**
                     * Each flag is read before its value, so the arguments decode in the order the
                     * writer emitted them.
                     */
                    override fun createFromParcel(parcel: Parcel): AED = AED(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                    override fun newArray(size: Int): Array<AED?> = arrayOfNulls(size)
                }
            }

            data class SAR(
                val default: Double?,
                val defaultFormatted: String?,
                val defaultOriginalFormatted: String?,
                val specialFromDate: Boolean?,
                val specialToDate: Boolean?
            ) : Parcelable {

                /**
                 * Same layout as AED.writeToParcel: default flag and double, two formatted
                 * strings, then two flagged booleans.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    if (default == null) out.writeInt(0)
                    else {
                        out.writeInt(1)
                        out.writeDouble(default)
                    }
                    out.writeString(defaultFormatted)
                    out.writeString(defaultOriginalFormatted)
                    if (specialFromDate == null) out.writeInt(0)
                    else {
                        out.writeInt(1)
                        out.writeInt(if (specialFromDate) 1 else 0)
                    }
                    if (specialToDate == null) out.writeInt(0)
                    else {
                        out.writeInt(1)
                        out.writeInt(if (specialToDate) 1 else 0)
                    }
                }

                override fun describeContents(): Int = 0

                companion object CREATOR : Parcelable.Creator<SAR> {
                    /**
                     * Mirror of the writer above; a 0 flag yields null without consuming a value.
                     */
                    override fun createFromParcel(parcel: Parcel): SAR = SAR(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                    override fun newArray(size: Int): Array<SAR?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            /**
             * Writes sar before aed, each with a presence flag, matching the reader's order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                if (sar == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    sar.writeToParcel(out, flags)
                }
                if (aed == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    aed.writeToParcel(out, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<Price> {
                /**
                 * SAR.createFromParcel resolves to the companion named CREATOR, so it reads the
                 * inline SAR block that follows a 1 flag.
                 */
                override fun createFromParcel(parcel: Parcel): Price = Price(
                    if (parcel.readInt() == 0) null else SAR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AED.createFromParcel(parcel)
                )
                override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One filter group of a given facet type. It carries up to three optional payloads (selected
     * facets, price ranges, facet list) and a position.
     */
    data class FilterData(
        val type: AlgoliaFacetType,
        val selectedFacet: List<SelectedFacet>? = null,
        val facetsPrice: List<FacetPrice>? = null,
        val facetsData: FacetsData? = null,
        val position: Long = 0L,
    ) : Parcelable {

        /**
         * The type is stored by enum name. Each optional list is written as a flag, a size, then
         * its items, and the facet data as a flag then its fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            if (selectedFacet == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // Two selected facets write 1, 2, then both facets' fields; a null list writes
                // only 0. An empty list writes 1 then 0, so it comes back as an empty list, not
                // null.
                out.writeInt(selectedFacet.size)
                selectedFacet.forEach {
                    it.writeToParcel(out, flags)
                }
            }

            if (facetsPrice == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(facetsPrice.size)
                facetsPrice.forEach {
                    it.writeToParcel(out, flags)
                }
            }

            if (facetsData == null) out.writeInt(0)
            else {
                out.writeInt(1)
                facetsData.writeToParcel(out, flags)
            }
            // position is written last, so the reader takes it only after all three optional
            // blocks.
            out.writeLong(position)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FilterData> {
            /**
             * valueOf throws if the stored name no longer matches an AlgoliaFacetType constant.
             */
            override fun createFromParcel(parcel: Parcel): FilterData = FilterData(
                AlgoliaFacetType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else
                    arrayListOf<SelectedFacet>().apply {
                        // Reads the size once, then exactly that many facets; the restored list is
                        // a new ArrayList.
                        repeat(parcel.readInt()) {
                            add(SelectedFacet.createFromParcel(parcel))
                        }
                    },
                if (parcel.readInt() == 0) null else
                    arrayListOf<FacetPrice>().apply {
                        repeat(parcel.readInt()) {
                            add(FacetPrice.createFromParcel(parcel))
                        }
                    },
                if (parcel.readInt() == 0) null else FacetsData.createFromParcel(parcel),
                parcel.readLong()
            )
            override fun newArray(size: Int): Array<FilterData?> = arrayOfNulls(size)
        }
    }

    /**
     * All string fields are non-null, so the writer never emits null strings, and the reader's !!
     * depends on that.
     */
    data class SelectedFacet(
        val key: String = "",
        val category: String = "",
        val title: String = "",
        val filterQuery: String = "",
        val facetType: AlgoliaFacetType
    ) : Parcelable {

        /**
         * Same five-field order as the reader below, with the facet type written by enum name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(key)
            out.writeString(category)
            out.writeString(title)
            out.writeString(filterQuery)
            out.writeString(facetType.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SelectedFacet> {
            override fun createFromParcel(parcel: Parcel): SelectedFacet = SelectedFacet(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AlgoliaFacetType.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int): Array<SelectedFacet?> = arrayOfNulls(size)
        }
    }

    /**
     * minSelected and maxSelected default to the full range: with minPrice 10 and maxPrice 500,
     * the selection is 10 to 500 until changed. Because the reader passes all eight values, a
     * narrowed selection is restored rather than reset to that range.
     */
    data class FacetPrice(
        val facetsStatesTitleEnglish: String,
        val facetsStatesTitleArabic: String,
        val key: String,
        val minPrice: Long,
        val maxPrice: Long,
        val avgPrice: Long,
        var minSelected: Long = minPrice,
        var maxSelected: Long = maxPrice,
    ) : Parcelable {

        /**
         * Eight values in constructor order: three strings, then five longs.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(facetsStatesTitleEnglish)
            out.writeString(facetsStatesTitleArabic)
            out.writeString(key)
            out.writeLong(minPrice)
            out.writeLong(maxPrice)
            out.writeLong(avgPrice)
            out.writeLong(minSelected)
            out.writeLong(maxSelected)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FacetPrice> {
            override fun createFromParcel(parcel: Parcel): FacetPrice = FacetPrice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
            override fun newArray(size: Int): Array<FacetPrice?> = arrayOfNulls(size)
        }
    }

    /**
     * A titled list of facets plus the search query they apply to.
     */
    data class FacetsData(
        val facetsTitle: FacetsTitle,
        var facets: List<Facet>,
        var searchQuery: String = ""
    ) : Parcelable {

        /**
         * facetsTitle is non-null, so it is written inline with no presence flag, followed by the
         * facet count, each facet, then searchQuery.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            facetsTitle.writeToParcel(out, flags)
            out.writeInt(facets.size)
            facets.forEach {
                it.writeToParcel(out, flags)
            }
            out.writeString(searchQuery)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FacetsData> {
            /**
             * The title is read first because the writer put it first, then the counted facets,
             * then the query string.
             */
            override fun createFromParcel(parcel: Parcel): FacetsData = FacetsData(
                FacetsTitle.createFromParcel(parcel),
                arrayListOf<Facet>().apply {
                    repeat(parcel.readInt()) {
                        add(Facet.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<FacetsData?> = arrayOfNulls(size)
        }
    }

    /**
     * isExpanded is UI state for the group and is parcelled along with the titles.
     */
    data class FacetsTitle(
        val titleEnglish: String,
        val titleArabic: String,
        val key: String,
        var isExpanded: Boolean = false,
        ) : Parcelable {

        /**
         * Three titles and a key as strings, then the expanded flag as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(titleEnglish)
            out.writeString(titleArabic)
            out.writeString(key)
            out.writeInt(if (isExpanded) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FacetsTitle> {
            override fun createFromParcel(parcel: Parcel): FacetsTitle = FacetsTitle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<FacetsTitle?> = arrayOfNulls(size)
        }
    }

    /**
     * One selectable facet value with its product count; isSelected is mutable and survives
     * parcelling.
     */
    data class Facet(
        val facetType: String,
        val title: String,
        val productsCount: Long,
        var isSelected: Boolean = false
    ) : Parcelable {

        /**
         * Writes type, title, count and selection in the order createFromParcel reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(facetType)
            out.writeString(title)
            out.writeLong(productsCount)
            out.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Facet> {
            override fun createFromParcel(parcel: Parcel): Facet = Facet(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<Facet?> = arrayOfNulls(size)
        }
    }

    /**
     * Top of the walk: the count is written before the hits so the reader knows how many Hit
     * blocks to consume before totalHits.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(hits.size)
        hits.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(totalHits)
        out.writeInt(totalPage)
        // Filters are counted the same way as the hits, so the reader can find queryId after the
        // last filter.
        out.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(queryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlgoliaHit> {
        /**
         * Reads in the order writeToParcel wrote: hit count and hits, totals, filter count and
         * filters, then queryId, which must be non-null.
         */
        override fun createFromParcel(parcel: Parcel): AlgoliaHit {
            return AlgoliaHit(
                arrayListOf<AlgoliaHit.Hit>().apply {
                    repeat(parcel.readInt()) {
                        add(AlgoliaHit.Hit.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                arrayListOf<AlgoliaHit.FilterData>().apply {
                    repeat(parcel.readInt()) {
                        add(AlgoliaHit.FilterData.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!
            )
        }

        /**
         * Standard creator array allocation filled with nulls.
         */
        override fun newArray(size: Int): Array<AlgoliaHit?> {
            return arrayOfNulls(size)
        }
    }
}
