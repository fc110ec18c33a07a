/*
 * Passes the text unchanged to AppUtils.isValidEmail and returns its answer; nothing is trimmed
 * first.
 */
package app.validation.rules

import app.common.AppUtils

/**
 * The text must be an e-mail address, by the same check as the app's other e-mail fields.
 */
class EmailRule(
    override val message: String = "Invalid e-mail address"
) : ValidationRule {
    override fun isValid(text: String): Boolean = AppUtils.isValidEmail(text)
}
