/*
 * Gson country entry whose dial_code key fills dialCode; only code is public.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class CountriesCodesResponse(
    @SerializedName("dial_code") private val dialCode: String?,
    val code: String?,
    private val name: String?
)
