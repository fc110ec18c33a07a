/*
 * Backs a club screen: it loads club details for a stored club id and redeems a stored map of
 * coupon quantities, publishing each outcome through its own LiveData. Callers set the id or
 * quantities first, then start a request. Each RxJava chain posts an idle state on subscribe, runs
 * on the io scheduler and reports success or an error key on the main thread.
 */
package app.club3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.ClubDetails
import api.model.RedeemCoupon
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import coupons.CouponsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ClubViewModel(
    private val settingsRepository: ClubDetailsService,
    private val couponsRepository: CouponsRepository
) : ViewModel() {
    /**
     * Holds every request subscription so onCleared can cancel them together and no result is
     * posted after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    private val clubDetailsResult: MutableLiveData<ResultWrapper<ClubDetails>> = MutableLiveData()
    private val couponsRedeemResult: MutableLiveData<ResultWrapper<RedeemCoupon>> =
        MutableLiveData()

    /**
     * Stays 0 until setClubId is called, and loadClubDetails sends whatever value it holds at call
     * time.
     */
    private var clubId: Int = 0
    /**
     * Null until setCouponQuantities is called; redeemCoupons must not run before that, because
     * its non-null assertion throws a NullPointerException on null.
     */
    private var couponQuantities: Map<String, Long>? = null

    fun loadClubDetails() {
        // doOnSubscribe sits above subscribeOn, so the idle state is posted from the io thread as
        // the request starts.
        settingsRepository.loadClubDetails(clubId)
            .doOnSubscribe { clubDetailsResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response whose value is null is reported as "generalError".
                val details = it.value
                if (details != null) clubDetailsResult.postSuccess(details) else clubDetailsResult.postError("generalError")
            }, {
                // Only an exception whose message equals this text exactly maps to networkError;
                // every other failure becomes generalError, and both cases are logged.
                if(it.message == "Network is not available")
                    clubDetailsResult.postError("networkError")
                else
                    clubDetailsResult.postError("generalError")
                logError(it)
            }).addTo(compositeDisposable)
    }

    fun redeemCoupons() {
        couponsRepository.redeemUserCoupons(couponQuantities!!)
            .doOnSubscribe { couponsRedeemResult.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val redeemed = it.value
                if (redeemed != null) couponsRedeemResult.postSuccess(redeemed) else couponsRedeemResult.postError("generalError")
            }, {
                // Same mapping as for club details: the exact message gives networkError, anything
                // else gives generalError.
                if(it.message == "Network is not available")
                    couponsRedeemResult.postError("networkError")
                else
                    couponsRedeemResult.postError("generalError")
                logError(it)
            }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Returns the mutable holder typed as read-only LiveData so only this class can post to it.
     */
    fun getClubDetailsResult(): LiveData<ResultWrapper<ClubDetails>> {
        return clubDetailsResult
    }

    fun getCouponsRedeemResult(): LiveData<ResultWrapper<RedeemCoupon>> {
        return couponsRedeemResult
    }

    fun setClubId(id: Int) {
        this.clubId = id
    }

    fun setCouponQuantities(couponQuantities: Map<String, Long>) {
        this.couponQuantities = couponQuantities
    }
}
