/*
 * Bridges page scripts to the app: newMessage receives a JSON string, Gson parses it into
 * EventJavascript through MessageTypeToken, and only a cart-update event does anything, passing
 * its item count to the cart badge in MainActivity. All other events are ignored.
 */
package app.webview

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import api.model.EventJavascript
import api.model.EventType
import com.google.gson.Gson
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.google.gson.reflect.TypeToken

class WebAppInterface(private var context: Context, private var activity: FragmentActivity?) {
    private class MessageTypeToken : TypeToken<EventJavascript>()

    @JavascriptInterface
    fun newMessage(event: String) {
        val eventJavascript: EventJavascript = Gson().fromJson(
            event,
            MessageTypeToken().type
        )
        if (eventJavascript.event == EventType.CART_UPDATE.value) {
            (activity as MainActivity).updateCartBadge(eventJavascript.itemCount)
        }
    }
}
