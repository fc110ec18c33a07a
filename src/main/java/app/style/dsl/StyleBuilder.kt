/*
 * Top-level receiver of the style DSL. Each configure call wraps the same Style.Builder in a fresh
 * section and runs the block on it, while opacity is passed straight to the builder.
 */
package app.style.dsl

import app.style.Style

class StyleBuilder internal constructor(
    private val builder: Style.Builder
) : StyleScope {

    override fun configureValues(block: ValueScope.() -> Unit) {
        ValueSection(builder).block()
    }

    override fun configureDrawable(block: DrawableScope.() -> Unit) {
        DrawableSection(builder).block()
    }

    override fun setOpacity(opacity: Float) {
        builder.setOpacity(opacity)
    }
}
