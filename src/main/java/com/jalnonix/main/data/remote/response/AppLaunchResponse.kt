/*
 * Maps a JSON configuration payload through Gson @SerializedName keys onto a tree of data classes,
 * and flattens that whole tree into an Android Parcel and back. The outer writeToParcel walks the
 * fields in a fixed order and hands lists and nested objects to their own writeToParcel.
 * AppLaunchResponseCreator then reads everything back in exactly that order. Lists travel as a
 * count followed by the items, with no per-item header, and booleans travel as 1 or 0 ints. Most
 * nullable nested objects sit behind a 0/1 int flag, while deep-link params use writeParcelable.
 * Reader and writer share no schema, so a field added, removed or reordered on one side must be
 * mirrored on the other, or every later read is shifted.
 */
package com.jalnonix.main.data.remote.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor parameter order is also the order writeToParcel emits fields and the order
 * AppLaunchResponseCreator passes its arguments, so all three must stay aligned.
 */
data class AppLaunchResponse(
    @SerializedName("slider") val sliders: List<Slider>,
    @SerializedName("intro_slider") val introSlider: List<IntroSlider>,
    @SerializedName("search_filters") val searchFilters: List<Filter>,
    @SerializedName("algolia") val algolia: Algolia?,
    @SerializedName("limited_stock_level") val limitedStockLevel: Int,
    @SerializedName("stock_precheck_feature") val stock_precheck_feature: Boolean,
    @SerializedName("scan_and_go_feature") val scan_and_go_feature: Boolean,
    @SerializedName("scan_and_go_item_limit") val scan_and_go_item_limit: Int,
    @SerializedName("retro_claim_feature") val retro_claim_feature: Boolean,
    @SerializedName("trusted_domains") val trustedDomains: List<String>,
    @SerializedName("wazen_feature") val wazen_feature: Boolean,
    @SerializedName("referral_feature") val referral_feature: Boolean,
    @SerializedName("beacon_detection_feature") val beacon_detection_feature: Boolean,
    @SerializedName("beacon_udids") val beaconUuids: List<String>?,
    @SerializedName("beacon_notification_limit_duration") val beacon_notification_limit_duration: Int,
    @SerializedName("beacon_notification_limit") val beacon_notification_limit: Int,
    @SerializedName("scan_and_go_stock_check") val scan_and_go_stock_check: Boolean,
    @SerializedName("lanvelor") val lanvelor: Lanvelor,
    @SerializedName("erx") val erx: Erx?,
    @SerializedName("global_stores") val globalStores: List<GlobalStores>,
    @SerializedName("min_ver") val min_ver: MinVersions?,
    @SerializedName("consent") val consent: Consent?
) : Parcelable {
    // The four strings are written in declaration order, and the nullable params go through
    // writeParcelable. That call records the concrete class name ahead of the contents, so
    // readParcelable can return null or rebuild the object without a separate flag.
    data class Slider(
        @SerializedName("image") val image: String,
        @SerializedName("opens_at") val opensAt: String,
        @SerializedName("url") val url: String,
        @SerializedName("action_button_text") val actionButtonText: String,
        @SerializedName("deep_link_params") val params: DeepLinkParams?,
    ) : Parcelable {
        /**
         * Each !! holds because writeToParcel only writes non-null Strings for these fields.
         * Slider's class loader is handed to readParcelable so it can load the class named in the
         * parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Slider::class.java.classLoader),
        )

        /**
         * Writes in the same order the Parcel constructor reads, and passes flags on unchanged to
         * the nested parcelable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(image)
            dest.writeString(opensAt)
            dest.writeString(url)
            dest.writeString(actionButtonText)
            dest.writeParcelable(params, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @SuppressLint("ParcelClassLoader")
            @JvmField
            val CREATOR: Parcelable.Creator<Slider> =
                object : Parcelable.Creator<Slider> {
                    override fun createFromParcel(parcel: Parcel): Slider {
                        return Slider(parcel)
                    }

                    // Returns an array of nulls of the requested length, as the Parcelable.Creator
                    // contract expects for typed array reads.
                    override fun newArray(size: Int): Array<Slider?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // Eight strings are followed by the images list. showOnce is declared as a String, not a
    // Boolean, so it is parceled with writeString like the colors.
    data class IntroSlider(
        @SerializedName("action_button_background_color") val actionButtonBackgroundColor: String,
        @SerializedName("background_color") val backgroundColor: String,
        @SerializedName("navigation_button_color") val navigationButtonColor: String,
        @SerializedName("text_color") val textColor: String,
        @SerializedName("action_button_text_color") val actionButtonTextColor: String,
        @SerializedName("name") val sliderName: String,
        @SerializedName("show_once") val showOnce: String,
        @SerializedName("action_button_text") val actionButtonText: String,
        @SerializedName("images") val images: List<Images>
    ) : Parcelable {
        /**
         * For two images, the parcel holds the eight strings, then 2, then the seven fields of the
         * first image and the seven of the second. The let block makes sure the count is read
         * before the list is sized and filled.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            // count followed by the images, without per-item markers
            parcel.readInt().let { size ->
                ArrayList<Images>(size).apply {
                    // The writer calls image.writeToParcel directly, so no class name is in the
                    // stream. The items therefore have to be read through Images.CREATOR rather
                    // than readParcelable.
                    repeat(size) { add(Images.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(actionButtonBackgroundColor)
            dest.writeString(backgroundColor)
            dest.writeString(navigationButtonColor)
            dest.writeString(textColor)
            dest.writeString(actionButtonTextColor)
            dest.writeString(sliderName)
            dest.writeString(showOnce)
            dest.writeString(actionButtonText)
            // This size is the first thing the constructor reads back to know how many Images to
            // rebuild.
            dest.writeInt(images.size)
            images.forEach { image ->
                image.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @SuppressLint("ParcelClassLoader")
            @JvmField
            val CREATOR: Parcelable.Creator<IntroSlider> =
                object : Parcelable.Creator<IntroSlider> {
                    override fun createFromParcel(parcel: Parcel): IntroSlider {
                        return IntroSlider(parcel)
                    }

                    override fun newArray(size: Int): Array<IntroSlider?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // Six strings are written, then params via writeParcelable. IntroSlider writes this class
    // inline, so its layout is part of IntroSlider's layout as well.
    data class Images(
        @SerializedName("created_at") val createAt: String,
        @SerializedName("description") val description: String,
        @SerializedName("image") val image: String,
        @SerializedName("opens_at") val opensAt: String,
        @SerializedName("title") val title: String,
        @SerializedName("url") val url: String,
        @SerializedName("deep_link_params") val params: DeepLinkParams?
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes. With Images's class loader, readParcelable can
         * rebuild the params object named in the stream, or return null when null was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Images::class.java.classLoader)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(createAt)
            dest.writeString(description)
            dest.writeString(image)
            dest.writeString(opensAt)
            dest.writeString(title)
            dest.writeString(url)
            dest.writeParcelable(params, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Images> =
                object : Parcelable.Creator<Images> {
                    override fun createFromParcel(parcel: Parcel): Images {
                        return Images(parcel)
                    }

                    override fun newArray(size: Int): Array<Images?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // position is a Long and crosses the parcel with writeLong/readLong, so it keeps its full
    // 64-bit range. The three labels are separate strings.
    data class Filter(
        @SerializedName("code") val code: String,
        @SerializedName("label") val label: String,
        @SerializedName("label_en") val labelEnglish: String,
        @SerializedName("label_ar") val labelArabic: String,
        @SerializedName("type") val type: String,
        @SerializedName("position") val position: Long
    ) : Parcelable {
        /**
         * The parameter is written in backticks because in is a Kotlin keyword. The reads mirror
         * writeToParcel: five non-null strings, then the long.
         */
        constructor(`in`: Parcel) : this(
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readLong()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(label)
            dest.writeString(labelEnglish)
            dest.writeString(labelArabic)
            dest.writeString(type)
            dest.writeLong(position)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @SuppressLint("ParcelClassLoader")
            @JvmField
            val CREATOR: Parcelable.Creator<Filter> =
                object : Parcelable.Creator<Filter> {
                    override fun createFromParcel(parcel: Parcel): Filter {
                        return Filter(parcel)
                    }

                    override fun newArray(size: Int): Array<Filter?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // 0 means the flattened data carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The fixed layout is: three counted lists, an algolia flag, the scalar settings and trusted
    // domains, the beacon data, lanvelor with no flag, flag-guarded erx, counted globalStores, and
    // finally flag-guarded min_ver and consent.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by each element's own writeToParcel, with no
        // per-element null marker. For example, two sliders become 2 followed by the five Slider
        // fields twice.
        out.writeInt(sliders.size)
        sliders.forEach { slider ->
            slider.writeToParcel(out, flags)
        }
        out.writeInt(introSlider.size)
        introSlider.forEach { intro ->
            intro.writeToParcel(out, flags)
        }
        out.writeInt(searchFilters.size)
        searchFilters.forEach { filter ->
            filter.writeToParcel(out, flags)
        }
        // A 0 or 1 presence flag goes before algolia. When the creator reads 0, it skips the
        // algolia read entirely.
        if (algolia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The smart cast to non-null works because algolia is a val of this class.
            algolia.writeToParcel(out, flags)
        }
        out.writeInt(limitedStockLevel)
        // Booleans are written as 1 or 0. The creator decodes them with != 0, so any non-zero
        // value reads back as true.
        out.writeInt(if(stock_precheck_feature) 1 else 0)
        out.writeInt(if(scan_and_go_feature) 1 else 0)
        out.writeInt(scan_and_go_item_limit)
        out.writeInt(if(retro_claim_feature) 1 else 0)
        // writeStringList writes the length and then each string. The creator rebuilds the list
        // with createStringArrayList.
        out.writeStringList(trustedDomains)
        out.writeInt(if(wazen_feature) 1 else 0)
        out.writeInt(if(this.referral_feature) 1 else 0)
        out.writeInt(if(this.beacon_detection_feature) 1 else 0)
        // beaconUuids may be null. writeStringList writes -1 for a null list, and
        // createStringArrayList returns null for -1, so no extra flag is needed.
        out.writeStringList(this.beaconUuids)
        out.writeInt(this.beacon_notification_limit_duration)
        out.writeInt(this.beacon_notification_limit)
        out.writeInt(if(this.scan_and_go_stock_check) 1 else 0)
        // lanvelor is non-null, so it has no presence flag. The reader calls Lanvelor.CREATOR
        // unconditionally.
        this.lanvelor.writeToParcel(out, flags)

        // Same 0/1 flag pattern as algolia. erx comes right after lanvelor in the stream.
        if (this.erx == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.erx.writeToParcel(out, flags)
        }

        // Counted the same way as sliders. The creator reads each item back through
        // GlobalStores.createFromParcel.
        out.writeInt(this.globalStores.size)
        this.globalStores.forEach { storeLocations ->
            storeLocations.writeToParcel(out, flags)
        }

        if (this.min_ver == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.min_ver.writeToParcel(out, flags)
        }

        // consent is the last value in the parcel, so anything appended later must go after it on
        // both the writing and the reading side.
        if (this.consent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.consent.writeToParcel(out, flags)
        }
    }

    // selectedTab, tos and faq are nullable vars. writeString accepts null and readString returns
    // it, so these fields need no flags. Three GroupData lists follow, then dynamicQr behind a
    // flag, then cashback, which is non-null and written without one.
    data class Lanvelor(
        @SerializedName("selected_tab") var selectedTab: String?,
        @SerializedName("tos") var tos: String?,
        @SerializedName("faq") var faq: String?,
        @SerializedName("tabs_temp") val tempTaps: List<GroupData>,
        @SerializedName("group_relations") val groupData: List<GroupData>,
        @SerializedName("invitation_statuses") val invitationStatuses: List<GroupData>,
        @SerializedName("dynamic_qr") val dynamicQr: DynamicQr?,
        @SerializedName("cashback") val cashback: Cashback
    ) : Parcelable {

        /**
         * All four fields are nullable. The strings rely on writeString/readString carrying null,
         * but isMinor needs its own flag because a Boolean? has no plain int encoding for null.
         * colorCode and isMinor take their defaults only when the constructor is called without
         * them.
         */
        data class GroupData(
            @SerializedName("key") val key: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("color_code") var colorCode: String? = null,
            @SerializedName("is_minor")
                val isMinor: Boolean? = false,
        ) : Parcelable {

            /**
             * For isMinor = true, the stream ends 1, 1. For false it ends 1, 0. For null it is
             * just 0, and the second readInt is skipped.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // presence flag, then the value itself
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(key)
                parcel.writeString(name)
                parcel.writeString(colorCode)
                if(this.isMinor == null)
                    parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (isMinor) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GroupData> = object : Parcelable.Creator<GroupData> {
                    override fun createFromParcel(parcel: Parcel): GroupData {
                        return GroupData(parcel)
                    }

                    override fun newArray(size: Int): Array<GroupData?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Fields are written in a fixed order: enabled as a 1 or 0 int, then lifetime, then key.
         * The !! on key holds because writeToParcel only writes a non-null String.
         */
        data class DynamicQr(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("lifetime") val lifetime: Int,
            @SerializedName("key") val key: String
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(lifetime)
                parcel.writeString(key)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Here the companion object itself is named CREATOR and implements the creator, so
             * Lanvelor calls DynamicQr.createFromParcel directly. Kotlin emits a static field
             * named after the companion, which is what Parcelable lookup needs.
             */
            companion object CREATOR : Parcelable.Creator<DynamicQr> {
                override fun createFromParcel(parcel: Parcel): DynamicQr {
                    return DynamicQr(parcel)
                }

                override fun newArray(size: Int): Array<DynamicQr?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Two booleans, each written as 1 or 0. Lanvelor declares it non-null and writes it last,
         * with no presence flag.
         */
        data class Cashback(
            @SerializedName("enabled") val enabled: Boolean,
            @SerializedName("active_campaign") val activeCampaign: Boolean
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(if (activeCampaign) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Same companion-as-CREATOR pattern as DynamicQr. Lanvelor's reader calls
             * Cashback.createFromParcel unconditionally.
             */
            companion object CREATOR : Parcelable.Creator<Cashback> {
                override fun createFromParcel(parcel: Parcel): Cashback {
                    return Cashback(parcel)
                }

                override fun newArray(size: Int): Array<Cashback?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * The order must match Lanvelor.CREATOR.createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(selectedTab)
            dest.writeString(tos)
            dest.writeString(faq)
            // Three GroupData lists follow, each as a count and then each item's fields inline.
            // For one tempTaps entry with isMinor null, the stream holds 1, then key, name and
            // colorCode, then 0.
            dest.writeInt(tempTaps.size)
            tempTaps.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(groupData.size)
            groupData.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(invitationStatuses.size)
            invitationStatuses.forEach { it.writeToParcel(dest, flags) }
            // dynamicQr gets a presence flag. cashback, being non-null, gets none.
            if (dynamicQr == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dynamicQr.writeToParcel(dest, flags)
            }
            cashback.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @SuppressLint("ParcelClassLoader")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Lanvelor> {
                override fun createFromParcel(parcel: Parcel): Lanvelor {
                    val selectedTab = parcel.readString()
                    val tos = parcel.readString()
                    val faq = parcel.readString()
                    // Each list length is read just before its items and used to presize the
                    // ArrayList. All three lists hold GroupData, so reading them in a different
                    // order than the writer would produce no error, only swapped data.
                    val tempTapsLen = parcel.readInt()
                    val tempTapsArray = ArrayList<GroupData>(tempTapsLen)
                    for (i in 0 until  tempTapsLen) {
                        tempTapsArray.add(GroupData.CREATOR.createFromParcel(parcel))
                    }

                    val groupRelationsLen = parcel.readInt()
                    val groupRelations = ArrayList<GroupData>(groupRelationsLen)
                    for (i in 0 until  groupRelationsLen) {
                        groupRelations.add(GroupData.CREATOR.createFromParcel(parcel))
                    }

                    val invitationStatusesLen = parcel.readInt()
                    val invitationStatuses = ArrayList<GroupData>(invitationStatusesLen)
                    for (i in 0 until  invitationStatusesLen) {
                        invitationStatuses.add(GroupData.CREATOR.createFromParcel(parcel))
                    }

                    // A flag of 0 leaves dynamicQr null without consuming more data. cashback is
                    // then read unconditionally, matching the writer.
                    val dynamicQRAvailable = parcel.readInt()
                    val dynamicQr = if (dynamicQRAvailable == 0) null else DynamicQr.createFromParcel(parcel)
                    val cashback = Cashback.createFromParcel(parcel)
                    // tempTapsArray fills the tempTaps parameter and groupRelations fills
                    // groupData, matching the JSON keys tabs_temp and group_relations.
                    return Lanvelor(selectedTab, tos, faq, tempTapsArray, groupRelations, invitationStatuses, dynamicQr, cashback)
                }

                override fun newArray(size: Int): Array<Lanvelor?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // CREATOR is an instance of the named AppLaunchResponseCreator class rather than an anonymous
    // object. @JvmField makes it the static field Android reads.
    companion object {
        @SuppressLint("ParcelClassLoader")
        @JvmField
        val CREATOR = AppLaunchResponseCreator()
    }

    // Mirrors writeToParcel step by step. Each read consumes exactly what the matching write
    // produced, so the stream position is right for the next field.
    class AppLaunchResponseCreator : Parcelable.Creator<AppLaunchResponse> {
        override fun createFromParcel(parcel: Parcel): AppLaunchResponse {
            val slidersSize = parcel.readInt()
            val sliders = ArrayList<Slider>(slidersSize)
            // (0 until slidersSize).count() equals slidersSize for a non-negative size. Three
            // sliders therefore mean three Slider reads, each of four strings plus a parcelable.
            repeat((0 until slidersSize).count()) {
                sliders.add(Slider.CREATOR.createFromParcel(parcel))
            }
            val introsSize = parcel.readInt()
            val intros = ArrayList<IntroSlider>(introsSize)
            repeat((0 until introsSize).count()) {
                intros.add(IntroSlider.CREATOR.createFromParcel(parcel))
            }
            val filtersSize = parcel.readInt()
            val filters = ArrayList<Filter>(filtersSize)
            repeat((0 until filtersSize).count()) {
                filters.add(Filter.CREATOR.createFromParcel(parcel))
            }
            val hasAlgolia = parcel.readInt()
            // parcelableCreator from kotlinx.parcelize supplies the Parcelable.Creator for
            // Algolia. It is used only when the flag was non-zero.
            val algolia = if(hasAlgolia == 0) null else parcelableCreator<Algolia>().createFromParcel(parcel)
            val limitedStockLevel = parcel.readInt()
            val precheckFeature = parcel.readInt() != 0
            val scanAndGoFeature = parcel.readInt() != 0
            val scanAndGoItemLimit = parcel.readInt()
            val retroClaim = parcel.readInt() != 0
            // uuids is the trustedDomains list read back. The !! when it is passed to the
            // constructor holds because writeToParcel writes a non-null list here.
            val uuids = parcel.createStringArrayList()
            val wazen = parcel.readInt() != 0
            val referralFeature = parcel.readInt() != 0
            val beaconAppEnabled = parcel.readInt() != 0
            // beaconUUIDs stays nullable: the -1 length written for a null list comes back as null
            // here.
            val beaconUUIDs = parcel.createStringArrayList()
            val beaconLimitDuration = parcel.readInt()
            val beaconLimit = parcel.readInt()
            val scanAndGoStockCheck = parcel.readInt() != 0
            // Read before the erx flag because writeToParcel writes lanvelor first. Its own layout
            // is defined in Lanvelor.
            val lanvelor = Lanvelor.CREATOR.createFromParcel(parcel)
            val hasERX: Int = parcel.readInt()
            // Erx.createFromParcel runs only when the flag is non-zero, and this flag is read only
            // after all of lanvelor has been consumed.
            val eRX = if(hasERX==0) null else Erx.createFromParcel(parcel)
            val globalStoresLen= parcel.readInt()
            val prefs = ArrayList<GlobalStores>(globalStoresLen)
            // Global stores are counted like the other lists and rebuilt one by one through
            // GlobalStores.createFromParcel.
            repeat((0 until globalStoresLen).count()) {
                prefs.add(GlobalStores.createFromParcel(parcel))
            }

            val hasMinVersions:Int = parcel.readInt()
            val minVersions = if(hasMinVersions==0) null else MinVersions.createFromParcel(parcel)


            // consent is the last value read, matching its place as the last write.
            val hasConsent:Int = parcel.readInt()
            val consentEntries = if(hasConsent==0) null else Consent.CREATOR.createFromParcel(parcel)

            // Arguments are positional and must follow the constructor order. uuids fills
            // trustedDomains, and prefs fills globalStores.
            return  AppLaunchResponse(sliders, intros, filters, algolia, limitedStockLevel,
                precheckFeature, scanAndGoFeature, scanAndGoItemLimit, retroClaim, uuids!!, wazen,
                referralFeature, beaconAppEnabled, beaconUUIDs, beaconLimitDuration, beaconLimit, scanAndGoStockCheck,
                lanvelor, eRX, prefs, minVersions, consentEntries)
        }

        /**
         * Returns a null-filled array of the requested size for typed array reads of this class.
         */
        override fun newArray(size: Int): Array<AppLaunchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
