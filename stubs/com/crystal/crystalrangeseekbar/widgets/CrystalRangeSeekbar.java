/* Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar), which Maven Central does not serve: a two-thumb range bar that reports its values. */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Draws nothing and ignores touches, so the thumbs move only through selectRange or the setters;
 * the library draws the bar and moves its thumbs by drag.
 */
public class CrystalRangeSeekbar extends View {
    private float minValue = 0f, maxValue = 100f;
    private float selectedMin = 0f, selectedMax = 100f;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) { super(context); }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) { super(context, attrs); }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public CrystalRangeSeekbar setMinValue(float value) { minValue = value; selectedMin = Math.max(selectedMin, value); return this; }
    public CrystalRangeSeekbar setMaxValue(float value) { maxValue = value; selectedMax = Math.min(selectedMax, value); return this; }
    public CrystalRangeSeekbar setMinStartValue(float value) { selectedMin = value; return this; }
    public CrystalRangeSeekbar setMaxStartValue(float value) { selectedMax = value; return this; }

    public void apply() {
        if (changeListener != null) changeListener.valueChanged(selectedMin, selectedMax);
    }

    /** Moves both thumbs, as a drag that ends there would, and reports the new range. */
    public void selectRange(float min, float max) {
        selectedMin = Math.max(minValue, Math.min(min, max));
        selectedMax = Math.min(maxValue, Math.max(min, max));
        if (changeListener != null) changeListener.valueChanged(selectedMin, selectedMax);
        if (finalValueListener != null) finalValueListener.finalValue(selectedMin, selectedMax);
    }

    public Number getSelectedMinValue() { return selectedMin; }
    public Number getSelectedMaxValue() { return selectedMax; }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        if (listener != null) listener.valueChanged(selectedMin, selectedMax);
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) { finalValueListener = listener; }
}
