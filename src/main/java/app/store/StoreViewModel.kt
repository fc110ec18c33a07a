/*
 * Keeps the state of a store-picking and checkout-address screen in observable LiveData fields
 * that views read and write directly. The only logic is clearState, which empties the search,
 * store, delivery-slot and contact fields and then flags isCleared.
 */
package app.store

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.Address2
import api.model.CheckoutAddresses
import com.jalnonix.main.data.model.Stores
import com.jalnonix.main.data.remote.response.AvailableDays

class StoreViewModel : ViewModel() {

    val availableDays = MutableLiveData<List<AvailableDays>?>()
    val timeSlots = MutableLiveData<List<CheckoutAddresses.UserAddressDetails>?>()
    val state = MutableLiveData<Address2?>()
    val selectedIndex = MutableLiveData<Int>()
    val isLoading = MutableLiveData<Boolean>()
    val isReady = MutableLiveData<Boolean?>()
    val stores = MutableLiveData<List<Stores>?>()
    val selectedStore = MutableLiveData<Stores?>()
    val query = MutableLiveData<String?>()
    val isCleared = MutableLiveData<Boolean?>()
    val location = MutableLiveData<Location?>()
    val isEnabled = MutableLiveData<Boolean>()
    val isSearchSelected = MutableLiveData<Boolean>()
    val message = MutableLiveData<String?>()
    var firstName = MutableLiveData<String?>()
    var lastName = MutableLiveData<String?>()
    var phone = MutableLiveData<String?>()
    var street = MutableLiveData<String?>()
    var city = MutableLiveData<String?>()
    var zipCode = MutableLiveData<String?>()

    /**
     * The map centre's reverse-geocoded parts and the stores picked on the map.
     */
    val region = MutableLiveData<String?>()
    val country = MutableLiveData<String?>()
    val countryCode = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val defaultCity = MutableLiveData<String?>()
    val nearestStoreId = MutableLiveData<Int>()
    /**
     * The nearest store's id is held as an Int, while the selected one is a nullable String.
     */
    val selectedStoreId = MutableLiveData<String?>()

    /**
     * Uses .value, which LiveData allows only on the main thread. The map parts, store ids,
     * isLoading, isEnabled and isSearchSelected keep their values.
     */
    fun clearState() {
        availableDays.value = null
        timeSlots.value = null
        state.value = null
        // Goes back to 0, not null, so the first entry reads as selected after a reset.
        selectedIndex.value = 0
        stores.value = null
        isReady.value = false

        query.value = null
        message.value = null
        selectedStore.value = null
        location.value = null

        firstName.value = null
        lastName.value = null
        phone.value = null
        street.value = null
        city.value = null
        zipCode.value = null

        // Set last, so an observer of isCleared sees every other field already emptied.
        isCleared.value = true
    }

}
