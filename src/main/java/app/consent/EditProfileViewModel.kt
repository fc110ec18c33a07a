/*
 * Sends a profile update through the repository off the main thread and publishes the outcome as a
 * ResultWrapper in LiveData. Idle is posted when the request is subscribed. A non-null response
 * value is posted as success. A null value or an error is posted through postLoading with a
 * message key ("generalError" or "networkError") for the screen to turn into a message.
 */
package app.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.UpdateProfileResponse
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.request2.UpdateProfileBody
import io.reactivex.disposables.CompositeDisposable
import editprofile.EditProfileRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EditProfileViewModel (private val editProfileRepository: EditProfileRepository) : ViewModel() {

    /**
     * Holds each subscription made by updateUserProfileData, so every call adds one more
     * disposable here.
     */
    val compositeDisposable = CompositeDisposable()

    private val resultLiveData: MutableLiveData<ResultWrapper<UpdateProfileResponse>> = MutableLiveData()

    /**
     * Read-only view of resultLiveData for observers. Only this class posts to it.
     */
    val result: LiveData<ResultWrapper<UpdateProfileResponse>> = resultLiveData

    fun updateUserProfileData(updateProfileBody: UpdateProfileBody) {

        // Work runs on the IO scheduler, and both callbacks run on the main thread because of
        // observeOn.
        editProfileRepository.updateProfile(updateProfileBody)
            .doOnSubscribe { resultLiveData.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(

            { wrapper ->

                wrapper.value?.let { successValue -> resultLiveData.postSuccess(successValue) } ?: resultLiveData.postLoading("generalError")
            },

            {
                // Only an exact match on this message text counts as a network failure. Any other
                // throwable, including one with a null message, gets the general key.
                if (it.message == "Network is not available") {
                    resultLiveData.postLoading("networkError")
                }
                else {
                    resultLiveData.postLoading("generalError")
                }

                // The error is logged after the state is posted, on both branches.
                logError(it)
            }
            )
            .addTo(compositeDisposable)
    }


}
