/*
 * Exposes four read-only LiveData streams (points, profile update, FAQs and group count), each
 * backed by a private holder and filled by one method that runs a LanvelorRepository call. Every
 * method follows the same Rx path. doOnSubscribe calls postIdle, the work is subscribed on the io
 * scheduler, results are observed on the Android main thread, and the subscription is added to
 * disposables. A non-null value goes to postSuccess, while a null value or an error sends a
 * message key to postLoading. Calling a method again starts a new subscription that writes to the
 * same holder.
 */
package app.lanvelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.LanvelorGroupsCount
import api.model.LanvelorPoints
import api.model.UpdateProfileResponse
import app.common.SingleEventLiveData
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postIdle
import app.core.ui.postLoading
import app.core.ui.postSuccess
import app.repository.LanvelorRepository
import com.jalnonix.main.data.model.Faq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.request2.UpdateProfileBody

class LanvelorViewModel(private val lanvelorRepository: LanvelorRepository) : ViewModel() {


    /**
     * Holds every subscription started by the load methods and is created on first access. It is
     * public, so code outside the class can reach it.
     */
    val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * FAQ results use SingleEventLiveData, unlike the other three holders, which are plain
     * MutableLiveData.
     */
    private val faqsSubject = SingleEventLiveData<ResultWrapper<List<Faq>>>()
    private val profileMutable = MutableLiveData<ResultWrapper<UpdateProfileResponse>>()
    private val pointsMutable = MutableLiveData<ResultWrapper<LanvelorPoints>>()
    private val groupCountMutable = MutableLiveData<ResultWrapper<LanvelorGroupsCount>>()
    val faqs :  LiveData<ResultWrapper<List<Faq>>> = faqsSubject


    val profile :  LiveData<ResultWrapper<UpdateProfileResponse>> = profileMutable
    val points :  LiveData<ResultWrapper<LanvelorPoints>> = pointsMutable
    val groupCount :  LiveData<ResultWrapper<LanvelorGroupsCount>> = groupCountMutable

    /**
     * Because doOnSubscribe sits above subscribeOn, the postIdle callback runs on an io thread
     * when the request is subscribed, not on the caller's thread.
     */
    fun loadLanvelorPoints() {
        lanvelorRepository.getLanvelorPoints().doOnSubscribe {
            pointsMutable.postIdle()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A successful emission whose value is null is still routed to postLoading with
                // the "generalError" key, not to postSuccess.
                val result = it.value
                if (result != null) {
                    pointsMutable.postSuccess(result)
                } else {
                    pointsMutable.postLoading("generalError")
                }
            }, {
                // Network failures are recognised only by this exact message text. Any other
                // message, including a null one, falls through to "generalError".
                if (it.message == "Network is not available") {
                    pointsMutable.postLoading("networkError")
                } else {
                    pointsMutable.postLoading("generalError")
                }
                it.logError()
            }).addTo(disposables)
    }

    /**
     * Uses the same pattern as loadLanvelorPoints for the request built from updateProfileBody.
     * Each call sends a new request, with no check for one already running.
     */
    fun updateUserProfileData(updateProfileBody: UpdateProfileBody) {
        lanvelorRepository.updateProfile(updateProfileBody)
            .doOnSubscribe {
                profileMutable.postIdle()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val result = it.value
                if (result != null) {
                    profileMutable.postSuccess(result)
                } else {
                    profileMutable.postLoading("generalError")
                }
            }, {
                if (it.message == "Network is not available") {
                    profileMutable.postLoading("networkError")
                } else {
                    profileMutable.postLoading("generalError")
                }
                it.logError()
            }).addTo(disposables)
    }

    /**
     * This function loads all the lanvelor frequently asked questions
     */
    fun getLanvelorFaqs() {
        lanvelorRepository.getLanvelorFaqs()
            .doOnSubscribe { faqsSubject.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val faqs = it.value
                if (faqs != null) {
                    faqsSubject.postSuccess(faqs)
                } else {
                    // Unlike the other methods, a null FAQ list passes the response's own message
                    // to postLoading instead of a fixed key.
                    faqsSubject.postLoading(it.message)
                }
            }, {
                if (it.message == "Network is not available") {
                    faqsSubject.postLoading("networkError")
                } else {
                    faqsSubject.postLoading("generalError")
                }
                it.logError()
            }).addTo(disposables)
    }
    /**
     * Mirrors loadLanvelorPoints, but writes to the group count holder.
     */
    fun loadLanvelorGroupCount() {
        lanvelorRepository.getLanvelorGroupCount().doOnSubscribe {
            groupCountMutable.postIdle()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val result = it.value
                if (result != null) {
                    groupCountMutable.postSuccess(result)
                } else {
                    groupCountMutable.postLoading("generalError")
                }
            }, {
                if (it.message == "Network is not available") {
                    groupCountMutable.postLoading("networkError")
                } else {
                    groupCountMutable.postLoading("generalError")
                }
                it.logError()
            }).addTo(disposables)
    }

}
