package web

import android.content.Context
import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

class CookieStore (
    private val context: Context
) : CookieJar {
    companion object {
        /** The cookies of the last request, which the web page is given (WebViewFragment). */
        @Volatile
        var cookies: List<Cookie> = emptyList()
    }

    /**
     * Retrieve the cookies stored in the WebView CookieManager for the URL.
     * Convert cookieString to cookie.
     *
     * @param url Request URL
     * @return cookies
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Returns a list built for this call, so an earlier result does not change when the next
        // request loads cookies.
        val cookies: MutableList<Cookie> = ArrayList()
        val cookieManager = CookieManager.getInstance()
        // CookieManager returns null when it holds no cookie for the URL, and the empty list is
        // returned then.
        if (cookieManager.getCookie(url.toString()) == null){
            CookieStore.cookies = cookies
            return cookies
        }

        try {
            val cookieString = cookieManager.getCookie(url.toString())
            // CookieManager gives "a=1; b=2", which splits into "a=1" and " b=2" before trimming.
            val cookieStringList = cookieString.split("[,;]".toRegex())
            for (cookieDecoded in cookieStringList) {
                Cookie.parse(url, cookieDecoded.trim())?.let { cookies.add(it) }
                    ?: continue
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        CookieStore.cookies = cookies
        return cookies
    }

    /**
     * Store the store cookie and the cookies of the login response in the WebView CookieManager.
     *
     * @param url         Request URL.
     * @param cookies List of Cookies.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // The placeholder removal leaves "sso/ajax/login", so only responses to that login path
        // are stored.
        if (url.toString().contains("{language}/sso/ajax/login".replace("{language}/", ""))) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // The store cookie is set on the site base before the login response cookies are
            // copied.
            cookieManager.setCookie(WebUrls.WEB_BASE, storeCookie(context))
            for (cookie: Cookie in cookies) {
                cookieManager.setCookie(url.toString(), cookie.toString())
            }
        }
    }
}
