/*
 * Runs the offers request on an io thread, handles the result on the main thread and publishes it
 * to offers for the fragment. Each loadOffersToUsers call adds its subscription to
 * compositeDisposable, which onCleared disposes so a pending request stops posting.
 */
package offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import com.jalnonix.main.data.model.Coupons
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OffersViewModel(
    private val offersRepository: OffersRepository
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Written only here; offers exposes it read-only.
     */
    private val _offers = MutableLiveData<ResultWrapper<List<Coupons>>>()
    val offers: LiveData<ResultWrapper<List<Coupons>>> get() = _offers

    fun loadOffersToUsers() {
        // postIdle runs as soon as the chain is subscribed, before the request itself, so
        // observers get a fresh update for every load.
        offersRepository.loadUsersOffers()
            .doOnSubscribe { _offers.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A wrapper without a value has its message posted as the error.
                it.value?.let { offers ->
                    _offers.postSuccess(offers)
                } ?: _offers.postError(it.message)
            }, { throwable ->
                if (throwable.message == "Network is not available") {
                    // Only a throwable whose message equals that exact text gets networkError,
                    // which the fragment turns into R.string.network_error.
                    _offers.postError("networkError")
                } else {
                    // Any other message, including null, lands here.
                    _offers.postError("generalError")
                }
                // Runs in both error branches, after the error has been posted.
                throwable.logError()
            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        // The check skips dispose when the container is already disposed; super.onCleared runs
        // last.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
