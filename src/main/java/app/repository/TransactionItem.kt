package app.repository

import app.benefits.TransactionResponse

/**
 * One row of the points history: a receipt of the member or of a family member, with its
 * products. points and value keep the server's numbers as text.
 */
data class TransactionItem(
    val transactionNumber: String,
    val points: String,
    val familyMemberName: String,
    val transactionType: String,
    val transactionDate: String,
    val value: String,
    val products: List<TransactionResponse.ProductsItem>,
    val cardNumber: String
)
