/*
 * Holds the sign-up form fields and runs country loading and registration on the io scheduler,
 * delivering results on the main thread through two LiveData streams. Each request posts an idle
 * state on subscribe, then either a success with the value or an error key. That key is the
 * result's own message, "networkError" when the throwable's message matches the network text, or
 * "generalError" otherwise. Subscriptions go into one CompositeDisposable that is disposed when
 * the ViewModel is cleared. registerNewUser sends nothing unless validateInputs passes.
 */
package app.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppUtils
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jalnonix.main.data.model.Register
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
class RegisterViewModel(private val registerRepository: RegisterRepository) : ViewModel() {
    /**
     * Picks the store id sent by loadCountries: "SA" when true, "AE" when false.
     */
    var saudiSelected = true
    /**
     * Read only by validateInputs, which posts "notValidPhoneNumberError" while this is false.
     */
    var phoneRequired = false
    private val disposables = CompositeDisposable()

    private val mutableCountries = MutableLiveData<ResultWrapper<String>>()

    val countriesResult: LiveData<ResultWrapper<String>> = mutableCountries


    var firstName = ""
    var lastName = ""
    var phone = ""
    var email = ""
    var confirmEmail = ""
    var password = ""
    var termsAccepted = false
    private val mutableRegisterResult = MutableLiveData<ResultWrapper<Register>>()

    val registerResult: LiveData<ResultWrapper<Register>> = mutableRegisterResult



    fun loadCountries() {
        val disposable = registerRepository.getCountries(if (saudiSelected) "SA" else "AE")
            .doOnSubscribe { mutableCountries.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resourceOut -> 
                    resourceOut.value?.let {
                        // With no value, the wrapper itself becomes the LiveData value below,
                        // keeping its state and message; setting value directly works there
                        // because results are observed on the main thread.
                        mutableCountries.postSuccess(
                            it
                        )
                    } ?: run { mutableCountries.value = resourceOut }
                },
                { throwable ->
                    if (throwable.message == "Network is not available") {
                        mutableCountries.postError("networkError")
                    } else
                        mutableCountries.postError("generalError")
                    throwable.logError()
                }
            )
        disposable.addTo(disposables)
    }

    override fun onCleared() {
        // Once disposed, the container disposes any Disposable added later at once, so no request
        // can run after onCleared.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    fun validateInputs(): Boolean {
        if (firstName.isBlank() || lastName.isBlank() || phone.isBlank() || email.isBlank() || confirmEmail.isBlank()) {
            mutableRegisterResult.postError("emptyFieldError")
        } else if (!phoneRequired) {
            mutableRegisterResult.postError("notValidPhoneNumberError")
        } else if (!AppUtils.isValidEmail(email)) {
            mutableRegisterResult.postError("notEmailError")
        } else if (!AppUtils.isValidEmail(confirmEmail)) {
            mutableRegisterResult.postError("confirmNotEmailError")
        } else if (!AppUtils.isValidPassword(password)) {
            mutableRegisterResult.postError("passMinError")
        } else if (!email.equals(confirmEmail, ignoreCase = true)) {
            mutableRegisterResult.postError("notMatchedEmails")
        } else{
                return true
        }

        return false
    }

    fun registerNewUser() {
        if (validateInputs()) {
            // The e-mail address doubles as the user name.
            val disposable = registerRepository.register(firstName, lastName, email, password,
                email, phone, termsAccepted)
                .doOnSubscribe { mutableRegisterResult.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resourceOut ->
                        resourceOut.value?.let { mutableRegisterResult.postSuccess(it) } ?: mutableRegisterResult.postError(resourceOut.message)
                    },
                    { throwable ->
                        if (throwable.message == "Network is not available") {
                            mutableRegisterResult.postError("networkError")
                        } else
                            mutableRegisterResult.postError("generalError")
                        throwable.logError()
                    }
                )
            disposable.addTo(disposables)
        }
    }
}
