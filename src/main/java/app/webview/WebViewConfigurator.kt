/*
 * Applies the shared web view setup: cookies are accepted, including third-party ones; the view
 * draws on a hardware layer; long press and haptics are off; JavaScript and autoplay are on; and
 * the cache is off. The user agent adds the device's http.agent value and ends with a StoreAppWV
 * marker, and it is logged.
 */
package app.webview

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import im.delight.android.webview.AdvancedWebView
import timber.log.Timber

fun AdvancedWebView.configure() {
    CookieManager.getInstance().setAcceptCookie(true)
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
    setCookiesEnabled(true)
    setDesktopMode(false)
    isHapticFeedbackEnabled = false
    isLongClickable = false
    setOnLongClickListener { true }
    settings.apply {
        useWideViewPort = true
        cacheMode = WebSettings.LOAD_NO_CACHE
        mediaPlaybackRequiresUserGesture = false
        javaScriptEnabled = true
        val userAgent =
            "Mozilla/5.0 ${System.getProperty("http.agent")} AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/52.0.2743.98 Mobile Safari/537.36;StoreAppWV"
        userAgentString = userAgent
        Timber.d("user-agent %s", userAgent)
    }
}
