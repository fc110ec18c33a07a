package app.wallet3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import dm.b_2

class WalletOffersViewModel(internal val walletOffers: WalletDependencies) : ViewModel() {

    private val disposables = b_2()
    private val offersState = MutableLiveData<ResultWrapper<List<Any>>>()

    override fun onCleared() {
        // Disposed on clearing, unless f() already reports true.
        if (!disposables.f()) {
            disposables.dispose()
        }
        super.onCleared()
    }
}
