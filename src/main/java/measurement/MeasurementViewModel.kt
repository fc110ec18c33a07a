/*
 * Runs the repository's measurement calls on the io scheduler and delivers their results on the
 * main thread. Results are published through two LiveData streams: messages for adding a
 * measurement, and measurements for the history list. Errors become the keys networkError or
 * generalError. Every subscription joins one CompositeDisposable, which is disposed in onCleared.
 */
package measurement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.common.result.ResultWrapper
import com.jalnonix.main.data.remote.response.MeasurementHistory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MeasurementViewModel(private val measurementRepository: MeasurementRepository) : ViewModel() {


    var height: Float = 0f

    private val compositeDisposable = CompositeDisposable()

    private val _measurements = MutableLiveData<ResultWrapper<List<MeasurementHistory>>>()
    val measurements: LiveData<ResultWrapper<List<MeasurementHistory>>>
        get() = _measurements

    private val _messages = MutableLiveData<ResultWrapper<String>>()
    val messages: LiveData<ResultWrapper<String>>
        get() = _messages

    fun addMeasurement(age: String,
                       height: String,
                       gender: String,
                       weight: String) {
        measurementRepository.addMeasurement(age, height, gender, weight)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {
                    _messages.postSuccess(it)
                }
            }, { throwable ->
                if (throwable.message == "Network is not available") {
                    _messages.postLoading("networkError")
                } else {
                    _messages.postLoading("generalError")
                }
                logError(throwable)
            }).addTo(compositeDisposable)
    }

    fun loadMeasurement() {
        measurementRepository.getMeasurementHistory()
            .doOnSubscribe { _measurements.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.value?.let {
                    _measurements.postSuccess(it)
                } ?: _measurements.postLoading("generalError")
            }, { throwable ->
                if (throwable.message == "Network is not available") {
                    _measurements.postLoading("networkError")
                } else {
                    _measurements.postLoading("generalError")
                }
                logError(throwable)
            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing cancels any request still running, so its callbacks cannot post to LiveData
        // after the ViewModel is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
