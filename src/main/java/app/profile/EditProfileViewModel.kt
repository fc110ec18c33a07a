/*
 * Holds edit-profile screen state: draft name and phone strings that start empty, and a profile
 * result kept private and mutable but exposed read-only. Subscriptions in compositeDisposable are
 * disposed when the ViewModel is cleared.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.UserInfo
import app.common.result.ResultWrapper
import io.reactivex.disposables.CompositeDisposable
import editprofile.EditProfileRepository

class EditProfileViewModel(
    private val editProfileRepository: EditProfileRepository,
) : ViewModel() {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val mutableProfileResult = MutableLiveData<ResultWrapper<UserInfo>>()
    /**
     * The same LiveData as mutableProfileResult, typed read-only.
     */
    val profileResult: LiveData<ResultWrapper<UserInfo>> = mutableProfileResult

    var draftName = ""
    var draftPhone = ""

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
