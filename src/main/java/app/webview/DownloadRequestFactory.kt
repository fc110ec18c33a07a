/*
 * Builds a DownloadManager request for a file offered by a web page. The file name is guessed from
 * the URL, the Content-Disposition header and the MIME type, and it is used both as the
 * notification title and as the file name in the public Downloads folder. The request sends the
 * page's user agent, may use Wi-Fi or mobile data but not roaming, and keeps its notification
 * after the download completes.
 */
package app.webview

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import app.auth.validation.LoginResponseHandler

class DownloadRequestFactory(
    private val validator: LoginResponseHandler,
    private val application: Application
) {
    fun createDownloadRequest(
        url: String?,
        mimeType: String?,
        contentDisposition: String?,
        userAgent: String?
    ): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType(mimeType)
        request.addRequestHeader("User-Agent", userAgent)
        request.setDescription("Downloading file...")
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
        request.setAllowedOverRoaming(false)
        // Media scanning is requested only up to API 28, because the call is deprecated and later
        // versions ignore it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            @Suppress("DEPRECATION")
            request.allowScanningByMediaScanner()
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(url, contentDisposition, mimeType)
        )
        return request
    }
}
