/*
 * Builds a loyalty membership screen: a points card, a tier progress bar, family and transaction
 * shortcuts, a promotion slider and a filterable list of coupons paid for with points. setupViews
 * registers observers on the LiveData streams of mainViewModel and then refreshAll starts the
 * three loads. Each observer switches between shimmer placeholders and content by ResultState: the
 * Success branches show placeholders, and the Failure branches fill the views from result.value.
 * The points and coupons observers share the tiers and maxPoints fields and the points saved in
 * PrefsStore, so the tier card appears once both results are in, in either order. Clicks open
 * sheets or full-screen fragments and send events through AnalyticsTracker.
 */
package app.repository

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.binding.BuyCouponsBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.common.result.ResultState.Failure
import app.common.result.ResultState.Loading
import app.common.result.ResultState.Success
import app.coupons.AnnouncementAdapter
import app.coupons.CouponTab
import app.coupons.CouponTabAdapter
import app.coupons.CouponsListAdapter
import app.core.ui.addFragmentToActivity
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.setOnSafeClickListener
import app.core.ui.toDoubleOrZero
import app.core.ui.toIntOrZero
import app.core.ui.visible
import app.di3.AppComponent
import app.freeze.FreezeFragment
import app.cashback.CashBackWelcomeFragment
import app.coupons2.MyCouponsFragment
import app.factories.CashBackProgressFragment
import app.family.MemberListFragment
import app.prefs.PrefsStore
import app.tiers.TiersBottomSheet
import transactions.TransactionsFragment2
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AnnouncementItem
import com.jalnonix.main.data.model.LanvelorTiersItem
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.fragment.main.lanvelor.adapter.LanvelorCouponTapType
import coupon.ui.BuyCouponSheet
import deeplink.DeepLinkRegistry
import events.EventBridge
import loyalty.qr.LoyaltyQrSheet
import java.util.Locale
import javax.inject.Inject

/**
 * Screen fragment whose views come from BuyCouponsBinding. The injected fields are filled by
 * injectComponent, so they must not be read before the base class calls it.
 */
class LanvelorMembershipFragment : BaseBindingFragment<BuyCouponsBinding>() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var eventBridge: EventBridge

    /**
     * Set to true by the coupons observer when the wallet has no expiring, active or past coupons,
     * and read by onJoinClick to pick the deep link over MyCouponsFragment. Nothing here sets it
     * back to false.
     */
    private var isStartShopping = false

    /**
     * Set once trackPromotionsShown has sent a non-empty promotion list, so the scroll listener
     * sends the view event at most once per fragment instance.
     */
    private var promoShown = false

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Adapter for the bottom promotion slider. Its items come from the announcements of the
     * coupons result, and a tap reports the item and its position to analytics.
     */
    private val promotionAdapter by lazy {
        AnnouncementAdapter().apply {
            onItemClickListener = { pos, item ->
                trackPromotionClick(pos, item)
            }
        }
    }


    /**
     * MainViewModel2 instance obtained without the injected factory. It holds lanvelorData
     * (cashback flags and the FAQ URL) and couponTapType, a tab preselection that this screen
     * reads once and then clears.
     */
    private val lanvelorViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }

    /**
     * LanvelorViewModel instance built through the injected factory. It owns every load and
     * LiveData stream this screen observes, so viewModelFactoryProvider must be injected before
     * first use.
     */
    private val mainViewModel by lazy {
        obtainViewModel(LanvelorViewModel::class.java, viewModelFactoryProvider)
    }


    /**
     * Tiers from the last coupons result. They stay null until bindTiers runs, and until then
     * updateGamificationBar only sets the progress value and leaves the card hidden.
     */
    private var tiers: List<LanvelorTiersItem>? = null

    /**
     * Points value of the last tier, used as 100 percent of the progress bar. It stays 0.0 until
     * bindTiers runs.
     */
    private var maxPoints = 0.0

    /**
     * Adapter for the coupon list. pointsBalance is pushed into it by the points observer, and it
     * is -1 while points are loading.
     */
    private val buyCouponsAdapter by lazy {
        CouponsListAdapter().apply {
            // A tap opens the buy sheet as non-cancelable, so it can only be closed from inside
            // the sheet. Analytics records the coupon as free when its points cost is 0.
            itemClickListener = { benefit ->
                val couponSheet = BuyCouponSheet.newInstance(benefit)
                couponSheet.isCancelable = false
                couponSheet.show(
                    parentFragmentManager,
                    "BuyCouponsBottomSheetFragment"
                )
                trackBenefitSelected(
                    isFree = benefit.points == 0,
                    cardValue = benefit.value,
                    requiredPoints = benefit.points
                )

            }
            // Called by the adapter to show the not-enough-points banner. That call also starts
            // the vibration timer, which later hides the banner again.
            earnPointsListener = {
                animateBannerVisibility(true)
            }
        }
    }

    /**
     * Adapter for the coupon filter strip. A tab tap refilters the list through the view model and
     * logs the tab's English title, so analytics values are the same in every app language.
     */
    private val couponTabsAdapter by lazy {
        CouponTabAdapter().apply {
            onItemClick = { tabClicked ->
                mainViewModel.filterCoupons(tabClicked.key)
                trackCouponFilterClick(
                    getLocalizedString(tabClicked.title, Locale.ENGLISH),
                    tabClicked.key
                )
            }
        }
    }

    /**
     * Fixed filter tabs in display order. Index 0 is the All tab, which the coupons observer puts
     * in front of the category tabs. The other tabs are shown only when some benefit in the result
     * has a matching type key.
     */
    private val couponTabs: List<CouponTab> by lazy {
        listOf(
            CouponTab(
                icon = R.drawable.ic_all_coupons,
                title = R.string.all_coupons_tab,
                key = LanvelorCouponTapType.ALL_COUPONS.value
            ),
            CouponTab(
                icon = R.drawable.ic_boosted,
                title = R.string.boosted_tab,
                key = LanvelorCouponTapType.BOOSTED.value
            ),
            CouponTab(
                icon = R.drawable.ic_gift_16_14,
                title = R.string.free_tab,
                key = LanvelorCouponTapType.FREE.value
            ),
            CouponTab(
                icon = R.drawable.ic_jalnonix_cadeau_13_16,
                title = R.string.lanvelor_tab,
                key = LanvelorCouponTapType.LANVELOR.value
            ),
            CouponTab(
                icon = R.drawable.ic_clinics,
                title = R.string.clinics_tab,
                key = LanvelorCouponTapType.CLINICS.value
            ),
            CouponTab(
                icon = R.drawable.ic_donation,
                title = R.string.donations_tab,
                key = LanvelorCouponTapType.DONATIONS.value
            ),
        )
    }

    /**
     * Resolves a string resource for the given locale without changing the app's locale. It copies
     * the current configuration, sets the locale on the copy and reads the string through a
     * context created from it.
     */
    private fun getLocalizedString(@StringRes resId: Int, locale: Locale): String {
        val config = Configuration(requireContext().resources.configuration)
        config.setLocale(locale)
        return requireContext().createConfigurationContext(config).resources.getString(resId)
    }

    /**
     * Inflates the layout without attaching it to the container, because the fragment manager
     * attaches the returned root itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BuyCouponsBinding {
        return BuyCouponsBinding.bind(
            inflater.inflate(R.layout.fragment_lanvelor_new_family_membership, container, false)
        )
    }

    /**
     * Makes the included toolbar the activity's action bar, sets the app bar to white and hides
     * the activity's cart menu. The cast means this fragment can only be hosted by MainActivity.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBarBinding.toolbar)

        // Replaces the app bar's state list animator with one that has a single catch-all state,
        // an empty state set that matches every view state.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 0f)
        )
        binding.appBarBinding.appBarLayout.stateListAnimator = stateListAnimator
        binding.appBarBinding.appBarLayout.setBackgroundColor(
            getColorCompat(
                requireActivity(),
                R.color.md_white
            )
        )
        (activity as MainActivity).hideCartMenu()
    }

    /**
     * Fetched on first use through requireContext, so it must only be read while the fragment is
     * attached.
     */
    private val vibrator by lazy {
        requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * True from the first timer tick until onFinish. While true, animateBannerVisibility ignores
     * every call, so a banner that is already shown cannot be retriggered or hidden early.
     */
    private var isTimerRunning = false

    /**
     * Slides the points error banner in (translationY 0) or out (up by its own measured height).
     * Showing it also starts the 3 second timer whose onFinish calls this method again with false.
     * While the show animation runs, its update listener vibrates with a pattern of alternating 50
     * ms off and 100 ms on, amplitude 0 then 255, with repeat index -1, so the pattern does not
     * loop.
     */
    private fun animateBannerVisibility(show: Boolean) {
        if (isTimerRunning) return
        if (show)
            vibrationTimer.start()

        binding.lanvelorPointsErrorTextView.animate()
            .translationY(if (show) 0f else -binding.lanvelorPointsErrorTextView.measuredHeight.toFloat())
            .setUpdateListener { animator ->
                if (show && animator.isRunning) {
                    // The amplitude waveform API exists only from API 26, so older devices use the
                    // timings-only vibrate call with the same pattern and no repeat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createWaveform(
                                longArrayOf(50, 100, 50, 100),
                                intArrayOf(0, 255, 0, 255), -1
                            )
                        )
                    } else {
                        vibrator.vibrate(longArrayOf(50, 100, 50, 100), -1)
                    }

                }
            }
            .start()
    }


    /**
     * Lasts 3000 ms and ticks each 1000 ms. The ticks only keep isTimerRunning true, and onFinish
     * clears the flag before hiding the banner, because the hide call would return early while the
     * flag is set.
     */
    private val vibrationTimer by lazy {
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isTimerRunning = true

            }

            override fun onFinish() {
                isTimerRunning = false
                animateBannerVisibility(false)

            }
        }
    }


    /**
     * Order matters here: the observers are registered before refreshAll starts the loads, so the
     * first Loading state reaches the views.
     */
    override fun setupViews(view: View, state: Bundle?) {
        view.setBackgroundColor(getColorFromRes(R.color.catskill_white))
        observePoints()
        observeSubCards()
        observeCoupons()
        observeBenefits()
        bindClickListeners()
        bindScrollListener()
        bindLoyaltyCard()
        refreshAll()

        binding.lanvelorBottomSliderRecyclerView.adapter = promotionAdapter

    }

    /**
     * On each scroll, until the promotion event has been sent, checks whether the promotion slider
     * is inside the scroll view's visible area. If it is, the impression event is tracked.
     * promoShown only turns true when announcements exist, so an empty slider keeps being checked.
     */
    private fun bindScrollListener() {
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (promoShown) return@OnScrollChangeListener
            val scrollBounds = Rect()
            val point = Point()
            binding.scrollView.getHitRect(scrollBounds)
            val isVisible =
                binding.scrollView.getChildVisibleRect(
                    binding.lanvelorBottomSliderRecyclerView,
                    scrollBounds,
                    point
                )
            if (isVisible) {
                trackPromotionsShown()
            }
        })
    }

    /**
     * Starts the points, family member count and coupons loads. Their results arrive through
     * groupPointsLiveState, groupCountLiveState and lanvelorBenefits.
     */
    private fun refreshAll() {
        mainViewModel.loadLanvelorPoints()
        mainViewModel.loadLanvelorGroupCount()
        mainViewModel.loadLanvelorCoupons()
    }

    /**
     * Parses the HTML in the coupon count strings in compact mode, which puts single line breaks
     * between block elements.
     */
    @Suppress("DEPRECATION")
    fun toSpanned(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Always stops and hides the tier card placeholder. The argument only decides whether the tier
     * card itself is shown. updateGamificationBar and bindTiers pass true once tiers and points
     * are both bound.
     */
    private fun setShimmerVisible(shouldShowCard: Boolean) {
        if (shouldShowCard) {
            binding.gamificationCardShimmerBinding.shimmerView.stopShimmer()
            binding.gamificationCardShimmerBinding.shimmerView.gone()
            binding.gamificationContainerBinding.root.visible()
        } else {
            binding.gamificationCardShimmerBinding.shimmerView.stopShimmer()
            binding.gamificationCardShimmerBinding.shimmerView.gone()
            binding.gamificationContainerBinding.root.gone()
        }

    }

    /**
     * Drives the family and transactions shortcut cards. The cashback flag picks which of the two
     * card containers is used, so only one layout variant is ever toggled.
     */
    private fun observeSubCards() {
        mainViewModel.groupCountLiveState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // Hides the chosen card container and runs its placeholder shimmer.
                Success -> {
                    val hasCashback =
                        lanvelorViewModel.lanvelorData.value?.cashback?.enabled ?: false
                    (if (hasCashback) binding.subCardsContainer2 else binding.subCardsContainer).gone()
                    binding.subCardsShimmerBinding.shimmerLayout.visible()
                    binding.subCardsShimmerBinding.shimmerLayout.startShimmer()
                }
                // Shows the chosen container and fills it from result.value. A member count above
                // 0 switches the label to the family balance and shows the count in both layout
                // variants, for example 3 shows "3". A null or zero count shows the personal
                // balance label and blank counts.
                Failure -> {
                    binding.subCardsShimmerBinding.shimmerLayout.stopShimmer()
                    binding.subCardsShimmerBinding.shimmerLayout.gone()
                    val hasCashback =
                        lanvelorViewModel.lanvelorData.value?.cashback?.enabled ?: false
                    (if (hasCashback) binding.subCardsContainer2 else binding.subCardsContainer).visible()
                    val response = result.value
                    val count = response?.data?.memberCount.toIntOrZero()
                    if (count > 0) {
                        binding.familyLanvelorPointsLabel.text =
                            getString(R.string.your_family_balance)
                        binding.myFamilyCountTv2.text = response?.data?.memberCount?.toString() ?: ""
                        binding.myFamilyCountTv.text = response?.data?.memberCount?.toString() ?: ""
                    } else {
                        binding.familyLanvelorPointsLabel.text = getString(R.string.your_balance)
                        binding.myFamilyCountTv2.text = ""
                        binding.myFamilyCountTv.text = ""
                    }
                }

                // Stops the placeholder and shows the chosen container without filling in the
                // count.
                Loading -> {
                    binding.subCardsShimmerBinding.shimmerLayout.stopShimmer()
                    binding.subCardsShimmerBinding.shimmerLayout.gone()
                    val hasCashback =
                        lanvelorViewModel.lanvelorData.value?.cashback?.enabled ?: false
                    (if (hasCashback) binding.subCardsContainer2 else binding.subCardsContainer).visible()
                }
            }
        }
    }

    /**
     * Drives the coupon section header, wallet summary, promotion slider, filter tabs and tiers
     * from the coupons result.
     */
    private fun observeCoupons() {
        mainViewModel.lanvelorBenefits.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // Hides every placeholder, the tabs and the list, and shows the no-content
                // container with its retry button. The tier card is hidden as well.
                Loading -> {
                    binding.titleShimmerBinding.shimmerView.stopShimmer()
                    binding.titleShimmerBinding.shimmerView.gone()

                    binding.tabsShimmerBinding.shimmerLayout.stopShimmer()
                    binding.tabsShimmerBinding.shimmerLayout.gone()

                    binding.couponsShimmerBinding.shimmerLayout.stopShimmer()
                    binding.couponsShimmerBinding.shimmerLayout.gone()

                    binding.couponsTabs.gone()
                    binding.couponsRecycler.gone()

                    binding.buyCouponsTitleTv.visible()
                    binding.buyCouponNoContentContainer.visible()
                    setShimmerVisible(false)
                }

                // Shows the title, tabs and list, then binds the wallet summary, promotions, tabs
                // and tiers from result.value.
                Failure -> {
                    binding.titleShimmerBinding.shimmerView.stopShimmer()
                    binding.titleShimmerBinding.shimmerView.gone()

                    binding.tabsShimmerBinding.shimmerLayout.stopShimmer()
                    binding.tabsShimmerBinding.shimmerLayout.gone()

                    binding.couponsShimmerBinding.shimmerLayout.stopShimmer()
                    binding.couponsShimmerBinding.shimmerLayout.gone()

                    binding.buyCouponNoContentContainer.gone()
                    binding.buyCouponsTitleTv.visible()

                    binding.couponsTabs.visible()
                    binding.couponsRecycler.visible()

                    val response = result.value
                    val wallet =
                        response?.wallet
                    // The summary picks the first case that applies: expiring coupons, then active
                    // ones, then any past coupons, then none. For example expiring 0 and active 3
                    // gives the active text with "3". The counts are formatted with Locale.ENGLISH
                    // so the digits stay Western in every app language.
                    binding.numOfCouponsTv.setText(
                        when {
                            (wallet?.expiring.toIntOrZero()) > 0 -> {
                                toSpanned(
                                    getString(
                                        R.string.num_of_coupons_expire,
                                        "${String.format(Locale.ENGLISH, "%d", wallet?.expiring)}"
                                    )
                                )
                            }

                            (wallet?.active.toIntOrZero()) > 0 -> {
                                toSpanned(
                                    getString(
                                        R.string.num_of_coupons_active,
                                        "${String.format(Locale.ENGLISH, "%d", wallet?.active)}"
                                    )
                                )
                            }

                            (wallet?.count.toIntOrZero()) > 0 -> {
                                getString(R.string.num_of_coupons_history)
                            }

                            else -> {
                                // No coupons of any kind switches both action labels to the
                                // start-shopping text, and onJoinClick then follows the deep link.
                                isStartShopping = true
                                binding.myCouponsActionTv.text =
                                    getString(R.string.start_shopping_title)
                                binding.myCouponsActionTv2.text =
                                    getString(R.string.start_shopping_title)
                                getString(R.string.you_don_not_have_coupons)
                            }
                        }
                    )

                    // Same case order as the summary above, applied to the second layout variant.
                    // Both variants are always set, whichever one is visible.
                    binding.numOfCouponsTv2.setText(
                        when {
                            (wallet?.expiring.toIntOrZero()) > 0 -> {
                                toSpanned(
                                    getString(
                                        R.string.num_of_coupons_expire,
                                        "${String.format(Locale.ENGLISH, "%d", wallet?.expiring)}"
                                    )
                                )
                            }

                            (wallet?.active.toIntOrZero()) > 0 -> {
                                toSpanned(
                                    getString(
                                        R.string.num_of_coupons_active,
                                        "${String.format(Locale.ENGLISH, "%d", wallet?.active)}"
                                    )
                                )
                            }

                            (wallet?.count.toIntOrZero()) > 0 -> {
                                getString(R.string.num_of_coupons_history)
                            }

                            else -> {
                                isStartShopping = true
                                binding.myCouponsActionTv.text =
                                    getString(R.string.start_shopping_title)
                                binding.myCouponsActionTv2.text =
                                    getString(R.string.start_shopping_title)
                                getString(R.string.you_don_not_have_coupons)
                            }
                        }
                    )

                    // A null announcement list becomes empty, so the slider is cleared rather than
                    // left with old items.
                    promotionAdapter.setItems(response?.announcements ?: emptyList())

                    // UAE users get a different bordered background on both coupon cards. Other
                    // users keep the layout's default.
                    if (userManager.isUaeUser()) {
                        binding.myCouponsItemContainer.setBackgroundResource(R.drawable.lanvelor_my_coupons_card_uae_border_14_bg)
                        binding.myCouponsItemContainer2.setBackgroundResource(R.drawable.lanvelor_my_coupons_card_uae_border_14_bg)
                    }

                    // Collects the benefit types present in the result. A null or empty result
                    // becomes an empty list, which leaves no category tabs.
                    val categories =
                        response?.lanvelorBenefitsItems?.map { it.type }.takeUnless { it.isNullOrEmpty() }
                            ?: arrayListOf()

                    // Keeps the category tabs that match a benefit type, in couponTabs order.
                    val tabs = couponTabs.filter {
                        categories.contains(
                            it.key
                        )
                    }.toMutableList()
                    // A strip is only worth showing with two or more categories. With one or none,
                    // the strip is hidden and the list is filtered to all coupons.
                    if (tabs.isNotEmpty() && tabs.size != 1) {
                        // Puts the All tab first. For example the types FREE and CLINICS give the
                        // tabs All, FREE, CLINICS.
                        tabs.add(0, couponTabs[0])
                        val tapTypeFromMain = lanvelorViewModel.couponTapType.value?.value
                        // Clears the preselection so it applies only to this result and not to
                        // later reloads.
                        lanvelorViewModel.couponTapType.value = null

                        // Finds the tab matching the preselected type. For example CLINICS in All,
                        // FREE, CLINICS gives 2, and a missing or unknown type gives -1.
                        val position = tabs.indexOfFirst { it.key == tapTypeFromMain }

                        binding.couponsTabs.visible()
                        binding.couponsTabs.adapter = couponTabsAdapter
                        // The selection is set before replaceItems, so the adapter draws the new
                        // items with the right tab highlighted. A position of -1 falls back to the
                        // All tab at 0.
                        couponTabsAdapter.selectedPosition = if (position == -1) 0 else position
                        couponTabsAdapter.replaceItems(tabs)
                        binding.couponsTabs.scrollToPosition(position)
                        val tabTypeToSelect =
                            if (position == -1 || tapTypeFromMain.isNullOrBlank()) LanvelorCouponTapType.ALL_COUPONS.value else tapTypeFromMain

                        // The list filter always matches the highlighted tab: the preselected
                        // type, or all coupons when it is absent or matched no tab.
                        mainViewModel.filterCoupons(tabTypeToSelect)
                    } else {
                        binding.couponsTabs.gone()
                        mainViewModel.filterCoupons(LanvelorCouponTapType.ALL_COUPONS.value)
                    }
                    // Tiers are bound only when present, which also sets maxPoints and may show
                    // the tier card.
                    response?.lanvelorTiers?.let { bindTiers(it) }

                }

                // Hides the title, tabs, list and no-content view and runs the title, tab and
                // coupon placeholders.
                Success -> {
                    binding.buyCouponsTitleTv.gone()

                    binding.couponsTabs.gone()
                    binding.couponsRecycler.gone()

                    binding.buyCouponNoContentContainer.gone()

                    binding.titleShimmerBinding.shimmerView.visible()
                    binding.titleShimmerBinding.shimmerView.startShimmer()

                    binding.tabsShimmerBinding.shimmerLayout.visible()
                    binding.tabsShimmerBinding.shimmerLayout.startShimmer()

                    binding.couponsShimmerBinding.shimmerLayout.visible()
                    binding.couponsShimmerBinding.shimmerLayout.startShimmer()


                }
            }
        }
    }


    /**
     * Drives the main points card. Its points are also the source for the coupon adapter's balance
     * and the tier bar.
     */
    @SuppressLint("SetTextI18n")
    private fun observePoints() {
        mainViewModel.groupPointsLiveState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // Shows the points card and tier card placeholders and hides the real cards.
                Success -> {
                    binding.mainPointsCard.gone()
                    binding.gamificationContainerBinding.root.gone()
                    binding.mainPointsCardShimmerBinding.shimmer.visible()
                    binding.mainPointsCardShimmerBinding.shimmer.startShimmer()
                    binding.gamificationContainerBinding.root.gone()
                    binding.gamificationCardShimmerBinding.shimmerView.visible()
                    binding.gamificationCardShimmerBinding.shimmerView.startShimmer()
                }
                // Binds the points card from result.value. This is also the state that bindTiers
                // checks before drawing the tier bar from saved points.
                Failure -> {
                    trackScreenView()
                    binding.mainPointsCardShimmerBinding.shimmer.stopShimmer()
                    binding.mainPointsCardShimmerBinding.shimmer.gone()

                    binding.mainPointsCard.visible()
                    val response = result.value?.data
                    // Formats with grouping in Locale.ENGLISH, for example 12345 becomes "12,345".
                    // Null points show "0".
                    binding.pointsTv.text =
                        String.format(
                            Locale.ENGLISH,
                            "%,d",
                            response?.points.toIntOrZero()
                        )

                    // The expiry line appears only for a positive expiring amount. It fills in the
                    // formatted amount and expiringIn.
                    if ((response?.expiring.toIntOrZero()) > 0) {
                        binding.expiringPointsTv.visible()
                        binding.expiringPointsTv.text = getString(
                            R.string.expire_points_in,
                            String.format(Locale.ENGLISH, "%,d", response?.expiring),
                            response?.expiringIn
                        )
                    } else
                        binding.expiringPointsTv.gone()


                    // Saves the points so bindTiers can draw the bar if the tiers arrive after
                    // this result.
                    userManager.savePoints(response?.points.toIntOrZero())
                    buyCouponsAdapter.pointsBalance = response?.points
                    // If tiers are not bound yet, this only sets the progress value. bindTiers
                    // redraws the bar later.
                    updateGamificationBar(response?.points.toIntOrZero())
                }
                // Shows the points card with "--" and marks the adapter balance as -1 (unknown).
                // The tier card stays hidden.
                Loading -> {
                    setShimmerVisible(false)
                    buyCouponsAdapter.pointsBalance = -1
                    binding.mainPointsCardShimmerBinding.shimmer.stopShimmer()
                    binding.mainPointsCardShimmerBinding.shimmer.gone()

                    binding.mainPointsCard.visible()

                    binding.pointsTv.text = "--"
                    binding.expiringPointsTv.gone()
                }
            }
        }
    }

    /**
     * Wires every tap target on the screen. Each navigation tap logs a button click with its
     * destination before opening the target.
     */
    private fun bindClickListeners() {
        // Safe-click variant for the card that opens the QR sheet. The sheet goes to the child
        // fragment manager, so it is tied to this fragment.
        binding.mainPointsCard.setOnSafeClickListener {
            trackButtonClick("QR Code", "Your Lanvelor Card Screen")
            LoyaltyQrSheet.newInstance()
                .show(childFragmentManager, null)
        }

        // Opens the tiers sheet with the bound tiers, or an empty list if no coupons result has
        // arrived yet.
        binding.gamificationContainerBinding.root.setOnSafeClickListener {
            TiersBottomSheet.newInstance(tiers.orEmpty())
                .show(childFragmentManager, null)
        }

        // A missing FAQ URL in lanvelorData is passed on as an empty string.
        binding.appBarBinding.faqImage.setOnClickListener {
            val helpUrl = lanvelorViewModel.lanvelorData.value?.faq
            openFragment(
                WebViewFragment.newInstance(
                    webUrl = helpUrl.orEmpty(),
                    webTitle = getString(R.string.moreFaq)
                )
            )
        }


        // Both action labels share onJoinClick, which follows the isStartShopping mode set by the
        // coupons observer.
        binding.myCouponsActionTv.setOnClickListener {
            onJoinClick()
        }

        binding.myCouponsActionTv2.setOnClickListener {
            onJoinClick()
        }

        binding.myFamilyCardItem.setOnClickListener {
            trackButtonClick("My Family", "My Family Screen")
            openFragment(MemberListFragment.newInstance())
        }

        binding.myTransactionCardItem.setOnClickListener {
            trackButtonClick("Transactions", "My Transactions Screen")
            openFragment(TransactionsFragment2.newInstance())
        }

        // Reloads only the coupons. Points and member count are left as they are.
        binding.buyCouponNoContentRetryButton.setOnClickListener {
            mainViewModel.loadLanvelorCoupons()
        }

        binding.myFamilyItemContainer2.setOnClickListener {
            trackButtonClick("My Family", "My Family Screen")
            openFragment(MemberListFragment.newInstance())
        }


        binding.myTransactionItemContainer2.setOnClickListener {
            trackButtonClick("Transactions", "My Transactions Screen")
            openFragment(TransactionsFragment2.newInstance())
        }

        // The active-campaign flag decides between the cashback screens and FreezeFragment. Within
        // cashback, the PrefsStore welcome flag picks the welcome screen over the progress screen.
        binding.cashBackItemContainer.setOnClickListener {
            trackButtonClick("Lanvelor Cashback", "Lanvelor Cashback Screen")
            val cashbackEnabled =
                lanvelorViewModel.lanvelorData.value?.cashback?.activeCampaign ?: false
            if (cashbackEnabled) {
                val showWelcome = userManager.showCashBackWelcome()
                if (!showWelcome)
                    openFragment(CashBackProgressFragment.create())
                else
                    openFragment(CashBackWelcomeFragment.newInstance())
            } else {
                openFragment(FreezeFragment.create())
            }
        }
    }

    /**
     * Clears the tab preselection and cancels the timer before the view goes away, so onFinish
     * cannot animate a banner whose binding is gone.
     */
    override fun onDestroyView() {
        lanvelorViewModel.couponTapType.value = null
        vibrationTimer.cancel()
        mainViewModel.clear()
        super.onDestroyView()

    }

    /**
     * Greets the user by first name. The card background is the male variant only when the stored
     * gender is exactly "male", and any other value gets the female one.
     */
    @SuppressLint("SetTextI18n")
    private fun bindLoyaltyCard() {
        binding.familyMembershipUserNameTextView.text =
            getString(
                R.string.lanvelor_loyalty_card_title,
                userManager.firstName
            )

        binding.mainPointsCard.setBackgroundResource(
            if (userManager.gender == "male") R.drawable.lanvelor_loyalty_card_male_main_bg
            else R.drawable.lanvelor_loyalty_card_female_main_bg
        )
    }

    /**
     * The filtered coupon list arrives here, after filterCoupons is called from the tab strip or
     * the coupons observer. Only the Failure branch binds it: it attaches the adapter and replaces
     * its items, with null becoming an empty list.
     */
    private fun observeBenefits() {
        mainViewModel.allLanvelorBenefits.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                Success -> {

                }

                Loading -> {

                }

                Failure -> {
                    val uiModels = result.value?.lanvelorBenefitsItems ?: emptyList()
                    binding.couponsRecycler.adapter = buyCouponsAdapter
                    buyCouponsAdapter.replaceItems(uiModels)
                }
            }
        }
    }

    /**
     * Sends the screen view each time points are bound, but only while the fragment is attached.
     */
    private fun trackScreenView() {
        if (isAdded)
            analyticsManager.track(
                TrackingEvent(
                    AnalyticsEvent.ScreenViewEvent(
                        "Lanvelor Main Screen",
                        screenClass = "Lanvelor"
                    ),
                    TrackingEventType.SCREEN_VIEW,
                    ScreenTracker
                )
            )
    }


    private fun trackButtonClick(buttonName: String, destination: String) {
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.ClickEvent(buttonName = buttonName, destination),
                TrackingEventType.BUTTON_CLICKS,
                ScreenTracker
            )
        )
    }

    /**
     * Labels the benefit "Free Card" or "Points Card" and sends its value and points cost.
     */
    private fun trackBenefitSelected(isFree: Boolean, cardValue: Int, requiredPoints: Int) {
        val type = if (isFree) "Free Card" else "Points Card"
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.BuyCouponEvent(
                    cardType = type,
                    cardValue = cardValue,
                    requiredPoints = requiredPoints
                ),
                TrackingEventType.LANVELOR_BENEFIT_SELECTED,
                ScreenTracker
            )
        )
    }

    /**
     * The event name is fixed. value carries the English tab title and valueId the tab key.
     */
    private fun trackCouponFilterClick(name: String, value: String) {
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.CouponFilterEvent(
                    name = "Lanvelor Benefits Filter",
                    value = name,
                    valueId = value
                ),
                TrackingEventType.LANVELOR_COUPON_FILTER_CLICKED,
                ScreenTracker
            )
        )
    }

    /**
     * Builds one view event per announcement in the current coupons result. Slots are numbered
     * from 1, for example index 0 gives "Lanvelor_slider_slot_1". The event is sent, and
     * promoShown set, only when the list is non-empty.
     */
    private fun trackPromotionsShown() {
        val uiModels =
            mainViewModel.lanvelorBenefits.value?.value?.announcements?.mapIndexed { index, promotion ->
                AnalyticsEvent.ViewPromotionEvent(
                    promotionId = promotion.id?.toString(),
                    promotionName = promotion.name ?: "",
                    creativeName = promotion.image,
                    creativeSlot = "Lanvelor_slider_slot_${index + 1}",
                    locationId = "Lanvelor_slider_footer"
                )
            }
        if (!uiModels.isNullOrEmpty()) {
            promoShown = true
            analyticsManager.track(
                TrackingEvent(
                    AnalyticsEvent.ViewPromotionListEvent(
                        promotions = uiModels
                    ),
                    TrackingEventType.LANVELOR_VIEW_PROMOTION,
                    ScreenTracker
                )
            )
        }
    }

    /**
     * Uses the same slot numbering as trackPromotionsShown, so a click at position 2 reports slot
     * 3.
     */
    private fun trackPromotionClick(position: Int, promotionItem: AnnouncementItem) {
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.ViewPromotionEvent(
                    promotionId = promotionItem.id?.toString(),
                    promotionName = promotionItem.name ?: "",
                    creativeName = promotionItem.image,
                    creativeSlot = "Lanvelor_slider_slot_${position + 1}",
                    locationId = "Lanvelor_slider_footer"
                ),
                TrackingEventType.SELECT_PROMOTION,
                ScreenTracker
            )
        )
    }

    /**
     * Sets the progress bar to points as a percentage of maxPoints, then, if tiers are bound,
     * marks the reached steps, writes the bar title and shows the tier card. The tier branches
     * read tiers 0 to 2 by index, so fewer than three tiers works only while points stay below an
     * earlier tier.
     */
    private fun updateGamificationBar(points: Int) {
        val progress =
            ((points / maxPoints) * 100).toInt()
        // Progress at or below 1 is raised to 1 so a sliver always shows. For example 1500 of 6000
        // gives 25, and 30 of 6000 gives 0, which is shown as 1.
        binding.gamificationContainerBinding.progressBarSecondary.setProgress(if (progress <= 1) 1 else progress)
        tiers?.let { tiers ->
            with(tiers) {
                // The first tier whose minimum exceeds the points is the next goal. For example,
                // with minimums 1000, 3000 and 6000, a balance of 2500 lands in the second branch:
                // the first step is reached, and the title shows 500 points to the second tier.
                when {
                    points < tiers[0].minPoints -> {
                        binding.gamificationContainerBinding.firstStepIndicator.setBackgroundResource(
                            R.drawable.ic_unreached_step
                        )
                        binding.gamificationContainerBinding.secondStepIndicator.setBackgroundResource(
                            R.drawable.ic_unreached_step
                        )
                        binding.gamificationContainerBinding.thirdStepIndicator.setBackgroundResource(
                            R.drawable.ic_unreached_step
                        )

                        binding.gamificationContainerBinding.firstIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )

                        val pointsLeft = tiers[0].minPoints - points
                        val title = tiers[0].title
                        binding.gamificationContainerBinding.tvBarTitle.text =
                            getString(
                                R.string.gamification_bar_title,
                                pointsLeft.toString(),
                                title
                            )
                    }

                    points < tiers[1].minPoints -> {
                        binding.gamificationContainerBinding.firstStepIndicator.setBackgroundResource(
                            R.drawable.ic_reached_point
                        )
                        binding.gamificationContainerBinding.secondStepIndicator.setBackgroundResource(
                            R.drawable.ic_unreached_step
                        )
                        binding.gamificationContainerBinding.thirdStepIndicator.setBackgroundResource(
                            R.drawable.ic_unreached_step
                        )

                        binding.gamificationContainerBinding.firstIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )
                        binding.gamificationContainerBinding.secondIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )

                        val pointsLeft = tiers[1].minPoints - points
                        val title = tiers[1].title
                        binding.gamificationContainerBinding.tvBarTitle.text =
                            getString(
                                R.string.gamification_bar_title,
                                pointsLeft.toString(),
                                title
                            )
                    }

                    points < tiers[2].minPoints -> {
                        binding.gamificationContainerBinding.firstStepIndicator.setBackgroundResource(
                            R.drawable.ic_reached_point
                        )
                        binding.gamificationContainerBinding.secondStepIndicator.setBackgroundResource(
                            R.drawable.ic_reached_point
                        )
                        binding.gamificationContainerBinding.thirdStepIndicator.setBackgroundResource(
                            R.drawable.ic_unreached_step
                        )

                        binding.gamificationContainerBinding.firstIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )
                        binding.gamificationContainerBinding.secondIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )
                        binding.gamificationContainerBinding.thirdIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )

                        val pointsLeft = tiers[2].minPoints - points
                        val title = tiers[2].title
                        binding.gamificationContainerBinding.tvBarTitle.text =
                            getString(
                                R.string.gamification_bar_title,
                                pointsLeft.toString(),
                                title
                            )
                    }

                    else -> {
                        binding.gamificationContainerBinding.firstStepIndicator.setBackgroundResource(
                            R.drawable.ic_reached_point
                        )
                        binding.gamificationContainerBinding.secondStepIndicator.setBackgroundResource(
                            R.drawable.ic_reached_point
                        )
                        binding.gamificationContainerBinding.thirdStepIndicator.setBackgroundResource(
                            R.drawable.ic_reached_point
                        )

                        binding.gamificationContainerBinding.firstIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )
                        binding.gamificationContainerBinding.secondIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )
                        binding.gamificationContainerBinding.thirdIndicatorText.setTextColor(
                            getColorFromRes(
                                R.color.black
                            )
                        )

                        // At or above the last tier's minimum, every step is reached and the title
                        // switches to the max-tier text with no points left.
                        binding.gamificationContainerBinding.tvBarTitle.text =
                            getString(R.string.gamification_bar_max_step)
                    }
                }
            }
            // Reached only when tiers are bound, so the tier card never shows without its step
            // states.
            setShimmerVisible(true)
        }

    }

    /**
     * Stores the tiers, sets the scale of the progress bar, places the two step guidelines and, if
     * points were already bound, draws the bar from the saved points. It reads items[0] and
     * items[1], so it needs at least two tiers.
     */
    private fun bindTiers(items: List<LanvelorTiersItem>) {
        tiers = items
        // the last tier's points span the whole progress bar
        maxPoints = items.lastOrNull()?.minPoints?.toDouble().toDoubleOrZero()
        updateTierIndicators(items)
        // Each guideline sits at that tier's share of the last tier's minimum. For example 1000
        // and 3000 of 6000 give about 0.167 and 0.5.
        binding.gamificationContainerBinding.guidelineBlue.setGuidelinePercent((items[0].minPoints / maxPoints).toFloat())
        binding.gamificationContainerBinding.guidelineSilver.setGuidelinePercent((items[1].minPoints / maxPoints).toFloat())

        // Covers the case where points arrived first: their state is Failure, the branch that
        // binds points, so the bar is redrawn with the saved balance and the card is shown.
        if (mainViewModel.groupPointsLiveState.value?.state == ResultState.Failure) {
            updateGamificationBar(userManager.getPoints())
            setShimmerVisible(true)
        }
    }

    /**
     * Shows each of the first three tiers' step and label when the tier is active, with the label
     * written as title and multiplier joined by a space. Inactive tiers are hidden. Tiers past
     * index 2 have no indicator and are ignored.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTierIndicators(list: List<LanvelorTiersItem>) {
        list.forEachIndexed { index, lanvelorTiersItem ->
            when (index) {
                0 -> if (lanvelorTiersItem.isActive) {
                    binding.gamificationContainerBinding.firstIndicatorText.text =
                        lanvelorTiersItem.title + " " + lanvelorTiersItem.multiplier
                    binding.gamificationContainerBinding.firstStepIndicator.visible()
                    binding.gamificationContainerBinding.firstIndicatorText.visible()
                } else {
                    binding.gamificationContainerBinding.firstStepIndicator.gone()
                    binding.gamificationContainerBinding.firstIndicatorText.gone()
                }

                1 -> if (lanvelorTiersItem.isActive) {
                    binding.gamificationContainerBinding.secondIndicatorText.text =
                        lanvelorTiersItem.title + " " + lanvelorTiersItem.multiplier
                    binding.gamificationContainerBinding.secondStepIndicator.visible()
                    binding.gamificationContainerBinding.secondIndicatorText.visible()
                } else {
                    binding.gamificationContainerBinding.secondStepIndicator.gone()
                    binding.gamificationContainerBinding.secondIndicatorText.gone()
                }

                2 -> if (lanvelorTiersItem.isActive) {
                    binding.gamificationContainerBinding.thirdIndicatorText.text =
                        lanvelorTiersItem.title + " " + lanvelorTiersItem.multiplier
                    binding.gamificationContainerBinding.thirdStepIndicator.visible()
                    binding.gamificationContainerBinding.thirdIndicatorText.visible()
                } else {
                    binding.gamificationContainerBinding.thirdStepIndicator.gone()
                    binding.gamificationContainerBinding.thirdIndicatorText.gone()
                }

            }
        }
    }

    /**
     * Follows the "ecomm_home" deep link callback when the wallet is empty, and does nothing if no
     * callback is registered for it. Otherwise it opens the coupon wallet screen.
     */
    private fun onJoinClick() {
        if (isStartShopping) {
            DeepLinkRegistry.getCallback("ecomm_home")?.invoke(null)
        } else
            openFragment(MyCouponsFragment.newInstance())
    }

    /**
     * Every navigation from this screen goes through here, into the activity's full-screen
     * container.
     */
    private fun openFragment(fragment: Fragment) {
        this.addFragmentToActivity(
            fragment,
            R.id.fullFragmentContainer,
            false
        )
    }


    companion object {
        fun newInstance() = LanvelorMembershipFragment()
    }
}
