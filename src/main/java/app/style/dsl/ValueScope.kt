/*
 * Declares the DSL receiver for setting a style's start and end values.
 */
package app.style.dsl

import app.style.model.StyleValue

interface ValueScope {
    fun setStart(value: StyleValue)
    fun setEnd(value: StyleValue)
}
