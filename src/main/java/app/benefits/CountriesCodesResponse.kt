package app.benefits

import b4.c

/**
 * Every field is nullable; only code is public.
 */
data class CountriesCodesResponse(
    @c("dial_code") private val dialCode: String?,
    val code: String?,
    private val name: String?
)
