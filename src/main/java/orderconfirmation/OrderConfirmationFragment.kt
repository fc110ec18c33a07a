/*
 * Shows the confirmation screen after an order is placed: the order number, a pharmacy contact
 * link and buttons to close or track the order. newInstance packs the id, phone and title into
 * arguments, and lazy properties read them back. setupViews fills the texts and click listeners,
 * and onViewsReady restyles the toolbar of MainActivity. Close and track both call resetState;
 * track then opens the order details fragment. The injected fields stay unset until
 * injectComponent runs.
 */
package orderconfirmation

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.binding.ErxPlaceOrderBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.FilePickerFragment
import app.core.ui.addFragmentToActivity
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popAllBackStack
import app.di3.AppComponent
import app.injection.OrderDetailsFragment
import app.prefs.PrefsStore
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject
import com.tbruyelle.rxpermissions2.RxPermissions

class OrderConfirmationFragment :
    FilePickerFragment<ErxPlaceOrderBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appViewModelFactory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var rxPermissions: RxPermissions

    /**
     * Arguments go into a Bundle so they survive the system recreating the fragment.
     */
    companion object Factory {
        fun newInstance(
            id: String,
            phone: String,
            orderTitle: String
        ): OrderConfirmationFragment {
            val fragment = OrderConfirmationFragment()
            val bundle = Bundle()
            bundle.putString("_orderDetailsId", id)
            bundle.putString("_orderDetailsPhone", phone)
            bundle.putString("_orderTitle", orderTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val viewModel: BookingViewModel by lazy {
        obtainViewModel(this, BookingViewModel::class.java)
    }

    /**
     * Each lazy property reads its argument once, on first access, and is null if the arguments or
     * the key are missing. The keys must match those written in newInstance.
     */
    private val orderId: String? by lazy {
        arguments?.getString("_orderDetailsId")
    }

    private val orderPhone: String? by lazy {
        arguments?.getString("_orderDetailsPhone")
    }

    private val orderTitle: String? by lazy {
        arguments?.getString("_orderTitle")
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        viewModel.visible.value = false
        binding.placeOrderNumberTextView.text = getString(
            R.string.erx_confirmation_button_order_placed_number,
            orderId
        )
        // Parsed as HTML in legacy mode so that markup in the string resource is shown styled
        // rather than as raw tags.
        binding.contactPharmacistsTextView.text =
            HtmlCompat.fromHtml(
                getString(R.string.contact_our_pharmacy),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        binding.contactPharmacistsTextView.setOnClickListener {
            onCallPharmacyClick(it)
        }
        binding.newPrescriptionButton.setOnClickListener {
            onCloseClick(it)
        }
        binding.trackOrderButton.setOnClickListener {
            onContinueClick(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ErxPlaceOrderBinding = ErxPlaceOrderBinding.inflate(inflater, container, false)

    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        // An empty state set matches every view state, so this single entry applies whatever state
        // the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(this, "elevation", 0f)
        )
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundResource(R.drawable.erx_toolbar_background)
        binding.appbarLayout.toolbar.setBackgroundResource(R.drawable.erx_toolbar_background)
        binding.appbarLayout.toolbarLayout.setBackgroundColor(
            getColorCompat(requireActivity(), R.color.mint_cream)
        )
        binding.appbarLayout.toolbarTitle.setTextColor(
            getColorCompat(requireActivity(), R.color.md_grey_800)
        )
        binding.appbarLayout.toolbarTitle.text = orderTitle
        gone(binding.appbarLayout.nextWord)

        // Replaces the up arrow with a close icon as the action bar logo and hides the cart menu.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).hideCartMenu()
            (requireActivity() as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            (requireActivity() as MainActivity).supportActionBar?.setLogo(R.drawable.ic_x_close_black)
        }

        // Relies on the toolbar having a view at child index 1; the listener set on that view acts
        // as the back control.
        binding.appbarLayout.toolbar.getChildAt(1).setOnClickListener {
            onBackClick(it)
        }
    }

    fun onCallPharmacyClick(view: View) {
        // Does nothing when no phone number was passed in.
        orderPhone?.let {
            callPharmacy(rxPermissions, viewModel.disposables, it)
        }
    }

    fun onCloseClick(view: View) {
        resetState()
    }

    fun onContinueClick(view: View) {
        // Resetting runs before the details fragment is added, so the back-stack pop cannot remove
        // it.
        resetState()
        addFragmentToActivity(
            this,
            OrderDetailsFragment.newInstance(false, orderId.toString()),
            R.id.fullFragmentContainer
        )
    }

    fun onBackClick(view: View) {
        // requireActivity throws when the fragment is detached, so the click is ignored in that
        // case.
        if (isAdded) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Pops every back-stack entry first, then resets the view model and clears its extras, so the
     * next screen starts with no leftover booking data.
     */
    fun resetState() {
        popAllBackStack(this)
        viewModel.resetState()
        viewModel.extras.value = null
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }
}
