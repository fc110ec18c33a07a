/*
 * BookingViewModel holds the state of a booking flow as LiveData fields that screens both set and
 * observe, with enums giving the string values for payment, order, delivery, map and validation
 * types. selectMethod clears the day, slot and location choices whenever the delivery method
 * changes. resetState returns most fields to empty defaults, though fields such as latLng,
 * deliveryNote, paymentMethod, documents and extras keep their values. The isIdle, isReady and
 * related checks read only the loading and ready flags. Subscriptions added to disposables are
 * cleared when the ViewModel is cleared.
 */
package app.booking.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.Address2
import api.model.InsurancePrescription
import api.model.NationalNumber
import api.model.Notes
import com.google.android.gms.maps.model.LatLng
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Filter
import com.jalnonix.main.data.model.InsuranceProvider
import com.jalnonix.main.data.model.UploadImage
import com.jalnonix.main.data.model.UploadImageV2
import com.jalnonix.main.data.remote.response.AvailableDays
import com.jalnonix.main.data.remote.response.TimeSlots
import com.jalnonix.main.data.remote.response.body.Order
import io.reactivex.disposables.CompositeDisposable
import app.common.SingleEventLiveData

class BookingViewModel : ViewModel() {

    /**
     * Created on first access; onCleared reads it, so it is created then even if nothing was ever
     * added.
     */
    val disposables by lazy { CompositeDisposable() }

    val loading = MutableLiveData<Boolean>() // Fetching...
    val ready = MutableLiveData<Boolean>()
    val completed = MutableLiveData<Boolean>()
    /**
     * Null means no validation error, which is also what resetState sets.
     */
    val validationError = MutableLiveData<ValidationError?>()
    val nationalId = MutableLiveData<String>()
    val insuranceNumber = MutableLiveData<String>()
    val selectedBranch = MutableLiveData<NationalNumber?>()
    val selectedDeliveryAddress = MutableLiveData<NationalNumber?>()
    val insuranceProvider = MutableLiveData<InsuranceProvider?>()
    val approvalNumber = MutableLiveData<String?>()
    val prescriptionImages = MutableLiveData<List<UploadImageV2>>()
    val invoiceImages = MutableLiveData<List<UploadImageV2>>()
    val termsAccepted = MutableLiveData<Boolean>()
    val coverage = MutableLiveData<Address2?>()
    val userLocation = MutableLiveData<Location?>()
    val selectedMethod = MutableLiveData<String>()

    val searchQuery = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val area = MutableLiveData<String>()
    val street = MutableLiveData<String>()
    val building = MutableLiveData<String>()
    val latLng = MutableLiveData<LatLng>()
    val huaweiLatLng = MutableLiveData<com.huawei.hms.maps.model.LatLng>()
    val timeSlotLabel = MutableLiveData<String>()
    val deliveryNote = MutableLiveData<String?>()
    val prescriptionNumber = MutableLiveData<String>()
    val otpRequired = MutableLiveData<Boolean>()
    val locationSelected = MutableLiveData<Boolean>()
    val addressAdded = MutableLiveData<Boolean>() // An address was just added to the book
    val timeSlots = MutableLiveData<TimeSlots?>()
    val selectedDay = MutableLiveData<AvailableDays?>()
    val availableDays = MutableLiveData<List<AvailableDays?>?>()
    val reference = MutableLiveData<String>()
    val paymentMethod = MutableLiveData<Notes?>()
    val medicines = MutableLiveData<List<String>>()
    val approvalDocuments = MutableLiveData<List<String>>()

    enum class PaymentType(var value: String) {
        INSURANCE("insurance"),
        CASH("cash")
    }

    enum class OrderType(var value: String) {
        REFILL("refill"),
        NEW_PRESCRIPTION("new_prescription")
    }

    enum class DeliveryType(var value: String) {
        HOME_DELIVERY("delivery"),
        STORE_PICKUP("pickup")
    }

    enum class MapType(var value: String) {
        HOME_MAP("home"),
        ERX_MAP("erx")
    }

    enum class ValidationError(var value: String) {
        INVALID_NATIONAL_ID("invalid_national_id"),
        INVALID_INSURANCE_PROVIDER("invalid_insurance_provider"),
        INVALID_APPROVAL_NUMBER("invalid_approval_number"),
        INVALID_PRESCRIPTION_DOCUMENTS("invalid_prescriptions_documents"),
        INVALID_INVOICE_DOCUMENTS("invalid_invoice_documents")
    }

    val submitSuccess = SingleEventLiveData<Boolean>()
    val errorCode = SingleEventLiveData<Int>()
    val errorText = SingleEventLiveData<String>()
    val documents = MutableLiveData<List<UploadImage.Document>>()
    val uploadSuccess = SingleEventLiveData<Boolean>()
    val selectedPharmacy = MutableLiveData<NationalNumber?>()
    val selectedDocument = MutableLiveData<UploadImage.Document>()
    val navigateBack = SingleEventLiveData<Boolean>()
    val searchHits = MutableLiveData<List<AlgoliaHit.Hit>>()
    val orderResult = SingleEventLiveData<Order>()
    val mapEvent = MutableLiveData<InsurancePrescription>()
    val storeName = MutableLiveData<String>()
    val validated = SingleEventLiveData<Boolean>()
    val itemCount = MutableLiveData<Int>()
    val filter = MutableLiveData<Filter?>()
    val visible = MutableLiveData<Boolean>()
    val extras = MutableLiveData<Map<String, String>?>()

    /**
     * Only visible gets a value here, so every other field reads null until it is set or
     * resetState runs; with loading and ready still null, isIdle and isReady both return false.
     */
    init {
        visible.value = true
    }

    /**
     * If the method is unchanged and force is false, nothing happens; force makes the method apply
     * the reset again for the same method. For example, going from "delivery" to "pickup" clears
     * slots, day and location first.
     */
    fun selectMethod(method: String, force: Boolean = false) {
        if (method != selectedMethod.value || force) {
            // reset selections
            timeSlots.value = null
            selectedDay.value = null
            locationSelected.value = false
            // This uses an empty list rather than null, which matches resetState, so observers get
            // a list after a reset.
            availableDays.value = emptyList()
            // select new method
            selectedMethod.value = method
        }
    }

    /**
     * Strings become "", selections become null, and lists become empty lists.
     */
    fun resetState() {
        loading.value = false
        ready.value = false
        completed.value = false
        validationError.value = null
        nationalId.value = ""
        insuranceNumber.value = ""
        selectedBranch.value = null
        selectedDeliveryAddress.value = null
        insuranceProvider.value = null
        approvalNumber.value = null
        medicines.value = emptyList()
        approvalDocuments.value = emptyList()
        prescriptionImages.value = emptyList()
        invoiceImages.value = emptyList()

        // With an empty method, the next selectMethod call with any non-empty method counts as a
        // change and runs the reset.
        selectedMethod.value = ""
        searchQuery.value = ""
        city.value = ""
        street.value = ""
        area.value = ""
        building.value = ""
        termsAccepted.value = false
        coverage.value = null
        userLocation.value = null

        otpRequired.value = false
        locationSelected.value = false
        timeSlots.value = null
        selectedDay.value = null
        availableDays.value = emptyList()
        timeSlotLabel.value = ""
        prescriptionNumber.value = ""

        reference.value = ""
    }

    /**
     * A null value counts as not completed.
     */
    fun isCompleted(): Boolean = completed.value == true

    /**
     * Both flags must be non-null to match: true/false is loading, false/false is idle and
     * false/true is ready. True/true or any null matches none of these three checks.
     */
    fun isLoadingNotReady(): Boolean =
        loading.value == true && ready.value == false

    fun isIdle(): Boolean =
        loading.value == false && ready.value == false

    fun isReady(): Boolean =
        loading.value == false && ready.value == true

    override fun onCleared() {
        // clear disposes the current subscriptions but leaves the container usable, so later
        // additions are still tracked.
        disposables.clear()
    }

}
