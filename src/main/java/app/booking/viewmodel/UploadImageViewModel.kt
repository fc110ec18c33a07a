/*
 * UploadImageViewModel uploads and deletes an image through ImageUploadRepository, doing the work
 * on the io scheduler and handling results on the main thread. Outcomes are posted into
 * uploadResult and deleteResult as ResultWrapper states: idle on subscribe, success with the
 * returned value, or postLoading with a "networkError" or "generalError" key. updateFileInfo
 * formats a file's size for display and reports whether it is over 10 MB. deleteImage acts on
 * imageId, so that field must be set before the call. The other methods send analytics events
 * through AnalyticsTracker.
 */
package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import api.model.Provider
import app.analytics2.AnalyticsEvent
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import com.jalnonix.main.data.model.UploadImageV2
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadImageViewModel(
    private val uploadImageRepository: ImageUploadRepository,
    private val analyticsLayer: AnalyticsTracker
) : ViewModel() {

    private val _uploadResult = MutableLiveData<ResultWrapper<UploadImageV2?>>()
    val uploadResult: LiveData<ResultWrapper<UploadImageV2?>> get() = _uploadResult
    private val _deleteResult = MutableLiveData<ResultWrapper<Provider?>>()
    val deleteResult: LiveData<ResultWrapper<Provider?>> get() = _deleteResult

    var uploadInProgress: Boolean = false
    /**
     * This is the id that deleteImage sends; it stays 0 until a caller assigns it.
     */
    var imageId: Long = 0

    var fileName = ""
    var fileSize = ""
    var uploadSource = ""

    val compositeDisposable = CompositeDisposable()

    /**
     * Integer division truncates at each step: 15,728,640 bytes gives 15360 and then 15 MB, which
     * returns true, while 11,000,000 bytes gives 10 MB, which returns false, since only more than
     * 10 MB counts.
     */
    fun updateFileInfo(name: String?, size: Long): Boolean {
        var label: String? = null
        var num = size
        if (num >= 1024) {
            num /= 1024 // KB
            if (num >= 1024) {
                num /= 1024 // MB
                label = " MB"
            } else {
                label = " KB"
            }
        }
        fileName = name.toString()
        fileSize = "$num $label"
        return (label.equals(" MB") && num > 10)
    }

    fun uploadImage(file: MultipartBody.Part, type: RequestBody) {
        uploadImageRepository.startUploadingImage(file, type)
            .doOnSubscribe {
                _uploadResult.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let { _uploadResult.postSuccess(it) }
                    ?: _uploadResult.postLoading("generalError")
            }, { throwable ->
                if (throwable.message == "Network is not available")
                    _uploadResult.postLoading("networkError")
                else _uploadResult.postLoading("generalError")
                throwable.logError()
            }).addTo(compositeDisposable)
    }

    fun deleteImage() {
        // Deletes the image identified by imageId at the time of the call; the result follows the
        // same idle, success and error pattern as the upload.
        uploadImageRepository.deleteImage(imageId)
            .doOnSubscribe {
                _deleteResult.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {
                    // A null value reports generalError, as upload does.
                    _deleteResult.postSuccess(it)
                } ?: _deleteResult.postLoading("generalError")
            }, { throwable ->
                if (throwable.message == "Network is not available")
                    _deleteResult.postLoading("networkError")
                else _deleteResult.postLoading("generalError")
                throwable.logError()
            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        // After dispose, any subscription added later is disposed at once instead of running.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Sends an empty event marked as the global-variables type for the screen tracker.
     */
    fun trackGlobalVariables() {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.EmptyEvent,
                TrackingEventType.GLOBAL_VARIABLES,
                ScreenTracker
            )
        )
    }

    /**
     * stepNumber is passed through as a string for the funnel step position; nothing here checks
     * it against funnelName.
     */
    fun trackFunnelStep(funnelName: String, stepNumber: String) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.GuestInfoEvent(
                    funnelName = funnelName,
                    funnelStepPosition = stepNumber
                ),
                TrackingEventType.GUEST_INFORMATION,
                ScreenTracker
            )
        )
    }

}
