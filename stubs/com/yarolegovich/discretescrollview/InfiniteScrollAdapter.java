/* Stand-in for discrete-scrollview (com.yarolegovich.discretescrollview), which Maven Central does not serve: a horizontal RecyclerView that tracks its current item. */
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/** Wraps an adapter so the list seems endless; positions map back with getRealPosition. */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;

    /**
     * Unlike the library, this stub passes on no change notifications from the wrapped adapter and
     * doesn't start the list at CENTER.
     */
    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) { this.wrapped = wrapped; }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        if (count == 0) return RecyclerView.NO_POSITION;
        return ((position - CENTER) % count + count) % count;
    }

    @Override public T onCreateViewHolder(ViewGroup parent, int viewType) { return wrapped.onCreateViewHolder(parent, viewType); }

    @Override public void onBindViewHolder(T holder, int position) { wrapped.onBindViewHolder(holder, getRealPosition(position)); }

    @Override public int getItemViewType(int position) { return wrapped.getItemViewType(getRealPosition(position)); }

    @Override public int getItemCount() { return wrapped.getItemCount() <= 1 ? wrapped.getItemCount() : Integer.MAX_VALUE; }
}
