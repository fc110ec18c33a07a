/*
 * Shows the user's current and previous orders in two lists, fed by two streams from
 * MyOrdersViewModel. setupViews clears the shared filter, asks the view model for both order sets
 * through loadOrders, then attaches one observer per stream. Each observer either toggles the
 * shared loading frame, builds a fresh OrdersAdapter whose click opens OrderDetailsFragment, or
 * shows a dialog chosen by the result message. onViewsReady styles the activity's toolbar as a
 * white app bar with a back arrow. Two text links either open OrdersFragment or pop the back stack
 * and set navigateBack on the shared viewModel.
 */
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
import app.core.ui.addFragmentToActivity
import app.core.ui.visible
import app.di3.AppComponent
import app.injection.OrderDetailsFragment
import app.orders.adapter.OrdersAdapter
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject

class MyOrdersFragment : FilePickerFragment<OrdersBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Built on first access with the injected factory, so nothing may read it before
     * injectComponent has set factory; reading it earlier throws because factory is an
     * uninitialized lateinit.
     */
    val myOrdersViewModel by lazy { obtainViewModel(MyOrdersViewModel::class.java, factory = factory) }

    /**
     * Both observers reassign this field, so it only refers to whichever adapter was built last,
     * while each recycler keeps the adapter it was given.
     */
    private lateinit var ordersAdapter: OrdersAdapter

    companion object {
        /**
         * Takes no arguments, because the fragment gets its dependencies through injectComponent.
         */
        fun create() = MyOrdersFragment()
    }
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Resets the shared order filter to null each time the view is created, so whatever was
        // last posted there is dropped.
        viewModel.filter.value = null
        (activity as MainActivity).hideCartMenu()
        // The requests go out before the observers attach. The observers are bound to
        // viewLifecycleOwner, so their callbacks stop when this view is destroyed.
        loadOrders()
        observeCurrentOrders()
        observePreviousOrders()
        setupBackClick()
        setupPreviousClick()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)
        // An empty state set matches every view state, so this single entry applies whatever state
        // the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(IntArray(0), ObjectAnimator.ofFloat(this, "elevation", 8f))
        binding.appBar.appBar.stateListAnimator = stateListAnimator
        binding.appBar.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBar.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appBar.toolbarTitleTv.text = getString(R.string.myOrdersTitle)
        binding.appBar.nextWord.gone()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrdersBinding {
        return OrdersBinding.inflate(inflater, container, false)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    fun loadOrders() {
        myOrdersViewModel.callCurrentOrders()
        // The query is set after the current-orders request and before the previous-orders
        // request, so only the previous-orders call is issued with it already in place.
        myOrdersViewModel.setFilterQuery("1")
        myOrdersViewModel.callPreviousOrders()
    }

    fun observeCurrentOrders() {
        myOrdersViewModel.getCurrentOrders().observe(viewLifecycleOwner) { resultWrapper ->
            when {

                // The loading frame is shared with the previous-orders observer. A list or an
                // error from either hides it.
                resultWrapper.state == ResultState.Success -> {
                    binding.loadingFrame.visible()
                }
                resultWrapper.state == ResultState.Failure -> {
                    binding.loadingFrame.gone()
                    // Each delivery builds a new adapter, so a repeated delivery replaces the
                    // recycler's adapter instead of adding items to the old one.
                    ordersAdapter =
                        OrdersAdapter(userManager.isUaeUser()).apply {
                            // A click opens order details in the full-screen container, passing
                            // isWebStore and the order id.
                            ordersClick = { orderId, isWebStore ->
                                addFragmentToActivity(
                                    fragment = OrderDetailsFragment.newInstance(
                                        isWebStore,
                                        orderId
                                    ),
                                    frameId = R.id.fullFragmentContainer
                                )
                            }
                        }
                    // A null list changes nothing beyond the loading frame. An empty list hides
                    // the recycler and shows noOrdersGroup instead.
                    resultWrapper.value?.let {
                        if (it.isNotEmpty()) {
                            ordersAdapter.addItems(it)
                            binding.currentOrdersRecycler.adapter = ordersAdapter
                        } else {
                            binding.currentOrdersRecycler.invisible()
                            binding.noOrdersGroup.visible()
                        }
                    }
                }

                resultWrapper.state == ResultState.Loading -> {
                    binding.loadingFrame.gone()
                    // The three known message keys map to string resources, and any other message
                    // is shown as raw text through createMessageDialogForFragment.
                    when(resultWrapper.message){
                        "emptyFieldError" -> {
                            // The safe call skips showing when the helper returns no dialog.
                            createInfoDialogForFragment(
                                R.string.please_complete_information
                            )?.show()
                        }
                        "networkError" -> {
                            createInfoDialogForFragment(
                                R.string.network_error
                            )?.show()
                        }
                        "generalError" -> {
                            createInfoDialogForFragment(R.string.error_occ)?.show()
                        }
                        else -> {
                            createMessageDialogForFragment(resultWrapper.message)?.show()
                        }
                    }
                }
            }
        }
    }

    fun observePreviousOrders() {
        myOrdersViewModel.getPreviousOrders().observe(viewLifecycleOwner) { resultWrapper ->
            when {

                resultWrapper.state == ResultState.Success -> {
                    binding.loadingFrame.visible()
                }
                resultWrapper.state == ResultState.Failure -> {
                    binding.loadingFrame.gone()
                    ordersAdapter =
                        OrdersAdapter(userManager.isUaeUser()).apply {
                            ordersClick = { orderId, isWebStore ->
                                addFragmentToActivity(
                                    fragment = OrderDetailsFragment.newInstance(
                                        isWebStore,
                                        orderId
                                    ),
                                    frameId = R.id.fullFragmentContainer
                                )
                            }
                        }
                    // Unlike the current-orders branch, an empty previous list leaves the recycler
                    // as it is and shows no placeholder.
                    resultWrapper.value?.let {
                        if (it.isNotEmpty()) {
                            ordersAdapter.addItems(it)
                            binding.previousOrdersRecycler.adapter = ordersAdapter
                        }
                    }
                }

                resultWrapper.state == ResultState.Loading -> {
                    binding.loadingFrame.gone()
                    when(resultWrapper.message){
                        "emptyFieldError" -> {
                            createInfoDialogForFragment(
                                R.string.please_complete_information
                            )?.show()
                        }
                        "networkError" -> {
                            createInfoDialogForFragment(
                                R.string.network_error
                            )?.show()
                        }
                        "generalError" -> {
                            createInfoDialogForFragment(R.string.error_occ)?.show()
                        }
                        else -> {
                            createMessageDialogForFragment(resultWrapper.message)?.show()
                        }
                    }
                }
            }
        }
    }

    fun setupPreviousClick() {
        // Opens OrdersFragment in the full-screen container, on top of this screen.
        binding.moreOrdersText.setOnClickListener {
            addFragmentToActivity(
                fragment = OrdersFragment.create(),
                frameId = R.id.fullFragmentContainer
            )
        }
    }

    fun setupBackClick() {
        binding.orderNowText.setOnClickListener {
            // popBackStack only enqueues the pop, so navigateBack is set before the pop has
            // actually run.
            activity?.supportFragmentManager?.popBackStack()
            viewModel.navigateBack.setValue(true)
        }
    }

}
