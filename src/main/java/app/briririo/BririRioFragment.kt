/*
 * Shows which requested products a chosen store can fully supply and which it can't, then turns
 * the user's inputs into a pickup Order. The products and store items come in through the fragment
 * arguments, which newInstance fills. setupViews matches them by SKU into an available list and an
 * unavailable list and binds both lists. It then starts observers that copy location, document and
 * address data from the view models into mutable fields. Pressing the create-order button builds
 * an Order from those fields and opens OrderSummaryFragment.
 */
package app.briririo

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PartialProductsBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.FilePickerFragment
import app.common.AppUtils
import app.common.LocaleHelper
import app.core.ui.addFragmentToActivity
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.di3.AppComponent
import app.ordersummary.OrderSummaryFragment
import app.store.StoreLocatorViewModel
import app.store.StoreViewModel
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.PartialAvailableProducts
import com.jalnonix.main.data.model.Stores
import com.jalnonix.main.data.remote.response.body.Order
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import stores.StoreListAdapter
import java.util.Locale
import javax.inject.Inject

class BririRioFragment : FilePickerFragment<PartialProductsBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    private val orderViewModel: StoreLocatorViewModel by lazy {
        obtainViewModel(StoreLocatorViewModel::class.java, factory)
    }
    private val productViewModel: StoreViewModel by lazy {
        obtainViewModel(StoreViewModel::class.java)
    }

    private lateinit var geocoder: Geocoder
    /**
     * Created in setupViews, then filled by the observers. submitOrder sets it to null when empty
     * so the Order carries null instead of an empty list.
     */
    private var selectedIds: ArrayList<String>? = null
    /**
     * Maps each matched SKU to its "requested,available" pair. The LinkedHashMap keeps the order
     * in which distributeProducts first inserts each SKU.
     */
    private var quantityMap: LinkedHashMap<String, String>? = null
    private var addressLine: String? = null
    private var addressDetail: String? = null
    private var customerName: String? = null

    private var notes: String? = null
    /**
     * These default to empty strings, so an order placed before any location arrives sends "" for
     * them.
     */
    private var district = ""
    private var city = ""
    private var country = ""
    private var location = ""
    private var deliveryMethod = ""


    private val products: ArrayList<AlgoliaHit.Hit>? by lazy {
        arguments?.getParcelableArrayList<AlgoliaHit.Hit>(PARTIAL_PRODUCTS)
    }

    private val availableProducts = arrayListOf<PartialAvailableProducts>()
    private val unavailableProducts = arrayListOf<PartialAvailableProducts>()
    private val storeItems by lazy {
        // distinctBy keeps only the first item for each reference, so a reference is split at most
        // once per matching product.
        arguments?.getParcelableArrayList<Stores.Items>(PARTIAL_STORES_ITEMS)?.distinctBy { it.reference }
    }
    private val storeId: Int? by lazy {
        // Bundle.getInt returns 0 when the key is missing, so this is null only when arguments is
        // null.
        arguments?.getInt(PARTIAL_STORE_ID)
    }

    private val storeName: String? by lazy {
        arguments?.getString(PARTIAL_STORE_NAME)
    }
    private val funnelName: String? by lazy {
        arguments?.getString("firebase_funnel_name")
    }
    private val deliveryMethodArg: String? by lazy {
        arguments?.getString("firebase_delivery_method")
    }

    /**
     * Only nulls out empty values and never fills them. submitOrder must recreate the collections
     * afterwards, because the observers add through ?. and would silently drop data into a null
     * list.
     */
    private fun clearEmptyFields() {
        if (selectedIds?.isEmpty() == true) selectedIds = null
        if (quantityMap?.isEmpty() == true) quantityMap = null
        if (addressLine?.isEmpty() == true) addressLine = null
        if (addressDetail?.isEmpty() == true) addressDetail = null
        if (customerName?.isEmpty() == true) customerName = null
        if (notes?.isEmpty() == true) notes = null
    }


    /**
     * Compares every store item with every product and runs once from setupViews. It throws if
     * either argument list is missing, because of !!. An exact match counts as available. For
     * example, requested 3 with available 5 goes to availableProducts as "3,5", and requested 4
     * with available 2 goes to unavailableProducts as "4,2". A product with no matching reference
     * goes in neither list.
     */
    private fun distributeProducts() {
        storeItems!!.forEach { item ->
            products!!.forEach { product ->
                if (product.sku == item.reference) {
                    // quantity entries are stored as "requested,available"
                    if (item.available >= item.requested) {
                        availableProducts.add(
                            PartialAvailableProducts(
                                product, item.requested, item.available
                            )
                        )
                        // quantityMap must already exist here, or ?.set skips the entry.
                        // setupViews creates it before this method runs.
                        quantityMap?.set(
                            product.sku,
                            "${item.requested},${item.available}"
                        )
                    } else {
                        unavailableProducts.add(
                            PartialAvailableProducts(
                                product, item.requested, item.available
                            )
                        )
                        quantityMap?.set(
                            product.sku,
                            "${item.requested},${item.available}"
                        )
                    }
                }
            }
        }
    }

    private fun observeLiveData() {
        // Requires geocoder, so setupViews initialises it before calling observeLiveData.
        productViewModel.location.observe(viewLifecycleOwner) {
            if (it != null) {
                // Set before the geocoder lookups, so the coordinates are kept even if those
                // lookups fail.
                location = "${it.latitude},${it.longitude}"
                // getLocationDetails is called three times and indexed 0, 1 and 2 for city,
                // district and country. An exception stops the remaining assignments but keeps any
                // value already set, and the exception is swallowed.
                try {
                    city = AppUtils.getLocationDetails(
                        it.latitude, it.longitude, geocoder
                    )[0] ?: ""
                    district = AppUtils.getLocationDetails(
                        it.latitude, it.longitude, geocoder
                    )[1] ?: ""
                    country = AppUtils.getLocationDetails(
                        it.latitude, it.longitude, geocoder
                    )[2] ?: ""
                } catch (_: Exception) {
                }

            }
        }

        viewModel.prescriptionImages.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val documentIds = it.map {
                    it.id.toString()
                }
                // Each non-empty emission appends its ids, so ids from earlier emissions stay in
                // the list.
                selectedIds?.addAll(documentIds)
            }
        }

        viewModel.searchHits.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // Adds to the argument-backed product list only. distributeProducts has already
                // run, so these hits are not split into the displayed lists.
                products?.addAll(it)
            }
        }

        viewModel.approvalNumber.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                notes = it
            }
        }
        viewModel.mapEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                addressLine =
                    it.nationalId
                addressDetail = it.insuranceCompanyId
                customerName = it.insuranceCardId
                // Throws if insuranceCardId is null. The same value is also stored in
                // customerName.
                selectedIds?.add(it.insuranceCardId!!)

            }
        }

        viewModel.insuranceNumber.observe(viewLifecycleOwner) {

            // Sets the value that submitOrder compares with "cash" to choose which Order fields to
            // send.
            deliveryMethod = it

        }
    }

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Created before distributeProducts, because that method writes into quantityMap through
        // ?. and would skip every entry otherwise.
        selectedIds = arrayListOf()
        quantityMap = linkedMapOf()
        val context = requireActivity()
        val lang = LocaleHelper.getLanguage(requireActivity())
        geocoder = Geocoder(context, Locale(lang))
        distributeProducts()
        bindProductLists()
        bindClickListeners()
        observeLiveData()
    }

    /**
     * Each list gets its adapter only when it has items. An empty unavailable section becomes
     * invisible and keeps its space. An empty available section becomes gone. divView is hidden in
     * either case.
     */
    private fun bindProductLists() {
        binding.apply {
            storeNameTextView.text = storeName
            val unavailableProductsAdapter = StoreListAdapter()
            val availableProductsAdapter = StoreListAdapter()
            if (unavailableProducts.isNotEmpty()) {
                unavailableProductsAdapter.addItems(unavailableProducts)
                storeNotAvailableProductsList.adapter = unavailableProductsAdapter
            } else {
                storeNotAvailableProductsList.invisible()
                storeNotAvailableTextView.invisible()
                divView.invisible()
            }
            if (availableProducts.isNotEmpty()) {
                availableProductsAdapter.addItems(availableProducts)
                storeAvailableProductsList.adapter = availableProductsAdapter

            }else{
                storeAvailableProductsList.gone()
                divView.gone()
                storeAvailableTextView.gone()
            }

        }

    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBarLayout.toolbar)
        // A state set of IntArray(0) matches every view state, so the elevation animator is the
        // one that always applies.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(
                this, "elevation", 8f
            )
        )
        binding.appBarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appBarLayout.appBar.setBackgroundColor(getColorCompat(requireActivity(), R.color.md_white))
        binding.appBarLayout.toolbarTitleTv.setTextColor(
            getColorCompat(
                requireActivity(), R.color.mainColorPrimary
            )
        )
        binding.appBarLayout.toolbarTitleTv.text = getString(R.string.products_available_title)
        binding.appBarLayout.nextWord.gone()

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PartialProductsBinding {
        return PartialProductsBinding.inflate(inflater, container, false)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    private fun bindClickListeners() {
        binding.createOrderButton.setOnClickListener {
            submitOrder(it)
        }
    }

    /**
     * Builds the Order from the current field values, so inputs that arrive after a press are used
     * only on the next press.
     */
    private fun submitOrder(v: View) {
        clearEmptyFields()
        val lang = LocaleHelper.getLanguage(requireActivity())
        // For "cash", customerName, notes, addressLine and addressDetail are left out and sent as
        // null. Every other value of deliveryMethod, including the initial "", takes the full
        // branch.
        val order =  if(deliveryMethod=="cash"){
            Order(
                "pickup",
                null,
                location,
                city,
                district,
                country,
                null,
                lang,
                deliveryMethod,
                null,
                selectedIds,
                storeId ?: 0,
                null,
                quantityMap,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false
            )
        }else{
            Order(
                "pickup",
                customerName,
                location,
                city,
                district,
                country,
                null,
                lang,
                deliveryMethod,
                notes,
                selectedIds,
                storeId ?: 0,
                null,
                quantityMap,
                null,
                null,
                null,
                addressLine,
                addressDetail,
                null,
                null,
                false
            )
        }

        // Runs after the Order is built, so the Order keeps null for lists that were empty. The
        // fields get fresh collections that later observer emissions and presses can fill.
        if (selectedIds == null) selectedIds = arrayListOf()
        if (quantityMap == null) quantityMap = linkedMapOf()

        // Only adds the summary fragment and does not remove this one.
        addFragmentToActivity(
            OrderSummaryFragment.newInstance(order, funnelName, deliveryMethodArg)
            , R.id.fullFragmentContainer
        )
    }

    companion object {
        private const val PARTIAL_PRODUCTS = "partialProducts"
        private const val PARTIAL_STORES_ITEMS = "partialStoresItems"
        /**
         * The argument keys are private. Callers set them through newInstance, which matches the
         * lazy readers above.
         */
        private const val PARTIAL_STORE_ID = "bririRioId"
        private const val PARTIAL_STORE_NAME = "bririRioName"

        /**
         * Both list parameters are cast to ArrayList, so passing any other List implementation
         * throws ClassCastException. funnelName and deliveryMethodArg are not used here and are
         * only forwarded to OrderSummaryFragment.
         */
        fun newInstance(
            algoliaProducts: List<AlgoliaHit.Hit>,
            storeItems: List<Stores.Items>,
            storeName: String,
            storeId: Int,
            funnelName: String?,
            deliveryMethodArg: String?
        ): BririRioFragment {
            val fragment = BririRioFragment()
            val args = Bundle().apply {
                putParcelableArrayList(PARTIAL_PRODUCTS, algoliaProducts as ArrayList<AlgoliaHit.Hit>)
                putParcelableArrayList(
                    PARTIAL_STORES_ITEMS,
                    storeItems as ArrayList<Stores.Items>
                )
                putString(PARTIAL_STORE_NAME, storeName)
                putInt(PARTIAL_STORE_ID, storeId)
                putString("firebase_funnel_name", funnelName)
                putString("firebase_delivery_method", deliveryMethodArg)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
