/*
 * Checks one string against rules added through the chainable require methods and reports the
 * outcome through onSuccess or onError.
 */
package app.validation

import app.validation.rules.DigitsRule
import app.validation.rules.EmailRule
import app.validation.rules.MatchRule
import app.validation.rules.NotEmptyRule
import app.validation.rules.PatternRule
import app.validation.rules.ValidationRule

class FieldValidator(private val text: String) {
    private val rules = mutableListOf<ValidationRule>()
    /**
     * Starts true and is only ever set to false, so after a failure, later validate calls also
     * report failure.
     */
    private var valid: Boolean = true
    private var errorMessage: String = ""
    var onSuccess: (() -> Unit)? = null
    var onError: ((String) -> Unit)? = null

    fun addRule(rule: ValidationRule): FieldValidator {
        rules.add(rule)
        return this
    }

    fun requirePattern(pattern: String): FieldValidator {
        return addRule(PatternRule(pattern))
    }

    fun requireMatch(target: String): FieldValidator {
        return addRule(MatchRule(target))
    }

    fun requireNotEmpty(): FieldValidator {
        return addRule(NotEmptyRule())
    }

    fun requireDigits(): FieldValidator {
        return addRule(DigitsRule())
    }

    fun requireEmail(): FieldValidator {
        return addRule(EmailRule())
    }

    /**
     * Checks rules in the order they were added and stops at the first failure, whose message is
     * reported; with no rules, validation succeeds.
     */
    fun validate(): Boolean {
        for (rule in rules) {
            if (!rule.isValid(text)) {
                markInvalid(rule.message)
                break
            }
        }
        if (valid) onSuccess?.invoke() else onError?.invoke(errorMessage)
        return valid
    }

    private fun markInvalid(message: String) {
        valid = false
        errorMessage = message
    }
}
