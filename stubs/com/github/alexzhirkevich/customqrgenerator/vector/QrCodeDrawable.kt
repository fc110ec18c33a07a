/*
 * Stand-in for QrCodeDrawable of custom-qr-generator, which Maven Central does not serve. It
 * encodes the data with ZXing and draws square modules over the options' background, inside their
 * padding: the three finder patterns' centres in the ball colour, their rings in the frame colour,
 * the other dark modules in the dark colour.
 */
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.charset.Charset

/**
 * Encodes at size 0 with no margin, so each matrix cell is one module, and scales the cells into
 * the drawable's centred square: a 21-module code in 200 px with padding 0.125 gets 25 px on each
 * side and cells of 150/21 ≈ 7.14 px. A colour that is not solid gives dark modules DEFAULT_DARK
 * and leaves light ones undrawn, and setAlpha scales each colour's own alpha.
 */
fun QrCodeDrawable(data: QrData, options: QrVectorOptions, charset: Charset? = null): Drawable {
    val hints = mutableMapOf<EncodeHintType, Any>(EncodeHintType.MARGIN to 0)
    charset?.let { hints[EncodeHintType.CHARACTER_SET] = it.name() }
    val matrix = QRCodeWriter().encode(data.encode(), BarcodeFormat.QR_CODE, 0, 0, hints)
    return QrMatrixDrawable(matrix, options)
}

private class QrMatrixDrawable(private val matrix: BitMatrix, private val options: QrVectorOptions) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var alpha = 255

    override fun draw(canvas: Canvas) {
        val b = bounds
        options.background.drawable?.let {
            it.bounds = b
            it.draw(canvas)
        }
        val size = minOf(b.width(), b.height()).toFloat()
        val pad = size * options.padding
        val cell = (size - 2 * pad) / matrix.width
        val left = b.left + (b.width() - size) / 2 + pad
        val top = b.top + (b.height() - size) / 2 + pad
        val colors = options.colors
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                val color = if (matrix.get(x, y)) {
                    when (finderPart(x, y)) {
                        BALL -> colors.ball ?: colors.dark
                        FRAME -> colors.frame ?: colors.dark
                        else -> colors.dark
                    }
                } else colors.light
                val argb = (color as? QrVectorColor.Solid)?.color ?: if (matrix.get(x, y)) DEFAULT_DARK else continue
                paint.color = argb
                paint.alpha = Color.alpha(argb) * alpha / 255
                canvas.drawRect(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell, paint)
            }
        }
    }

    /** Which part of a 7x7 finder pattern (top left, top right, bottom left) the module is, if any. */
    private fun finderPart(x: Int, y: Int): Int {
        val n = matrix.width
        val corners = listOf(0 to 0, n - 7 to 0, 0 to n - 7)
        for ((cx, cy) in corners) {
            if (x in cx until cx + 7 && y in cy until cy + 7) {
                return if (x in cx + 2..cx + 4 && y in cy + 2..cy + 4) BALL else FRAME
            }
        }
        return NONE
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val NONE = 0
        const val BALL = 1
        const val FRAME = 2
        const val DEFAULT_DARK = 0xFF000000.toInt()
    }
}
