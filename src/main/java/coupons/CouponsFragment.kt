/*
 * Shows the user's points and lets them redeem a selection of coupons. setupViews requests the
 * points, observes the points and redemption results, creates the empty selection map and wires
 * the redeem button. The map must exist before the first click. On confirmation, the map of coupon
 * quantities, keyed "coupons[reference]", plus a "global_id" entry, goes to the view model as
 * pendingItems. The redemption observer then replaces this screen with RedeemFragment for the
 * returned order id.
 */
package coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CouponsFragmentBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.AppUtils.removeZeroValues
import app.common.result.ResultState
import app.common.showRedeemCouponDialog
import app.core.ui.showToast
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Coupons
import javax.inject.Inject
import redeem.RedeemFragment
import web.WebUrls

class CouponsFragment : BaseBindingFragment<CouponsFragmentBinding>() {
    @Inject
    lateinit var userManager: PrefsStore
    @Inject
    lateinit var factoryProvider: ViewModelFactory
    /**
     * These figures are recomputed on each redeem click and only feed the confirmation text.
     */
    private var requiredPoints = 0
    private var totalPoints = 0
    private var selectedCount = 0
    /**
     * Maps keys to quantities. It is created in setupViews and handed to the view model on each
     * submission.
     */
    private lateinit var couponsList: MutableMap<String, Long>
    /**
     * Built on first use, which comes after injectComponent has set factoryProvider.
     */
    private val viewModel by lazy { obtainViewModel(CouponsViewModel::class.java, factoryProvider) }
    /**
     * Prices the selection: each coupon's points are multiplied by its quantity in couponsList.
     */
    val coupons = mutableListOf<Coupons>()
    /**
     * Lazy, so requireContext and the injected userManager are read only once the fragment is
     * attached and injected.
     */
    private val couponInfo by lazy { WebUrls(LocaleHelper.getLanguage(requireContext()), userManager.isUaeUser()) }

    companion object {
        fun newInstance(): CouponsFragment {
            return CouponsFragment()
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): CouponsFragmentBinding {
        return CouponsFragmentBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The points request goes out before the observer attaches. LiveData hands its latest
        // value to a new observer, so a result posted in between is still seen.
        loadData()
        observeCoupons()
        initCouponsMap()
        setupRedeemButton()
        observeRedeem()
    }

    private fun initCouponsMap() {
        couponsList = mutableMapOf()
    }

    private fun loadData() {
        viewModel.userPoints()
    }

    private fun submitCoupons() {
        // Set before redeemCoupons so the request carries the current selection, including the
        // "global_id" entry added in onRedeemClicked.
        viewModel.pendingItems = couponsList
        viewModel.redeemCoupons()
    }

    private fun observeCoupons() {
        viewModel.pointsLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.couponsLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.couponsLoadingFrame.gone()
                    binding.mainViewPointsSection.currentPointsValue.text = result.value?.points.toString()
                    result.value?.points.let {
                        userManager.savePoints(it ?: 0)
                    }
                    totalPoints = result.value?.points!!
                }
                ResultState.Loading -> {
                    binding.couponsLoadingFrame.gone()
                    when (result.message) {
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                        else -> createConfirmDialog(R.string.error_occ)?.show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeRedeem() {
        viewModel.redeemLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.couponsLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    popBackStack()
                    addFragmentToActivity(
                        RedeemFragment.newInstance(result.value?.order?.id!!),
                        R.id.fullFragmentContainer,
                        addToBackStack = false
                    )
                    binding.couponsLoadingFrame.gone()
                }
                ResultState.Loading -> {
                    binding.couponsLoadingFrame.gone()
                    when (result.message) {
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                        else -> createConfirmDialog(R.string.error_occ)?.show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun setupRedeemButton() {
        binding.mainViewPointsSection.purchaseCouponsButton.setOnClickListener {
            onRedeemClicked(it)
        }
    }

    private fun onRedeemClicked(view: View) {
        // An entry left from an earlier click is removed before the emptiness check, so it never
        // counts as a selected coupon or toward selectedCount.
        couponsList.remove("global_id")
        couponsList.removeZeroValues()
        if (couponsList.isEmpty()) {
            showToast(getString(R.string.noCouponsSelectedMessage))
        } else {
            // The dialog states the selected coupons and their points (entries "coupons[reference]").
            selectedCount = couponsList.values.sum().toInt()
            // Example: coupon A costs 50 and coupon B costs 20, and the map holds coupons[A]=2 and
            // coupons[B]=1. That gives selectedCount 3 and requiredPoints 2*50 + 1*20 = 120;
            // coupons without an entry add 0.
            requiredPoints = coupons.sumOf { it.points * (couponsList["coupons[${it.reference}]"] ?: 0L).toInt() }
            // Added back only after the totals are computed, so it travels with the request
            // without being counted.
            couponsList["global_id"] = userManager.cardNumber.toLong()
            showRedeemCouponDialog(
                this,
                getString(R.string.redeemPhrase1)
                    .plus(" $selectedCount ")
                    .plus(getString(R.string.redeemPhrase2))
                    .plus(" $requiredPoints ")
                    .plus(getString(R.string.redeemPhrase3)),
                couponInfo.termsAndConditions,
            ) {
                // Submission happens only when showRedeemCouponDialog invokes this trailing
                // lambda, so the map is not sent just by opening the dialog.
                submitCoupons()
            }
        }
    }

}
