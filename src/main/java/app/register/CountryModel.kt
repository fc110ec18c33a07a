/*
 * Holds one country's display title, codes and flag drawable resource.
 */
package app.register

import androidx.annotation.DrawableRes

data class CountryModel(val title: String, val countryCode: String, val countryId: String, @DrawableRes val flag: Int)
