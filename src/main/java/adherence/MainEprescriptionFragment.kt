/*
 * Renders the e-prescription home screen: a greeting card with adherence level, a slider, refill
 * products filtered by category chips with a show-all toggle, and a bottom sheet that sums the
 * chosen refills. An adherence response observed from AdherenceViewModel drives the first render,
 * and its item list feeds the refill list, the sheet and the shared BookingViewModel. Taps write
 * the order type, payment type and loading, ready and completed flags into BookingViewModel, then
 * replace the full-screen container with the next flow screen. Observers are registered in
 * setupViews before the fetch, so the first result is already watched. The bottom sheet's height
 * and callback are set up lazily, on first use.
 */
package adherence

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalnonix.main.data.remote.response.AdherenceResponse
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.R
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.binding.MainEprescriptionFragmentBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.common.LocaleHelper
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.core.ui.setVisible
import app.core.ui.visible
import app.di3.AppComponent
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import app.ui.delivery.DeliveryMethodFragment
import app.insuranceclaim.InsuranceClaimFragment
import api.model.Notes
import deeplink.DeepLinkRegistry
import adherence2.MediaAdapter
import adherence2.ProductCategoriesAdapter
import adherence2.RefillAdapter
import adherence2.RefillAdapter2
import adherence2.SliderAdapter
import app.payment.PaymentTypeDialogFragment
import java.util.Locale
import javax.inject.Inject

class MainEprescriptionFragment : BaseBindingFragment<MainEprescriptionFragmentBinding>() {

    /**
     * Passed only to the adherence view model; the other two view models use obtainViewModel's
     * default.
     */
    @Inject
    lateinit var factoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var eventTracker: TokenStorage

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    private var insuranceName = "";
    private var insuranceId = "";

    private var cashName = "";
    private var cashId = "";

    /**
     * Kept from the last adherence response so the upgrade link can open AdherenceFragment with
     * it; stays null until a response with adherence true arrives.
     */
    private var adherenceLevel: AdherenceResponse.AdherenceLevel? = null;

    /**
     * Holds the refill items, the selected category (read and written as the current step), the
     * per-item counts and the adherence response.
     */
    private val eprescriptionViewModel by lazy {
        obtainViewModel(AdherenceViewModel::class.java, factoryProvider)
    }

    /**
     * Shared order state: every navigation path here writes its order and payment type into it
     * before leaving, and its extras hold the chosen refills.
     */
    private val requestViewModel by lazy {
        obtainViewModel(BookingViewModel::class.java)
    }

    private val configViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }

    /**
     * Built with true; the adapter is cleared and refilled on each render, not recreated.
     */
    private val sliderAdapter: SliderAdapter by lazy {
        SliderAdapter(true)
    }

    /**
     * Chip position 0 is the "All" label that setupRefillCategories inserts, so it clears the
     * category filter; any other chip filters by its label. Example: picking "Vitamins" among 12
     * items, 4 of them vitamins, shows all 4 and hides the show-all group.
     */
    private val categoryAdapter by lazy {
        ProductCategoriesAdapter()
            .apply {
                onItemSelected = { position, label ->

                    val result = if (position == 0) {
                        // A null step means no filter; observeRefills and selectedCategoryItems
                        // read the same step, so later item updates keep this choice.
                        eprescriptionViewModel.setCurrentStep(null)
                        eprescriptionViewModel.getItems().value // Show all items for "All"
                    } else {
                        eprescriptionViewModel.setCurrentStep(label)
                        val allItems = eprescriptionViewModel.getItems().value
                        allItems?.filter { it.category == label }
                    }

                    updateShowAllGroup(result ?: emptyList()) // Update the show-all counter
                    refillAdapter.submitItems(result?.take(7) ?: emptyList()) // Submit first 7 items
                    updateShowAllButton() // Update the show-all button text
                }
            }
    }

    /**
     * Lists the refill items below the chips; a tap toggles the item's selected flag in the view
     * model, and observeRefills redraws from the result.
     */
    private val refillAdapter by lazy {
        RefillAdapter()
            .apply {
                // The adapter does not change its own rows; the view model's item list is the
                // single source.
                onItemClick = { item, selected ->
                    eprescriptionViewModel.setItemSelected(item, selected)
                }
            }
    }

    /**
     * Lists the chosen items inside the bottom sheet, where each row changes the item's quantity
     * through the view model.
     */
    private val medicationAdapter by lazy {
        RefillAdapter2()
            .apply {
                // A row tap resets that item's count; the primary and secondary buttons raise and
                // lower it.
                onItemClick = {
                    eprescriptionViewModel.resetItemCount(it)
                }
                onPrimaryClick = {
                    eprescriptionViewModel.incrementItem(it)
                }
                onSecondaryClick = {
                    eprescriptionViewModel.decrementItem(it)
                }
            }
    }

    private val mediaAdapter by lazy { MediaAdapter() }


    /**
     * Created on first use, from observeRefills or a sheet tap, after the layout has been
     * measured; the sheet height is set then to the window height divided by 1.9, for example 1900
     * px gives 1000 px.
     */
    private val sheetBehavior by lazy {
        val sheetBehavior = BottomSheetBehavior.from(binding.mainEprescriptionSheetConstraint)
        binding.mainEprescriptionSheetConstraint.layoutParams =
            (binding.mainEprescriptionSheetConstraint.layoutParams as CoordinatorLayout.LayoutParams).apply {
                height = (requireActivity().window.decorView.measuredHeight / 1.9f).toInt()
            }

        // The callback checks the behaviour's own state: each collapse scrolls the sheet list back
        // to its first item.
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.mainEprescriptionSelectedProductsRecyclerView.scrollToPosition(0)
                }
            }

            // The dim view's alpha follows the slide offset, so it fades in as the sheet opens and
            // is hidden once the offset reaches 0.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.sheetDimView.run {
                    alpha = slideOffset
                    setVisible(slideOffset > 0)
                }
            }
        })

        return@lazy sheetBehavior
    }

    /**
     * Named companion, so callers write MainEprescriptionFragment.create().
     */
    companion object Factory {
        fun create() = MainEprescriptionFragment()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainEprescriptionFragmentBinding {
        return MainEprescriptionFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * The setup order matters: observers are attached before fetchPrescriptions starts the
     * request, and the booking selections are cleared before the container visibility is worked
     * out from the config.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(requireActivity().getColorCompat(R.color.mint_cream))

        eprescriptionViewModel.trackGlobalVariables()

        setupMainCard()
        observeEprescriptionState()
        observeRefills()
        observeSelectedFilters()
        // Only starts the load; the result arrives through observeEprescriptionState.
        fetchPrescriptions()
        setupRefillTap()
        setupNewPrescriptionTap()
        // Clears the branch, pharmacy, document, map, store and validation values a previous order
        // may have left in the shared BookingViewModel.
        resetSelections()
        updateContainerVisibility()
        setupShowAllClick()
        setupRefillButton()
        setupCollapseClick()
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Looks up a callback for the pharmacist link's opensAt in DeepLinkRegistry and calls it with
     * the link's params; nothing happens when no callback comes back.
     */
    private fun openPharmacistLink() {
        val links = configViewModel.linksData.value
        val doctorLinks = links?.pharmacist
        DeepLinkRegistry.getCallback(doctorLinks?.opensAt)?.invoke(doctorLinks?.params)
    }

    private fun openDoctorLink() {
        val links = configViewModel.linksData.value
        val doctorLinks = links?.doctor
        DeepLinkRegistry.getCallback(doctorLinks?.opensAt)?.invoke(doctorLinks?.params)
    }

    /**
     * Runs only for responses with adherence true; hides the whole refill block when the config
     * turns insurance refill off or there are no categories.
     */
    private fun setupRefillCategories(categories: List<String>, items: List<AdherenceResponse.RefillItems.Item>) {
        // Only an explicit false turns refills off; a missing config or flag leaves them shown.
        val insuranceRefillDisabled = configViewModel.erxData.value?.orderTypes?.insuranceRefill == false

        if (insuranceRefillDisabled || categories.isEmpty()) {
            binding.mainEprescriptionRefillTextView.gone()
            binding.mainEprescriptionRefillCategoriesRecyclerView.gone()
            binding.mainEprescriptionRefillRecyclerView.gone()
            return
        }

        // With a single category the chip row is hidden, but the "All" chip is still added below.
        if (categories.size == 1) binding.mainEprescriptionRefillCategoriesRecyclerView.gone()
        binding.mainEprescriptionRefillCategoriesRecyclerView.adapter = categoryAdapter
        binding.mainEprescriptionRefillRecyclerView.adapter = refillAdapter
        binding.mainEprescriptionRefillRecyclerView.itemAnimator = null // Disable item animations

        binding.mainEprescriptionSelectedProductsRecyclerView.adapter = medicationAdapter
        binding.mainEprescriptionSelectedProductsRecyclerView.itemAnimator = null

        // Without clearing, a second render would append the chips again.
        categoryAdapter.clear() // As for the slides: a second render replaces, not adds
        categories
            .toMutableList()
            .also { it.add(0, getString(R.string.benefits_wallet_filter_all)) }
            .toList()
            .also(categoryAdapter::addItems)

        // Only the first 7 items show at first; the show-all button reveals the rest.
        refillAdapter.submitItems(items.take(7))

        updateShowAllGroup(items)
    }

    /**
     * Shows the show-all group only when there are more than 7 items. Example: 12 items pick the
     * large count string with 7 of 12 and a progress bar at 7 of 12; 9 items pick the regular
     * string; 7 or fewer hide the group.
     */
    private fun updateShowAllGroup(items: List<AdherenceResponse.RefillItems.Item>) {
        if (items.size > 7) {
            binding.mainEprescriptionShowAllGroup.visible()
            binding.mainEprescriptionProductsCountTextView.text =
                getString(
                    if (items.size > 10)
                        R.string.main_eprescription_refill_prods_count_large
                    else
                        R.string.main_eprescription_refill_prods_count,
                    7,
                    items.size
                )
            binding.mainEprescriptionCountProgressBar.max = items.size
            // setProgress with animation exists only from API 24 (N); older devices set the value
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                binding.mainEprescriptionCountProgressBar.setProgress(7, true)
            else
                binding.mainEprescriptionCountProgressBar.progress = 7
        } else {
            binding.mainEprescriptionShowAllGroup.gone()
        }
    }

    /**
     * Rebuilds the slider from the response's slides and ties the page dots to the pager.
     */
    private fun setupSlider(sliders: List<AdherenceResponse.Slider>) {
        // The screen renders the kept response and then the fresh one, so the earlier slides go.
        sliderAdapter.clear()
        sliderAdapter.addItems(sliders)
        binding.mainEprescriptionSlider.adapter = sliderAdapter

        // RTL, LTR support
        var languageDirection = 0
        // Arabic gets orientation value 3 and every other language 0, as passed to the dots
        // layout.
        if (LocaleHelper.getLanguage(requireActivity()) == "ar") {
            languageDirection = 3
        }
        binding.pagerDotsLayout.setOrientation(languageDirection)

        binding.pagerDotsLayout.setSliderHeight(
            requireActivity().resources.getDimension(R.dimen.lanvelor_indicator_height),
        )
        binding.pagerDotsLayout.setSliderWidth(
            requireActivity().resources.getDimension(R.dimen.slider_indicator_width),
        )

        binding.pagerDotsLayout.setupWithViewPager(binding.mainEprescriptionSlider)
        // The dots only move through this forward; each render registers a further callback on the
        // same pager.
        binding.mainEprescriptionSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                binding.pagerDotsLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        binding.mainEprescriptionSlider.visible()
        binding.pagerDotsLayout.visible()
    }

    /**
     * With neither cash nor insurance new prescriptions on, the guideline moves to 0 and the new
     * tile is hidden; with cash refill false it moves to 1 and the refill tile is hidden. A
     * missing cash refill flag leaves the refill tile as the layout has it.
     */
    private fun updateContainerVisibility() {
        val newPrescriptionsForCashOrder = configViewModel.erxData.value?.orderTypes?.cashNew ?: false
        val newPrescriptionsForInsuranceOrder = configViewModel.erxData.value?.orderTypes?.insuranceNew ?: false
        val refillPrescriptions = configViewModel.erxData.value?.orderTypes?.cashRefill

        // A missing config counts as false here, so the new tile is hidden until erxData holds a
        // value.
        if (!newPrescriptionsForCashOrder && !newPrescriptionsForInsuranceOrder) {
            binding.orderTypeGuideline.setGuidelinePercent(0f)
            binding.mainEprescriptionNewContainer.gone()
        } else {
            binding.mainEprescriptionNewContainer.visible()
        }

        if (refillPrescriptions == true) {
            binding.mainEprescriptionRefillContainer.visible()
        } else if (refillPrescriptions == false) {
            binding.orderTypeGuideline.setGuidelinePercent(1f)
            binding.mainEprescriptionRefillContainer.gone()
        }
    }

    /**
     * The two flags are read once, when setupViews runs; later config changes do not reach the
     * click handler.
     */
    private fun setupNewPrescriptionTap() {
        val newPrescriptionsForCashOrder = configViewModel.erxData.value?.orderTypes?.cashNew ?: false
        val newPrescriptionsForInsuranceOrder = configViewModel.erxData.value?.orderTypes?.insuranceNew ?: false

        // The shared booking state is reset before the order type is written, so no value from an
        // earlier order survives.
        binding.mainEprescriptionNewContainer.setOnClickListener {

            requestViewModel.resetState()
            requestViewModel.nationalId.value = BookingViewModel.OrderType.NEW_PRESCRIPTION.value

            // Both payment types on shows the payment chooser; one alone goes straight to its
            // flow; neither does nothing after the reset.
            when {
                newPrescriptionsForCashOrder && newPrescriptionsForInsuranceOrder -> {
                    PaymentTypeDialogFragment
                        .newInstance(BookingViewModel.OrderType.NEW_PRESCRIPTION.value)
                        .show(parentFragmentManager, null)
                }

                newPrescriptionsForCashOrder -> {
                    requestViewModel.insuranceNumber.value = BookingViewModel.PaymentType.CASH.value
                    visitCashPrescription()
                }

                newPrescriptionsForInsuranceOrder -> {
                    requestViewModel.insuranceNumber.value = BookingViewModel.PaymentType.INSURANCE.value
                    navigateToInsurancePrescription()
                }
            }
        }
    }

    /**
     * The refill tile always marks the order as refill with insurance payment, but only opens the
     * insurance claim screen when cash refill was true at setup time.
     */
    private fun setupRefillTap() {
        val newPrescriptionsForCashRefill = configViewModel.erxData.value?.orderTypes?.cashRefill

        binding.mainEprescriptionRefillContainer.setOnClickListener {
            requestViewModel.resetState()
            requestViewModel.nationalId.value = BookingViewModel.OrderType.REFILL.value
            requestViewModel.insuranceNumber.value = BookingViewModel.PaymentType.INSURANCE.value

            requestViewModel.loading.value = true
            requestViewModel.ready.value = false
            requestViewModel.completed.value = false

            if (newPrescriptionsForCashRefill == true) {
                (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
                    InsuranceClaimFragment.create(),
                    R.id.fullFragmentContainer,
                    false,
                )
            }
        }
    }

    /**
     * Wires the card's links and fills the member's name from PrefsStore.
     */
    private fun setupMainCard() {
        // Passes adherenceLevel as it stands at tap time, null before an adherence response.
        binding.mainErxAdherenceLevelUpgradeTextView.setOnClickListener {
            (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
                AdherenceFragment.newInstance(adherenceLevel),
                R.id.fullFragmentContainer,
                false,
            )
        }

        binding.mainEprescriptionUsernameText.text = "${userManager.firstName} ${userManager.lastName}"
        binding.callPharmacistText.apply {
            text = HtmlCompat.fromHtml(getString(R.string.main_eprescription_call_pharamcist), HtmlCompat.FROM_HTML_MODE_COMPACT)
            setOnClickListener { openPharmacistLink() }
        }

        // The consult-doctor link is shown and wired only for non-UAE users.
        if (!userManager.isUaeUser()) {
            binding.consultDoctorText.apply {
                visible()
                text = HtmlCompat.fromHtml(getString(R.string.main_eprescription_consult_doctor), HtmlCompat.FROM_HTML_MODE_COMPACT)
                setOnClickListener { openDoctorLink() }
            }
        } else {
            binding.consultDoctorText.gone()
        }

        binding.mainEprescriptionMediaRecyclerView.adapter = mediaAdapter
    }

    /**
     * The first tap on a collapsed sheet only expands it; a tap on the open sheet sets up a cash
     * refill order with completed true and opens the delivery method screen.
     */
    private fun setupRefillButton() {
        binding.sheetRefillProdsContinueButton.setOnClickListener {
            if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                requestViewModel.nationalId.value = BookingViewModel.OrderType.REFILL.value
                requestViewModel.insuranceNumber.value = BookingViewModel.PaymentType.CASH.value

                requestViewModel.loading.value = true
                requestViewModel.ready.value = false
                requestViewModel.completed.value = true

                (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
                    DeliveryMethodFragment.create(),
                    R.id.fullFragmentContainer,
                    false,
                )
            }
        }
    }

    /**
     * Tapping the dim view behind the open sheet collapses it.
     */
    private fun setupCollapseClick() {
        binding.sheetDimView.setOnClickListener {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Toggles the refill list between the first 7 items of the current category and all of them,
     * and updates the button text, count text and progress bar once the list has been submitted.
     */
    private fun setupShowAllClick() {
        binding.mainEprescriptionShowAllButton.setOnClickListener { view ->

            if (view.isSelected) {
                binding.mainEprescriptionScrollView.smoothScrollTo(
                    binding.consultDoctorText.bottom,
                    binding.consultDoctorText.bottom,
                )
            }

            // isSelected is the toggle state that observeRefills also reads, so later item updates
            // keep the expanded or short list.
            view.isSelected = !view.isSelected

            val all = selectedCategoryItems()
            val items = if (view.isSelected) all else all.take(7)

            // The texts change in the submit callback, after the list update; the count reads as
            // shown of total, for example 12 of 12 expanded or 7 of 12 collapsed.
            refillAdapter.submitItems(items) {
                binding.mainEprescriptionShowAllButton.text =
                    getString(
                        if (view.isSelected)
                            R.string.main_eprescription_show_less_medications
                        else
                            R.string.main_eprescription_show_all_medications
                    )

                // Above 10 items the large count string is used, matching updateShowAllGroup.
                binding.mainEprescriptionProductsCountTextView.text = getString(
                    if (all.size > 10)
                        R.string.main_eprescription_refill_prods_count_large
                    else
                        R.string.main_eprescription_refill_prods_count,
                    items.size,
                    all.size
                )
                binding.mainEprescriptionCountProgressBar.max = all.size
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    binding.mainEprescriptionCountProgressBar.setProgress(items.size, true)
                else
                    binding.mainEprescriptionCountProgressBar.progress = items.size
            }
        }
    }

    /**
     * Each item update recomputes the chosen refills, publishes them to BookingViewModel, updates
     * the bottom sheet and redraws the category list.
     */
    private fun observeRefills() {

        eprescriptionViewModel.getItems().observe(viewLifecycleOwner) {

            // Selection lives on the items, so this filter is the full set of chosen refills.
            val selectedItems = it.filter { it.isSelected }

            // Maps SKU to quantity as text; on duplicate keys associateBy keeps the last item, and
            // items without a SKU all share one key.
            requestViewModel.extras.value =
                selectedItems.associateBy(
                    keySelector = { it.sku ?: "" },
                    valueTransform = {it.quantity.toString()}
                )
            // The same selection as the product hits that the pickup steps read: the stores'
            // availability, the pickup order, the partly stocked store and the summary. The price
            // is in the member's own currency, which the summary reads by country.
            requestViewModel.searchHits.value = selectedItems.map { item ->
                val price = item.price?.value
                // The same price is placed in both the SAR and AED slots, and productsBuyQuantity
                // carries the chosen quantity.
                AlgoliaHit.Hit(item.sku, item.name, null, item.thumbnail, item.thumbnail, null, listOfNotNull(item.category),
                    item.quantity.toString(), null, item.sku,
                    AlgoliaHit.Hit.Price(AlgoliaHit.Hit.Price.SAR(price, null, null, null, null),
                        AlgoliaHit.Hit.Price.AED(price, null, null, null, null)),
                    isERXItem = true, isLimitedStock = false, isSoldOut = false, fulfilment_source = null, isVisible = true,
                    safetyStockLevel = 0, productsBuyQuantity = item.quantity, itemBarCode = null, value = null)
            }

            // With nothing chosen the sheet must be hideable before it can be hidden.
            if (selectedItems.isEmpty()) {
                sheetBehavior.isHideable = true
                sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                // The peek height is set and hiding turned off only when the sheet comes back from
                // hidden, so changing quantities leaves an open sheet as it is.
                if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetBehavior.peekHeight = binding.sheetRefillProdsPeekConstraint.bottom
                    sheetBehavior.isHideable = false
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                binding.sheetRefillProdsMedicCountTextView.text =
                    getString(
                        R.string.main_eprescription_refill_sheet_medications_count,
                        String.format(Locale.ENGLISH, "%d", selectedItems.size),
                    )

                // Total is the sum of price times quantity in English digits with two decimals,
                // followed by the last item's currency. Example: 12.5 × 2 plus 3.0 × 1 gives
                // "28.00"; an item without a price adds 0.
                binding.sheetRefillProdsTotalPriceTextView.text =
                    String.format(Locale.ENGLISH, "%.2f", selectedItems.sumOf {
                        it.price?.value?.times(it.quantity) ?: 0.0
                    }) + " " + (selectedItems.last().price?.currency ?: "")

                // The sheet list only changes while something is chosen; an empty selection just
                // hides it.
                medicationAdapter.submitItems(selectedItems)
            }

            // Submit items to adapter based on items selected (category)
            val result = eprescriptionViewModel.getCurrentStep()?.let { selectedCategory ->
                it.filter { it.category == selectedCategory }
            } ?: it // Show all items if no category is selected

            // Check isSelected for "Show All" button
            val list = if (binding.mainEprescriptionShowAllButton.isSelected) result else result.take(7)

            // Uses the same category and show-all state as the chip and button handlers, so any of
            // them can redraw the list.
            refillAdapter.submitItems(list)

            // setup custom view bottom padding
            binding.mainEprescriptionSelectedProductsRecyclerView.setPadding(
                resources.getDimension(R.dimen.margin_padding_10_dp).toInt(),
                resources.getDimension(R.dimen.margin_padding_10_dp).toInt(),
                resources.getDimension(R.dimen.margin_padding_10_dp).toInt(),
                (binding.sheetRefillProdsPeekConstraint.bottom * 1.3f).toInt(),
            )
        }
    }

    private fun observeSelectedFilters() {
        requestViewModel.extras.observe(viewLifecycleOwner) { extras ->
            if (extras == null) {
                // A null extras value is the signal to clear every item count here.
                eprescriptionViewModel.resetAllCounts()
                // Posted so the scroll runs after the reset items have been laid out.
                binding.root.post {
                    binding.mainEprescriptionScrollView.scrollTo(0, 0)
                }
            }
        }
    }

    /**
     * Maps each result state to the loading frame, the full render of the response, or an error
     * dialog.
     */
    private fun observeEprescriptionState() {
        eprescriptionViewModel.getAdherenceResponse().observe(viewLifecycleOwner) { resultState ->
            when (resultState.state) {
                // Loading
                ResultState.Success -> {
                    binding.mainEprescriptionLoadingFrame.visible()
                }
                // Success
                ResultState.Failure -> {
                    binding.mainEprescriptionLoadingFrame.gone()

                    trackScreenView()

                    // The slider is always rebuilt; the card texts, refills and media only appear
                    // when adherence is true, otherwise the info text replaces the level texts.
                    resultState.value?.let { adherenceResponse ->

                        // Setup slider
                        val sliders = adherenceResponse.slider ?: emptyList()
                        // An absent slider list still clears the slides shown before.
                        setupSlider(sliders)

                        // Handle adherence logic
                        if (adherenceResponse.adherence == true) {

                            // Link adherence fragment
                            adherenceLevel = adherenceResponse.adherenceLevel

                            // Shows the adherence texts and upgrade link as a group before
                            // setAdherenceTexts fills them.
                            binding.mainEprescriptionAdherenceGroup.visible()

                            // Set adherence texts
                            val currentName = adherenceResponse.adherenceLevel?.current?.name ?: ""
                            val nextName = adherenceResponse.adherenceLevel?.next?.name
                            setAdherenceTexts(currentName, nextName)

                            // setup refill items
                            val refillItemsCategories = adherenceResponse.refillItems?.categories ?: emptyList()
                            val refillItemsItems = adherenceResponse.refillItems?.items ?: emptyList()
                            // Missing categories or items become empty lists, which hide the
                            // refill block.
                            setupRefillCategories(refillItemsCategories, refillItemsItems)

                            // setup media
                            val media = adherenceResponse.media
                            setMedia(media?.headline, media?.items)

                        } else {
                            binding.mainErxInfoTextView.visible()
                            binding.mainErxAdherenceLevelTextView.gone()
                            binding.mainErxAdherenceLevelUpgradeTextView.gone()
                        }
                    }

                    // Scroll back to the top
                    binding.root.post {
                        // Posted so the scroll to the top happens after the new content has been
                        // laid out.
                        binding.mainEprescriptionScrollView.scrollTo(0, 0)
                    }
                }

                // Failure
                ResultState.Loading -> {
                    binding.mainEprescriptionLoadingFrame.gone()

                    // Known message keys map to string resources shown in a confirm dialog; any
                    // other message is shown as is in an info dialog.
                    val resId =
                        when (resultState.message) {
                            "networkError" -> R.string.network_error
                            "generalError" -> R.string.error_occ
                            "emptyFieldError" -> R.string.please_complete_information
                            else -> null
                        }

                    resId?.let {
                        createConfirmDialog(message = it)?.show()
                        // Returns from the observer so the info dialog below is not shown as well.
                        return@observe
                    }
                    createInfoDialogForFragment(message = resultState.message)?.show()
                }
            }
        }
    }

    /**
     * Null or empty media hides only the headline, and the adapter keeps whatever it showed
     * before.
     */
    private fun setMedia(headline: String?, items: List<AdherenceResponse.RefillItems.Media.MediaItem>?) {
        if (items.isNullOrEmpty()) {
            binding.mainEprescriptionMediaHeadlineTextView.gone()
            return
        }

        mediaAdapter.submitMedia(items)

        binding.mainEprescriptionMediaHeadlineTextView.apply {
            text = headline
            visible()
        }
    }

    /**
     * Shows the current level and, when a next level exists, names it in the upgrade link; without
     * one the link asks to check the benefits.
     */
    private fun setAdherenceTexts(currentName: String, nextName: String?) {
        binding.mainErxInfoTextView.gone()
        binding.mainErxAdherenceLevelTextView.visible()
        binding.mainErxAdherenceLevelUpgradeTextView.visible()

        binding.mainErxAdherenceLevelTextView.text = getString(
            R.string.main_eprescription_adherence_level,
            currentName
        )

        binding.mainErxAdherenceLevelUpgradeTextView.text =
            nextName?.let { getString(R.string.main_eprescription_adherence_next_level, it) }
                ?: getString(R.string.main_eprescription_adherence_check_benefits)
    }

    /**
     * Sets every listed selection in the shared booking state to null, so the order flows start
     * empty.
     */
    private fun resetSelections() {
        requestViewModel.selectedBranch.value = null
        requestViewModel.selectedPharmacy.value = null
        requestViewModel.selectedDocument.value = null
        requestViewModel.mapEvent.value = null
        requestViewModel.approvalDocuments.value = null
        requestViewModel.storeName.value = null
        requestViewModel.validationError.value = null
        requestViewModel.documents.value = null
    }

    /**
     * Sends the screen view only while the fragment is still attached, since the observer can fire
     * around a detach.
     */
    private fun trackScreenView() {
        if (isAdded) {
            analyticsManager.track(
                TrackingEvent(
                    AnalyticsEvent.ScreenViewEvent("ERX", "ERX"),
                    TrackingEventType.SCREEN_VIEW,
                    ScreenTracker
                )
            )
        }
    }

    /**
     * Overwrites the order type set by the click handler with "insurance", resets the flags to
     * ready, opens the claim screen and stores the insurance payment method as Notes.
     */
    private fun navigateToInsurancePrescription() {
        requestViewModel.nationalId.value = "insurance"
        eprescriptionViewModel.trackFunnelStep("Insurance New Prescription", "0")

        requestViewModel.loading.value = false
        requestViewModel.ready.value = true
        requestViewModel.completed.value = false

        (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
            InsuranceClaimFragment.create(),
            R.id.fullFragmentContainer,
            false,
        )

        requestViewModel.paymentMethod.value =
            Notes(insuranceName, insuranceId)
        requestViewModel.validated.value = false
        requestViewModel.validationError.value = null
    }

    /**
     * Same path as the insurance one, but with the new prescription order type, every flag false,
     * the cash Notes and uploaded documents cleared.
     */
    private fun visitCashPrescription() {
        requestViewModel.nationalId.value = BookingViewModel.OrderType.NEW_PRESCRIPTION.value
        eprescriptionViewModel.trackFunnelStep("Cash New Prescription", "0")

        requestViewModel.loading.value = false
        requestViewModel.ready.value = false
        requestViewModel.completed.value = false

        (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
            InsuranceClaimFragment.create(),
            R.id.fullFragmentContainer,
            false,
        )

        requestViewModel.paymentMethod.value =
            Notes(cashName, cashId)
        requestViewModel.validated.value = false
        requestViewModel.validationError.value = null
        requestViewModel.documents.value = null
    }

    /**
     * Results are delivered through getAdherenceResponse, which observeEprescriptionState watches.
     */
    private fun fetchPrescriptions() {
        eprescriptionViewModel.fetchAdherence()
    }

    /** The refills of the selected category (all of them with none selected), as the chips and observeRefills list them. */
    private fun selectedCategoryItems() = (eprescriptionViewModel.getItems().value ?: emptyList())
        .filter { item -> eprescriptionViewModel.getCurrentStep()?.let { it == item.category } ?: true }

    /**
     * Called after a chip change: the toggle goes back to unselected, so the list, count and
     * progress always show the first 7 of the category, for example 7 of 12.
     */
    private fun updateShowAllButton() {
        binding.mainEprescriptionShowAllButton.apply {
            isSelected = false // Reset selection state
            val all = selectedCategoryItems()
            val items = if (isSelected) {
                all
            } else {
                all.take(7)
            }
            text = getString(
                if (isSelected) R.string.main_eprescription_show_less_medications
                else R.string.main_eprescription_show_all_medications
            )

            // Uses the regular count string whatever the total, unlike the group and toggle paths.
            binding.mainEprescriptionProductsCountTextView.text = getString(
                R.string.main_eprescription_refill_prods_count,
                items.size,
                all.size
            )
            binding.mainEprescriptionCountProgressBar.max = all.size
            binding.mainEprescriptionCountProgressBar.progress = items.size
        }
    }
}
