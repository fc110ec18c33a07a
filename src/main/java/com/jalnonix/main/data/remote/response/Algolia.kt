/*
 * Carries Algolia search settings parsed by Gson: the default index and the sort options, made
 * Parcelable so they can be passed in a Bundle.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Algolia(
    @SerializedName("default_index") var defaultIndex: String?,
    @SerializedName("sorting_options") val sortingOptions: ArrayList<SortingOptions>
) : Parcelable {
    /**
     * isSelected has no SerializedName, so Gson matches it by its field name.
     */
    @Parcelize
    data class SortingOptions(
        var isSelected: Boolean,

        @SerializedName("index") val index: String?,

        @SerializedName("label") var label: String?
    ) : Parcelable
}
