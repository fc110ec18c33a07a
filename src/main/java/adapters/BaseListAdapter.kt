/*
 * Base RecyclerView adapter over a mutable items list. Item count and lookup read that list, and
 * onCreateViewHolder inflates the layout picked by the subclass's getItemLayoutRes and hands the
 * view to its createViewHolder. The nested holder base switches a row between shown and collapsed
 * states.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.core.ui.inflateView

abstract class BaseListAdapter<T, H : BaseListAdapter.BaseViewHolder<*>> : RecyclerView.Adapter<H>()  {

    /**
     * Changing or replacing this list directly sends no change notification; only clear() notifies
     * the adapter itself.
     */
    var items: MutableList<T> = mutableListOf()

    interface OnItemClickListener<T> {
        fun onRecyclerItemClicked(item: T? = null, position: Int)
    }

    /**
     * The size is captured before clearing so the notice covers every former row, e.g. 5 items
     * gives notifyItemRangeRemoved(0, 5); an empty list gives a range of 0.
     */
    open fun clear() {
        val removedCount = items.size
        items.clear()
        notifyItemRangeRemoved(0, removedCount)
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until items.size.
     */
    open fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @LayoutRes
    abstract fun getItemLayoutRes(position: Int) : Int

    abstract fun createViewHolder(view: View, viewType: Int): H


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        // The viewType is passed as the argument to getItemLayoutRes, so the layout is chosen per
        // view type here.
        val view = parent.inflateView(getItemLayoutRes(viewType))
        return createViewHolder(view, viewType)
    }



    
    abstract class BaseViewHolder<T: ViewBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Hidden items collapse to zero size and drop their vertical margins
        fun  setItemVisible(visible: Boolean) {
            // Only RecyclerView and ConstraintLayout params get their margins zeroed; other
            // non-null params still get the size and visibility changes below.
            var layoutParams = itemView.layoutParams
            if (itemView.layoutParams is RecyclerView.LayoutParams) {
                layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                if (!visible) {
                    layoutParams.bottomMargin = 0
                    layoutParams.topMargin = 0
                }
            } else if (itemView.layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams = itemView.layoutParams as ConstraintLayout.LayoutParams
                if (!visible) {
                    layoutParams.bottomMargin = 0
                    layoutParams.topMargin = 0
                }
            }
            // Showing restores WRAP_CONTENT height and MATCH_PARENT width but not margins zeroed
            // by an earlier hide.
            if (layoutParams != null) {
                if (visible) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    itemView.visibility = View.VISIBLE
                } else {
                    itemView.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 0
                }
                // Assigning the params back makes the view lay out again with the new size.
                itemView.layoutParams = layoutParams
            }
        }


    }
}
