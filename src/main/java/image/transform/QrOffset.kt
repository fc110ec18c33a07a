package image.transform

import androidx.annotation.FloatRange

/**
 * Represents the horizontal and vertical offsets of a QR code.
 *
 * @param x The horizontal offset between -1 and 1.
 * @param y The vertical offset between -1 and 1.
 */
public data class QrOffset(
    @FloatRange(from = -1.0, to = 1.0) val x: Float,
    @FloatRange(from = -1.0, to = 1.0) val y: Float,
) {
    /**
     * The ranges are lint hints only. The constructor accepts any Float, so values outside -1 to 1
     * are not rejected.
     */
    public companion object {
        /** The zero-value of [QrOffset]. Represents no offset. */
        public val Zero: QrOffset = QrOffset(x = 0f, y = 0f)
    }
}
