/*
 * Runs the group-creation request for the terms screen and publishes its outcome as LiveData.
 * createGroup subscribes to the repository's Single on the IO scheduler and posts an idle state at
 * subscription. On the main thread it then posts success with the response, or an error with a
 * message key. Subscriptions are kept in compositeDisposable, which the fragment's loading dialog
 * clears on cancel and onCleared disposes.
 */
package app.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import io.reactivex.rxjava3.kotlin.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import com.jalnonix.main.data.remote.response.CreateGroupResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class TermsViewModel(
    private val termsRepository: TermsRepository,
) : ViewModel() {

    /**
     * Public so the fragment can clear it; after clear it still accepts new subscriptions, while
     * after dispose it does not.
     */
    val compositeDisposable = CompositeDisposable()
    private val createGroupResult = MutableLiveData<ResultWrapper<CreateGroupResponse>>()

    val createGroupResultLive: LiveData<ResultWrapper<CreateGroupResponse>>
        get() = createGroupResult

    /**
     * Each call starts a new subscription; earlier ones are not cancelled.
     */
    fun createGroup() {
        termsRepository.createLanvelorGroup()
            .doOnSubscribe {
                createGroupResult.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null value posts the wrapper's own message, such as "generalError" from the
                // mapper.
                it.value?.let { response ->
                    createGroupResult.postSuccess(response)
                } ?: createGroupResult.postError(it.message)
            }, {
                // Matched by exact message text; any other throwable becomes "generalError".
                if (it.message == "Network is not available") {
                    createGroupResult.postError("networkError")
                } else {
                    createGroupResult.postError("generalError")
                }
                it.logError()

            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
