/*
 * Models one card of a server response as Gson-mapped Kotlin data classes. Each CardsResponse
 * carries an id, a type string, a Config with display settings and a Data with the card's content,
 * and the nested classes describe the pieces those two hold. Every field except Data.hits takes
 * its JSON key from @SerializedName, so renaming a property is harmless but changing the
 * annotation string changes what gets parsed. Badge, Coupon, CouponsOffers, Tracking and
 * TrackingData also implement Parcelable by hand, and each one's read side must consume values in
 * exactly the order and types its writeToParcel produces them. CouponsOffers nests a Coupon and
 * Tracking nests a TrackingData, so those inner layouts are part of the outer ones.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jalnonix.main.data.model.AlgoliaHit
import api.model.OrderProgress

/**
 * Config and Data declare the fields for every kind of card together, and nothing here ties a
 * given type value to the fields that card uses.
 */
data class CardsResponse(@SerializedName("id") val id: Int,
                         @SerializedName("config") val config: Config,
                         @SerializedName("data") val data: Data,
                         @SerializedName("type") val type: String) {

    /**
     * Parcel layout is image, pointsTo, pointsFrom, arabicDescription, name, id: two ints placed
     * between four strings.
     */
    data class Badge(@SerializedName("image") val image: String,
                     @SerializedName("points_to") val pointsTo: Int,
                     @SerializedName("points_from") val pointsFrom: Int,
                     @SerializedName("descriptionArabic") val arabicDescription: String,
                     @SerializedName("name") val name: String,
                     @SerializedName("id") val id: String) : Parcelable {

        // Reads the fields in the order writeToParcel writes them; a missing string becomes "null".
        constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()
        )

        /**
         * The ints go second and third, so a new field must be added at the same position both
         * here and in the Parcel constructor, or every later value is read into the wrong field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(image)
            parcel.writeInt(pointsTo)
            parcel.writeInt(pointsFrom)
            parcel.writeString(arabicDescription)
            parcel.writeString(name)
            parcel.writeString(id)
        }

        /**
         * Zero because no field holds a file descriptor; the other Parcelable classes here return
         * zero for the same reason.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Badge the static CREATOR field that Android's
         * Parcelable machinery looks up by reflection, so renaming the companion breaks
         * unparceling.
         */
        companion object CREATOR : Parcelable.Creator<Badge> {
            override fun createFromParcel(parcel: Parcel): Badge {
                return Badge(parcel)
            }

            /**
             * Only allocates an array of nulls of the requested size for the framework to fill; no
             * Badge is built here.
             */
            override fun newArray(size: Int): Array<Badge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Category tile; deep_link_params and tracking are declared nullable, so callers must handle
     * them being absent, while the other fields are plain values.
     */
    data class Category(@SerializedName("id") val id: Int,
                        @SerializedName("image") val image: String,
                        @SerializedName("name") val name: String,
                        @SerializedName("url") val url: String,
                        @SerializedName("opens_at") val opensAt: String,
                        @SerializedName("deep_link_params") val params: DeepLinkParams?,
                        @SerializedName("tracking") val tracking: Tracking?)

    /**
     * desc holds the descriptionArabic key and description holds the description key.
     */
    data class ClubConfig(@SerializedName("id") val id: Int,
                          @SerializedName("name") val name: String,
                          @SerializedName("descriptionArabic") val desc: String,
                          @SerializedName("image") val image: String,
                          @SerializedName("color") val color: String,
                          @SerializedName("description") val description: String)

    /**
     * The naming here is the reverse of ClubConfig: description holds descriptionArabic and desc
     * holds the description key, so check the annotation before using either.
     */
    data class Clubs(@SerializedName("member_count") val memberCount: Int,
                     @SerializedName("color") val color: String,
                     @SerializedName("icon") val icon: String,
                     @SerializedName("image") val image: String,
                     @SerializedName("descriptionArabic") val description: String,
                     @SerializedName("description") val desc: String,
                     @SerializedName("name") val name: String,
                     @SerializedName("form") val form: String,
                     @SerializedName("id") val id: Int)

    /**
     * Display settings for a card. Values such as items_per_page, columns and ratio arrive as
     * Strings and must be parsed by callers. Only opensAt, en, ar, title, titleColor, image,
     * tracking and params are declared nullable.
     */
    data class Config(
            @SerializedName("opens_at") val opensAt: String?,
            @SerializedName("layout") val layout: String,
            @SerializedName("size") val size: String,
            @SerializedName("full_width") val fullWidth: String,
            @SerializedName("show_image_titles") val showImageTitle: String,
            @SerializedName("image_title_color") val imageTitleColor: String,
            @SerializedName("image_title_bg_color") val imageTitleBGColor: String,
            @SerializedName("image_description_color") val imageDescriptionColor: String,
            @SerializedName("content") val content: String,
            @SerializedName("slider_id") val sliderId: String,
            @SerializedName("action_button_background") val actionButtonBackground: String,
            @SerializedName("action_button_color") val actionButtonColor: String,
            @SerializedName("action_button_title") val actionButtonTitle: String,
            @SerializedName("en") val en: LanguageData?,
            @SerializedName("ar") val ar: LanguageData?,
            @SerializedName("title") val title: String?,
            @SerializedName("title_color") val titleColor: String?,
            @SerializedName("subtitle") val subtitle: String,
            @SerializedName("subtitle_color") val subTitleColor: String,
            @SerializedName("stroke_color") val strokeColor: String,
            @SerializedName("background_color") val backgroundColor: String,
            @SerializedName("badge_list_description") val badgeDescription: String,
            @SerializedName("descriptionArabic") val arabicDescription: String,
            @SerializedName("description") val description: String,
            @SerializedName("url") val url: String,
            @SerializedName("image") val image: String?,
            @SerializedName("keyword") val keyword: String,
            @SerializedName("items_per_page") val itemsPerPage: String,
            @SerializedName("text_color") val textColor: String,
            @SerializedName("image_url") val imageUrl: String,
            @SerializedName("ratio") val ratio: String,
            @SerializedName("search_method") val searchMethod: String,
            @SerializedName("facets") val facets: MutableList<String>,
            @SerializedName("skus") val skus: MutableList<String>,
            @SerializedName("messages") val messages: MutableList<Messages>,
            @SerializedName("columns") val columnsCount: String,
            @SerializedName("style") val style: String,
            @SerializedName("tracking") val tracking: Tracking?,
            @SerializedName("paragraph") val paragraph: String,
            @SerializedName("deep_link_params") val params: DeepLinkParams?
    )

    /**
     * label_1 maps to subTitle, reference to refer and is_offer to the Int offer.
     */
    data class Coupon(
            @SerializedName("image") val img: String,
            @SerializedName("color") val color: String,
            @SerializedName("value") val value: Int,
            @SerializedName("name") val name: String,
            @SerializedName("is_offer") val offer: Int,
            @SerializedName("reference") val refer: String,
            @SerializedName("points") val points: Int,
            @SerializedName("label_1") val subTitle: String,
            @SerializedName("type") val type: String,
            @SerializedName("timer_background_color") val timerBackgroundColor: String,
            @SerializedName("timer_text_color") val timerTextColor: String
    ) : Parcelable {

        // Reads the sequence writeToParcel writes: img, color, value, name, offer, refer, points,
        // then four strings. The ints sit in slots three, five and seven, and a readInt swapped
        // with a readString would shift every later field.
        constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(img)
            parcel.writeString(color)
            parcel.writeInt(value)
            parcel.writeString(name)
            parcel.writeInt(offer)
            parcel.writeString(refer)
            parcel.writeInt(points)
            parcel.writeString(subTitle)
            parcel.writeString(type)
            parcel.writeString(timerBackgroundColor)
            parcel.writeString(timerTextColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Same CREATOR arrangement as Badge; this is also the creator that CouponsOffers reaches
        // when it reads its nested coupon.
        companion object CREATOR : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                return Coupon(parcel)
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Offer entry listed in Data.items. Fields such as filter, show_more_button, is_obs, is_offer,
     * is_featured (mapped to isFeatures), is_published, show_expiry_time, can_add_multiple and
     * is_gift are Ints. The start, end and expiry dates stay unparsed Strings.
     */
    data class CouponsOffers(
            @SerializedName("label2") val label2: String,
            @SerializedName("label1") val label1: String,
            @SerializedName("image") val image: String,
            @SerializedName("name") val name: String,
            @SerializedName("times_used") val timesUsed: Int,
            @SerializedName("benefit_type") val benefitType: String,
            @SerializedName("filter") val filter: Int,
            @SerializedName("show_more_button") val showMoreButton: Int,
            @SerializedName("is_obs") val isObs: Int,
            @SerializedName("is_offer") val isOffer: Int,
            @SerializedName("is_featured") val isFeatures: Int,
            @SerializedName("is_published") val isPublished: Int,
            @SerializedName("rank") val rank: Int,
            @SerializedName("end_date") val endDate: String,
            @SerializedName("start_date") val startDate: String,
            @SerializedName("expiry_date") val expiryDate: String,
            @SerializedName("show_expiry_time") val showExpiryDate: Int,
            @SerializedName("valid_for") val validFor: Int,
            @SerializedName("color") val color: String,
            @SerializedName("max_used") val maxUsed: Int,
            @SerializedName("points") val points: Int,
            @SerializedName("type") val type: String,
            @SerializedName("value") val value: Int,
            @SerializedName("pricing_group") val pricingGroup: String,
            @SerializedName("reference") val reference: String,
            @SerializedName("id") val id: Int,
            @SerializedName("coupon") val coupon: Coupon,
            @SerializedName("number") val number: String,
            @SerializedName("timer_background_color") val timerBackgroundColor: String,
            @SerializedName("timer_text_color") val timerTextColor: String,
            @SerializedName("description_label") val descriptionLabel: String,
            @SerializedName("description_details") val descriptionDetails: String,
            @SerializedName("terms_and_conditions_label") val termsAndConditionsLabel: String,
            @SerializedName("terms_and_conditions_details") val termsAndConditionsDetails: String,
            @SerializedName("status") val status: String,
            @SerializedName("can_add_multiple") val canAddMultiple: Int,
            @SerializedName("is_gift") val isGift: Int,
            @SerializedName("filter_type") val filter_type: String
    ) : Parcelable {

        // Consumes the 38 values in writeToParcel's order. The nested coupon is the 27th value and
        // is read with Coupon's class loader so its CREATOR can be found. The !! throws if a null
        // coupon was written.
        constructor(parcel: Parcel) : this(
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readParcelable<Coupon>(Coupon::class.java.classLoader)!!,
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readString().toString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().toString()
        )

        // This order is the parcel format. writeParcelable records Coupon's class name before
        // calling Coupon.writeToParcel, and readParcelable uses that name to pick the creator;
        // flags are passed through unchanged.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label2)
            parcel.writeString(label1)
            parcel.writeString(image)
            parcel.writeString(name)
            parcel.writeInt(timesUsed)
            parcel.writeString(benefitType)
            parcel.writeInt(filter)
            parcel.writeInt(showMoreButton)
            parcel.writeInt(isObs)
            parcel.writeInt(isOffer)
            parcel.writeInt(isFeatures)
            parcel.writeInt(isPublished)
            parcel.writeInt(rank)
            parcel.writeString(endDate)
            parcel.writeString(startDate)
            parcel.writeString(expiryDate)
            parcel.writeInt(showExpiryDate)
            parcel.writeInt(validFor)
            parcel.writeString(color)
            parcel.writeInt(maxUsed)
            parcel.writeInt(points)
            parcel.writeString(type)
            parcel.writeInt(value)
            parcel.writeString(pricingGroup)
            parcel.writeString(reference)
            parcel.writeInt(id)
            parcel.writeParcelable(coupon, flags)
            parcel.writeString(number)
            parcel.writeString(timerBackgroundColor)
            parcel.writeString(timerTextColor)
            parcel.writeString(descriptionLabel)
            parcel.writeString(descriptionDetails)
            parcel.writeString(termsAndConditionsLabel)
            parcel.writeString(termsAndConditionsDetails)
            parcel.writeString(status)
            parcel.writeInt(canAddMultiple)
            parcel.writeInt(isGift)
            parcel.writeString(filter_type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CouponsOffers> {
            override fun createFromParcel(parcel: Parcel): CouponsOffers {
                return CouponsOffers(parcel)
            }

            override fun newArray(size: Int): Array<CouponsOffers?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Data(
            @SerializedName("badge") val badge: Badge,
            @SerializedName("badge_list") val badgeList: List<Badge>,
            @SerializedName("wallet_count") val wallet_count: String,
            @SerializedName("points") val points: Int,
            @SerializedName("expiring_points") val expiringPoints: Int,
            @SerializedName("items") val items: MutableList<CardsResponse.CouponsOffers>,
            @SerializedName("images") val images: MutableList<CardsResponse.Images>,
            @SerializedName("clubs") val clubs: MutableList<CardsResponse.Clubs>,
            @SerializedName("invoice") val invoice: Invoice?,
            @SerializedName("tips") val tips: MutableList<Tips>,
            @SerializedName("gift") val gift: Gift?,
            @SerializedName("club") val clubConfig: CardsResponse.ClubConfig,
            @SerializedName("categories") val category: MutableList<Category>,
            @SerializedName("order_progress") val orderProgress: MutableList<OrderProgress>,
            @Transient var hits:MutableList<AlgoliaHit.Hit>?,
    )

    /**
     * The body key maps to content and name maps to title.
     */
    data class Tips(@SerializedName("image") val image: String,
                    @SerializedName("id") val id: Int,
                    @SerializedName("body") val content: String,
                    @SerializedName("url") val url: String,
                    @SerializedName("name") val title: String)

    /**
     * Single gift held in Data.gift; unlike CouponsOffers it is not Parcelable, so it cannot be
     * put in a Bundle as is.
     */
    data class Gift(
            @SerializedName("value") val value: Int,
            @SerializedName("color") val color: String,
            @SerializedName("name") val name: String,
            @SerializedName("end_date") val endDate: String,
            @SerializedName("image") val image: String,
            @SerializedName("is_offer") val isOffer: Int,
            @SerializedName("type") val type: String,
            @SerializedName("reference") val reference: String,
            @SerializedName("label1") val label1: String,
            @SerializedName("id") val id: Int,
            @SerializedName("points") val points: Int
    )

    /**
     * id is read into the String itemId here, while most other ids in this file are Int. opensAt,
     * url, tracking and params may be null.
     */
    data class Images(@SerializedName("image") val image: String,
                      @SerializedName("opens_at") val opensAt: String?,
                      @SerializedName("url") val url: String?,
                      @SerializedName("id") val itemId: String,
                      @SerializedName("title") val title: String,
                      @SerializedName("description") val description: String,
                      @SerializedName("tracking") val tracking: Tracking?,
                      @SerializedName("deep_link_params") val params: DeepLinkParams?)

    /**
     * Keys are renamed: total_points to points, sales_channel to location, tdate to date and
     * total_qty to quantity. totalValue and quantity are Double, so fractional amounts parse
     * without loss.
     */
    data class Invoice(
            @SerializedName("inv_no") val invoiceNo: String,
            @SerializedName("total_points") val points: Int,
            @SerializedName("total_value") val totalValue: Double,
            @SerializedName("sales_channel") val location: String,
            @SerializedName("tdate") val date: String,
            @SerializedName("products") val products: List<Products>,
            @SerializedName("total_qty") val quantity: Double
    )

    /**
     * Entries of Config.messages; only tracking and params may be null.
     */
    data class Messages(@SerializedName("content") val content: String,
                        @SerializedName("opens_at") val opensAt: String,
                        @SerializedName("url") val url: String,
                        @SerializedName("tracking") val tracking: Tracking?,
                        @SerializedName("deep_link_params") val params: DeepLinkParams?)

    /**
     * item_descar and item_descen map to the Arabic and English descriptions. redemption_flag is
     * kept as a String, and value and qty are Doubles.
     */
    data class Products(
            @SerializedName("item_descar") val descriptionArabic: String,
            @SerializedName("item_descen") val descriptionEnglish: String,
            @SerializedName("item_id") val itemId: String,
            @SerializedName("points") val points: Int,
            @SerializedName("redemption_flag") val flag: String,
            @SerializedName("transaction_date") val date: String,
            @SerializedName("value") val value: Double,
            @SerializedName("qty") val quantity: Double
    )

    /**
     * Both fields may be null. The parcel format is type, then a presence int, then TrackingData's
     * two strings written inline.
     */
    data class Tracking(
            @SerializedName("type") val type: String?, @SerializedName("data") val trackingData: TrackingData?
    ) : Parcelable {
        // TrackingData is written through its own writeToParcel rather than writeParcelable, so no
        // class name is recorded and the reader must call TrackingData.CREATOR itself. Example:
        // Tracking("x", null) writes "x" and then 0; with data it writes "x", 1, id, name.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            if (trackingData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                trackingData.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tracking> {
            /**
             * Kotlin evaluates arguments left to right, so readString consumes type before readInt
             * reads the presence value, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): Tracking {
                // A leading int tells whether tracking data follows.
                return Tracking(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else TrackingData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Tracking?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings are non-null, so writeToParcel never writes a null string here.
     */
    data class TrackingData(
            @SerializedName("id") val id: String, @SerializedName("name") val name: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TrackingData> {
            /**
             * The !! on each read throws if a null string arrives, so this creator only accepts
             * parcels written with both strings present.
             */
            override fun createFromParcel(parcel: Parcel): TrackingData {
                return TrackingData(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TrackingData?> {
                return arrayOfNulls(size)
            }


        }

    }

    /**
     * Per-language title, image_url and url reached through Config.en and Config.ar; every field
     * may be null.
     */
    data class LanguageData(
            @SerializedName("title") val title: String?,
            @SerializedName("image_url") val image_url: String?,
            @SerializedName("url")val url:String?
    )
}
