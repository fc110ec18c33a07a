/*
 * Enumerates facet display kinds, each paired with the string value it carries.
 */
package com.jalnonix.main.data

import androidx.annotation.Keep

@Keep
enum class AlgoliaFacetType(val value: String) {
    CHIP(""), RANGE_SLIDER("range_slider"), CHECK_BOX("checkbox")
}
