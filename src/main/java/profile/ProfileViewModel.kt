package profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnonix.main.data.model.CompleteProfileUpdate
import io.reactivex.disposables.CompositeDisposable
import app.common.result.ResultWrapper

class ProfileViewModel (
    private val repository: ProfileRepository,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val liveDataResult = MutableLiveData<ResultWrapper<CompleteProfileUpdate?>>()
    var phone = ""

    override fun onCleared() {
        // Disposes the held subscriptions when the view model is cleared, before the base class
        // runs its own cleanup.
        if (!disposables.isDisposed) disposables.dispose()
        super.onCleared()
    }
}
