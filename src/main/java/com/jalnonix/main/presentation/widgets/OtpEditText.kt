/*
 * Draws a fixed six-slot code entry field. The background is removed, and onDraw paints an
 * underline for each slot with the typed character centered above it. Sizes given in dp are scaled
 * to pixels once in init, which runs from the init block at construction. Clicks are intercepted
 * so the cursor moves to the end of the text before the caller's listener, kept by the overridden
 * setOnClickListener, is called.
 */
package com.jalnonix.main.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import androidx.appcompat.widget.AppCompatEditText
import com.jalnonix.main.R

class OtpEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var borderPaint: Paint? = null
    private var boxWidth = 24f
    private var boxCount = 6f
    private var textBottomOffset = 8f
    private val maxLength = 6
    private var clickListener: OnClickListener? = null
    private var strokeWidth = 2f

    private fun init(context: Context, attrs: AttributeSet?) {
        val multiplier = context.resources.displayMetrics.density
        strokeWidth *= multiplier
        borderPaint = Paint(paint)
        borderPaint!!.strokeWidth = strokeWidth
        borderPaint!!.color = resources.getColor(R.color.colorPrimaryDark)
        setBackgroundResource(0)
        boxWidth *= multiplier
        textBottomOffset *= multiplier
        // The slot count follows maxLength, so six underlines are always drawn.
        boxCount = maxLength.toFloat()
        // Always keep the cursor at the end of the entered code
        super.setOnClickListener { view ->
            setSelection(text!!.length)
            if (clickListener != null) {
                clickListener!!.onClick(view)
            }
        }
    }

    override fun setCustomSelectionActionModeCallback(callback: ActionMode.Callback?) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    override fun onDraw(canvas: Canvas) {
        val availableWidth = width - paddingRight - paddingLeft
        // boxWidth is the gap between slots. A negative value makes each gap as wide as a slot,
        // which splits the width into 2n-1 equal parts. For example, with 300px available, a 48px
        // gap and 6 slots, (300 - 48*5) / 6 = 10px per slot.
        var charSize: Float = if (boxWidth < 0) {
            availableWidth / (boxCount * 2 - 1)
        } else {
            (availableWidth - boxWidth * (boxCount - 1)) / boxCount
        }
        var startX = paddingLeft
        val bottom = height - paddingBottom
        val text: CharSequence = text!!
        val textLength = text.length
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(getText(), 0, textLength, textWidths)
        var i = 0
        while (i < boxCount) {
            canvas.drawLine(
                startX.toFloat(),
                bottom.toFloat(),
                startX + charSize,
                bottom.toFloat(),
                borderPaint!!
            )
            if (text.length > i) {
                canvas.drawText(
                    text,
                    i,
                    i + 1,
                    startX + charSize / 2 - textWidths[0] / 2,
                    bottom - textBottomOffset,
                    paint
                )
            }
            if (boxWidth < 0) {
                // startX is an Int, so each step cuts off the fraction of the float advance.
                startX += (2 * charSize).toInt()
            } else {
                startX += (charSize + boxWidth).toInt()
            }
            ++i
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    init {
        init(context, attrs)
    }
}
