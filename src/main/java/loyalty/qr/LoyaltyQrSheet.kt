/*
 * Shows a bottom sheet with the user's loyalty card, whose QR code holds either the plain card
 * number or an RSA-encrypted, time-stamped payload that is rebuilt on a fixed interval.
 * Dependencies are injected in onCreateDialog, before any view is inflated, so the card setup in
 * onViewCreated can read the injected prefs and the shared view model. The sheet is forced fully
 * open when shown. The claim-points button asks for camera permission and, if granted, opens a
 * scanner fragment and closes the sheet. The permission and refresh subscriptions share one
 * CompositeDisposable, which is cleared on dismiss.
 */
package loyalty.qr

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import claim.RetroClaimScannerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.common.RsaEncryptor
import app.binding.LoyaltySheetBinding
import app.ui.views.CornerFrameDrawable
import app.di3.AppComponent
import timber.log.Timber
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.orZero
import app.core.ui.replaceFragment
import app.core.ui.requestPermissions
import app.prefs.PrefsStore
import app.analytics3.MainViewModel2
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoyaltyQrSheet : BottomSheetDialogFragment() {

    // ------------------------------------------------------------------
    // Companion / Factories
    // ------------------------------------------------------------------
    companion object {
        /**
         * Takes no arguments and sets no Bundle, because the sheet reads everything it shows from
         * injected prefs and the view model.
         */
        fun newInstance() = LoyaltyQrSheet()
    }

    // ------------------------------------------------------------------
    // Dependencies / utilities
    // ------------------------------------------------------------------
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions

    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoyaltySheetBinding

    /**
     * Resolved on first read, which happens in setupLoyaltyCard once the view exists.
     */
    private val viewModel: MainViewModel2 by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }

    /**
     * Built on first read in onCreateDialog, so the fragment must already be attached;
     * requireActivity throws otherwise.
     */
    private val component: AppComponent by lazy {
        val application = requireActivity().application as? JalnonixApplication
        // Throws if the application is not a JalnonixApplication or has no appComponent, because the
        // safe cast is followed by non-null assertions.
        application!!.appComponent!!
            .profileComponent
            .fragment(this)
            .build()
    }

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------
    override fun getTheme(): Int =
        R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must run here, before onCreateView and onViewCreated, so that userManager and
        // rxPermissions are set before setupLoyaltyCard and the click handlers use them.
        component.inject(this)
        return super.onCreateDialog(savedInstanceState).apply {
            // Deferred to the show listener because the sheet view looked up in expandBottomSheet
            // is only reliably present once the dialog is displayed.
            setOnShowListener {
                val dialog = this@LoyaltyQrSheet.dialog as BottomSheetDialog
                expandBottomSheet(dialog)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoyaltySheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoyaltyCard()
        setupClickListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // clear rather than dispose, so the container stays usable if the same fragment instance
        // is shown again; this stops the QR refresh timer and any pending permission request.
        disposables.clear()
        super.onDismiss(dialog)
    }

    // ------------------------------------------------------------------
    // Click handlers
    // ------------------------------------------------------------------
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCameraClick(view: View) {
        // Sent on every tap, before the permission result is known.
        trackEvent("Claim points", name = "Claim points Screen")

        // Each tap adds another subscription; a denial does nothing, and errors are only logged.
        rxPermissions
            .requestPermissions(Manifest.permission.CAMERA)
            .subscribe({ isGranted ->
                if (isGranted) {
                    (requireActivity() as? MainActivity)?.replaceFragment(
                        RetroClaimScannerFragment.newInstance(RetroClaimScannerFragment.ScanMode.CAMERA.label),
                        R.id.fullFragmentContainer,
                        false
                    )
                    // Runs on any grant, even when the host is not MainActivity and no scanner
                    // fragment was placed.
                    dismiss()
                }
            }, { it.logError() })
            .addTo(disposables)
    }

    // ------------------------------------------------------------------
    // UI setup helpers
    // ------------------------------------------------------------------
    private fun setupClickListeners() {
        binding.closeBottomSheetIcon.setOnClickListener { onCloseClick(it) }
        binding.loyaltyCardClaimPointsButton.setOnClickListener { onCameraClick(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun setupLoyaltyCard() {
        Timber.v("setupLoyaltyCard()")

        with(binding.loyaltyCardInclude) {
            // Any value other than exactly "male" selects the female background, including null or
            // a different case such as "Male".
            val cardBg = if (userManager.gender == "male") {
                R.drawable.lanvelor_loyalty_card_male_bg
            } else {
                R.drawable.lanvelor_loyalty_card_female_bg
            }
            root.setBackgroundResource(cardBg)
            walletCouponUsername.text = "${userManager.firstName} ${userManager.lastName}"
        }

        // Read once, so later changes to lanvelorData do not redraw an already open sheet, and a
        // value that has not loaded yet leads to the fallback QR.
        val lanvelor = viewModel.lanvelorData.value
        val dynamicQrEnabled = lanvelor?.dynamicQr?.enabled == true
        val lifetimeSeconds = lanvelor?.dynamicQr?.lifetime.orZero()
        val key = lanvelor?.dynamicQr?.key.orEmpty()

        // A disabled flag, missing data or a lifetime of zero or less all show the static
        // card-number code with no refresh; for example, enabled with lifetime 30 takes the
        // dynamic path.
        if (!dynamicQrEnabled || lifetimeSeconds <= 0) {
            showFallbackQr()
            return
        }

        // Initial render
        setupDynamicQr(lifetimeSeconds, key)

        // Regenerate the QR code after the lifetime elapses
        Flowable.interval(lifetimeSeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval first emits after one full lifetime and then every lifetime, so with 30
                // the code is rebuilt at 30 s, 60 s and so on with a new timestamp; rendering is
                // kept on the main thread because it touches views.
                setupDynamicQr(lifetimeSeconds, key)
            }
            .addTo(disposables)
    }

    // ------------------------------------------------------------------
    // Dynamic QR logic
    // ------------------------------------------------------------------
    private fun setupDynamicQr(lifetimeSeconds: Int, key: String) {
        Timber.v("setupDynamicQr()")

        // The format is card number, epoch seconds and lifetime joined by hyphens; for example,
        // card 1234 at second 5000 with lifetime 30 gives "1234-5000-30".
        val payload = buildString {
            append(userManager.cardNumber)
            append("-")
            // Integer division drops the milliseconds.
            append(System.currentTimeMillis() / 1000) // current time in seconds
            append("-")
            append(lifetimeSeconds) // lifetime
        }

        // If encryption yields null, the unencrypted card number is encoded instead, so a code is
        // still shown.
        val encrypted = RsaEncryptor.encrypt(payload, key) ?: userManager.cardNumber
        // Each call builds a new drawable that replaces the previous image.
        binding.loyaltyCardInclude.walletCouponBarcodeImage.setImageDrawable(createQrDrawable(encrypted))
    }

    /**
     * Encodes the card number as is, with no timestamp and no refresh.
     */
    private fun showFallbackQr() {
        binding.loyaltyCardInclude.walletCouponBarcodeImage.setImageDrawable(
            createQrDrawable(userManager.cardNumber)
        )
    }

    // ------------------------------------------------------------------
    // QR generation helpers
    // ------------------------------------------------------------------
    private fun createQrDrawable(content: String): Drawable =
        com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable(
            com.github.alexzhirkevich.customqrgenerator.QrData.Text(content),
            com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions {
                padding = 0.16f

                // The code is drawn over a white corner-frame drawable with a stroke width of 40
                // and a corner length of 100.
                background {
                    drawable = CornerFrameDrawable().apply {
                        setPaintColor(Color.WHITE)
                        setStrokeWidth(40f)
                        setCornerLength(100f)
                    }
                }
                // Both the eye balls and the dark modules are painted white, the same colour as
                // the frame.
                colors {
                    ball = com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(Color.WHITE)
                    dark = com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid(Color.WHITE)
                }
            }
        )

    // ------------------------------------------------------------------
    // Misc helpers
    // ------------------------------------------------------------------
    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        (dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                // If the sheet view is missing or is not a FrameLayout, nothing is changed.
                // skipCollapsed makes a downward drag hide the sheet instead of stopping at the
                // collapsed height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    /**
     * Wraps the event and screen names as a click event of type BUTTON_CLICKS tied to
     * ScreenTracker.
     */
    private fun trackEvent(event: String, name: String) {
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.ClickEvent(event, name),
                TrackingEventType.BUTTON_CLICKS,
                ScreenTracker
            )
        )
    }
}
