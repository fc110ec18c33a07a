/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a pie chart view that keeps its selection listener and draws nothing. */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Called when a chart value is selected, or when the selection clears.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
