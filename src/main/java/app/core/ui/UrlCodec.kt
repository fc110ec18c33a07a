/*
 * urlEncode form-encodes text as UTF-8, so spaces become '+'. base64Encode gives standard Base64
 * of the UTF-8 bytes on one line, without line breaks.
 */
package app.core.ui

import android.util.Base64
import java.net.URLEncoder

fun urlEncode(input: String): String = URLEncoder.encode(input, Charsets.UTF_8.name())

fun base64Encode(input: String): String {
    val byteArray = input.toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(byteArray, Base64.NO_WRAP)
}
