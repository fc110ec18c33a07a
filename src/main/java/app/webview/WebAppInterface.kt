package app.webview

import android.content.Context
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import api.model.EventJavascript
import api.model.EventType
import com.google.gson.Gson
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import e4.a_2

class WebAppInterface(private var context: Context, private var activity: FragmentActivity?) {
    private class MessageTypeToken : a_2<EventJavascript>()

    @JavascriptInterface
    fun newMessage(event: String) {
        val eventJavascript: EventJavascript = Gson().fromJson(
            event,
            MessageTypeToken().e()
        )
        if (eventJavascript.getEvent() == EventType.CART_UPDATE.value) {
            (activity as MainActivity).updateCartBadge(eventJavascript.getItemCount())
        }
    }
}
