/*
 * Drives a two-step store pickup sheet. Step one shows only a Continue button. Step two lists
 * stores, lets the user pick one and confirm, which records store pickup and opens order
 * confirmation. Stores, query, loading and cleared state arrive as LiveData on the store view
 * model, and their observers rebuild the adapter and toggle views. PickupFlags.step1Enabled marks
 * the current step, and the imported isFeatureEnabled flag is flipped here as a collapse/expand
 * toggle; setupViews must register observers before setting isCleared so the step-one layout is
 * applied through its observer.
 */
package app.erx.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.FilePickerFragment
import app.binding.FragmentStoresBottomSheetBinding
import app.common.CameraSupport
import app.core.ui.addFragmentToActivity
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import erx.OrderConfirmationFragment
import app.settings.isFeatureEnabled
import app.store.StoreViewModel
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Stores
import stores2.StoresAdapter
import app.di3.AppComponent
import javax.inject.Inject

class StorePickupFragment : FilePickerFragment<FragmentStoresBottomSheetBinding>() {

    /**
     * Filled by injectComponent through component.inject(this).
     */
    @Inject
    lateinit var appComponent: ViewModelFactory
    /**
     * Obtained lazily; first touched when setupViews calls observeViewModel.
     */
    private val storeViewModel by lazy { obtainViewModel(StoreViewModel::class.java) }


    /**
     * Replaced by a new instance whenever a non-empty stores list arrives; lambdas that call
     * storeAdapter read this field when they run, so they act on the newest adapter.
     */
    private var storeAdapter = StoresAdapter()

    /**
     * Full copy of the last non-null stores list, while the adapter shows at most two of them or
     * one selected store; query matching and resetStores work from this list.
     */
    private val stores = mutableListOf<Stores>()
    /**
     * True while the recommended first-two view is shown, false after selectStore; decides whether
     * expanding the list also shows the show-recommended link.
     */
    private var isDefaultList = true


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentStoresBottomSheetBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    companion object {
        fun newInstance(): StorePickupFragment {
            return StorePickupFragment()
        }
    }

    /**
     * Disabling also blocks clicks and focus and dims the button to half alpha.
     */
    private fun setContinueButtonEnabled(enabled: Boolean) {
        binding.buttonContinueStep.apply {
            isEnabled = enabled
            isClickable = enabled
            isFocusable = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }

    private fun setConfirmButtonEnabled(enabled: Boolean) {
        binding.buttonConfirmStep.apply {
            isEnabled = enabled
            isClickable = enabled
            isFocusable = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }


    /**
     * With isGmsAvailable true and a selected point, asks for driving directions from that point
     * to the store; with no point, opens navigation straight to the store. Otherwise it uses
     * huaweiLatLng, does nothing when that is null, and starts the activity only if one resolves.
     */
    private fun openNavigation(store: Stores) {
        if (CameraSupport.isGmsAvailable(requireContext())) {
            val selectedPoint = viewModel.latLng.value
            if (selectedPoint != null) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://maps.google.com/maps?saddr=" +
                            selectedPoint.latitude + "," +
                                selectedPoint.longitude +
                                "&daddr=${store.lat},${store.lng}&sensor=false&units=metric&mode=driving",
                    ),
                )
                // Pins the intent to one activity in the maps package instead of letting the
                // system pick a handler.
                intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity",
                )
                startActivity(intent)
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q=${store.lat},${store.lng}&mode=d"),
                )
                intent.setPackage("com.google.android.apps.maps")
                startActivity(intent)
            }
        } else {
            viewModel.huaweiLatLng.value?.let { selectedPoint ->
                val uri = Uri.parse(
                    "mapapp://navigation?saddr=" +
                            "${selectedPoint.latitude},${selectedPoint.longitude}" +
                            "&daddr=${store.lat},${store.lng}&type=drive",
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    private fun observeViewModel() {
        // A null or empty list leaves Continue disabled; a non-empty one is mirrored into stores,
        // enables Continue and shows the first two entries, so five stores keep all five in stores
        // while the adapter gets items 0 and 1.
        storeViewModel.stores.observe(viewLifecycleOwner) {
            if (it != null) {
                stores.clear()
                stores.addAll(it)
                if (it.isNotEmpty()) {
                    setContinueButtonEnabled(true)
                    storeAdapter = StoresAdapter().apply {
                        // Marks only the clicked id as selected across the full list, refreshes
                        // through post, enables Confirm and publishes the store as selectedStore.
                        setItemClicked { clickedStore ->
                            stores.forEach { store ->
                                store.isSelected = store.id == clickedStore.id
                            }
                            binding.storesListRecyclerView.post {
                                storeAdapter.notifyDataSetChanged()
                            }

                            setConfirmButtonEnabled(true)
                            storeViewModel.selectedStore.value = clickedStore
                        }

                        setGetDirectionsClicked { clickedStore ->
                            openNavigation(clickedStore)
                        }
                    }
                    storeAdapter.items.clear()
                    binding.storesListRecyclerView.adapter = storeAdapter

                    if (it.size > 2) {
                        storeAdapter.addItems(it.subList(0, 2))
                    } else {
                        storeAdapter.addItems(it)
                    }
                } else {
                    setContinueButtonEnabled(false)
                }

            } else {
                setContinueButtonEnabled(false)
            }
        }

        // Every store whose address_1 equals the query is selected; with two matches both get
        // isSelected, but the adapter ends up showing only the last, which also becomes
        // selectedStore.
        storeViewModel.query.observe(viewLifecycleOwner) { query ->
            stores.forEach { store ->
                if (store.address_1 == query) {
                    selectStore(store)
                    storeViewModel.selectedStore.value = store
                }
            }

        }

        // True returns to step one, leaving only Continue visible; false or null just shows the
        // content area.
        storeViewModel.isCleared.observe(viewLifecycleOwner) { isCleared ->
            if (isCleared == true) {
                PickupFlags.step1Enabled = true
                binding.collapsePickupStoresImageView.gone()
                binding.storesListRecyclerView.gone()
                binding.contentView.gone()
                binding.buttonConfirmStep.gone()
                binding.buttonContinueStep.visible()
            } else {
                binding.contentView.visible()
            }

        }

        // When loading ends, the flag is set false so that, in step two, the following update
        // collapses the list and sets it true again; in step one the update does nothing and the
        // flag stays false.
        storeViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                isFeatureEnabled = false
                updateStoresListVisibility()
            }

        }



    }

    /**
     * isFeatureEnabled is set true first so the update expands rather than collapses, and
     * isDefaultList false makes that expansion show the show-recommended link.
     */
    private fun selectStore(store: Stores) {
        isDefaultList = false
        isFeatureEnabled = true
        updateStoresListVisibility()
        store.isSelected = true
        storeAdapter.items.clear()
        binding.storesListRecyclerView.adapter = storeAdapter
        storeAdapter.addItems(listOf(store))

        binding.storesListRecyclerView.post {
            storeAdapter.notifyDataSetChanged()
        }
        setConfirmButtonEnabled(true)
        binding.activeStoresText.setText(R.string.selected_store)
        binding.showRecommendationText.visible()
        binding.showRecommendationText.setText(R.string.show_recommended)
    }


    private fun bindClickListeners() {
        binding.showRecommendationText.setOnClickListener {
            storeViewModel.selectedStore.value = null

            resetStores()
        }

        binding.collapsePickupStoresImageView.setOnClickListener {
            updateStoresListVisibility()
        }

        // step1Enabled must be false before resetStores, because updateStoresListVisibility does
        // nothing in step one; isCleared false then shows the content area.
        binding.buttonContinueStep.setOnClickListener {
            PickupFlags.step1Enabled = false
            resetStores()
            binding.collapsePickupStoresImageView.visible()
            binding.buttonConfirmStep.visible()
            binding.buttonContinueStep.gone()
            storeViewModel.isCleared.value = false
        }

        // Records store pickup as the delivery method before opening confirmation, which is not
        // added to the back stack.
        binding.buttonConfirmStep.setOnClickListener {
            viewModel.selectedMethod.value =
                BookingViewModel.DeliveryType.STORE_PICKUP.value
            addFragmentToActivity(
                fragment = OrderConfirmationFragment.create(),
                frameId = R.id.fullFragmentContainer,
                addToBackStack = false,
                tag = "<init>",
            )
        }



        // In step two this only returns to step one through the isCleared observer; in step one it
        // drops the stores, hides the list, marks loading finished and pops this fragment.
        binding.cancelButton.setOnClickListener {
            if (!PickupFlags.step1Enabled) {
                storeViewModel.isCleared.value = true
            } else {
                isFeatureEnabled = true
                stores.clear()
                storeViewModel.stores.value = null

                binding.storesListRecyclerView.gone()
                storeViewModel.isLoading.value = false

                popBackStack(false)
            }
        }


    }

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Both buttons start disabled: Continue waits for a non-empty stores list and Confirm for
        // a selection.
        bindClickListeners()
        observeViewModel()
        setContinueButtonEnabled(false)
        setConfirmButtonEnabled(false)
        storeViewModel.isCleared.value = true

    }


    /**
     * Acts only in step 2. Each call flips isFeatureEnabled: false collapses the list, true
     * expands it, but only when stores exist.
     */
    private fun updateStoresListVisibility() {
        // Example in step two with three stores: a false flag collapses the list and sets the flag
        // true, and the next call expands it and sets it false. With no stores the expand branch
        // does nothing and the flag stays true.
        if (!PickupFlags.step1Enabled) {
            if (!isFeatureEnabled) {
                binding.storesListRecyclerView.gone()
                binding.showRecommendationText.gone()
                binding.collapsePickupStoresImageView.setImageResource(R.drawable.ic_up_arrow)
                isFeatureEnabled = true
            } else {
                if (stores.isNotEmpty()) {
                    isFeatureEnabled = false
                    binding.collapsePickupStoresImageView.setImageResource(R.drawable.ic_addresses_down_arrow)
                    binding.storesListRecyclerView.visible()
                    if (!isDefaultList) {
                        binding.showRecommendationText.visible()
                    }
                }
            }
        }

    }

    /**
     * Forcing isFeatureEnabled true makes the update expand the list in step two; then only the
     * first store is marked nearest, every selection is cleared and at most two stores are shown,
     * so a single store appears alone. Confirm is disabled because nothing is selected.
     */
    private fun resetStores() {
        isFeatureEnabled = true
        isDefaultList = true
        updateStoresListVisibility()
        storeAdapter.items.clear()
        stores.forEachIndexed { index, store ->
            if (index == 0) {
                store.isNearest = true
            }
            store.isSelected = false
        }
        binding.storesListRecyclerView.adapter = storeAdapter

        if (stores.size > 2) {
            storeAdapter.addItems(stores.subList(0, 2))
        } else {
            storeAdapter.addItems(stores)
        }

        binding.storesListRecyclerView.post {
            storeAdapter.notifyDataSetChanged()
        }
        binding.activeStoresText.setText(R.string.show_recommended)
        binding.showRecommendationText.gone()
        setConfirmButtonEnabled(false)
    }


}
