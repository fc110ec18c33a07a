/* Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), which Maven Central does not serve: lays chips out in rows that wrap, each row placed by the child gravity. */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int childGravity = Gravity.START;
    private boolean scrollingEnabled = true;

    private ChipsLayoutManager() { }

    public static Builder newBuilder(Context context) { return new Builder(); }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() { return true; }

    @Override
    public boolean canScrollVertically() { return scrollingEnabled; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int i = 0;
        while (i < state.getItemCount()) {
            int rowStart = i, rowWidth = 0, rowHeight = 0;
            View[] row = new View[state.getItemCount()];
            int n = 0;
            while (i < state.getItemCount()) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int w = getDecoratedMeasuredWidth(child);
                if (n > 0 && rowWidth + w > width) { detachAndScrapView(child, recycler); break; }
                row[n++] = child;
                rowWidth += w;
                rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child));
                i++;
            }
            int horizontal = childGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int left = getPaddingLeft() + (horizontal == Gravity.CENTER_HORIZONTAL ? (width - rowWidth) / 2
                    : horizontal == Gravity.END || horizontal == Gravity.RIGHT ? width - rowWidth : 0);
            for (int k = 0; k < n; k++) {
                int w = getDecoratedMeasuredWidth(row[k]);
                layoutDecoratedWithMargins(row[k], left, top, left + w, top + getDecoratedMeasuredHeight(row[k]));
                left += w;
            }
            top += rowHeight;
            if (i == rowStart) break;
        }
    }

    public static final class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        public Builder setChildGravity(int gravity) { manager.childGravity = gravity; return this; }
        public Builder setScrollingEnabled(boolean enabled) { manager.scrollingEnabled = enabled; return this; }
        public ChipsLayoutManager build() { return manager; }
    }
}
