package orders

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.booking.factory.ViewModelFactory
import app.binding.OrdersBinding
import app.booking.viewmodel.FilePickerFragment
import app.common.result.ResultState
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createMessageDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.core.ui.visible
import app.di3.AppComponent
import app.injection.OrderDetailsFragment
import app.orders.adapter.OrdersAdapter
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject

/**
 * Screen listing current and previous orders. Both lists share one loading frame and one adapter
 * field, so each observer's Success replaces the adapter the other built.
 */
class MyOrdersFragment : FilePickerFragment<OrdersBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    val viewModel3 by lazy { obtainViewModel(MyOrdersViewModel::class.java, factory = factory) }

    private lateinit var ordersAdapter: OrdersAdapter

    companion object {
        fun create() = MyOrdersFragment()
    }
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resets the shared screen event to null each time the view is created, so whatever was
        // last posted there is dropped.
        getViewModel().screenEvent().value = null
        (activity as MainActivity).hideCartMenu()
        // Loads start before the observers attach. An observer registered afterwards still
        // receives the latest value.
        loadOrders()
        observeCurrentOrders()
        observePreviousOrders()
        setupBackClick()
        setupPreviousClick()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        val stateListAnimator = StateListAnimator()
        // An empty state spec matches every view state, so this is the only animator the container
        // runs.
        stateListAnimator.addState(IntArray(0), ObjectAnimator.ofFloat(this, "elevation", 8f))
        binding.appbarLayout.appBarContainer.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBarContainer.setBackgroundColor(getColorCompat(requireActivity(), R.color.md_white))
        binding.appbarLayout.titleText.setTextColor(getColorCompat(requireActivity(), R.color.mainColorPrimary))
        binding.appbarLayout.titleText.text = getString(R.string.myOrdersTitle)
        gone(binding.appbarLayout.nextWord)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrdersBinding {
        // attachToParent is false because the fragment framework adds the returned view itself.
        return OrdersBinding.inflate(inflater, container, false)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    fun loadOrders() {
        viewModel3.loadCurrentOrders2()
        // Set between the two loads, so only loadPreviousOrders runs after this query is in place.
        viewModel3.setFilterQuery("1")
        viewModel3.loadPreviousOrders()
    }

    fun observeCurrentOrders() {
        viewModel3.currentOrders.observe(viewLifecycleOwner) { resultWrapper ->
            when {

                // The loading frame is shared with the previous-orders observer. Success or
                // Failure from either list hides it.
                resultWrapper.state == ResultState.Loading -> {
                    visible(binding.myOrdersLoadingFrame)
                }
                resultWrapper.state == ResultState.Success -> {
                    gone(binding.myOrdersLoadingFrame)
                    // A new adapter is built on every Success and stored in the shared field. The
                    // recycler keeps its own reference to it.
                    ordersAdapter =
                        OrdersAdapter(userManager.isUaeUser()).apply {
                            // A click opens order details in the full-screen container, passing
                            // stc and the order id.
                            setOrdersClick { orderId, stc ->
                                replaceFragment(
                                    fragment = OrderDetailsFragment.OrderNavigationArgs.create(
                                        stc,
                                        orderId
                                    ),
                                    containerId = R.id.fullFragmentContainer
                                )
                            }
                        }
                    // A null value changes nothing. An empty list hides the recycler and shows the
                    // empty-state group.
                    resultWrapper.value?.let {
                        if (it.isNotEmpty()) {
                            ordersAdapter.addItems(it)
                            binding.myOrdersCurrentOrdersRecycler.adapter = ordersAdapter
                        } else {
                            // invisible keeps the recycler's layout space, unlike gone.
                            invisible(binding.myOrdersCurrentOrdersRecycler)
                            visible(binding.noOrdersViewGroup)
                        }
                    }
                }

                resultWrapper.state == ResultState.Failure -> {
                    gone(binding.myOrdersLoadingFrame)
                    // "generalError" is what the repository mappers emit when the response carries
                    // no value.
                    when(resultWrapper.message){
                        "emptyFieldError" -> {
                            // The dialog creator may return null, in which case nothing is shown.
                            createInfoDialogForFragment(
                                this@MyOrdersFragment,
                                R.string.please_complete_information
                            )?.show()
                        }
                        "networkError" -> {
                            createInfoDialogForFragment(
                                this@MyOrdersFragment,
                                R.string.network_error
                            )?.show()
                        }
                        "generalError" -> {
                            createInfoDialogForFragment(this@MyOrdersFragment, R.string.error_occ)?.show()
                        }
                        else -> {
                            // Any message that is not a known key is shown as-is.
                            createMessageDialogForFragment(this@MyOrdersFragment, resultWrapper.message)?.show()
                        }
                    }
                }
            }
        }
    }

    fun observePreviousOrders() {
        viewModel3.previousOrders.observe(viewLifecycleOwner) { resultWrapper ->
            when {

                resultWrapper.state == ResultState.Loading -> {
                    visible(binding.myOrdersLoadingFrame)
                }
                resultWrapper.state == ResultState.Success -> {
                    gone(binding.myOrdersLoadingFrame)
                    ordersAdapter =
                        OrdersAdapter(userManager.isUaeUser()).apply {
                            setOrdersClick { orderId, stc ->
                                replaceFragment(
                                    fragment = OrderDetailsFragment.OrderNavigationArgs.create(
                                        stc,
                                        orderId
                                    ),
                                    containerId = R.id.fullFragmentContainer
                                )
                            }
                        }
                    // Unlike current orders, an empty previous list leaves the views as they are,
                    // with no empty-state group.
                    resultWrapper.value?.let {
                        if (it.isNotEmpty()) {
                            ordersAdapter.addItems(it)
                            binding.previousOrdersRecycler.adapter = ordersAdapter
                        }
                    }
                }

                resultWrapper.state == ResultState.Failure -> {
                    gone(binding.myOrdersLoadingFrame)
                    // Same message keys and dialogs as the current-orders observer.
                    when(resultWrapper.message){
                        "emptyFieldError" -> {
                            createInfoDialogForFragment(
                                this@MyOrdersFragment,
                                R.string.please_complete_information
                            )?.show()
                        }
                        "networkError" -> {
                            createInfoDialogForFragment(
                                this@MyOrdersFragment,
                                R.string.network_error
                            )?.show()
                        }
                        "generalError" -> {
                            createInfoDialogForFragment(this@MyOrdersFragment, R.string.error_occ)?.show()
                        }
                        else -> {
                            createMessageDialogForFragment(this@MyOrdersFragment, resultWrapper.message)?.show()
                        }
                    }
                }
            }
        }
    }

    fun setupPreviousClick() {
        binding.moreOrdersText.setOnClickListener {
            // Opens the order-tracking screen in the same full-screen container.
            replaceFragment(
                fragment = OrderConfirmationViewModel.OrderScreens.trackOrder(),
                containerId = R.id.fullFragmentContainer
            )
        }
    }

    fun setupBackClick() {
        binding.orderNowText.setOnClickListener {
            // Pops this fragment first, then sets the back event on the shared view model.
            activity?.supportFragmentManager?.popBackStack()
            getViewModel().backPressedEvent().value = true
        }
    }

}
