/*
 * Camera barcode scanner screen that decodes a code, looks up the decoded text through the view
 * model in two steps, and opens a web page for the first hit. handleResult stops the camera and
 * then either fires a registered deep-link callback or starts the item lookup. observeItems passes
 * the item's reference to a second search. observeSearchResults opens the page or shows an error
 * dialog. Dismissing an error dialog, and every resume, posts a camera restart 2000 ms later on
 * the main-thread handler; pause, stop and detach each stop the camera.
 */
package app.scan

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentCodeScannerBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.getDrawableCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalnonix.main.R
import deeplink.DeepLinkRegistry
import javax.inject.Inject
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScannerFragment : BaseBindingFragment<FragmentCodeScannerBinding>(),
    ZXingScannerView.ResultHandler {
    /**
     * Holds the torch state for the menu toggle. It is a plain field, so a recreated fragment
     * starts with it false.
     */
    private var flashOn = false
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory
    /**
     * Lazy, so the injected factory is first read on first access and must be set before then.
     */
    private val viewModel: ScanViewModel by lazy {
        obtainViewModel(ScanViewModel::class.java, viewModelFactoryProvider)
    }
    /**
     * Runs delayed restarts on the main thread; onStop clears everything queued here.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Lazy, and built with the view model's disposable container, so its first access also creates
     * the view model. It may be null, and every use is null-safe.
     */
    private val loadingDialog: Dialog? by lazy {
        createLoadingDialog(
            viewModel.compositeDisposable
        )
    }
    /**
     * Holds the last error dialog built by either observer. It stays uninitialised until the first
     * error, hence the isInitialized checks before each use.
     */
    private lateinit var dialogErrorView: Dialog
    @Inject
    lateinit var userManager: PrefsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options menu callbacks below, including the flash action, are not
        // called.
        setHasOptionsMenu(true)
    }

    /**
     * Starts the camera, then subscribes to both lookup stages.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setupScanner()
        observeItems()
        observeSearchResults()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCodeScannerBinding {
        return FragmentCodeScannerBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appBar.toolbar)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.union_5
        )
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )

        // An empty state set matches every view state, so this single animator applies whatever
        // state the app bar is in.
        val animator = StateListAnimator().apply {
            addState(intArrayOf(), ObjectAnimator.ofFloat(
                this@ScannerFragment, "elevation", 8f)
            )
        }
        binding.appBar.appBar.stateListAnimator = animator
        binding.appBar.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBar.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appBar.nextWord.gone()
        binding.appBar.toolbarTitleTv.text = getString(R.string.code_scanner_title)
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_code_scanner, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null when there is no cart item; the safe call then skips the hide.
        menu.findItem(R.id.action_cart)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each tap flips the torch and swaps the icon and title to offer the opposite action. The
        // result still comes from super.
        if (item.itemId == R.id.action_flash) {
            if (flashOn) {
                binding.scannerView.flash = false
                item.icon = requireActivity().getDrawableCompat(R.drawable.ic_flash_on)
                item.title = getString(R.string.open_flash)
                flashOn = false
            } else {
                binding.scannerView.flash = true
                flashOn = true
                item.icon = requireActivity().getDrawableCompat(R.drawable.ic_flash_off)
                item.title = getString(R.string.close_flash)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupScanner() {
        // Decoding is limited to the formats in buildFormatList.
        binding.scannerView.setFormats(buildFormatList())
        binding.scannerView.setIsBorderCornerRounded(true)
        binding.scannerView.setBorderColor(Color.WHITE)
        binding.scannerView.setBorderCornerRadius(18)
        // The match is case-sensitive, so only a manufacturer string that begins with the exact
        // lower-case prefix gets the looser 0.5 aspect tolerance.
        if (isHuaweiDevice()) {
            binding.scannerView.setAspectTolerance(0.5f)
        }
        startScanning()
    }


    // Restarts the camera and resumes decoding while the fragment is still attached
    private val restartScanningCallback = {
        if (isAdded) {
            // startScanning registers the result handler again and opens the camera; resuming the
            // preview lets the next decode reach handleResult.
            startScanning()
            binding.scannerView.resumeCameraPreview(this)
        }
    }

    private fun scheduleRestart() {
        // The same callback instance is posted each time, so onStop can remove it by reference.
        handler.postDelayed(restartScanningCallback, 2000)
    }

    private fun observeSearchResults() {
        // Second stage. Success shows the loading dialog, Failure carries the hits to open, and
        // Loading carries an error key in message.
        viewModel.hits.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()

                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    if (!it.value.isNullOrEmpty()) {
                        // Only the first hit is used. A null or empty value leaves the screen as it is.
                        val modelData = it.value!![0]
                        // This screen is popped before the web page fragment is added.
                        popBackStack(false)
                        val locale = LocaleHelper.getLanguage(requireActivity())
                        // Fallback used only when the hit has no url. It depends on the stored
                        // user's region flag and on the current language code.
                        val defaultUrl = if (userManager.isUaeUser()) {
                            "https://www.shop.example/uae_$locale/"
                        } else {
                            "https://www.shop.example/$locale/"
                        }
                        // A missing name gives an empty title.
                        openWebPage((modelData.url ?: defaultUrl), modelData.name ?: "")
                    }
                }

                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    // Only the three known keys build a new dialog. Any other message leaves the
                    // earlier dialog in dialogErrorView, and that one is shown again.
                    when (it.message) {
                        "generalError" -> {
                            // If createConfirmDialog returns null, the field keeps its earlier
                            // dialog. Dismissing the dialog schedules the camera restart.
                            createConfirmDialog(
                                message = R.string.error_occ,
                                onDismissClicked = { scheduleRestart() }
                            )?.let { dialog -> dialogErrorView = dialog }
                        }

                        "noDataError" -> {
                            createConfirmDialog(
                                message = R.string.search_no_results,
                                onDismissClicked = { scheduleRestart() }
                            )?.let { dialog -> dialogErrorView = dialog }
                        }

                        "networkError" -> {
                            createConfirmDialog(
                                message = R.string.network_error,
                                onDismissClicked = { scheduleRestart() }
                            )?.let { dialog -> dialogErrorView = dialog }
                        }
                    }
                    // Shows nothing while detached or before any dialog exists.
                    showErrorDialogIfAdded()
                }

                else -> {}
            }
        }
    }

    private fun isHuaweiDevice(): Boolean {
        return Build.MANUFACTURER.startsWith("huawei")
    }


    private fun showErrorDialogIfAdded() {
        if (isAdded) {
            if (this::dialogErrorView.isInitialized) {
                dialogErrorView.show()
            }
        }
    }

    /**
     * Eleven formats: QR, Data Matrix and nine linear formats. Codes in any other format are not
     * decoded.
     */
    private fun buildFormatList(): List<BarcodeFormat> {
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

    private fun openWebPage(url: String, title: String) {
        // Adds the page into the activity's main fragment container, titled with the hit's name.
        addFragmentToActivity(
            WebViewFragment.Factory.newInstance(
                webUrl = url,
                webTitle = title
            ), R.id.mainFragmentContainer
        )
    }

    private fun observeItems() {
        // First stage. A Failure result hands the first item's reference, as a string, to the view
        // model's second search, whose results reach observeSearchResults. Success and Loading are
        // handled as in the second stage.
        viewModel.items.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()

                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    viewModel.algoliaSearch(it.value?.get(0)?.reference.toString())
                }

                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (it.message) {
                        "generalError" -> {
                            createConfirmDialog(
                                message = R.string.error_occ,
                                onDismissClicked = { scheduleRestart() }
                            )?.let { dialog -> dialogErrorView = dialog }
                        }

                        "noDataError" -> {
                            createConfirmDialog(
                                message = R.string.search_no_results,
                                onDismissClicked = { scheduleRestart() }
                            )?.let { dialog -> dialogErrorView = dialog }
                        }

                        "networkError" -> {
                            createConfirmDialog(
                                message = R.string.network_error,
                                onDismissClicked = { scheduleRestart() }
                            )?.let { dialog -> dialogErrorView = dialog }
                        }
                    }
                    showErrorDialogIfAdded()
                }

                else -> {}
            }
        }
    }

    private fun startScanning() {
        // The fragment is registered as the receiver of decodes before the camera opens.
        binding.scannerView.setResultHandler(this)
        binding.scannerView.startCamera()
    }

    override fun onResume() {
        super.onResume()
        // Closes a leftover error dialog and always posts a restart, because onPause stopped the
        // camera.
        if (this::dialogErrorView.isInitialized) {
            dialogErrorView.dismiss()
        }
        scheduleRestart()
    }

    private fun stopCamera() {
        binding.scannerView.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        // Stops the camera first so no further decode arrives during the lookup. It comes back
        // only through a scheduled restart, on error dismissal or on resume.
        stopCamera()

        // Text starting with the fixed prefix fires the deep-link callback registered under that
        // key, with a null argument. If none is registered, nothing happens and the camera stays
        // stopped until the next resume.
        if (rawResult.text.startsWith("wazen")) {
            DeepLinkRegistry.getCallback("wazen")?.invoke(null)
        } else {
            viewModel.loadScannedItemInfo(rawResult.text)
        }
    }

    override fun onStop() {
        super.onStop()
        // removeCallbacks drops the pending restart, and removeCallbacksAndMessages(null) clears
        // anything else queued on this handler, so no restart runs after stop.
        handler.removeCallbacks(restartScanningCallback)
        handler.removeCallbacksAndMessages(null)
        stopCamera()
    }

    override fun onPause() {
        super.onPause()
        // Pause, stop and detach each call stopCamera, so the camera is released at whichever of
        // them comes first.
        stopCamera()
    }

    override fun onDetach() {
        super.onDetach()
        stopCamera()
    }

    companion object Factory {
        fun newInstance(): ScannerFragment {
            return ScannerFragment()
        }
    }
}
