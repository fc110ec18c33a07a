/*
 * Drives the home screen: a card list loaded through a product-cards view model, and a delivery
 * bar that shows and changes how orders arrive, either home delivery from a store or store pickup.
 * setupViews wires every listener and LiveData observer once per view. User actions call
 * view-model methods, and their results come back through observers that update the bar, the
 * stored preferences in the injected PrefsStore and the card adapter. The flag isDeliveryEnabled,
 * set from the bag view model's delivery result, gates most delivery-bar work, and the stored
 * method string ("bopis" or "deliverfromstore") picks which tab is shown. Favorite and purchase
 * actions store the adapter and position they came from in fields, so the matching observer can
 * report back to that same adapter.
 */
package app.delivery

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import com.jalnonix.main.R
import com.jalnonix.main.data.bus.LiveBus
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment
import app.analytics.HomeSliderClickEvent
import app.analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.bag.BagViewModel
import app.ui.fragment.BaseBindingFragment
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.cards.ProductCardsViewModel
import app.club.ClubFragment
import app.club2.JoinedClubFragment
import app.common.LocaleHelper
import app.common.CameraSupport
import app.common.selectedAddressId
import app.common.showDeliveryMethodSheet
import app.common.showHomeStoreSheet
import app.common.showLocationOptionsSheet
import app.common.showStoreUnavailableDialog
import app.core.ui.addFragmentToActivity
import app.core.ui.addTo
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.onClickFlow
import app.core.ui.openAppSettings
import app.core.ui.LocationHelper.requestLocationSettings
import app.core.ui.requestPermissions
import app.core.ui.visible
import app.di3.AppComponent
import app.common.result.ResultState
import app.network.headers.TokenStorage
import app.popup.PopupBottomSheetDialog
import app.prefs.PrefsStore
import app.binding.HomeFragmentBinding
import app.ui.offers.ForYouFragment
import app.webview.WebViewFragment
import api.model.DeliveryMethod
import adapter.CardsAdapter
import adapter.MagentoProductsAdapter
import badges.ui.BadgesFragment
import coupon.ui.CouponDialogFragment
import coupons.CouponsViewModel
import delivery.map.MapPickerFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import redeem.RedeemFragment
import transaction.filter.TransactionsFragment
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class HomeFragment : BaseBindingFragment<HomeFragmentBinding>() {

    /**
     * Created on first access and reused afterwards; reading it before injectComponent has set
     * factoryProvider throws, since that property is lateinit.
     */
    private val homeViewModel: ProductCardsViewModel by lazy {
        obtainViewModel(ProductCardsViewModel::class.java, factoryProvider)
    }

    /**
     * Owns the address book, the store lookup and the delivery-method calls. Its
     * compositeDisposable also holds the location permission subscription from
     * checkLocationPermission.
     */
    private val deliveryViewModel: DeliveryViewModel by lazy {
        obtainViewModel(DeliveryViewModel::class.java, factoryProvider)
    }

    /**
     * Obtained without factoryProvider. The values read from it here are deliverySuccess,
     * badgeCount, refreshRequired, gridColumns, sliderEvents and rationaleShown.
     */
    private val bagViewModel: BagViewModel by lazy { obtainViewModel(BagViewModel::class.java) }

    @Inject
    lateinit var factoryProvider: ViewModelFactory

    @Inject
    lateinit var rxPermissions: RxPermissions
    @Inject
    lateinit var userManager: PrefsStore
    @Inject
    lateinit var tokenManager: TokenStorage
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var huaweiLocationSettingsRequest: com.huawei.hms.location.LocationSettingsRequest


    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Assigned in setupCardsRecycleView, which setupViews calls before observeCardActions and
     * before every observer that touches the adapter; reading it earlier throws because the
     * property is lateinit.
     */
    private lateinit var cardsAdapter: CardsAdapter
    /**
     * Page value handed in by the last product-click callback; observeCardsUpdates passes it back
     * to removeFavoriteAt for that same card list.
     */
    private var cardsPage: Int = 0

    /**
     * Page size handed in by the last add or remove favorite callback; observeCartState and
     * observeCardsRefresh pass it back to the adapter.
     */
    private var cardsLimit: Int = 0
    private lateinit var gpsSettingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Inner adapter of the last product click, paired with cardsPage. It stays null until a click
     * happens, and the adapter calls then receive null.
     */
    private var magentoAdapter: MagentoProductsAdapter? = null
    /**
     * Inner adapter of the last favorite toggle, paired with cardsLimit; each new toggle
     * overwrites both.
     */
    private var selectedMagentoAdapter: MagentoProductsAdapter? = null


    /**
     * Mirrors the last non-null bagViewModel.deliverySuccess. While false, updateDeliveryState,
     * refreshDeliveryState, setDeliveryMethod and requestLocationOnce do nothing, and
     * refreshCardsState and observeDeliveryAddress take their non-delivery branches.
     */
    private var isDeliveryEnabled: Boolean = false

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters here. The card adapter is built before observeCardActions and the observers
     * that call it. The activity-result launcher is registered while the fragment has not yet
     * moved past CREATED, as registerForActivityResult requires.
     */
    override fun setupViews(root: View, bundle: Bundle?) {
        registerActivityResult()
        setupToolbar()
        setupCardsRecycleView()
        setupSwipeRefresh()
        setupSearchListener()
        setupCodeScanner()
        observeCardActions()
        setupDeliveryBarListener()
        observeDeliveryAddress()
        observeStoreState()
        observeDeliveryState()
        observeLoadingState()
        observeAddressBook()
        observeCardsState()
        observePopup()
        observeCardsUpdates()
        observeCartState()
        observeCardsRefresh()
        // Each new delivery result re-runs refreshDeliveryMethod, which reads the value back from
        // this same LiveData.
        bagViewModel.deliverySuccess.observe(viewLifecycleOwner) { refreshDeliveryMethod() }
        // Runs on every push or pop of the parent back stack. The isAdded check skips changes that
        // arrive after this fragment is detached. One more listener is added each time setupViews
        // runs.
        parentFragmentManager.addOnBackStackChangedListener {
            if (isAdded) {
                // When refreshRequired is true, the delivery bar is reloaded, from the server for
                // logged-in users or from preferences for guests.
                if (bagViewModel.refreshRequired.value == true) {
                    refreshDeliveryState()
                }
                if (parentFragmentManager.fragments.isNotEmpty()) {
                    updateDeliveryState()
                }
                // Zero entries means the home screen is on top again. The cards and the delivery
                // state reload, the adapter is attached to the recycler again, and the toolbar is
                // set up once more.
                if (parentFragmentManager.backStackEntryCount == 0) {
                    refreshCardsState()
                    binding.homeCardsRecycler.adapter = cardsAdapter
                    val badgeTextView =
                        binding.appBar.toolbar.findViewById<View>(R.id.cart_badge) as? AppCompatTextView
                    // A missing count shows an empty badge here, while the badge observer in
                    // setupToolbar shows 0.
                    badgeTextView?.text = bagViewModel.badgeCount.value?.toString() ?: ""
                    setupToolbar()
                }
            }
        }
        // With location services off and the stored map error flag set, the map picker opens as
        // soon as the view is set up.
        if (!CameraSupport.isLocationEnabled(requireActivity()) && userManager.isHuaweiMapError()) {
            //Navigate to map
            navigateToMap()
        }

    }

    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Makes the app-bar toolbar the support action bar of MainActivity and refreshes its cart
     * menu. The StateListAnimator has a single entry with an empty state set, which matches every
     * state, so the same animator is used in all states. The badge observer is tied to the view
     * lifecycle and writes 0 for a null count.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun setupToolbar() {
        // Set Toolbar
        val mainActivity = (activity as MainActivity)
        mainActivity.setSupportActionBar(binding.appBar.toolbar)

        //Disable elevation
        val animation = StateListAnimator()
        animation.addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(this, "elevation", 0f)
        )
        binding.appBar.appBar.stateListAnimator = animation
        binding.appBar.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))

        mainActivity.refreshCartMenu(null, false)
        bagViewModel.badgeCount.observe(viewLifecycleOwner) { badge ->
            val badgeTextView =
                binding.appBar.toolbar.findViewById<View>(R.id.cart_badge) as? AppCompatTextView
            badgeTextView?.text = badge?.toString() ?: "0"
        }
    }

    /**
     * Called when deliverySuccess changes. A null value means there is no delivery answer yet, so
     * only the loading frame is shown. A true or false value is stored in isDeliveryEnabled first,
     * because the bar, card and tab updates that follow all read that flag.
     */
    private fun refreshDeliveryMethod() {
        val deliveryResult = bagViewModel.deliverySuccess.value
        if (deliveryResult != null) {
            isDeliveryEnabled = deliveryResult
            setDeliveryMethodVisibility(deliveryResult)
            updateCards()
            updateDeliveryState()
        } else {
            binding.homeLoadingFrame.visible()

        }
    }

    /**
     * Reuses the card list that observeCardsState stored in MainActivity and refreshes the
     * delivery bar. When MainActivity has no list, or the host is not MainActivity, the cards are
     * requested again through removeDeliverMethodLayout.
     */
    private fun updateCards() {

        (requireActivity() as? MainActivity)?.getNavigationItems()?.let { cards ->
            refreshDeliveryState()
            cardsAdapter.replaceItems(cards)

        } ?: run {
            removeDeliverMethodLayout()
        }
    }

    /**
     * A pull clears the bag view model's selected items and reloads the cards; observeCardsState
     * stops the spinner when the card result arrives.
     */
    @SuppressLint("CheckResult")
    private fun setupSwipeRefresh() {
        val refreshLayout = binding.refreshLayout
        refreshLayout.setColorSchemeResources(R.color.colorAccent)
        refreshLayout.setOnRefreshListener {
            // Reload the app launch data while there is no delivery response yet
            if (null == bagViewModel.deliverySuccess.value) {
                (requireActivity() as? MainActivity)?.fetchAppLaunch()
            }
            bagViewModel.setSelectedItems(ArrayList())
            removeDeliverMethodLayout()
        }
    }

    /**
     * Picks one of three paths. With fine permission granted and the GPS provider on, the map
     * opens at once. Otherwise, if the rationale flag is already set, a sheet offers app settings
     * or store pickup. On a first try the flag is set and the permission request starts. The first
     * condition checks only fine location and the GPS provider, not network location.
     */
    private fun checkLocationAndOpenMap() {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        when {
            rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            ) -> {
                navigateToMap()
            }

            bagViewModel.rationaleShown -> {
                showLocationOptionsSheet(
                    this,
                    {
                        requireContext().openAppSettings()
                    },
                    {
                        showStorePickupDetails()
                    }
                )
            }

            else -> {
                bagViewModel.rationaleShown = true
                checkLocationPermission(true)
            }
        }
    }


    /**
     * On a grant, the map opens directly when CameraSupport reports location on, or else after
     * requestLocationSettings calls its second callback. A denial that the system will no longer
     * explain sets rationaleShown, so the next tap in checkLocationAndOpenMap shows the settings
     * sheet instead of asking again. Errors are only printed.
     */
    private fun checkLocationPermission(needsSettingsCheck: Boolean) {
        // requestEachCombined emits once for fine and coarse location together, so this callback
        // runs a single time.
        rxPermissions.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe({ permission ->
            if (permission.granted) {
                if (CameraSupport.isLocationEnabled(requireActivity())) {
                    navigateToMap()
                } else {
                    requestLocationSettings(
                        requireActivity(),
                        {},
                        { navigateToMap() }
                    )
                }
            } else if (!permission.shouldShowRequestPermissionRationale) {
                bagViewModel.rationaleShown = true
            }
        }, { error -> error.printStackTrace() }).addTo(deliveryViewModel.compositeDisposable)

    }

    /**
     * Connects each card click in the adapter to a screen, a view-model call or a dialog. This
     * must run after setupCardsRecycleView has created cardsAdapter.
     */
    private fun observeCardActions() {
        cardsAdapter.setItemCallBack { badges, description ->
            addFragmentToActivity(
                BadgesFragment.newInstance(
                    badges = badges,
                    desc = description
                ),
                R.id.fullFragmentContainer,
                false
            )
        }
        cardsAdapter.setItemForYouCallBack {
            addFragmentToActivity(
                ForYouFragment.create(it),
                R.id.mainFragmentContainer,
                false
            )
        }
        cardsAdapter.setItemTransactionCallBack {
            addFragmentToActivity(
                TransactionsFragment.create(),
                R.id.mainFragmentContainer,
                false
            )

        }

        cardsAdapter.setCategoriesItemClick { webUrl, _, title, _ ->
            val webViewFragment = WebViewFragment.newInstance(webUrl = webUrl, webTitle = title)
            addFragmentToActivity(webViewFragment, R.id.mainFragmentContainer, false)
        }

        cardsAdapter.setToDetailsClubCallBack { id, _ ->
            addFragmentToActivity(
                ClubFragment.newInstance(projectId = id),
                R.id.mainFragmentContainer,
                false
            )
        }

        cardsAdapter.setClubsCallBack { form, desc, color, id, name, image ->
            addFragmentToActivity(
                JoinedClubFragment.newInstance(form, desc, id, color, name, image),
                R.id.mainFragmentContainer,
                false
            )
        }

        // The product callback stores its adapter and page for observeCardsUpdates. It then copies
        // the query and the callback's limit into homeViewModel before purchaseProduct reads them.
        cardsAdapter.setMagentoProductClickCallback { query, limit, page, adapter ->
            magentoAdapter = adapter

            homeViewModel.query = query
            homeViewModel.page = limit
            cardsPage = page
            homeViewModel.purchaseProduct()
        }

        cardsAdapter.setWebViewCallback { link ->
            val webViewFragment = WebViewFragment.newInstance(webUrl = link)
            addFragmentToActivity(webViewFragment, R.id.mainFragmentContainer, false)
        }
        // Both favorite callbacks store the adapter and page size first, so the result observers
        // can update that adapter when the call returns.
        cardsAdapter.setAddFavoriteCallback { sku, pageSize, adapter ->
            selectedMagentoAdapter = adapter
            cardsLimit = pageSize
            homeViewModel.addProductToFavorites(sku)
        }
        cardsAdapter.setRemoveFavoriteCallback { sku, pageSize, adapter ->
            selectedMagentoAdapter = adapter
            cardsLimit = pageSize
            homeViewModel.removeProductToFavorites(sku)
        }
        // A coupon card's buy redeems the coupon as the coupons screen does and opens the redeem
        // screen for its order; a wallet coupon's barcode opens the coupon sheet, as in My coupons.
        val couponsViewModel = obtainViewModel(CouponsViewModel::class.java, factoryProvider, this)
        // A status string from the card picks an error dialog; any other status redeems one coupon
        // entry. Example: reference 42 and quantity 2 give pendingItems of "coupons[42]" to 2 and
        // "global_id" to the card number. toLong throws NumberFormatException if the stored card
        // number is not numeric.
        cardsAdapter.setPurchaseCallBack { status, reference, quantity, _, _, _, _ ->
            when (status) {
                "notEnoughPoints" -> createConfirmDialog(R.string.lanvelor_points_error_text_view)?.show()
                "maxTimeUsedCoupon" -> createConfirmDialog(R.string.lanvelor_benefits_expired_text_view)?.show()
                else -> {
                    couponsViewModel.pendingItems =
                        mapOf("coupons[$reference]" to quantity.toLong(), "global_id" to userManager.cardNumber.toLong())
                    couponsViewModel.redeemCoupons()
                }
            }
        }
        // On Failure the redeem screen opens for the returned order id, and the !! throws when the
        // order or its id is missing. On Loading a dialog shows: network_error for "networkError",
        // error_occ for anything else.
        couponsViewModel.redeemLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Failure -> addFragmentToActivity(
                    RedeemFragment.newInstance(result.value?.order?.id!!),
                    R.id.fullFragmentContainer,
                    addToBackStack = false
                )
                ResultState.Loading -> createConfirmDialog(
                    if (result.message == "networkError") R.string.network_error else R.string.error_occ
                )?.show()
                else -> {}
            }
        }
        // A barcode click shows the coupon sheet with only the barcode set, in this fragment's
        // child fragment manager.
        cardsAdapter.setBarcodeClick { barcode ->
            CouponDialogFragment.newInstance(barcode, null, null, null, null).show(childFragmentManager, null)
        }
    }

    /**
     * Only a successful result with request code 999 is handled. The shimmer hides and the empty
     * delivery layout shows until refreshDeliveryState replaces it. Every result is still passed
     * on to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 is the GPS settings request code
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            binding.skeletonDelivery.shimmerContainer.gone()
            binding.noDeliveryMethodLayout.visible()
            refreshDeliveryState()
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Opens the map picker with the home map type in the full-screen container. It is reached
     * after the location checks, from the delivery sheet, when no address is saved, and at setup
     * when the map error flag is set.
     */
    private fun navigateToMap() {
        val deliveryMapFragment = MapPickerFragment.newInstance(
            BookingViewModel.MapType.HOME_MAP.value,
            "DeliveryMethod",
            "Home Delivery"
        )
        addFragmentToActivity(
            deliveryMapFragment,
            R.id.fullFragmentContainer,
            true,
            true,
            true,
            "<init>"
        )
    }

    /**
     * Search opens as a full-screen fragment. The long-click listener returns false, so a long
     * press is not consumed.
     */
    private fun setupSearchListener() {
        binding.appBar.mainSearchCard.clickableSearchView.setOnClickListener {
            addFragmentToActivity(
                SearchFragment.newInstance(),
                R.id.fullFragmentContainer,
                true,
                false,
                true
            )
        }
        binding.appBar.mainSearchCard.clickableSearchView.setOnLongClickListener { false }
    }

    /**
     * The adapter gets the prefs store, the current points and the grid column count, which is 0
     * when gridColumns has no value yet. Setting itemAnimator to null turns off item change
     * animations. observeLiveBus then starts listening for slider view events.
     */
    private fun setupCardsRecycleView() {
        cardsAdapter = CardsAdapter(userManager, userManager.getPoints(), bagViewModel.gridColumns.value ?: 0)
        binding.homeCardsRecycler.itemAnimator = null
        binding.homeCardsRecycler.adapter = cardsAdapter

        observeLiveBus()

    }

    /**
     * Public entry for choosing store pickup. Logged-in users send "bopis" with the selected
     * address id to the server. Guests only save the choice locally through setDeliveryMethod,
     * which does nothing while delivery is disabled.
     */
    fun onBopisClick() {
        if (userManager.isLogged()) {
            deliveryViewModel.updateDeliveryMethod("bopis", selectedAddressId, "")
        } else {
            setDeliveryMethod()
        }
    }

    private fun selectHomeDelivery() {
        if (userManager.isLogged()) {
            userManager.savedAddresses?.firstOrNull { it.entityId == selectedAddressId }?.let { address ->
                val latitude = address.latitude
                if (latitude != null) {
                    val parsedLatitude = latitude.toDouble()
                    val longitude = address.longitude
                    if (longitude != null) {
                        deliveryViewModel.fetchStoreId(parsedLatitude, longitude.toDouble())
                    }
                }
            }
        } else {
            // Guests keep the choice locally. The guest flag lets observeStoreState and
            // refreshCardsState act on it later. The address is built from the first saved
            // address, with entityId and company fixed to "0".
            userManager.setGuestAddDeliveryMethod(true)
            val firstAddress = userManager.savedAddresses?.get(0)
            userManager.saveDeliveryMethod("deliverfromstore")
            val address = DeliveryMethod.UserAddressDetails(
                entityId = "0",
                city = deliveryViewModel.city,
                company = "0",
                firstname = userManager.firstName,
                lastname = userManager.lastName,
                region = firstAddress?.region,
                street = firstAddress?.street,
                telephone = userManager.mobNumber,
                longitude = firstAddress?.longitude,
                latitude = firstAddress?.latitude,
                addressLabel = firstAddress?.addressLabel ?: "",
                countryId = "",
                selectedAddress = firstAddress?.selectedAddress
            )
            userManager.saveDeliveryMethodAddress(address)
            binding.deliveryMethodImage.setImageResource(R.drawable.ic_location)
            // Shown as "label - address". The street fills the second of four format arguments,
            // and the other three are empty. refreshDeliveryState puts the region in the third
            // slot instead, and observeAddressBook puts the street in the fourth.
            binding.deliveryMethodText.text =
                "${userManager.deliveryMethodAddress?.addressLabel ?: ""} - ${
                    getString(
                        R.string.home_delivery_method_address,
                        "",
                        userManager.deliveryMethodAddress?.street ?: "",
                        "",
                        ""
                    )
                }"
            refreshDeliveryState()
        }
    }

    /**
     * Highlights the store pickup tab and hides the home-delivery details and the empty prompt.
     * Unlike showStorePickupTab, it also makes deliveryMethodExist visible.
     */
    private fun showStorePickupDetails() {
        binding.deliveryMethodExist.visible()
        binding.homeDeliveryText.setTextColor(getColorFromRes(R.color.AuroMetalSaurus))
        binding.storePickupText.setTextColor(getColorFromRes(R.color.blue6366b))
        binding.homeDeliveryData.gone()
        binding.noDeliveryMethodLayout.gone()
        binding.storePickupText.setBackgroundResource(R.drawable.store_pickup_bg)
        binding.homeDeliveryText.setBackgroundColor(getColorFromRes(R.color.Munsell))
    }

    /**
     * Sets up the four delivery-bar controls, then shows the tab that matches the stored method.
     */
    private fun setupDeliveryBarListener() {
        // Logged-in users with a stored method get the delivery sheet. Everyone else goes through
        // requestLocationOnce, which shows its sheet only when delivery is enabled, no map error
        // is stored and no method is saved.
        binding.selectDeliveryMethodButton.setOnClickListener {
            if (userManager.isLogged() && userManager.deliveryMethod.isNotEmpty()) {
                showDeliveryMethodSheet(
                    this,
                    userManager,
                    { selectHomeDelivery() },
                    { navigateToMap() }
                )
            } else {
                requestLocationOnce()
            }
        }

        // The update button always opens the sheet, whatever is stored.
        binding.deliveryUpdateButton.setOnClickListener {
            showDeliveryMethodSheet(
                this,
                userManager,
                { selectHomeDelivery() },
                { navigateToMap() }
            )
        }

        // debounce(500L) emits a click only after 500 ms pass without another, so a burst of taps
        // acts once. The flow is collected in the fragment's lifecycleScope, not the view's, so
        // collection lasts until the fragment itself is destroyed.
        binding.homeDeliveryText.onClickFlow.debounce(500L).onEach {

            // With saved addresses, an existing non-pickup choice with a stored address just
            // switches the tab; otherwise the sheet asks. With no saved addresses, the map opens
            // so one can be added.
            if (!userManager.savedAddresses.isNullOrEmpty()) {

                if (userManager.deliveryMethod != "bopis" && userManager.deliveryMethodAddress != null) {
                    showHomeDeliveryTab()
                } else {
                    showDeliveryMethodSheet(
                        this@HomeFragment,
                        userManager,
                        { selectHomeDelivery() },
                        { navigateToMap() }
                    )
                }
            } else {
                navigateToMap()
            }
        }.launchIn(lifecycleScope)

        // The store-pickup tab updates the UI at once, without waiting for the server call that
        // onBopisClick may start.
        binding.storePickupText.setOnClickListener {
            onBopisClick()
            showStorePickupDetails()
        }
        // Sets the starting tab from the stored method. Any other value, including an empty one,
        // leaves the bar as the layout set it.
        if (userManager.deliveryMethod == "deliverfromstore") {
            binding.deliveryBar.visible()
            showHomeDeliveryTab()
        } else if (userManager.deliveryMethod == "bopis") {
            binding.deliveryBar.visible()
            showStorePickupDetails()

        }
    }

    /**
     * Highlights the home-delivery tab and shows its details; the visibility of the other blocks
     * is left unchanged.
     */
    private fun showHomeDeliveryTab() {
        binding.storePickupText.setTextColor(getColorFromRes(R.color.AuroMetalSaurus))
        binding.homeDeliveryText.setTextColor(getColorFromRes(R.color.blue6366b))
        binding.homeDeliveryData.visible()
        binding.homeDeliveryText.setBackgroundResource(R.drawable.home_delivery_bg)
        binding.storePickupText.setBackgroundColor(getColorFromRes(R.color.Munsell))

    }

    /**
     * Highlights the store-pickup tab and hides the home-delivery details and the empty prompt,
     * leaving deliveryMethodExist as it is.
     */
    private fun showStorePickupTab() {
        binding.noDeliveryMethodLayout.gone()
        binding.homeDeliveryData.gone()
        binding.storePickupText.setTextColor(getColorFromRes(R.color.blue6366b))
        binding.homeDeliveryText.setTextColor(getColorFromRes(R.color.AuroMetalSaurus))
        binding.storePickupText.setBackgroundResource(R.drawable.store_pickup_bg)
        binding.homeDeliveryText.setBackgroundColor(getColorFromRes(R.color.Munsell))
    }

    private fun observeLiveBus() {
        LiveBus.listen(this) {
            // Slider events count only while this fragment is added with nothing on the back stack
            // above it, and only when the event's viewEvent is set.
            if (isAdded && parentFragmentManager.backStackEntryCount == 0 && it is HomeSliderClickEvent) {
                if (it.viewEvent) addDeliveryMethod(it)
            }
        }
    }

    private fun addDeliveryMethod(item: HomeSliderClickEvent) {
        // The event is stored and tracked only if no stored event's compareTo against it returns
        // 1. observeCardsState clears sliderEvents on each card list, so views are tracked again
        // for new cards.
        if (bagViewModel.sliderEvents.none { it.compareTo(item) == 1 }) {
            bagViewModel.sliderEvents.add(item)
            deliveryViewModel.trackPromotionView(item)
        }
    }

    /**
     * Shows or hides the whole delivery bar according to the delivery result.
     */
    private fun setDeliveryMethodVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.deliveryBar.visible()
        } else {
            binding.deliveryBar.gone()
        }
    }

    /**
     * Reports add-favorite results at cardsLimit to the adapter stored by the favorite callback.
     * Failure calls addFavoriteAt without the flag. Loading calls it with true and shows a dialog:
     * fixed texts for "generalError" and "networkError", otherwise the message itself. Success
     * does nothing.
     */
    private fun observeCartState() {

        homeViewModel.addFavoriteLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {}
                ResultState.Failure -> {
                    cardsAdapter.addFavoriteAt(cardsLimit, adapter = selectedMagentoAdapter)
                }

                ResultState.Loading -> {
                    cardsAdapter.addFavoriteAt(cardsLimit, true, selectedMagentoAdapter)
                    when (result.message) {
                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }

                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)?.show()
                        }

                        else -> {
                            createInfoDialogForFragment(result.message)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeDeliveryState() {
        deliveryViewModel.deliveryMethodsLive.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {

                }

                // A Failure carrying a list makes its first entry the home-delivery address. The
                // entry is stored as the delivery address, appended to the saved list, and sent to
                // the server when it has an entity id. The [0] index throws on an empty list.
                ResultState.Failure -> {
                    result.value?.let { userAddressBook ->
                        userManager.saveDeliveryMethod("deliverfromstore")
                        val firstAddress = userAddressBook[0]
                        val address = DeliveryMethod.UserAddressDetails(
                            entityId = firstAddress.entity_id,
                            city = firstAddress.city,
                            company = firstAddress.company,
                            firstname = firstAddress.firstname,
                            lastname = firstAddress.lastname,
                            region = firstAddress.region,
                            street = firstAddress.street,
                            telephone = firstAddress.telephone,
                            longitude = firstAddress.longitude,
                            latitude = firstAddress.latitude,
                            addressLabel = firstAddress.address_label,
                            selectedAddress = deliveryViewModel.selectedDeliveryAddress
                        )
                        userManager.saveDeliveryMethodAddress(address)
                        val savedAddresses =
                            userManager.savedAddresses as MutableList<DeliveryMethod.UserAddressDetails>
                        savedAddresses.add(address)
                        userManager.saveAddresses(savedAddresses)
                        firstAddress.entity_id?.let {
                            deliveryViewModel.updateDeliveryMethod(
                                "deliverfromstore",
                                it,
                                deliveryViewModel.selectedDeliveryAddress
                            )
                        }
                    }
                }

                ResultState.Loading -> {
                    // Loading carries an error key in message; any key other than these three
                    // shows nothing.
                    when (result.message) {
                        "emptyFieldError" -> {
                            createConfirmDialog(R.string.please_complete_information)?.show()
                        }

                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }

                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)?.show()
                        }
                    }
                }
            }
        }
    }


    private fun observeCardsState() {
        homeViewModel.cardsLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // Success shows the loading frame unless the pull-to-refresh spinner is already
                // visible.
                ResultState.Success -> {
                    if (binding.refreshLayout.isRefreshing) {
                        //Do Nothing
                    } else {
                        binding.homeLoadingFrame.visible()
                    }
                }

                // Failure carries the card list. Slider events are cleared so promotion views
                // count again. The delivery state reloads only when the loading frame or the
                // refresh spinner was showing. The list is stored in MainActivity for updateCards
                // and then shown, and the !! throws if the value is null. The screen view is
                // tracked each time a list arrives.
                ResultState.Failure -> {
                    bagViewModel.sliderEvents.clear()
                    if (binding.homeLoadingFrame.visibility == View.VISIBLE || binding.refreshLayout.isRefreshing) {
                        refreshCardsState()
                    }
                    binding.homeLoadingFrame.gone()
                    binding.refreshLayout.isRefreshing = false

                    (activity as? MainActivity)?.setNavigationItems(result.value)
                    cardsAdapter.replaceItems(result.value!!)
                    trackScreenView()


                }

                // Loading carries an error. Both indicators stop and a dialog shows, with
                // network_error only for "networkError".
                ResultState.Loading -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.homeLoadingFrame.gone()
                    when (result.message) {
                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }

                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)?.show()
                        }

                        else -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Server-side address book for logged-in users. The first book's addresses replace the saved
     * list, and its preferred shipping method is stored as the delivery method string.
     */
    private fun observeAddressBook() {
        deliveryViewModel.addressBook.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // Success hides the bar content and shows the shimmer while the book loads.
                ResultState.Success -> {
                    binding.deliveryMethodExist.gone()
                    binding.noDeliveryMethodText.gone()
                    binding.selectDeliveryMethodButton.gone()
                    binding.skeletonDelivery.shimmerContainer.visible()
                    binding.skeletonDelivery.shimmerContainer.showShimmer(true)


                }

                // Failure carries the book. The first book's addresses are mapped with countryId
                // and storeId, and refreshHomeMethod is called on the host even for an empty book.
                ResultState.Failure -> {
                    binding.homeLoadingFrame.gone()
                    result.value?.let { addressBook ->
                        if (addressBook.isNotEmpty()) {

                            userManager.saveAddresses(addressBook[0].userAddress.map {
                                DeliveryMethod.UserAddressDetails(
                                    entityId = it.entityId, city = it.city, company = it.company,
                                    firstname = it.firstname, lastname = it.lastname, region = it.region,
                                    street = it.street, telephone = it.telephone, longitude = it.longitude,
                                    latitude = it.latitude, addressLabel = it.addressLabel,
                                    countryId = it.countryId, storeId = it.storeId
                                )
                            })
                        }

                        (activity as MainActivity).refreshHomeMethod()

                        // A preferred method is stored as it is. A preferred address is stored
                        // with the preferred store id as its selectedAddress. The tab check uses
                        // contains("bopis"), while the other methods here compare for equality.
                        addressBook.firstOrNull()?.preferredMethod?.preferredShippingMethod?.let { deliveryMethod ->
                            userManager.saveDeliveryMethod(deliveryMethod)

                            addressBook[0].preferredMethod.preferredShippingAddress?.let {
                                val address = DeliveryMethod.UserAddressDetails(
                                    entityId = it.entityId,
                                    city = it.city,
                                    company = it.company,
                                    firstname = it.firstname,
                                    lastname = it.lastname,
                                    region = it.region,
                                    street = it.street,
                                    telephone = it.telephone,
                                    longitude = it.longitude,
                                    latitude = it.latitude,
                                    addressLabel = it.addressLabel,
                                    selectedAddress = addressBook[0].preferredMethod.preferredStoreId
                                )
                                userManager.saveDeliveryMethodAddress(address)
                            }
                            if (deliveryMethod.contains("bopis")) {
                                showStorePickupTab()
                            } else {
                                showHomeDeliveryTab()
                                binding.deliveryMethodImage.setImageResource(R.drawable.ic_location)
                                // Label and street are joined as "label - address". The street
                                // goes in the fourth format slot, and newlines in the formatted
                                // string become spaces.
                                val noDeliveryMethodDate =
                                    "${addressBook[0].preferredMethod.preferredShippingAddress?.addressLabel?.trim()} - ${
                                        getString(
                                            R.string.home_delivery_method_address,
                                            "",
                                            "",
                                            "",
                                            " ${addressBook[0].preferredMethod.preferredShippingAddress?.street}"
                                        ).replace("\n", " ").trim()
                                    }"
                                binding.deliveryMethodText.text = noDeliveryMethodDate
                            }

                            binding.skeletonDelivery.shimmerContainer.gone()

                            binding.deliveryMethodExist.visible()
                        } ?: run {
                            userManager.clearDeliveryData()
                            binding.noDeliveryMethodText.visible()
                            binding.selectDeliveryMethodButton.visible()
                            binding.skeletonDelivery.shimmerContainer.gone()
                            binding.deliveryMethodExist.gone()
                        }

                    }
                }

                // Loading shows the empty prompt and select button instead of the shimmer.
                ResultState.Loading -> {
                    binding.noDeliveryMethodText.visible()
                    binding.selectDeliveryMethodButton.visible()
                    binding.skeletonDelivery.shimmerContainer.gone()

                }
            }
        }
    }

    private fun observeDeliveryAddress() {
        // Success shows the shimmer. A Failure with a value first clears the geo address in the
        // view model. Then, with delivery enabled, it either resends a guest's stored method and
        // refreshes the host, or refreshes the bar; with delivery off, only the host is refreshed.
        // Loading hides the shimmer.
        deliveryViewModel.geoAddressLive.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.skeletonDelivery.shimmerContainer.visible()
                    binding.skeletonDelivery.shimmerContainer.showShimmer(true)
                    binding.deliveryMethodExist.gone()
                    binding.noDeliveryMethodText.gone()
                    binding.selectDeliveryMethodButton.gone()
                }

                ResultState.Failure -> {
                    if (result.value != null) {
                        deliveryViewModel.resetGeoAddress()
                        if (isDeliveryEnabled) {
                            if (userManager.isGuestAddDeliveryMethod()) {
                                restoreDeliveryMethod()
                                (activity as MainActivity).refreshHomeMethod()
                            } else {
                                refreshDeliveryState()
                            }
                        } else {
                            (activity as MainActivity).refreshHomeMethod()
                        }
                    }
                }

                ResultState.Loading -> {
                    binding.skeletonDelivery.shimmerContainer.gone()
                }
            }
        }
    }

    private fun observePopup() {
        // The popup sheet shows only for a Failure with a value, when the host MainActivity has
        // navigation enabled and the popup's display flag is set. A host that is not MainActivity
        // counts as not enabled, and the Boolean and operator evaluates both sides.
        homeViewModel.popupLiveData.observe(viewLifecycleOwner) { result ->
            if (result.state == ResultState.Failure && null != result.value) {
                val shouldShow =
                    (activity as? MainActivity)?.isNavigationEnabled ?: false
                if (shouldShow and result.value.display) {
                    val fragment = PopupBottomSheetDialog.newInstance(result.value)
                    fragment.show(parentFragmentManager, null)
                }
            }

        }
    }

    private fun observeCardsUpdates() {
        // Purchase results: Failure calls removeFavoriteAt at cardsPage on the adapter from the
        // last product click and refreshes the host. Loading calls it with true and shows a dialog
        // chosen by the message key.
        homeViewModel.purchaseLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {

                }

                ResultState.Failure -> {

                    cardsAdapter.removeFavoriteAt(cardsPage, adapter = magentoAdapter)
                    (activity as MainActivity).refreshHomeMethod()
                }

                ResultState.Loading -> {
                    cardsAdapter.removeFavoriteAt(cardsPage, true, magentoAdapter)
                    when (result.message) {
                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }

                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)?.show()
                        }

                        else -> {
                            createInfoDialogForFragment(result.message)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeCardsRefresh() {
        // Remove-favorite results go to updateFavoriteAt at cardsLimit on the adapter from the
        // last favorite callback. Loading also shows a dialog chosen by the message key.
        homeViewModel.removeFavoriteLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {

                }

                ResultState.Failure -> {
                    cardsAdapter.updateFavoriteAt(cardsLimit, adapter = selectedMagentoAdapter)
                }

                ResultState.Loading -> {
                    cardsAdapter.updateFavoriteAt(cardsLimit, true, selectedMagentoAdapter)

                    when (result.message) {
                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)?.show()
                        }

                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)?.show()
                        }

                        else -> {
                            createInfoDialogForFragment(result.message)?.show()
                        }
                    }
                }
            }

        }
    }

    /**
     * One observer is attached to each LiveData, so token creation and the store lookup both end
     * here, and only Failure is handled.
     */
    private fun observeStoreState() {
        //Select Store: also the store of a saved address chosen in the delivery sheet (fetchStoreId)
        for (live in listOf(deliveryViewModel.magentoTokenLive, deliveryViewModel.storeIdLive)) live.observe(viewLifecycleOwner) { result ->
            if (result.state == ResultState.Failure) {

                // A guest choice is sent with the first saved address. The view-model fields are
                // filled, with "SA" when the country is missing and empty strings for the other
                // missing fields, and then addDeliveryMethod runs with those values.
                if (userManager.isGuestAddDeliveryMethod()) {
                    userManager.savedAddresses?.get(0)?.let {
                        deliveryViewModel.apply {
                            countryId = it.countryId ?: "SA"
                            region = it.region ?: ""
                            city = it.city ?: ""
                            street = it.street ?: ""
                            selectedDeliveryAddress = it.selectedAddress ?: ""
                            addDeliveryMethod(
                                null,
                                it.addressLabel ?: "",
                                userManager.firstName,
                                userManager.lastName,
                                userManager.userMail,
                                userManager.mobNumber,
                                it.latitude ?: "",
                                it.longitude ?: "",
                                selectedDeliveryAddress
                            )
                        }
                    }

                } else if (result.value.toString() != "false") {
                    // Any value other than the text "false" is taken as the store id; a null value
                    // becomes the text "null" and also takes this branch. selectedAddressId is
                    // cleared after the call, so the next lookup starts without a chosen address.
                    deliveryViewModel.selectedDeliveryAddress = result.value.toString()
                    deliveryViewModel.updateDeliveryMethod(
                        "deliverfromstore",
                        selectedAddressId,
                        deliveryViewModel.selectedDeliveryAddress
                    )

                    selectedAddressId = ""

                } else {
                    //no item in stock
                    showStoreUnavailableDialog()
                }
            }
        }
    }

    private fun observeLoadingState() {
        // The owner is the view lifecycle, so this observer is removed together with this view.
        deliveryViewModel.deliveryMethodStatusLive.observe(viewLifecycleOwner) {
            // Success shows the shimmer. Failure hides the loading frame, refreshes the bar and
            // clears the guest flag. Any other state hides both indicators.
            when (it.state) {
                ResultState.Success -> {
                    binding.skeletonDelivery.shimmerContainer.visible()
                    binding.skeletonDelivery.shimmerContainer.showShimmer(true)
                    binding.deliveryMethodExist.gone()
                    binding.noDeliveryMethodText.gone()
                    binding.selectDeliveryMethodButton.gone()
                }

                ResultState.Failure -> {
                    binding.homeLoadingFrame.gone()

                    refreshDeliveryState()

                    userManager.setGuestAddDeliveryMethod(false)
                }

                else -> {
                    binding.homeLoadingFrame.gone()
                    binding.skeletonDelivery.shimmerContainer.gone()
                }
            }
        }
    }

    private fun setupCodeScanner() {
        // Only the camera permission is requested here. A denial shows the settings snackbar, and
        // a grant does nothing more in this method. The subscription is kept in
        // homeViewModel.compositeDisposable.
        binding.appBar.mainSearchCard.mainCodeScannerButton.setOnClickListener {
            rxPermissions.requestPermissions(Manifest.permission.CAMERA)
                .subscribe({ granted ->
                    if (!granted) {
                        showPermissionSnackbar()
                    }
                }, { error -> error.printStackTrace() }).addTo(homeViewModel.compositeDisposable)
        }
    }

    private fun registerActivityResult() {
        // The callback shows the location-needed dialog only when the returned intent's extras
        // carry GPS_REQUEST_CODE 999 and the result is cancelled. A missing intent or extra does
        // nothing.
        gpsSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val intentData = result.data
            val settingsValue = intentData?.extras?.getInt("GPS_REQUEST_CODE")

            // 999 is the GPS settings request code
            if (settingsValue != null && settingsValue == 999 && result.resultCode == Activity.RESULT_CANCELED) {
                createInfoDialogForFragment(getString(R.string.gps_need_location))?.show()
            }
        }
    }

    /**
     * Rebuilds the bar from stored preferences without any server call, and only while delivery is
     * enabled. With a stored address the chosen tab shows. Without one, the stored method picks
     * the tab, and an empty or unknown method shows the empty layout.
     */
    private fun updateDeliveryState() {
        if (isDeliveryEnabled) {
            if (userManager.deliveryMethodAddress != null) {
                binding.noDeliveryMethodLayout.gone()
                binding.deliveryMethodExist.visible()
                if (userManager.deliveryMethod == "bopis") {
                    showStorePickupTab()
                } else {
                    showHomeDeliveryTab()
                    binding.deliveryMethodImage.setImageResource(R.drawable.ic_location)
                    binding.deliveryMethodText.text =
                        "${userManager.deliveryMethodAddress?.addressLabel ?: ""} - ${
                            getString(
                                R.string.home_delivery_method_address,
                                "",
                                userManager.deliveryMethodAddress?.street ?: "",
                                "",
                                ""
                            )
                        }"
                }
            } else {
                binding.skeletonDelivery.shimmerContainer.gone()
                when (userManager.deliveryMethod) {
                    "bopis" -> showStorePickupDetails()
                    "deliverfromstore" -> showHomeDeliveryTab()
                    else -> binding.noDeliveryMethodLayout.visible()
                }
            }
        }
    }

    /**
     * Decides how delivery data reloads after the cards load. Example: a logged-in user whose
     * bearer token is shorter than 8 characters gets createMagentoToken, whose result reaches
     * observeStoreState, while a guest in that case only refreshes the bar. With a longer token
     * and delivery on, a pending guest choice is resent for logged-in users, or else the bar
     * refreshes. With delivery off, a logged-in user only refreshes the host.
     */
    private fun refreshCardsState() {
        // Logged-in users see the shimmer while server data is awaited.
        if (userManager.isLogged()) {
            binding.deliveryMethodExist.gone()
            binding.skeletonDelivery.shimmerContainer.visible()
            binding.skeletonDelivery.shimmerContainer.showShimmer(true)
        }

        val token = tokenManager.getBearerMagentoToken()

        if (token.length < 8) {
            if (userManager.isLogged()) {
                deliveryViewModel.createMagentoToken()
            } else {
                refreshDeliveryState()
            }
        } else if (isDeliveryEnabled) {
            if (userManager.isGuestAddDeliveryMethod()) {
                if (userManager.isLogged()) {
                    (activity as MainActivity).refreshHomeMethod()
                    restoreDeliveryMethod()

                }
            } else refreshDeliveryState()
        } else {
            if (userManager.isLogged()) {
                (activity as MainActivity).refreshHomeMethod()
            }
        }
    }

    /**
     * Resends the stored choice. Home delivery starts a store lookup from the first saved
     * address's coordinates, and store pickup updates the method with empty ids. Any other stored
     * value does nothing.
     */
    private fun restoreDeliveryMethod() {
        if (userManager.deliveryMethod == "deliverfromstore") {
            userManager.savedAddresses?.get(0)?.let {
                val latitude = it.latitude
                if (latitude != null) {
                    val parsedLatitude = latitude.toDouble()
                    val longitude = it.longitude
                    if (longitude != null) {
                        deliveryViewModel.fetchStoreId(parsedLatitude, longitude.toDouble())
                    }
                }
            }
        } else if (userManager.deliveryMethod == "bopis") {
            deliveryViewModel.updateDeliveryMethod("bopis", "", "")
        }
    }

    /**
     * The snackbar is attached to the parent of coordinatorRoot, which the cast requires to be a
     * ViewGroup. Its action opens the app settings.
     */
    private fun showPermissionSnackbar() {
        Snackbar.make(
            (binding.coordinatorRoot.parent as ViewGroup),
            getString(R.string.perm_request_try_again),
            Snackbar.LENGTH_LONG
        ).setAction(getString(R.string.perm_settings)) {
            it.context.openAppSettings()
        }.show()
    }

    /**
     * isAdded is checked because requireContext throws on a detached fragment. The page name
     * depends on the current locale and is sent as both fields of the screen-view event.
     */
    private fun trackScreenView() {
        if (isAdded) {
            val name =
                if (LocaleHelper.isEnglish(requireContext())) "Home Page - English Page" else "Home Page - Arabic Page"
            analyticsManager.track(
                TrackingEvent(
                    AnalyticsEvent.ScreenViewEvent(name, name),
                    TrackingEventType.SCREEN_VIEW,
                    ScreenTracker
                )
            )
        }
    }

    /**
     * The sheet shows only with delivery enabled, no stored map error and no saved method. Its
     * first action runs the location check toward the map. Its second stores store pickup locally
     * as a guest choice and shows the pickup tab.
     */
    private fun requestLocationOnce() {
        if (isDeliveryEnabled
            && !userManager.isHuaweiMapError()
            && userManager.deliveryMethod.isEmpty()
        ) {
            showHomeStoreSheet(this, {
                checkLocationAndOpenMap()
            }, {
                userManager.setGuestAddDeliveryMethod(true)
                binding.deliveryMethodImage.setImageResource(R.drawable.ic_location)
                userManager.saveDeliveryMethod("bopis")
                showStorePickupDetails()
            })
        }
    }

    /**
     * Logged-in users reload the address book, which observeAddressBook handles. Guests with a
     * stored method get the bar from preferences, with the region in the third format slot for
     * home delivery. Guests without one get the empty layout.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshDeliveryState() {
        if (isDeliveryEnabled) {
            if (userManager.isLogged()) {
                deliveryViewModel.loadAddressBook()
            } else if (userManager.deliveryMethod.isNotEmpty()) {
                binding.skeletonDelivery.shimmerContainer.gone()
                binding.noDeliveryMethodLayout.gone()
                binding.deliveryMethodExist.visible()
                if (userManager.deliveryMethod == "deliverfromstore") {
                    showHomeDeliveryTab()
                    binding.deliveryMethodImage.setImageResource(R.drawable.ic_location)
                    binding.deliveryMethodText.text =
                        "${userManager.deliveryMethodAddress?.addressLabel} - ${
                            getString(
                                R.string.home_delivery_method_address,
                                "",
                                "",
                                userManager.deliveryMethodAddress?.region ?: "",
                                ""
                            )
                        }"
                } else {
                    showStorePickupTab()
                }
            } else {
                binding.skeletonDelivery.shimmerContainer.gone()
                when (userManager.deliveryMethod) {
                    "bopis" -> showStorePickupDetails()
                    "deliverfromstore" -> showHomeDeliveryTab()
                    else -> binding.noDeliveryMethodLayout.visible()
                }
            }
        }
    }

    /**
     * Hides the delivery block and requests the cards again through loadCardsWithPopup.
     */
    private fun removeDeliverMethodLayout() {
        binding.deliveryMethodExist.visibility = View.GONE
        homeViewModel.loadCardsWithPopup(1)
    }


    /**
     * Public entry that stores store pickup as a guest choice and shows the delivery block; it
     * does nothing while delivery is disabled. The guest flag lets refreshCardsState and
     * observeDeliveryAddress resend the choice later through restoreDeliveryMethod.
     */
    fun setDeliveryMethod() {
        if (isDeliveryEnabled) {
            userManager.setGuestAddDeliveryMethod(true)
            binding.deliveryMethodImage.setImageResource(R.drawable.ic_location)
            userManager.saveDeliveryMethod("bopis")
            binding.skeletonDelivery.shimmerContainer.gone()
            binding.noDeliveryMethodText.gone()
            binding.selectDeliveryMethodButton.gone()
            binding.deliveryMethodExist.visible()
        }
    }
}
