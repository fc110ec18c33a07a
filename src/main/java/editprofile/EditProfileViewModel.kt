/*
 * Holds the edit-profile form state and turns repository calls into LiveData that the screen
 * observes. Each request posts idle when subscribed, runs on the io scheduler, delivers on the
 * main thread, and then posts either the value or an error key string. The caller fills the form
 * vars before calling updateUserProfile, which validates them, builds the body and sends it. Every
 * subscription joins one CompositeDisposable that onCleared disposes.
 */
package editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import api.model.InsuranceProviders
import api.model.UpdateProfileResponse
import api.model.UserInfo
import app.analytics2.AnalyticsEvent
import app.common.AppUtils
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import app.request2.UpdateProfileBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class EditProfileViewModel constructor(
    val editProfileRepository: EditProfileRepository,
    val analyticsLayer: AnalyticsTracker
) : ViewModel() {

    /**
     * Lets onCleared cancel all requests together; once it is disposed, anything added later is
     * disposed at once.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * The mutable holders stay private, so only this class posts states, and the screen reads the
     * LiveData views below.
     */
    private val userInfoMutable = MutableLiveData<ResultWrapper<UserInfo>>()
    private val insuranceMutable = MutableLiveData<ResultWrapper<List<InsuranceProviders>>>()
    private val validationMutable = MutableLiveData<ResultWrapper<UpdateProfileResponse>>()

    val userInfo: LiveData<ResultWrapper<UserInfo>> = userInfoMutable
    val insurance: LiveData<ResultWrapper<List<InsuranceProviders>>> = insuranceMutable
    val validation: LiveData<ResultWrapper<UpdateProfileResponse>> = validationMutable

    /**
     * Empty strings count as missing in validateInputs.
     */
    var firstName = ""
    var lastName = ""
    var email = ""
    var phoneCode = ""
    var dateOfBirth = ""
    var phoneNumber = ""
    var gender =""
    var address = ""
    var middleName = ""
    var title =""
    var city =""
    /**
     * The phone is the code and the number joined with no separator, so "12" and "3456" give
     * "123456".
     */
    fun buildUpdateRequest(): UpdateProfileBody {
        return UpdateProfileBody(
            username = title,
            firstName = firstName,
            lastName = lastName,
            phone = phoneCode + phoneNumber,
            email = email,
            gender = address,
            language = city,
            insuranceCompany = if(middleName.isEmpty()) "" else middleName,
            dateOfBirth = gender,
            countryId = dateOfBirth
        )
    }

    fun updateUserProfile() {
        // validateInputs has already posted its error key to validation, so returning here leaves
        // that error as the latest state and sends nothing.
        if (!validateInputs()) {
            return
        }

        editProfileRepository.updateProfile(buildUpdateRequest())
            .doOnSubscribe {
                validationMutable.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response whose value is null is reported as a general failure, not as success.
                it.value?.let { response ->
                    validationMutable.postSuccess(response)
                } ?: validationMutable.postError("generalError")
            }, {
                // Only an exact match on this message maps to networkError; every other failure
                // becomes generalError.
                if (it.message == "Network is not available")
                    validationMutable.postError("networkError")
                else
                    validationMutable.postError("generalError")
                it.logError()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Records a button-click event with this name and destination against ScreenTracker.
     */
    fun logButtonClick(
        name: String,
        destination: String
    ) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.ClickEvent(
                    name,
                    destination
                ),
                TrackingEventType.BUTTON_CLICKS,
                ScreenTracker
            )
        )
    }

    override fun onCleared() {
        // Disposing stops in-flight requests from posting after the ViewModel is gone.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The checks run in order: the five required fields must be non-empty, then the email format,
     * then the phone format. The first failure posts one error key and returns false.
     */
    fun validateInputs(): Boolean {
        if (firstName.isNotEmpty() && lastName.isNotEmpty() &&
            email.isNotEmpty() && phoneNumber.isNotEmpty() && address.isNotEmpty()
        ) {
            if (!AppUtils.isValidEmail(email)) {
                validationMutable.postError("notEmailError")
                return false
            }
            if (!AppUtils.isValidPhone(phoneNumber)) {
                validationMutable.postError("notValidPhoneNumberError")
                return false
            }
        } else {
            validationMutable.postError("emptyFieldError")
            return false
        }
        return true
    }
    /**
     * Fills insurance using the same idle, success and error flow.
     */
    fun loadInsuranceList() {
        editProfileRepository.getInsuranceProviders()
            .doOnSubscribe {
                insuranceMutable.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null value is reported as an error, as in updateUserProfile.
                it.value?.let { result ->
                    insuranceMutable.postSuccess(result)
                } ?: insuranceMutable.postError("generalError")
            }, {
                if (it.message == "Network is not available")
                    insuranceMutable.postError("networkError")
                else
                    insuranceMutable.postError("generalError")
                it.logError()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Fills userInfo the same way; nothing here copies the result into the form fields.
     */
    fun loadUserInfo() {
        editProfileRepository.getUserInfo()
            .doOnSubscribe {
                userInfoMutable.postIdle()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.value?.let { result ->
                    userInfoMutable.postSuccess(result)
                } ?: userInfoMutable.postError("generalError")
            }, {
                if (it.message == "Network is not available")
                    userInfoMutable.postError("networkError")
                else
                    userInfoMutable.postError("generalError")
                it.logError()
            })
            .addTo(compositeDisposable)
    }
}
