/*
 * Shows a collapsible list of pickup stores, lets the user pick one, and turns the choices
 * gathered from shared view models into a pickup Order. setupViews registers observers that fill
 * the fragment's fields: document ids, approval number, national and provider ids, payment method,
 * search hits with their quantities, geocoded location parts and the store list. Each store list
 * emission rebuilds the adapter, whose click either opens BririRioFragment for an unavailable
 * store or records the selection and per-item stock. The confirm button normalises those fields
 * with cleanFilters, builds the Order, posts it to viewModel.orderResult, tracks the delivery
 * method and opens OrderSummaryFragment.
 */
package app.settings

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.binding.FragmentPickupStoresBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.FilePickerFragment
import app.common.AppUtils
import app.common.LocaleHelper
import app.core.ui.addFragmentToActivity
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.ordersummary.OrderSummaryFragment
import app.briririo.BririRioFragment
import app.pickup.PickupSelection
import app.pickup.StoresAdapter
import app.store.StoreLocatorViewModel
import app.store.StoreViewModel
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Stores
import com.jalnonix.main.data.remote.response.body.Order
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class PickupStoresFragment : FilePickerFragment<FragmentPickupStoresBinding>() {
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Built lazily with the injected factory, so it must not be read before injectComponent has
     * run.
     */
    private val storeLocatorViewModel: StoreLocatorViewModel by lazy { obtainViewModel(StoreLocatorViewModel::class.java, factory) }
    private lateinit var geocoder: Geocoder
    private lateinit var adapter: StoresAdapter
    private val storeViewModel: StoreViewModel by lazy { obtainViewModel(StoreViewModel::class.java) }
    /**
     * Appended to on every non-empty search-hit emission and never cleared, so repeated emissions
     * keep earlier hits.
     */
    private val hits: MutableList<AlgoliaHit.Hit> = mutableListOf()
    /**
     * Starts null and is created in setupViews; until then, and again after cleanFilters sets it
     * to null, every addAll through the safe call is skipped.
     */
    private var documentIds: MutableList<String>? = null
    /**
     * Maps a hit sku to the text sent as reorder items: the buy quantity, or "requested,available"
     * after an available store is clicked.
     */
    private var hitValueMap: MutableMap<String, String>? = null
    private var nationalId: String? = null
    private var insuranceProviderId: String? = null
    private var prescriptionNumber: String? = null
    private var approvalNumber: String? = null
    private var hasItems: Boolean = false

    /**
     * Zero means no store has been chosen; the confirm button refuses to continue while it stays
     * 0.
     */
    private var selectedStoreId: Int = 0
    private var address: String? = null
    private var addressLine: String? = null
    private var district: String = ""

    private var countryName: String? = null
    private var paymentMethod = ""
    private var stores = mutableListOf<Stores>()
    private var storeName: String = ""
    /**
     * False while the list is expanded or not yet toggled; toggleStoreList flips it on every call.
     */
    private var enabled = false
    private val funnelName: String? by lazy { arguments?.getString("firebase_funnel_name") }
    private val deliveryMethod: String? by lazy { arguments?.getString("firebase_delivery_method") }
    companion object {
        /**
         * The two keys written here are the ones funnelName and deliveryMethod read lazily from
         * arguments.
         */
        fun newInstance(funnelName: String?, deliveryMethod: String?): PickupStoresFragment {
            return PickupStoresFragment().apply {
                arguments = Bundle().apply {
                    putString("firebase_funnel_name", funnelName)
                    putString("firebase_delivery_method", deliveryMethod)
                }
            }
        }
    }

    private lateinit var layoutParams: FrameLayout.LayoutParams

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // Pan mode shifts the window rather than resizing it when the keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        this.view?.setBackgroundColor(
            getColorFromRes(R.color.transparent_white)
        )
        this.view?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.view?.layoutParams = layoutParams
        // Created before the observers below are registered so their documentIds?.addAll calls
        // have a list to add to.
        documentIds = mutableListOf()

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.view?.setBackgroundColor(getColorFromRes(R.color.transparent))
        // Addresses are resolved in the app's chosen language rather than the device locale.
        geocoder = Geocoder(requireActivity(), Locale(LocaleHelper.getLanguage(requireActivity())))
        this.view?.layoutParams = layoutParams
        // Stays hidden until observeStoreList receives a non-null list.
        this.view?.invisible()
        observeMedicines()
        observeApprovalDocuments()
        observeApprovalNumber()
        observePickupInfo()
        observePaymentMethod()
        observeLocationChanges()
        observeHitChanges()
        observePrescriptionChanges()
        observeStoreList()
        bindToggleButton()
        bindConfirmButton()
    }

    private fun cleanFilters() {
        if (documentIds != null) {
            // An empty list becomes null; otherwise entries equal to the text "null" are removed,
            // e.g. ["12","null","7"] becomes ["12","7"].
            documentIds = if (documentIds!!.isEmpty()) null else documentIds!!.filter { t -> t != "null" }
                .toMutableList()
        }
        // Empty strings and an empty map become null so the Order carries null instead of blank
        // values.
        if (hitValueMap != null && hitValueMap!!.isEmpty()) hitValueMap = null
        if (nationalId.isNullOrEmpty()) nationalId = null
        if (insuranceProviderId.isNullOrEmpty()) insuranceProviderId = null
        if (prescriptionNumber.isNullOrEmpty()) prescriptionNumber = null
        if (approvalNumber.isNullOrEmpty()) approvalNumber = null
    }

    private fun observeMedicines() {
        viewModel.medicines.observe(getViewLifecycleOwner()) { ids ->
            if (ids != null && ids.isNotEmpty()) {
                // Ids from medicines, approval documents and prescription images all collect in
                // this one list, with no duplicate check.
                documentIds?.addAll(ids)
            }
        }
    }

    private fun observePaymentMethod() {
        viewModel.insuranceNumber.observe(viewLifecycleOwner) {
            // The value stored here is compared against "cash" in bindConfirmButton to choose
            // which Order fields are filled.
            paymentMethod = it
        }
    }

    private fun observeApprovalDocuments() {
        viewModel.approvalDocuments.observe(getViewLifecycleOwner()) { ids ->
            if (ids != null && ids.isNotEmpty()) {
                documentIds?.addAll(ids)
            }
        }
    }

    private fun observeApprovalNumber() {
        viewModel.approvalNumber.observe(getViewLifecycleOwner()) { number ->
            if (number != null && number.isNotEmpty()) {
                // Null or empty emissions keep the previously stored approval number.
                approvalNumber = number
            }
        }
    }

    private fun observeStoreList() {
        storeViewModel.stores.observe(getViewLifecycleOwner()) { storeList ->
            if (storeList != null) {
                // Removing the old message observer before adding a new one keeps a single
                // observer bound to the most recent storeList.
                storeViewModel.message.removeObservers(viewLifecycleOwner)
                // A message is matched against store names; with no match, selectedPosition stays
                // -1 and the earlier selection fields are left unchanged. For example, a message
                // equal to the third store's name sets selectedPosition to 2 and scrolls there.
                storeViewModel.message.observe(viewLifecycleOwner) { message ->
                    PickupSelection.selectedPosition = -1
                    for ((index, store) in storeList.withIndex()) {
                        if (store.name == message) {
                            PickupSelection.selectedPosition = index
                            selectedStoreId = store.id
                            viewModel.otpRequired.value = store.is_ez_pill
                            storeName = store.name
                            // This overwrites any addressLine taken from the geocoder, so the
                            // value sent as city is whichever was set last.
                            addressLine = store.address
                            // RecyclerView kaydırma işlemi
                            val layoutManager = binding.pickupStoresRecycler.layoutManager
                            layoutManager?.scrollToPosition(index)
                            if (::adapter.isInitialized) adapter.notifyDataSetChanged() // Adapter'ı güncelle
                        }
                    }
                }
                view?.visible()
                // Called on every non-null emission, so the first list collapses the panel and
                // each later one flips it again.
                toggleStoreList()
                // The adapter is replaced on every emission and takes hasItems as it stands now;
                // hits arriving later do not change this adapter.
                adapter = StoresAdapter(hasItems)
                adapter.storesClick = { store, isUnavailable ->
                    if (isUnavailable) {

                        val uniqueHits = hits.distinctBy { it.sku }
                        // Both lists are deduplicated, by sku and by reference, before
                        // BririRioFragment gets them; store.items must be non-null here.
                        val uniqueItems = store.items?.distinctBy { it.reference }!!
                        addFragmentToActivity(
                            BririRioFragment.newInstance(
                                uniqueHits,
                                uniqueItems,
                                store.name,
                                store.id,
                                funnelName,
                                deliveryMethod
                            ),
                            R.id.fullFragmentContainer
                        )
                    } else {
                        selectedStoreId = store.id
                        viewModel.otpRequired.value = store.is_ez_pill
                        storeName = store.name
                        // Publishes the chosen store so other observers of selectedStore see it.
                        storeViewModel.selectedStore.value = store
                        // For each hit whose sku matches an item reference, the entry is replaced
                        // with requested and available counts, e.g. requested 3 and available 1
                        // give "3,1". If no hits have arrived, hitValueMap is null and nothing is
                        // stored.
                        for (pickedHit in hits) {
                            for (item in store.items!!) {
                                if (pickedHit.sku == item.reference) {
                                    hitValueMap?.put(
                                        pickedHit.sku,
                                        item.requested.toString() + "," + item.available
                                    )
                                }
                            }
                        }
                    }
                }
                // An empty list hides the whole fragment view instead of showing an empty
                // recycler.
                if (storeList.isNotEmpty()) {
                    adapter.clear()
                    adapter.addItems(storeList)
                    adapter.notifyDataSetChanged()
                    binding.pickupStoresRecycler.adapter = adapter
                    view?.visible()
                } else view?.gone()
            }
        }
    }

    private fun observePrescriptionChanges() {
        viewModel.prescriptionImages.observe(getViewLifecycleOwner()) { prescriptionDocs ->
            if (prescriptionDocs != null && prescriptionDocs.isNotEmpty()) {
                documentIds?.addAll(prescriptionDocs.map { it.id.toString() })
            }
        }
    }

    private fun observeLocationChanges() {
        storeViewModel.location.observe(getViewLifecycleOwner()) { location ->
            Timber.d("AddressData :" + "HOLA")
            if (location != null) {
                // Stored as "latitude,longitude", e.g. "24.7,46.6", and sent as coords.
                address =
                    location.latitude.toString() + ',' + location.longitude.toString()
                // The geocoder result is a list read by position: 0 becomes addressLine, 1
                // district and 2 countryName.
                if (!AppUtils.getLocationDetails(
                        location.latitude,
                        location.longitude,
                        geocoder
                    ).isNullOrEmpty()
                ) {
                    // Any exception while reading leaves the fields that were not yet assigned at
                    // their earlier values.
                    try {
                        addressLine = AppUtils.getLocationDetails(
                            location.latitude,
                            location.longitude,
                            geocoder
                        )[0] ?: ""
                        district = AppUtils.getLocationDetails(
                            location.latitude,
                            location.longitude,
                            geocoder
                        )[1] ?: ""
                        countryName = AppUtils.getLocationDetails(
                            location.latitude,
                            location.longitude,
                            geocoder
                        )[2] ?: ""
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPickupStoresBinding {
        return FragmentPickupStoresBinding.inflate(inflater, container, false)
    }

    private fun bindToggleButton() {
        binding.collapsePickupStoresImageView.setOnClickListener {
            toggleStoreList()
        }
    }

    private fun bindConfirmButton() {
        binding.pickupStoresConfirmButton.setOnClickListener {
            // Runs before the order is built so that empty strings and an empty list reach the
            // Order as null. Once documentIds is null, later additions through documentIds?. are
            // silently dropped.
            cleanFilters()
            // No store chosen yet, either by tapping one or by a message matching a store name, so
            // only an info dialog is shown.
            if (selectedStoreId == 0) {
                createInfoDialogForFragmentDefault(
                    getString(R.string.erx_select_store_to_continue)
                )?.show()
            } else {
                val order: Order
                // A cash order leaves out the prescription number, order intention, and the
                // pickup-info ids.
                if (paymentMethod == "cash")
                    order = Order(
                        type = "pickup",
                        insuranceId = null,
                        coords = address ?: "",
                        city = addressLine ?: "",
                        district = district,
                        address = countryName ?: "",
                        null,
                        language = LocaleHelper.getLanguage(requireActivity()),
                        paymentMethod = paymentMethod,
                        refillCode = null,
                        documents = documentIds,
                        storeId = selectedStoreId,
                        null,
                        reorderItems = hitValueMap,
                        null,
                        null,
                        null,
                        nationalId = null,
                        insuranceProviderId = null,
                        null,
                        orderStoreName = storeName,
                        false,
                    )
                else
                    order = Order(
                        type = "pickup",
                        insuranceId = prescriptionNumber,
                        coords = address ?: "",
                        city = addressLine ?: "",
                        district = district,
                        address = countryName ?: "",
                        null,
                        language = LocaleHelper.getLanguage(requireActivity()),
                        paymentMethod = paymentMethod,
                        refillCode = approvalNumber,
                        documents = documentIds,
                        storeId = selectedStoreId,
                        null,
                        reorderItems = hitValueMap,
                        null,
                        null,
                        null,
                        nationalId = nationalId,
                        insuranceProviderId = insuranceProviderId,
                        null,
                        orderStoreName = storeName,
                        false,
                    )
                // Posting the order to the shared view model happens before the summary screen is
                // added.
                viewModel.orderResult.value = order

                val funnel = funnelName.orEmpty()

                // Funnel names other than the two cash prescription funnels, including a null
                // funnel, are tracked with "4"; those two get "2".
                storeLocatorViewModel.trackDeliveryMethod(
                    funnel,
                    if (funnelName != "Cash New Prescription" &&
                        funnelName != "Cash Reorder Prescription"
                    ) "4" else "2",
                    deliveryMethod.orEmpty(),
                )
                // The summary fragment gets the same Order instance that was posted to
                // orderResult.
                addFragmentToActivity(
                    OrderSummaryFragment.newInstance(
                        order, funnelName, deliveryMethod,
                    ),
                    R.id.fullFragmentContainer,
                    false
                )
            }
        }
    }

    private fun toggleStoreList() {
        // Collapsed height equals the toggle icon height. Expanded height is a fixed 800 pixels.
        // enabled being false means the list is currently expanded and will collapse.
        layoutParams.height = binding.collapsePickupStoresImageView.height
        view?.layoutParams = layoutParams
        // Collapsing keeps the height set above and hides the button and list; expanding then
        // overrides the height with 800.
        if (!enabled) {
            binding.pickupStoresConfirmButton.gone()
            binding.pickupStoresRecycler.gone()
            binding.collapsePickupStoresImageView.setImageResource(R.drawable.ic_white_up_arrow)
            enabled = true
        } else {
            layoutParams.height = 800
            view?.layoutParams = layoutParams
            enabled = false
            binding.collapsePickupStoresImageView.setImageResource(R.drawable.ic_white_down_arrow)
            binding.pickupStoresConfirmButton.visible()
            binding.pickupStoresRecycler.visible()
        }

    }

    override fun injectComponent(component: AppComponent) {
        // Fills factory; this has to happen before storeLocatorViewModel is first used.
        component.inject(this)
    }

    private fun observeHitChanges() {
        viewModel.searchHits.observe(getViewLifecycleOwner()) { newHits ->
            if (newHits != null && newHits.isNotEmpty()) {
                // Inside this branch the list is non-null and non-empty, so this always sets
                // hasItems to true.
                hasItems = !(newHits == null || newHits.isEmpty())
                hits.addAll(newHits)
                // The map is rebuilt from all accumulated hits, which discards any
                // "requested,available" values written by an earlier store click.
                hitValueMap = LinkedHashMap()
                for (pickedHit in hits) {
                    // Hits without a sku are skipped; for a repeated sku the last hit's quantity
                    // wins while the key keeps its first insertion position, e.g. a hit with sku
                    // "A" and quantity 2 gives {"A": "2"}.
                    pickedHit.sku?.let {
                        hitValueMap?.put(
                            it,
                            pickedHit.productsBuyQuantity.toString()
                        )
                    }
                }
            }
        }
    }

    private fun observePickupInfo() {
        // The claim keeps the national id on the number picked in its sheet, else on the one it
        // saved, and the provider on insuranceProvider; the home-delivery summary reads the same.
        viewModel.selectedBranch.observe(getViewLifecycleOwner()) { pickupInfo ->
            nationalId = (pickupInfo ?: viewModel.selectedDeliveryAddress.value)?.nationalNumberCode
        }
        // A null provider clears insuranceProviderId, which the non-cash Order then sends as null.
        viewModel.insuranceProvider.observe(getViewLifecycleOwner()) { provider ->
            insuranceProviderId = provider?.id
        }
    }
}
