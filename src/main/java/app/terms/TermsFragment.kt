/*
 * Shows the terms-of-service page in a web view and, for non-admins, a button that asks the view
 * model to create a group. setupViews loads the page URL from the activity-scoped MainViewModel2,
 * starts observing the create-group result and wires the button. onViewsReady then styles the host
 * activity's toolbar. Result states drive a lazily built loading dialog and, on Failure, refresh
 * the group in the activity-scoped LanvelorViewModel and replace this screen with GroupsFragment.
 */
package app.terms

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.MainViewModel2
import app.binding.TermsConditionsBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.addFragmentToActivity
import app.core.ui.visible
import app.di3.AppComponent
import app.groups.GroupsFragment
import app.repository.LanvelorViewModel
import app.ui.fragment.BaseBindingFragment
import app.webview.configure
import com.jalnonix.main.R
import app.ui.base.BaseBindingActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject

class TermsFragment : BaseBindingFragment<TermsConditionsBinding>() {

    /**
     * Filled by injectComponent; it must be set before any of the lazy view models below is first
     * read.
     */
    @Inject
    lateinit var factoryProvider: ViewModelFactory
    /**
     * Scoped to this fragment, while the next two are scoped to the activity and shared with it.
     */
    private val viewModel: TermsViewModel by lazy {
        obtainViewModel(this, TermsViewModel::class.java, factoryProvider)
    }
    private val appLaunchViewModel by lazy {
        obtainViewModel(requireActivity(), MainViewModel2::class.java, factoryProvider)
    }
    private val mainViewModel by lazy {
        obtainViewModel(requireActivity(), LanvelorViewModel::class.java, factoryProvider)
    }
    /**
     * Null when the fragment has no arguments; with arguments but no key, getBoolean returns
     * false.
     */
    private val isAdmin: Boolean? by lazy {
        arguments?.getBoolean("lanvelor_is_admin")
    }
    /**
     * Built on first use; cancelling it clears the view model's disposables.
     */
    private val progressDialog: Dialog? by lazy {
        // The view model's disposables are RxJava 3 ones, so the cancel listener clears them.
        createLoadingDialog(io.reactivex.disposables.CompositeDisposable())
            ?.apply { setOnCancelListener { viewModel.compositeDisposable.clear() } }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = TermsConditionsBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) = component.inject(this)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        loadWebPage()
        observeCreateGroupState()
        bindCreateButton()

        // Only an explicit false shows the button; true, or null from missing arguments, hides it.
        if (isAdmin == false) {
            binding.createGroupButton.visible()
        } else binding.createGroupButton.gone()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appBarLayout.toolbar)
        // An empty state array matches every view state, so this one animator applies in all
        // states.
        val animator = StateListAnimator().also {
            it.addState(intArrayOf(), ObjectAnimator.ofFloat(this, "elevation", 4.0f))
        }
        (binding.appBarLayout.appBar).stateListAnimator = animator
        (binding.appBarLayout.titleText).text = getString(R.string.confirm_dialog_terms)
        (binding.appBarLayout.appBar).setBackgroundColor(requireActivity().getColorCompat(R.color.white))
        (binding.appBarLayout.faqImage).gone()

        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_x_close)
        (requireActivity() as MainActivity).hideCartMenu()
    }

    private fun loadWebPage() {
        binding.webview.let {
            it.configure()
            // Falls back to an empty string when lanvelorData or its tos is not set.
            it.loadUrl(appLaunchViewModel.lanvelorData.value?.tos ?: "")
        }
    }

    private fun bindCreateButton() {
        binding.createGroupButton.setOnClickListener {
            viewModel.createGroup()
        }
    }

    private fun observeCreateGroupState() {
        // Tied to the view lifecycle, so updates stop when the fragment's view is destroyed.
        viewModel.createGroupResultLive.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    progressDialog?.show()
                }
                ResultState.Failure -> {
                    // Dismisses the dialog, refreshes the shared group data, pops this fragment
                    // and adds GroupsFragment to the full-screen container.
                    progressDialog?.dismiss()
                    mainViewModel.getLanvelorGroup()
                    popBackStack(false)
                    addFragmentToActivity(
                        GroupsFragment.newInstance(), R.id.fullFragmentContainer
                    )
                }
                ResultState.Loading -> {
                    progressDialog?.dismiss()
                    // Only the two message keys posted by the view model open a dialog; any other
                    // message shows nothing.
                    when (it.message) {
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the flag under the same key that isAdmin reads.
         */
        fun newInstance(isAdmin: Boolean): TermsFragment {
            return TermsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("lanvelor_is_admin", isAdmin)
                }
            }
        }
    }
}
