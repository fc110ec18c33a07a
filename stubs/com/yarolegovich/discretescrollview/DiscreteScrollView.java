/* Stand-in for discrete-scrollview (com.yarolegovich.discretescrollview), which Maven Central does not serve: a horizontal RecyclerView that tracks its current item. */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;
import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends ViewHolder> { void onCurrentItemChanged(T viewHolder, int adapterPosition); }

    /** Told when a scroll starts and when it settles, with the current item's holder, and of each move between. */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private final List<ScrollStateChangeListener<ViewHolder>> stateListeners = new ArrayList<>();
    private int scrollState = SCROLL_STATE_IDLE;
    private final LinearLayoutManager layout;
    private DiscreteScrollItemTransformer transformer;
    private int currentItem = NO_POSITION;
    /**
     * In this stub, this field and the transition time are stored but never read. The library uses
     * them for items laid out beyond the visible ones and for the length of item moves.
     */
    private int offscreenItems;
    private int itemTransitionTimeMillis = 150;

    public DiscreteScrollView(Context context) { this(context, null); }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layout);
        addOnScrollListener(new OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView rv, int state) {
                int previous = scrollState;
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    settle();
                    notifyStateChange(false);
                } else if (previous == SCROLL_STATE_IDLE) {
                    notifyStateChange(true);
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layout.setOrientation(orientation == DSVOrientation.HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void setOffscreenItems(int items) { offscreenItems = items; }

    public void setItemTransitionTimeMillis(int millis) { itemTransitionTimeMillis = millis; }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) { this.transformer = transformer; }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) { itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener); }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) { stateListeners.add((ScrollStateChangeListener<ViewHolder>) listener); }

    public void removeScrollStateChangeListener(ScrollStateChangeListener<?> listener) { stateListeners.remove(listener); }

    public void removeItemChangedListener(OnItemChangedListener<?> listener) { itemChangedListeners.remove(listener); }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        currentItem = adapter != null && adapter.getItemCount() > 0 ? 0 : NO_POSITION;
        post(this::notifyChanged);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        moveTo(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        moveTo(position);
    }

    private void moveTo(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount() || position == currentItem) return;
        int from = currentItem;
        currentItem = position;
        ViewHolder fromHolder = findViewHolderForAdapterPosition(from);
        ViewHolder toHolder = findViewHolderForAdapterPosition(position);
        for (ScrollStateChangeListener<ViewHolder> l : stateListeners) {
            // The stub sends this once per move with a fixed 1f, whereas the library calls
            // onScroll repeatedly during a scroll with the current fraction.
            l.onScroll(1f, from, position, fromHolder, toHolder);
        }
        notifyChanged();
    }

    private void settle() {
        int first = layout.findFirstCompletelyVisibleItemPosition();
        if (first != NO_POSITION && first != currentItem) moveTo(first);
    }

    /** Scroll start or end, for the current item when it has a holder. */
    private void notifyStateChange(boolean start) {
        ViewHolder holder = currentItem == NO_POSITION ? null : findViewHolderForAdapterPosition(currentItem);
        if (holder == null) return;
        for (ScrollStateChangeListener<ViewHolder> l : stateListeners) {
            if (start) l.onScrollStart(holder, currentItem);
            else l.onScrollEnd(holder, currentItem);
        }
    }

    private void notifyChanged() {
        ViewHolder holder = currentItem == NO_POSITION ? null : findViewHolderForAdapterPosition(currentItem);
        // Only the current item is transformed, always at 0f. The library transforms each visible
        // item by its offset from the centre.
        if (transformer != null && holder != null) transformer.transformItem(holder.itemView, 0f);
        for (OnItemChangedListener<ViewHolder> l : itemChangedListeners) l.onCurrentItemChanged(holder, currentItem);
    }
}
