package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.UserInfo
import app.common.result.ResultWrapper
import dm.b_2
import editprofile.EditProfileRepository

class EditProfileViewModel(
    private val editProfileRepository: EditProfileRepository,
) : ViewModel() {
    private val compositeDisposable: b_2 = b_2()

    private val mutableProfileResult = MutableLiveData<ResultWrapper<UserInfo>>()
    /**
     * Exposed read-only so only this ViewModel posts profile results.
     */
    val profileResult: LiveData<ResultWrapper<UserInfo>> = mutableProfileResult

    /**
     * Drafts live only as long as this ViewModel and start empty.
     */
    var draftName = ""
    var draftPhone = ""

    override fun onCleared() {
        if (!compositeDisposable.f()) compositeDisposable.dispose()
        super.onCleared()
    }
}
