/*
 * Maps the four bottom-navigation tabs to fragment factories and swaps them in
 * mainFragmentContainer through showTab, while full-screen pages go through showFragmentFrom into
 * fullFragmentContainer on the back stack. initFeatures registers the deep-link callbacks first,
 * so routeIntent and the notification dialogs can reach tabs and pages by key. The launch-settings
 * and cart requests of MainViewModel are observed here and copied into the activity-scoped
 * MainViewModel2 and BagViewModel, where the screens read them. introShown survives recreation, so
 * the intro campaigns open at most once for this activity.
 */
package com.jalnonix.main.presentation.ui.activity.main

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import adherence.MainEprescriptionFragment
import app.analytics3.AnalyticsViewModel
import app.analytics3.MainViewModel
import app.analytics3.MainViewModel2
import app.bag.BagViewModel
import app.binding.ActivityMainBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.categories.CategoriesFragment
import app.core.ui.createMessageDialogWithActions
import app.common.openUrl
import app.delivery.HomeFragment
import app.intro.IntroCampaignFragment
import app.di2.AppComponent
import app.lanvelor.LanvelorLandingFragment
import app.repository.LanvelorMembershipFragment
import app.more.MoreFragment
import app.prefs.BeaconPrefs
import app.prefs.PrefsStore
import app.network.headers.TokenStorage
import app.ui.base.BaseBindingActivity
import app.webview.WebViewFragment
import com.google.android.gms.location.LocationSettingsRequest
import com.google.gson.Gson
import com.jalnonix.main.R
import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigationItem
import com.tenclouds.fluidbottomnavigation.listener.OnTabSelectedListener
import deeplink.DeepLinkRegistry
import javax.inject.Inject

/**
 * Hosts every screen after sign-in: the tabs of the bottom navigation in mainFragmentContainer,
 * full-screen pages in fullFragmentContainer. Deep links, push notifications and the shop's cart
 * badge arrive here.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    @Inject
    lateinit var analyticsLayer: AnalyticsTracker
    @Inject
    lateinit var norroVioMonitor: AmMonitor
    @Inject
    lateinit var norroVioProperties: AmProperties
    @Inject
    lateinit var preferenceStore: BeaconPrefs
    @Inject
    lateinit var factoryProvider: ViewModelFactory
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var huaweiLocationSettingsRequest: com.huawei.hms.location.LocationSettingsRequest
    @Inject
    lateinit var locationSettingsRequest: LocationSettingsRequest
    @Inject
    lateinit var locationHelper: com.tbruyelle.rxpermissions2.RxPermissions
    @Inject
    lateinit var tokenManager: TokenStorage
    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Made with the injected factory on first use, so it must not be read before injectComponent;
     * getHomeViewModelFrom hands out this same instance.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this, factoryProvider)[MainViewModel::class.java]
    }

    /**
     * Registered in initFeatures and unregistered in onDestroy.
     */
    private val selectedIntentReceiver by lazy { SelectedIntentReceiver(this) }

    private var navigationItems: List<Any>? = null
    /**
     * refreshCartMenu and hideCartMenu set these two and then invalidate the options menu.
     */
    private var cartCount: Int? = null
    private var cartMenuVisible = false
    /**
     * True once the intro was handled; saved in onSaveInstanceState and read back in initFeatures.
     */
    private var introShown = false

    /**
     * False while a page that hides the bottom navigation is shown.
     */
    var isNavigationEnabled = true
        private set

    /**
     * Factories by tab position, in the order of the bottom-navigation items and of the selectTab
     * calls in registerDeepLinks; each call makes a new fragment, so position 1 follows the
     * sign-in and consent state at the moment the tab opens.
     */
    private val tabs: List<() -> Fragment> = listOf(
        { HomeFragment.newInstance() },
        // A signed-in member who agreed to the programme has the membership screen; others its landing.
        { if (userManager.isLogged() && userManager.getConsentPromoApproved() == true) LanvelorMembershipFragment() else LanvelorLandingFragment.newInstance() },
        { WebViewFragment.newInstance("https://www.shop.example/", isHideToolbar = true) },
        { MoreFragment.create() }
    )

    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun initFeatures(savedInstanceState: Bundle?) {
        // Registered first so that routeIntent, run further down, finds the callbacks its keys
        // name.
        registerDeepLinks()
        introShown = savedInstanceState?.getBoolean("intro_shown") ?: false
        // Must keep the order of tabs, since a tapped position indexes that list.
        binding.bottomNavigation.items = listOf(
            FluidBottomNavigationItem(getString(R.string.main_tab_home)),
            FluidBottomNavigationItem(getString(R.string.lanvelor_tab)),
            FluidBottomNavigationItem(getString(R.string.main_tab_shop)),
            FluidBottomNavigationItem(getString(R.string.main_tab_more))
        )
        binding.bottomNavigation.onTabSelectedListener = object : OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // A tap has already moved the bar, so only the content changes; selectTab does
                // both.
                showTab(position)
            }
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // A page that hid the bottom navigation is gone: the bar comes back.
            if (supportFragmentManager.findFragmentById(R.id.fullFragmentContainer) !is WebViewFragment) setNavigationEnabled(null, true)
            // The container of the screen opened last is drawn above the other one.
            val last = supportFragmentManager.fragments.lastOrNull { it.id == R.id.mainFragmentContainer || it.id == R.id.fullFragmentContainer }
            // With an elevation of 4 on fragmentContainer, a main-container screen gets a
            // translationZ of 5; otherwise it drops to 0.
            binding.mainFragmentContainer.translationZ = if (last?.id == R.id.mainFragmentContainer) binding.fragmentContainer.elevation + 1 else 0f
        }
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragments, and the intent was routed already.
        if (savedInstanceState == null) {
            // Home goes in before the intent is routed, so whatever the intent opens lands over
            // it.
            showTab(0)
            routeIntent(intent)
            // The signed-in member's phone, e-mail and properties go to NorroVio.
            if (userManager.isLogged()) ViewModelProvider(this, factoryProvider)[AnalyticsViewModel::class.java].syncUserData()
        }
        val filter = IntentFilter("notification_intent_filter")
        // From Android 13 the receiver is registered as not exported, so other apps can't send to
        // it; older versions lack that overload and use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(selectedIntentReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(selectedIntentReceiver, filter)
        }
        // The app launch is handed on to the screens that wait for it: the home screen's delivery
        // flag (BagViewModel.deliverySuccess), the loyalty settings with the family relations and
        // invitation statuses, the e-prescription flags and links, the scale's flag and the search and
        // scan-and-go settings (MainViewModel2). Data comes as Failure and errors as Loading, the shared helpers' names.
        mainViewModel.appLaunch.observe(this) { result ->
            val delivered = when (result.state) {
                // Any state other than these two, the request still running, returns before
                // anything is written.
                ResultState.Failure -> true
                ResultState.Loading -> false
                else -> return@observe
            }
            // Asked with the activity as owner, so every request through this activity gets one
            // instance whose values outlive the tabs.
            val shared = ViewModelProvider(this)[MainViewModel2::class.java]
            // A reply without this block leaves the previous loyalty values untouched; the same
            // holds for erx and its links.
            result.value?.lanvelor?.let { lanvelor ->
                shared.lanvelorData.value = lanvelor
                shared.groupRelations.value = lanvelor.groupData
                shared.invitationStatuses.value = lanvelor.invitationStatuses
            }
            result.value?.erx?.let { erx -> shared.erxData.value = erx; erx.links?.let { shared.linksData.value = it } }
            result.value?.let { launch ->
                shared.wazenEnabled.value = launch.wazen_feature
                shared.retroClaimEnabled.value = launch.retro_claim_feature
                // The search and scan-and-go settings.
                launch.algolia?.let { shared.algoliaConfig.value = it }
                shared.enabled.value = launch.scan_and_go_feature
                // A plain property, not LiveData: readers are not notified and see the new limit
                // only on their next read.
                shared.scanAndGoItemLimit = launch.scan_and_go_item_limit
                shared.scanAndGoStockCheck.value = launch.scan_and_go_stock_check
            }
            val bag = ViewModelProvider(this)[BagViewModel::class.java]
            // Written only on change, because setting LiveData notifies observers even with an
            // equal value.
            if (bag.deliverySuccess.value != delivered) bag.deliverySuccess.value = delivered
            // The intro campaigns of the launch settings open once over the tabs.
            val launch = result.value?.takeIf { delivered && !introShown } ?: return@observe
            // Set before the slides are checked, so a reply with no slides also uses up the intro,
            // and later replies from fetchAppLaunch or refreshHomeMethod never open it.
            introShown = true
            if (launch.introSlider.isNotEmpty()) {
                // The last argument is true only with two or more slides: three give true, one
                // gives false.
                showFragmentFrom(this, IntroCampaignFragment.newInstance(ArrayList(launch.introSlider), launch, launch.introSlider.size > 1))
            }
        }
        // The shop cart's quantity is the toolbars' badge (home: BagViewModel.badgeCount, the others: MainViewModel2.count).
        mainViewModel.cartDetails.observe(this) { result ->
            val cart = result.value?.takeIf { result.state == ResultState.Failure } ?: return@observe
            // Only a reply with data gets here; errors and running requests keep the last badge.
            ViewModelProvider(this)[BagViewModel::class.java].badgeCount.value = cart.itemsQty
            ViewModelProvider(this)[MainViewModel2::class.java].count.value = cart.itemsQty
        }
        // Both requests run on every initFeatures, recreation included, unlike the fresh-start
        // steps above.
        mainViewModel.getAppLaunchData()
        mainViewModel.getCartCount()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent returns this new intent from now on; it is then routed like the first one.
        setIntent(intent)
        routeIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("intro_shown", introShown)
    }

    override fun onDestroy() {
        // Pairs with the registration in initFeatures, so the receiver does not outlive the
        // activity.
        unregisterReceiver(selectedIntentReceiver)
        super.onDestroy()
    }

    /**
     * Each callback closes over this activity; showNotificationDialogFrom looks them up by a
     * push's opens_at.
     */
    private fun registerDeepLinks() {
        // Tab keys go through selectTab so the bar's highlight follows; page keys go through
        // showFragmentFrom onto the back stack.
        DeepLinkRegistry.registerHome { selectTab(0) }
        DeepLinkRegistry.registerLanvelor { selectTab(1) }
        DeepLinkRegistry.registerBasket { selectTab(2) }
        DeepLinkRegistry.registerAccount { selectTab(3) }
        // No params, or params without a url, do nothing.
        DeepLinkRegistry.registerUrl { params ->
            params?.url?.let { showFragmentFrom(this, WebViewFragment.newInstance(it)) }
        }
        DeepLinkRegistry.registerInquiryForm { ContactUsAction(this).invoke() }
        DeepLinkRegistry.registerErx { showFragmentFrom(this, MainEprescriptionFragment.create()) }
        DeepLinkRegistry.registerCategories { showFragmentFrom(this, CategoriesFragment.newInstance()) }
        // The other keys whose screens this version has, opened as More, the loyalty screen and the profile open them.
        DeepLinkRegistry.registerDefault { selectTab(0) }
        // Unlike registerUrl, the page opens through openUrl, not a WebViewFragment.
        DeepLinkRegistry.registerExternalUrl { params -> params?.url?.let { openUrl(it) } }
        DeepLinkRegistry.registerMyTransactions { showFragmentFrom(this, transaction.filter.TransactionsFragment.create()) }
        DeepLinkRegistry.registerOrders { showFragmentFrom(this, orders.MyOrdersFragment.create()) }
        DeepLinkRegistry.registerScanAndGo { showFragmentFrom(this, app.ui.scanner.StoreScannerFragment.create("")) }
        DeepLinkRegistry.registerWazen { showFragmentFrom(this, measure.StartupFragment.newInstance(false)) }
        DeepLinkRegistry.registerRetroClaim { showFragmentFrom(this, app.mellator.ClaimRequestsFragment.newInstance()) }
        DeepLinkRegistry.registerLocations { showFragmentFrom(this, location.inject.StoreMapFragment.create()) }
        DeepLinkRegistry.registerAccountProfile { showFragmentFrom(this, editprofile.EditProfileFragment.newInstance()) }
        DeepLinkRegistry.registerAccountEmail { showFragmentFrom(this, app.email.EditMailFragment.newInstance()) }
        DeepLinkRegistry.registerAccountMobile { showFragmentFrom(this, editphone.EditPhoneFragment.newInstance()) }
        DeepLinkRegistry.registerAccountPassword { showFragmentFrom(this, app.password.ChangePasswordFragment.newInstance()) }
        DeepLinkRegistry.registerCashback { showFragmentFrom(this, app.factories.CashBackProgressFragment.create()) }
        DeepLinkRegistry.registerLanvelorFamily { showFragmentFrom(this, app.family.MemberListFragment.newInstance()) }
        DeepLinkRegistry.registerLanvelorCoupons { showFragmentFrom(this, app.ui.offers.ForYouFragment.create(0)) }
        DeepLinkRegistry.registerMyCoupons { showFragmentFrom(this, app.coupons2.MyCouponsFragment.newInstance()) }
    }

    /**
     * A push notification's extras open their dialog; a link from the splash screen opens its page.
     */
    private fun routeIntent(intent: Intent) {
        // The first matching case wins: an intent with both dynamic_link and url extras takes the
        // deep-link route with the url passed in. For data, a link ending in deeplinks/orders
        // gives the key orders; one without deeplinks/ gives an empty key and opens as a page.
        when {
            intent.hasExtra("notification_extra") -> showNotificationDialogFrom(this, intent)
            intent.hasExtra("manago_notification_extra") -> showManagoNotificationFrom(this, intent)
            intent.hasExtra("dynamic_link") ->
                DeepLinkRouteAction(intent.getStringExtra("url") ?: "", true, intent.getStringExtra("dynamic_link") ?: "").invoke()
            intent.hasExtra("url") -> UrlRouteAction(intent.getStringExtra("url") ?: "", "").invoke()
            // A link opened on this screen (Firebase Dynamic Links hand it as the data): its deeplinks/ key, or its page.
            intent.data != null -> intent.data.toString().substringAfter("deeplinks/", "").let { key ->
                if (key.isNotEmpty()) DeepLinkRouteAction("", true, key).invoke()
                else UrlRouteAction(intent.data.toString(), "").invoke()
            }
        }
    }

    /**
     * The home screen is made once and kept under the other tabs, so what it shows once (its pop-up)
     * is not shown again on each return; the other tabs are made anew.
     */
    private fun showTab(position: Int) {
        // A null name with the inclusive flag pops the whole back stack, closing every full-screen
        // page; the pop is queued and runs before the transaction committed below.
        supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val home = supportFragmentManager.findFragmentByTag("tab_0")
        val transaction = supportFragmentManager.beginTransaction()
        // Every tab except home is removed, so besides home at most one other tab lives at a time.
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true && it !== home }.forEach { transaction.remove(it) }
        when {
            // Home is only hidden, keeping its state; the new tab is tagged with its position, so
            // position 2 becomes tab_2 and is removed on the next switch.
            position != 0 -> { home?.let { transaction.hide(it) }; transaction.add(R.id.mainFragmentContainer, tabs[position](), "tab_$position") }
            home != null -> transaction.show(home)
            else -> transaction.add(R.id.mainFragmentContainer, tabs[0](), "tab_0")
        }
        // A plain commit is queued after the pop, so it runs once the pages are gone.
        transaction.commit()
    }

    /**
     * Used by the deep-link callbacks, which must move the bar as well as the content.
     */
    fun selectTab(position: Int) {
        binding.bottomNavigation.selectTab(position)
        showTab(position)
    }

    fun navigateToTab(position: Int) {
        selectTab(position)
    }

    /**
     * A null title keeps the current one; GONE frees the bar's space for the page.
     */
    fun setNavigationEnabled(title: String?, enabled: Boolean) {
        isNavigationEnabled = enabled
        title?.let { supportActionBar?.title = it }
        binding.bottomNavigation.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setNavigationItems(items: List<Any>?) {
        navigationItems = items
    }

    fun getNavigationItems(): List<Any>? = navigationItems

    /**
     * Its reply rewrites the shared values through the observer in initFeatures but never reopens
     * the intro.
     */
    fun fetchAppLaunch() {
        mainViewModel.getAppLaunchData()
    }

    /**
     * SearchFragment calls this after an add to cart, so the cart observer updates the badges with
     * the new quantity.
     */
    fun refreshHomeMethod() {
        mainViewModel.getAppLaunchData()
        mainViewModel.getCartCount()
    }

    fun hideCartMenu() {
        cartMenuVisible = false
        invalidateOptionsMenu()
    }

    /**
     * A null count keeps the last one, so a call can change visibility alone.
     */
    fun refreshCartMenu(count: Int?, visible: Boolean) {
        count?.let { cartCount = it }
        cartMenuVisible = visible
        invalidateOptionsMenu()
    }

    fun updateCartBadge(count: Int) {
        refreshCartMenu(count, cartMenuVisible)
    }

    companion object {

        /**
         * Replaces the page fullFragmentContainer shows and names the back-stack entry after the
         * fragment's class; Back pops it, and the listener in initFeatures then restores the bar
         * and the containers' order.
         */
        fun showFragmentFrom(activity: MainActivity, fragment: Fragment) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fullFragmentContainer, fragment)
                .addToBackStack(fragment::class.java.simpleName)
                .commit()
        }

        fun getHomeViewModelFrom(activity: MainActivity): MainViewModel = activity.mainViewModel

        /**
         * A backend push: its message, and on confirm the screen its opens_at names or the page of its url.
         */
        fun showNotificationDialogFrom(activity: MainActivity, intent: Intent) {
            val extras = intent.getBundleExtra("notification_extra") ?: return
            val url = extras.getString("notification_url") ?: ""
            // Its target: the screen its opens_at names (with its url), else its page.
            val opensAt = extras.getString("notification_opens_at").orEmpty().ifEmpty { "url" }
            // The text falls back from message to title to empty. The third argument is false only
            // with neither a url nor a named screen: no url with opens_at orders still gives true.
            // On confirm, a key without a registered callback does nothing.
            activity.createMessageDialogWithActions(
                extras.getString("notification_message") ?: extras.getString("notification_title") ?: "",
                activity.getString(R.string.OK),
                url.isNotEmpty() || opensAt != "url",
                { DeepLinkRegistry.getCallback(opensAt)?.invoke(com.jalnonix.main.data.remote.response.DeepLinkParams(url)) },
                {}
            ).show()
        }

        /**
         * A NorroVio push: its message, and on confirm the deep link it carries.
         */
        fun showManagoNotificationFrom(activity: MainActivity, intent: Intent) {
            val extras = intent.getBundleExtra("manago_notification_extra") ?: return
            val url = extras.getString("am-deeplink-url") ?: ""
            // A url containing deeplinks/cashback gives the key cashback and routes with the flag
            // true; a url without deeplinks/ gives an empty key and the flag false.
            val key = url.substringAfter("deeplinks/", "")
            activity.createMessageDialogWithActions(
                extras.getString("manago_notification_message") ?: extras.getString("manago_notification_title") ?: "",
                activity.getString(R.string.OK),
                url.isNotEmpty(),
                { DeepLinkRouteAction(url, key.isNotEmpty(), key).invoke() },
                {}
            ).show()
        }
    }
}
