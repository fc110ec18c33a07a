/*
 * Runs a barcode scanning screen that looks up each scanned code and adds the found product to a
 * persisted scanned list with a running price total. When CameraSupport.isGmsAvailable reports
 * true, ML Kit analyzes CameraX frames through cameraController; otherwise the ZXing scannerView
 * delivers decoded text to handleResult. Either path stops the camera and calls
 * viewModel.loadScannedItemInfo. A stockLiveData value then triggers algoliaSearch, and a
 * hitsLiveData value ends in handleScannedProduct, which shows a product card, saves the list and
 * updates the total. One main-looper handler carries every timed task (restart after 1 s, card
 * reset after 10 s, pop-back after 20 s), while viewModel.isStockChecked and isAutoSearchEnabled
 * decide which scan results are accepted.
 */
package app.cart

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import app.di3.AppComponent
import app.binding.DialogScanManuallyBinding
import app.binding.ScannerFragmentBinding
import app.booking.factory.ViewModelFactory
import app.common.CameraSupport
import app.common.CustomTypefaceSpan
import app.common.LocaleHelper
import app.common.AppUtils.formatTwoDecimals
import app.common.result.ResultState
import app.common.showScanCodeDialog
import app.core.ui.addFragmentToActivity
import app.core.ui.addTo
import app.core.ui.createErrorDialog
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.loadImageWithAuth
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.requestPermissions
import app.core.ui.showPermissionSnackbar
import app.core.ui.visible
import com.tbruyelle.rxpermissions2.RxPermissions
import app.prefs.PrefsStore
import app.products.ScannedProductsStore
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import javax.inject.Inject
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Implements ZXingScannerView.ResultHandler so scannerView can hand decoded text to handleResult;
 * the ML Kit path reports through its analyzer callback instead.
 */
class ScanFragment : BaseBindingFragment<ScannerFragmentBinding>(),
    ZXingScannerView.ResultHandler {

    companion object {
        fun newInstance() = ScanFragment()
    }

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    /**
     * Holds the scanned list: handleScannedProduct saves it as a Gson JSON string, and
     * loadScannedProducts reads it back as hits with price fields.
     */
    @Inject
    lateinit var scannedProductsManager: ScannedProductsStore

    /**
     * Only isUaeUser is read here; it selects the aed or sar price fields and the matching total
     * string resource throughout.
     */
    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var rxPermissions: RxPermissions

    /**
     * Created on first access, which needs viewModelFactoryProvider already injected; holds the
     * scan flags, hits list, running total and the disposables the permission request and loading
     * dialog attach to.
     */
    private val viewModel: SearchStockViewModel by lazy {
        obtainViewModel(SearchStockViewModel::class.java, viewModelFactoryProvider, this)
    }

    /**
     * Created on first access because requireContext needs an attached fragment; bound in
     * startScanning and setupCameraX, and unbound in stopScanning and after each accepted ML Kit
     * result.
     */
    private val cameraController: LifecycleCameraController by lazy {
        LifecycleCameraController(requireContext())
    }

    /**
     * Assigned only in setupCameraX, so onDestroy checks isInitialized before closing it; the
     * ZXing path never creates it.
     */
    private lateinit var barcodeScanner: BarcodeScanner

    /**
     * Every delayed task is posted here, and removeCallbacksAndMessages(null) clears them all at
     * once, so any clear also cancels pending restarts, card resets and pop-backs.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Does nothing once the fragment is detached.
     */
    private val restartScanner: () -> Unit = {
        if (isAdded) {
            // ML Kit path with auto-search off: turn it on and rebind. Every other case, including
            // ML Kit already searching, runs startScanning and also resumes the ZXing preview.
            if (CameraSupport.isGmsAvailable(requireActivity()) && !viewModel.isAutoSearchEnabled) {
                viewModel.isAutoSearchEnabled = true
                startScanning()
            } else {
                startScanning()
                binding.scannerView.resumeCameraPreview(this)
            }
        }
    }

    private val vibrator: Vibrator by lazy {
        // Looked up from the Activity on the first beep.
        requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Runs 10 s after a product card appears: it queues a new restart and swaps the card back for
     * the manual-entry button.
     */
    private val resetCardsTask: () -> Unit = {
        if (isAdded) {
            // Clearing first drops any pending pop-back or restart, so this task leaves exactly
            // one restart queued from this point.
            handler.removeCallbacksAndMessages(null)
            scheduleRestart()
            gone(binding.scannedProducts.root)
            visible(binding.scanBarcodeManually.root)
        }
    }

    /**
     * Posted 20 s after each startScanning. It leaves the screen only if isStockChecked is still
     * false, which handleResult and manual entry set to true; the ML Kit path instead clears the
     * handler, which cancels this task.
     */
    private val popBackTask: () -> Unit = {
        if (isAdded) {
            if (!viewModel.isStockChecked)
                parentFragmentManager.popBackStack()
        }
    }

    /**
     * May be null, so every show and dismiss below uses a safe call.
     */
    private val loadingDialog: Dialog? by lazy {
        createLoadingDialog(viewModel.compositeDisposable)
    }

    /**
     * Assigned when the manual-entry dialog opens; that dialog's first callback reads the typed
     * code from it.
     */
    private lateinit var dialogBinding: DialogScanManuallyBinding
    private var dialogManuallyView: AlertDialog? = null

    /**
     * Holds the most recently created error dialog; displayErrorDialog shows it and onResume
     * dismisses it.
     */
    private var dialogErrorView: Dialog? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ScannerFragmentBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) = component.inject(this)

    /**
     * Restores the saved list and registers the three observers before asking for camera
     * permission. With permission granted, click listeners are bound and one scanner path starts;
     * if it is refused, only a snackbar appears and no camera starts.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        loadScannedProducts()
        observeCartItems()
        observeProductState()
        observeCartAdd()

        // The subscription joins viewModel.compositeDisposable; errors from the request are only
        // logged.
        rxPermissions.requestPermissions(Manifest.permission.CAMERA).subscribe({
            if (it) {
                bindClickListeners()
                if (CameraSupport.isGmsAvailable(requireContext())) {
                    visible(binding.cameraPreview)
                    setupCameraX()
                } else {
                    // ZXing fallback: set formats and border styling, show the view and route
                    // decoded results to handleResult.
                    setupZxingScanner()
                    visible(binding.scannerView)
                    binding.scannerView.setResultHandler(this@ScanFragment)
                    binding.scannerView.startCamera()
                }
            } else {
                view.showPermissionSnackbar(requireContext())
            }
        }, { logError(it) }).addTo(viewModel.compositeDisposable)
    }

    /**
     * Waits 200 ms, then on the ZXing path re-attaches the result handler and queues a restart 1 s
     * later, so the first restart fires about 1.2 s after attach.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        handler.postDelayed({
            if (!CameraSupport.isGmsAvailable(requireActivity()))
                binding.scannerView.setResultHandler(this)
            scheduleRestart()
        }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Closes the ML Kit client only if setupCameraX created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::barcodeScanner.isInitialized) barcodeScanner.close()
    }

    /**
     * Drops every queued task so none runs against a detached fragment, then releases whichever
     * camera is active.
     */
    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacksAndMessages(null)
        stopScanning()
    }

    /**
     * Dismisses leftover manual-entry and error dialogs, then repeats the onAttach sequence: after
     * 200 ms, re-attach the ZXing handler and schedule a restart 1 s later.
     */
    override fun onResume() {
        super.onResume()
        dialogManuallyView?.dismiss()
        dialogErrorView?.dismiss()
        handler.postDelayed({
            if (!CameraSupport.isGmsAvailable(requireActivity()))
                binding.scannerView.setResultHandler(this)
            scheduleRestart()
        }, 200)
    }

    /**
     * Cancels all pending tasks and releases the camera; the delayed restart posted in onResume
     * brings scanning back.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(restartScanner)
        handler.removeCallbacksAndMessages(null)
        stopScanning()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.appBarScanner.exitActionBTN.setImageResource(R.drawable.ic_down_arrow)
        binding.appBarScanner.cartConstraintContainer.setBackgroundResource(R.drawable.scan_go_toolbar_bg)
        visible(binding.appBarScanner.cartCounterTextView)
        visible(binding.appBarScanner.animationCartToolbarView)
        visible(binding.appBarScanner.toolbarTitleTv)
        binding.appBarScanner.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBarScanner.toolbarTitleTv.text = getString(R.string.scanned_products)
        // Starts the total at the literal "0" in the currency-specific string.
        setTotalText(
            getString(
                if (userManager.isUaeUser()) R.string.scan_total_products_uae else R.string.scan_total_products_ksa,
                "0"
            )
        )
    }

    /**
     * ZXing Scanner implementation
     */
    override fun handleResult(rawResult: Result) {
        // The camera stops on every result, but only the first result after startScanning is
        // looked up: isStockChecked turns true here, and only startScanning sets it back to false.
        stopScanning()
        if (!viewModel.isStockChecked) {
            viewModel.isStockChecked = true
            playBeepAndVibrate()
            viewModel.loadScannedItemInfo(rawResult.text)
        }
    }

    private fun setupZxingScanner() {
        // Uses the same eleven formats as the ML Kit options in setupCameraX.
        binding.scannerView.setFormats(getBarcodeFormats())
        binding.scannerView.setIsBorderCornerRounded(true)
        binding.scannerView.setBorderColor(Color.WHITE)
        binding.scannerView.setBorderCornerRadius(18)
        // Only on devices matched by the manufacturer check below is the preview aspect tolerance
        // relaxed to 0.5.
        if (isHuaweiDevice()) binding.scannerView.setAspectTolerance(0.5f)
        binding.scannerView.setResultHandler(this)
        startScanning()
    }

    /**
     * Get barcode formats
     * @return List<BarcodeFormat>
     */
    private fun getBarcodeFormats(): List<BarcodeFormat> {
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

    /**
     * Case-insensitive substring match on Build.MANUFACTURER, so any manufacturer string
     * containing the text counts.
     */
    private fun isHuaweiDevice() = Build.MANUFACTURER.contains("huawei", ignoreCase = true)

    /**
     * Starts or rebinds whichever camera is active, arms the 20 s pop-back timeout, and reopens
     * the result gate by clearing isStockChecked.
     */
    private fun startScanning() {
        if (CameraSupport.isGmsAvailable(requireActivity())) {
            viewModel.isAutoSearchEnabled = true
            cameraController.bindToLifecycle(this)
            binding.cameraPreview.controller = cameraController
        } else {
            binding.scannerView.startCamera()
        }

        // Each call adds another 20 s pop-back task; earlier ones are removed only when the
        // handler is cleared.
        handler.postDelayed({ popBackTask.invoke() }, 20000)
        viewModel.isStockChecked = false
    }

    /**
     * On the ML Kit path, clearing isAutoSearchEnabled makes the analyzer ignore any frame that
     * still arrives, and unbinding stops the camera.
     */
    private fun stopScanning() {
        if (CameraSupport.isGmsAvailable(requireActivity())) {
            viewModel.isAutoSearchEnabled = false
            cameraController.unbind()
        } else {
            binding.scannerView.stopCamera()
        }
    }

    private fun playBeepAndVibrate() {
        // Vibrate for 600 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // API 26 and later use a one-shot effect at default amplitude; older versions use the
            // deprecated duration overload.
            vibrator.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE))
        else
            @Suppress("DEPRECATION")
            vibrator.vibrate(600)

        // Play the beep sound
        MediaPlayer.create(context, R.raw.scanner_beep).start()
    }

    /**
     * CameraX scanner implementation of ML Kit
     */
    private fun setupCameraX() {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_CODABAR,
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_ITF,
                Barcode.FORMAT_DATA_MATRIX
            ).build()
        // Kept in a field so onDestroy can close it and the analyzer callback can read this
        // client's entry from each result.
        barcodeScanner = BarcodeScanning.getClient(options)

        // The analyzer delivers results on the main executor, so the callback may touch binding
        // and the handler directly.
        cameraController.setImageAnalysisAnalyzer(
            ContextCompat.getMainExecutor(requireContext()),
            MlKitAnalyzer(
                listOf(barcodeScanner),
                COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(requireContext())
            ) { result: MlKitAnalyzer.Result? ->
                val barcodeResults = result?.getValue(barcodeScanner)?.takeIf(List<Barcode>::isNotEmpty)
                // A frame with no barcode clears the overlay and resets touch handling to a
                // listener that consumes nothing.
                if (barcodeResults == null || barcodeResults.firstOrNull() == null) {
                    binding.cameraPreview.overlay.clear()
                    binding.cameraPreview.setOnTouchListener { _, _ -> false }
                } else {
                    // Only the first result is handled until scanning is started again
                    if (viewModel.isAutoSearchEnabled) {
                        // Only the first code is used: two codes in one frame give a list of two,
                        // and only index 0 is looked up.
                        val qrCodeResult = barcodeResults[0].rawValue
                        // Unbinding and clearing the flag first make any frame still in flight
                        // take the disabled branch; clearing the handler also cancels the pending
                        // 20 s pop-back.
                        cameraController.unbind()
                        viewModel.isAutoSearchEnabled = false
                        handler.removeCallbacks(restartScanner)
                        handler.removeCallbacksAndMessages(null)

                        playBeepAndVibrate()

                        viewModel.loadScannedItemInfo(qrCodeResult.toString())
                        binding.cameraPreview.overlay.clear()
                    }
                }
            }
        )
        // Binding here starts analysis at once; later restarts rebind through startScanning.
        cameraController.bindToLifecycle(this)
        binding.cameraPreview.controller = cameraController
    }

    /**
     * Handle product scan and data updates
     */
    private fun handleScannedProduct(findSkuData: AlgoliaHit.Hit) {
        /**
         * Store the reference number as the item barcode
         */
        findSkuData.itemBarCode = viewModel.referenceNumber
        // The card is drawn before the hit is appended, so its quantity counts the earlier copies
        // plus one.
        showScannedProduct(findSkuData)

        // Clears every pending task, including the pop-back timeout, then hides the card 10 s
        // later through resetCardsTask.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ resetCardsTask.invoke() }, 10000)

        /**
         * Add the scanned item to the list and persist the list
         */
        viewModel.hits?.add(findSkuData)
        // Each scan overwrites storage with the whole re-serialized list, not only the newest
        // item.
        val scannedProductListString = Gson().toJson(viewModel.hits)
        scannedProductsManager.saveScannedProducts(scannedProductListString)

        /**
         * Update the cart count
         */
        updateCartCount()

        // Adds the price in the user's currency to the running total; a missing price for that
        // currency adds nothing.
        (if (userManager.isUaeUser()) findSkuData.price?.aed?.default
        else findSkuData.price?.sar?.default)?.let { viewModel.totalPrice += it }

        // Example: stored prices 10.5 and 4.25 give totalPrice 14.75, formatted by
        // formatTwoDecimals into the currency-specific string.
        setTotalText(
            getString(
                if (userManager.isUaeUser()) R.string.scan_total_products_uae else R.string.scan_total_products_ksa,
                formatTwoDecimals(viewModel.totalPrice)
            )
        )
        // The restart fires 1 s from now, while the card stays up until resetCardsTask runs at 10
        // s.
        scheduleRestart()
    }

    /**
     * Show Product Information which is scanned successfully
     * @param findSkuData Product
     */
    private fun showScannedProduct(findSkuData: AlgoliaHit.Hit) {
        // The card direction follows the app's saved language: RTL only when LocaleHelper returns
        // "ar".
        binding.scannedProducts.root.layoutDirection = if (LocaleHelper.getLanguage(requireActivity()) == "ar") {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        gone(binding.scannedProducts.addOrMinusItemView)
        // A null imageUrl leaves the image from the previous card in place.
        findSkuData.imageUrl?.let {
            binding.scannedProducts.itemScannedProductImage.loadImageWithAuth(it)
        }
        binding.scannedProducts.scannedProductCategoryTextView.text = findSkuData.manufacturer
        binding.scannedProducts.scannedProductNameTextView.text = findSkuData.name

        // Uses the same currency choice as the total: aed fields when isUaeUser is true, otherwise
        // sar.
        when {
            // Hide the old price when it is empty
            findSkuData.price?.let { if (userManager.isUaeUser()) it.aed?.defaultOriginalFormatted else it.sar?.defaultOriginalFormatted }
                .isNullOrEmpty() -> {
                gone(binding.scannedProducts.scannedProductPriceBeforeTextView)
            }
            else -> {
                // Otherwise show the old price struck through
                visible(binding.scannedProducts.scannedProductPriceBeforeTextView)
                binding.scannedProducts.scannedProductPriceBeforeTextView.text =
                    findSkuData.price?.let { if (userManager.isUaeUser()) it.aed?.defaultOriginalFormatted else it.sar?.defaultOriginalFormatted } // priceBefore
                // ORs the strike-through flag into the existing paint flags, so other flags are
                // kept.
                binding.scannedProducts.scannedProductPriceBeforeTextView.paintFlags =
                    binding.scannedProducts.scannedProductPriceBeforeTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        // A null price or null currency entry sets null text, which leaves the view empty.
        binding.scannedProducts.scannedProductPriceAfterTextView.text =
            findSkuData.price?.let { if (userManager.isUaeUser()) it.aed?.defaultFormatted else it.sar?.defaultFormatted }

        // The promo is shown upper-cased; a null promo hides the view.
        findSkuData.promo?.let {
            visible(binding.scannedProducts.scannedProductPromoCodeTextView)
            binding.scannedProducts.scannedProductPromoCodeTextView.text = it.uppercase()
        } ?: run { gone(binding.scannedProducts.scannedProductPromoCodeTextView) }

        // Counts matching skus in hits before the new item is added; hits with a null sku never
        // match. Example: two earlier copies of one sku give 3. The quantity view is made visible
        // only when a match exists; with no match it keeps its previous visibility.
        var productCount = 1
        viewModel.hits?.apply {
            for (i in this) {
                if (i.sku != null)
                    if (i.sku == findSkuData.sku) {
                        visible(binding.scannedProducts.scannedProductQuantityTextView)
                        productCount++
                    }
            }
        }
        binding.scannedProducts.scannedProductQuantityTextView.text = getString(R.string.scan_quantity_products, productCount.toString())

        // Caps the card animation at frame 54 before playing it.
        binding.scannedProducts.animationCartView.setMaxFrame(54)
        binding.scannedProducts.animationCartView.playAnimation()
        binding.appBarScanner.animationCartToolbarView.playAnimation()
        visible(binding.scannedProducts.root)
        gone(binding.scanBarcodeManually.root)
    }

    /**
     * Load the previously scanned [AlgoliaHit.Hit] items
     */
    private fun loadScannedProducts() {
        // Appends each stored hit to viewModel.hits and adds its price in the user's currency to
        // totalPrice; a null stored list adds nothing.
        with(scannedProductsManager.getScannedProducts()) {
            this?.forEach {
                viewModel.hits?.add(it)
                (if (userManager.isUaeUser()) it.price?.aed?.default
                else it.price?.sar?.default)?.let { price -> viewModel.totalPrice += price }
            }
        }
        updateCartCount()


        setTotalText(
            getString(
                if (userManager.isUaeUser()) R.string.scan_total_products_uae else R.string.scan_total_products_ksa,
                formatTwoDecimals(viewModel.totalPrice)
            )
        )

        // Tapping the toolbar cart animation leaves the screen.
        binding.appBarScanner.animationCartToolbarView.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun bindClickListeners() {
        /**
         * Handle click events
         */
        binding.appBarScanner.exitActionBTN.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.totalScannedItem.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // Manual entry clears all timers, stops the camera and sets isStockChecked, so neither a
        // late ZXing result nor a pop-back acts while the dialog is open.
        binding.scanBarcodeManually.root.setOnClickListener {
            handler.removeCallbacks(restartScanner)
            handler.removeCallbacksAndMessages(null)
            stopScanning()
            viewModel.isStockChecked = true
            val (binder, dialog) = showScanCodeDialog(this, getString(R.string.dialog_add_product_code),
                getString(R.string.dialog_add_new_product), {
                    // The first callback sends the typed code to the lookup; the second restarts
                    // scanning, which clears isStockChecked and re-arms the timeout.
                    viewModel.loadScannedItemInfo(dialogBinding.scannedCodeEditText.text.toString())
                }, { startScanning() })
            // The first callback reads dialogBinding, so this assignment must happen before the
            // user confirms.
            dialogBinding = binder
            dialogManuallyView = dialog
        }
    }

    /**
     * Joins the hint, a space and the price, with the font span on the hint only. Example: hint
     * "Total" and price "12.00" give "Total 12.00", with the span over characters 0 to 5.
     */
    private fun setTotalText(totalPrice: String) {
        val typeface = ResourcesCompat.getFont(requireActivity(), R.font.tajawal_regular)
        val spannable = SpannableString(getString(R.string.scan_total_products_hint) + " " + totalPrice)
        spannable.setSpan(
            CustomTypefaceSpan(typeface!!),
            0,
            getString(R.string.scan_total_products_hint).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.scannedProductsTotal.text = spannable
    }

    /**
     * Update the cart counter with the number of scanned products
     */
    private fun updateCartCount() {
        // Shows the full size of hits, so each copy of the same sku counts separately.
        binding.appBarScanner.cartCounterTextView.text = viewModel.hits?.size.toString()
    }

    /**
     * Maps lookup states onto the UI: Success shows the loading dialog; Failure dismisses it and
     * passes the first hit to handleScannedProduct; Loading dismisses it and picks an error dialog
     * by message.
     */
    private fun observeProductState() {
        viewModel.hitsLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    // Show the first product that was found
                    it.value?.let { value -> handleScannedProduct(value[0]) }
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    // Each known message builds an error dialog whose callback schedules a
                    // restart; any other message builds none, so displayErrorDialog shows
                    // whichever dialog was stored last, if any.
                    when (it.message) {
                        "noDataError" -> {
                            createErrorDialog(R.string.dialog_not_found_product) {
                                scheduleRestart()
                            }?.let { dialog -> dialogErrorView = dialog }
                        }
                        "networkError" -> {
                            createErrorDialog(R.string.network_error) {
                                scheduleRestart()
                            }?.let { dialog -> dialogErrorView = dialog }
                        }
                        "generalError" -> {
                            createErrorDialog(R.string.error_occ) {
                                scheduleRestart()
                            }?.let { dialog -> dialogErrorView = dialog }
                        }
                    }
                    displayErrorDialog()
                }
            }
        }
    }

    /**
     * Observe cart Item and open WebView Cart page
     */
    private fun observeCartAdd() {
        // Success shows the loading dialog; Failure opens the cart web view with the first value
        // as its address; Loading queues a restart and shows an error dialog.
        viewModel.addToCartResult.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    // A null first value becomes an empty string through orEmpty before it is
                    // passed to WebViewFragment.
                    addFragmentToActivity(WebViewFragment.newInstance(
                        it.value?.get(0).orEmpty(),
                        getString(R.string.cart),
                        isScanGoView = true
                    ), R.id.fullFragmentContainer, false)
                }
                ResultState.Loading -> {
                    // The restart is queued before the error dialog, so scanning resumes about 1 s
                    // later whether or not the dialog is dismissed.
                    scheduleRestart()
                    loadingDialog?.dismiss()
                    if (it.message == "networkError") {
                        createErrorDialog(R.string.network_error)?.let { dialog -> dialogErrorView = dialog }
                    } else {
                        createErrorDialog(R.string.add_to_cart_error)?.let { dialog -> dialogErrorView = dialog }
                    }
                    displayErrorDialog()
                }
            }
        }
    }

    private fun observeCartItems() {
        // First step of a scan: this stock lookup feeds algoliaSearch, whose hits arrive in
        // observeProductState and end in handleScannedProduct.
        viewModel.stockLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    loadingDialog?.dismiss()

                    // Stored so that handleScannedProduct can later copy it into itemBarCode.
                    viewModel.referenceNumber = it.value?.get(0)?.formatted
                    viewModel.algoliaSearch(it.value?.get(0)?.reference.toString())
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    // Same message-to-dialog mapping as observeProductState; each dialog's
                    // callback queues a restart.
                    when (it.message) {
                        "noDataError" -> {
                            createErrorDialog(R.string.dialog_not_found_product) { scheduleRestart() }
                                ?.let { dialog -> dialogErrorView = dialog }
                        }
                        "networkError" -> {
                            createErrorDialog(R.string.network_error) { scheduleRestart() }
                                ?.let { dialog -> dialogErrorView = dialog }
                        }
                        "generalError" -> {
                            createErrorDialog(R.string.error_occ) { scheduleRestart() }
                                ?.let { dialog -> dialogErrorView = dialog }
                        }
                    }
                    displayErrorDialog()
                }
            }
        }
    }

    /**
     * Calls are not merged: each queues its own restart 1 s later, so two calls within a second
     * run restartScanner twice.
     */
    private fun scheduleRestart() {
        handler.postDelayed({ restartScanner.invoke() }, 1000)
    }

    /**
     * Shows nothing while detached or before any error dialog has been created.
     */
    private fun displayErrorDialog() {
        if (isAdded)
            dialogErrorView?.show()
    }
}
