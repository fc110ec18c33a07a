/*
 * Holds an Rx disposable container, a LiveData for a profile update result and the last typed
 * input. When the view model is cleared, it disposes the container and then hands on to ViewModel.
 */
package app.providers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import com.jalnonix.main.data.model.CompleteProfileUpdate
import io.reactivex.disposables.CompositeDisposable

class CompleteProfileViewModel internal constructor(
    private val repository: SsoRepository
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private val result = MutableLiveData<ResultWrapper<CompleteProfileUpdate>>()
    var lastInput: String = ""

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
