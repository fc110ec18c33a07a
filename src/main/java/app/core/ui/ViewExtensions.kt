/*
 * View shortcuts: click wrapping through SafeClickListener, inflation into a parent, and
 * visibility setters for one view or several.
 */
package app.core.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.SafeClickListener

fun View.setOnSafeClickListener(onSafeClick: (view: View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun View.gone() { 
    visibility = View.GONE
}

/**
 * attachToRoot defaults to false, so the parent only supplies layout params and the caller adds
 * the view. With true, inflate returns the parent instead.
 */
fun ViewGroup.inflateView(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    // false maps to GONE, not INVISIBLE, so the view gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun visible(vararg views: View) {
    views.forEach { it.visible() }
}

fun invisible(vararg views: View) {
    views.forEach { it.invisible() }
}

fun gone(vararg views: View) {
    views.forEach { it.gone() }
}
