/*
 * Shows the confirmation screen for a prescription order and submits it. The screen reads the
 * address, delivery or pickup details and slot times from the Order passed in its arguments. The
 * price comes either from the shared cart LiveData, summed per product, or from a server total
 * requested by orderViewModel when the order carries reorderItems. Both paths store the amount in
 * the total field and then call showOrderSummary to redraw. On confirm, submitOrder attaches the
 * result observer first; the note and the ez-pill checkbox are then copied into the Order before
 * orderViewModel.createOrder runs.
 */
package app.ordersummary

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import app.binding.FragmentOrderSummaryBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.FilePickerFragment
import app.common.AppUtils
import app.common.AppUtils.setCurrencyTextPlain
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.showOrderPlacedDialog
import app.core.ui.addFragmentToActivity
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.injection.OrderDetailsFragment
import app.prefs.PrefsStore
import app.store.StoreLocatorViewModel
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.body.Order
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Created through Factory.newInstance so that the lazy argument getters below find their keys.
 */
class OrderSummaryFragment : FilePickerFragment<FragmentOrderSummaryBinding>() {

    /**
     * Both view models come from the injected factory, so they must not be touched before
     * injectComponent has run.
     */
    private val orderViewModel by lazy { obtainViewModel(OrderSummaryViewModel::class.java, factory) }
    private val storeLocatorViewModel by lazy { obtainViewModel(StoreLocatorViewModel::class.java, factory) }

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Amount shown in the price row; 0.0 means no known total and hides the row in
     * showOrderSummary.
     */
    private var total = 0.0

    /**
     * Mirrors the ez-pill checkbox and is copied into the Order's ez_pill on confirm.
     */
    private var checked = false

    /**
     * Created on first use and tied to storeLocatorViewModel's disposables; every result branch
     * below shows or dismisses this one instance.
     */
    private val loadingDialog: Dialog? by lazy {
        createLoadingDialog(storeLocatorViewModel.compositeDisposable)
    }

    /**
     * Null when the fragment was built without the "summary" key, in which case setupViews shows
     * nothing.
     */
    private val summary by lazy {
        arguments?.getParcelable<Order>("summary")
    }

    private val funnelName by lazy {
        arguments?.getString("firebase_funnel_name")
    }


    private val deliveryMethod by lazy {
        arguments?.getString("firebase_delivery_method")
    }

    companion object Factory {
        /**
         * Keys written here must match the ones read by the lazy getters above; funnelName and
         * deliveryMethod may be null.
         */
        fun newInstance(order: Order, funnelName: String?, deliveryMethod: String?): OrderSummaryFragment {
            return OrderSummaryFragment().apply {
                arguments = bundleOf("summary" to order, "firebase_funnel_name" to funnelName, "firebase_delivery_method" to deliveryMethod)
            }
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        storeLocatorViewModel.trackGlobalVariables()
        (activity as? MainActivity)?.hideCartMenu()
        // Observers are registered before any request starts, so the first total or cart emission
        // is already caught.
        observeCartAndEzPill()
        observePriceRequest()
        setClickListeners()

        // Reorders wait for the server total and are drawn from observePriceRequest; other orders
        // are drawn right away, with total still at 0.0 until the cart observer fills it.
        summary?.let {
            if (it.reorderItems != null) {
                orderViewModel.getTotal(userManager.cardNumber, it)
            } else {
                showOrderSummary(it)
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBarLayout.toolbar)
        // A state list with one entry keyed by an empty state set matches every state, so the app
        // bar keeps the 8f elevation animator at all times.
        val animator = StateListAnimator()
        animator.addState(IntArray(0), ObjectAnimator.ofFloat(this, "elevation", 8f))
        binding.appBarLayout.appBar.stateListAnimator = animator
        binding.appBarLayout.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBarLayout.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appBarLayout.toolbarTitleTv.text = getString(R.string.erx_request_confirm_)
        binding.appBarLayout.nextWord.gone()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderSummaryBinding {
        return FragmentOrderSummaryBinding.inflate(inflater, container, false)
    }

    /**
     * Only the checked flag is kept; the button argument is unused.
     */
    private fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        checked = b
    }

    /**
     * Picks the Arabic page when the app language is "ar" and the English page otherwise, then
     * opens it in a web view over the full container.
     */
    private fun onEzPillClicked(view: View) {
        val url = if (LocaleHelper.getLanguage(requireContext()) == "ar") {
            "https://www.pharmacy.example/ar/ez-pill"
        } else {
            "https://www.pharmacy.example/en/ez-pill"
        }
        addFragmentToActivity(
            WebViewFragment.newInstance(url),
            R.id.fullFragmentContainer,
            false
        )
    }

    private fun onConfirmClicked(view: View) {
        submitOrder()
        // The note text is stored in loyaltyNumber and then used as the Order's special_requests
        // before createOrder sends it.
        orderViewModel.loyaltyNumber = binding.prescriptionNoteEdit.text.toString()
        summary?.special_requests = orderViewModel.loyaltyNumber
        summary?.ez_pill = checked
        summary?.let { orderViewModel.createOrder(it) }
    }

    @SuppressLint("SetTextI18n")
    fun showOrderSummary(order: Order?) {
        // Any value other than "cash" is shown as the insurance order type.
        viewModel.insuranceNumber.observe(viewLifecycleOwner) { serviceType ->
            when (serviceType) {
                "cash" -> binding.serviceTypeText.setText(getString(R.string.erx_cash_order_type))
                else -> binding.serviceTypeText.setText(getString(R.string.erx_insurance_order_type))
            }
        }
        order?.let {
            // Falls back to the city when the address string is empty.
            binding.addressText.setText(it.address.ifEmpty { it.city })
            binding.nameText.setText(userManager.firstName + " " + userManager.lastName)
            // Without a known total the price row is hidden
            if (total == (0.0)) {
                binding.dividerView.invisible()
                binding.priceText.gone()
                binding.costText.gone()
            } else {
                // UAE users see the UAE currency label, all others the short default currency.
                val currency = if (userManager.isUaeUser()) {
                    getString(R.string.uae_currency)
                } else {
                    getString(R.string.currencyInShort)
                }
                binding.dividerView.visible()
                binding.priceText.visible()
                binding.costText.visible()
                binding.costText.setCurrencyTextPlain(total, currency)
            }

            if (it.type == "pickup") {
                binding.shippingText.setText(getString(R.string.selectedShippingPickup))
                binding.pickupStoreText.setText(it.orderStoreName)
            } else {
                binding.shippingText.setText(getString(R.string.selectedShippingHomeDelivery))
                binding.storeText.setText(getString(R.string.erx_confirm_time))
                // Both formats use the same pattern, so slot times are normalised to HH:mm. parse
                // throws ParseException when a slot is not in that shape.
                val fromFormat = SimpleDateFormat("HH:mm", Locale("en", "US"))
                val toFormat = SimpleDateFormat("HH:mm", Locale("en", "US"))
                // For slots "09:00" and "13:00" the text reads deliveryDate followed by " [ 09:00
                // - 13:00 ] ".
                val date = it.deliveryDate + " [ " + toFormat.format(fromFormat.parse(it.timeSlotFrom)) +
                        " - " + toFormat.format(fromFormat.parse(it.timeSlotTo)) + " ] "
                binding.pickupStoreText.setText(date)
            }
        }
    }

    private fun observeCartAndEzPill() {
        // Each emission rebuilds total from scratch, as price times productsBuyQuantity in AED for
        // UAE users and SAR otherwise. A null price counts as 0.0. For example, one product at
        // 10.0 with quantity 3 plus one with no price gives 30.0.
        viewModel.searchHits.observe(viewLifecycleOwner) { cart ->
            cart?.let {
                total = 0.0
                if (it.isNotEmpty()) {
                    it.forEach { product ->
                        total += if (userManager.isUaeUser()) {
                            ((product.price?.aed?.default ?: 0.0) * product.productsBuyQuantity)

                        } else {
                            ((product.price?.sar?.default ?: 0.0) * product.productsBuyQuantity)
                        }
                    }
                }
            }
            // Runs even on a null cart, redrawing with the previous total. Reorders are skipped
            // because their total comes from the server.
            summary?.let { if (it.reorderItems == null) showOrderSummary(it) }
        }

        // Shows or hides the whole ez-pill row, including the checkbox and info button.
        viewModel.otpRequired.observe(viewLifecycleOwner) { isEzPill ->
            if (isEzPill) {
                binding.ezPillLayout.visible()
            } else {
                binding.ezPillLayout.gone()
            }
        }
    }

    private fun setClickListeners() {
        binding.ezPillCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            onCheckedChanged(
                compoundButton,
                b
            )
        }
        binding.infoButton.setOnClickListener { view -> onEzPillClicked(view) }
        binding.summaryButton.setOnClickListener { view -> onConfirmClicked(view) }
    }

    private fun submitOrder() {
        // Clearing first keeps repeated confirm taps from stacking observers that would each react
        // to one result.
        orderViewModel.orderResult.removeObservers(viewLifecycleOwner)
        orderViewModel.orderResult.observe(viewLifecycleOwner) { response ->
            when (response.state) {
                // This state only brings up the loading dialog.
                ResultState.Success -> {
                    loadingDialog?.show()
                }
                // This branch reports the order to tracking, setting mutableSubmitting to true
                // first. It passes "5" unless the funnel is one of the two cash prescription
                // funnels, which get "3", and then shows the order-placed dialog.
                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    orderViewModel.mutableSubmitting.value = true
                    storeLocatorViewModel.trackOrderSuccess(
                        funnelName ?: "",
                        if (funnelName != "Cash New Prescription" && funnelName != "Cash Reorder Prescription") "5" else "3",
                        response.value?.order?.id.toString(),
                        deliveryMethod ?: "",
                        response.value?.order?.address
                    )
                    // The first callback clears the back stack and resets the picked images and
                    // document, then opens the details screen for the returned order id.
                    showOrderPlacedDialog(this, response.value?.order?.id, {
                        popAllBackStack()
                        viewModel.prescriptionImages.value = mutableListOf()
                        viewModel.selectedDocument.value = null
                        addFragmentToActivity(
                            OrderDetailsFragment.newInstance(
                                false,
                                response.value?.order?.id.toString()
                            ), R.id.fullFragmentContainer
                        )

                    }, {
                        // The second callback also clears the back stack and resets the picked
                        // files, but flags completed instead of opening the details screen.
                        popAllBackStack()
                        viewModel.completed.value = true
                        viewModel.prescriptionImages.value = mutableListOf()
                        viewModel.selectedDocument.value = null
                    })
                }
                // Known message keys map to string resources; any other message is shown as raw
                // text.
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (response.message) {
                        "networkError" ->
                            createInfoDialogForFragment(R.string.network_error)?.show()
                        "noDataError" ->
                            createInfoDialogForFragment(R.string.search_no_results)?.show()
                        "generalError" ->
                            createInfoDialogForFragment(R.string.error_occ)?.show()
                        else ->
                            createInfoDialogForFragment(response.message)?.show()
                    }
                }
            }

        }
    }

    private fun observePriceRequest() {
        // Uses the same state mapping as submitOrder. In the Failure branch the server's
        // orderTotal is parsed into total and the summary is redrawn.
        orderViewModel.total.observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultState.Success -> {
                    loadingDialog?.show()
                }
                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    // When the response has no value, the previous total is kept.
                    response.value?.let { total = it.orderTotal.toDouble() }
                    showOrderSummary(summary)
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (response.message) {
                        "networkError" ->
                            createInfoDialogForFragment(R.string.network_error)?.show()
                        "noDataError" ->
                            createInfoDialogForFragment(R.string.search_no_results)?.show()
                        "generalError" ->
                            createInfoDialogForFragment(R.string.error_occ)?.show()
                        else ->
                            createInfoDialogForFragment(response.message)?.show()
                    }
                }
            }
        }
    }
}
