/*
 * Builds the account screen ("More") of the main activity: a header with the user's name, email
 * and points, quick actions for notifications, wish list and video call, and a list of menu rows.
 * The list is built from login state, the tourist-program flag and four feature flags read from a
 * view model, and is rebuilt from scratch whenever any of those flags changes. A row click is
 * routed purely by its adapter position. Every destination opens in the activity's full-screen
 * container through showFragment or an external URL. Logout, language switch and points refresh go
 * through the injected stores, trackers and view models. Injected fields must be set through
 * injectComponent before setupViews runs, because the lazy view models, adapter and URL holder
 * read them on first use.
 */
package app.more

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalnonix.main.BuildConfig
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity
import com.evdenor.manager.EvdeNorManager
import adapters.BaseListAdapter.OnItemClickListener
import api.model.MoreAppVersion
import api.model.MoreHeader
import api.model.More
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.binding.MoreBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.mellator.ClaimRequestsFragment
import app.common.LocaleHelper
import app.common.openUrl
import app.common.showSignedInDialog
import app.common.result.ResultState
import app.consent.ConsentFragment
import app.core.ui.addFragmentToActivity
import app.core.ui.deleteNorrovioDb
import app.core.ui.getColorCompat
import app.core.ui.getDrawableCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.startActivityFromFragment
import app.core.ui.visible
import app.di3.AppComponent
import app.more2.MoreAdapter
import app.network.headers.TokenStorage
import app.prefs.BeaconPrefs
import app.prefs.PrefsStore
import app.sso.SignalViewModel
import app.ui.scanner.StoreScannerFragment
import app.webview.WebViewFragment
import app.wiring.CountrySelectionFragment
import app.ui.fragment.BaseBindingFragment
import coupons.CouponsViewModel
import editprofile.EditProfileFragment
import measure.StartupFragment
import notifications.NotificationsFragment
import orders.MyOrdersFragment
import transaction.filter.TransactionsFragment
import adherence.MainEprescriptionFragment
import web.WebUrls
import javax.inject.Inject

/**
 * The fragment is its own row-click listener and hands itself to MoreAdapter, so taps on More rows
 * arrive in onRecyclerItemClicked.
 */
class MoreFragment : BaseBindingFragment<MoreBinding>(), OnItemClickListener<More> {
    /**
     * Set by component.inject in injectComponent; used for the safe cast in logout that resets app
     * state.
     */
    @Inject
    lateinit var application: Application

    /**
     * The user store behind login state, tourist-program and region checks, name, email and cached
     * points; the adapter also gets it.
     */
    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Supplies the access token appended to the web-home URL and is cleared at the end of the
     * sign-out callback.
     */
    @Inject
    lateinit var tokenManager: TokenStorage

    @Inject
    lateinit var beaconsManager: BeaconPrefs

    @Inject
    lateinit var analyticsLayer: AnalyticsTracker

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    /**
     * Supplies the four feature flags, the navigation event that redraws the welcome line, the
     * notifications-seen flag and the counter zeroed on sign-out.
     */
    private val preferencesViewModel by lazy { obtainViewModel(MainViewModel2::class.java) }

    /**
     * The only view model built with the injected factory, so it must not be touched before
     * injection.
     */
    private val pointsViewModel by lazy {
        obtainViewModel(
            CouponsViewModel::class.java,
            viewModelFactoryProvider
        )
    }

    private val bookingViewModel by lazy { obtainViewModel(BookingViewModel::class.java) }

    /**
     * Lazy so that userManager is already injected when the adapter is first built; updateMenuList
     * reuses this one instance and only swaps its items.
     */
    private val menuAdapter by lazy { MoreAdapter(this, userManager) }

    private val accountViewModel by lazy { obtainViewModel(SignalViewModel::class.java) }

    /**
     * Mirrors of view-model flags that the menu builders read. They start false, so the gated rows
     * get false flags until observeViewModels copies the real values.
     */
    private var scanEnabled = false
    private var referralEnabled = false
    private var retroClaimEnabled = false
    private var wazenEnabled = false

    /**
     * Filled at the end of setupViews from userManager.isUaeUser() and handed to
     * showSignedInDialog when the user signs out.
     */
    private var isGuest = true

    /**
     * Built once on first use, so the language and region captured here stay fixed for this
     * fragment instance even if the language changes later.
     */
    private val headerInfo by lazy {
        val language = LocaleHelper.getLanguage(requireContext())
        WebUrls(language, userManager.isUaeUser())
    }

    /**
     * Plain factory; the fragment takes no arguments.
     */
    companion object Factory {
        fun create() = MoreFragment()
    }

    /**
     * attachToParent is false because the fragment manager attaches the returned root view itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MoreBinding.inflate(inflater, container, false)

    /**
     * Order matters. The header is drawn from cached values, a points refresh is requested before
     * its observer is attached, and the menu is drawn once with all flags false. observeViewModels
     * then fills the flags and redraws the menu.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setupHeader()
        refreshPoints()
        observePoints()
        setupNotifications()
        updateMenuList()
        observeViewModels()
        observeServiceStatus()
        observeAuthState()
        isGuest = userManager.isUaeUser()
    }

    /**
     * First copies each flag's current value, with null treated as false, and redraws after each
     * one. It then observes the same LiveData so later changes also redraw. LiveData redelivers
     * the latest value once the view lifecycle starts, so each observer triggers one more full
     * rebuild.
     */
    private fun observeViewModels() {

        scanEnabled = preferencesViewModel.enabled.value ?: false
        updateMenuList()

        retroClaimEnabled = preferencesViewModel.retroClaimEnabled.value ?: false
        updateMenuList()

        wazenEnabled = preferencesViewModel.wazenEnabled.value ?: false
        updateMenuList()

        // The value read from errorFlag is what decides whether the referral row is shown.
        referralEnabled = preferencesViewModel.errorFlag.value ?: false
        updateMenuList()

        preferencesViewModel.enabled.observe(viewLifecycleOwner) { isEnabled ->
            scanEnabled = isEnabled
            updateMenuList()
        }
        preferencesViewModel.retroClaimEnabled.observe(viewLifecycleOwner) { isEnabled ->
            retroClaimEnabled = isEnabled
            updateMenuList()
        }
        preferencesViewModel.wazenEnabled.observe(viewLifecycleOwner) { isEnabled ->
            wazenEnabled = isEnabled
            updateMenuList()
        }
        preferencesViewModel.errorFlag.observe(viewLifecycleOwner) { isEnabled ->
            referralEnabled = isEnabled
            updateMenuList()
        }
        // The emitted value is ignored; any emission only reloads the first and last name into the
        // welcome line.
        preferencesViewModel.navigation.observe(viewLifecycleOwner) {
            binding.moreUserProfileNameTextView.text =
                getString(
                    R.string.moreWelcome,
                    "${userManager.firstName} ${userManager.lastName}"
                )
        }
    }


    /**
     * Fills the header from the stored profile. Points are hidden for tourist-program users,
     * matching the menu branch that leaves out the points-related rows.
     */
    private fun setupHeader() {
        binding.moreUserProfileNameTextView.text = getString(
            R.string.moreWelcome,
            "${userManager.firstName} ${userManager.lastName}"
        )
        binding.moreUserProfileEmailTextView.text = userManager.userMail
        binding.moreUserProfilePointsTextView.text =
            getString(R.string.morePoints, userManager.getPoints().toString())
        binding.moreUserProfilePointsTextView.visibility =
            if (userManager.isTouristProgram()) View.GONE else View.VISIBLE
    }

    /**
     * getActiveNotifications lists this app's notifications that are still showing, so the bell
     * shows its "on" icon while at least one is in the tray.
     */
    private fun setupNotifications() {
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val activeNotifications = notificationManager.activeNotifications
        if (activeNotifications.isNotEmpty()) {
            binding.moreNotificationsImageView.setImageResource(R.drawable.ic_notification_screen_on)
        } else {
            binding.moreNotificationsImageView.setImageResource(R.drawable.ic_more_notifications)
        }

        binding.notificationsContainer.setOnClickListener { openNotifications() }

        binding.moreWishListTextView.setOnClickListener {
            openWishList()
        }

        // The same control goes two ways: users for whom isUaeUser() is true get openWebHome,
        // which logs nothing, and the rest get openVideoChat, which logs a click first.
        binding.moreVideoCallTextView.setOnClickListener {
            if (userManager.isUaeUser())
                openWebHome()
            else
                openVideoChat()
        }
    }

    /**
     * Rebuilds the whole list instead of patching it, so the positions used in
     * onRecyclerItemClicked always match a freshly built list. The header, options card and spacer
     * are hidden when logged out, and the list background switches to the drawable without
     * padding.
     */
    private fun updateMenuList() {
        menuAdapter.clear()
        menuAdapter.addItems(buildMenuItems())
        binding.moreSectionList.adapter = menuAdapter

        if (userManager.isLogged()) {
            binding.moreHeaderConstraint.visible()
            binding.moreOptionsCardView.visible()
            binding.moreDummyView.visible()
            binding.moreListBackgroundView.background =
                requireActivity().getDrawableCompat(R.drawable.top_round_corner_padding)
        } else {
            binding.moreHeaderConstraint.gone()
            binding.moreOptionsCardView.gone()
            binding.moreDummyView.gone()
            binding.moreListBackgroundView.background =
                requireActivity().getDrawableCompat(R.drawable.top_round_corner)
        }
    }

    /**
     * Picks one of three fixed layouts. Logged out gives nine entries, indices 0 to 8. Tourist
     * program gives nineteen. A regular login gives twenty-three. Headers and the version row
     * count as positions too.
     */
    private fun buildMenuItems(): List<Any> {
        return if (userManager.isLogged()) {
            if (userManager.isTouristProgram()) buildLimitedItems() else buildLoggedInItems()
        } else {
            listOf(
                More(
                    getString(R.string.moreLogInRegister),
                    R.drawable.ic_login
                ),
                MoreHeader(getString(R.string.moreSupport)),
                More(
                    getString(R.string.moreStoreLocator),
                    R.drawable.ic_address_book
                ),
                More(
                    getString(R.string.moreContactUs),
                    R.drawable.ic_whatsapp
                ),
                More(
                    getString(R.string.moreFaq),
                    R.drawable.ic_faq
                ),
                MoreHeader(getString(R.string.moreHeaderSettings)),
                More(
                    getString(R.string.moreLanguage),
                    R.drawable.ic_language
                ),
                More("", -1, isItCountrySwitch = true),
                MoreAppVersion(getString(R.string.version, BuildConfig.VERSION_NAME))
            )
        }
    }

    /**
     * Feature-gated rows are always in the list and only carry their show flags, so row indices
     * here do not shift when scanEnabled or wazenEnabled changes.
     */
    private fun buildLimitedItems(): List<Any> {
        return listOf(
            MoreHeader(getString(R.string.moreMyAccount)),
            More(
                getString(R.string.moreMyAccount),
                R.drawable.ic_my_account
            ),
            More(
                getString(R.string.moreAddressBook),
                R.drawable.ic_address_book
            ),
            More(
                getString(R.string.morePayment),
                R.drawable.ic_payment
            ),
            MoreHeader(getString(R.string.orders)),
            More(getString(R.string.moreMyOrders), R.drawable.ic_my_orders),
            MoreHeader(
                getString(R.string.jalnonix_services),
                showJalnonixServices = scanEnabled || wazenEnabled
            ),
            More(
                getString(R.string.scan_go),
                R.drawable.ic_scan_barcode,
                showScanGo = scanEnabled
            ),
            More(
                getString(R.string.wazen),
                R.drawable.ic_digital_scale,
                showWazen = wazenEnabled
            ),
            MoreHeader(getString(R.string.moreSupport)),
            More(
                getString(R.string.moreStoreLocator),
                R.drawable.ic_address_book
            ),
            More(
                getString(R.string.moreContactUs),
                R.drawable.ic_whatsapp
            ),
            More(
                getString(R.string.moreFaq),
                R.drawable.ic_faq
            ),
            MoreHeader(getString(R.string.moreHeaderSettings)),
            More(
                getString(R.string.moreLoginWithFingerprint),
                R.drawable.ic_more_fingerprint,
                showFingerprintSwitch = true
            ),
            More(
                getString(R.string.moreLanguage),
                R.drawable.ic_language
            ),
            More("", -1, isItCountrySwitch = true),
            More(
                getString(R.string.moreLogout),
                R.drawable.ic_logout
            ),
            MoreAppVersion(getString(R.string.version, BuildConfig.VERSION_NAME))
        )
    }

    /**
     * Like buildLimitedItems, but it adds referral, transactions, retro-claim and data-privacy
     * rows. Rows gated by a flag keep their index whatever the flag is, so the click map stays
     * aligned.
     */
    private fun buildLoggedInItems(): List<Any> {
        return listOf(
            MoreHeader(getString(R.string.moreMyAccount)),
            More(
                getString(R.string.moreMyAccount),
                R.drawable.ic_my_account
            ),
            More(
                getString(R.string.moreAddressBook),
                R.drawable.ic_address_book
            ),
            More(
                getString(R.string.morePayment),
                R.drawable.ic_payment
            ),
            More(
                getString(R.string.jalnonix_global_refer),
                2131231888,
                showJalnonixGlobal = referralEnabled
            ),
            MoreHeader(getString(R.string.orders)),
            More(getString(R.string.moreMyOrders), R.drawable.ic_my_orders),
            More(getString(R.string.transactions), R.drawable.ic_transaction),
            More(
                getString(R.string.retro_claim),
                R.drawable.ic_bottom_navigation_lanvelor,
                showRetroClaim = retroClaimEnabled
            ),
            MoreHeader(
                getString(R.string.jalnonix_services),
                showJalnonixServices = scanEnabled || wazenEnabled
            ),
            More(
                getString(R.string.scan_go),
                R.drawable.ic_scan_barcode,
                showScanGo = scanEnabled
            ),
            More(
                getString(R.string.wazen),
                R.drawable.ic_digital_scale,
                showWazen = wazenEnabled
            ),
            MoreHeader(getString(R.string.moreSupport)),
            More(
                getString(R.string.moreStoreLocator),
                R.drawable.ic_address_book
            ),
            More(
                getString(R.string.moreContactUs),
                R.drawable.ic_whatsapp
            ),
            More(
                getString(R.string.moreFaq),
                R.drawable.ic_faq
            ),
            MoreHeader(getString(R.string.moreHeaderSettings)),
            More(
                getString(R.string.data_privacy_management),
                R.drawable.icon_doc
            ),
            More(
                getString(R.string.moreLoginWithFingerprint),
                R.drawable.ic_more_fingerprint,
                showFingerprintSwitch = true
            ),
            More(
                getString(R.string.moreLanguage),
                R.drawable.ic_language
            ),
            More("", -1, isItCountrySwitch = true),
            More(
                getString(R.string.moreLogout),
                R.drawable.ic_logout
            ),
            MoreAppVersion(getString(R.string.version, BuildConfig.VERSION_NAME))
        )
    }

    /**
     * Requires the host to be MainActivity; the casts throw otherwise. The toolbar becomes the
     * activity's action bar, and the app bar and title frame are made transparent.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)

        // applying action bar's elevation to 0f
        val stateListAnimator = StateListAnimator().apply {
            // An empty state set matches every state, so this single animator applies whatever
            // state the app bar is in.
            addState(IntArray(0), ObjectAnimator.ofFloat(this@MoreFragment, "elevation", 0f))
        }
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundColor(
            requireActivity().getColorCompat(
                android.R.color.transparent
            )
        )
        binding.appbarLayout.titleFrame.setBackgroundColor(
            requireActivity().getColorCompat(
                android.R.color.transparent
            )
        )

        // hide the next word view
        binding.appbarLayout.nextWord.gone()

        (activity as MainActivity).hideCartMenu()
    }

    /**
     * The isAdded guard skips tracking when the callback fires after the fragment has been
     * detached.
     */
    private fun logScreenView() {
        if (isAdded)
            analyticsLayer.track(
                TrackingEvent(
                    AnalyticsEvent.ScreenViewEvent("More", "More"),
                    TrackingEventType.SCREEN_VIEW,
                    ScreenTracker
                )
            )
    }

    override fun injectComponent(component: AppComponent) =
        component.inject(this)

    /**
     * Runs every time the fragment resumes, including on return from a screen that showFragment
     * added on top.
     */
    override fun onResume() {
        super.onResume()

        menuAdapter.refresh()
    }

    /**
     * Routing is by index in the list from buildMenuItems, so adding, removing or reordering any
     * entry there shifts every case after it. Header positions are empty branches. Logged out,
     * index 0 opens AuthActivity, 1 is the support header and does nothing, and 2 opens the store
     * locator. In the regular list, 19 is the language row handled by logout(), 20 the country row
     * and 21 the logout row.
     */
    override fun onRecyclerItemClicked(item: More?, position: Int) {
        val isLogged = userManager.isLogged()
        if (isLogged) {
            if (userManager.isTouristProgram()) {
                when (position) {
                    // Tourist list: 7 is the scan row (openSupport opens the scanner), 8 the wazen
                    // row, 14 the fingerprint row (no branch here), 15 language, 16 country and 17
                    // the logout row.
                    0 -> {}
                    1 -> openMyAccount()
                    2 -> openAddressBook()
                    3 -> openPaymentInfo()
                    4 -> {}
                    5 -> openMyOrders()
                    6 -> {}
                    7 -> openSupport()
                    8 -> showFragment(StartupFragment.newInstance(false))
                    9 -> {}
                    10 -> openStoreLocator()
                    11 -> openContactUs()
                    12 -> openFaq()
                    13 -> {}
                    14 -> {}
                    15 -> logout()
                    16 -> openPrivacy()
                    17 -> logoutUser()
                }
            } else {
                when (position) {
                    0 -> {
                    }
                    1 -> openMyAccount()
                    2 -> openAddressBook()
                    3 -> openPaymentInfo()
                    4 -> openReferral()
                    5 -> {
                    }
                    6 -> openMyOrders()
                    7 -> openMyTransactions()
                    8 -> openOffers()
                    9 -> {
                    }
                    10 -> openSupport()
                    11 -> showFragment(StartupFragment.newInstance(false))
                    12 -> {
                    }
                    13 -> openStoreLocator()
                    14 -> openContactUs()
                    15 -> openFaq()
                    16 -> {
                    }
                    17 -> openRecommendations()
                    19 -> logout()
                    20 -> openPrivacy()
                    21 -> logoutUser()
                }
            }
        } else {
            when (position) {
                0 -> startActivityFromFragment(AuthActivity::class.java)
                1 -> {
                }
                2 -> openStoreLocator()
                3 -> openContactUs()
                4 -> openFaq()
                5 -> {
                }
                6 -> logout()
                7 -> openPrivacy()
            }
        }
    }

    /**
     * The callback clears local state in order: unregister the user id, zero the counter, save
     * beacons, send logout analytics, delete the local database, and clear tokens last.
     */
    private fun logoutUser() {
        val activity = requireActivity()
        showSignedInDialog(activity, userManager, tokenManager, isGuest) {
            EvdeNorManager.sharedInstance(requireActivity().applicationContext).unregisterUserId()
            preferencesViewModel.count.postValue(0)
            beaconsManager.saveBeacons()
            logLogoutEvent()
            context?.deleteNorrovioDb()
            tokenManager.clearTokens()
        }
    }

    /**
     * Sends two events: user properties with null params, then a logout event with a placeholder
     * payload.
     */
    private fun logLogoutEvent() {
        analyticsLayer.track(
            TrackingEvent(
                params = null,
                TrackingEventType.USER_PROPERTIES,
                ScreenTracker
            )
        )
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.PlaceholderEvent,
                TrackingEventType.LOGOUT,
                ScreenTracker
            )
        )
    }

    /**
     * Chooses the Arabic page only when the app language is exactly "ar"; every other language
     * gets the English page.
     */
    private fun openReferral() {
        val activity = requireActivity()
        val locale = LocaleHelper.getLanguage(activity)
        val url = if (locale == "ar") {
            "https://www.nahdionline.com/ar/jalnonix-customer/referral/index/"
        } else {
            "https://www.nahdionline.com/en/jalnonix-customer/referral/index/"
        }
        showFragment(
            WebViewFragment.newInstance(
                url,
                getString(R.string.jalnonix_global_refer)
            )
        )
    }

    private fun openOffers() {
        showFragment(ClaimRequestsFragment.newInstance())
    }

    private fun openMyAccount() {
        logButtonClick("My Account", "MyAccount")
        showFragment(EditProfileFragment.newInstance())
    }

    /**
     * The address-book, payment, store-locator, contact and FAQ handlers all log a click with the
     * URL as destination and open it in a WebViewFragment titled by a string resource; the URLs
     * come from the lazily built headerInfo.
     */
    private fun openAddressBook() {
        logButtonClick("Address Book", headerInfo.addressBook)
        showFragment(
            WebViewFragment.newInstance(
                headerInfo.addressBook, getString(R.string.moreAddressBook)
            )
        )
    }

    private fun openPaymentInfo() {
        logButtonClick("Payment Information", headerInfo.payment)
        showFragment(
            WebViewFragment.newInstance(
                headerInfo.payment, getString(R.string.editAccountPaymentInfo)
            )
        )
    }

    private fun openStoreLocator() {
        logButtonClick("Store Locator", headerInfo.storeLocator)
        showFragment(
            WebViewFragment.newInstance(
                headerInfo.storeLocator, getString(R.string.moreStoreLocator)
            )
        )
    }

    private fun openContactUs() {
        logButtonClick("Contact Us", headerInfo.contactUs)
        showFragment(
            WebViewFragment.newInstance(
                headerInfo.contactUs, getString(R.string.moreContactUs)
            )
        )
    }

    private fun openFaq() {
        logButtonClick("FAQ", headerInfo.faq)
        showFragment(
            WebViewFragment.newInstance(
                headerInfo.faq, getString(R.string.moreFaq)
            )
        )
    }

    /**
     * Opens the scanner with an empty argument; the scan-and-go rows route here.
     */
    private fun openSupport() {
        showFragment(StoreScannerFragment.create(""))
    }

    private fun openMyOrders() {
        logButtonClick("My Orders", "MyOrders")
        showFragment(MyOrdersFragment.create())
    }

    private fun openMyTransactions() {
        logButtonClick("My Transaction", "MyTransaction")
        showFragment(TransactionsFragment.create())
    }

    private fun openWishList() {
        logButtonClick("My WishList", headerInfo.myWishlist)
        showFragment(
            WebViewFragment.newInstance(
                headerInfo.myWishlist, getString(R.string.moreWishList)
            )
        )
    }

    /**
     * Resets the bell to its default icon and sets agreed to true before opening the list, so the
     * "on" icon is cleared by opening notifications.
     */
    private fun openNotifications() {
        logButtonClick("Notifications List", "NotificationsList")
        binding.moreNotificationsImageView.setImageResource(R.drawable.ic_more_notifications)
        preferencesViewModel.agreed.setValue(true)
        showFragment(NotificationsFragment.create())
    }

    private fun openRecommendations() {
        showFragment(ConsentFragment.newInstance())
    }

    /**
     * Appends the current access token as a query parameter and opens the page through openUrl;
     * nothing happens if the fragment has no activity.
     */
    private fun openWebHome() {
        activity?.let { activity ->
            activity.openUrl("https://m.jalnonix.sa/LX/Home/?token=${tokenManager.getAccessToken()}")
        }
    }

    /**
     * Logs the click, then opens the same token-bearing page as openWebHome.
     */
    private fun openVideoChat() {
        logButtonClick("Video Chat", "VideoChat")
        activity?.let { activity ->
            activity.openUrl("https://m.jalnonix.sa/LX/Home/?token=${tokenManager.getAccessToken()}")
        }
    }

    private fun openPrivacy() {
        showFragment(CountrySelectionFragment.newInstance())
    }

    // switches the app language and restarts from the splash screen
    private fun logout() {
        (application as? JalnonixApplication)?.resetAppState()
        // CLEAR_TASK together with NEW_TASK drops the whole back stack, so the splash screen
        // starts a fresh task in the new language.
        val intent = Intent(requireActivity(), SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Toggles between two languages: "ar" becomes "en", and any other language becomes "ar".
        // The app state is reset before the restart, and the analytics call runs after
        // startActivity returns.
        if (LocaleHelper.getLanguage(requireActivity()) == "ar") {
            LocaleHelper.setLanguage(requireActivity(), "en")
            startActivity(intent)
        } else {
            LocaleHelper.setLanguage(requireActivity(), "ar")
            startActivity(intent)
        }
        analyticsLayer.track(
            TrackingEvent(
                params = null,
                TrackingEventType.USER_PROPERTIES,
                ScreenTracker
            )
        )
    }

    /**
     * The single way this screen navigates: each destination is added to the activity's
     * full-screen container without animation.
     */
    private fun showFragment(fragment: Fragment) {
        addFragmentToActivity(
            fragment,
            frameId = R.id.fullFragmentContainer,
            isAnimated = false
        )
    }


    /**
     * destination is either a screen name or the URL being opened, depending on the caller.
     */
    private fun logButtonClick(buttonName: String, destination: String) {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.ClickEvent(buttonName, destination),
                TrackingEventType.BUTTON_CLICKS,
                ScreenTracker,
            )
        )
    }

    /**
     * Guests never request points; the points text keeps the cached value that setupHeader drew.
     */
    private fun refreshPoints() {
        if (userManager.isLogged())
            pointsViewModel.userPoints()
    }

    @SuppressLint("SetTextI18n")
    private fun observePoints() {
        // The handler only runs for results in the Failure state. A null value stores 0 points,
        // and the text is then re-read from userManager, so it shows whatever was just saved.
        pointsViewModel.pointsLiveData.observe(viewLifecycleOwner, { result ->
            if (result.state == ResultState.Failure) {
                logScreenView()
                userManager.savePoints(result.value?.points ?: 0)
                binding.moreUserProfilePointsTextView.text =
                    getString(R.string.morePoints, userManager.getPoints().toString())
            }
        })
    }

    /**
     * Both flags open the e-prescription screen only for users for whom isUaeUser() is false, then
     * reset to false so the redelivered value does not reopen it when the view is recreated. For
     * other users the flag stays true.
     */
    private fun observeAuthState() {
        bookingViewModel.uploadSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                if (!userManager.isUaeUser()) {
                    showFragment(MainEprescriptionFragment.create())
                    bookingViewModel.uploadSuccess.setValue(false)
                }
            }
        }

        bookingViewModel.validated.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                if (!userManager.isUaeUser()) {
                    showFragment(MainEprescriptionFragment.create())
                    bookingViewModel.validated.setValue(false)
                }
            }
        }
    }

    /**
     * Any true value is written straight back to false, so each emission of true is consumed once
     * and is not seen again on the next observe.
     */
    private fun observeServiceStatus() {
        accountViewModel.loading.observe(viewLifecycleOwner) { isServiceUpdate ->
            if (isServiceUpdate) {
                accountViewModel.loading.setValue(false)
            }
        }
    }
}
