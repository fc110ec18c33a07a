/*
 * Scans a barcode or QR code with the camera, or takes one typed into a dialog, and passes it to
 * RetroClaimScannerViewModel. CameraSupport.isGmsAvailable chooses the engine on each call: ML Kit
 * through a CameraX LifecycleCameraController when it returns true, and the ZXing scanner view
 * otherwise. startScanning and stopScanning turn that engine on and off, and viewModel.firstLoad
 * gates ML Kit so that one frame's result is submitted per session. onResume and the result
 * dialogs call postRestart, which runs the handler lambda two seconds later to scan again; onStop
 * and the manual-entry path cancel anything pending on mainHandler.
 */
package claim

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import app.binding.DialogScanManuallyBinding
import app.binding.FragmentRetroClaimScannerBinding
import app.booking.factory.ViewModelFactory
import app.common.CameraSupport
import app.common.result.ResultState
import app.common.showScanCodeDialog
import app.core.ui.addTo
import app.core.ui.createErrorDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createLoadingDialog
import app.core.ui.createPromptDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.requestPermissions
import app.core.ui.showPermissionSnackbar
import app.core.ui.visible
import app.di3.AppComponent
import app.ui.fragment.BaseBindingFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalnonix.main.R
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Inject
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * The fragment is also the ZXing result handler, so handleResult receives decodes whenever the
 * ZXing engine is in use.
 */
class RetroClaimScannerFragment : BaseBindingFragment<FragmentRetroClaimScannerBinding>(),
    ZXingScannerView.ResultHandler {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRetroClaimScannerBinding {
        return FragmentRetroClaimScannerBinding.inflate(inflater, container, false)
    }

    override fun injectComponent(component: AppComponent) = component.inject(this)

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory
    /**
     * Built on first access, so viewModelFactoryProvider must already be injected; firstLoad,
     * loading, compositeDisposable and result are all read from here.
     */
    private val viewModel: RetroClaimScannerViewModel by lazy {
        obtainViewModel(this, RetroClaimScannerViewModel::class.java,viewModelFactoryProvider)
    }
    /**
     * The mode string given to newInstance, compared with the ScanMode labels in setupViews; it is
     * null when no arguments were set, which matches no mode.
     */
    private val cameraView by lazy { arguments?.getString(RETRO_CLAIM_CAMERA_VIEW) }
    private var dialogManuallyView: AlertDialog? = null
    private var dialogErrorView : Dialog?=null
    private lateinit var dialogBinding: DialogScanManuallyBinding
    /**
     * Built lazily from requireContext, so the controller exists only once a scanning or stop path
     * first touches it.
     */
    private val cameraController by lazy { LifecycleCameraController(requireContext()) }
    private lateinit var barcodeScanner: BarcodeScanner
    /**
     * Main-looper handler used only to post and cancel the delayed restart.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    // Restarts scanning while the fragment is still attached
    private val handler: () -> Unit = {
        if (isAdded) {
            // With GMS present and firstLoad false (no session open, as after a result or
            // stopScanning), this opens a new ML Kit session; in every other case the else branch
            // restarts the camera and reattaches this fragment as the ZXing result handler.
            if (CameraSupport.isGmsAvailable(requireActivity()) && !viewModel.firstLoad) {
                viewModel.firstLoad = true
                startScanning()
            } else {
                startScanning()
                binding.scannerView.setResultHandler(this@RetroClaimScannerFragment)
            }
        }
    }

    /**
     * Resolved on first vibration, so requireActivity is called only once a code has been read.
     */
    private val vibrator by lazy { requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    /**
     * A loading dialog, shown while the result state is Success and dismissed on Failure or
     * Loading; it shares the viewModel's disposable container.
     */
    private val permissionDeniedDialog by lazy {
        createLoadingDialog(
            viewModel.compositeDisposable
        )
    }

    @Inject
    lateinit var rxPermissions: RxPermissions
    /**
     * Each label is the string a caller passes to newInstance; NORMAL starts neither the camera
     * nor the manual dialog in setupViews.
     */
    enum class ScanMode(val label: String) {
        NORMAL("normal"),
        CAMERA("camera"),
        MANUALLY("manually");
    }

    companion object {
        const val RETRO_CLAIM_CAMERA_VIEW = "retro_claim_camera_view"
        /**
         * Stores scannedView under RETRO_CLAIM_CAMERA_VIEW so cameraView can read it back; for
         * example, newInstance(ScanMode.CAMERA.label) opens straight into the camera.
         */
        fun newInstance(scannedView: String): RetroClaimScannerFragment {
            return RetroClaimScannerFragment().apply {
                arguments = Bundle().apply { putString(RETRO_CLAIM_CAMERA_VIEW, scannedView) }
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        // true shows the add-request layout and hides the scanner area until a camera path calls
        // updateToolbar(false).
        updateToolbar(true)
        binding.scannerAppBar.exitActionBTN.setOnClickListener { parentFragmentManager.popBackStack() }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The CAMERA mode starts the engine with no permission request here; only the scan button
        // asks for CAMERA first.
        if (cameraView == ScanMode.CAMERA.label) {
            if (CameraSupport.isGmsAvailable(requireContext())) {
                startMlKitScanner()
            } else {
                startZxingScanner()
            }
        } else if (cameraView == ScanMode.MANUALLY.label) {
            showManualDialog()
        }

        observeViewModel()

        // Starts the engine only once CAMERA is granted; a denial shows a snackbar and a stream
        // error is logged, and the subscription joins the viewModel's disposable container.
        binding.scanButton.setOnClickListener {
            rxPermissions.requestPermissions(Manifest.permission.CAMERA)
                .subscribe({ granted ->
                    if (granted) {
                        if (CameraSupport.isGmsAvailable(requireContext())) {
                            startMlKitScanner()
                        } else {
                            startZxingScanner()
                        }
                    } else {
                        view.showPermissionSnackbar(requireContext())
                    }
                }, { error ->
                    logError(error)
                }).addTo(viewModel.compositeDisposable)
        }

        binding.manualScanView.root.setOnClickListener {
            // Cancels pending restarts and clears firstLoad before stopping the camera, so neither
            // a posted restart nor a frame already in the ML Kit pipeline can reopen scanning or
            // submit a code behind the dialog.
            mainHandler.removeCallbacks(handler)
            mainHandler.removeCallbacksAndMessages(null)
            viewModel.firstLoad = false
            if (CameraSupport.isGmsAvailable(requireContext())) {
                cameraController.unbind()
            } else {
                binding.scannerView.stopCamera()
            }
            showManualDialog()
        }

    }


    private fun startZxingScanner() {
        // Switches the toolbar to scanning mode before configureZxingScanner, which itself calls
        // startScanning.
        updateToolbar(false)
        configureZxingScanner()
        binding.scannerView.setResultHandler(this)
        // Relabels the manual-entry panel for the ZXing path; the ML Kit path leaves these texts
        // as they are.
        binding.manualScanView.scanManuallyTitle.text = getString(R.string.retro_claim_code_failed_to_scan)
        binding.manualScanView.writeProductCode.text =
            getString(R.string.retro_claim_write_the_code)
    }

    fun startMlKitScanner() {
        updateToolbar(false)
        binding.scanView.visible()
        binding.mlKitScannerView.visible()

        // The same eleven formats as barcodeFormats, so both engines accept the same symbologies.
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(
            Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODABAR, Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODE_128, Barcode.FORMAT_UPC_A,
            Barcode.FORMAT_UPC_E, Barcode.FORMAT_EAN_8, Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_ITF, Barcode.FORMAT_DATA_MATRIX
        ).build()
        barcodeScanner = BarcodeScanning.getClient(options)

        // Analysis and the result callback both run on the main executor, so the lambda can touch
        // views and viewModel state directly.
        cameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(requireContext()),
            MlKitAnalyzer(
                listOf(barcodeScanner),
                CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(requireContext()),
            ) { result: MlKitAnalyzer.Result? ->
                if (result == null) {
                    return@MlKitAnalyzer
                }
                // getValue returns null when the barcode detector failed on this frame and an
                // empty list when it found nothing.
                val barcodeResults: MutableList<Barcode>? = result.getValue(barcodeScanner)
                if (barcodeResults.isNullOrEmpty() || barcodeResults.firstOrNull() == null) {
                    // With nothing detected, any drawn overlay is cleared and the touch listener
                    // is replaced by one that consumes no events.
                    binding.mlKitScannerView.overlay.clear()
                    binding.mlKitScannerView.setOnTouchListener { _: View?, _: MotionEvent? -> false }
                    return@MlKitAnalyzer
                }

                // firstLoad is a single-shot gate, cleared here before submitting, so only the
                // first frame with a barcode in an open session gets through. Unbinding stops
                // further frames, and removing the posted callbacks keeps the delayed restart from
                // reopening the camera while the code is processed.
                if (viewModel.firstLoad) {
                    cameraController.unbind()
                    viewModel.firstLoad = false
                    mainHandler.removeCallbacks(handler)
                    mainHandler.removeCallbacksAndMessages(null)
                    // Only the first detected barcode is used, even when a frame holds several.
                    val code = barcodeResults[0].rawValue.toString()
                    vibrateDevice()
                    submitCode(true, code)
                }
            }
        )

        // Binds the controller, which starts delivering frames to the analyzer set above.
        startScanning()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // barcodeScanner is assigned only in startMlKitScanner, so the check skips closing it when
        // the ML Kit path never ran.
        if (::barcodeScanner.isInitialized) barcodeScanner.close()
    }

    override fun onResume() {
        super.onResume()
        // Any manual-entry or error dialog still open is dismissed, because scanning restarts
        // below.
        dialogManuallyView?.dismiss()
        dialogErrorView?.dismiss()
        // For ZXing the camera opens at once; for both engines the delayed handler then calls
        // startScanning again.
        if (!CameraSupport.isGmsAvailable(requireActivity())) {
            binding.scannerView.setResultHandler(this)
            binding.scannerView.startCamera()
        }
        postRestart()
    }

    override fun onStop() {
        super.onStop()
        // Clears restarts posted by onResume or a dialog so none fires after stop; stopScanning
        // also clears firstLoad.
        mainHandler.removeCallbacks(handler)
        mainHandler.removeCallbacksAndMessages(null)
        stopScanning()
    }

    private fun showManualDialog() {
        // showScanCodeDialog returns the dialog binding along with the dialog; both are stored so
        // addClick can read the typed text and onResume can dismiss the dialog. Cancel reopens the
        // camera at once, with no two-second delay.
        showScanCodeDialog(
            context = this,
            manualText = getString(R.string.retro_claim_scan_code_hint),
            addText = getString(R.string.retro_claim_dialog_add_button),
            addClick = {
                submitCode(true, dialogBinding.scannedCodeEditText.text.toString())
            },
            cancelAction = {
                startScanning()
            }
        ).also { (binding, dialog) ->
            dialogBinding = binding
            dialogManuallyView = dialog
        }
    }

    private fun configureZxingScanner() {
        // Limits ZXing to barcodeFormats, which builds a fresh list on every read.
        binding.scannerView.setFormats(barcodeFormats)
        binding.scannerView.setIsBorderCornerRounded(true)
        binding.scannerView.setBorderColor(Color.WHITE)
        binding.scannerView.setBorderCornerRadius(18)
        // Loosens the preview aspect tolerance only on devices that isHuaweiDevice matches.
        if (isHuaweiDevice()) binding.scannerView.setAspectTolerance(0.5f)
        startScanning()
    }

    private fun updateToolbar(showAddRequest: Boolean) {
        // true gives a transparent toolbar with the close icon, hides the title and scanner area,
        // and shows the add-request layout; false reverses that, tints the icon white, sets the
        // title and shows only the preview of the engine CameraSupport picks.
        if (showAddRequest) {
            binding.scannerAppBar.exitActionBTN.setImageResource(R.drawable.union_5)
            binding.scannerAppBar.root.setBackgroundResource(
                requireActivity().getColorCompat(
                    R.color.transparent
                )
            )
            binding.scannerAppBar.toolbarTitleTv.gone()
            binding.scanView.gone()
            binding.addRequestLayout.visible()
        } else {
            binding.scannerAppBar.exitActionBTN.setImageResource(R.drawable.ic_down_arrow)
            binding.scannerAppBar.root.setBackgroundResource(R.drawable.scan_go_toolbar_bg)
            binding.scannerAppBar.exitActionBTN.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.md_white),
                PorterDuff.Mode.SRC_IN
            )
            binding.scannerAppBar.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.md_white))
            binding.scannerView.setBackgroundResource(
                requireActivity().getColorCompat(
                    R.color.transparent
                )
            )
            binding.mlKitScannerView.setBackgroundResource(
                requireActivity().getColorCompat(
                    R.color.transparent
                )
            )
            binding.scannerAppBar.toolbarTitleTv.text =
                getString(R.string.retro_claim_code_scanner_title)
            binding.scannerAppBar.toolbarTitleTv.visible()
            binding.scanView.visible()
            if (CameraSupport.isGmsAvailable(requireContext())) binding.mlKitScannerView.visible()
            else binding.scannerView.visible()
            binding.addRequestLayout.gone()
        }
    }

    private fun startScanning() {
        // Each call re-checks isGmsAvailable, so start and stop act on the same engine as long as
        // that result stays the same.
        if (CameraSupport.isGmsAvailable(requireActivity())) {
            // Opening a session arms the firstLoad gate that the analyzer checks.
            viewModel.firstLoad = true
            cameraController.bindToLifecycle(this@RetroClaimScannerFragment)
            binding.mlKitScannerView.controller = cameraController
        } else {
            binding.scannerView.startCamera()
        }
        // loading is true only between submitCode and the next startScanning; the Failure prompt
        // reads it to decide whether to post a restart.
        viewModel.loading = false
    }

    private fun stopScanning() {
        if (CameraSupport.isGmsAvailable(requireActivity())) {
            // Closing the gate before unbinding drops any frame results still queued on the main
            // executor.
            viewModel.firstLoad = false
            cameraController.unbind()
        } else {
            binding.scannerView.stopCamera()
        }
    }

    override fun handleResult(rawResult: Result) {
        // Stopping the camera first prevents further decodes while this code is submitted; it
        // reopens through startScanning or onResume.
        stopScanning()
        vibrateDevice()
        submitCode(true, rawResult.text)
    }

    private fun vibrateDevice() {
        // API 26 and later use a 600 ms one-shot effect at default amplitude; older releases use
        // the millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(600)
        }
    }

    private val barcodeFormats: List<BarcodeFormat>
        get() {
            val formats: MutableList<BarcodeFormat> = ArrayList()
            formats.add(BarcodeFormat.QR_CODE)
            formats.add(BarcodeFormat.CODABAR)
            formats.add(BarcodeFormat.CODE_39)
            formats.add(BarcodeFormat.CODE_93)
            formats.add(BarcodeFormat.CODE_128)
            formats.add(BarcodeFormat.UPC_A)
            formats.add(BarcodeFormat.UPC_E)
            formats.add(BarcodeFormat.EAN_8)
            formats.add(BarcodeFormat.EAN_13)
            formats.add(BarcodeFormat.ITF)
            formats.add(BarcodeFormat.DATA_MATRIX)
            return formats
        }

    private fun isHuaweiDevice(): Boolean = Build.MANUFACTURER.contains("huawei", ignoreCase = true)
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) { state ->
           when(state.state){
               // Success only shows the loading dialog and schedules no restart.
               ResultState.Success ->{permissionDeniedDialog?.show()}
               ResultState.Failure ->{
                   permissionDeniedDialog?.dismiss()
                   createPromptDialog(
                       title = getString(R.string.retro_claim_dialog_title),
                       message = getString(R.string.retro_claim_dialog_message),
                       buttonText = getString(R.string.retro_claim_dialog_button),
                       cancelAction = {
                           if (viewModel.loading) postRestart()
                           popAllBackStack()
                       }
                   )?.show()
               }
               ResultState.Loading ->{
                   permissionDeniedDialog?.dismiss()
                   // Three known message keys map to string resources, and any other message is
                   // shown as its own text; dismissing any of these dialogs posts a restart.
                   when (state.message) {
                       "generalError" -> createErrorDialog(
                           message = R.string.error_occ,
                           onDismissed = {
                                postRestart()
                           }
                       )?.let { dialog ->
                           dialogErrorView = dialog
                       }

                       "noDataError" -> createErrorDialog(
                           message = R.string.search_no_results,
                           onDismissed = {
                                postRestart()
                           }
                       )?.let { dialog ->
                           dialogErrorView = dialog
                       }

                       "networkError" -> createErrorDialog(
                           message = R.string.network_error,
                           onDismissed = {
                                postRestart()
                           }
                       )?.let { dialog ->
                           dialogErrorView = dialog
                       }
                       else -> createInfoDialogForFragment(state.message) {
                            postRestart() }?.let { dialog ->
                           dialogErrorView = dialog
                       }
                   }
                   // Shows whichever dialog the branch above stored in dialogErrorView.
                   showErrorDialog()
               }
           }
        }
    }

    private fun postRestart() {
        // Each call adds another posting of handler; removeCallbacks(handler) in onStop and the
        // manual path clears them all.
        mainHandler.postDelayed(handler, 2000L)
    }

    private fun submitCode(loading: Boolean, reference: String) {
        // The flag is set before the request so that any result state produced by scanReference
        // already sees it.
        viewModel.loading = loading
        viewModel.scanReference(reference)
    }

    fun showErrorDialog() {
        // The isAdded check keeps the dialog from being shown after the fragment is detached.
        if (isAdded) dialogErrorView?.show()
    }

}
