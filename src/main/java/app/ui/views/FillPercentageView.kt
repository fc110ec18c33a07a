package app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import app.core.ui.getColorCompat
import com.jalnonix.main.R

class FillPercentageView(context: Context) : View(context) {

    /**
     * Fully filled until setFillPercentage is called.
     */
    private var fillPercentage = 100f // Default to 100%

    // Paint for the shape outline
    private val outlinePaint = Paint().apply {
        color = context.getColorCompat( R.color.mainColorPrimary)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }

    // Paint for the fill
    private val fillPaint = Paint().apply {
        color =  context.getColorCompat( R.color.mainColorPrimary) // Bottom fill color
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // Create the fill path based on percentage
    fun createFillPath(path: Path): Path {
        val fillPath = Path()
        val bounds = RectF()
        path.computeBounds(bounds, true)

        // This is the unfilled height above the fill. With bounds height 200 and 25%, 150 stays
        // empty and the bottom 50 is filled.
        val fillHeight = bounds.height() * (100 - fillPercentage) / 100
        val fillTop = bounds.top + fillHeight

        // Create a rectangle that covers the bottom portion of the shape
        fillPath.moveTo(bounds.left,bounds.bottom)
        fillPath.lineTo(bounds.right, bounds.bottom)

        // Go up to the fill top and across it
        fillPath.lineTo(bounds.right, fillTop)
        fillPath.lineTo(bounds.left, fillTop)

        fillPath.close()
        return fillPath
    }

    // Create the shape path
    fun createShapePath(): Path {
        val shape = Path()
        // Uses the current view size, so before layout every point collapses to around 0.
        val centerX = width / 2f
        val centerY = height / 2f

        shape.moveTo(0f, centerY - dpToPx(10.81f))
        shape.lineTo(centerX, height.toFloat())
        shape.lineTo(width.toFloat(), centerY - dpToPx(10.81f))
        shape.lineTo(centerX+dpToPx(21.332f), 0f)
        shape.lineTo(centerX, centerY - dpToPx(10.55f))
        shape.lineTo(centerX-dpToPx(21.332f), 0f)
        shape.lineTo(0f, centerY - dpToPx(9.8f))
        shape.close()

        return shape
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw shape outline
        val shapePath = createShapePath()
        // Outline first; the fill is painted over it in the same colour.
        canvas.drawPath(shapePath, outlinePaint)

        // Draw the fill on top
        val fillPath = createFillPath(shapePath)

        // Apply the clip to the canvas based on the shape
        canvas.save()
        // Limits the fill rectangle to the shape. save/restore stops the clip from affecting later
        // drawing.
        canvas.clipPath(shapePath) // Clip the fill to the shape
        canvas.drawPath(fillPath, fillPaint) // Draw the fill
        canvas.restore()
    }

    // Set the fill percentage (0-100)
    fun setFillPercentage(percentage: Float) {
        // Out-of-range values are clamped, e.g. 150 becomes 100.
        fillPercentage = percentage.coerceIn(0f, 100f)
        invalidate() // Redraw the view
    }

    // Convert dp to px
    fun dpToPx(dp: Float): Float {
        // With density 2, 10.81dp becomes 21.62px.
        return dp * context.resources.displayMetrics.density
    }
}
