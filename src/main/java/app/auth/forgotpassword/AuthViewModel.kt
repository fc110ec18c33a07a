/*
 * Holds the state of the forgot-password screen and exposes it as LiveData. A caller sets
 * phoneNumber and isPhoneValid, then calls requestNewPassword. That call either posts a validation
 * error or runs the repository request on the io scheduler and publishes the outcome through
 * passwordResult on the main thread. getCountries follows the same pattern for the countries
 * LiveData. Every subscription is added to compositeDisposable, which onCleared disposes.
 */
package app.auth.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.ForgetPassword
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postError
import app.core.ui.postSuccess
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class AuthViewModel(
    private val repository: AuthRepository
) : ViewModel() {

  /**
   * Collects both request subscriptions so that onCleared can stop any that are still running.
   */
  private val compositeDisposable = CompositeDisposable()

    /**
     * Must be set by the caller before requestNewPassword, which reads it without checking
     * phoneNumber again.
     */
    var isPhoneValid = false
    var phoneNumber=""
    private val passwordResult = MutableLiveData<ResultWrapper<ForgetPassword>>()
    private val countries = MutableLiveData<ResultWrapper<String>>()
    val getPasswordResult: LiveData<ResultWrapper<ForgetPassword>> =
        passwordResult


    fun getCountries() {
        // postIdle runs on subscribe, so observers see the idle state before the network call
        // starts.
        repository.getCountries()
            .doOnSubscribe { countries.postIdle() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A wrapper with a value is posted as success. One without a value, such as a
                    // "noDataError" result, is set directly and keeps its own state and message.
                    it.value?.run {
                        countries.postSuccess(this)
                    }?:run{
                        // Assigning value directly is allowed here because observeOn moved
                        // delivery to the main thread.
                        countries.value=it;
                    }
                },
                {
                    // The throwable's message must match this text exactly to be reported as
                    // networkError. Any other error, including one with a null message, becomes
                    // generalError.
                    if (it.message == "Network is not available")
                        countries.postError("networkError")
                    else
                        countries.postError("generalError")
                    it.logError()
                }
            ).addTo(compositeDisposable)


    }



    /**
     * On failure this posts "notValidPhoneNumberError" into passwordResult, so observers receive
     * it the same way as a request error.
     */
    fun validatePhoneNumber()= when
    {
        !isPhoneValid->{ passwordResult.postError("notValidPhoneNumberError"); false}
        else->true
    }

    override fun onCleared() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onCleared()
    }



     fun requestNewPassword(){
            if( validatePhoneNumber()) {

                // Emissions and errors are handled exactly as in getCountries, but they are
                // written to passwordResult.
                repository.getNewPassword(phoneNumber)
                    .doOnSubscribe { passwordResult.postIdle() }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            it.value?.run {
                            passwordResult.postSuccess(this)
                            }?:run{
                                passwordResult.value=it
                            }
                        },
                        {
                            if (it.message == "Network is not available")
                                passwordResult.postError("networkError")
                            else
                                passwordResult.postError("generalError")
                            it.logError()
                        }
                    ).addTo(compositeDisposable)

            }
    }

    fun getCountriesResult(): LiveData<ResultWrapper<String>> {
        return countries
    }
}
