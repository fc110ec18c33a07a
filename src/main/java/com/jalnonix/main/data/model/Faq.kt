package com.jalnonix.main.data.model

/**
 * A question and its answer; isExpanded is whether the list shows the answer.
 */
data class Faq(
    val question: String,
    val answer: String,
    var isExpanded: Boolean = false
)
