/*
 * Shows a coupon in a bottom sheet: its image, a "valid till" date and a CODE_128 barcode of the
 * coupon number, plus a close icon. newInstance packs the coupon values into arguments, and the
 * lazy properties read them back with empty, false or zero defaults. onCreateDialog injects the
 * analytics tracker and hooks the show event that forces the sheet fully open. onViewCreated then
 * sends a screen-view event and binds the coupon, so injection has to happen before the view is
 * created.
 */
package coupon.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.binding.FragmentRedeemCouponSheetBinding
import app.common.AppUtils.renderBarcode
import app.core.ui.convertDateFormat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.loadImage
import com.google.zxing.BarcodeFormat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import javax.inject.Inject

class CouponDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentRedeemCouponSheetBinding
    /**
     * Bundle.getString with a default also returns the default when a null was stored, so a null
     * passed to newInstance reads back as an empty string.
     */
    private val couponNumber: String by lazy { arguments?.getString("coupon_number", "") ?: "" }
    private val couponImage: String by lazy { arguments?.getString("coupon_image", "") ?: "" }
    private val expiryDate: String by lazy { arguments?.getString("coupon_expiry_date", "") ?: "" }
    /**
     * A null Boolean or Int stored by newInstance reads back here as false or 0.
     */
    private val freeCoupon: Boolean by lazy { arguments?.getBoolean("isFreeCoupon", false) ?: false }
    private val couponValue: Int by lazy { arguments?.getInt("couponValue", 0) ?: 0 }
    /**
     * Built lazily on first use, which is the inject call in onCreateDialog, so the activity must
     * be attached by then.
     */
    private val appComponent by lazy {
        (requireActivity().application as? JalnonixApplication)!!.appComponent!!.profileComponent
            .fragment(this)
            .build()
    }

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment creates its dialog before onCreateView, so injecting here makes
        // analyticsManager ready when onViewCreated tracks the screen.
        appComponent.inject(this)
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(this@CouponDialogFragment::onDialogShow)
        }
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        (dialog as? BottomSheetDialog)?.let { expandSheet(it) }
    }

    private fun expandSheet(dialog: BottomSheetDialog) {
        (dialog.findViewById<View?>(R.id.design_bottom_sheet) as? FrameLayout)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // Opening expanded with skipCollapsed set makes the sheet show at full height and,
                // when dragged down, go straight to hidden instead of stopping at a peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    private fun bindCoupon() {
        binding.couponImage.loadImage(couponImage)
        if (expiryDate.isNotBlank()) {
            // Only the date part is kept, reordered as day-month-year; the stored value must
            // follow the "yyyy-MM-dd HH:mm:ss" pattern.
            val newDate = expiryDate.convertDateFormat("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy")
            binding.validToTextView.text = getString(R.string.valid_till, newDate)
        } else {
            // Invisible rather than gone keeps the text's space in the layout when there is no
            // expiry date.
            binding.validToTextView.invisible()
        }
        if (couponNumber.isNotBlank()) {
            binding.qrCodeImage.let {
                // The barcode is drawn into the image view with the view's current width passed as
                // the height.
                renderBarcode(it,
                    couponNumber,
                    BarcodeFormat.CODE_128,
                    height = binding.qrCodeImage.width
                )
            }
        } else {
            binding.qrCodeImage.gone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRedeemCouponSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
        bindCoupon()
        bindListeners()
    }

    private fun trackScreenView() {
        // Sent only while the fragment is attached to its activity.
        if (isAdded) {
            analyticsManager.track(
                TrackingEvent(
                    params = AnalyticsEvent.ScreenViewEvent(
                        screenName = "Redeem Coupon",
                        screenClass = "Lanvelor",
                        previousScreen = arrayMapOf(
                            "card_type" to if (freeCoupon) "Free Card" else "Points Card",
                            "card_value" to if (freeCoupon) "0" else "$couponValue"
                        )
                    ),
                    type = TrackingEventType.SCREEN_VIEW,
                    context = ScreenTracker
                )
            )
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun bindListeners() {
        binding.closeIcon.setOnClickListener(this::onCloseClicked)
    }

    /**
     * Supplies the bottom sheet dialog theme used when the dialog is built.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    companion object {
        fun newInstance(
            couponNumber: String?,
            couponImage: String?,
            expiryDate: String?,
            isFreeCoupon: Boolean?,
            couponValue: Int?
        ): CouponDialogFragment {
            return CouponDialogFragment().apply {
                arguments = bundleOf(
                    "coupon_number" to couponNumber,
                    "coupon_image" to couponImage,
                    "coupon_expiry_date" to expiryDate,
                    "isFreeCoupon" to isFreeCoupon,
                    "couponValue" to couponValue
                )
            }
        }
    }
}
