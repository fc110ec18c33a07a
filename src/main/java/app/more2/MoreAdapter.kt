/*
 * Drives the More screen list from a mixed item list: getItemViewType picks a type from each
 * item's class, getItemLayoutRes maps that type to a layout, createViewHolder maps it to a holder,
 * and onBindViewHolder casts the item back according to the holder's class. The three mappings
 * must stay in step, with 0 for header, 1 for item and 2 for version. Items are appended with
 * addItems and redrawn with refresh.
 */
package app.more2

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import api.model.MoreAppVersion
import api.model.MoreHeader
import api.model.More
import app.binding.AppVersionItemBinding
import app.binding.ItemHeaderMoreAdapterBinding
import app.binding.ItemMoreAdapterBinding
import app.prefs.PrefsStore
import com.jalnonix.main.R

class MoreAdapter(
    private val itemCallback: BaseListAdapter.OnItemClickListener<More>,
    private val userManager: PrefsStore
) :
    BaseListAdapter<Any, BaseListAdapter.BaseViewHolder<*>>() {

    /**
     * Each field holds the binding made for the last holder of its kind that was created, and each
     * later creation overwrites it.
     */
    lateinit var itemMoreViewBinding: ItemMoreAdapterBinding
    lateinit var itemAppVersionMoreBinding: AppVersionItemBinding
    lateinit var itemMoreHeaderViewBinding: ItemHeaderMoreAdapterBinding

    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): BaseViewHolder<*> {
        // Type 0 and any unknown type fall to the header branch, matching the else branch in
        // getItemLayoutRes.
        return when (viewType) {
            1 -> {
                itemMoreViewBinding =
                    ItemMoreAdapterBinding.inflate(LayoutInflater.from(itemView.context))
                itemMoreViewBinding = ItemMoreAdapterBinding.bind(itemView)
                MoreItemViewHolder(itemView, itemMoreViewBinding!!)
            }
            2 -> {
                itemAppVersionMoreBinding =
                    AppVersionItemBinding.inflate(LayoutInflater.from(itemView.context))
                itemAppVersionMoreBinding = AppVersionItemBinding.bind(itemView)
                AppVersionViewHolder(itemView, itemAppVersionMoreBinding!!)
            }
            else -> {
                itemMoreHeaderViewBinding =
                    ItemHeaderMoreAdapterBinding.inflate(LayoutInflater.from(itemView.context))
                itemMoreHeaderViewBinding = ItemHeaderMoreAdapterBinding.bind(itemView)
                HeaderViewHolder(itemView, itemMoreHeaderViewBinding!!)
            }


        }
    }

    /**
     * Any item that is neither a header nor a version becomes type 1 and is later cast to
     * More, so other item classes throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MoreHeader -> 0
            is MoreAppVersion -> 2
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Each cast relies on getItemViewType having paired this holder with an item of the
        // matching class.
        when (holder) {
            is MoreItemViewHolder -> {
                holder.bind(items[position] as More, userManager, itemCallback)
            }
            is AppVersionViewHolder -> {
                holder.bind(items[position] as MoreAppVersion)
            }
            is HeaderViewHolder -> {
                holder.bind(items[position] as MoreHeader)
            }
        }

    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_more_adapter
            2 -> R.layout.item_app_version_more_adapter
            else -> R.layout.item_header_more_adapter
        }

    }

    fun refresh() {
        // Marks every current row as changed so each one is rebound; with 6 items, positions 0 to
        // 5 rerun bind and pick up new PrefsStore values.
        notifyItemRangeChanged(0, items.size)
    }

    fun addItems(newItems: List<Any>) {
        // Appends without notifying, so the caller must notify the adapter afterwards for the new
        // rows to show.
        items.addAll(newItems)
    }
}
