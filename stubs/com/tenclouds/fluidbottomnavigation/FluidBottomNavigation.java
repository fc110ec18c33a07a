/* Stand-in for FluidBottomNavigation (com.tenclouds.fluidbottomnavigation), which Maven Central does not serve: a plain bottom bar. */
package com.tenclouds.fluidbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tenclouds.fluidbottomnavigation.listener.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class FluidBottomNavigation extends LinearLayout {
    public FluidBottomNavigation(Context context) { super(context); }

    public FluidBottomNavigation(Context context, AttributeSet attrs) { super(context, attrs); }

    private List<FluidBottomNavigationItem> items = new ArrayList<>();
    private OnTabSelectedListener onTabSelectedListener;

    public List<FluidBottomNavigationItem> getItems() { return items; }

    /** One text button a tab, side by side; a tap selects the tab and tells the listener. */
    public void setItems(List<FluidBottomNavigationItem> items) {
        this.items = items;
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                selectTab(position);
                if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public OnTabSelectedListener getOnTabSelectedListener() { return onTabSelectedListener; }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) { onTabSelectedListener = listener; }

    /** Marks the tab as selected without telling the listener. */
    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
