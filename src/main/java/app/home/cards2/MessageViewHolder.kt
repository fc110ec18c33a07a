/*
 * Binds one message-bar text in a color the caller supplies and routes its tap to a deep link,
 * posting tracking events through postItemEvent. A promotion message is reported on every bind as
 * a non-click event. A tap reports it again with the promotion flag false and then runs the
 * callback registered for opensAt.
 */
package app.home.cards2

import android.graphics.Color
import android.view.View
import com.jalnonix.main.data.remote.response.CardsResponse
import me.grantland.widget.AutofitTextView
import adapters.BaseListAdapter
import app.binding.ItemMessageBinding
import app.core.ui.postItemEvent
import app.home.cards.IndexState
import deeplink.DeepLinkRegistry

class MessageViewHolder(itemView: View, itemMessageAdapterBinding: ItemMessageBinding) : BaseListAdapter.BaseViewHolder<ItemMessageBinding>(itemView) {

    val messageText: AutofitTextView = itemMessageAdapterBinding.messageText

    fun bind(message: CardsResponse.Messages, textColor: String) {
        messageText.apply {  
            setTextColor(Color.parseColor(textColor))
            text = message.content
        }
        if(message.tracking?.type =="promotion")
            trackMessage(message, true)

        // A blank opensAt clears the listener, so a recycled view does not keep the previous
        // message's tap action. An opensAt with no registered callback makes the tap only track.
        if (message.opensAt.isNotBlank())
            itemView.setOnClickListener {
                trackMessage(message, false)
                DeepLinkRegistry.getCallback(message.opensAt)?.invoke(message.params)
            }
        else
            itemView.setOnClickListener(null)
    }

    /**
     * The tracking id fills both id arguments, and a missing id or name becomes an empty string.
     * The slot and card labels come from the shared IndexState. A target link is passed only for
     * button tracking, with params.opensAt preferred over params.url.
     */
    fun trackMessage(item: CardsResponse.Messages, promotion: Boolean) {
        postItemEvent(
            item.tracking?.trackingData?.id ?: "",
            item.tracking?.trackingData?.id ?: "",
            item.tracking?.trackingData?.name ?: "",
            item.tracking?.type == "button",
            item.tracking?.trackingData?.name,
            "HP_Message_bar_slot_${IndexState.toIndex}",
            "HP_Message_bar_card_${IndexState.fromIndex}",
            IndexState.fromIndex,
            promotion,
            if(item.tracking?.type == "button")
                item.params?.opensAt ?: item.params?.url else null
        )
    }
}
