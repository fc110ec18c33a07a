/*
 * Holds the two email inputs, validates them, and sends the new address through EmailRepository.
 * Every outcome is reported through one LiveData of ResultWrapper, whose message strings the
 * fragment matches on. Subscriptions are collected in a CompositeDisposable, which is released in
 * onCleared.
 */
package app.email

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import com.jalnonix.main.data.model.CompleteProfileUpdate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class EditMailViewModel(
    private val repository: EmailRepository
) : ViewModel() {
    /**
     * Written by the fragment just before performUpdateEmail; the view model never changes them
     * itself.
     */
    var email = ""
    var confirmEmail = ""
    private val resultLiveData = MutableLiveData<ResultWrapper<CompleteProfileUpdate>>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun getResult(): LiveData<ResultWrapper<CompleteProfileUpdate>> = resultLiveData

    /**
     * Checks run in a fixed order and stop at the first failure: empty fields, new-address format,
     * confirmation format, then exact equality. For example, an email of "abc" reports
     * notEmailError without looking at the confirmation.
     */
    fun validateInput(): Boolean {
        if (email.isNotEmpty() && confirmEmail.isNotEmpty()) {
            return when {
                !isValidEmail(email) -> {
                    resultLiveData.postError("notEmailError")
                    false
                }
                !isValidEmail(confirmEmail) -> {
                    resultLiveData.postError("confirmNotEmailError")
                    false
                }
                email != confirmEmail -> {
                    resultLiveData.postError("notMatchedEmails")
                    false
                }
                else -> true
            }
        }
        // Reached when either field is empty, since the non-empty branch always returns.
        resultLiveData.postError("emptyFieldError")
        return false
    }

    fun performUpdateEmail() {
        // When validation fails, no request is made; the error label is already posted.
        if (validateInput()) {
            // subscribe on the io scheduler, observe on the main thread
            val disposable = repository
                .updateUserEmail(email)
                .doOnSubscribe { resultLiveData.postIdle() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        val update = result.value
                        // A missing value is passed on as an error carrying the repository's
                        // message, which the fragment shows in its message branch.
                        if (update != null)
                            resultLiveData.postSuccess(update)
                        else
                            resultLiveData.postError(result.message)
                    },
                    { error ->
                        val label = if (error.message == "Network is not available") {
                            "networkError"
                        } else
                            "generalError"
                        // Only a throwable whose message equals that exact text becomes
                        // "networkError"; every other failure is reported as "generalError".
                        resultLiveData.postError(label)
                        error.logError()
                    })
            disposable.addTo(disposables)
        }
    }

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isMatchingEmails(email: String, confirmEmail: String): Boolean =
        email.equals(confirmEmail, ignoreCase = true) &&
                isValidEmail(email)

    override fun onCleared() {
        // Disposing the composite cancels any update still in flight when the view model is
        // cleared.
        if (!disposables.isDisposed) disposables.dispose()
        super.onCleared()
    }
}
