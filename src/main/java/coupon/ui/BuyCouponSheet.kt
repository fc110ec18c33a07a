/*
 * Shows a bottom sheet for buying one benefit item passed in its arguments, and drives the
 * purchase through two view models. The buy button hands the coupon name and card number to the
 * purchase view model. Its observer passes the resulting order id to the redeem view model. The
 * redeem observer schedules another redeem call two seconds later whenever a result still lists
 * pending items; otherwise it shows a success or error screen with animation, vibration and
 * analytics, then reloads points and coupons. Dependencies are injected in onCreateDialog, so the
 * lazy view models must not be read before it runs.
 */
package coupon.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.LanvelorBenefitsItem
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.terms.TermsAndConditionsWebActivity
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import coupons.CouponsViewModel
import app.binding.BuyCouponSheetBinding
import app.di3.AppComponent
import io.reactivex.disposables.CompositeDisposable
import app.analytics2.AnalyticsEvent
import app.booking.factory.ViewModelFactory
import com.tbruyelle.rxpermissions2.RxPermissions
import app.coupons2.MyCouponsFragment
import app.repository.LanvelorViewModel
import app.prefs.PrefsStore
import redeem.RedeemViewModel
import app.common.result.ResultState
import app.core.ui.AmountFormatter
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.core.ui.startActivity
import app.core.ui.visible
import java.util.Locale
import javax.inject.Inject

class BuyCouponSheet : BottomSheetDialogFragment() {

    /**
     * Injected fields are filled by component.inject in onCreateDialog; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var rxPermissions: RxPermissions

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    private lateinit var binding: BuyCouponSheetBinding

    /**
     * Holds the order id from the last purchase result, so the delayed redeem retry can set cartId
     * on the redeem view model again before calling it.
     */
    private var selectedCoupon: Int = 0

    /**
     * This throws if the application is not a JalnonixApplication or its component is null.
     */
    private val component: AppComponent by lazy {
        (requireActivity().application as? JalnonixApplication)!!
            .appComponent!!
            .profileComponent
            .fragment(this)
            .build()
    }

    private val dismissTracker: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private val viewModel: LanvelorViewModel by lazy {
        obtainViewModel(LanvelorViewModel::class.java, viewModelFactoryProvider)
    }

    private val purchaseViewModel: CouponsViewModel by lazy {
        obtainViewModel(CouponsViewModel::class.java, viewModelFactoryProvider, this)
    }

    private val benefitsViewModel by lazy {
        obtainViewModel(RedeemViewModel::class.java, viewModelFactoryProvider, this)
    }

    /**
     * Read once from the bundle that newInstance builds under ARG_BENEFIT; stays null if the sheet
     * was created without it, and bindItem then dismisses.
     */
    private val benefitItem: LanvelorBenefitsItem? by lazy {
        arguments?.getParcelable(ARG_BENEFIT)
    }

    /**
     * requireContext throws if the fragment is detached, so the first vibration must happen while
     * the sheet is attached.
     */
    private val vibrator: Vibrator by lazy {
        requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // handler for delay on call redeem service
    private val handler: Handler by lazy {
        // Bound to the main looper, so the delayed redeem retry runs on the UI thread, the same
        // thread as the LiveData observers.
        Handler(Looper.getMainLooper())
    }

    /**
     * The coupon type label comes from isFree: "Free Card" when true, "Points Card" otherwise.
     * Callers pass points == 0 as isFree, and a null item compares as false, so a missing item is
     * tracked as "Points Card".
     */
    fun trackPurchaseEvent(
            type: TrackingEventType,
            isFree: Boolean,
            price: Int,
            points: Int,
            reason: String? = null
    ) {
        analyticsManager.track(
                TrackingEvent(
                        AnalyticsEvent.BuyCouponEvent(
                                if (isFree) "Free Card" else "Points Card",
                                price,
                                points,
                                reason
                        ),
                        type,
                        ScreenTracker
                )
        )
    }

    fun trackButtonClick(button: String, sheetName: String) {
        analyticsManager.track(
                TrackingEvent(
                        AnalyticsEvent.ClickEvent(button, sheetName),
                        TrackingEventType.BUTTON_CLICKS,
                        ScreenTracker
                )
        )
    }

    /**
     * The close icon is hidden when a purchase starts; showPurchaseResult shows it again.
     */
    fun bindClickListeners() {
        binding.closeBottomSheetIcon.setOnClickListener {
            dismiss()
        }
        binding.buyCouponBuyButton.setOnClickListener {
            gone(binding.closeBottomSheetIcon)

            // The coupon key embeds the item name in brackets, so an item named Coffee gives
            // "coupons[Coffee]" with quantity 1. cardNumber must parse as a Long, or toLong throws
            // NumberFormatException before redeemCoupons is called.
            purchaseViewModel.pendingItems = (
                mapOf(
                    "coupons[${benefitItem?.name ?: ""}]" to 1L,
                    "global_id" to userManager.cardNumber.toLong()
                )
            )
            purchaseViewModel.redeemCoupons()
            trackPurchaseEvent(
                TrackingEventType.LANVELOR_BENEFIT_BUY_NOW,
                benefitItem?.points == 0,
                AmountFormatter.orZero(benefitItem?.value),
                AmountFormatter.orZero(benefitItem?.points)
            )
        }
        binding.buyCouponTermsTextView.setOnClickListener {
            requireActivity().let { act ->
                if (act is MainActivity) {
                    act.startActivity(TermsAndConditionsWebActivity::class.java)
                }
            }
        }
        binding.buyCouponGoToWalletButton.setOnClickListener {
            requireActivity().let { act ->
                if (act is MainActivity) {
                    act.replaceFragment(MyCouponsFragment.newInstance(), R.id.fullFragmentContainer, false)
                }
            }
            dismiss()
        }
        binding.buyCouponContinueBuyingButton.setOnClickListener {
            dismiss()
        }
        binding.buyCouponTryAgainButton.setOnClickListener {
            // Repeats the whole buy flow, including the BUY_NOW analytics event, rather than only
            // resending the request.
            binding.buyCouponBuyButton.performClick()
            trackButtonClick("Benefit Purchase Try again", "Benefit Purchase Loading Screen")
        }
        binding.buyCouponTryLaterButton.setOnClickListener {
            dismiss()
            trackButtonClick("Benefit Purchase Try later", "Lanvelor Main Screen")
        }
    }

    /**
     * design_bottom_sheet is the container that BottomSheetDialog creates; if it is missing or not
     * a FrameLayout, the sheet keeps its default state.
     */
    fun expandSheet(dialog: BottomSheetDialog) {
        (dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { bottomSheet ->
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging down from expanded hides the sheet instead of
            // stopping at the collapsed peek height.
            behaviour.skipCollapsed = true
        }
    }

    /**
     * Fills the image, the button label and the terms footer from the item; with no item the sheet
     * dismisses itself at once.
     */
    fun bindItem() {
        benefitItem?.let { item ->
            binding.buyCouponImageView.loadImage(item.image)
            binding.buyCouponSuccessImageView.loadImage(item.image)
            // A points price gives a label built from the count. Locale.ENGLISH keeps Western
            // digits whatever the device locale, and %d adds no grouping, so 1500 appears as
            // "1500".
            binding.buyCouponBuyButton.text =
                    if (item.points > 0) getString(
                            R.string.lanvelor_buy_coupons_sheet_buy_now_points_button,
                            String.format(Locale.ENGLISH, "%d", item.points)
                    ) else getString(R.string.lanvelor_buy_coupons_sheet_buy_now_button)

            binding.buyCouponTermsTextView.text = HtmlCompat.fromHtml(
                    getString(R.string.lanvelor_buy_coupons_sheet_terms_footer),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } ?: dismiss()
    }

    /**
     * Leaves exactly one of the success or error groups visible, plays its animation and vibrates.
     * It then logs a purchase or purchase-error event carrying the reason.
     */
    fun showPurchaseResult(success: Boolean, reason: String?) {
        visible(binding.closeBottomSheetIcon)
        gone(binding.buyCouponConfirmGroup)
        gone(binding.buyCouponProgressGroup)
        if (success) {
            visible(binding.buyCouponSuccessGroup)
            binding.buyCouponSuccessAnimation.playAnimation()
            // VibrationEffect exists from API 26; older devices use the long-array overload with
            // the same pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The pattern alternates off and on times in milliseconds, and -1 means no repeat:
                // wait 0, buzz 200, pause 300, buzz 700, then a trailing 700 pause, 1900 ms in
                // all.
                vibrator.vibrate(
                        VibrationEffect.createWaveform(
                                longArrayOf(0, 200, 300, 700, 700),
                                -1
                        )
                )
            } else {
                vibrator.vibrate(longArrayOf(0, 200, 300, 700, 700), -1)
            }
        } else {
            visible(binding.buyCouponErrorGroup)
            binding.buyCouponErrorAnimation.playAnimation()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Three 400 ms buzzes separated by 200 ms pauses, with no repeat, 1600 ms in all.
                vibrator.vibrate(
                        VibrationEffect.createWaveform(
                                longArrayOf(0, 400, 200, 400, 200, 400),
                                -1
                        )
                )
            } else {
                vibrator.vibrate(longArrayOf(0, 400, 200, 400, 200, 400), -1)
            }
        }
        trackPurchaseEvent(
            if (success) TrackingEventType.LANVELOR_BENEFIT_PURCHASE
            else TrackingEventType.LANVELOR_BENEFIT_PURCHASE_ERROR,
            benefitItem?.points == 0,
            AmountFormatter.orZero(benefitItem?.value),
            AmountFormatter.orZero(benefitItem?.points),
            reason
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must come before super and before onViewCreated, because the lazy view models
        // read viewModelFactoryProvider.
        component.inject(this)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion is deferred to the show listener because the bottom sheet container only
        // exists once the dialog is shown.
        dialog.setOnShowListener { expandSheet(this.dialog as BottomSheetDialog) }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = BuyCouponSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissTracker.dispose()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters only in that bindItem may dismiss when the item is missing; the listeners
        // and observers are still attached to the view lifecycle.
        bindItem()
        bindClickListeners()
        observePurchase()
        observeRedeemResult()
    }

    fun observeRedeemResult() {
        benefitsViewModel.result.observe(viewLifecycleOwner, Observer {
            when (it.state) {
                ResultState.Loading -> {
                    showPurchaseResult(false, it.message)
                    viewModel.loadLanvelorPoints()
                    viewModel.loadLanvelorCoupons()
                }
                ResultState.Success -> {

                }
                ResultState.Failure -> {
                    // A non-null pending list means redemption is not final yet. An empty pending
                    // list neither retries nor shows a result.
                    if (it?.value?.items?.pending != null) {
                        // redemption still pending: ask the redeem service again after a delay
                        if ((it?.value?.items?.pending?.isNotEmpty() == true)) {
                            // Each pending result posts one more call, so the service is polled
                            // every 2000 ms until a result arrives without a pending list.
                            handler.postDelayed({
                                benefitsViewModel.cartId = selectedCoupon
                                benefitsViewModel.callRedeemService()
                            }, 2000)
                        }
                    } else {
                        // Success means the failed list is null; an empty failed list still counts
                        // as failure, and firstOrNull then gives a null reason.
                        val success = it?.value?.items?.failed == null
                        val reason = if (success) null else it?.value?.items?.failed?.firstOrNull()?.note
                        showPurchaseResult(success, reason)
                    }

                    // refresh points and coupons once nothing is pending
                    if (it?.value?.items?.pending == null) {
                        viewModel.loadLanvelorPoints()
                        viewModel.loadLanvelorCoupons()
                    }
                }
            }
        })
    }

    fun observePurchase() {
        purchaseViewModel.redeemLiveData.observe(viewLifecycleOwner, Observer {
            when (it.state) {
                ResultState.Loading -> {
                    showPurchaseResult(false, it.message)
                }
                ResultState.Success -> {
                    // Leaves only the progress group visible; showPurchaseResult hides it again
                    // when a final result arrives.
                    gone(binding.buyCouponConfirmGroup)
                    gone(binding.buyCouponSuccessGroup)
                    gone(binding.buyCouponErrorGroup)
                    visible(binding.buyCouponProgressGroup)
                }
                ResultState.Failure -> {
                    // A result carrying a value passes its order id both to the redeem view model
                    // and to selectedCoupon, which later retries reuse.
                    it.value?.let { data ->
                        benefitsViewModel.cartId = data.order.id
                        selectedCoupon = data.order.id

                        // redeem the purchased order
                        benefitsViewModel.callRedeemService()
                    }

                }
            }
        })
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    companion object {
        private const val ARG_BENEFIT = "benefit_item"
        /**
         * The only constructor path shown; the item travels as a Parcelable in the arguments, so
         * it survives the fragment being recreated.
         */
        fun newInstance(item: LanvelorBenefitsItem): BuyCouponSheet {
            return BuyCouponSheet().apply {
                arguments = bundleOf(ARG_BENEFIT to item)
            }
        }
    }
}
