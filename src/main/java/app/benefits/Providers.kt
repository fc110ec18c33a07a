package app.benefits

import b4.c

/**
 * translations is typed List<Any>, so its elements carry no declared shape.
 */
data class Providers(
    @c("id")
    val id: String,
    @c("reference ")
    val reference: String,
    @c("name")
    val name: String,
    @c("translations")
    val translations: List<Any>
)
