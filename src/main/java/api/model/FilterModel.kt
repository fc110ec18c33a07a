/*
 * Holds a from/to string pair, with isCalled as its only mutable field.
 */
package api.model

data class FilterModel(
    var isCalled:Boolean,
    val from: String,
    val to: String
)
