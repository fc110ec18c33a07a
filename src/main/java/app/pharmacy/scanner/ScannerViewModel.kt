/*
 * Holds the result of a pharmacy barcode check for the screen. Each check runs the repository
 * lookup on the io scheduler and publishes idle, success or an error key through LiveData. Its
 * subscription is kept until the view model is cleared.
 */
package app.pharmacy.scanner

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import com.jalnonix.main.data.model.ScannerStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess

class ScannerViewModel(
    private val scannerRepository: ScannerRepository
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()
    private val mutableStore = MutableLiveData<ResultWrapper<ScannerStore>>()
    /**
     * Read-only view of the same LiveData, so only this class posts to it.
     */
    val store = mutableStore as LiveData<ResultWrapper<ScannerStore>>
    var barCode: String = ""
        set(value) {
            field = value
        }
    var enabled: Boolean = true
    var checking: Boolean = false
    fun checkPharmacyBarCode(referenceNumber: String) {
        scannerRepository.getSearchedStore(referenceNumber)
            .doOnSubscribe { mutableStore.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A present value counts as success; a null value posts the wrapper's message as
                // the error.
                it.value?.let { scanner ->
                    mutableStore.postSuccess(scanner)
                } ?: kotlin.run { mutableStore.postError(it.message) }
            }, {
                // Only this exact message maps to the network key. Any other failure, including
                // one with a null message, becomes the general key.
                if (it.message == ("Network is not available"))
                    mutableStore.postError("networkError")
                else mutableStore.postError("generalError")
                it.logError()
            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing cancels any pending check, so nothing is posted after clearing.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
