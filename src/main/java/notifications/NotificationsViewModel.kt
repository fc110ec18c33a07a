/*
 * Runs the repository load off the main thread and publishes its outcome as LiveData for the
 * fragment. Loads are subscribed on the io scheduler and observed on the main thread. Every
 * subscription is added to one CompositeDisposable, which is disposed when the ViewModel is
 * cleared.
 */
package notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.Notification
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationsViewModel(private val repository: NotificationRepository) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private val notificationsLiveData = MutableLiveData<ResultWrapper<List<Notification>>>()

    val notifications: LiveData<ResultWrapper<List<Notification>>>
        get() = notificationsLiveData

    fun loadUsersNotifications(){
        repository.getNotifications()
            .doOnSubscribe { notificationsLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A null value, including the repository's own Failure wrapper, posts
                    // "generalError"; the wrapper's message is not forwarded.
                    it.value?.let {
                        notificationsLiveData.postSuccess(it)
                    } ?: run {
                        notificationsLiveData.postError("generalError")
                    }
                },
                {
                    // Only this exact exception message maps to "networkError". An IOException
                    // from the history request otherwise ends as "generalError".
                    if (it.message == "Network is not available") {
                        notificationsLiveData.postError("networkError")
                    } else {
                        notificationsLiveData.postError("generalError")
                    }
                    it.logError()
                }
            ).addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing stops callbacks from posting after the ViewModel is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
