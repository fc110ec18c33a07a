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
import dm.b_2
import u5.SingleLiveEvent

class MainViewModel2() : ViewModel() {

    /**
     * Built on first access rather than with the ViewModel.
     */
    private val manager: b_2 by lazy { b_2() }


    var isLoaded = false
    /**
     * These are vars, so assigning a new event object leaves observers of the old one receiving
     * nothing.
     */
    var count = SingleLiveEvent<Int>()
    val loading = SingleLiveEvent<Boolean>()
    val algoliaConfig = SingleLiveEvent<Algolia>()
    val pageIndex = SingleLiveEvent<Int>()
    var enabled = SingleLiveEvent<Boolean>()
    var page = 1
    var refreshing = SingleLiveEvent<Boolean>()
    var retrying = SingleLiveEvent<Boolean>()
    var tabNames: List<String> = listOf()
    var cartLoading = SingleLiveEvent<Boolean>()
    var errorFlag = SingleLiveEvent<Boolean>()
    var networkReady = SingleLiveEvent<Boolean>()
    var message = SingleLiveEvent<String>()
    var empty = SingleLiveEvent<Boolean>()
    var navigation = SingleLiveEvent<Unit>()
    var lanvelorData = SingleLiveEvent<AppLaunchResponse.Lanvelor>()
    var showConsent = SingleLiveEvent<Boolean>()
    var title = SingleLiveEvent<String>()
    var subtitle = SingleLiveEvent<String>()

    var groupsPrimary = SingleLiveEvent<List<AppLaunchResponse.Lanvelor.GroupData>>()
    var groupsSecondary = SingleLiveEvent<List<AppLaunchResponse.Lanvelor.GroupData>>()
    var groupsTertiary = SingleLiveEvent<List<AppLaunchResponse.Lanvelor.GroupData>>()


    var couponTapType = SingleLiveEvent<LanvelorCouponTapType>()


    var selectedItems: ArrayList<HomeSliderClickEvent> = arrayListOf()

    var linksData = SingleLiveEvent<Links>()
    var erxData = SingleLiveEvent<Erx>()
    var sliderVisible = SingleLiveEvent<Boolean>()
    var storesData = SingleLiveEvent<List<GlobalStores>>()

    var consentData = SingleLiveEvent<Consent>()

    /**
     * Because the manager is lazy, this call creates it if nothing used it before.
     */
    override fun onCleared() {
        manager.d()
    }

}
