package app.wallet3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import io.reactivex.disposables.CompositeDisposable
/**
 * Holds wallet offer dependencies and a disposable container for Rx subscriptions.
 */
class WalletOffersViewModel(internal val walletOffers: WalletDependencies) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val offersState = MutableLiveData<ResultWrapper<List<Any>>>()

    /**
     * Disposes every tracked subscription when the ViewModel is cleared, unless it is already
     * disposed.
     */
    override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }
}
