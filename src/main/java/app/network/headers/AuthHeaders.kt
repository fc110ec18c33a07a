/*
 * Builds the HTTP header maps for the app's requests. Every function returns a new HashMap, so
 * callers can add or change entries without affecting other requests, and no state is shared
 * between calls. The Basic-auth builders read credentials from EncryptedKeys and put "Basic "
 * before the base64Encode output. The token builders store the given token unchanged as
 * Authorization, so any scheme prefix must already be part of it.
 */
package app.network.headers

import app.core.ui.base64Encode
import com.jalnonix.main.data.EncryptedKeys
import java.util.HashMap

object AuthHeaders {

fun magentoHeaders() = HashMap<String, String>().also {
    // Credentials are fetched and encoded anew on every call rather than cached here.
    it["Authorization"] = "Basic ${base64Encode(EncryptedKeys.getMagentoCredentials())}"
    it["Content-Type"]= "application/json"
    it["X-Requested-With"]= "XMLHttpRequest"
}

fun credentialHeaders(): HashMap<String, String> = hashMapOf(
    "Authorization" to "Basic ${base64Encode(EncryptedKeys.getCredentials())}"
)

fun authorizedHeaders(idTokenWithBearer: String): HashMap<String, String> = HashMap<String, String>().also {
    it["Content-Type"]= "application/json"
    it["Accept"]= "application/json"
    it["app-id"]= EncryptedKeys.getAppId()
    it["Authorization"] = idTokenWithBearer
}

/**
 * lang defaults to "en", so X-Language is always present.
 */
fun tokenHeaders(token: String,lang:String="en"): HashMap<String, String> {
    val headers = hashMapOf<String, String>()
    headers["Authorization"] = token
    headers["Accept"] = "application/json"
    headers["X-Language"] =lang
    return headers
}

// When useCache is true, the request asks to bypass caches.
fun cachedHeaders(token: String, lang:String, useCache: Boolean): HashMap<String, String> {
    val headers = hashMapOf<String, String>()
    headers["Authorization"] = token
    headers["Accept"] = "application/json"
    headers["X-Language"] =lang
    if (useCache) headers["Cache-Control"] = "no-cache"
    return headers
}

/**
 * Unlike tokenHeaders and cachedHeaders, this sends no Accept header, and platform is always
 * "android".
 */
fun pushHeaders(pushId: String, lang: String, idToken: String): HashMap<String, String> {
    val headers = hashMapOf<String, String>()
    headers["Authorization"] = idToken
    headers["X-Language"] = lang
    headers["push_token"] = pushId
    headers["platform"] = "android"
    return headers
}

/**
 * The token is sent unchanged as the Authorization header, with no language.
 */
fun bearerHeaders(token: String): HashMap<String, String> = hashMapOf(
    "Authorization" to token,
    "Accept" to "application/json"
)

/**
 * The web store's headers: the token unchanged, a JSON body and the language when given.
 */
fun authHeaders(token: String, lang: String? = null): HashMap<String, String> {
    val headers = hashMapOf<String, String>()
    headers["Authorization"] = token
    headers["Content-Type"] = "application/json"
    // A null lang leaves X-Language out entirely instead of sending an empty value.
    if (lang != null) headers["X-Language"] = lang
    return headers
}
}
