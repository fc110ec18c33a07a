/*
 * Shows the user's saved delivery addresses as a selectable list beside a refill stepper, and lets
 * the user pick one, add a new one on a map picker, or confirm. The address-book result is cached
 * in PrefsStore and fed to AddressAdapter. Picking an address writes its text and coordinates into
 * the inherited viewModel and enables the next button. Confirming asks StoreLocatorViewModel for
 * the nearest store, and its result opens the delivery fragment. Both result observers share one
 * loading dialog.
 */
package app.ui.delivery

import address.AddressAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.model.Address2
import api.model.CheckoutAddresses
import api.model.DeliveryMethod
import app.binding.FragmentAddressSelectionBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel.DeliveryType
import app.booking.viewmodel.BookingViewModel.MapType
import app.booking.viewmodel.FilePickerFragment
import app.common.result.ResultState
import app.common.AppUtils.toLocationFromGms
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.replaceFragment
import app.core.ui.visible
import app.delivery.DeliveryViewModel
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.storelocator.StoreLocatorViewModel
import com.google.android.gms.maps.model.LatLng
import com.jalnonix.main.R
import delivery.map.MapPickerFragment
import erx.ErxDeliveryFragment
import javax.inject.Inject
import adherence.RefillFragment

class DeliveryAddressFragment : FilePickerFragment<FragmentAddressSelectionBinding>() {

    companion object {
        fun newFragment() = DeliveryAddressFragment()
    }

    /**
     * Filled by injectComponent. Both lazy view models read it on first access, so neither may be
     * touched before injection has run.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    private val mapViewModel: StoreLocatorViewModel by lazy {
        obtainViewModel(StoreLocatorViewModel::class.java, factory)
    }

    private val addressViewModel: DeliveryViewModel by lazy {
        obtainViewModel(DeliveryViewModel::class.java, factory, this)
    }

    /**
     * Built on first use from the store locator's disposables and shared by both result observers,
     * so one observer can dismiss a dialog the other showed.
     */
    private val loadingDialog: Dialog? by lazy { createLoadingDialog(mapViewModel.disposables) }

    private val addressAdapter by lazy { AddressAdapter() }
    /**
     * Row highlighted when the list is submitted. It stays NO_POSITION until a newly added address
     * sets it, and it is never reset afterwards.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        replaceFragment(
            RefillFragment.newInstance(
                viewModel.loading.value == true,
                viewModel.ready.value == true,
                viewModel.completed.value == true,
                2
            ),
            R.id.erxStepperFragmentContainer,
            true
        )
        // The observer is registered before loadAddressBook so that the Loading state from this
        // request reaches the dialog.
        observeAddresses()
        addressViewModel.loadAddressBook()
        observeViewModels()
        setupClickListeners()

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddressSelectionBinding {
        return FragmentAddressSelectionBinding.inflate(inflater, container, false)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Observed with the fragment itself as owner, unlike observeViewModels. In this observer
     * Success only shows the loading dialog, Failure carries the address list, and Loading carries
     * an error key that picks the message.
     */
    private fun observeAddresses() {
        addressViewModel.addressBook.observe(this) {
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    it.value?.let {value->
                        loadingDialog?.dismiss()
                        if (value.isNotEmpty()){
                            // Only the first entry's addresses are saved, so an empty result saves
                            // nothing and leaves previously stored addresses as they were.
                            userManager.saveAddresses(value[0].userAddress.map { it.toMethodAddress() })
                        }
                        // The adapter is only filled when a preferred shipping method is on
                        // record; otherwise the list keeps its earlier content.
                        value.firstOrNull()?.preferredMethod?.preferredShippingMethod?.let { label ->
                            userManager.saveDeliveryMethod(label)
                            // Without a preferred shipping address the method label is still
                            // saved, but the stored method address keeps its old value.
                            value[0].preferredMethod.preferredShippingAddress?.let{add->

                                userManager.saveDeliveryMethodAddress(add.toMethodAddress())
                            }

                            if (value[0].userAddress.isNotEmpty()) {
                                // Reassigned on every load. The display text gets an empty first
                                // argument and empty strings for null parts, so street "Main",
                                // region null and city "Town" pass "", "Main", "", "Town".
                                addressAdapter.onAddressSelected = { address ->
                                    val deliveryAddress =
                                        getString(
                                            R.string.home_delivery_method_address,
                                            "",
                                            address.street ?: "",
                                            address.region ?: "",
                                            address.city ?: ""
                                        )
                                    applySelectedAddress(deliveryAddress, address)
                                }

                                // Auto-selects the newest address after one was added. With three
                                // addresses, selectedPosition becomes 2 and the last entry is
                                // applied before the list is submitted.
                                if ( viewModel.addressAdded.value ==true){
                                    selectedPosition = value[0].userAddress.size - 1
                                    // Resetting the flag notifies the addressAdded observer, which
                                    // ignores false, so this reload does not trigger another one.
                                    viewModel.addressAdded.value=false
                                    val address =value[0].userAddress.last()
                                    val deliveryAddress =
                                        getString(
                                            R.string.home_delivery_method_address,
                                            "",
                                            address.street ?: "",
                                            address.region ?: "",
                                            address.city ?: ""
                                        )
                                    applySelectedAddress(deliveryAddress, address)

                                }
                                // selectedPosition survives later loads, so a reload keeps
                                // highlighting the same index even when the list has changed
                                // since.
                                addressAdapter.submitListAndSelect(value[0].userAddress,  selectedPosition)
                                binding.recyclerViewAddresses.adapter =addressAdapter
                            }
                        }

                    }

                    // Checked after every Failure, so the placeholder also shows when no list has
                    // ever been submitted.
                    if (addressAdapter.itemCount==0){
                        binding.noAddressesAvailable.visible()
                        binding.recyclerViewAddresses.gone()
                    }else{
                        binding.noAddressesAvailable.gone()
                        binding.recyclerViewAddresses.visible()
                    }

                }

                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (it.message) {
                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)?.show()
                        }

                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }

                        "emptyFieldError" -> {
                            createConfirmDialog(R.string.please_complete_information)?.show()
                        }
                    }
                }
            }
        }
    }


    private fun observeViewModels() {
        // LiveData hands the latest value to an observer once its owner is started, so a true
        // addressAdded at that point reloads the address book again.
        viewModel.addressAdded.observe(viewLifecycleOwner) { isAddressAdded ->
            if (isAddressAdded) {
                    addressViewModel.loadAddressBook()
            }
        }

        mapViewModel.nearestStoreLiveDataPublic.observe(viewLifecycleOwner) {
            // As in observeAddresses, Success shows the dialog and Loading dismisses it. A Failure
            // with a value carries the nearest store, while one without a value only dismisses the
            // dialog.
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                }

                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    it.value?.let {
                        // The store's reference and is_ez_pill flag are written into the shared
                        // viewModel before the delivery fragment is added to
                        // fullFragmentContainer.
                        viewModel.timeSlotLabel.value = it.reference
                        viewModel.otpRequired.value = it.is_ez_pill
                        addFragmentToActivity(
                            fragment = ErxDeliveryFragment.newInstance(),
                            frameId = R.id.fullFragmentContainer,
                            addToBackStack = false,
                            tag = "<init>"
                        )
                    }

                }
            }

        }
    }

    private fun setupClickListeners() {
        binding.apply {
            buttonAddNewAddress.setOnClickListener { onHomeDeliveryClick(it) }
            buttonPrevStep.setOnClickListener { onCloseClick(it) }
            buttonNextStep.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onHomeDeliveryClick(it: View?) {
        // Home delivery is marked as selected before the map picker is added on top of this
        // fragment, without replacing it and without a back-stack entry.
        viewModel.selectMethod(DeliveryType.HOME_DELIVERY.value, true)
        addFragmentToActivity(
            fragment = MapPickerFragment.newInstance(
                MapType.ERX_MAP.value,
                "DeliveryMethod",
                "Home Delivery"
            ),
            frameId = R.id.fullFragmentContainer,
            addToBackStack = false,
            replace = false,
            isAnimated = true,
            tag = "<init>"
        )
    }


    private fun onCloseClick(view: View?) {
        popBackStack(false)
    }

    private fun onConfirmClick(view: View?) {
        mapViewModel.fetchNearestStore()

    }

    private fun dismissDialog() {
        popBackStack(false)
    }

    /**
     * Copies one address into the shared viewModel and enables the next button, restoring its
     * alpha to 1. A null latitude or longitude keeps the store locator's previous value, so the
     * stored location can mix a new and an old coordinate.
     */
    private fun applySelectedAddress(
        deliveryAddress: String,
        address: CheckoutAddresses.UserAddressDetails
    ) {
        viewModel.selectMethod(DeliveryType.HOME_DELIVERY.value, true)
        viewModel.coverage.value = Address2(deliveryAddress, address.street, address.addressLabel)

        address.latitude?.let { mapViewModel.latitude = it.toDouble() }
        address.longitude?.let { mapViewModel.longitude = it.toDouble() }
        viewModel.userLocation.value = toLocationFromGms(LatLng(
            mapViewModel.latitude,
            mapViewModel.longitude
        ))
        viewModel.selectedMethod.value = DeliveryType.HOME_DELIVERY.value
        viewModel.searchQuery.value = deliveryAddress
        viewModel.city.value = address.city
        viewModel.area.value = address.street
        viewModel.street.value = address.addressLabel
        // building holds coordinates as text rather than a building name: latitude 25.2 and
        // longitude 55.3 give "25.2,55.3".
        viewModel.building.value = "${mapViewModel.latitude},${mapViewModel.longitude}"
        binding.buttonNextStep.isEnabled = true
        binding.buttonNextStep.alpha = 1f
    }

    /**
     * The prefs keep addresses in the delivery method's form.
     */
    private fun CheckoutAddresses.UserAddressDetails.toMethodAddress() = DeliveryMethod.UserAddressDetails(
        entityId, city, company, firstname, lastname, region, street, telephone, longitude, latitude,
        addressLabel, countryId, storeId = storeId
    )
}
