package app.benefits

import b4.c

/**
 * englishName has no default, so it is the only required constructor argument.
 */
data class InsuranceProvidersEntity(
    @c(value = "id") var id: String? = null,
    @c(value = "name_lang2") var arabicName: String? = null,
    @c(value = "name") var englishName: String,

)
