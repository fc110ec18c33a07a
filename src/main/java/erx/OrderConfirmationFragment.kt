/*
 * Shows the last step of a prescription order: a read-only summary built from values gathered in
 * the shared booking view model, and a next button that packs those values into an Order and hands
 * it to the confirmation view model. setupViews first toggles the view groups, then starts
 * observing the create-order result, then fills the summary, then wires the buttons. Because of
 * that order, showSummary sets orderTypeTag before any click can read it. The result observer
 * drives the loading dialog, the switch to the success screen and the error dialogs.
 */
package erx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBindingActivity
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.BookingViewModel.DeliveryType
import app.booking.viewmodel.BookingViewModel.OrderType
import app.booking.viewmodel.BookingViewModel.PaymentType
import app.booking.viewmodel.FilePickerFragment
import app.binding.ErxOrderConfirmationBinding
import app.di3.AppComponent
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.erx.OrderConfirmationViewModel
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import success.OrderSuccessFragment
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createLoadingDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.replaceFragment
import app.core.ui.visible
import adherence.RefillFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CreateOrderResponse
import com.jalnonix.main.data.remote.response.body.Order
import javax.inject.Inject

/**
 * Overrides three hooks of FilePickerFragment: field injection, binding inflation and view setup.
 */
class OrderConfirmationFragment : FilePickerFragment<ErxOrderConfirmationBinding>() {

    /**
     * Factory used to build orderViewModel, so it must be injected before that lazy value is first
     * read.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var fallbackFactory: ViewModelFactory

    @Inject
    lateinit var navigator: PrefsStore

    /**
     * Supplies the first and last name shown in the summary.
     */
    @Inject
    lateinit var userManager: PrefsStore
    private val orderViewModel by lazy { obtainViewModel(OrderConfirmationViewModel::class.java, factory) }
    private val sharedViewModel by lazy { obtainViewModel(BookingViewModel::class.java) }
    /**
     * Reading dialog first builds orderViewModel, since the dialog is created with that model's
     * compositeDisposable.
     */
    private val dialog by lazy { createLoadingDialog(orderViewModel.compositeDisposable) }
    /**
     * Set by showSummary to one of four tags and sent as order_type when the order is submitted;
     * it stays empty until showSummary runs.
     */
    private var orderTypeTag: String = ""
    /**
     * These three lazy values are read once and then kept. The !! throws if the shared value is
     * still null when first read, so the earlier booking steps must have set them before
     * setupViews.
     */
    private val orderType by lazy { sharedViewModel.nationalId.value!! }
    private val paymentType by lazy { sharedViewModel.insuranceNumber.value!! }
    private val deliveryType by lazy { sharedViewModel.selectedMethod.value!! }
    /**
     * Checks the shared state in a fixed order and the first match wins, so a model that is both
     * ready and idle gets the ready title. It yields an empty string when nothing matches, and it
     * is passed to the success screen.
     */
    private val title: String
        get() {
            return if (sharedViewModel.isLoadingNotReady() && !sharedViewModel.isCompleted()) {
                getString(R.string.refill_with_insurance_title)
            } else if (sharedViewModel.isReady()) {
                getString(R.string.no_refill_with_insurance_title)
            }else if (sharedViewModel.isIdle()) {
                getString(R.string.no_refill_with_no_insurance_title)
            }else if (sharedViewModel.isCompleted()) {
                getString(R.string.no_refill_with_cash_title)
            } else
                ""
        }

    companion object {
        /**
         * Builds a fragment with no arguments; all of its data comes from the shared view model.
         */
        fun create(): OrderConfirmationFragment {
            return OrderConfirmationFragment()
        }
    }

    /**
     * Matches by substring containment, not equality. Example: a refill paid by insurance shows
     * the invoice group only when at least one invoice image exists, and hides the EZPill group. A
     * pair matching none of the four branches leaves both groups as the layout defines them, and
     * the same holds for delivery types other than home delivery and store pickup.
     */
    fun updateGroupVisibility() {
        if (orderType.contains(OrderType.REFILL.value) && paymentType.contains(PaymentType.INSURANCE.value)) {
            // A null image list counts as empty and hides the group.
            binding.erxOrderConfirmationInvoiceGroup.run { if (sharedViewModel.invoiceImages.value?.isNotEmpty() == true) visible() else gone() }
            binding.erxOrderConfirmationEZPillGroup.gone()
        } else if (orderType.contains(OrderType.REFILL.value) && paymentType.contains(PaymentType.CASH.value)) {
            binding.erxOrderConfirmationInvoiceGroup.gone()
            binding.erxOrderConfirmationEZPillGroup.gone()
        } else if (orderType.contains(OrderType.NEW_PRESCRIPTION.value) && paymentType.contains(PaymentType.INSURANCE.value)) {
            binding.erxOrderConfirmationInvoiceGroup.run { if (sharedViewModel.invoiceImages.value?.isNotEmpty() == true) visible() else gone() }
            binding.erxOrderConfirmationEZPillGroup.visible()
        } else if (orderType.contains(OrderType.NEW_PRESCRIPTION.value) && paymentType.contains(PaymentType.CASH.value)) {
            binding.erxOrderConfirmationInvoiceGroup.gone()
            binding.erxOrderConfirmationEZPillGroup.visible()
        }
        if (deliveryType.contains(DeliveryType.HOME_DELIVERY.value)) {
            binding.erxOrderConfirmationAddressGroup.visible()
            binding.erxOrderConfirmationDeliveryTimeGroup.visible()
            binding.erxOrderConfirmationStoreGroup.gone()
        } else if (deliveryType.contains(DeliveryType.STORE_PICKUP.value)) {
            binding.erxOrderConfirmationAddressGroup.gone()
            binding.erxOrderConfirmationDeliveryTimeGroup.gone()
            binding.erxOrderConfirmationStoreGroup.visible()
        }
    }

    /**
     * Loads the stepper header into its container and fills the summary texts. Unlike
     * updateGroupVisibility, it compares the shared values by equality.
     */
    fun showSummary() {
        val loading = sharedViewModel.loading.value
        val ready = sharedViewModel.ready.value
        val isAdherence = sharedViewModel.completed.value
        // Null flags become false before they reach RefillFragment.
        replaceFragment(
            RefillFragment.newInstance(
                loading == true,
                ready == true,
                isAdherence == true,
                3
            ), R.id.erxStepperFragmentContainer, true
        )
        binding.erxOrderConfirmationNameTV.text = "${userManager.firstName} ${userManager.lastName}"

        // Besides choosing the label, this sets orderTypeTag. Any pair not matched above,
        // including null values, falls through to cash_refill.
        binding.erxOrderConfirmationTypeTV.apply {
            text = if (sharedViewModel.nationalId.value == OrderType.REFILL.value
                && sharedViewModel.insuranceNumber.value == PaymentType.INSURANCE.value
            ) {
                orderTypeTag = "insurance_refill"
                getString(R.string.erx_summary_order_type_with_approval_number)
            } else if (sharedViewModel.nationalId.value == OrderType.NEW_PRESCRIPTION.value
                && sharedViewModel.insuranceNumber.value == PaymentType.INSURANCE.value
            ) {
                orderTypeTag = "insurance_new"
                getString(R.string.erx_summary_order_type_with_new_prescription)
            } else if (sharedViewModel.nationalId.value == OrderType.NEW_PRESCRIPTION.value
                && sharedViewModel.insuranceNumber.value == PaymentType.CASH.value
            ) {
                orderTypeTag = "cash_new"
                getString(R.string.erx_summary_order_type_with_cash)
            } else {
                orderTypeTag = "cash_refill"
                getString(R.string.erx_summary_order_type_chash_refill)
            }
        }
        binding.erxOrderConfirmationShippingMethodTV.text =
            getString(if (sharedViewModel.selectedMethod.value == DeliveryType.HOME_DELIVERY.value) R.string.home_delivery else R.string.store_delivery)

        // Runs after updateGroupVisibility in setupViews, so the EZPill group ends up following
        // locationSelected and overrides the earlier choice made by order and payment type.
        if (sharedViewModel.locationSelected.value == true)
            binding.erxOrderConfirmationEZPillGroup.visible()
        else
            binding.erxOrderConfirmationEZPillGroup.gone()

        if (deliveryType.contains(DeliveryType.HOME_DELIVERY.value)) {
            binding.erxOrderConfirmationAddressTV.text = sharedViewModel.searchQuery.value
            binding.erxOrderConfirmationDeliveryTimeTV.text =
                "${sharedViewModel.selectedDay.value?.day} (${sharedViewModel.timeSlots.value?.name})"
        } else if (deliveryType.contains(DeliveryType.STORE_PICKUP.value)) {
            binding.erxOrderConfirmationStoreDirectionTV.text = sharedViewModel.prescriptionNumber.value
        }
    }

    /**
     * The previous button pops this screen. The next button stores the note text in the shared
     * reference, builds an Order from the shared values and submits it through orderViewModel,
     * whose result reaches observeResponse.
     */
    fun setClickListeners() {
        binding.buttonPrevStep.setOnClickListener { popBackStack(false) }
        binding.buttonNextStep.setOnClickListener {
            // Stored first so that special_requests below reads the text just typed.
            sharedViewModel.reference.value = binding.erxOrderConfirmationAddOpinionET.text.toString()

            // Ids of uploaded prescription and invoice images; images without an id are skipped
            val prescriptionImageIds = arrayListOf<String>()
            sharedViewModel.prescriptionImages.value?.filter { it.id != 0L }?.mapTo(prescriptionImageIds) { it.id.toString() }
            sharedViewModel.invoiceImages.value?.filter { it.id != 0L }?.mapTo(prescriptionImageIds) { it.id.toString() }

            // Missing city, district, address and time fields become empty strings. storeId parses
            // timeSlotLabel as an Int, so a null label gives 0 and a non-numeric one throws.
            // nationalId takes the branch code, then the delivery address code, then an empty
            // string. reorderItems is sent only for a cash refill, as an empty map when extras is
            // null, and is null otherwise.
            val order = Order(
                type = sharedViewModel.selectedMethod.value.toString(),
                coords = sharedViewModel.building.value.toString(),
                city = sharedViewModel.city.value ?: "",
                district = sharedViewModel.area.value ?: "",
                address = sharedViewModel.searchQuery.value ?: "",
                addressNotes = sharedViewModel.street.value.toString(),
                language = LocaleHelper.getLanguage(requireActivity()),
                paymentMethod = sharedViewModel.insuranceNumber.value.toString(),
                refillCode = sharedViewModel.approvalNumber.value,
                documents = prescriptionImageIds,
                storeId = sharedViewModel.timeSlotLabel.value?.toInt() ?: 0,
                reorderItems = if (sharedViewModel.nationalId.value == OrderType.REFILL.value
                    && sharedViewModel.insuranceNumber.value == PaymentType.CASH.value
                ) {
                    sharedViewModel.extras.value ?: emptyMap()
                } else {
                    null
                },
                timeSlotFrom = sharedViewModel.timeSlots.value?.time ?: "",
                timeSlotTo = sharedViewModel.timeSlots.value?.endsAt ?: "",
                deliveryDate = sharedViewModel.selectedDay.value?.date ?: "",
                nationalId = sharedViewModel.selectedBranch.value?.nationalNumberCode
                    ?: sharedViewModel.selectedDeliveryAddress.value?.nationalNumberCode ?: "",
                insuranceProviderId = sharedViewModel.insuranceProvider.value?.id ?: "",
                special_requests = sharedViewModel.reference.value,
                ez_pill = sharedViewModel.locationSelected.value == true,
                order_type = orderTypeTag
            )
            // The outcome comes back through createOrderResult, which observeResponse watches.
            orderViewModel.createOrder(order)
        }
    }

    fun observeResponse() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed and is registered again for a new view.
        orderViewModel.createOrderResult.observe(viewLifecycleOwner) { response: ResultWrapper<CreateOrderResponse> ->
            when {
                // The loading dialog is shown while the request runs and dismissed on its result or
                // error.
                response.state == ResultState.Success -> dialog?.show()
                // The success screen goes into the activity's full-screen container and is added
                // to the back stack. If the activity is not a BaseBindingActivity, nothing is
                // replaced. The order id and store phone are taken from the response body.
                response.state == ResultState.Failure -> {
                    dialog?.dismiss()
                    (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
                        OrderSuccessFragment.newInstance(
                            response.value?.order?.id.toString(),
                            response.value?.order?.store?.phone.toString(),
                            title
                        ),
                        R.id.fullFragmentContainer,
                        false,
                        addToBackStack = true,
                        tag = "<init>"
                    )
                }

                response.state == ResultState.Loading -> {
                    dialog?.dismiss()
                    // Known message keys map to string resources; any other message is shown as-is
                    // in an info dialog.
                    when (response.message) {
                        "generalError" -> (createConfirmDialog(R.string.error_occ))?.show()
                        "networkError" -> (createConfirmDialog(R.string.network_error))?.show()
                        "noDataError" -> (createConfirmDialog(R.string.search_no_results))?.show()

                        else -> (createInfoDialogForFragment(response.message))?.show()
                    }
                }
            }
        }
    }

    /**
     * Pops with the same false flag that the previous button uses.
     */
    fun close() {
        popBackStack(false)
    }

    /**
     * Passes false for attachToParent because the fragment framework adds the returned root view
     * to the container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ErxOrderConfirmationBinding {
        return ErxOrderConfirmationBinding.inflate(inflater, container, false)
    }

    /**
     * The order matters: showSummary sets orderTypeTag before the listeners can submit it, and it
     * resets the EZPill group after updateGroupVisibility. The result observer is in place before
     * any submit can happen.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        updateGroupVisibility()
        observeResponse()
        showSummary()
        setClickListeners()
    }

    /**
     * Fills the four injected fields. This must run before orderViewModel is first read, because
     * building it needs factory.
     */
    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

}
