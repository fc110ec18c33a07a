/*
 * Shows notifications in a list: every row uses the item_notification layout, each created row
 * view is bound to a NotificationItemBinding and wrapped in a NotificationViewHolder, and binding
 * a position hands that position's Notification to the holder.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import api.model.Notification
import app.binding.NotificationItemBinding
import com.jalnonix.main.R

class NotificationAdapter : BaseListAdapter<Notification, BaseViewHolder<*>>() {

    /**
     * Holds the binding of the most recently created row; each createViewHolder call overwrites
     * it.
     */
    lateinit var itemNotificationBinding: NotificationItemBinding
    override fun getItemLayoutRes(position: Int): Int = R.layout.item_notification

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemNotificationBinding = NotificationItemBinding.inflate(LayoutInflater.from(itemView.context))
        // Binding to itemView ties the binding's views to the row view that the base adapter
        // created.
        itemNotificationBinding = NotificationItemBinding.bind(itemView)
        return NotificationViewHolder(
            itemView,
            itemNotificationBinding
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as NotificationViewHolder).bind(items[position])
    }

    /**
     * Appends to the end of the shared items list that onBindViewHolder reads by position.
     */
    fun addItems(newItems: List<Notification>) {
        items.addAll(newItems)
    }
}
