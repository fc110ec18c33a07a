/*
 * Stand-in for QrVectorColor of custom-qr-generator, which Maven Central does not serve: the colour
 * of a part of a QR code.
 */
package com.github.alexzhirkevich.customqrgenerator.vector.style

import androidx.annotation.ColorInt

/**
 * Only solid colours exist here.
 */
sealed interface QrVectorColor {

    /** One colour for the whole part. */
    data class Solid(@ColorInt val color: Int) : QrVectorColor
}
