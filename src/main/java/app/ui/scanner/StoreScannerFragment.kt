/*
 * Store-selection screen of a scanning flow. A store id from the arguments goes to the scanner
 * view model for checking. The observed result either shows an unsupported-store or error dialog,
 * or records the store in ScannedProductsStore and moves to the cart screen. The next button opens
 * the pharmacy scanner, the exit button asks before clearing scanned products and the back stack,
 * and destroying the fragment also clears the back stack.
 */
package app.ui.scanner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentScanHomeBinding
import app.booking.factory.ViewModelFactory
import cart.ScanCartFragment
import app.common.result.ResultState
import app.common.showExitDialog
import app.core.ui.addFragment
import app.core.ui.createMessageDialogForFragment
import app.core.ui.createLoadingDialog
import app.core.ui.gone
import app.core.ui.getColorCompat
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.di3.AppComponent
import app.pharmacy.scanner.PharmacyScannerFragment
import app.pharmacy.scanner.ScannerViewModel
import app.products.ScannedProductsStore
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import javax.inject.Inject

class StoreScannerFragment : BaseBindingFragment<FragmentScanHomeBinding>() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

        @Inject
    lateinit var sharedViewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var scannedProductsManager: ScannedProductsStore
    /**
     * Lazy, so viewModelFactoryProvider must already be injected when the view model is first
     * used.
     */
    private val scannerViewModel by lazy { obtainViewModel(ScannerViewModel::class.java, viewModelFactoryProvider) }
    /**
     * The dialog is built from the view model's composite disposable, so its first use also
     * creates the view model.
     */
    private val loadingDialog by lazy { createLoadingDialog(scannerViewModel.compositeDisposable) }

    /**
     * Null when the fragment was made without create or the key is missing.
     */
    private val storeId by lazy { arguments?.getString("store_id") }

    companion object {
        fun create(storeId: String): StoreScannerFragment {
            return StoreScannerFragment().apply {
                arguments = bundleOf("store_id" to storeId)
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // A null or blank id skips both the observer and the check, so no store lookup happens.
        if (!storeId.isNullOrBlank()) {
            observeScannerState()
            loadStore(storeId!!)
        }
        binding.scanNextButton.setOnClickListener {
            openScannerFragment(this, it)
        }
    }

    override fun onDestroy() {
        // Clears the whole back stack before the fragment's own teardown.
        popAllBackStack()
        super.onDestroy()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.appbarScannerLayout.toolbarTitleTv.setTextColor(getColorCompat(requireActivity(), R.color.mainColorPrimary))
        binding.appbarScannerLayout.toolbarTitleTv.text = getString(R.string.pharmacy_code_scanner_title)
        binding.appbarScannerLayout.toolbarTitleTv.gone()
        binding.appbarScannerLayout.exitActionBTN.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        FragmentScanHomeBinding.inflate(layoutInflater, container, false)

    private fun loadStore(barCode: String) {
        // The code is handed to the view model before the check. The observer later reads it back
        // from barCode and saves it as the store id.
        scannerViewModel.barCode = barCode
        scannerViewModel.checkPharmacyBarCode(barCode)
    }

    private fun openScannerFragment(fragment: Fragment, v: View) {
        fragment
            .addFragment(
                PharmacyScannerFragment.createInstance(),
                R.id.fullFragmentContainer,
                false
            )
    }

    private fun onCloseClick(fragment: StoreScannerFragment, v: View) {

        // The reset and pop run only inside the callback handed to showExitDialog.
        showExitDialog(fragment) {
            scannedProductsManager.reset()
            popAllBackStack()
        }
    }

    private fun observeScannerState() {
        // Bound to the view lifecycle, and registered only when setupViews finds a store id.
        scannerViewModel.store.observe(viewLifecycleOwner, { resource ->
            when (resource.state) {
                ResultState.Success -> {
                    // In this state the code only shows the loading dialog.
                    loadingDialog?.show()
                }

                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    // A null or empty item list means the store is not supported.
                    if (resource.value?.items.isNullOrEmpty()) {
                        createMessageDialogForFragment(R.string.dialog_not_support_store)?.show()
                    } else {
                        // An empty barCode skips saving and navigation, leaving the screen as it
                        // is. Otherwise old scan data is reset first, then the store id and the
                        // first item's full street are saved, with the street falling back to an
                        // empty string.
                        if (scannerViewModel.barCode.isNotEmpty()) {
                            scannedProductsManager.reset()
                            scannedProductsManager.saveStoreId(scannerViewModel.barCode)
                            scannedProductsManager.saveStoreAddress(resource.value?.items?.get(0)?.streetFull.orEmpty())
                            // The cart screen is added with the back stack cleared.
                            addFragment(
                                ScanCartFragment.createCartFragment(),
                                R.id.fullFragmentContainer,
                                true,
                                clearBackStack = true
                            )
                        }
                    }
                }

                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    // Only these three messages map to a dialog; any other message just dismisses
                    // the loading dialog.
                    when (resource.message) {
                        "networkError" -> createMessageDialogForFragment(R.string.network_error)?.show()
                        "noDataError" -> createMessageDialogForFragment(R.string.search_no_results)?.show()
                        "generalError" -> createMessageDialogForFragment(R.string.error_occ)?.show()
                    }
                }
            }
        })
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

}
