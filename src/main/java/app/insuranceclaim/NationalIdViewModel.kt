/*
 * Backs the national id screen: it loads national numbers and insurance providers, and it
 * validates and submits a typed national id, each into its own LiveData. Each request follows one
 * path. It posts idle on subscribe, runs the repository Single on the io scheduler and observes on
 * the main thread. It then posts the value as success, or the wrapper's message as an error.
 * Thrown errors are mapped to the "networkError" or "generalError" keys. The UI sets nationalId
 * and nationalNumbers before calling sendNationalNumber, and validation errors go to sendResult.
 * Every subscription is kept in disposables and disposed in onCleared.
 */
package app.insuranceclaim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalnonix.main.data.model.InsuranceProvider
import com.jalnonix.main.data.model.NationalNumbers
import io.reactivex.disposables.CompositeDisposable
import api.model.NationalNumber
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NationalIdViewModel(
    private val repository: NationalIdRepository
) : ViewModel() {
    /**
     * Collects every request subscription so that onCleared can cancel any requests still in
     * flight.
     */
    private val disposables = CompositeDisposable()

    private val _nationalNumbersResult =
        MutableLiveData<ResultWrapper<List<NationalNumbers>>>()
    val nationalNumbersResult: LiveData<ResultWrapper<List<NationalNumbers>>>
        get() = _nationalNumbersResult
    private val _sendResult = MutableLiveData<ResultWrapper<NationalNumber>>()
    val sendResult: LiveData<ResultWrapper<NationalNumber>>
        get() = _sendResult


    private val _insuranceProviders = MutableLiveData<ResultWrapper<List<InsuranceProvider>>>()
    val insuranceProviders: LiveData<ResultWrapper<List<InsuranceProvider>>>
        get() = _insuranceProviders
    /**
     * Written by the UI and read by validateNationalId; the initial empty value fails with
     * "emptyFieldError".
     */
    var nationalId: String = ""
    /**
     * Passed to validateNationalId by sendNationalNumber; nothing in this class assigns it, so it
     * stays empty unless the UI fills it.
     */
    var nationalNumbers: MutableList<NationalNumbers> = mutableListOf()

    fun loadNationalNumbers() {

        repository.getNationalNumbers()
            .doOnSubscribe {
                // Runs at subscription, before the request starts, so observers see the idle state
                // in place of any earlier result.
                _nationalNumbersResult.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.value?.let {
                    // A wrapper without a value counts as a failure, and its own message is
                    // posted.
                    _nationalNumbersResult.postSuccess(it)
                } ?: _nationalNumbersResult.postError(response.message)
            }, { e ->
                if (e.message == "Network is not available") {
                    // Only a throwable whose message is exactly that text is reported as
                    // "networkError"; any other throwable, including one with a null message, gets
                    // "generalError".
                    _nationalNumbersResult.postError("networkError")
                } else {
                    _nationalNumbersResult.postError("generalError")
                }
                // Logged after the error key is posted, in both branches.
                e.logError()
            })
            .addTo(disposables)
    }

    /**
     * The checks run in order. An empty id gives "emptyFieldError"; "12345" gives
     * "nationIdLength"; any id of ten or more characters, such as "1234567890", returns true.
     */
    fun validateNationalId(nationalNumbers: List<NationalNumbers>): Boolean {
        if (nationalId.isEmpty()) {
            // Errors are posted to sendResult, the same LiveData that reports the outcome of the
            // request.
            _sendResult.postError("emptyFieldError")
            return false
        }

        if (nationalId.length < 10) {
            _sendResult.postError("nationIdLength")
            return false
        }

        // Compares against the existing numbers; the result is not used
        if (nationalNumbers.isNotEmpty()) {
            nationalNumbers.any { it.number == nationalId }
        }

        return true
    }

    fun loadInsuranceProviders() {
        // Same subscribe pattern as loadNationalNumbers, with results posted to
        // _insuranceProviders.
        repository.getInsuranceProviders()
            .doOnSubscribe {
                _insuranceProviders.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                it.value?.let { _insuranceProviders.postSuccess(it) }
                    ?: _insuranceProviders.postError(it.message)
            }, { e ->
                if (e.message == "Network is not available") {
                    _insuranceProviders.postError("networkError")
                } else {
                    _insuranceProviders.postError("generalError")
                }
                e.logError()
            })
            .addTo(disposables)
    }

    fun sendNationalNumber() {

        // When validation fails, no request is built or subscribed; only the error that
        // validateNationalId posted is shown.
        if (validateNationalId(nationalNumbers)) {
            repository.sendNewNationalNumber(
                number = nationalId,
            )
                .doOnSubscribe {
                    // Each send starts by marking sendResult idle, which replaces any earlier
                    // validation error or result.
                    _sendResult.postIdle()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    it.value?.let { _sendResult.postSuccess(it) }
                        ?: _sendResult.postError(it.message)
                }, { e ->
                    if (e.message == "Network is not available") {
                        _sendResult.postError("networkError")
                    } else {
                        _sendResult.postError("generalError")
                    }
                    e.logError()
                })
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        // A disposed CompositeDisposable disposes anything added to it afterwards, so
        // subscriptions started after clearing are cancelled immediately.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

}
