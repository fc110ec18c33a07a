package image.transform

/**
 * Represents adjacent pixels around a given pixel.
 *
 * @param topLeft Whether the top-left pixel is occupied.
 * @param topRight Whether the top-right pixel is occupied.
 * @param left Whether the left pixel is occupied.
 * @param top Whether the top pixel is occupied.
 * @param right Whether the right pixel is occupied.
 * @param bottomLeft Whether the bottom-left pixel is occupied.
 * @param bottom Whether the bottom pixel is occupied.
 * @param bottomRight Whether the bottom-right pixel is occupied.
 */
public data class Neighbors(
    val topLeft: Boolean = false,
    val topRight: Boolean = false,
    val left: Boolean = false,
    val top: Boolean = false,
    val right: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottom: Boolean = false,
    val bottomRight: Boolean = false,
) {
    /**
     * Shared all-false instance. The data class is immutable, so callers can reuse it and test for
     * it with == instead of building a fresh object.
     */
    public companion object {
        /**
         * Represents an empty [Neighbors] object with all [false] pixels.
         */
        public val Empty: Neighbors = Neighbors()
    }
}
