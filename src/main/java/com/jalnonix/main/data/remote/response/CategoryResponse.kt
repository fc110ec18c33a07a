/*
 * Gson reads the categories page into these nested classes. ScreenData.DataImage extends
 * Data.Banner.DataImage, so one banner row can bind images from both sources. Its constructor
 * parameters are plain parameters, not properties, so Gson fills the parent's annotated fields and
 * takes the JSON keys from there.
 */
package com.jalnonix.main.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The categories page: the side menu's categories and, for the selected one, the screens (banners
 * and sub-category grids) shown beside it. Gson fills these classes without running their
 * constructors, so a missing key can leave a non-null field holding null.
 */
data class CategoryResponse(
    @SerializedName("categories") val categories: List<Category>,
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("screen") val screen: List<Screen>
) {

    /**
     * A side-menu entry; only color is declared nullable.
     */
    data class Category(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("color") val color: String?
    )

    /**
     * One block of the selected category's page. config holds its title, size, columns, style and
     * link, and data holds its images or sub-categories.
     */
    data class Screen(
        @SerializedName("type") val type: String,
        @SerializedName("config") val config: ScreenConfig,
        @SerializedName("data") val data: ScreenData
    ) {

        /**
         * size, full_width and style are kept as the raw JSON strings, as in CardsResponse.Config.
         */
        data class ScreenConfig(
            @SerializedName("title") val title: String?,
            @SerializedName("title_color") val titleColor: String?,
            @SerializedName("size") val size: String?,
            @SerializedName("full_width") val fullWidth: String?,
            @SerializedName("columns") val columns: Int?,
            @SerializedName("style") val style: String?,
            @SerializedName("opens_at") val opensAt: String?,
            @SerializedName("deep_link_params") val params: DeepLinkParams
        )

        /**
         * Each image is read as a ScreenData.DataImage, whose fields come from the parent class.
         */
        data class ScreenData(
            @SerializedName("images") val images: List<DataImage>,
            @SerializedName("categories") val categories: List<DataCategory>
        ) {

            /**
             * A banner image of a category screen; the banner rows bind it as a Data.Banner.DataImage.
             */
            class DataImage(
                image: String,
                opensAt: String?,
                itemId: String,
                title: String?,
                tracking: CardsResponse.Tracking?,
                params: DeepLinkParams
            ) : Data.Banner.DataImage(image, opensAt, itemId, title, tracking, params)

            /**
             * A sub-category tile; opensAt here is non-null, unlike on the banner image.
             */
            data class DataCategory(
                @SerializedName("id") val id: Int,
                @SerializedName("name") val name: String,
                @SerializedName("image") val image: String,
                @SerializedName("url") val url: String,
                @SerializedName("context") val context: String,
                @SerializedName("opens_at") val opensAt: String
            )
        }
    }

    /**
     * Data and Banner have no members and serve only as namespaces, giving the base image class
     * its Data.Banner path.
     */
    class Data {
        class Banner {
            /**
             * Open so that ScreenData.DataImage can extend it. Its SerializedName keys serve both
             * classes, e.g. the JSON id fills itemId.
             */
            open class DataImage(
                @SerializedName("image") val image: String,
                @SerializedName("opens_at") val opensAt: String?,
                @SerializedName("id") val itemId: String,
                @SerializedName("title") val title: String?,
                @SerializedName("tracking") val tracking: CardsResponse.Tracking?,
                @SerializedName("deep_link_params") val params: DeepLinkParams
            )
        }
    }
}
