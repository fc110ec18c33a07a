package app.webview

import android.app.DownloadManager
import androidx.lifecycle.ViewModel
import dm.b_2

class DownloadViewModel(private val webRepository: DownloadRequestFactory) : ViewModel() {
    var url: String? = null
    var mimeType: String? = null
    var contentDisposition: String? = null
    var userAgent: String? = null
    private val disposables = b_2()

    fun createDownloadRequest(): DownloadManager.Request {
        return webRepository.createDownloadRequest(url, mimeType, contentDisposition, userAgent)
    }

    fun getDisposables() = disposables

    override fun onCleared() {
        if (!disposables.f()) disposables.dispose()
    }
}
