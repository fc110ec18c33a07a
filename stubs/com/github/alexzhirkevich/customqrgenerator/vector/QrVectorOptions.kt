/*
 * Stand-in for QrVectorOptions and its builder DSL of custom-qr-generator, which Maven Central does
 * not serve: the padding, background and colours that QrCodeDrawable draws with.
 */
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor

/**
 * Holds only padding, a background drawable and four optional colours; each background or colors
 * block replaces the whole earlier value, so colours it leaves unset become null rather than
 * keeping earlier ones.
 */
class QrVectorOptions(
    /** Space around the code, as a fraction of the drawable's size. */
    val padding: Float,
    val background: QrVectorBackground,
    val colors: QrVectorColors,
)

class QrVectorBackground(val drawable: Drawable?)

/** Colours of the modules; a null ball or frame colour falls back to dark, a null light colour leaves light modules clear. */
class QrVectorColors(
    val dark: QrVectorColor?,
    val light: QrVectorColor?,
    val ball: QrVectorColor?,
    val frame: QrVectorColor?,
)

class QrVectorOptionsBuilderScope {
    var padding: Float = 0.125f
    private var background = QrVectorBackground(null)
    private var colors = QrVectorColors(null, null, null, null)

    fun background(block: QrVectorBackgroundBuilderScope.() -> Unit) {
        background = QrVectorBackgroundBuilderScope().apply(block).let { QrVectorBackground(it.drawable) }
    }

    fun colors(block: QrVectorColorsBuilderScope.() -> Unit) {
        colors = QrVectorColorsBuilderScope().apply(block).let { QrVectorColors(it.dark, it.light, it.ball, it.frame) }
    }

    internal fun build() = QrVectorOptions(padding, background, colors)
}

class QrVectorBackgroundBuilderScope {
    var drawable: Drawable? = null
}

class QrVectorColorsBuilderScope {
    var dark: QrVectorColor? = null
    var light: QrVectorColor? = null
    var ball: QrVectorColor? = null
    var frame: QrVectorColor? = null
}

fun createQrVectorOptions(block: QrVectorOptionsBuilderScope.() -> Unit): QrVectorOptions =
    QrVectorOptionsBuilderScope().apply(block).build()
