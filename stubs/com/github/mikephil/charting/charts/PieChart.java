/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: a pie chart view that keeps its selection listener and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Only stores the listener; it never draws or calls it, unlike MPAndroidChart's pie chart.
 */
public class PieChart extends View {
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
}
