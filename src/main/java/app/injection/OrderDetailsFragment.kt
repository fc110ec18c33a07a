/*
 * Shows one order's details, either an ERX order or a web store order, chosen by the isWebStore
 * flag that newInstance stores in the arguments together with the order id. setupViews starts the
 * fetch for the matching kind on the fragment's own view model, then observes both of its result
 * streams. Each observer switches on the result state: one branch shows the loading frame, one
 * shows a dialog picked by the message text, and one fills the status stepper or rejected panel,
 * the shared details section and the products list. The collapsible details section keeps its open
 * state in detailsExpanded, and the arrow's rotation direction depends on the app language.
 */
package app.injection

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import api.model.ErxOrderDetails
import api.model.WebStoreOrderDetails
import app.binding.OrderDetailsBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.AppUtils.setShortDate
import app.common.AppUtils.setCurrencyTextPlain
import app.common.showRejectOrderDialog
import app.core.ui.addFragment
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.orders.adapter.ProductsAdapter
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import attachments.AttachmentsAdapter
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject

/**
 * The base class gets the view from inflateBinding and exposes it as binding; injectComponent must
 * run before viewModel or userManager is first read, because both depend on fields it injects.
 */
class OrderDetailsFragment : BaseBindingFragment<OrderDetailsBinding>() {

    /**
     * Fills the details section that both order kinds share. imageUrlsList defaults to null, and
     * the web path never passes it, so web orders always hide the attachment label and list; only
     * a non-empty ERX documents list builds an AttachmentsAdapter. The shipping text shows home
     * delivery only when selectedPickup is exactly "delivery", and pickup for any other value.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderDetails(
        date: String,
        orderNumber: String,
        storeName: String,
        selectedPickup: String,
        taxValue: Double,
        totalValue: Double,
        shippingValue: Double,
        discountValue: Double,
        imageUrlsList: List<ErxOrderDetails.Documents>? = null
    ) {
        imageUrlsList?.let {

            if (imageUrlsList.isNotEmpty()) {
                binding.layoutOrderDetails.orderDetailsCollapseAttachText.visible()
                // Tapping an image adds an ImagePreviewFragment for that url into
                // fullFragmentContainer, which sits outside this fragment's own layout.
                val adapter = AttachmentsAdapter().apply {
                    setImagesClick { url ->
                        addFragment(
                            ImagePreviewFragment.newInstance(url),
                            R.id.fullFragmentContainer
                        )
                    }
                    // toMutableList always makes a new list, so the adapter never holds the
                    // caller's list.
                    addItems(imageUrlsList.toMutableList())
                }
                binding.layoutOrderDetails.attachedImagesRecycler.adapter = adapter
            } else {
                // An empty list and a null list end the same way: the label and the recycler are
                // both gone, and no adapter is set.
                binding.layoutOrderDetails.orderDetailsCollapseAttachText.gone()
                binding.layoutOrderDetails.attachedImagesRecycler.gone()
            }
        } ?: run {
            binding.layoutOrderDetails.orderDetailsCollapseAttachText.gone()
            binding.layoutOrderDetails.attachedImagesRecycler.gone()
        }

        // Set text on the views
        binding.layoutOrderDetails.orderDetailsTaxValue.setCurrencyTextPlain(
            taxValue,
            getString(if (userManager.isUaeUser()) R.string.uae_currency else R.string.currencyInShort)
        )
        // All four amounts use the same currency label, the UAE string when userManager reports a
        // UAE user and the short currency string otherwise; the label is looked up again for each
        // field.
        binding.layoutOrderDetails.orderDetailsTotalValue.setCurrencyTextPlain(
            totalValue,
            getString(if (userManager.isUaeUser()) R.string.uae_currency else R.string.currencyInShort)
        )
        binding.layoutOrderDetails.orderDetailsShippingValue.setCurrencyTextPlain(
            shippingValue,
            getString(if (userManager.isUaeUser()) R.string.uae_currency else R.string.currencyInShort)
        )
        binding.layoutOrderDetails.orderDetailsDiscountValue.setCurrencyTextPlain(
            discountValue,
            getString(if (userManager.isUaeUser()) R.string.uae_currency else R.string.currencyInShort)
        )

        // Set the shipping method text
        binding.layoutOrderDetails.orderDetailsCollapseShippingValue.text =
            if (selectedPickup == "delivery") " : ${getString(R.string.selectedShippingHomeDelivery)}" else " : ${getString(R.string.selectedShippingPickup)}"

        // isWebStore comes from the arguments, and the non-null assertion assumes newInstance set
        // it. The ERX indicator is shown only for ERX orders.
        if (!isWebStore!!) {
            binding.layoutOrderDetails.orderDetailsErxIndicator.visible()
        } else {
            binding.layoutOrderDetails.orderDetailsErxIndicator.invisible()
        }

        // Set date and order ID
        binding.layoutOrderDetails.orderDetailsDateInDetailsSection.setShortDate(date)
        binding.layoutOrderDetails.orderDetailNumberValue.text = orderNumber
        // Both callers pass an address field here, so this label shows an address line, whatever
        // the parameter is called.
        binding.layoutOrderDetails.orderDetailsCollapseLocation.text = storeName
    }

    /**
     * The keys written here must match the ones the isWebStore and orderDetailsId delegates read.
     * If they differ, the id reads as null and loadOrderDetails fetches nothing.
     */
    companion object Holder {
        fun newInstance(isWebStore: Boolean, id: String): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            val args = Bundle()
            args.putBoolean("isWebStore", isWebStore)
            args.putString("_orderDetailsId", id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by component.inject in injectComponent, and read only when viewModel is first
     * created.
     */
    @Inject
    lateinit var factoryProvider: ViewModelFactory

    /**
     * Used only for isUaeUser, which picks the currency label and is passed to every
     * ProductsAdapter built here.
     */
    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Lazy, so factoryProvider is read only on first use, after injectComponent has run. Its own,
     * so the next order's details do not open on this order's result.
     */
    private val viewModel by lazy {
        obtainViewModel(OrderDetailsViewModel::class.java, factoryProvider, this)
    }
    /**
     * This is null only when the fragment has no arguments at all. Bundle.getBoolean returns false
     * for a missing key in a Bundle that does exist.
     */
    private val isWebStore by lazy { arguments?.getBoolean("isWebStore") }
    /**
     * Bundle.getString returns null for a missing key, and a null id makes loadOrderDetails skip
     * the fetch.
     */
    private val orderDetailsId by lazy { arguments?.getString("_orderDetailsId") }
    /**
     * Unlike viewModel, this one is obtained without the factory or owner. Its only use here is
     * the uploadSuccess flag set in refresh.
     */
    private val sharedViewModel by lazy { obtainViewModel(BookingViewModel::class.java) }

    // holds whether the details section of the order is expanded
    private var detailsExpanded = false
    /**
     * Set to true when any ERX item has a non-null replacement. This class never sets it back to
     * false.
     */
    private var hasNotes = false

    /**
     * Animates the arrow over 300 ms, to rotation 0 when opening and back to maxRotation when
     * closing, so the closed pose matches the starting rotation from setupExpandButton. Example in
     * English: closed is -90; one tap rotates it to 0 and shows the collapse view, and a second
     * tap returns it to -90 and hides the view.
     */
    private fun toggleDetails(maxRotation: Float, view: View) {
        // The flag takes the value of the branch's last expression, so the flag, the arrow and the
        // view always change together.
        detailsExpanded = if (!detailsExpanded) {
            binding.layoutOrderDetails.collapseArrow.animate().rotation(0f).setDuration(300).start()
            binding.layoutOrderDetails.orderDetailsCollapseView.visible()
            true
        } else {
            binding.layoutOrderDetails.collapseArrow.animate().rotation(maxRotation).setDuration(300).start()
            binding.layoutOrderDetails.orderDetailsCollapseView.gone()
            false
        }
    }

    /**
     * The arrow starts at maxRotation, the collapsed pose, which matches detailsExpanded starting
     * as false. The listener captures this maxRotation once, so a language change needs the view
     * to be set up again.
     */
    private fun setupExpandButton() {
        val expandButton = binding.layoutOrderDetails.collapseViewHeader
        val languageCode = LocaleHelper.getLanguage(requireActivity())
        // Only the exact code "ar" gets +90; every other language code, including an empty one,
        // gets -90.
        val maxRotation = if (languageCode != "ar")
            -90f
        else
            90f

        // Initialize rotation based on language
        binding.layoutOrderDetails.collapseArrow.rotation = maxRotation

        // Set up the click listener for the expand button
        expandButton.setOnClickListener { view -> toggleDetails(maxRotation, view) }
    }

    /**
     * Passed as the callback of the reject order dialog. It pops the whole back stack first, then
     * sets the shared uploadSuccess flag to true, but only if this fragment is still attached
     * after the pop.
     */
    private fun refresh() {
        popAllBackStack()
        if (isAdded) {
            sharedViewModel.uploadSuccess.value = true
        }
    }

    // Update the status text based on current order status
    private fun updateOrderStatus(status: String, status_text: String) {
        // status_text is shown as given for every status, including statuses the when below does
        // not name.
        binding.layoutStatus.orderStatusText.text = status_text
        when (status) {
            "processing" -> {
                binding.layoutStatus.step1IconIndicator.setBackgroundResource(R.drawable.ic_order_completed_step)
                binding.layoutStatus.step2IconIndicator.setBackgroundResource(R.drawable.ic_order_current_step)
                binding.layoutStatus.step3IconIndicator.setBackgroundResource(R.drawable.ic_order_empty_step)
                binding.layoutStatus.line1LineIndicator.setBackgroundColor(Color.parseColor("#57bb5e"))
            }

            "ready" -> {
                binding.layoutStatus.step1IconIndicator.setBackgroundResource(R.drawable.ic_order_completed_step)
                binding.layoutStatus.step2IconIndicator.setBackgroundResource(R.drawable.ic_order_completed_step)
                binding.layoutStatus.step3IconIndicator.setBackgroundResource(R.drawable.ic_order_current_step)
                binding.layoutStatus.line1LineIndicator.setBackgroundColor(Color.parseColor("#57bb5e"))
                binding.layoutStatus.line2LineIndicator.setBackgroundColor(Color.parseColor("#57bb5e"))
            }

            "placed" -> {
                binding.layoutStatus.step1IconIndicator.setBackgroundResource(R.drawable.ic_order_current_step)
                binding.layoutStatus.step2IconIndicator.setBackgroundResource(R.drawable.ic_order_empty_step)
                binding.layoutStatus.step3IconIndicator.setBackgroundResource(R.drawable.ic_order_empty_step)
            }

            else -> {
                binding.layoutStatus.step1IconIndicator.setBackgroundResource(R.drawable.ic_order_current_step)
                binding.layoutStatus.step2IconIndicator.setBackgroundResource(R.drawable.ic_order_empty_step)
                binding.layoutStatus.step3IconIndicator.setBackgroundResource(R.drawable.ic_order_empty_step)
            }
        }
    }

    /**
     * Replaces the status stepper with the rejected panel. type picks the icon (delivery, or the
     * store icon for any other value) and is also shown as-is as the shipping text. The message
     * container is then pinned 48 pixels below the panel.
     */
    private fun showRejection(type: String, message: String, reason: String? = null) {
        binding.layoutOrderRejectedContainer.root.visible()
        binding.layoutStatus.root.gone()
        if (type == "delivery") {
            binding.layoutOrderRejectedContainer.orderDetailsRejectedShippingTypeIndicator.setBackgroundResource(R.drawable.ic_delivery_icon)
        } else {
            binding.layoutOrderRejectedContainer.orderDetailsRejectedShippingTypeIndicator.setBackgroundResource(R.drawable.ic_store)
        }

        // With a null reason, the reason button is made invisible and no click listener is set.
        // With a reason, the listener opens the reject dialog with that reason.
        if (reason == null) {
            binding.layoutOrderRejectedContainer.orderDetailsRejectReason.invisible()
        } else {
            binding.layoutOrderRejectedContainer.orderDetailsRejectReason.visible()
            binding.layoutOrderRejectedContainer.orderDetailsRejectReason.setOnClickListener { view ->
                openReasonDialog(
                    reason,
                    view
                )
            }
        }
        binding.layoutOrderRejectedContainer.orderDetailsRejectedShippingValue.text = type
        binding.layoutOrderRejectedContainer.orderDetailsRejectStatusValue.text = message
        // Cloning the container's current constraints means applyTo changes only the message
        // container's top anchor and keeps all other constraints.
        ConstraintSet().apply {
            clone(binding.fragmentOrderDetailsConstraintContainer)
            connect(
                binding.layoutOrderMessageContainer.root.id, ConstraintSet.TOP,
                binding.layoutOrderRejectedContainer.root.id, ConstraintSet.BOTTOM, 48
            )
        }.also { it.applyTo(binding.fragmentOrderDetailsConstraintContainer) }
    }

    /**
     * Pins the message container 48 pixels below whichever is visible, the rejected panel or the
     * status stepper. The ERX observer calls it before deciding between the two, and showRejection
     * then anchors it below the panel again, so the rejected case ends below the panel.
     */
    private fun constrainMessageBelow() {
        ConstraintSet().apply {
            clone(binding.fragmentOrderDetailsConstraintContainer)
            if (binding.layoutOrderRejectedContainer.root.visibility == View.VISIBLE) {
                connect(
                    binding.layoutOrderMessageContainer.root.id, ConstraintSet.TOP,
                    binding.layoutOrderRejectedContainer.root.id, ConstraintSet.BOTTOM, 48
                )
            } else {
                connect(
                    binding.layoutOrderMessageContainer.root.id, ConstraintSet.TOP,
                    binding.layoutStatus.root.id, ConstraintSet.BOTTOM, 48
                )
            }
        }.also { it.applyTo(binding.fragmentOrderDetailsConstraintContainer) }
    }

    // Open a dialog that shows the reason for order rejection
    private fun openReasonDialog(reason: String, view: View) {
        // The dialog gets refresh as its callback, so acting through the dialog clears the back
        // stack and sets the shared upload flag.
        showRejectOrderDialog(this, reason) { refresh() }
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderDetailsBinding {
        return OrderDetailsBinding.inflate(inflater, container, false)
    }

    /**
     * The host activity is cast to MainActivity, so any other host throws ClassCastException. The
     * toolbar becomes the support action bar, with a white background, a primary-color title,
     * nextWord hidden and an up button that uses a custom icon.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        requireActivity().apply {
            StateListAnimator().apply {
                addState(
                    IntArray(0),
                    ObjectAnimator.ofFloat(
                        this@OrderDetailsFragment, "elevation",
                        8f
                    )
                )
            }.also { binding.appbarLayout.appBar.stateListAnimator = it }
            binding.appbarLayout.appBar.setBackgroundColor(getColorCompat(R.color.md_white))
            binding.appbarLayout.toolbarTitleTv.setTextColor(getColorCompat(R.color.mainColorPrimary))
            binding.appbarLayout.toolbarTitleTv.text = (getString(R.string.erxOrderDetailsTitle))
            binding.appbarLayout.nextWord.gone()
        }
        (requireActivity() as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        (requireActivity() as MainActivity).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.union_5
        )


    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * They are registered right after the fetch starts, and LiveData gives a new observer the
     * latest value, so an early result is not lost.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        loadOrderDetails()
        observeOrderDetails()
        observeWebOrderDetails()
        setupExpandButton()
    }

    /**
     * Does nothing if either argument is missing. Example: newInstance(true, id) stores the id and
     * then calls callWebStoreOrderDetails; newInstance(false, id) calls callErxOrderDetails.
     */
    private fun loadOrderDetails() {
        if (isWebStore != null && orderDetailsId != null) {
            // The id is set before the type-specific fetch, which itself takes no id.
            viewModel.orderId = orderDetailsId!!
            if (isWebStore!!) {
                viewModel.callWebStoreOrderDetails()
            } else {
                viewModel.callErxOrderDetails()
            }
        }
    }

    /**
     * Handles the ERX stream. The branch that carries a value fills the products list and decides
     * on the notes message. It then chooses between the stepper and the rejected panel, and fills
     * the shared details last. A discount text that is null or not a number is shown as 0.0.
     */
    fun observeOrderDetails() {
        viewModel.getErxOrderDetails().observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.orderDetailsLoadingFrame.visible()
                    binding.orderDetailsContentView.gone()
                }

                ResultState.Loading -> {
                    binding.orderDetailsLoadingFrame.gone()
                    binding.orderDetailsContentView.gone()
                    // The three known message keys map to fixed string resources. Any other
                    // message is shown as text in an info dialog.
                    when (it.message) {
                        "emptyFieldError" -> {
                            createConfirmDialog(R.string.please_complete_information)
                                ?.show()
                        }

                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)
                                ?.show()
                        }

                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)
                                ?.show()
                        }

                        else -> {
                            createInfoDialogForFragment(
                                    it.message
                                )
                                ?.show()
                        }
                    }
                }

                ResultState.Failure -> {
                    binding.orderDetailsLoadingFrame.gone()
                    binding.orderDetailsContentView.visible()
                    // A null value leaves the content view visible but with no data in it.
                    it.value?.let { erxOrderDetails ->
                        val items = erxOrderDetails.order.items
                        // An empty item list makes the list invisible and sets no adapter on it.
                        if (items.isNotEmpty()) {
                            binding.layoutOrderDetails.orderDetailsProductsList.adapter =
                                ProductsAdapter<ErxOrderDetails.Items>("ERX", userManager.isUaeUser()).apply {
                                    addItems(items)
                                }
                        } else {
                            binding.layoutOrderDetails.orderDetailsProductsList.invisible()
                        }
                        // A single item with a replacement is enough. Example: for replacements
                        // null, X, null, hasNotes becomes true at the second item and stays true.
                        items.forEach { erxOrderItem ->
                            if (erxOrderItem.replacement != null) hasNotes =
                                true
                        }
                        // The message container is shown and anchored before the status branch
                        // runs, so showRejection can then move it below the rejected panel.
                        if (hasNotes) {
                            binding.layoutOrderMessageContainer.root.visible()
                            constrainMessageBelow()
                        }
                        // An empty status means the order has no progress steps, and the rejected
                        // container is shown instead. A reject reason is passed only when
                        // stage is exactly "rejected"; otherwise the reason button stays
                        // invisible.
                        if (erxOrderDetails.order.status.isEmpty()) {
                            binding.layoutStatus.root.gone()
                            if (erxOrderDetails.order.stage == "rejected") {
                                showRejection(
                                    erxOrderDetails.order.type,
                                    erxOrderDetails.order.friendlyStatus,
                                    erxOrderDetails.order.note
                                )
                            } else {
                                showRejection(
                                    erxOrderDetails.order.type,
                                    erxOrderDetails.order.friendlyStatus
                                )
                            }
                        } else {
                            updateOrderStatus(
                                erxOrderDetails.order.status,
                                erxOrderDetails.order.friendlyStatus
                            )
                        }
                        // The id is converted with toString here, while the web path passes it
                        // directly.
                        this.bindOrderDetails(
                            erxOrderDetails.order.createdAt,
                            erxOrderDetails.order.id.toString(),
                            erxOrderDetails.order.address,
                            erxOrderDetails.order.type,
                            erxOrderDetails.order.tax,
                            erxOrderDetails.order.total,
                            erxOrderDetails.order.deliveryCharge,
                            erxOrderDetails.order.discount?.toDoubleOrNull() ?: 0.0,
                            erxOrderDetails.order.documents
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles the web store stream in the same way as the ERX observer, with these differences.
     * The message branch hides the loading frame but does not touch the content view. No reject
     * reason or notes message is shown. bindOrderDetails gets no documents. The products list is
     * filled after the details.
     */
    fun observeWebOrderDetails() {
        viewModel.getWebStoreOrderDetails().observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.orderDetailsLoadingFrame.visible()
                    binding.orderDetailsContentView.gone()
                }

                ResultState.Loading -> {
                    binding.orderDetailsLoadingFrame.gone()
                    when (it.message) {
                        "emptyFieldError" -> {
                            createConfirmDialog(R.string.please_complete_information)
                                ?.show()
                        }

                        "generalError" -> {
                            createConfirmDialog(R.string.error_occ)
                                ?.show()
                        }

                        "networkError" -> {
                            createConfirmDialog(R.string.network_error)
                                ?.show()
                        }

                        else -> {
                            createInfoDialogForFragment(
                                    it.message
                                )
                                ?.show()
                        }
                    }
                }

                ResultState.Failure -> {
                    binding.orderDetailsLoadingFrame.gone()
                    binding.orderDetailsContentView.visible()
                    it.value?.let { webOrderDetails ->
                        if (webOrderDetails.orders.status.isEmpty()) {
                            binding.layoutStatus.root.gone()
                            if (webOrderDetails.orders.stage == "rejected") {
                                showRejection(
                                    webOrderDetails.orders.deliveryMethod,
                                    webOrderDetails.orders.friendlyStatus
                                )
                            } else {
                                showRejection(
                                    webOrderDetails.orders.deliveryMethod,
                                    webOrderDetails.orders.friendlyStatus
                                )
                            }
                        } else {
                            updateOrderStatus(
                                webOrderDetails.orders.status,
                                webOrderDetails.orders.friendlyStatus
                            )
                        }
                        // The web id is passed as it is, and addressLine1 fills the location
                        // label.
                        this.bindOrderDetails(
                            webOrderDetails.orders.orderCreationDate,
                            webOrderDetails.orders.id,
                            webOrderDetails.orders.addressLine1,
                            webOrderDetails.orders.deliveryMethod,
                            webOrderDetails.orders.totalTaxAmount,
                            webOrderDetails.orders.totalOrderAmount,
                            webOrderDetails.orders.shippingCharge,
                            webOrderDetails.orders.discountAmount
                        )
                        // The items are nested one level deeper, in orders.lines.lines. The
                        // adapter is built even when the list is empty, but it is attached only
                        // when there are items.
                        val items = webOrderDetails.orders.lines.lines
                        val adapter = ProductsAdapter<WebStoreOrderDetails.Line>("WEB", userManager.isUaeUser())
                        if (items.isNotEmpty()) {
                            adapter.addItems(items)
                            binding.layoutOrderDetails.orderDetailsProductsList.adapter = adapter
                        } else {
                            binding.layoutOrderDetails.orderDetailsProductsList.invisible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills factoryProvider and userManager. It must run before the lazy viewModel is first read,
     * because that read uses factoryProvider.
     */
    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }
}
