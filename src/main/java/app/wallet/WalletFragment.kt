/*
 * Shows the user's wallet coupons in a list, with a header filter for all, available, used or
 * expired coupons, and a landscape card that shows the user's barcode. The setupViews override
 * sets things up in order: it creates the shared layout manager, asks WalletViewModel to fetch the
 * wallet, observes the result and attaches the filter toggle. The observer maps ResultState as
 * follows. Success shows the loading frame. Failure hides it and shows either the coupon list or
 * the empty state. Loading hides it and shows an error dialog chosen by message key. The
 * filterExpanded flag is shared by the toggle and the filter-selection listener, which both keep
 * the arrow rotation, panel visibility and list scrolling in step.
 */
package app.wallet

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.WalletCoupon
import app.di3.AppComponent
import app.binding.OldWalletBinding
import app.common.AppUtils
import app.common.result.ResultState
import app.core.ui.createMessageDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.booking.factory.ViewModelFactory
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import app.wallet2.WalletAdapter
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.utilities.CustomLayoutManager
import filter.FilterAdapter
import javax.inject.Inject
import viewmodel.WalletViewModel

class WalletFragment : BaseBindingFragment<OldWalletBinding>() {

    /**
     * Supplies the gender, card number and names used by the landscape card.
     */
    @Inject lateinit var userManager: PrefsStore

    @Inject lateinit var factory: ViewModelFactory

    /**
     * Lazy, so the factory must already be injected through injectComponent before the first
     * access in loadWallet.
     */
    private val viewModel: WalletViewModel by lazy { obtainViewModel(WalletViewModel::class.java, factory, this) }

    /**
     * Assigned first in setupViews and shared by the coupon list and both filter paths, which
     * switch its scrolling on and off.
     */
    private lateinit var layoutManager: CustomLayoutManager

    /**
     * Any filter selection relies on this having been assigned by showBenefits.
     */
    private lateinit var walletAdapter: WalletAdapter

    /**
     * True while the filter panel is open. Set by toggleWalletFilter and cleared when a filter is
     * picked.
     */
    private var filterExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun injectComponent(component: AppComponent) {
        // Fills userManager and factory, which viewModel and updateBarcodeLayout depend on.
        component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?): OldWalletBinding = OldWalletBinding.inflate(inflater, container, false)


    @SuppressLint("ClickableViewAccessibility")
    fun setupRecyclerView() {
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        // An empty state set matches any view state, so this single entry applies whatever state
        // the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(this, "elevation", 8f)
        )
        binding.appbarLayout.appbarLayout.stateListAnimator = stateListAnimator
        binding.appbarLayout.appbarLayout.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appbarLayout.titleTextView.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appbarLayout.titleTextView.text = getString(R.string.myWalletTitle)
        // The extra header word is hidden on this screen.
        binding.appbarLayout.nextWord.gone()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
        (activity as MainActivity).hideCartMenu()
    }
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Created before the other steps because showBenefits and the filter paths use it.
        layoutManager = CustomLayoutManager(requireActivity())
        setupViews()
        // The fetch is requested before the observer attaches. LiveData still delivers the latest
        // value to a newly active observer.
        loadWallet()
        observeWallet()
        setupBarcodeClick()
        setupRecyclerView()
    }


    // Listen to orientation changes
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In the shown code, this is the only place updateBarcodeLayout runs, so the landscape
        // card is built only after a rotation.
        updateBarcodeLayout()
    }

    private fun updateBarcodeLayout() {
        // Reads the already-updated resources configuration rather than newConfig.
        val currentOrientation = resources.configuration.orientation

        // Portrait brings back the app bar and hides the card preview.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.appbarLayout.appbarLayout.visible()
            binding.previewUserCardViewContainer.gone()
        } else {
            // Landscape: header background depends on the user's gender
            if (userManager.gender == "male") {
                // Any gender value other than exactly "male" gets this default header background.
                binding.walletContainerLandscape.cardHeaderView.setBackgroundResource(R.drawable.wallet_card_user_header_bg_alt)
            } else {
                binding.walletContainerLandscape.cardHeaderView.setBackgroundResource(R.drawable.wallet_card_user_header_bg)
            }
            binding.appbarLayout.appbarLayout.gone()
            binding.previewUserCardViewContainer.visible()
            // Renders the stored card number as a CODE_128 barcode at 1500 by 1000.
            AppUtils.renderBarcode(binding.walletContainerLandscape.couponBarcodeImageLandscape, userManager.cardNumber, com.google.zxing.BarcodeFormat.CODE_128, 1500, 1000)
            binding.walletContainerLandscape.userNameTextView.text = "${userManager.firstName} ${userManager.lastName}"
            binding.walletContainerLandscape.cardNumberTextView.text = userManager.cardNumber
        }
    }

    /**
     * The selected label is matched against the same string resources, so the visible text acts as
     * the filter key. For example, picking the wallet_used text calls filterByType("used").
     */
    private fun setupFilterOptions() {
        val filterValues = mutableListOf<String>()
        filterValues.add(getString(R.string.benefits_wallet_filter_all))
        filterValues.add(getString(R.string.wallet_available))
        filterValues.add(getString(R.string.wallet_used))
        filterValues.add(getString(R.string.wallet_expired))
        val adapter = FilterAdapter()
        adapter.setFilterSelectListener {
            if (it == getString(R.string.wallet_available)) {
                binding.appbarLayout.filterTextView.text = getString(R.string.wallet_available)
                // walletAdapter is assigned only in showBenefits, that is, only after a
                // non-empty coupon list has arrived.
                walletAdapter.filterByType("available")
            } else if (it == getString(R.string.wallet_used)) {
                binding.appbarLayout.filterTextView.text = getString(R.string.wallet_used)
                walletAdapter.filterByType("used")
            } else if (it == getString(R.string.wallet_expired)) {
                binding.appbarLayout.filterTextView.text = getString(R.string.wallet_expired)
                walletAdapter.filterByType("expired")
            } else if (it == getString(R.string.benefits_wallet_filter_all)) {
                binding.appbarLayout.filterTextView.text = getString(R.string.benefits_wallet_filter_all)
                walletAdapter.filterByType("all")
            }
            // Rotating to 180 matches the collapsed state that toggleWalletFilter sets. This
            // closing sequence mirrors its else branch, so the next tap opens the panel again.
            binding.appbarLayout.filterArrowImageView.animate()
                .rotation(180f)
                .setDuration(300)
                .start()

            binding.walletFilterContainer.root.gone()

            // Re-enable RecyclerView scrolling
            layoutManager.setScrollEnabled(true)

            filterExpanded = false
        }
        adapter.items = filterValues
        binding.walletFilterContainer.filterRecyclerView.adapter = adapter

    }

    private fun loadWallet() {
        viewModel.fetchWallet()
    }

    private fun observeWallet() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.walletLiveData.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    // Success shows the loading frame.
                    binding.walletLoadingFrame.visible()
                }

                // The Failure branch carries the coupon list.
                ResultState.Failure -> {
                    binding.walletLoadingFrame.gone()

                    // With a null value, neither the list nor the empty state changes, but the
                    // filter options are still built below.
                    result.value?.let { successValue ->

                        if (successValue.isNotEmpty()) {
                            showBenefits(successValue)
                            binding.appbarLayout.benefitsFilterContainerView.visible()
                        }
                        else {
                            binding.walletCouponsNoCouponsContainer.visible()
                            binding.appbarLayout.benefitsFilterContainerView.gone()
                        }
                    }

                    // Runs on every such result, so each one installs a new FilterAdapter.
                    setupFilterOptions()
                }

                ResultState.Loading -> {
                    binding.walletLoadingFrame.gone()

                    // A null or unknown message key falls back to the general error text, the same
                    // as "generalError".
                    when(result.message) {
                        "generalError" ->  {
                            // If the helper returns null, no dialog is shown.
                            createMessageDialogForFragment(R.string.error_occ)?.show()
                        }
                        "networkError" ->  {
                            createMessageDialogForFragment(R.string.network_error)?.show()
                        }
                        else -> {
                            createMessageDialogForFragment(R.string.error_occ)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun setupBarcodeClick() {
        // Tapping the filter header opens or closes the filter panel.
        binding.appbarLayout.benefitsFilterContainerView.setOnClickListener {
            toggleWalletFilter(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun  setupViews() {
    }

    private fun toggleWalletFilter(it: View) {
        // Opening turns the arrow to 0 and shows the panel.
        if (!filterExpanded) {
            binding.appbarLayout.filterArrowImageView.animate()
                .rotation(0f)
                .setDuration(300)
                .start()

            binding.walletFilterContainer.root.visible()
            // A clickable panel consumes taps instead of passing them to the views beneath it.
            binding.walletFilterContainer.root.isFocusable = true
            binding.walletFilterContainer.root.isClickable = true

            // Prevent RecyclerView scrolling
            layoutManager.setScrollEnabled(false)

            filterExpanded = true
        } else {
            binding.appbarLayout.filterArrowImageView.animate()
                .rotation(180f)
                .setDuration(300)
                .start()

            binding.walletFilterContainer.root.gone()

            // Re-enable RecyclerView scrolling
            layoutManager.setScrollEnabled(true)

            filterExpanded = false
        }

        binding.appbarLayout.filterArrowImageView

    }


    private fun showBenefits(wallet: List<WalletCoupon>) {

        // Each call builds a fresh adapter. Its barcode listener opens a full-size preview of the
        // tapped code.
        walletAdapter = WalletAdapter().apply {
            setOnBarcodeClickListener { cardNumber->

                binding.previewImageContainer.visibility = View.VISIBLE
                // Tapping the preview hides it again.
                binding.previewImageContainer.setOnClickListener {
                    binding.previewImageContainer.visibility = View.GONE
                }

                binding.previewBarcodeNumberTextView.text = cardNumber
                // The preview barcode is CODE_128 at 1500 by 600, shorter than the landscape
                // card's.
                AppUtils.renderBarcode(binding.previewBarcodeFullImageView, cardNumber, com.google.zxing.BarcodeFormat.CODE_128, 1500, 600)
            }
            addItems(wallet)
        }

        binding.benefitsRecyclerView.layoutManager = layoutManager
        binding.benefitsRecyclerView.adapter = walletAdapter
        // Once coupons are shown, the activity follows the user's rotation setting.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

    }

    companion object WalletFragmentFactory {
        /**
         * Stores opensTab in the arguments bundle under the key "opensTab".
         */
        fun newInstance(opensTab: Int): WalletFragment {
            val fragment = WalletFragment()

            val args = Bundle().apply {
                putInt("opensTab", opensTab)
            }

            fragment.arguments = args
            return fragment
        }
    }

}
