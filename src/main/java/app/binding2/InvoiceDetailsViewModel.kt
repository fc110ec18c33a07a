/*
 * Runs the invoice-details request for the screen. loadInvoiceDetails asks the repository for the
 * invoice named by invoiceNumber, runs the request on the io scheduler and delivers the result on
 * the main thread into a LiveData that the fragment observes. Every subscription is kept in one
 * CompositeDisposable, which onCleared disposes.
 */
package app.binding2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.InvoiceDetails
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class InvoiceDetailsViewModel(private val repository: InvoiceDetailsRepository) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val invoiceDetailsMutable: MutableLiveData<ResultWrapper<InvoiceDetails>> = MutableLiveData()

    val invoiceDetailsLiveData: LiveData<ResultWrapper<InvoiceDetails>>
        get() = invoiceDetailsMutable


    /**
     * Must be set before loadInvoiceDetails; it is read once, when the request is built.
     */
    var invoiceNumber = ""

    /**
     * Each call starts another independent request; earlier requests are not cancelled, so their
     * results are posted too.
     */
    fun loadInvoiceDetails() {
        // doOnSubscribe sits above subscribeOn, so postIdle runs on the io thread when the request
        // starts, while both subscribe callbacks run on the main thread.
        repository.getInvoiceDetails(invoiceNumber)
            .doOnSubscribe { invoiceDetailsMutable.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A wrapper that carries a value is posted as success, any other as
                    // generalError; its state is not checked here.
                    val details = it.value
                    if (details != null) {
                        invoiceDetailsMutable.postSuccess(details)
                    } else {
                        invoiceDetailsMutable.postError("generalError")
                    }
                },
                {
                    // A network failure is recognised only by this exact exception message; any
                    // other error, or a null message, is posted as generalError. The error is
                    // logged after the post.
                    if(it.message == "Network is not available") {
                        invoiceDetailsMutable.postError("networkError")
                    } else {
                        invoiceDetailsMutable.postError("generalError")
                    }
                    logError(it)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so a
        // request started after this is disposed as soon as it is added.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
