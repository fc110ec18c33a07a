/*
 * Draws a centred horizontal row of equal round dots and recolours them to mark one as selected.
 * setIndicatorsSize must run first to build the dots. setSelectedIndicator then only recolours the
 * children that exist, and selectedIndicator keeps the chosen index or -1.
 */
package com.jalnonix.main.presentation.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jalnonix.main.R
import kotlin.math.roundToInt

/**
 * A row of page dots, one per item; the selected dot takes the primary colour.
 */
class IndicatorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Dot diameter in pixels is 6 dp scaled by density, so 18 at density 3. It also sets the gaps:
     * each dot takes half of it as margin on either side.
     */
    private val dotSize = (6 * resources.displayMetrics.density).roundToInt()
    private val normalColor = ContextCompat.getColor(context, R.color.md_grey_400)
    private val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)

    /**
     * -1 means no dot is selected; only the two setters below change it.
     */
    var selectedIndicator: Int = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Replaces the dots with [size] new ones, none selected. */
    fun setIndicatorsSize(size: Int) {
        // Old dots are removed so the count always equals size; zero or a negative size leaves the
        // row empty.
        removeAllViews()
        selectedIndicator = -1
        repeat(size) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(normalColor)
                }
            }, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
    }

    /** Selects the dot at [index]; an index out of range leaves no dot selected. */
    fun setSelectedIndicator(index: Int) {
        // Every dot is recoloured, which clears the previous selection without tracking it; index
        // 5 with three dots leaves all three normal.
        for (i in 0 until childCount) {
            (getChildAt(i).background as? GradientDrawable)?.setColor(if (i == index) selectedColor else normalColor)
        }
        selectedIndicator = if (index in 0 until childCount) index else -1
    }
}
