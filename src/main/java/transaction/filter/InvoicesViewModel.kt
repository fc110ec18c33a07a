/*
 * Holds invoice filter inputs and runs two repository requests, a full invoice load and an invoice
 * search, each publishing its outcome to its own LiveData. Callers set invoiceNumber, receipt,
 * from and to first, because both load methods read these fields when they are called. Each
 * request runs on the IO scheduler, delivers on the main thread, and is tracked in one
 * CompositeDisposable that onCleared disposes. Thrown errors become the key networkError or
 * generalError by exact message comparison.
 */
package transaction.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.Invoice
import api.model.InvoiceSearch
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class InvoicesViewModel(private val detailsRepository: TransactionRepository) : ViewModel() {

    private val _invoices: MutableLiveData<ResultWrapper<Invoice>> = MutableLiveData()
    val invoices: LiveData<ResultWrapper<Invoice>>
        get() = _invoices
    private val _searchResults: MutableLiveData<ResultWrapper<InvoiceSearch>> = MutableLiveData()
    val searchResults: LiveData<ResultWrapper<InvoiceSearch>>
        get() = _searchResults
    private val compositeDisposable = CompositeDisposable()
    /**
     * These filter inputs are read by both load methods at call time; an empty invoiceNumber, from
     * or to makes the repository fall back to earned-points defaults.
     */
    var invoiceNumber: String = ""
    var receipt: String = ""
    var from: String = ""
    var to: String = ""

    fun loadInvoices() {
        detailsRepository.loadInvoices(invoiceNumber, receipt, from, to)
            .doOnSubscribe { _invoices.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val invoices = it.value
                if (invoices != null) {
                    _invoices.postSuccess(invoices)
                } else {
                    // A result without a value always becomes generalError here, and any message
                    // the wrapper carries is discarded.
                    _invoices.postError("generalError")
                }

            }, {
                // Only this exact message maps to networkError; any other throwable, including one
                // with a null message, falls through to generalError.
                if (it.message == "Network is not available") {
                    _invoices.postError("networkError")
                } else {
                    _invoices.postError("generalError")
                }
                it.logError()
            })
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing cancels in-flight requests so their callbacks stop posting once the ViewModel
        // is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    fun loadSearchInvoices() {
        detailsRepository.searchInvoices(invoiceNumber, receipt, from, to)
            .doOnSubscribe { _searchResults.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Unlike loadInvoices, a missing value forwards the wrapper's own message.
                it.value?.let { received ->
                    _searchResults.postSuccess(received)
                }

                    ?: _searchResults.postError(it.message)
            }, {
                when {
                    it.message == "Network is not available" -> {
                        _searchResults.postError("networkError")
                    }
                    else -> {
                        _searchResults.postError("generalError")
                    }
                }
                it.logError()
            })
            .addTo(compositeDisposable)
    }
}
