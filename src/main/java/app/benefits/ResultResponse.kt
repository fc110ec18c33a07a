/*
 * Pairs an optional result string with an optional ErrorResponse, both null until assigned.
 */
package app.benefits

class ResultResponse {
    var result: String? = null
    var error : ErrorResponse? = null
}
