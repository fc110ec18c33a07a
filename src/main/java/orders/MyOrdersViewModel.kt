/*
 * Loads current and previous orders from OrdersRepository and publishes the state of each load in
 * its own LiveData. Each call runs the repository request on the io scheduler and delivers the
 * result on the main thread. It posts idle at subscription, then either the order list or an error
 * key. Previous orders use four filter strings that the setters change, and these are read only
 * when callPreviousOrders runs, so filters must be set before that call. Every subscription joins
 * compositeDisposable, which onCleared disposes.
 */
package orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import api.model.Orders
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess

class MyOrdersViewModel internal constructor(private val myOrdersRepository: OrdersRepository): ViewModel() {

    val compositeDisposable = CompositeDisposable()
    private val currentOrders = MutableLiveData<ResultWrapper<List<Orders>>>()
    private val previousOrders = MutableLiveData<ResultWrapper<List<Orders>>>()
    /**
     * Filters start empty and are passed to loadPreviousOrders unchanged; setting one does not
     * start a new load.
     */
    private var filterFrom = ""
    private var filterTo = ""
    private var filterStatus = ""
    private var filterQuery = ""

    fun callCurrentOrders() {
        myOrdersRepository.loadCurrentOrders()
            .doOnSubscribe { currentOrders.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({

                // A result whose value is null posts the generalError key instead of a success.
                it.value?.let {
                    currentOrders.postSuccess(it)
                } ?: currentOrders.postLoading("generalError")
            }) {
                // Only an error whose message equals this exact text maps to networkError; any
                // other message, including null, gives generalError, and the error is logged
                // either way.
                if (it.message == "Network is not available") {
                    currentOrders.postLoading("networkError")
                } else {
                    currentOrders.postLoading("generalError")
                }
                logError(it)
            }.addTo(compositeDisposable)
    }

    fun callPreviousOrders() {
        myOrdersRepository.loadPreviousOrders(
            filterFrom,
            filterTo,
            filterStatus,
            filterQuery
        )
            .doOnSubscribe { previousOrders.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({

                it.value?.let {
                    previousOrders.postSuccess(it)
                } ?: previousOrders.postLoading("generalError")
            }) {
                if (it.message == "Network is not available") {
                    previousOrders.postLoading("networkError")
                } else {
                    previousOrders.postLoading("generalError")
                }
                logError(it)
            }.addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing cancels any load still running, so nothing is posted after the ViewModel is
        // cleared.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    fun getCurrentOrders(): LiveData<ResultWrapper<List<Orders>>> {
        return currentOrders
    }

    fun getPreviousOrders(): LiveData<ResultWrapper<List<Orders>>> {
        return previousOrders
    }

    fun setFilterFrom(filterFrom: String) {
        this.filterFrom = filterFrom
    }

    fun setFilterTo(filterTo: String) {
        this.filterTo = filterTo
    }

    fun setFilterStatus(status: String) {
        filterStatus = status
    }

    fun setFilterQuery(query: String) {
        filterQuery = query
    }
}
