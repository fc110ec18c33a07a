/*
 * Shows the user's wallet coupons in a list that four tabs filter, with an app bar that has a FAQ
 * link and back navigation. setupViews wires the FAQ button, starts observing couponsLiveState,
 * installs the tab strip and then asks LanvelorViewModel to load the coupons. When the observer
 * gets a list in the Failure state, it stores the list in coupons and applies the available-tab
 * filter. Tab clicks re-filter that stored list and make no new request. Each time the view is
 * destroyed, the view model is asked to reload points, group count and both coupon sources.
 */
package app.coupons2

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.model.WalletCoupon
import app.analytics3.MainViewModel2
import app.binding.CouponsBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import app.coupons.CouponTab
import app.coupons.CouponTabSelectAdapter
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.repository.LanvelorViewModel
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import app.wallet.ui.CouponAdapter
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.fragment.main.lanvelor.adapter.MyCouponsTapType
import coupon.ui.CouponDialogFragment
import javax.inject.Inject

class MyCouponsFragment : BaseBindingFragment<CouponsBinding>() {
    /**
     * The lazy properties below read these injected fields on first use, so nothing may touch them
     * before injectComponent has run.
     */
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore


    private val couponsViewModel by lazy {
        obtainViewModel(
            LanvelorViewModel::class.java,
            viewModelFactoryProvider
        )
    }

    /**
     * Obtained without the injected factory, and read only for the FAQ URL.
     */
    private val appLaunchViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }


    /**
     * Created on the first showCoupons call. A coupon counts as free when its type is "free" or
     * its value is 0, so a 0-value coupon of any type opens the dialog in free mode.
     */
    private val couponsAdapter by lazy {
        CouponAdapter().apply {
            this.isUae = userManager.isUaeUser()
            this.couponClickListener = { coupon ->
                CouponDialogFragment.newInstance(
                    couponNumber = coupon.number,
                    couponImage = coupon.coupon.image,
                    expiryDate = coupon.expiryDate,
                    isFreeCoupon = coupon.coupon.type == "free" || coupon.coupon.value == 0,
                    couponValue = coupon.coupon.value
                )
                    .show(childFragmentManager, null)
            }
            // Needs the host activity to be MainActivity, and switches it to tab index 2.
            this.shopClickListener = {
                (requireActivity() as MainActivity).selectTab(2)
            }
        }
    }

    private val tabsAdapter by lazy {
        CouponTabSelectAdapter()
            .apply {
                // Passes the tab key straight to filterCoupons, which filters the last loaded
                // list.
                this.onItemClick = {
                    filterCoupons(
                        it.key
                    )
                }
            }
    }
    /**
     * Shown in this order. Each key except ALL_COUPONS is compared with WalletCoupon.status, and
     * ALL_COUPONS shows every coupon.
     */
    private val tabItems by lazy {
        listOf(
            CouponTab(
                icon = R.drawable.ic_all_coupons,
                title = R.string.active_tab,
                key = MyCouponsTapType.AVAILABLE.value
            ),
            CouponTab(
                icon = R.drawable.ic_all_coupons,
                title = R.string.used_tab,
                key = MyCouponsTapType.USED.value
            ),
            CouponTab(
                icon = R.drawable.ic_all_coupons,
                title = R.string.expired_tab,
                key = MyCouponsTapType.EXPIRED.value
            ),
            CouponTab(
                icon = R.drawable.ic_all_coupons,
                title = R.string.all_coupons_tab,
                key = MyCouponsTapType.ALL_COUPONS.value
            )
        )
    }

    /**
     * Empty until the first Failure-state result arrives, and replaced by each later one.
     */
    private var coupons: List<WalletCoupon> = listOf()
    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): CouponsBinding {
        return CouponsBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_my_coupons,
                container,
                false
            )
        )
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * The observer and the tab adapter are set up before loadMyCoupons is requested.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(getColorFromRes(R.color.catskill_white))
        setHasOptionsMenu(true)
        setupListeners()
        observeCoupons()
        setupAdapters()
        couponsViewModel.loadMyCoupons()
    }

    private fun setupListeners() {
        // When lanvelorData or its faq is null, an empty URL is passed.
        binding.appBarLayout.faqButton.setOnClickListener {
            showFragment(
                WebViewFragment.newInstance(
                    webUrl = appLaunchViewModel.lanvelorData.value?.faq.orEmpty(),
                    webTitle = getString(R.string.moreFaq)
                )
            )
        }

    }

    /**
     * Runs on every view teardown, not only when the user leaves, so each teardown issues four
     * reload requests.
     */
    override fun onDestroyView() {
        couponsViewModel.loadLanvelorPoints()
        couponsViewModel.loadLanvelorGroupCount()
        couponsViewModel.loadLanvelorCoupons()
        couponsViewModel.loadCoupons()
        super.onDestroyView()
    }
    private fun setupAdapters() {
        binding.topTabsContainer.adapter = tabsAdapter
        tabsAdapter.replaceItems(newItems = tabItems)
    }

    /**
     * The states are used as this screen defines them. Success shows only the spinner, Failure
     * carries the coupon list, and Loading carries an error key.
     */
    private fun observeCoupons() {
        this.couponsViewModel.couponsLiveState.observe(viewLifecycleOwner
        ) { state ->
            when (state.state) {
                ResultState.Success -> {
                    binding.contentContainer.gone()
                    binding.noContentContainer.gone()
                    binding.loadingView.visible()
                }
                ResultState.Failure -> {
                    binding.loadingView.gone()
                    binding.contentContainer.visible()
                    // A null value counts as no coupons. After every load the list is re-filtered
                    // to the AVAILABLE tab, whichever tab was picked before.
                    coupons = state.value ?: emptyList()
                    filterCoupons(MyCouponsTapType.AVAILABLE.value)
                }
                ResultState.Loading -> {
                    binding.loadingView.gone()
                    binding.contentContainer.visible()
                    binding.noContentContainer.visible()
                    // Only "networkError" gets its own text. Any other key, including null, shows
                    // the generic error.
                    when (state.message) {
                        "generalError" -> createConfirmDialog(
                            R.string.error_occ
                        )?.show()
                        "networkError" -> createConfirmDialog(
                            R.string.network_error
                        )?.show()
                        else -> createConfirmDialog(
                            R.string.error_occ
                        )?.show()
                    }
                }
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appBarLayout.toolbar)
        val sla = StateListAnimator()
        // The empty state set matches every view state, so this single animator applies in all
        // states of the app bar container.
        sla.addState(intArrayOf(), ObjectAnimator.ofFloat(this, "elevation", 4.0f))
        binding.appBarLayout.appBarContainer.stateListAnimator = sla
        binding.appBarLayout.titleTextView.text = getString(R.string.my_coupons_title)
        binding.appBarLayout.appBarContainer.setBackgroundColor(getColorCompat(requireActivity(), R.color.white))
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_2)
        (requireActivity() as MainActivity).hideCartMenu()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the up action after popping this fragment off the back
            // stack.
            android.R.id.home -> {
                popBackStack(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showFragment(fragment: Fragment) {
        addFragmentToActivity(
            fragment,
            R.id.fullFragmentContainer,
            false
        )
    }
    /**
     * Worked case: with stored statuses [X, Y, X] and key X, two coupons are shown. The
     * ALL_COUPONS key skips filtering. The empty view follows the filtered result, so it changes
     * from tab to tab.
     */
    private fun filterCoupons(couponStatus: String) {

        val list =
            when (couponStatus) {
                MyCouponsTapType.ALL_COUPONS.value -> this.coupons
                else -> {
                    this.coupons.filter {
                        it.status == couponStatus
                    }
                }
            }
        if (list.isEmpty()) binding.noContentContainer.visible() else binding.noContentContainer.gone()
        showCoupons(list)
    }

    private fun showCoupons(coupons: List<WalletCoupon>)
    {
        // The adapter is reassigned on every call, after its items are updated.
        couponsAdapter.updateItems(coupons)
        binding.myCouponsRecyclerView.adapter = couponsAdapter
    }

    companion object {
        fun newInstance() =
            MyCouponsFragment()
    }
}
