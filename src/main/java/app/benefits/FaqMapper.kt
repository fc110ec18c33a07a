/*
 * Copies an FAQ response item's question and answer into the Faq model.
 */
package app.benefits

import com.jalnonix.main.data.model.Faq

fun FaqItemResponse.toFaq() = Faq(
    question = question,
    answer = answer
)
