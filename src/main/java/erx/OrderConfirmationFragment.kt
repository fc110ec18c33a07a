package erx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBindingActivity
import app.booking.viewmodel.BookingViewModel.DeliveryType
import app.booking.viewmodel.BookingViewModel.OrderType
import app.booking.viewmodel.BookingViewModel.PaymentType
import app.booking.viewmodel.FilePickerFragment
import app.binding.ErxOrderConfirmationBinding
import app.di3.AppComponent
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import navigation.Navigator
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import success.OrderSuccessFragment
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createLoadingDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack2
import app.core.ui.replaceFragment
import app.core.ui.replaceFragmentInActivity
import app.core.ui.visible
import adherence.RefillFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CreateOrderResponse
import com.jalnonix.main.data.remote.response.body.Order
import javax.inject.Inject

class OrderConfirmationFragment : FilePickerFragment<ErxOrderConfirmationBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var fallbackFactory: ViewModelFactory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userManager: PrefsStore
    private val viewModel by lazy { obtainViewModel(OrderConfirmationViewModel::class.java, factory) }
    private val dialog by lazy { createLoadingDialog(viewModel.compositeDisposable) }
    private var orderTypeTag: String = ""
    /**
     * The first read throws if the shared value is still null. The lazy value is then kept for the
     * fragment's lifetime, so later changes to the shared value are not seen here.
     */
    private val orderType by lazy { sharedViewModel.nationalId.value!! }
    private val paymentType by lazy { sharedViewModel.insuranceNumber.value!! }
    private val deliveryType by lazy { sharedViewModel.selectedMethod.value!! }
    private val title: String
        get() {
            // The checks run in order and the first match wins. A state matching none of them
            // gives an empty title.
            return if (sharedViewModel.isLoadingNotReady && !sharedViewModel.isCompleted) {
                getString(R.string.refill_with_insurance_title)
            } else if (sharedViewModel.isReady) {
                getString(R.string.no_refill_with_insurance_title)
            }else if (sharedViewModel.isIdle) {
                getString(R.string.no_refill_with_no_insurance_title)
            }else if (sharedViewModel.isCompleted) {
                getString(R.string.no_refill_with_cash_title)
            } else
                ""
        }

    companion object {
        fun create(): OrderConfirmationFragment {
            return OrderConfirmationFragment()
        }
    }

    fun updateGroupVisibility() {
        // Matching uses contains, unlike the exact equality in showSummary. If no branch matches,
        // both groups keep their layout visibility.
        if (orderType.contains(OrderType.REFILL.value) && paymentType.contains(PaymentType.INSURANCE.value)) {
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
        // If the delivery type matches neither value, the address, time and store groups are left
        // untouched.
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
     * This runs after updateGroupVisibility, so its EZ pill visibility overrides the one set
     * there.
     */
    fun showSummary() {
        val loading = sharedViewModel.loading.value
        val ready = sharedViewModel.ready.value
        val isAdherence = sharedViewModel.adherenceRefill.value
        // Null flags are passed as false.
        replaceFragment(
            RefillFragment.create(
                loading == true,
                ready == true,
                isAdherence == true,
                3
            ), R.id.erxStepperFragmentContainer, true
        )
        binding.nameTextView.text = "${userManager.firstName} ${userManager.lastName}"

        binding.typeTextView.apply {
            // Setting the text also sets orderTypeTag, which is later sent as the order's flow.
            // Any combination not matched here, including null values, falls through to
            // "cash_refill".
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
        binding.shippingMethodTextView.text =
            getString(if (sharedViewModel.selectedMethod.value == DeliveryType.HOME_DELIVERY.value) R.string.home_delivery else R.string.store_delivery)

        // The same flag is sent as hasEzPillOrder when the order is created.
        if (sharedViewModel.locationSelected.value == true)
            binding.erxOrderConfirmationEZPillGroup.visible()
        else
            binding.erxOrderConfirmationEZPillGroup.gone()

        if (deliveryType.contains(DeliveryType.HOME_DELIVERY.value)) {
            binding.addressTextView.text = sharedViewModel.searchQuery.value
            binding.deliveryTimeTextView.text =
                "${sharedViewModel.selectedDay.value?.day} (${sharedViewModel.timeSlots.value?.name})"
        } else if (deliveryType.contains(DeliveryType.STORE_PICKUP.value)) {
            binding.storeDirectionTextView.text = sharedViewModel.prescriptionNumber.value
        }
    }

    fun setClickListeners() {
        binding.prevStepButton.setOnClickListener { popBackStack2(false) }
        binding.nextStepButton.setOnClickListener {
            // The note is stored on the shared model first, then read back below as
            // referenceNumber.
            sharedViewModel.reference.value = binding.opinionEditText.text.toString()

            // Ids of uploaded prescription and invoice images; images without an id are skipped
            val prescriptionImageIds = arrayListOf<String>()
            sharedViewModel.prescriptionImages.value?.filter { it.id != 0L }?.mapTo(prescriptionImageIds) { it.id.toString() }
            // Invoice ids are appended to the same list after the prescription ids, and both are
            // sent as prescriptionImages.
            sharedViewModel.invoiceImages.value?.filter { it.id != 0L }?.mapTo(prescriptionImageIds) { it.id.toString() }

            // Fields built with toString() send the text "null" when their value is null. Fields
            // using ?: send an empty string instead.
            val order = Order(
                deliveryMethod = sharedViewModel.selectedMethod.value.toString(),
                building = sharedViewModel.building.value.toString(),
                city = sharedViewModel.city.value ?: "",
                neighborhood = sharedViewModel.area.value ?: "",
                location = sharedViewModel.searchQuery.value ?: "",
                street = sharedViewModel.street.value.toString(),
                language = LocaleHelper.getLanguage(requireActivity()),
                paymentType = sharedViewModel.insuranceNumber.value.toString(),
                approvalNumber = sharedViewModel.approvalNumber.value,
                prescriptionImages = prescriptionImageIds,
                pharmacyId = sharedViewModel.pharmacyId.value?.toInt() ?: 0,
                medicines = if (sharedViewModel.nationalId.value == OrderType.REFILL.value
                    && sharedViewModel.insuranceNumber.value == PaymentType.CASH.value
                ) {
                    // Medicines are sent only for a cash refill; a missing map becomes empty.
                    // Every other flow sends null.
                    sharedViewModel.medicines.value ?: emptyMap()
                } else {
                    null
                },
                deliveryTimeFrom = sharedViewModel.timeSlots.value?.startsAt ?: "",
                deliveryTimeTo = sharedViewModel.timeSlots.value?.endsAt ?: "",
                deliveryDate = sharedViewModel.selectedDay.value?.date ?: "",
                branchId = sharedViewModel.selectedBranch.value?.id
                    ?: sharedViewModel.selectedDeliveryAddress.value?.id ?: "",
                insuranceProviderCode = sharedViewModel.insuranceProvider.value?.reference ?: "",
                referenceNumber = sharedViewModel.reference.value,
                hasEzPillOrder = sharedViewModel.locationSelected.value == true,
                flow = orderTypeTag
            )
            viewModel.createOrder2(order)
        }
    }

    fun observeResponse() {
        viewModel.createOrderResult.observe(viewLifecycleOwner) { response: ResultWrapper<CreateOrderResponse> ->
            when {
                // The loading dialog is shown on Loading and dismissed on both Success and
                // Failure.
                response.state == ResultState.Loading -> dialog?.show()
                response.state == ResultState.Success -> {
                    dialog?.dismiss()
                    (requireActivity() as? BaseBindingActivity)?.replaceFragmentInActivity(
                        OrderSuccessFragment.newInstance(
                            response.value?.order?.id.toString(),
                            response.value?.order?.store?.phone.toString(),
                            title
                        ),
                        R.id.fullFragmentContainer,
                        false,
                        tag = "<init>"
                    )
                }

                response.state == ResultState.Failure -> {
                    dialog?.dismiss()
                    // Known error keys map to localized messages. Any other message is shown to
                    // the user as-is.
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

    fun close() {
        popBackStack2(false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ErxOrderConfirmationBinding {
        return ErxOrderConfirmationBinding.inflate(inflater, container, false)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Order matters here. updateGroupVisibility makes the first reads of the lazy shared
        // values. showSummary must follow so its EZ pill visibility wins and orderTypeTag is set
        // before any click can build an order.
        updateGroupVisibility()
        observeResponse()
        showSummary()
        setClickListeners()
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

}
