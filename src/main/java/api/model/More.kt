/*
 * Data for one "More" section entry: a name, a drawable icon resource, and display flags that all
 * default to false.
 */
package api.model

import androidx.annotation.DrawableRes

data class More(
    val sectionName: String,
    @DrawableRes
    val sectionIcon: Int,
    val showFingerprintSwitch: Boolean = false,
    val showRetroClaim: Boolean = false,
    val showScanGo: Boolean = false,
    val showWazen: Boolean = false,
    val showJalnonixGlobal: Boolean = false,
    val isItCountrySwitch: Boolean = false,

    )
