/*
 * Keeps screen-shared state in LiveData that survives configuration changes, plus two plain fields
 * that are read directly.
 */
package app.bag

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.HomeSliderClickEvent

/**
 * Shared by the main activity's screens: the bag badge, the delivery flag of the app launch, the
 * slider impressions already tracked and the home grid's column count.
 */
class BagViewModel : ViewModel() {
    /**
     * Stays without a value until first set; null is also allowed.
     */
    val badgeCount = MutableLiveData<Int?>()

    /** Null until the app launch response arrives; then whether delivery is enabled. */
    val deliverySuccess = MutableLiveData<Boolean?>()

    /** Set when the delivery state must be reloaded once home is back on top. */
    val refreshRequired = MutableLiveData<Boolean>()

    val gridColumns = MutableLiveData<Int>()

    val selectedItems = MutableLiveData<ArrayList<HomeSliderClickEvent>>()

    /** Whether the location permission rationale was shown in this session. */
    var rationaleShown = false

    /**
     * A plain list, so adding to it notifies no observer.
     */
    val sliderEvents = mutableListOf<HomeSliderClickEvent>()

    /**
     * LiveData's setValue must run on the main thread, so this must be called there.
     */
    fun setSelectedItems(items: ArrayList<HomeSliderClickEvent>) {
        selectedItems.value = items
    }
}
