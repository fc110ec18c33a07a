/*
 * Draws only the four corners of its bounds as L-shaped strokes. Each corner gets one vertical and
 * one horizontal line, cornerLength pixels long, starting at that corner. Color, width and alpha
 * all live in the single shared paint. The setters only update fields, and the next draw call
 * picks up the change.
 */
package app.ui.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CornerFrameDrawable : Drawable() {
    val paint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 10f
        style = Paint.Style.STROKE
    }

    private var cornerLength = 50f

    override fun draw(canvas: Canvas) {
        // Only the size of the bounds is used; lines start at canvas 0,0, not at bounds.left or
        // bounds.top.
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        // Top left corner
        canvas.drawLine(0f, 0f, 0f, 0f + cornerLength, paint)
        canvas.drawLine(0f, 0f, 0f + cornerLength, 0f, paint)

        // Top right corner
        canvas.drawLine(width, 0f, width, 0f + cornerLength, paint)
        // With width 200 and cornerLength 50, this arm runs from x=200 back to x=150.
        canvas.drawLine(width, 0f, width - cornerLength, 0f, paint)

        // Bottom left corner
        canvas.drawLine(0f, height, 0f, height - cornerLength, paint)
        canvas.drawLine(0f, height, 0f + cornerLength, height, paint)

        // Bottom right corner
        canvas.drawLine(width, height, width, height - cornerLength, paint)
        canvas.drawLine(width, height, width - cornerLength, height, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("This method is no longer used in graphics optimizations")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setCornerLength(length: Float) {
        cornerLength = length
    }

    // Set custom paint color
    fun setPaintColor(color: Int) {
        paint.color = color
    }

    // Set custom stroke width
    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }
}
