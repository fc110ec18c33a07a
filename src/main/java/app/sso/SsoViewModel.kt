/*
 * Holds state for the SSO screens: three LiveData holders carrying ResultWrapper results for user
 * info, the provider list and a profile update. The request inputs are mutable strings that all
 * start empty.
 */
package app.sso

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.InsuranceProviders
import api.model.UpdateProfileResponse
import api.model.UserInfo
import app.common.result.ResultWrapper
import io.reactivex.disposables.CompositeDisposable
class SsoViewModel(val repository: SsoRepository) : ViewModel() {

    private val disposables = CompositeDisposable()
    val channelResult= MutableLiveData<ResultWrapper<UserInfo>>()
    val listResult= MutableLiveData<ResultWrapper<List<InsuranceProviders>>>()
    val profileResult= MutableLiveData<ResultWrapper<UpdateProfileResponse>>()
    var token: String = ""
    var lang: String = ""
    var idToken: String = ""
    var pushId: String = ""
    var code: String = ""
    var otp: String = ""
    var mobile: String = ""

    override fun onCleared() {
        // The guard skips a second dispose. Once disposed, the composite also disposes anything
        // added to it later.
        if (!disposables.isDisposed) disposables.dispose()
        super.onCleared()
    }
}
