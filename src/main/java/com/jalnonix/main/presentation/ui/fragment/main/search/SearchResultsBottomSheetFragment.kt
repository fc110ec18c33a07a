/*
 * Shows a half-expanded bottom sheet of alternative search hits for one hit passed in the
 * arguments. The hits are loaded through SearchViewModel and shown in a horizontal SearchAdapter.
 * onCreateDialog injects dependencies before any lazy view model or the adapter is first used, and
 * onViewCreated then seeds the view model with the shared stores and the passed hit and registers
 * the observers. Adapter click callbacks write the tapped position, index and hit into fields that
 * the purchase and selected-hit observers later reuse. Add-to-cart closes the sheet and opens a
 * web view in the host activity, while remove and brand taps send logged-out users to the auth
 * screen.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import app.search.SearchAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.binding.SearchResultsSheetBinding
import app.booking.factory.ViewModelFactory
import javax.inject.Inject
import api.model.PurchaseProduct
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import location.SearchLocationType
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.core.ui.visible
import app.analytics3.MainViewModel2
import app.webview.WebViewFragment

class SearchResultsBottomSheetFragment : BottomSheetDialogFragment() {



    lateinit var binding: SearchResultsSheetBinding

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    /**
     * Assigned only in the item click callback, so an item must have been clicked before the
     * purchase observer reads it.
     */
    lateinit var purchaseProductHit: AlgoliaHit.Hit
    /**
     * Last adapter position from an item or remove click, later used to update that row's
     * selection and passed to the view model.
     */
    var position = 0
    /**
     * Index reported by the last item click, kept with purchaseProductHit for the retry call.
     */
    var index = 0

    /**
     * Filled in onViewCreated with the default index name from the shared search config, then sent
     * as the search id when tracking and selecting.
     */
    private var searchQuery: String? = ""

    /**
     * Hit count above which columns get narrower: with a 1080 px wide list, 3 or more hits give
     * 1080 / 2.3 = 469 px per item, and 2 or fewer give 1080 / 2.1 = 514 px.
     */
    private val threshold = 2
    private val largeColumnDivider = 2.3
    private val smallColumnDivider = 2.1

    /**
     * Throws if the application is not a JalnonixApplication or any step of the chain returns null.
     */
    private val component by lazy {
        (requireActivity().application as? JalnonixApplication)
            ?.appComponent
            ?.profileComponent
            ?.fragment(this)!!
            .build()
    }

    /**
     * Built with the injected factory, so it needs component.inject, which onCreateDialog runs
     * first.
     */
    private val viewModel: SearchViewModel by lazy {
        obtainViewModel(SearchViewModel::class.java, viewModelFactoryProvider)
    }

    private val sharedViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }

    /**
     * The page index is read only once, on first access, so later changes to pageIndex do not
     * reach this adapter.
     */
    private val adapter: SearchAdapter by lazy {
        SearchAdapter(userManager, sharedViewModel.pageIndex.value ?: 0)
    }

    /**
     * Null when the fragment was not created through newInstance; onViewCreated then shows the
     * no-data text and loads nothing.
     */
    private val hitArgument: AlgoliaHit.Hit? by lazy {
        arguments?.getParcelable(ARG_HIT)
    }

    /**
     * Injection must come before super, since the view model and adapter are built from injected
     * fields. The show listener runs once the dialog is shown, when its sheet view exists and can
     * be expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        component.inject(this)
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val dialog = this@SearchResultsBottomSheetFragment.dialog as BottomSheetDialog
                expandBottomSheet(dialog)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here, so every view helper below depends on
        // onCreateView having run.
        binding = SearchResultsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchQuery = sharedViewModel.algoliaConfig.value?.defaultIndex

        // Stores default to an empty list when the shared view model has none yet.
        viewModel.setStores(sharedViewModel.storesData.value ?: emptyList())


        hitArgument?.let {
            viewModel.loadHit(it)
        } ?: visible(binding.searchAlternativesNoDataTxt)

        // Observers are registered after the hit load is started; LiveData delivers any value that
        // is already set as soon as each observer attaches.
        observeSkuResource()
        observeAlgoliaHits()
        setupAdapter()
        bindAdapterCallbacks()
        observePurchaseState()
        observeSelectedHit()
    }

    companion object {

        private const val ARG_HIT = "arg_hit"
        fun newInstance(hit: AlgoliaHit.Hit) =
            SearchResultsBottomSheetFragment().apply {
                // This literal is the same key that ARG_HIT holds, which hitArgument reads back.
                arguments = bundleOf("arg_hit" to hit)
            }
    }

    /**
     * Marks the current row as failed, then picks a dialog by message: the two known keys map to
     * string resources, and any other message is shown as its own text.
     */
    private fun handleSubmitResult(result: ResultWrapper<PurchaseProduct>) {
        adapter.updateSelection(position, hasError = true)
        when (result.message) {
            "generalError" -> {
                createConfirmDialog(
                    R.string.error_occ
                )?.show()
            }

            "networkError" -> {
                createConfirmDialog(
                    R.string.network_error
                )?.show()
            }


            else -> {
                createInfoDialogForFragment(
                    result.message
                )?.show()
            }
        }
    }

    /**
     * Always hides the loading frame; messages other than the three handled keys change nothing
     * else.
     */
    private fun showAlternativesError(result: ResultWrapper<*>) {
        gone(binding.searchAlternativesLoadingFrame)
        when (result.message) {
            "noDataError" -> {
                visible(binding.searchAlternativesNoDataTxt)
                invisible(binding.searchAlternativesRecyclerView)
            }

            "networkError" -> {
                createConfirmDialog(
                    R.string.network_error
                )?.show()
            }

            "generalError" -> {
                createConfirmDialog(
                    R.string.error_occ
                )?.show()
            }
        }
    }

    /**
     * With at least one hit, sizes the columns from the hit count, submits the list and redraws it
     * fully; with null or empty hits, shows the no-data text instead. The loading frame is hidden
     * in both cases.
     */
    private fun handleAlgoliaHits(result: ResultWrapper<AlgoliaHit>) {
        val data = result.value

        if (data?.hits.isNullOrEmpty() == false) {
            data?.hits?.let { setRecyclerviewItemCount(it) }
            data?.hits?.let { adapter.submitItems(it, true) }
            adapter.notifyDataSetChanged()
            gone(binding.searchAlternativesNoDataTxt)
            visible(binding.searchAlternativesRecyclerView)
        } else {
            visible(binding.searchAlternativesNoDataTxt)
            invisible(binding.searchAlternativesRecyclerView)
        }

        gone(binding.searchAlternativesLoadingFrame)
    }
    private fun bindAdapterCallbacks() {

        // Stores the click's position, hit and index before asking the view model to select, so
        // later observers work on this row.
        adapter.setOnItemClick { sku, index, pos, hit ->
            position = pos
            purchaseProductHit = hit
            this.index = index

            viewModel.selectItem(sku, index)
        }

        // Tracks with a 1-based index, so the first item (pos 0) is sent as 1, then dismisses the
        // sheet before the web view replaces the full-screen container.
        adapter.setOnAddToCartClick { url, title, pos, _, hit ->
            viewModel.trackClick(
                index = pos + 1,
                hit = hit,
                productId = url,
                searchId = searchQuery.toString(),
                locationType = SearchLocationType.ALTERNATIVE
            )
            dismiss()

            showFragment(url, title, R.id.fullFragmentContainer, search = true)
        }

        adapter.setOnRemoveClick { sku, pos ->
            position = pos
            // A logged-out user goes to AuthActivity and nothing is removed.
            if (userManager.isLogged()) {
                viewModel.removeFromCart(sku)
            } else {

                startActivity(Intent(requireContext(), AuthActivity::class.java))
            }
        }

        adapter.setOnBrandClick { sku ->
            if (userManager.isLogged()) {
                viewModel.selectBrand(sku)
            } else {

                startActivity(Intent(requireContext(), AuthActivity::class.java))
            }
        }
    }



    /**
     * Looks up the Material sheet frame by its id; if it is missing, the sheet keeps its default
     * state. skipCollapsed makes a hide skip the collapsed step.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    private fun setupAdapter() {
        adapter.setAlternativesMode(true)
        // Removing the item animator turns off change animations when selection updates rebind
        // rows.
        binding.searchAlternativesRecyclerView.itemAnimator = null
        binding.searchAlternativesRecyclerView.adapter = adapter
    }


    /**
     * showChatScreen is passed as isSearchView and search as isScanGo. The replace happens only
     * when the host is a BaseBindingActivity, but the new fragment is returned either way.
     */
    fun showFragment(
        url: String,
        title: String,
        @IdRes containerViewId: Int = R.id.mainFragmentContainer,
        showChatScreen: Boolean = false, search: Boolean = false, addToBackStack: Boolean = false
    ): WebViewFragment {
        val fragment = WebViewFragment.newInstance(url, title, isSearchView = showChatScreen, isScanGo = search)
        (requireActivity() as? BaseBindingActivity)?.replaceFragment(
            fragment,
            containerViewId,
            addToBackStack,
            false,
            false,
            ""
        )
        return fragment
    }



    private fun observeSkuResource() {
        viewModel.skuResource.observe(viewLifecycleOwner) { skusResource ->
            skusResource.state.let { state ->
                when (state) {
                    ResultState.Success -> {
                        visible(binding.searchAlternativesLoadingFrame)
                    }

                    ResultState.Loading -> {
                        showAlternativesError(skusResource)
                    }

                    ResultState.Failure -> {
                        // Reloads SKUs from the resource's own list (empty when null) together
                        // with the current query.
                        viewModel.loadSkus(skusResource.value.orEmpty(), searchQuery)
                    }
                }
            }


        }
    }

    private fun observePurchaseState() {
        viewModel.purchaseState.observe(viewLifecycleOwner) { response ->
            when (response.state) {

                ResultState.Success -> {
                }

                ResultState.Loading -> {
                    handleSubmitResult(response)
                }

                ResultState.Failure -> {
                    adapter.updateSelection(position)
                    (activity as MainActivity).refreshHomeData()
                    // Retries with the hit, index and position saved by the last item click.
                    viewModel.retryPurchase(purchaseProductHit, index, position, searchQuery.toString(), SearchLocationType.ALTERNATIVE)

                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeAlgoliaHits() {
        viewModel.algoliaHits.observe(viewLifecycleOwner) { algoliaHitResource ->
            algoliaHitResource.state.let { state ->
                when (state) {
                    ResultState.Success -> {
                        visible(binding.searchAlternativesLoadingFrame)
                    }

                    ResultState.Loading -> {
                        showAlternativesError(algoliaHitResource)
                    }

                    ResultState.Failure -> {
                        handleAlgoliaHits(algoliaHitResource)
                    }
                }
            }
        }
    }

    private fun observeSelectedHit() {
        viewModel.selectedHit.observe(viewLifecycleOwner){
            val data = it.value

            // Passes the emitted value with the stored position and query, tagged as an
            // alternative location.
            viewModel.selectHit(data, position, searchQuery.toString(), SearchLocationType.ALTERNATIVE)
        }
    }
    private fun setRecyclerviewItemCount(list: List<AlgoliaHit.Hit>) {
        // Items are narrower when there are more hits than the threshold
        val context = requireContext()
        // A new layout manager is set on each call, so the column width always follows the latest
        // list size.
        binding.searchAlternativesRecyclerView.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Overridden to force each child's width from the RecyclerView's current width;
                // returning true accepts every layout params object as-is.
                override fun checkLayoutParams(recyclerViewProperties: RecyclerView.LayoutParams): Boolean {

                    if (list.size > threshold)
                        recyclerViewProperties.width = (width / largeColumnDivider).toInt()
                    else recyclerViewProperties.width = (width / smallColumnDivider).toInt()
                    return true

                }
            }
    }

}
