/*
 * Shows one notification's title and message and routes taps through the deep-link registry. bind
 * sets a click listener for the given notification and copies its text into the two views. The
 * click handler looks up a callback by the notification's opensAt value and invokes it, passing
 * the notification url only for the two link-type destinations.
 */
package app.notification

import android.view.View
import android.widget.TextView
import adapters.BaseListAdapter.BaseViewHolder
import api.model.Notification
import app.binding.NotificationItemBinding
import deeplink.DeepLinkRegistry
import com.jalnonix.main.data.remote.response.DeepLinkParams

class NotificationViewHolder(
    itemView: View,
    itemNotificationBinding: NotificationItemBinding,
) : BaseViewHolder<NotificationItemBinding>(itemView) {

    val titleText: TextView = itemNotificationBinding.notificationTitle
    val messageText: TextView = itemNotificationBinding.notificationMessage

    fun bind(data: Notification) {
        // Set on every bind so that a recycled holder acts on the notification it currently shows.
        itemView.setOnClickListener {
            onNotificationClick(data, it)
        }

        titleText.text = data.title
        messageText.text = data.message
    }

    companion object {
        fun onNotificationClick(data: Notification, view: View) {
            // A null or empty destination makes the tap do nothing.
            if (data.opensAt.isNullOrEmpty()) return
            // Only link-type destinations receive the notification url as parameters
            val render = data.opensAt != "url" && data.opensAt != "external_url"
            // For example, opensAt "url" gives render false, so DeepLinkParams(url) is passed,
            // while any other value gets null. When getCallback yields null, nothing is invoked.
            DeepLinkRegistry.getCallback(data.opensAt)?.invoke(if (render) null else DeepLinkParams(data.url))
        }
    }
}
