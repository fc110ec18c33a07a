/*
 * Holds the state of an inquiry form: the text fields the user fills in, a list of items, and two
 * LiveData streams for submit and inquiry results. Any Rx subscriptions added to the disposables
 * are released when the ViewModel is cleared.
 */
package inquire.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import io.reactivex.disposables.CompositeDisposable
import inquire.data.InquireRepository

class InquireViewModel(
    private val inquireRepository: InquireRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val submitStatus = MutableLiveData<ResultWrapper<Any>>()
    val inquiryResult = MutableLiveData<ResultWrapper<Any>>()
    val items: MutableList<String> = mutableListOf()
    var name = ""
    var email = ""
    var phone = ""
    var subject = ""
    var message = ""
    var reference = ""

    override fun onCleared() {
        // The disposables are disposed only once, and only here, before the base ViewModel cleanup
        // runs.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

}
