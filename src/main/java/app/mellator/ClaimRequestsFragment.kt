/*
 * Shows the user's retro claim requests in two lists, current and history, and lets the user open
 * the claim scanner. setupViews registers an observer on MellaTorViewModel.result and then asks
 * the view model to load. Each result state drives the UI: Success shows the loading dialog,
 * Failure carries the data that fills the two adapters and decides which sections are visible, and
 * Loading carries an error message for a confirm dialog. When both lists turn out empty, the
 * screen removes itself and opens the scanner. The view model depends on the injected factory, so
 * injectComponent must run before the viewModel or loadingDialog property is first read.
 */
package app.mellator

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RetroClaimBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.addFragmentToActivity
import app.core.ui.visible
import app.di3.AppComponent
import app.requests.RequestsAdapter
import app.ui.fragment.BaseBindingFragment
import claim.RetroClaimScannerFragment
import com.jalnonix.main.R
import javax.inject.Inject

class ClaimRequestsFragment : BaseBindingFragment<RetroClaimBinding>() {

    companion object Factory {
        fun newInstance(): ClaimRequestsFragment {
            val fragment = ClaimRequestsFragment()
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    /**
     * Lazy, so viewModelFactoryProvider must already be injected when this is first read in
     * setupViews.
     */
    private val viewModel: MellaTorViewModel by lazy {
        obtainViewModel(this, MellaTorViewModel::class.java, viewModelFactoryProvider)
    }

    /**
     * Building the dialog reads viewModel, so its first use also creates the view model; callers
     * use ?. because createLoadingDialog may return null.
     */
    private val loadingDialog: Dialog? by lazy {
        createLoadingDialog(viewModel.disposables)
    }

    /**
     * Both adapters are owned by the fragment and reused for every result; they are reattached to
     * the recyclers on each Failure state.
     */
    private val currentRequestsAdapter = RequestsAdapter()

    private val prevOrdersAdapter = RequestsAdapter()

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The observer is registered first, and getRequests is then called on every view setup, so
        // recreating the view reloads the lists.
        observeRequests()
        viewModel.getRequests()

        binding.addRetroClaimRequest.setOnClickListener(::onAddRetroClaimClick)
        // Both buttons open RetroClaimScannerFragment in NORMAL mode into fullFragmentContainer.
        binding.addNewRequest.setOnClickListener(::onPrevOrdersClick)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.appbarScannerLayout.exitActionBTN.setImageResource(R.drawable.union_5)
        binding.appbarScannerLayout.root.setBackgroundResource(
            requireActivity().getColorCompat(
                R.color.transparent
            )
        )
        binding.appbarScannerLayout.toolbarTitleTv.gone()
        // The exit button clears the whole back stack instead of popping only this screen.
        binding.appbarScannerLayout.exitActionBTN.setOnClickListener(::onBackClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RetroClaimBinding =
        RetroClaimBinding.inflate(inflater, container, false)

    /**
     * Fills viewModelFactoryProvider; the lazy viewModel cannot be created before this runs.
     */
    override fun injectComponent(coreComponent: AppComponent) {
        coreComponent.inject(this)
    }

    private fun onAddRetroClaimClick(view: View?) {
        addFragmentToActivity(
            RetroClaimScannerFragment.newInstance(
                scannedView = RetroClaimScannerFragment.ScanMode.NORMAL.label
            ),
            R.id.fullFragmentContainer,
            false
        )
    }

    private fun onPrevOrdersClick(view: View?) {
        addFragmentToActivity(
            RetroClaimScannerFragment.newInstance(
                scannedView = RetroClaimScannerFragment.ScanMode.NORMAL.label
            ),
            R.id.fullFragmentContainer,
            false
        )
    }

    private fun onBackClick(view: View?) = popAllBackStack()

    private fun observeRequests() {
        viewModel.result.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                // Here Success only opens the loading dialog; the data arrives with Failure.
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    // A null current list leaves the adapter with its previous items, and the same
                    // holds for history below.
                    result.value?.current?.let {
                        currentRequestsAdapter.updateItems(it)
                        currentRequestsAdapter.notifyDataSetChanged()
                    }

                    result.value?.history?.let {
                        prevOrdersAdapter.updateItems(it)
                        prevOrdersAdapter.notifyDataSetChanged()
                    }
                    binding.currentRequestsRecycler.adapter = currentRequestsAdapter
                    binding.historyRequestsRecycler.adapter = prevOrdersAdapter
                    // The item counts pick the layout; for example 0 current and 3 history items
                    // take the second branch, showing the empty-current placeholder and hiding the
                    // add button.
                    if (currentRequestsAdapter.itemCount > 0 && prevOrdersAdapter.itemCount > 0) {
                        binding.CurrentRequestsView.visible()
                        binding.emptyCurrentRequestsView.gone()
                        binding.prevOrderView.visible()
                        binding.addRetroClaimRequest.visible()
                    } else if (currentRequestsAdapter.itemCount == 0 && prevOrdersAdapter.itemCount > 0) {
                        binding.CurrentRequestsView.gone()
                        binding.emptyCurrentRequestsView.visible()
                        binding.prevOrderView.visible()
                        binding.addRetroClaimRequest.gone()
                    } else if (currentRequestsAdapter.itemCount > 0 && prevOrdersAdapter.itemCount == 0) {
                        binding.CurrentRequestsView.visible()
                        binding.emptyCurrentRequestsView.gone()
                        binding.prevOrderView.gone()
                        binding.addRetroClaimRequest.visible()
                    } else {
                        // Counts are never negative, so this branch runs only when both lists are
                        // empty; the screen is popped and the scanner opened in its place.
                        parentFragmentManager.popBackStack()
                        addFragmentToActivity(
                            RetroClaimScannerFragment.newInstance(
                                scannedView = RetroClaimScannerFragment.ScanMode.NORMAL.label
                            ),
                            R.id.fullFragmentContainer,
                            false
                        )
                    }
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    // Only "generalError" and "networkError" produce a dialog; any other message
                    // just dismisses the loading dialog.
                    if (result.message == "generalError") {
                        createConfirmDialog(
                            message = R.string.error_occ
                        )?.show()
                    } else if (result.message == "networkError") {
                        createConfirmDialog(
                            message = R.string.network_error
                        )?.show()
                    }

                }
                else -> Unit
            }
        }
    }
}
