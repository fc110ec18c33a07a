/*
 * Declares the top-level style DSL: nested value and drawable blocks, plus opacity.
 */
package app.style.dsl

interface StyleScope {
    fun configureValues(block: ValueScope.() -> Unit)
    fun configureDrawable(block: DrawableScope.() -> Unit)
    fun setOpacity(opacity: Float)
}
