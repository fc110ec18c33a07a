/*
 * Holds the URL, MIME type, Content-Disposition and user agent of a pending download while the
 * storage permission prompt is open. It also owns a set of subscriptions that onCleared disposes
 * together with the view model.
 */
package app.webview

import android.app.DownloadManager
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
class DownloadViewModel(private val webRepository: DownloadRequestFactory) : ViewModel() {
    var url: String? = null
    var mimeType: String? = null
    var contentDisposition: String? = null
    var userAgent: String? = null
    val disposables = CompositeDisposable()

    fun createDownloadRequest(): DownloadManager.Request {
        return webRepository.createDownloadRequest(url, mimeType, contentDisposition, userAgent)
    }

    override fun onCleared() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
