/*
 * Implements ValueScope by copying the builder's current values with one field changed and storing
 * that copy. Setting start keeps end and vice versa, and a later call to the same setter overrides
 * an earlier one.
 */
package app.style.dsl

import app.style.Style
import app.style.model.StyleValue

class ValueSection internal constructor(
    private val builder: Style.Builder
) : ValueScope {

    override fun setStart(value: StyleValue) {
        builder.setValues(
            builder.values.copy(
                start = value
            )
        )
    }

    override fun setEnd(value: StyleValue) {
        builder.setValues(
            builder.values.copy(
                end = value
            )
        )
    }
}
