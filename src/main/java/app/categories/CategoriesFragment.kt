package app.categories

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.algolia.search.model.Attribute
import com.google.android.material.snackbar.Snackbar
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CategoryResponse
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.booking.factory.ViewModelFactory
import app.common.AppUtils
import app.common.CameraSupport
import app.common.LocaleHelper
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.addTo
import app.core.ui.createErrorDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.openAppSettings
import app.core.ui.requestPermissions
import app.core.ui.visible
import app.di3.AppComponent
import app.scan.ScannerFragment
import app.scan.ScannerFragment2
import app.ui.fragment.BaseBindingFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import com.tbruyelle.rxpermissions2.RxPermissions
import ui.categories.adapter.MainCardsAdapter
import ui.categories.adapter.SidemenuAdapter
import ui.categories.adapter.SharedState
import adapters.BaseListAdapter
import app.binding.CategoriesFragmentBinding
import filters.SearchFilters

/**
 * Category screen: side menu of categories, cards for the selected category, and search and scan
 * actions in the toolbar.
 */
class CategoriesFragment :
    BaseBindingFragment<CategoriesFragmentBinding>(), BaseListAdapter.OnItemClickListener<CategoryResponse.Category> {

    private val viewModel: MainViewModel2 by lazy {
        obtainViewModel(MainViewModel2::class.java)


    }

    companion object {
        fun newInstance(): CategoriesFragment {
            return CategoriesFragment()
        }
    }

    private var indexName = ""
    private var categoriesLoaded: Boolean = false
    private var selectedPosition = 0
    @Inject lateinit var factoryProvider: ViewModelFactory

    private val categoriesViewModel: CategoriesViewModel by lazy {
        obtainViewModel(CategoriesViewModel::class.java, factoryProvider)
    }

    @Inject lateinit var rxPermissions: RxPermissions

    @Inject lateinit var analyticsManager: AnalyticsTracker
    private val categoriesAdapter by lazy { MainCardsAdapter() }
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        updateCartBadge()
    }




    /**
     * selectedPosition starts at 0 to match the first category loaded automatically, so tapping
     * the current selection reloads and tracks nothing.
     */
    override fun onRecyclerItemClicked(item: CategoryResponse.Category?, position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position
        } else return

        // A null item or id is sent as the text "null", because Kotlin's toString on null gives
        // that.
        categoriesViewModel.query = item?.id.toString()
        categoriesViewModel.loadCategories()
        categoryFilterLoaded(item?.name)
        // requireContext throws once detached, hence the isAdded check. The class reads like
        // "Vitamins Categories En Page"; a null name gives "null Categories ...".
        if (isAdded) trackScreenView(item?.name, item?.name.plus(" Categories ").plus("${if (LocaleHelper.isEnglish(requireContext())) "En Page" else "Ar Page"}"))
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)

    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Read once per view; empty when the search config has not arrived yet, and tracking then
        // uses an empty index name.
        indexName = viewModel.algoliaConfig.value?.defaultIndex ?: ""
        setupSearchButton()
        setupScanButton()
        loadCategories()
        observeCategories()
        // Refreshes the badge when a fragment laid over this one is popped, since the count may
        // have changed meanwhile.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        val activity = activity as MainActivity
        activity.setSupportActionBar(binding.appBarLayout.toolbar)
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 0f)
        )
        binding.appBarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appBarLayout.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.mint_cream))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CategoriesFragmentBinding {
        return CategoriesFragmentBinding.inflate(inflater, container, false)
    }

    fun showRetrySnackbar() {
        Snackbar.make(
            binding.coordinatorLayout.parent as ViewGroup,
            getString(R.string.perm_request_try_again),
            Snackbar.LENGTH_LONG
        ).setAction(getString(R.string.perm_settings)) { view -> openAppSettings(view) }.show()
    }

    private fun openAppSettings(view: View) {
        view.context.openAppSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        categoriesLoaded = false
        // Resets the shared value so the next view of this screen starts from 0.
        SharedState.setSharedValue(0)
    }

    /**
     * Updates the cart badge count in the toolbar.
     * If the fragment is added and the badge view is an [AppCompatTextView], it shows the current cart count
     * from the main view model. If the count is null, an empty string is set.
     */
    private fun updateCartBadge() {
        // The back-stack listener can fire after this fragment has been removed, hence the isAdded
        // check before touching the toolbar.
        if (isAdded) {
            (binding.appBarLayout.toolbar.findViewById<View>(R.id.cart_badge) as? AppCompatTextView)?.text = viewModel.count.value?.toString() ?: ""
        }

    }

    private fun loadCategories() {
        categoriesViewModel.loadCategories()
    }

    /* ───────────────  UI handlers  ─────────────── */

    /**
     * Filters products based on the selected category.
     *
     * @param selectedCategory The category selected by the user. If null, an empty value is used.
     */
    private fun categoryFilterLoaded(
        selectedCategory: String?,
    ) {
        // Always a single, unselected filter on the categories_without_path facet; a null name
        // becomes an empty value.
        val filterItems: MutableList<SearchFilters.FilterItem> = mutableListOf()
        filterItems.add(
            SearchFilters.FilterItem(
                facetName = Attribute("categories_without_path"),
                value = selectedCategory ?: "",
                label = null,
                isSelected = false
            )
        )

        // Notify categoriesViewModel that a category has been selected
        categoriesViewModel.trackCategoryViewed(filterItems, indexName)
    }

    /**
     * Tracks a screen view event using the analytics manager.
     *
     * @param screenName      the name of the screen to be tracked (nullable)
     * @param screenClass     the class of the screen to be tracked
     */
    private fun trackScreenView(
        screenName: String?,
        screenClass: String,
    ) {
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.ScreenViewEvent(
                    screenName.orEmpty(),
                    screenClass
                ),
                TrackingEventType.SCREEN_VIEW,
                ScreenTracker
            )
        )    }

    /**
     * Sets up the scan button for the toolbar.
     *
     * This function binds a click event to the scan button in the app bar layout.
     * When the button is clicked, it initiates the code scanner setup.
     *
     */
    private fun setupScanButton() {
        binding.appBarLayout.mainSearchCard.mainCodeScannerButton.setOnClickListener {
            setupCodeScanner(
                it
            )
        }
    }

    /**
     * Sets up the search button for the toolbar.
     *
     * This function binds a click event to the search button in the app bar layout.
     * When the button is clicked, it triggers the openSearch method,
     * which in turn opens the search fragment.
     */
    private fun setupSearchButton() {
        binding.appBarLayout.mainSearchCard.clickableSearchView.setOnClickListener { view -> openSearch(view) }
    }

    /**
     * Observes the categories result from categoriesViewModel and updates the UI.
     *
     * - While loading, the progress frame is shown.
     * - When the data arrives, the progress frame is hidden, the side menu is filled once
     *   and the main screen cards are filled.
     * - On error, the progress frame is hidden and an error dialog matching the message is shown.
     *
     */
    private fun observeCategories() {
        // Tied to viewLifecycleOwner so the observer is dropped in onDestroyView and not added
        // twice when the view is recreated.
        categoriesViewModel.categoryResult.observe(viewLifecycleOwner) { categoryListResult ->
            when (categoryListResult.state) {
                // These branches must match the states transformResource sets: Failure.instance
                // carries the data, Loading.instance carries the error message.
                ResultState.Success -> {
                    visible(binding.categoriesProgressFrame)
                }
                ResultState.Failure -> {
                    gone(binding.categoriesProgressFrame)
                    val categoryList = categoryListResult.value
                    // The side menu is built and tracked only on the first result for each
                    // view; later results refresh only the cards.
                    if (!categoriesLoaded) {
                        val adapter = SidemenuAdapter( this)
                        // Throws if this state arrives without a value.
                        adapter.updateItems(categoryList!!.categories)
                        AppUtils.slideInItem(binding.categoriesScreenSideMenu,500,LocaleHelper.getLanguage(requireActivity()))
                        binding.categoriesScreenSideMenu.adapter = adapter
                        categoriesLoaded = true
                        // Tracks the first category here because selectedPosition 0 means
                        // onRecyclerItemClicked skips it.
                        val firstCategory = categoryListResult.value!!.categories.firstOrNull()
                        categoryFilterLoaded(firstCategory?.name)
                        if (isAdded) trackScreenView(
                            firstCategory?.name,
                            firstCategory?.name.plus(" Categories ")
                                .plus("${if (LocaleHelper.isEnglish(requireContext())) "En Page" else "Ar Page"}")
                        )

                    }
                    // The lazy card adapter is reused; the click callback is set again and its
                    // items are replaced on every result.
                    categoriesAdapter.apply {
                        setItemClickCallback { _, selectedUrl, categoryTitle, lastLevelTreePos ->
                            categoryFilterLoaded(selectedCategory = categoryTitle)
                            this@CategoriesFragment.addFragmentToActivity(
                                SearchFragment.newInstance(
                                    operationId = selectedUrl,
                                    categoryTitle = categoryTitle,
                                    lastTreePos = lastLevelTreePos
                                ), R.id.fullFragmentContainer, false, false, true
                            )
                        }
                    }.also { adapter -> adapter.updateItems(categoryList!!.screens) }.apply {
                        this@CategoriesFragment.binding.categoriesScreenCards.adapter = this
                    }
                }
                // Any message other than the two known ones gets the generic error dialog.
                ResultState.Loading -> {
                    gone(binding.categoriesProgressFrame)
                    // Handle error
                    when (categoryListResult.message) {
                        "networkError" -> createErrorDialog(
                            R.string.network_error
                        )?.show()

                        "generalError" -> createErrorDialog(
                            R.string.error_occ
                        )?.show()

                        else -> createErrorDialog(
                            R.string.error_occ
                        )?.show()
                    }
                }
            }
        }
    }



    /**
     * Sets up the code scanner fragment.
     *
     * This function requests the CAMERA permission. When it is granted, it opens
     * [ScannerFragment2] if the camera is supported, otherwise [ScannerFragment].
     * When it is denied, a retry snackbar is shown.
     *
     */
    private fun setupCodeScanner(view: View) {
        // Requests CAMERA each time the button is tapped. A denial shows the retry snackbar with a
        // link to app settings, and errors are only logged.
        val disposable: Disposable = rxPermissions.requestPermissions(
            Manifest.permission.CAMERA
        ).subscribe({ isGranted ->
            if (isGranted) {
                // ScannerFragment2 is used only when CameraSupport reports support; otherwise
                // ScannerFragment.
                if (CameraSupport.isGmsAvailable(requireContext())) addFragmentToActivity(
                    ScannerFragment2.newInstance(),
                    R.id.fullFragmentContainer,
                    false,
                    false
                )
                else addFragmentToActivity(
                    ScannerFragment.newInstance(),
                    R.id.fullFragmentContainer,
                    false,
                    false
                )
            } else showRetrySnackbar()
        }) { throwable -> logError(throwable) }
        // Registered with categoriesViewModel's composite disposable so the permission request ends with
        // it.
        disposable.addTo(categoriesViewModel.getCompositeDisposable())
    }

    /**
     * Opens the search fragment.
     *
     * This function adds the [SearchFragment] to the main activity's fragment container.
     */
    private fun openSearch(view: View) {
        addFragmentToActivity(
            SearchFragment.newInstance(),
            R.id.fullFragmentContainer, true, false, true
        )
    }

}
