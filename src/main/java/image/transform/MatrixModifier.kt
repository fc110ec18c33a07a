package image.transform

import matrix.Matrix

/**
 * Used to modify a transformation matrix.
 */
public interface MatrixModifier {
    /**
     * The scale factor of the transformation matrix.
     */
    public val scale: Float

    /**
     * Applies a transformation to a matrix and returns the modified matrix.
     *
     * @param matrix The matrix to apply the transformation to.
     * @return The modified matrix.
     */
    public fun apply(matrix: Matrix): Matrix

    /**
     * An instance of [MatrixModifier] that does not modify the matrix.
     */
    public object Identity : MatrixModifier {
        /**
         * A factor of 1 leaves any size it multiplies unchanged.
         */
        override val scale: Float = 1f
        /**
         * Returns the same instance it receives, so callers must not treat the result as a
         * separate copy.
         */
        override fun apply(matrix: Matrix): Matrix = matrix // No modification.
    }
}
