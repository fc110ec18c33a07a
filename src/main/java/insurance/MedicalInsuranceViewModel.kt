/*
 * Exposes three MutableLiveData holders of ResultWrapper values: a NationalNumbers list, one
 * NationalNumber, and an InsuranceProvider list. It also holds a mutable search query and a number
 * list. It is built by injection with a MedicalInsuranceRepository and an AnalyticsTracker.
 */
package insurance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import api.model.NationalNumber
import app.common.result.ResultWrapper
import com.jalnonix.main.data.model.InsuranceProvider
import com.jalnonix.main.data.model.NationalNumbers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MedicalInsuranceViewModel @Inject constructor(
    private val repository: MedicalInsuranceRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val nationalNumbersState = MutableLiveData<ResultWrapper<List<NationalNumbers>>>()

    val detailsState = MutableLiveData<ResultWrapper<NationalNumber>>()

    val providersState = MutableLiveData<ResultWrapper<List<InsuranceProvider>>>()

    var searchQuery: String? = ""
    var nationalNumbers: List<NationalNumbers> = arrayListOf()

    /**
     * Disposes only when not already disposed, so any subscription added to disposables ends with
     * this ViewModel.
     */
    override fun onCleared() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
