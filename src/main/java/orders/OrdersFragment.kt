/*
 * Shows the user's previous orders in a list, with three type tabs (all, "erx" and "webstore"), a
 * full filter screen, text search over the loaded list and a details screen for each order. Each
 * request goes through applyFilter, which sets the range, type and query on MyOrdersViewModel and
 * then calls callPreviousOrders. observeOrders renders each delivered result into a new
 * OrdersAdapter and wires search and clicks to it. Tab taps and Filter values from filterViewModel
 * both end in applyFilter and updateTabStyles, and three Boolean flags record the selected tab so
 * that tapping it again does not reload. injectComponent must fill the @Inject fields before the
 * lazy view model is first read.
 */
package orders

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.binding.AllOrdersFragmentBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.common.AppUtils.getFormattedDateOffset
import app.common.AppUtils.getTodayDateString
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createMessageDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.injection.OrderDetailsFragment
import app.orders.adapter.OrdersAdapter
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Filter
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import java.util.Locale
import javax.inject.Inject
import com.jakewharton.rxbinding3.widget.textChanges

class OrdersFragment : BaseBindingFragment<AllOrdersFragmentBinding>() {
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Lazy so the factory is read only on first use, which must come after injectComponent has
     * filled it. Its own, so this screen's filters and results do not reach My orders' previous
     * orders.
     */
    private val viewModel by lazy {
        obtainViewModel(MyOrdersViewModel::class.java, factory, this)
    }
    /**
     * Obtained by class alone, unlike viewModel, which is given factory and this; its filter
     * LiveData is what observeFilter follows.
     */
    private val filterViewModel by lazy { obtainViewModel(BookingViewModel::class.java) }


    /**
     * Only isUaeUser is read here, once for each new OrdersAdapter.
     */
    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Assigned only inside the orders observer, and setupSearch is called right after that, so the
     * search subscriber finds it set.
     */
    private lateinit var ordersAdapter: OrdersAdapter

    /**
     * Turns each text change into a lowercase String in the device's default locale before it
     * reaches ordersAdapter.filter; for example "AbC" becomes "abc".
     */
    private object SearchQueryNormalizer :
        Function1<CharSequence, String> {
        override fun invoke(query: CharSequence): String {
            return query.toString().lowercase(Locale.getDefault())
        }
    }

    /**
     * After initialisation, after every tab handler and after every non-null filter, exactly one
     * of these three flags is true. A tab whose flag is already true skips the reload.
     */
    private var webstoreSelected = false
    private var erxSelected = false
    private var allTabSelected = true
    /**
     * Holds the last Boolean returned by ordersAdapter.filter.
     */
    private var hasSearchMatches = false

    /**
     * The last non-null filter received. It is handed to the filter screen so that screen opens
     * with the current choices, and it stays null until a first filter arrives.
     */
    private var observedFilter:Filter? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AllOrdersFragmentBinding {
        // The false argument leaves attaching the view to the fragment framework.
        return AllOrdersFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Makes this layout's toolbar the activity's action bar. The cast means the host must be
     * MainActivity, or a ClassCastException is thrown. The method also sets a white bar, a
     * primary-coloured title, a hidden nextWord view and a custom up icon.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)

        val stateListAnimator = StateListAnimator()
        stateListAnimator.apply {
            addState(
                intArrayOf(),
                ObjectAnimator.ofFloat(
                    this@OrdersFragment,
                    "elevation",
                    0f + 8f
                )
            )
        }
        binding.appBar.appBar.stateListAnimator = stateListAnimator
        binding.appBar.appBar.setBackgroundColor(
            requireActivity().getColorCompat(R.color.md_white)
        )
        binding.appBar.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appBar.toolbarTitleTv.text = getString(R.string.myOrdersTitle)
        binding.appBar.nextWord.gone()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    /**
     * The observers are registered after the first request. LiveData gives a new observer its
     * latest value, so a result set before observeOrders still reaches it.
     */
    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Initial load covers the default range from getFormattedDateOffset up to today,
        // with an empty type meaning all orders.
        applyFilter(
            from = getFormattedDateOffset(),
            to = getTodayDateString(),
            type = "")
        observeOrders()
        setupTabClicks()
        setupFilterButton()
        observeFilter()
    }

    private fun setupFilterButton() {
        binding.orderHistoryFilterImage.setOnClickListener {
            openFullFilterScreen(it)
        }
    }

    /**
     * Plain constructor call with no Bundle arguments, so each instance starts from the default
     * range in setupViews.
     */
    companion object{
        fun create():OrdersFragment{
            return  OrdersFragment()
        }
    }

    /**
     * Both branches add OrderFilterFragment to fullFragmentContainer and differ only in passing
     * the last observed filter or null.
     */
    private fun openFullFilterScreen(it: View) {
        if (observedFilter!=null){
            addFragmentToActivity(
                fragment = OrderFilterFragment.newInstance(observedFilter!!),
                frameId = R.id.fullFragmentContainer
            )
        }else{
            addFragmentToActivity(
                fragment = OrderFilterFragment.newInstance(null),
                frameId = R.id.fullFragmentContainer
            )
        }
    }

    private fun observeFilter() {
        // Bound to viewLifecycleOwner, so filter updates stop reaching this fragment once its view
        // is destroyed.
        filterViewModel.filter.observe(viewLifecycleOwner, Observer {
            onFilterChanged(it)
        })
    }

    /**
     * Null filters are ignored. Type "" selects the all tab, "erx" the prescription tab, and any
     * other value the webstore tab, in its style and its flag.
     */
    private fun onFilterChanged(filter: Filter?) {
        if (filter != null) {
            observedFilter = filter
            applyFilter(filter.from, filter.to, filter.orderType)
            // Worked case: orderType "erx" gives allTabSelected false, erxSelected true and
            // webstoreSelected false. Any type other than "" and "erx" sets webstoreSelected true.
            allTabSelected = filter.orderType == ""
            erxSelected = filter.orderType == "erx"
            webstoreSelected = !allTabSelected && !erxSelected
            when (filter.orderType) {
                "" -> updateTabStyles("")
                "erx" -> updateTabStyles("erx")
                else -> updateTabStyles("webstore")
            }
        }
    }

    /**
     * Clearing the search box makes the search subscriber, if it is set up, run
     * ordersAdapter.filter with an empty query. The reload runs only when switching from another
     * tab, so a second tap on All only resets the search and the styles. A tab tap always uses the
     * default date range, whatever range an earlier filter set.
     */
    private fun onAllTabClick(it: View) {
        webstoreSelected = false
        erxSelected = false
        binding.orderSearchEditText.setText("")
        updateTabStyles("")

        if (!allTabSelected) {
            applyFilter(
                from = getFormattedDateOffset(),
                to = getTodayDateString(),
                type = ""
            )
            allTabSelected = true
        }
    }

    /**
     * Same pattern as onAllTabClick with type "erx": the other flags are cleared first, and the
     * request runs only if erx was not already selected.
     */
    private fun onErxTabClick(it: View) {
        binding.orderSearchEditText.setText("")
        allTabSelected = false
        webstoreSelected = false
        updateTabStyles("erx")
        if (!erxSelected) {
            applyFilter(
                from = getFormattedDateOffset(),
                to = getTodayDateString(),
                type = "erx"
            )
            erxSelected = true
        }
    }

    /**
     * Same pattern with type "webstore", the type sent for the ordinary button.
     */
    private fun onWebstoreTabClick(it: View) {
        binding.orderSearchEditText.setText("")
        allTabSelected = false
        erxSelected = false
        updateTabStyles("webstore")
        if (!webstoreSelected) {
            applyFilter(
                from = getFormattedDateOffset(),
                to = getTodayDateString(),
                type = "webstore"
            )
            webstoreSelected = true
        }
    }

    /**
     * The setters run before callPreviousOrders so the request uses the new range and type. Any
     * previous search query is reset to empty.
     */
    private fun applyFilter(from: String, to: String, type: String) {
        viewModel.apply {
            setFilterTo(to)
            setFilterFrom(from)
            setFilterStatus(type)
            setFilterQuery("")
            callPreviousOrders()

        }
    }

    /**
     * Gives the chosen button a teal background with white text and the other two a white
     * background with primary text. "" selects the all button, "erx" the prescription button and
     * "webstore" the ordinary button. Any other string changes nothing.
     */
    private fun updateTabStyles(type: String) {
        when (type) {
            "" -> {
                binding.orderAllOrdersButton.setBackgroundResource(R.drawable.ic_teal_rectangle)
                binding.orderAllOrdersButton.setTextColor(
                    getColorFromRes(
                        R.color.md_white
                    )
                )
                binding.orderPrescriptionButton.setTextColor(
                    getColorFromRes(
                        R.color.mainColorPrimary
                    )
                )
                binding.orderOrdinaryButton.setTextColor(
                    getColorFromRes(
                        R.color.mainColorPrimary
                    )
                )
                binding.orderPrescriptionButton.setBackgroundResource(R.drawable.ic_white_rectangle)
                binding.orderOrdinaryButton.setBackgroundResource(R.drawable.ic_white_rectangle)
            }
            "erx" -> {
                binding.orderPrescriptionButton.setBackgroundResource(R.drawable.ic_teal_rectangle)
                binding.orderPrescriptionButton.setTextColor(
                    getColorFromRes(
                        R.color.md_white
                    )
                )
                binding.orderOrdinaryButton.setTextColor(
                    getColorFromRes(
                        R.color.mainColorPrimary
                    )
                )
                binding.orderAllOrdersButton.setTextColor(
                    getColorFromRes(
                        R.color.mainColorPrimary
                    )
                )
                binding.orderAllOrdersButton.setBackgroundResource(R.drawable.ic_white_rectangle)
                binding.orderOrdinaryButton.setBackgroundResource(R.drawable.ic_white_rectangle)
            }
            "webstore" -> {
                binding.orderOrdinaryButton.setBackgroundResource(R.drawable.ic_teal_rectangle)
                binding.orderOrdinaryButton.setTextColor(
                    getColorFromRes(
                        R.color.md_white
                    )
                )
                binding.orderPrescriptionButton.setTextColor(
                    getColorFromRes(
                        R.color.mainColorPrimary
                    )
                )
                binding.orderAllOrdersButton.setTextColor(
                    getColorFromRes(
                        R.color.mainColorPrimary
                    )
                )
                binding.orderPrescriptionButton.setBackgroundResource(R.drawable.ic_white_rectangle)
                binding.orderAllOrdersButton.setBackgroundResource(R.drawable.ic_white_rectangle)
            }
        }
    }

    private fun setupSearch() {
        // rxbinding3's textChanges also emits the current text when subscribed, so the adapter
        // filter runs once at once. The Boolean from ordersAdapter.filter then chooses between
        // noOrdersResultText and ordersResultRecycler.
        val searchResult = binding.orderSearchEditText.textChanges()
            .map(SearchQueryNormalizer)
            .subscribe {
                hasSearchMatches = ordersAdapter.filter(it)
                if (hasSearchMatches) {
                    binding.noOrdersResultText.visible()
                    binding.ordersResultRecycler.invisible()
                } else {
                    binding.noOrdersResultText.gone()
                    binding.ordersResultRecycler.visible()
                }
            }
        // The subscription is held in the view model's compositeDisposable, so disposing that
        // container ends it.
        viewModel.compositeDisposable.add(searchResult)
    }

    /**
     * The three buttons map to the types "", "erx" and "webstore" through their click handlers.
     */
    private fun setupTabClicks() {
        binding.orderAllOrdersButton.setOnClickListener {
            onAllTabClick(it)
        }
        binding.orderPrescriptionButton.setOnClickListener {
            onErxTabClick(it)
        }
        binding.orderOrdinaryButton.setOnClickListener {
            onWebstoreTabClick(it)
        }
    }

    override fun injectComponent(component: AppComponent) {
        // Sets factory and userManager, which the lazy viewModel and the orders observer read
        // later.
        component.inject(this)
    }

    private fun observeOrders() {
        viewModel.getPreviousOrders().observe(viewLifecycleOwner, Observer { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.allOrdersLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.allOrdersLoadingFrame.gone()
                    // A new adapter is built for every delivery that reaches this branch, so items
                    // from an earlier request are not added to it.
                    ordersAdapter = OrdersAdapter(userManager.isUaeUser())
                    setupSearch()
                    // A tap opens the details screen for that order, passing isWebstore and id in
                    // the order newInstance takes.
                    ordersAdapter.ordersClick = { id, isWebstore ->
                        addFragmentToActivity(
                            fragment = OrderDetailsFragment.newInstance(isWebstore, id),
                            frameId = R.id.fullFragmentContainer
                        )
                    }
                    // A null value leaves the list views as they were. An empty list shows
                    // noOrdersResultText and hides the recycler without swapping its adapter.
                    result.value?.let {
                        if (it.isEmpty()) {
                            binding.noOrdersResultText.visible()
                            binding.ordersResultRecycler.invisible()
                        } else {
                            ordersAdapter.addItems(it)
                            binding.ordersResultRecycler.adapter = ordersAdapter
                            binding.noOrdersResultText.gone()
                            binding.ordersResultRecycler.visible()
                        }
                    }

                }
                ResultState.Loading -> {
                    binding.allOrdersLoadingFrame.gone()
                    // The three known message keys map to string resources. Any other message is
                    // shown as it is in an info dialog. With ?.show, nothing is shown if a helper
                    // returns null.
                    when(result.message){
                        "generalError" ->
                            createMessageDialogForFragment(R.string.error_occ)
                        ?.show()
                        "networkError" ->
                            createMessageDialogForFragment(R.string.network_error)
                        ?.show()
                        "emptyFieldError" ->
                            createMessageDialogForFragment(R.string.please_complete_information)
                        ?.show()
                        else->
                            createInfoDialogForFragment(result.message)
                      ?.show()
                    }
                }
            }
        })
    }

}
