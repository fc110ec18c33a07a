/*
 * Shows a campaign popup as a bottom sheet that opens fully expanded. The Popup arrives through
 * newInstance in the arguments bundle and is read lazily. It sets the sheet's colour, rounded top
 * corners, image, texts and buttons, and without it the sheet dismisses itself. Injection happens
 * in onCreateDialog, before onViewCreated, so analyticsLayer is ready when bindPopup tracks a
 * view-promotion event. The action button tracks a select-promotion event, runs the deep-link
 * callback registered for opensAt, then dismisses.
 */
package app.popup

import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics2.AnalyticsEvent
import app.binding.PopupCampaignBinding
import app.booking.factory.ViewModelFactory
import app.common.parseColor
import app.core.ui.gone
import app.core.ui.loadImage
import app.di3.AppComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Popup
import deeplink.DeepLinkRegistry
import javax.inject.Inject

class PopupBottomSheetDialog : BottomSheetDialogFragment() {
    private var tracker: ViewModelFactory? = null
    @Inject
    lateinit var analyticsLayer: AnalyticsTracker
    /**
     * Built lazily because requireActivity() only works once attached. Throws if the application
     * is not JalnonixApplication or any step in the chain is null.
     */
    private val component: AppComponent by lazy {
        (requireActivity().application as? JalnonixApplication)?.appComponent?.profileComponent
            ?.fragment(this)!!.build()
    }
    private lateinit var binding: PopupCampaignBinding
    private val popup: Popup? by lazy { arguments?.getParcelable(KEY_POPUP) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must come first: onCreateDialog runs before onCreateView and onViewCreated,
        // and bindPopup uses analyticsLayer. The activity is attached by now, so the lazy
        // component can be built.
        component.inject(this)
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(::onDialogShow)
        }
    }

    /**
     * If the dialog is not a BottomSheetDialog, the sheet keeps its default state.
     */
    private fun onDialogShow(dialogInterface: DialogInterface) {
        (dialog as? BottomSheetDialog)?.let { expandBottomSheet(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupCampaignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPopup()
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        // Returns without changes if the Material sheet container is missing or is not a
        // FrameLayout.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout ?: return
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
            // peek height.
            skipCollapsed = true
            dialog.dismissWithAnimation = true
        }
    }

    private fun bindPopup() {
        // dismiss() returns Unit, so with no popup argument the method dismisses and exits before
        // anything is tracked or bound.
        val binds = popup ?: return dismiss()
        // This is a substring match, so a type such as "promotion_banner" also counts. The name
        // goes through toString(), so a null name is sent as the text "null".
        if(binds.tracking.type.contains(PROMOTION)){
            val promotionData = binds.tracking.trackingData
            val action = AnalyticsEvent.ViewPromotionEvent(promotionData?.id, promotionData?.name.toString(),binds.image,HP_POPUP_SLOT,HP_POPUP_NAME)
            val event = TrackingEvent(action, TrackingEventType.VIEW_PROMOTION, ScreenTracker)
            analyticsLayer.track(event)
        }
        val gd = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(parseColor(binds.backgroundColor) ?: Color.WHITE)
            // Only the first four values, the top-left and top-right x/y radii, are rounded. For
            // example, a 24px dimen gives [24,24,24,24,0,0,0,0], which leaves the bottom corners
            // square.
            cornerRadii = resources.getDimensionPixelSize(R.dimen.margin_padding_size_xxlarge)
                .toFloat()
                .let { floatArrayOf(it, it, it, it, 0F, 0F, 0F, 0F) }

        }
        with(binding) {
            root.background = gd
            campaignImageView.loadImage(binds.image)
            // Each optional text hides its view when null or blank. Otherwise it sets the text and
            // a colour, with a fixed fallback when parseColor returns null.
            binds.title.let { title ->
                if (title.isNullOrBlank()) tvTitle.gone()
                else tvTitle.run {
                    text = title
                    setTextColor(parseColor(binds.titleColor) ?: Color.BLACK)
                }
            }
            binds.description.let { description ->
                if (description.isNullOrBlank()) tvDescription.gone()
                else tvDescription.run {
                    text = description
                    setTextColor(parseColor(binds.descriptionColor) ?: Color.parseColor("#B1B1B1"))
                }
            }
            closeBtn.setOnClickListener(::onCloseClick)
            // With no button title the action button is hidden, so no select-promotion event or
            // deep link can happen.
            binds.actionButtonTitle.let { actionTitle ->
                if (actionTitle.isNullOrBlank()) actionBtn.gone()
                else actionBtn.run {
                    text = actionTitle
                    setTextColor(parseColor(binds.actionButtonColor) ?: Color.WHITE)
                    setBackgroundColor(parseColor(binds.actionButtonBgColor) ?: Color.parseColor("#1E90FF"))
                    setOnClickListener { onActionClick(binds, it) }
                }
            }
        }
    }

    private fun onActionClick(binds: Popup, it: View?) {
        // Uses the same check and payload as bindPopup but the SELECT_PROMOTION type, so the view
        // and select events carry identical promotion data.
        if (binds.tracking.type.contains(PROMOTION)) {
            val promotionData = binds.tracking.trackingData
            val action = AnalyticsEvent.ViewPromotionEvent(promotionData?.id, promotionData?.name.toString(), binds.image, HP_POPUP_SLOT, HP_POPUP_NAME)
            val event = TrackingEvent(action, TrackingEventType.SELECT_PROMOTION, ScreenTracker)
            analyticsLayer.track(event)
        }
        // If no callback is registered for opensAt, nothing is navigated, but the sheet still
        // dismisses.
        DeepLinkRegistry.getCallback(binds.opensAt)?.invoke(binds.deepLinkParams)
        this.dismiss()
    }

    private fun onCloseClick(view: View?) {
        this.dismiss()
    }

    override fun getTheme(): Int = R.style.SheetDialog

    companion object {
        private const val KEY_POPUP = "popup_extra_key"
        /**
         * Passing the popup through arguments lets it survive fragment re-creation, which
         * constructor parameters would not.
         */
        fun newInstance(popup: Popup) = PopupBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_POPUP, popup)
            }
        }
        private const val PROMOTION = "promotion"
        private const val HP_POPUP_SLOT = "HP_Popup_slot_1"
        private const val HP_POPUP_NAME = "HP Popup"
    }
}
