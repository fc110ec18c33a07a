/*
 * Every search goes through search(), which sends the current keyword, page, sortIndex, selected
 * facets and listParams to SearchViewModel; refreshResults resets hits and page first, and the
 * scroll listener raises page for the next one. Input comes from the search field (on the IME
 * action, or typed text after 600 ms at rest), the filter drawer, the selected sort option of the
 * shared launch settings and, for a category, the cards reply that brings listParams.
 * observeResults draws algoliaResult into the list, counts and drawer, and handles the add-to-cart
 * result. The top-level helpers below change the same fields from outside the class.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ViewItem
import app.analytics3.MainViewModel2
import app.bag.BagViewModel
import app.binding.SearchBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.search.SearchAdapter
import app.search.filter.FilterAdapter
import app.sort.SortSheetFragment
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.algolia.search.model.Attribute
import com.jakewharton.rxbinding3.widget.textChanges
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import filters.SearchFilters
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import location.SearchLocationType
import javax.inject.Inject

/**
 * Product search: a keyword (typed or passed in) or a category's product list (operationId, whose
 * search parameters the list screen gives) searched page by page, with the facet filters of the
 * side drawer and the sort chosen in the sort sheet. An empty first page
 * shows the no-data text. The scanner button opens the barcode scanner.
 *
 * algoliaResult follows the shared posting helpers: Success while loading, Failure with the data,
 * Loading with an error key ("noDataError", "networkError", "generalError").
 */
class SearchFragment : BaseBindingFragment<SearchBinding>() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Made with the injected factory, so usable only after injectComponent.
     */
    internal val viewModel: SearchViewModel by lazy {
        obtainViewModel(SearchViewModel::class.java, viewModelFactoryProvider, this)
    }

    /**
     * MainViewModel2 is where MainActivity posts the launch settings; algoliaIndex and the sort
     * observer read its algoliaConfig.
     */
    private val sharedViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }

    private val adapter: SearchAdapter by lazy { SearchAdapter(userManager, COLUMNS) }

    private val filterAdapter: FilterAdapter by lazy(SearchNewInstanceFactory)

    /**
     * Registered at construction, as result launchers must be before the fragment starts; the
     * scanner button's request ends in SearchPermissionResultHandler.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        SearchPermissionResultHandler(this).onPermissionResult(granted)
    }

    val category: String? by lazy { arguments?.getString(ARG_CATEGORY) }

    /**
     * A non-null listParams marks a category list and switches eventLocation to CATEGORY.
     */
    internal var keyword: String = ""
    /**
     * position and offset are only kept here; restoreLocationOf scrolls back to them.
     */
    internal var position: Int = 0
    internal var offset: Int = 0
    /**
     * Counts from 0; totalPages comes from the last reply and bounds the scroll listener.
     */
    internal var page = 0
    private var totalPages = 0
    /**
     * Starts as "" so the first selected sort option always differs and triggers a search.
     */
    private var sortIndex: String? = ""
    internal var listParams: Map<String, Any>? = null
    private var typedQueries: Disposable? = null
    /**
     * Row of the last add to cart, read when the purchase result comes back.
     */
    private var cartPosition = 0
    /**
     * Compared by identity, not equality, in showResults.
     */
    private var shownResult: AlgoliaHit? = null
    /**
     * Empty until the launch settings carry a search config.
     */
    private val algoliaIndex get() = sharedViewModel.algoliaConfig.value?.defaultIndex.orEmpty()
    private val categoryTitle get() = arguments?.getString(ARG_CATEGORY_TITLE)
    private val eventLocation get() = if (listParams == null) SearchLocationType.SEARCH else SearchLocationType.CATEGORY

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SearchBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        keyword = arguments?.getString(ARG_QUERY).orEmpty()
        binding.homeToolbar.mainSearchCard.toolbarTitleText.text = arguments?.getString(ARG_CATEGORY_TITLE).orEmpty()
        // The toolbar's badge follows the shop cart (MainActivity hands its quantity on).
        obtainViewModel(BagViewModel::class.java).badgeCount.observe(viewLifecycleOwner) { count ->
            (binding.homeToolbar.toolbar.findViewById<View>(R.id.cart_badge) as? AppCompatTextView)?.text = count?.toString().orEmpty()
        }
        val searchText = binding.homeToolbar.mainSearchCard.homeSearchEditText
        searchText.setText(keyword)
        // IME_NULL is what a hardware Enter key sends, so it searches too; returning true consumes
        // the event.
        searchText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                SearchApplyQueryAction(this, textView.text.toString().trim())()
                true
            } else false
        }
        // Typing searches too, once the text rests for a moment.
        typedQueries = searchText.textChanges().skipInitialValue()
            .map(SearchCharSequenceToString::invoke)
            .filter(SearchNonEmptyPredicate::invoke)
            .debounce(TYPING_DELAY_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged(SearchStringIdentity::invoke)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { SearchApplyQueryAction(this, it)() }
        binding.homeToolbar.mainSearchCard.mainCodeScannerButton.setOnClickListener {
            // The scanner opens from the result handler, only after the permission request
            // returns.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // Two columns by default; the list toggle switches between 1 and COLUMNS.
        binding.searchRecycler.layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        binding.searchRecycler.adapter = adapter
        // The holder hands a row's tap to onAddToCartClick and its add to cart to onItemClick.
        adapter.onAddToCartClick = { url, title, pos, _, hit ->
            viewModel.analyticsClickAfterSearchEvent(pos ?: 0, hit!!, url.orEmpty(), algoliaIndex, eventLocation, catName = categoryTitle)
            addFragmentToActivity(WebViewFragment.newInstance(url.orEmpty(), title, isScanGoView = true), R.id.fullFragmentContainer)
        }
        // The row is remembered so the purchase observer can report and update that same row;
        // quantity defaults to 1.
        adapter.onItemClick = { sku, quantity, pos, _ ->
            cartPosition = pos ?: 0
            viewModel.purchaseProduct(sku.orEmpty(), quantity ?: 1)
        }
        // A guest goes to sign-in instead of saving a favourite; a null position reads and reports
        // row 0.
        adapter.onRemoveClick = { sku, pos ->
            if (userManager.isLogged()) {
                viewModel.addProductToFavorite(sku.orEmpty())
                viewModel.analyticsAddToWishlistEvent(adapter.items[pos ?: 0], pos ?: 0, algoliaIndex, eventLocation, catName = categoryTitle)
            } else startActivity(Intent(requireContext(), AuthActivity::class.java))
        }
        adapter.onBrandClick = { sku -> viewModel.removeFromFavorites(sku.orEmpty()) }
        adapter.onHitClick = { hit -> hit?.let { viewModel.getAlternativeProducts(it) } }
        binding.searchFilterInclude.searchListTypeButton.setOnClickListener {
            adapter.listMode = !adapter.listMode
            // The adapter is set again so every row is rebound for the new layout.
            binding.searchRecycler.layoutManager = GridLayoutManager(requireContext(), if (adapter.listMode) 1 else COLUMNS)
            binding.searchRecycler.adapter = adapter
        }
        binding.searchRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // With totalPages 3 and page 2, 2 + 1 < 3 fails, so nothing loads past the last page;
            // Success means a request is in flight.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows and no search is running.
                if (!recyclerView.canScrollVertically(1) && page + 1 < totalPages &&
                    viewModel.algoliaResult.value?.state != ResultState.Success
                ) {
                    // Raised before search(), which reads it.
                    page++
                    search()
                }
            }
        })
        // The spinner stops in showResults or on an error.
        binding.searchRefreshLayout.setOnRefreshListener { refreshResults(this) }

        binding.searchFilterInclude.searchFilterBtn.setOnClickListener {
            binding.rootDrawer.openDrawer(GravityCompat.END)
        }
        binding.searchNavLayout.filtersRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.searchNavLayout.filtersRecycler.adapter = filterAdapter
        binding.searchNavLayout.navBackButton.setOnClickListener {
            binding.rootDrawer.closeDrawer(GravityCompat.END)
        }
        // The drawer's selection is reported, then the search restarts from page 0 with it.
        binding.searchNavLayout.applyButton.setOnClickListener {
            binding.rootDrawer.closeDrawer(GravityCompat.END)
            viewModel.analyticsFilterClickedEvent(filterAdapter.selectedFacets.map {
                SearchFilters.FilterItem(Attribute(it.key), it.title, it.category, true)
            }, keyword, algoliaIndex)
            refreshResults(this)
        }
        binding.searchNavLayout.clearAllButton.setOnClickListener {
            // resetFilters runs only with filters present, but the search restarts either way.
            if (filterAdapter.items.size > 0) filterAdapter.resetFilters()
            refreshResults(this)
        }

        binding.searchFilterInclude.searchSortBtn.setOnClickListener {
            SortSheetFragment.newInstance().show(childFragmentManager, SortSheetFragment::class.java.simpleName)
        }
        // Reacts when an option of algoliaConfig is marked selected.
        sharedViewModel.algoliaConfig.observe(viewLifecycleOwner) { config ->
            val selected = config?.sortingOptions?.firstOrNull { it.isSelected }?.index
            // No selected option changes nothing, and an index equal to the current one is not
            // searched again, so a repeated config post doesn't restart the list.
            if (selected != null && selected != sortIndex) {
                sortIndex = selected
                refreshResults(this)
            }
        }

        // Observers first, so the first search's states are drawn.
        observeResults()
        val operationId = arguments?.getString(ARG_OPERATION_ID)
        // Without an operation id the search starts at once; with one, nothing is searched until
        // the cards reply brings listParams, and each later reply with data restarts it.
        if (operationId.isNullOrEmpty()) {
            refreshResults(this)
        } else {
            // A category's product list: its search parameters come with the list screen.
            viewModel.cards.observe(viewLifecycleOwner) { result ->
                result.value?.let { model ->
                    listParams = model.algoliaQuery
                    refreshResults(this)
                }
                // A list that can't be loaded (its error key comes as Loading) leaves the no-data text.
                if (result.state == ResultState.Loading) binding.searchNoDataTxt.visible()
            }
            viewModel.loadCards(operationId)
        }
    }

    override fun onDestroyView() {
        // Ends the typed-query stream, so a pending debounced query can't run against a view that
        // is gone.
        typedQueries?.dispose()
        super.onDestroyView()
    }

    private fun observeResults() {
        viewModel.purchase.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // The request in flight changes nothing.
                ResultState.Success -> {}
                ResultState.Failure -> {
                    // A position past the end of the list skips the event.
                    adapter.items.getOrNull(cartPosition)?.let {
                        viewModel.analyticsAddToCartEvent(it, it.itemQuantity, cartPosition, algoliaIndex, eventLocation, catName = categoryTitle)
                    }
                    // refreshHomeMethod also reloads the cart, which updates the toolbar badges.
                    adapter.updateSelection(cartPosition)
                    (activity as? MainActivity)?.refreshHomeMethod()
                }
                ResultState.Loading -> {
                    adapter.updateSelection(cartPosition, resetLoading = true)
                    // Known error keys get their text; any other message is shown as it came.
                    when (result.message) {
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                        else -> createInfoDialogForFragment(result.message)?.show()
                    }
                }
            }
        }
        // Only redraws the rows; it doesn't replace them.
        viewModel.hitResult.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.algoliaResult.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // The spinner shows only for the first page; later pages load under the list.
                ResultState.Success -> if (page == 0) binding.loadingProgressBar.visible()
                ResultState.Failure -> result.value?.let { showResults(it) }
                ResultState.Loading -> {
                    binding.loadingProgressBar.gone()
                    binding.searchRefreshLayout.isRefreshing = false
                    // An empty first page and a failed search both leave the no-data text.
                    if (page == 0) {
                        // Only on the first page; a failing later page keeps the rows already
                        // loaded.
                        adapter.clear()
                        binding.searchNoDataTxt.visible()
                        binding.totalNumberTextView.text = "0"
                    }
                }
            }
        }
    }

    private fun showResults(result: AlgoliaHit) {
        binding.loadingProgressBar.gone()
        binding.searchNoDataTxt.gone()
        binding.searchRefreshLayout.isRefreshing = false
        totalPages = result.totalPage
        // viewModel.hits holds every page loaded since the last refreshResults, so the adapter
        // gets a copy of all of them.
        adapter.items = viewModel.hits.toMutableList()
        adapter.notifyDataSetChanged()
        // The loaders post the same page again as they fill it in; its hits count as shown once.
        if (shownResult !== result) {
            shownResult = result
            // The last argument counts the rows before this page: with 40 rows shown and a page of
            // 20, items is 60, and 60 - 20 gives 40.
            viewModel.analyticsProductImpressionEvent(result.hits.size, ArrayList(result.hits.map { ViewItem(it) }),
                eventLocation, 0, categoryTitle, adapter.items.size - result.hits.size)
        }
        binding.currentNumberTextView.text = adapter.items.size.toString()
        // The hits of the whole query, not of this page.
        binding.totalNumberTextView.text = result.totalHits.toString()
        // The filters come with the first page; later pages keep the drawer as it is.
        if (page == 0 && result.filters.isNotEmpty()) {
            filterAdapter.items = result.filters.toMutableList()
            filterAdapter.applySelectedFacets()
            filterAdapter.notifyDataSetChanged()
            // The drawer badge counts the selected facets.
            binding.searchFilterInclude.filterCountTextView.text = filterAdapter.selectedFacets.size.toString()
        }
    }

    /**
     * Reads every input at call time, so callers set keyword, page and listParams first; filters
     * gets a copy of the selection.
     */
    internal fun search() {
        viewModel.search(
            keyword = keyword,
            page = page,
            sort = sortIndex,
            filters = filterAdapter.selectedFacets.toList(),
            params = listParams
        )
    }

    companion object {
        private const val COLUMNS = 2
        /**
         * Time the text must rest before a typed query runs.
         */
        private const val TYPING_DELAY_MS = 600L
        private const val ARG_OPERATION_ID = "operation_id"
        private const val ARG_CATEGORY_TITLE = "category_title"
        private const val ARG_LAST_TREE_POS = "last_tree_pos"
        private const val ARG_CATEGORY = "category"
        private const val ARG_QUERY = "query"
        private const val ARG_TRANSACTION_ID = "transaction_id"

        /** The queryID of the last search reply, "" when it had none. */
        var lastKeyword: String = ""

        /** The queryID that the search analytics events report. */
        val location = MutableLiveData<String>()

        /**
         * Every argument goes into the bundle, nulls included; lastTreePos defaults to -1 and
         * transactionId to 0.
         */
        fun newInstance(
            operationId: String? = null,
            categoryTitle: String? = null,
            lastTreePos: Int = -1,
            category: String? = null,
            query: String? = null,
            transactionId: Int = 0
        ) = SearchFragment().apply {
            arguments = bundleOf(
                ARG_OPERATION_ID to operationId,
                ARG_CATEGORY_TITLE to categoryTitle,
                ARG_LAST_TREE_POS to lastTreePos,
                ARG_CATEGORY to category,
                ARG_QUERY to query,
                ARG_TRANSACTION_ID to transactionId
            )
        }
    }
}

internal fun applyKeyword(fragment: SearchFragment, query: String) {
    // Touches binding, so it works only while the view exists; setText also feeds the typed-query
    // stream.
    fragment.keyword = query
    fragment.binding.homeToolbar.mainSearchCard.homeSearchEditText.setText(query)
}

/**
 * Kept for restoreLocationOf only.
 */
internal fun applyPosition(fragment: SearchFragment, position: Int) {
    fragment.position = position
}

internal fun setOffsetOf(fragment: SearchFragment, offset: Int) {
    fragment.offset = offset
}

/** Scrolls the results back to the kept position and offset. */
internal fun restoreLocationOf(fragment: SearchFragment) {
    (fragment.binding.searchRecycler.layoutManager as? LinearLayoutManager)
        ?.scrollToPositionWithOffset(fragment.position, fragment.offset)
}

/** Starts the search again from the first page. */
internal fun refreshResults(fragment: SearchFragment) {
    // Clearing first keeps the new first page from being appended to the old hits, and page 0
    // brings back the spinner, the drawer's filters and the no-data text.
    fragment.viewModel.hits.clear()
    fragment.page = 0
    fragment.search()
}

/** A typed query searches by keyword, leaving the category's list parameters. */
internal fun applyQuery(fragment: SearchFragment, query: String) {
    // Clearing listParams also moves the analytics events to the SEARCH location.
    fragment.listParams = null
    applyKeyword(fragment, query)
    refreshResults(fragment)
}

/**
 * The cards reply is observed only when the fragment opened with an operation id; it then replaces
 * listParams and restarts the search.
 */
internal fun requestRecommendationsOf(fragment: SearchFragment, catName: String) {
    fragment.viewModel.loadCards(catName)
}
