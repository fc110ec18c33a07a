/*
 * Binds a CameraX LifecycleCameraController to the view with an ML Kit analyzer. The first code
 * seen while viewModel.enabled is true stops the camera and goes to handleResult. A non-deep-link
 * code passes through ScanViewModel in two LiveData steps: items yields a reference that feeds
 * algoliaSearch, and hits yields the result that replaces this screen with a WebViewFragment.
 * Every error goes to showError, whose dialog restarts scanning through a delayed handler post.
 * onResume also schedules that restart, and onStop cancels it and unbinds the camera.
 */
package app.scan

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import app.binding.FragmentMlKitScannerBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.jalnonix.main.R
import deeplink.DeepLinkRegistry
import javax.inject.Inject

/**
 * Scanner screen for devices with Google Play services: CameraX with ML Kit reads the code, then
 * the flow is ScannerFragment's. A code starting with "wazen" goes to a deep-link callback; any
 * other code is looked up by reference, then searched, and the first hit opens in a web view.
 * Failures show a dialog that restarts scanning when dismissed.
 */
class ScannerFragment2 : BaseBindingFragment<FragmentMlKitScannerBinding>() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * The enabled flag lives in ScanViewModel, not in the fragment, and it gates the analyzer
     * callback.
     */
    private val viewModel: ScanViewModel by lazy {
        obtainViewModel(ScanViewModel::class.java, viewModelFactoryProvider)
    }

    private val cameraController: LifecycleCameraController by lazy {
        LifecycleCameraController(requireContext())
    }

    private lateinit var barcodeScanner: BarcodeScanner

    /**
     * Main-looper handler, so the delayed restart runs on the main thread, where the camera
     * controller and the views are used.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the dialog is built the first time a state arrives; both observers and showError
     * share this one instance.
     */
    private val loadingDialog: Dialog? by lazy {
        createLoadingDialog(viewModel.compositeDisposable)
    }

    /**
     * Kept so that onResume can dismiss an error dialog left open.
     */
    private var dialogErrorView: Dialog? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMlKitScannerBinding {
        return FragmentMlKitScannerBinding.inflate(inflater, container, false)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appbarLayout.toolbar)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.union_5
        )
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )

        val animator = StateListAnimator().apply {
            addState(intArrayOf(), ObjectAnimator.ofFloat(
                this@ScannerFragment2, "elevation", 8f)
            )
        }
        binding.appbarLayout.appBar.stateListAnimator = animator
        binding.appbarLayout.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appbarLayout.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appbarLayout.nextWord.gone()
        binding.appbarLayout.toolbarTitleTv.text = getString(R.string.code_scanner_title)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setupScanner()
        observeItems()
        observeSearchResults()
    }

    /**
     * The same formats as ScannerFragment's ZXing view. The analyzer and its callback run on the
     * main executor, so only the first frame with a code gets through while enabled is set.
     */
    private fun setupScanner() {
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
        cameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(requireContext()),
            MlKitAnalyzer(
                listOf(barcodeScanner),
                COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(requireContext())
            ) { result: MlKitAnalyzer.Result? ->
                val code = result?.getValue(barcodeScanner)?.firstOrNull()?.rawValue
                // Frames with no code, or a code without a raw value, give null and are skipped.
                if (code != null && viewModel.enabled) {
                    stopScanning()
                    handleResult(code)
                }
            }
        )
        // Starts at once on first setup. onResume also posts a start two seconds later, and
        // calling startScanning again just sets the flag and binds the same controller again.
        startScanning()
    }

    /**
     * The isAdded check stops a post that fires after the fragment left from touching
     * viewLifecycleOwner.
     */
    private val restartScanningCallback = {
        if (isAdded) startScanning()
    }

    private fun scheduleRestart() {
        handler.postDelayed(restartScanningCallback, 2000)
    }

    private fun startScanning() {
        viewModel.enabled = true
        // Binding to viewLifecycleOwner lets CameraX stop the camera by itself when the view is
        // destroyed.
        cameraController.bindToLifecycle(viewLifecycleOwner)
        binding.scannerView.controller = cameraController
    }

    /**
     * Clearing enabled first blocks any result already queued on the main executor; unbind then
     * releases the camera.
     */
    private fun stopScanning() {
        viewModel.enabled = false
        cameraController.unbind()
    }

    private fun handleResult(code: String) {
        // A wazen code invokes the registered callback with null and does not restart scanning
        // here. The camera comes back only on the next onResume.
        if (code.startsWith("wazen")) {
            DeepLinkRegistry.getCallback("wazen")?.invoke(null)
        } else {
            // Results arrive through observeItems.
            viewModel.loadScannedItemInfo(code)
        }
    }

    private fun observeSearchResults() {
        viewModel.hits.observe(viewLifecycleOwner) {
            when (it.state) {
                // Same three-branch shape as observeItems: one state shows the loading dialog, one
                // carries the data, one carries an error key.
                ResultState.Success -> loadingDialog?.show()

                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    if (!it.value.isNullOrEmpty()) {
                        // Only the first hit is used. Its url opens in mainFragmentContainer with
                        // its name as title, or the store home for the user's market and language
                        // when url is null.
                        val modelData = it.value!![0]
                        popBackStack(false)
                        val locale = LocaleHelper.getLanguage(requireActivity())
                        // UAE users get a uae_ prefix before the language, so locale en gives a
                        // path ending in uae_en/; others get en/.
                        val defaultUrl = if (userManager.isUaeUser()) {
                            "https://www.shop.example/uae_$locale/"
                        } else {
                            "https://www.shop.example/$locale/"
                        }
                        addFragmentToActivity(
                            WebViewFragment.newInstance(
                                webUrl = modelData.url ?: defaultUrl,
                                webTitle = modelData.name ?: ""
                            ), R.id.mainFragmentContainer
                        )
                    }
                }

                ResultState.Loading -> showError(it.message)
            }
        }
    }

    private fun observeItems() {
        viewModel.items.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()

                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    // The reference of the first item becomes the search query, and the answer
                    // arrives through observeSearchResults.
                    viewModel.algoliaSearch(it.value?.get(0)?.reference.toString())
                }

                ResultState.Loading -> showError(it.message)
            }
        }
    }

    private fun showError(message: String) {
        loadingDialog?.dismiss()
        // Known keys map to their own text, and any other key falls back to the general error_occ
        // text.
        val messageRes = when (message) {
            "noDataError" -> R.string.search_no_results
            "networkError" -> R.string.network_error
            else -> R.string.error_occ
        }
        // Dismissing this dialog is what brings the camera back, two seconds later through
        // scheduleRestart.
        createConfirmDialog(
            message = messageRes,
            onDismissClicked = { scheduleRestart() }
        )?.let { dialog -> dialogErrorView = dialog }
        // isAdded keeps a result that arrives after the fragment was removed from showing a
        // dialog.
        if (isAdded) dialogErrorView?.show()
    }

    override fun onResume() {
        super.onResume()
        // An error dialog left from before is closed, and scanning restarts two seconds later
        // instead.
        dialogErrorView?.dismiss()
        scheduleRestart()
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every pending post, including the restart, so no start runs while
        // stopped.
        handler.removeCallbacksAndMessages(null)
        stopScanning()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers a fragment destroyed before setupViews created the scanner.
        if (::barcodeScanner.isInitialized) barcodeScanner.close()
    }

    companion object {
        fun newInstance(): ScannerFragment2 = ScannerFragment2()
    }
}
