package image.transform

import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * Converts the provided ARGB components into a single 32-bit integer representation of a [Color].
 *
 * @param alpha The alpha component ranging from [0] to [255].
 * @param red The red component ranging from [0] to [255].
 * @param green The green component ranging from [0] to [255].
 * @param blue The blue component ranging from [0] to [255].
 * @return A 32-bit integer representation of the ARGB [Color].
 * @see colorLongToInt
 */
@ColorInt
public fun argb(@IntRange(from = 0, to = 255) alpha: Int, @IntRange(from = 0, to = 255) red: Int, @IntRange(from = 0, to = 255) green: Int, @IntRange(from = 0, to = 255) blue: Int): Int {
    // Out-of-range components are clamped, not masked: 300 becomes 255 and -5 becomes 0. For
    // example, argb(255, 16, 32, 64) gives 0xFF102040, which is negative as an Int because alpha
    // sets the sign bit.
    return (alpha.coerceIn(0, 255) shl 24) or (red.coerceIn(0, 255) shl 16) or (green.coerceIn(0, 255) shl 8) or blue.coerceIn(0, 255)
}

/**
 * Converts a 64-bit [Long] representation of an ARGB [Color] to a 32-bit integer representation.
 *
 * @param color The 64-bit [Long] representation of the ARGB [Color].
 * @return A 32-bit integer representation of the ARGB [Color].
 * @see argb
 */
@ColorInt
public fun colorLongToInt(color: Long): Int {
    // Only the low 32 bits are read, and each byte is masked to 0..255 so the clamping in argb
    // never changes it. For example, 0x1_FF102040L yields 0xFF102040.
    return argb(
        alpha = (color shr 24 and 0xFFL).toInt(), red = (color shr 16 and 0xFFL).toInt(), green = (color shr 8 and 0xFFL).toInt(), blue = (color and 0xFFL).toInt()
    )
}

/**
 * Converts a [Long] color value to an [Int] color representation.
 *
 * @return The [Int] representation of the [Long] color value.
 * @see colorLongToInt
 */
@get:ColorInt
public val Long.colorInt: Int get() = colorLongToInt(this)
