package app.home.cards

import adapter.MessageAdapter
import adapters.BaseListAdapter.BaseViewHolder
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.MessagesCardBinding
import com.jalnonix.main.data.remote.response.CardsResponse

/**
 * Shows messages in a ViewPager2 that advances on its own every 5 seconds while there are two or
 * more pages.
 */
class MessagesViewHolder(cardMessagesBinding: MessagesCardBinding) :
    BaseViewHolder<MessagesCardBinding>(cardMessagesBinding.root) {

    private val pager = cardMessagesBinding.messagePager
    private lateinit var messagesAdapter: MessageAdapter
    private var messages: MutableList<CardsResponse.Messages> = mutableListOf()
    private var currentPage = 0
    /**
     * Bound to the main looper, so the runnable can touch the pager directly.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        pager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

        // Advances the pager every 5 seconds and wraps back to the first page
        val autoScroll = object : Runnable {

            // It reposts itself only when the adapter exists and there are more than one message.
            // Otherwise the loop ends until the item view is attached to the window again.
            override fun run() {
                if (::messagesAdapter.isInitialized) {
                    if (messages.size > 1) {
                        // currentPage is the next page to show. With 3 items it shows 0, 1, 2,
                        // then wraps to 0.
                        if (currentPage < messagesAdapter.itemCount) {
                            pager.setCurrentItem(currentPage, true)
                            handler.postDelayed(this, 5000)
                            currentPage++
                        } else if (currentPage == messagesAdapter.itemCount) {
                            currentPage = 0
                            pager.setCurrentItem(currentPage, true)
                            handler.postDelayed(this, 5000)
                            currentPage++
                        }
                        IndexState.toIndex = currentPage
                    }
                }
            }
        }
        handler.post(autoScroll)

        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                handler.removeCallbacks(autoScroll)
                handler.post(autoScroll)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(autoScroll)
            }
        })
    }

    fun bind(
        messages: List<CardsResponse.Messages>,
        textColor: String,
        backgroundColor: String,
        paginationIndicator: Int?
    ) {
        IndexState.toIndex = bindingAdapterPosition
        IndexState.fromIndex = bindingAdapterPosition
        // A single message is duplicated so that the size > 1 check lets auto-scroll run.
        this.messages.clear()
        if (messages.size == 1) {
            // This appends to the holder's list, which is cleared just above.
            this.messages.addAll(messages)
            this.messages.add(messages[0])
        } else {
            this.messages.addAll(messages)
        }
        itemView.setBackgroundColor(Color.parseColor(backgroundColor))
        // A new adapter is created on every bind, built from the holder's list.
        messagesAdapter = MessageAdapter(textColor)
        messagesAdapter.addItems(this.messages)
        pager.orientation = androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
        pager.adapter = messagesAdapter
    }

}
