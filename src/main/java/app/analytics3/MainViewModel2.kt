/*
 * Holds main-screen state as public SingleEventLiveData fields plus a few plain values, exposing
 * them for callers to set and observe. The class itself only creates these fields. It owns a
 * CompositeDisposable and clears it when the ViewModel is cleared.
 */
package app.analytics3

import androidx.lifecycle.ViewModel
import app.analytics.HomeSliderClickEvent
import com.jalnonix.main.data.remote.response.Algolia
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import com.jalnonix.main.data.remote.response.Consent
import com.jalnonix.main.data.remote.response.Erx
import com.jalnonix.main.data.remote.response.GlobalStores
import com.jalnonix.main.data.remote.response.Links
import com.jalnonix.main.presentation.ui.fragment.main.lanvelor.adapter.LanvelorCouponTapType
import io.reactivex.disposables.CompositeDisposable
import app.common.SingleEventLiveData

class MainViewModel2() : ViewModel() {

    /**
     * Created lazily on first access, so if nothing used it before, onCleared is what creates it.
     */
    private val manager: CompositeDisposable by lazy { CompositeDisposable() }


    /**
     * Plain Boolean, not observable, starting false.
     */
    var isLoaded = false
    var count = SingleEventLiveData<Int>()
    val loading = SingleEventLiveData<Boolean>()
    val algoliaConfig = SingleEventLiveData<Algolia>()
    val pageIndex = SingleEventLiveData<Int>()
    var enabled = SingleEventLiveData<Boolean>()
    /**
     * Plain Int starting at 1, not observable like the fields around it.
     */
    var scanAndGoItemLimit = 1
    var scanAndGoStockCheck = SingleEventLiveData<Boolean>()
    var retroClaimEnabled = SingleEventLiveData<Boolean>()
    /**
     * Starts empty and is replaced as a whole list, since it is a read-only List.
     */
    var tabNames: List<String> = listOf()
    var wazenEnabled = SingleEventLiveData<Boolean>()
    var errorFlag = SingleEventLiveData<Boolean>()
    var networkReady = SingleEventLiveData<Boolean>()
    var message = SingleEventLiveData<String>()
    var empty = SingleEventLiveData<Boolean>()
    var navigation = SingleEventLiveData<Unit>()
    var lanvelorData = SingleEventLiveData<AppLaunchResponse.Lanvelor>()
    var showConsent = SingleEventLiveData<Boolean>()
    var agreed = SingleEventLiveData<Boolean>()
    var title = SingleEventLiveData<String>()
    var subtitle = SingleEventLiveData<String>()

    /**
     * This field and the next two hold lists of the same GroupData type.
     */
    var groupsPrimary = SingleEventLiveData<List<AppLaunchResponse.Lanvelor.GroupData>>()
    var groupRelations = SingleEventLiveData<List<AppLaunchResponse.Lanvelor.GroupData>>()
    var invitationStatuses = SingleEventLiveData<List<AppLaunchResponse.Lanvelor.GroupData>>()


    var couponTapType = SingleEventLiveData<LanvelorCouponTapType>()


    /**
     * Mutable list that callers can edit in place or replace as a whole.
     */
    var selectedItems: ArrayList<HomeSliderClickEvent> = arrayListOf()

    var linksData = SingleEventLiveData<Links>()
    var erxData = SingleEventLiveData<Erx>()
    var sliderVisible = SingleEventLiveData<Boolean>()
    var storesData = SingleEventLiveData<List<GlobalStores>>()

    var consentData = SingleEventLiveData<Consent>()

    override fun onCleared() {
        // clear disposes everything added so far but leaves the container usable, unlike dispose.
        manager.clear()
    }

}
