/*
 * Shows the scan-and-go cart and keeps it in step with ScannedProductsStore. Products are loaded
 * into a flat list that holds one entry per scanned unit. That list is grouped by sku into one row
 * per product for CartAdapter, and counts and the total price are recomputed after each change.
 * The adapter's delete, minus and add callbacks edit the flat list, save it back as JSON and
 * refresh the rows. Checkout either runs a stock check in SearchStockViewModel first or calls
 * addItemsToCart directly, and both LiveData observers react only while isFirstLoad is true.
 */
package cart

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import app.analytics3.MainViewModel2
import app.binding.StoreViewBinding
import app.booking.factory.ViewModelFactory
import app.cart.ScanFragment
import app.cart.SearchStockViewModel
import app.common.CustomTypefaceSpan
import app.common.AppUtils.formatTwoDecimals
import app.common.AppUtils.setConstraintMargins
import app.common.showExitDialog
import app.common.showScannedProductDialog
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.products.ScannedProductsStore
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import cart2.CartAdapter
import javax.inject.Inject

class ScanCartFragment : BaseBindingFragment<StoreViewBinding>() {

    @Inject
    lateinit var scannedProductsManager: ScannedProductsStore


    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var tokenStorage: TokenStorage

    @Inject
    lateinit var factoryProvider: ViewModelFactory

    /**
     * Created on first use with the injected factory. Its compositeDisposable is passed to
     * loadingDialog, so touching loadingDialog also creates this view model.
     */
    private val cartViewModel by lazy {
        obtainViewModel(
            SearchStockViewModel::class.java,
            factoryProvider,
        )
    }

    private val mainViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }
    private val loadingDialog by lazy {
        createLoadingDialog(
            cartViewModel.compositeDisposable,
        )
    }

    /**
     * Stays null until loadScannedProducts builds it, and a new instance is made on each call.
     */
    private var cartAdapter: CartAdapter? = null
    override fun setupViews(view: View, bundle: Bundle?) {
        observeAddToCartResult()
        loadCartLimit()
        observeProductState()
        loadScannedProducts()
        // Must run after loadScannedProducts: before that cartAdapter is null, and the safe calls
        // would attach no listeners at all.
        setupSwipeActions()
        setupClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag stops the observers from acting on a value that LiveData redelivers
        // when observing starts again, so a past checkout result does not reopen dialogs or the
        // web view.
        cartViewModel.isFirstLoad = false
        cartViewModel.addToCartResult.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // setupViews has already registered an observer, so the old one is removed first to avoid
        // receiving each result twice.
        cartViewModel.addToCartResult.removeObservers(viewLifecycleOwner)
        observeAddToCartResult()
    }
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): StoreViewBinding {
        return StoreViewBinding.inflate(inflater, container, false)
    }
    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    companion object {
        fun createCartFragment(): ScanCartFragment = ScanCartFragment()
    }

    /**
     * Holds one entry per scanned unit. Three scans of sku A give three entries with sku A, and
     * this list is what gets saved to the store.
     */
    var filteredScannedProductsList: MutableList<AlgoliaHit.Hit>? = arrayListOf()

    private fun setupSwipeActions() {
        // The dialog shows the row's product and how many units share its sku. On confirm, every
        // unit of that sku is removed and saved, then the rows are regrouped because one row
        // disappears.
        cartAdapter?.setDeleteClickListener { position ->
            showScannedProductDialog(this,
                userManager,
                filteredProducts?.get(position)!!,
                filteredScannedProductsList?.count { it.sku == filteredProducts?.get(position)?.sku }.toString(),
            ) {
                filteredScannedProductsList?.removeAll { it.sku == filteredProducts?.get(position)?.sku }
                val gson = Gson()
                val productsJson = gson.toJson(filteredScannedProductsList)
                scannedProductsManager.saveScannedProducts(productsJson)
                refreshProductList(cartAdapter!!, true)
            }
        }
        cartAdapter?.setMinusClickListener { position ->
            filteredScannedProductsList?.apply {
                // Removes one unit, namely the first entry with the row's sku. first throws
                // NoSuchElementException if no entry matches.
                val value = first { it.sku == filteredProducts?.get(position)?.sku }
                remove(value)
            }
            val gson = Gson()
            val productsJson = gson.toJson(filteredScannedProductsList)
            scannedProductsManager.saveScannedProducts(productsJson)
            // Refreshes without regrouping, so rows keep their positions and only their quantities
            // change.
            refreshProductList(cartAdapter!!, false)
        }
        cartAdapter?.setAddClickListener { position ->
            if ((filteredScannedProductsList?.size!!) < cartLimit) {
                filteredScannedProductsList?.apply {
                    val value = first { it.sku == filteredProducts?.get(position)?.sku }
                    // Adds the same object instance again, so the list then holds that entry
                    // twice.
                    add(value)
                }
                val gson = Gson()
                val productsJson = gson.toJson(filteredScannedProductsList)
                scannedProductsManager.saveScannedProducts(productsJson)
                refreshProductList(cartAdapter!!, false)
            } else {
                createConfirmDialog(R.string.reach_cart_limit)?.show()
            }
        }
    }

    private fun refreshProductList(adapter: CartAdapter, regroup: Boolean) {
        // Runs first because updateTotals writes each sku's count into the entries' quantity,
        // which the branches below read.
        updateTotals()
        if (regroup) {
            filteredProducts?.clear()
            filteredScannedProductsList?.apply {
                // groupBy keeps first-appearance order and each row is the first entry of its sku.
                // Units A, B, A give rows A and B, with A's quantity "2".
                val groupBySku = this.groupBy { it.sku }

                groupBySku.forEach { entry ->
                    filteredProducts?.add(entry.value.first())
                }
            }
        } else {
            // Copies the current count onto each row. A row whose sku no longer has units gets a
            // null quantity.
            filteredProducts?.forEach { product ->
                product.quantity = filteredScannedProductsList?.find { it.sku == product.sku }?.quantity
            }
        }
        // Without this, the non-regrouping path would leave stale rows when the last unit is
        // removed.
        if (filteredScannedProductsList.isNullOrEmpty()) {
            filteredProducts?.clear()
        }
        filteredProducts?.let { adapter.replaceItems(it) }
        binding.noItemsCartView.visibility =
            if (filteredProducts.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        updateEmptyState(adapter)
    }
    /**
     * One row per sku. The rows are the same objects as entries in the flat list, so quantity
     * writes made there show here too.
     */
    var filteredProducts: MutableList<AlgoliaHit.Hit>? = arrayListOf()
    /**
     * Stays 1 until loadCartLimit copies mainViewModel.scanAndGoItemLimit.
     */
    private var cartLimit: Int = 1
    /**
     * Read once, during setupViews. Later changes to scanAndGoItemLimit are not picked up.
     */
    private fun loadCartLimit() {
        cartLimit = mainViewModel.scanAndGoItemLimit
    }
    /**
     * Sums the default price of every unit, in AED for UAE users and in SAR otherwise. For
     * example, A at 10 scanned twice plus B at 5 gives 25. A missing price throws through the !!
     * operator.
     */
    private fun updateTotals() {
        var totalPrice = 0.0
        filteredScannedProductsList?.forEach { product ->
            product.quantity = filteredScannedProductsList?.count { it.sku == product.sku }?.toString()
            totalPrice += if (userManager.isUaeUser() == true) {
                product.price?.aed?.default
            } else {
                product.price?.sar?.default
            }!!
        }
        binding.productsReviewCount.text =
            getString(R.string.scan_quantity_products, "${filteredScannedProductsList?.size}")
        val totalPriceText =
            getString(
                if (userManager.isUaeUser() == true) {
                    R.string.scan_total_products_uae
                } else {
                    R.string.scan_total_products_ksa
                },
                formatTwoDecimals(totalPrice),
            )
        val typeface =
            ResourcesCompat.getFont(requireActivity(), R.font.tajawal_regular)
        // The hint and the total are joined with a space, and the custom font is applied only to
        // the hint's characters, from 0 to the hint's length.
        val span = getString(R.string.scan_total_products_hint) + " " + totalPriceText
        val spannable = SpannableString(span)
        spannable.setSpan(
            CustomTypefaceSpan(typeface!!),
            0,
            getString(R.string.scan_total_products_hint).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.productsReviewTotalPrice.text = spannable
    }

    private fun setupClickListeners() {

        binding.appbarScannerLayout.exitActionBTN.setOnClickListener {
            showExitDialog(this) {
                // The store is reset before leaving, so the scanned items and their saved JSON are
                // not carried into a later session.
                scannedProductsManager.reset()
                popAllBackStack()
            }
        }
        binding.continueToScanProducts.setOnClickListener {
            // Replaces the full-screen container with the scanner and keeps this cart on the back
            // stack to return to.
            addFragmentToActivity(
                ScanFragment.newInstance(),
                R.id.fullFragmentContainer,
                replace = true,
                addToBackStack = true,
            )
        }
        binding.addNewProductBTN.setOnClickListener {
            // Uses the same unit-count limit as the add button.
            if ((filteredScannedProductsList?.size!!) < cartLimit) {
                addFragmentToActivity(
                    ScanFragment.newInstance(),
                    R.id.fullFragmentContainer,
                    replace = true,
                    addToBackStack = true,
                )
            } else {
                createConfirmDialog(R.string.reach_cart_limit)?.show()
            }
        }

        binding.continueShoppingBTN.setOnClickListener {
            // Lets both observers act on the results this click triggers.
            cartViewModel.isFirstLoad = true
            // When scanAndGoStockCheck is true, stock is checked first, and observeProductState adds the
            // items on success. Otherwise the items are added directly.
            if (mainViewModel.scanAndGoStockCheck.value == true) {
                cartViewModel.getSearchStockAvailability(hits = scannedProductsManager.getScannedProducts())
            } else {
                cartViewModel.addItemsToCart(
                    scannedProductsManager.getStoreId().toString(),
                    scannedProductsManager.getScannedProducts(),
                )
            }
        }
    }

    /**
     * Reattaches the adapter on every refresh. With items, the title's top margin is 0 and the
     * address shows up to 2 lines. With no items, the top margin uses the large dimension and the
     * address may take 4 lines.
     */
    private fun updateEmptyState(adapter: CartAdapter) {
        binding.cartProductsRecycler.adapter = adapter
        if (adapter.itemCount > 0) {
            binding.cartProductContainer.visible()
            binding.cartProductsRecycler.visible()
            binding.noProductsView.gone()
            setConstraintMargins(binding.tvStoreViewTitle,
                resources.getDimensionPixelSize(R.dimen.margin_padding_size_xlarge),
                0,
                resources.getDimensionPixelSize(R.dimen.margin_padding_size_xlarge),
                0,
            )
            binding.tvStoreAddress.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.margin_padding_size_xsmall),
            )
            binding.tvStoreAddress.maxLines = 2
        } else {
            binding.cartProductContainer.gone()
            binding.cartProductsRecycler.gone()
            binding.noProductsView.visible()
            setConstraintMargins(binding.tvStoreViewTitle,
                resources.getDimensionPixelSize(R.dimen.margin_padding_size_xlarge),
                resources.getDimensionPixelSize(R.dimen.margin_padding_size_xlarge),
                resources.getDimensionPixelSize(R.dimen.margin_padding_size_xlarge),
                0,
            )
            binding.tvStoreAddress.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.margin_padding_size_xsmall),
            )
            binding.tvStoreAddress.maxLines = 4
        }
    }

    /**
     * Copies the stored products into the flat list after clearing it, so calling this again does
     * not duplicate units. It then builds a fresh adapter and groups the rows.
     */
    private fun loadScannedProducts() {
        binding.tvStoreAddress.text = scannedProductsManager.getStoreAddress()

        filteredScannedProductsList?.clear()
        scannedProductsManager.getScannedProducts()?.forEach {
            filteredScannedProductsList?.add(it)
        }
        cartAdapter = CartAdapter(userManager)
        refreshProductList(cartAdapter!!, true)
    }

    private fun observeAddToCartResult() {
        // Failure closes the loading dialog and opens the web view with the first string of
        // result.value, or an empty string when that is null. The web view is not added to the
        // back stack. Success shows the loading dialog. Loading closes it and shows an error,
        // where the message "networkError" selects the network text and any other message the
        // generic one.
        cartViewModel.addToCartResult.observe(viewLifecycleOwner) { result ->
            if (cartViewModel.isFirstLoad) {
                when (result.state) {
                    ResultState.Failure -> {
                        loadingDialog?.dismiss()
                        addFragmentToActivity(
                            WebViewFragment.newInstance(
                                result.value?.get(0).orEmpty(),
                                getString(R.string.cart),
                                isScanGoView = true,
                            ),
                            R.id.fullFragmentContainer,
                            addToBackStack = false,
                        )
                    }
                    ResultState.Success -> {
                        loadingDialog?.show()
                    }
                    ResultState.Loading -> {
                        loadingDialog?.dismiss()
                        if (result.message == "networkError") {
                            createConfirmDialog(R.string.network_error)?.show()
                        } else {
                            createConfirmDialog(R.string.add_to_cart_error)?.show()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun observeProductState() {
        // Failure here leads on to addItemsToCart, whose result then arrives in
        // observeAddToCartResult. Success shows the loading dialog. Loading closes it and picks
        // the dialog text by message: "networkError", "scanGoNotInStock", or anything else for the
        // generic add-to-cart error.
        cartViewModel.selectedHitLiveData.observe(viewLifecycleOwner) { result ->
            if (cartViewModel.isFirstLoad) {
                when (result.state) {
                    ResultState.Failure -> {
                        cartViewModel.addItemsToCart(
                            scannedProductsManager.getStoreId().toString(),
                            scannedProductsManager.getScannedProducts(),
                        )
                    }
                    ResultState.Success -> {
                        loadingDialog?.show()
                    }
                    ResultState.Loading -> {
                        loadingDialog?.dismiss()
                        if (result.message == "networkError") {
                            createConfirmDialog(R.string.network_error)?.show()
                        } else if (result.message == "scanGoNotInStock") {
                            createConfirmDialog(
                                R.string.not_available_in_stock,
                            )?.show()
                        } else {
                            createConfirmDialog(R.string.add_to_cart_error)?.show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
