/*
 * Runs the screen where a pharmacy code is scanned by camera or typed in, then checks it with the
 * view model and opens the scan cart once a store is found. There are two camera paths: when
 * CameraSupport reports GMS, a CameraX controller feeds frames to an ML Kit barcode scanner;
 * otherwise a ZXingScannerView calls back into handleResult. Both paths and the manual dialog end
 * in submitCode, which records the code in the view model and starts the check. The view model's
 * enabled flag gates ML Kit results, its checking flag gates ZXing results, and a delayed runnable
 * on the main handler restarts scanning after resume or after an error dialog's callback.
 */
package app.pharmacy.scanner

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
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
import androidx.camera.view.CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import app.binding.DialogScanManuallyBinding
import app.binding.PharmacyScannerBinding
import app.booking.factory.ViewModelFactory
import app.common.CameraSupport
import app.common.result.ResultState
import app.common.showExitDialog
import app.common.showScanCodeDialog
import app.core.ui.addFragmentToActivity
import app.core.ui.addTo
import app.core.ui.createLoadingDialog
import app.core.ui.createErrorDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.requestPermissions
import app.core.ui.showPermissionSnackbar
import app.core.ui.visible
import app.di3.AppComponent
import app.products.ScannedProductsStore
import app.ui.fragment.BaseBindingFragment
import cart.ScanCartFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalnonix.main.R
import javax.inject.Inject
import com.tbruyelle.rxpermissions2.RxPermissions
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Fragment to support pharmacy scanner
 */
class PharmacyScannerFragment : BaseBindingFragment<PharmacyScannerBinding>(), ZXingScannerView.ResultHandler {

  @Inject
  lateinit var viewModelFactoryProvider: ViewModelFactory

  @Inject
  lateinit var rxPermissions: RxPermissions

  @Inject
  lateinit var scannedProductsManager: ScannedProductsStore

  /**
   * Created only in setupBarcodeScanner, so it stays uninitialized on the ZXing path and after a
   * denied permission; onDestroy checks isInitialized before closing it.
   */
  private lateinit var barcodeScanner: BarcodeScanner

  /**
   * Set each time the manual-entry dialog opens; the dialog's add action reads the typed code from
   * it.
   */
  private lateinit var dialogBinding: DialogScanManuallyBinding

  /**
   * Kept so onResume can dismiss a manual-entry dialog still open from before.
   */
  private var manualDialog: AlertDialog? = null

  /**
   * Replaced by each new error dialog created in observeScanStore and shown through
   * showErrorDialog.
   */
  private var errorDialog: Dialog? = null

  private val scanViewModel: ScannerViewModel by lazy {
    obtainViewModel(this, ScannerViewModel::class.java, viewModelFactoryProvider)
  }

  // Scanner
  private val cameraController: LifecycleCameraController by lazy {
    // Lazy because requireContext() needs the fragment to be attached; the same controller is
    // bound and unbound by resumeScanning and pauseScanning.
    LifecycleCameraController(requireContext())
  }

  /**
   * Builds a new list on every read with the same 11 formats that setupBarcodeScanner passes to ML
   * Kit, so both camera paths accept the same symbologies.
   */
  private val supportFormats: List<BarcodeFormat>
    get() {
      return mutableListOf<BarcodeFormat>().apply {
        add(BarcodeFormat.QR_CODE)
        add(BarcodeFormat.CODABAR)
        add(BarcodeFormat.CODE_39)
        add(BarcodeFormat.CODE_93)
        add(BarcodeFormat.CODE_128)
        add(BarcodeFormat.UPC_A)
        add(BarcodeFormat.UPC_E)
        add(BarcodeFormat.EAN_8)
        add(BarcodeFormat.EAN_13)
        add(BarcodeFormat.ITF)
        add(BarcodeFormat.DATA_MATRIX)
      }
    }

  private val mainHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
  }

  /**
   * Posted by scheduleResumeCheck and removed in onStop, before manual entry and when ML Kit finds
   * a code, so a pending restart cannot reopen the camera while a code is being handled.
   */
  private val retryRunnable: Runnable by lazy {
    Runnable {
      // The isAdded check stops the delayed run from touching the activity or binding after the
      // fragment has left.
      if (isAdded) {
        // On the ZXing path, or when ML Kit is already enabled, the camera is restarted and the
        // ZXing preview is resumed; otherwise the flag is set first and scanning restarts.
        if (!CameraSupport.isGmsAvailable(requireActivity()) || scanViewModel.enabled) {
          resumeScanning()
          binding.pharmacyScannerView.resumeCameraPreview(this)
        } else {
          scanViewModel.enabled = true
          resumeScanning()
        }
      }
    }
  }

  // View
  private val vibrator: Vibrator by lazy {
    requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
  }

  private val loadingDialog: Dialog? by lazy {
    createLoadingDialog(scanViewModel.compositeDisposable)
  }

  override fun injectComponent(component: AppComponent) {
    component.inject(this)
  }

  override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): PharmacyScannerBinding =
    PharmacyScannerBinding.inflate(layoutInflater, parent, false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (::barcodeScanner.isInitialized) {
      barcodeScanner.close()
    }
  }

  override fun onDetach() {
    super.onDetach()
    // Clearing the stored code means a later lookup result will not reuse a store id from this
    // session.
    scanViewModel.barCode = ""
    pauseScanning()
  }

  override fun onResume() {
    super.onResume()

    // Dialogs left from before the pause are closed, since scanning restarts on its own two
    // seconds later.
    manualDialog?.dismiss()
    errorDialog?.dismiss()

    // Only the ZXing view needs its result handler set and camera started here; the ML Kit
    // controller is bound later through retryRunnable.
    if (!CameraSupport.isGmsAvailable(requireActivity())) {
      binding.pharmacyScannerView.setResultHandler(this)
      binding.pharmacyScannerView.startCamera()
    }
    scheduleResumeCheck()
  }

  override fun onStop() {
    super.onStop()
    // Both calls clear the main handler's queue, so no delayed restart fires while the fragment is
    // stopped.
    mainHandler.removeCallbacks(retryRunnable)
    mainHandler.removeCallbacksAndMessages(null)
    scanViewModel.barCode = ""

    pauseScanning()
  }

  override fun setupViews(view: View, savedInstanceState: Bundle?) {
    with(binding.manualScan) {
      scanManuallyTitle.text = getString(R.string.pharmacy_code_failed_to_scan)
      writeProductCode.text = getString(R.string.pharmacy_write_the_code)
    }

    observeScanStore()

    // The camera starts only after the CAMERA permission is granted; errors from the permission
    // stream are logged, and the subscription is added to the view model's disposables.
    binding.pharmacyScanBTN.setOnClickListener {
      // check permission
      rxPermissions.requestPermissions(Manifest.permission.CAMERA)
          .subscribe({ granted ->
            if (granted) {
              // Without GMS the screen switches to the preview style, configures the ZXing view
              // and starts its camera; with GMS the ML Kit pipeline is built instead.
              if (!CameraSupport.isGmsAvailable(requireContext())) {
                applyScannedStyle(isScan = false)
                configureScannerView()
                binding.pharmacyScannerView.setResultHandler(this)
                binding.pharmacyScannerView.startCamera()
              } else {
                setupBarcodeScanner()
              }
            } else {
              view.showPermissionSnackbar(requireContext())
            }
          }, {
            logError(it)
          })
          .addTo(scanViewModel.compositeDisposable)
    }

    // Manual entry first cancels pending restarts and pauses the camera so no scan can race the
    // typed code; cancelling the dialog resumes scanning.
    binding.manualScan.root.setOnClickListener {
      mainHandler.removeCallbacks(retryRunnable)
      mainHandler.removeCallbacksAndMessages(null)
      pauseScanning()
      val scanCodeDialog = showScanCodeDialog(
          context = this,
          manualText = getString(R.string.dialog_add_code),
          addText = getString(R.string.dialog_add_new_pharmacy),
          addClick = { submitCode(isScan = false, scanCode = dialogBinding.scannedCodeEditText.text.toString()) },
          cancelAction = { resumeScanning() })

      // The helper returns a pair: the dialog's binding first and the dialog itself second.
      dialogBinding = scanCodeDialog.first
      manualDialog = scanCodeDialog.second
    }
  }

  @SuppressLint("ObjectAnimatorBinding")
  override fun onViewsReady() {
    applyScannedStyle(isScan = true)
    binding.appbarScanner.exitActionBTN.setOnClickListener {
      // Leaving clears all stored scanned products and store data before popping the whole back
      // stack.
      showExitDialog(this) {
        scannedProductsManager.reset()
        popAllBackStack()
      }
    }
  }

  /**
   * process the bar scanner result
   */
  override fun handleResult(rawResult: Result) {
    // ZXing stops after each result; the camera restarts only through resumeScanning.
    pauseScanning()

    // checking is true while a scanned code is being checked, so a further result in that time is
    // dropped.
    if (!scanViewModel.checking) {
      // success
      vibrateAndBeep()

      // processing the result from scanner
      val codeResultSplit = rawResult.text.split("scan_and_go_store_")
      // Split on the store prefix: for "scan_and_go_store_123" the parts are "" and "123", so
      // "123" is submitted; a code without the prefix gives one part and is sent unchanged.
      if (codeResultSplit.size > 1) {
        submitCode(isScan = true, scanCode = codeResultSplit[1])
      } else {
        submitCode(isScan = true, scanCode = rawResult.text)
      }
    }
  }

  /**
   * Applies the visual style for the scanner screen.
   *
   * @param isScan true for the scan prompt layout, false while the camera preview is shown.
   */
  private fun applyScannedStyle(isScan: Boolean) {
      if (isScan) {
          binding.appbarScanner.root.setBackgroundResource(getColorCompat(requireActivity(), R.color.transparent))
          binding.appbarScanner.exitActionBTN.setColorFilter(ContextCompat.getColor(requireContext(), R.color.mainColorPrimary), PorterDuff.Mode.SRC_IN)
          binding.appbarScanner.toolbarTitleTv.setTextColor(getColorCompat(requireActivity(), R.color.mainColorPrimary))
          binding.appbarScanner.toolbarTitleTv.text = getString(R.string.pharmacy_code_scanner)
          binding.rootLayout.setBackgroundColor(getColorCompat(requireActivity(), R.color.md_white))
          binding.firstPharmacyScannedView.visible()
          binding.appbarScanner.toolbarTitleTv.gone()
          binding.secondPharmacyScannedView.gone()
      } else {
          binding.appbarScanner.root.setBackgroundResource(R.drawable.scan_go_toolbar_bg)
          binding.appbarScanner.exitActionBTN.setColorFilter(ContextCompat.getColor(requireContext(), R.color.md_white), PorterDuff.Mode.SRC_IN)
          binding.appbarScanner.toolbarTitleTv.setTextColor(getColorCompat(requireActivity(), R.color.md_white))
          binding.appbarScanner.toolbarTitleTv.visible()
          binding.rootLayout.setBackgroundResource(getColorCompat(requireActivity(), R.color.transparent))
          binding.secondPharmacyScannedView.visible()
          // The preview view that matches the active camera path is the one made visible.
          if (CameraSupport.isGmsAvailable(requireContext())) {
            binding.pharmacyScannerViewMLKit.visible()
          } else {
            binding.pharmacyScannerView.visible()
          }
          binding.firstPharmacyScannedView.gone()
      }
  }

  /**
   * Each call queues another run without removing an earlier one, so two calls within two seconds
   * run the retry twice.
   */
  private fun scheduleResumeCheck() {
    // check, try again after 2000 ms if stills not resumed
    mainHandler.postDelayed(retryRunnable, 2000)
  }

  private fun configureScannerView() {
    binding.pharmacyScannerView.setFormats(supportFormats)
    binding.pharmacyScannerView.setIsBorderCornerRounded(true)
    binding.pharmacyScannerView.setBorderColor(Color.WHITE)
    binding.pharmacyScannerView.setBorderCornerRadius(18)
    // On devices whose manufacturer string contains "huawei", the ZXing view's aspect tolerance is
    // set to 0.5.
    if (isHuaweiDevice()) {
      binding.pharmacyScannerView.setAspectTolerance(0.5f)
    }
  }

  /**
   * Resetting checking to false lets the ZXing path accept results again; on the ML Kit path the
   * controller is bound to this fragment's lifecycle and handed to the preview view.
   */
  private fun resumeScanning() {
    if (!CameraSupport.isGmsAvailable(requireActivity())) {
      binding.pharmacyScannerView.startCamera()
    } else {
      scanViewModel.enabled = true
      cameraController.bindToLifecycle(this)
      binding.pharmacyScannerViewMLKit.setController(cameraController)
    }
    scanViewModel.checking = false
  }

  /**
   * Setting enabled to false makes the ML Kit callback ignore frames still in flight after unbind.
   */
  private fun pauseScanning() {
    if (!CameraSupport.isGmsAvailable(requireActivity())) {
      binding.pharmacyScannerView.stopCamera()
    } else {
      scanViewModel.enabled = false
      cameraController.unbind()
    }
  }

  private fun vibrateAndBeep() {
    // VibrationEffect exists from API 26; older versions use the deprecated duration call. Both
    // vibrate for 600 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
      @Suppress("DEPRECATION")
      vibrator.vibrate(600)
    }
    // A new MediaPlayer is created for each beep.
    MediaPlayer.create(context, R.raw.scanner_beep).start()
  }

  private fun observeScanStore() {
    // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
    scanViewModel.store.observe(viewLifecycleOwner) {
      when (it.state) {
        ResultState.Success -> {
          loadingDialog?.show()
        }
        ResultState.Failure -> {
          loadingDialog?.dismiss()
          // A non-empty item list together with a stored code clears the previous cart, saves the
          // code as the store id and the first item's street as the address, then opens the cart
          // screen.
          val data = it?.value?.items
          if (data != null && data.isNotEmpty()) {
            if (scanViewModel.barCode.isNotEmpty()) {
              // full reset for store id changed
              scannedProductsManager.reset()

              // submit new store id
              scannedProductsManager.saveStoreId(scanViewModel.barCode)

              // submit address
              scannedProductsManager.saveStoreAddress(data[0].streetFull.orEmpty())

              addFragmentToActivity(ScanCartFragment.createCartFragment(), R.id.fullFragmentContainer, true, false, true)
              applyScannedStyle(isScan = true)
            }
          } else {
            // An empty or missing item list shows the unsupported-store dialog, whose callback
            // schedules a scanning retry.
            createErrorDialog(
                message = R.string.dialog_not_support_store) { scheduleResumeCheck() }?.let { errorDialog = it }
            showErrorDialog()
          }
        }
        ResultState.Loading -> {
          loadingDialog?.dismiss()
          // The message string picks the error text; for any other message no new dialog is made,
          // and the previous errorDialog, if any, is shown again.
          when (it.message) {
            "noDataError" -> {
              createErrorDialog(
                  message = R.string.search_no_results) { scheduleResumeCheck() }?.let { errorDialog = it }

            }
            "networkError" -> {
              createErrorDialog(
                  message = R.string.network_error) { scheduleResumeCheck() }?.let { errorDialog = it }

            }
            "generalError" -> {
              createErrorDialog(
                  message = R.string.error_occ) { scheduleResumeCheck() }?.let { errorDialog = it }
            }
          }
          showErrorDialog()
        }
      }
    }
  }

  /**
   * checking is true only for camera scans, so a manual code does not block later ZXing results;
   * barCode is kept for the store save in observeScanStore.
   */
  private fun submitCode(isScan: Boolean, scanCode: String) {
    scanViewModel.checking = isScan
    scanViewModel.barCode = scanCode
    scanViewModel.checkPharmacyBarCode(scanCode)
  }

  /**
   * Sets up an ML Kit barcode scanner.
   */
  private fun setupBarcodeScanner() {
    binding.secondPharmacyScannedView.visible()
    binding.pharmacyScannerViewMLKit.visible()

    barcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE, Barcode.FORMAT_CODABAR,
                Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_CODE_128, Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E, Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_EAN_13, Barcode.FORMAT_ITF,
                Barcode.FORMAT_DATA_MATRIX)
            .build()
    )

    // Results are delivered on the main executor, so the callback may update views and view-model
    // flags directly.
    cameraController.setImageAnalysisAnalyzer(
        ContextCompat.getMainExecutor(requireContext()),
        MlKitAnalyzer(
            listOf(barcodeScanner),
            COORDINATE_SYSTEM_VIEW_REFERENCED,
            ContextCompat.getMainExecutor(requireContext())
        ) { result: MlKitAnalyzer.Result? ->
          val barcodeResults = result?.getValue(barcodeScanner)
          // With no barcode in the frame the overlay is cleared and the touch listener consumes
          // nothing.
          if (barcodeResults.isNullOrEmpty() || barcodeResults.firstOrNull() == null) {
            binding.pharmacyScannerViewMLKit.overlay.clear()
            binding.pharmacyScannerViewMLKit.setOnTouchListener { _: View, _: MotionEvent -> false }
          } else {
            // Only the first result seen while enabled is handled: pauseScanning clears enabled
            // and pending restarts are cancelled before the code is submitted.
            if (scanViewModel.enabled) {
              pauseScanning()
              mainHandler.removeCallbacks(retryRunnable)
              mainHandler.removeCallbacksAndMessages(null)

              // Only the first barcode in the frame is used; a null raw value becomes the text
              // "null".
              val barcodeResult = barcodeResults[0].rawValue.toString()

              // Success
              vibrateAndBeep()

              // processing the result from scanner
              val codeResultSplit = barcodeResult.split("scan_and_go_store_")
              if (codeResultSplit.size > 1) {
                submitCode(isScan = true, scanCode = codeResultSplit[1])
              } else {
                submitCode(isScan = true, scanCode = barcodeResult)
              }
            }
          }
        }
    )
    // Binding here starts the camera; resumeScanning binds the same controller again after each
    // pause.
    cameraController.bindToLifecycle(this)
    binding.pharmacyScannerViewMLKit.controller = cameraController
  }

  private fun isHuaweiDevice(): Boolean {
    return Build.MANUFACTURER.contains("huawei")
  }

  private fun showErrorDialog() {
    // isAdded prevents showing a dialog when the fragment has no activity.
    if (isAdded) errorDialog?.show()
  }

  companion object {
    fun createInstance(): PharmacyScannerFragment {
      return PharmacyScannerFragment()
    }
  }
}
