/*
 * One FAQ question and answer pair; Gson matches keys to the property names.
 */
package app.benefits

data class FaqItemResponse(
        val question: String,
        val answer: String
)
