/*
 * Adds String extension functions; each wraps the receiver in a FieldValidator through toQuery,
 * applies one require rule and returns validate()'s result.
 */
package app.text.checks

import app.validation.FieldValidator

fun String.containsTarget(target: String): Boolean {
    return this.toQuery().requireMatch(target).validate()
}

fun String.passesFirstCheck(): Boolean {
    return this.toQuery().requireNotEmpty().validate()
}
fun String.passesSecondCheck(): Boolean {
    return this.toQuery().requireDigits().validate()
}
fun String.passesThirdCheck(): Boolean {
    return this.toQuery().requireEmail().validate()
}

/**
 * Each call builds a new FieldValidator, so the checks share no state.
 */
fun String.toQuery(): FieldValidator {
    return FieldValidator(this)
}
