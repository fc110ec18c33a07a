package image.transform

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Converts [Drawable] instances to [Bitmap] instances. */
public fun interface BitmapConverter {
    /**
     * Converts a [Drawable] to a [Bitmap].
     *
     * @param drawable The [Drawable] to convert.
     * @param width The desired width of the resulting [Bitmap].
     * @param height The desired height of the resulting [Bitmap].
     * @return The [Bitmap] representation of the given [Drawable].
     */
    public fun convert(drawable: Drawable, width: Int, height: Int): Bitmap

    /**
     * Implements the [BitmapConverter] functional interface to convert a [Drawable] to a [Bitmap].
     */
    public object DefaultBitmapConverter : BitmapConverter {
        /** @see BitmapConverter.convert */
        override fun convert(drawable: Drawable, width: Int, height: Int): Bitmap {
            // ARGB_8888 keeps a full alpha channel at 4 bytes per pixel, so a 100 x 100 result
            // takes 40,000 bytes. Bitmap creation throws if width or height is zero or negative.
            return drawable.toBitmap(
                width = width, height = height, config = Bitmap.Config.ARGB_8888
            )
        }
    }
}
