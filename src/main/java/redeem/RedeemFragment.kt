/*
 * Shows the outcome of redeeming one cart's coupons. newInstance stores the cart id in the
 * arguments, and setupViews reads it back, asks RedeemViewModel to call the redeem service, then
 * observes the view model's result LiveData. Each emitted wrapper is handled by its state: one
 * state shows the progress frame, one fills the coupon lists and picks a layout through showState,
 * and one shows an error dialog. While a result still lists pending coupons, the fragment calls
 * the service again every two seconds through a main-thread Handler.
 */
package redeem

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentRedeemBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import coupon.CouponAdapter
import coupon.NonBarcodedCouponAdapter
import javax.inject.Inject

class RedeemFragment : BaseBindingFragment<FragmentRedeemBinding>() {

    /**
     * Created on first access by obtainViewModel with the injected factory, so factory must be set
     * through injectComponent before anything reads viewModel.
     */
    private val viewModel: RedeemViewModel by lazy {
        obtainViewModel(RedeemViewModel::class.java, factory, this)
    }

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent to the view model as the
     * cart id.
     */
    private var redeemCartId: Int = 0
    /**
     * Bound to the main looper, so the delayed repeat calls run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var factory: ViewModelFactory

    companion object {
        /**
         * The cart id goes into the arguments bundle under "_redeemCartId", the same key
         * setupViews reads, so it survives the system recreating the fragment.
         */
        fun newInstance(redeemCartId: Int): RedeemFragment {
            val fragment = RedeemFragment()
            val bundle = Bundle()
            bundle.putInt("_redeemCartId", redeemCartId)
            fragment.arguments = bundle

            return fragment;
        }
    }

    /**
     * Any specific view configuration here
     */
    override fun setupViews(view: View, bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so an argument bundle without the cart id
        // also leaves redeemCartId at 0.
        arguments?.let {
            redeemCartId = it.getInt("_redeemCartId")
        }

        // The request starts before the observer is attached, but LiveData hands its latest value
        // to a new observer, so a result that arrives first is not lost.
        redeemCart()
        observeRedeemState()
    }

    /**
     * The cart id is set on the view model right before each call because callRedeemService reads
     * that field rather than taking a parameter.
     */
    fun redeemCart() {
        viewModel.cartId = redeemCartId
        viewModel.callRedeemService()
    }

    /**
     * Setup appbar & binding
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)

        // An empty state set matches every view state, so this one animator applies whatever state
        // the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 8f)
        )
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundColor(
            requireActivity().getColorCompat(
                R.color.md_white
            )
        )
        // The title reads as processing until showState replaces it with a result title.
        binding.appbarLayout.toolbarTitleTv.text = getString(R.string.couponsProcessing)
        binding.appbarLayout.toolbarTitleTv.setTextColor(
            requireActivity().getColorCompat(
                R.color.mainColorPrimary
            )
        )
        gone(binding.appbarLayout.nextWord)

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)

    }

    /**
     * @param layoutInflater
     * @param viewGroup
     * @return Fragment view binding object
     */
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentRedeemBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentRedeemBinding.inflate(layoutInflater, viewGroup, false)
    }

    fun observeRedeemState() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // bindings are not touched after that.
        viewModel.result.observe(viewLifecycleOwner)
        {
            // All three lists are read through safe calls, so a wrapper with no value, as in the
            // error branch, gives nulls here instead of throwing.
            val state = it.state
            val redeemSuccessCoupons = it.value?.items?.available
            val redeemFailedCoupons = it.value?.items?.failed
            val redeemPendingCoupons = it.value?.items?.pending

            if (state == ResultState.Success) {
                // Show the progress frame
                visible(binding.redeemCouponsProgressFrame)
            } else if (state == ResultState.Failure) {
                gone(binding.redeemCouponsProgressFrame)
                // Ask again after a delay while some coupons are still pending
                if (!redeemPendingCoupons.isNullOrEmpty()) {
                    // Waits 2000 ms, then sets the cart id again and repeats the call. The new
                    // result comes back through this same observer, so polling continues every two
                    // seconds for as long as each Failure-state result still lists pending
                    // coupons.
                    handler.postDelayed({
                        viewModel.cartId = redeemCartId
                        viewModel.callRedeemService()
                    }, 2000)
                }

                // The three blocks run in order, and each showState call overwrites the previous
                // layout and title, so when both lists are present the combined block below
                // decides the final screen.
                if (redeemSuccessCoupons != null) {
                    showState("success")
                    val adapter = CouponAdapter()
                    adapter.addItems(redeemSuccessCoupons)
                    binding.redeemSuccessList.adapter = adapter
                }

                // With only failed coupons, they go into redeemSuccessList with the adapter for
                // coupons without barcodes, replacing any adapter set just above.
                if (redeemFailedCoupons != null) {
                    showState("failed")
                    val adapter = NonBarcodedCouponAdapter()
                    adapter.addItems(redeemFailedCoupons)
                    binding.redeemSuccessList.adapter = adapter
                }

                // Example: with two available coupons and one failed coupon, showState runs
                // "success", then "failed", then "failed-success". The failed coupon ends up in
                // redeemFailedLayout.couponList, and the two available ones are put back into
                // redeemSuccessList.
                if (redeemFailedCoupons != null && redeemSuccessCoupons != null) {
                    showState("failed-success")
                    val failedAdapter = NonBarcodedCouponAdapter()
                    val successAdapter = CouponAdapter()
                    failedAdapter.addItems(redeemFailedCoupons)
                    successAdapter.addItems(redeemSuccessCoupons)
                    binding.redeemFailedLayout.couponList.adapter = failedAdapter
                    binding.redeemSuccessList.adapter = successAdapter
                }

            } else if (state == ResultState.Loading) {
                gone(binding.redeemCouponsProgressFrame)
                // "generalError" and "networkError" are the strings RedeemViewModel posts from its
                // error handler. Any other message, such as one passed through from the
                // repository, gets the generic error text.
                when (it?.message) {
                    "generalError" ->
                        createConfirmDialog(R.string.error_occ)?.show()
                    "networkError" ->
                        createConfirmDialog(R.string.network_error)?.show()
                    else ->
                        createConfirmDialog(R.string.error_occ)?.show()
                }
            }
        }
    }

    /**
     * Injecting the components
     */
    override fun injectComponent(appComponent: AppComponent) =
        appComponent.inject(this)

    /**
     * Configure the UI for different redeem results
     */
    private fun showState(status: String) {
        // Each branch sets the visibility of the same views and a title, so whichever call comes
        // last fixes the screen. An unknown status string changes nothing.
        when (status) {
            "failed-success" -> {
                visible(binding.redeemFailedLayout.root)
                visible(binding.redeemSuccessList)
                visible(binding.redeemWalletRefIcon)
                visible(binding.redeemSuccessImage)
                visible(binding.redeemSuccessText)
                // Only this branch and "failed" set the alert image. "success" leaves whatever
                // background the image already had.
                binding.redeemSuccessImage.setBackgroundResource(R.drawable.ic_teal_alert)
                binding.appbarLayout.toolbarTitleTv.text = getString(R.string.failedCouponsTitle)
                binding.redeemSuccessText.text = getString(R.string.failedCouponDescription)
            }
            "failed" -> {
                invisible(binding.redeemWalletRefIcon)
                invisible(binding.redeemFailedLayout.root)
                visible(binding.redeemSuccessList)
                visible(binding.redeemSuccessText)
                visible(binding.redeemSuccessImage)
                binding.appbarLayout.toolbarTitleTv.text = getString(R.string.redeemFailedTitle)
                binding.redeemSuccessText.text = getString(R.string.redeemFailed)
                binding.redeemSuccessImage.setBackgroundResource(R.drawable.ic_teal_alert)
            }
            "success" -> {
                visible(binding.redeemWalletRefIcon)
                visible(binding.redeemSuccessList)
                visible(binding.redeemSuccessImage)
                invisible(binding.redeemFailedLayout.root)
                visible(binding.redeemSuccessText)
                binding.redeemSuccessText.text = getString(R.string.redeemCouponSuccess)
                binding.appbarLayout.toolbarTitleTv.text = getString(R.string.couponsSuccess)
            }
        }
    }
}
