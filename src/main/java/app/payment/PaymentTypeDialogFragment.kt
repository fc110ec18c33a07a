/*
 * Shows a bottom sheet where the user picks insurance or cash payment, records that choice in a
 * BookingViewModel, and opens the insurance claim screen. newInstance stores the order type in the
 * arguments, and onCreateDialog injects dependencies and half-expands the sheet once it is shown.
 * onViewCreated wires the two buttons. Each button updates the view model, swaps
 * InsuranceClaimFragment into the activity's full-screen container and dismisses. The exception is
 * cash on a refill order, which only records the payment type and leaves the sheet open.
 */
package app.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.PaymentTypeSheetBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.insuranceclaim.InsuranceClaimFragment
import app.ui.base.BaseBindingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R

class PaymentTypeDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: PaymentTypeSheetBinding

    /**
     * Throws NullPointerException if the application is not JalnonixApplication or has no
     * appComponent.
     */
    private val component by lazy { (requireActivity().application as? JalnonixApplication)!!.appComponent!!.profileComponent.fragment(this).build() }
    /**
     * Set by component.inject(this) in onCreateDialog; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel by lazy { obtainViewModel(BookingViewModel::class.java) }
    /**
     * Null when the fragment was not built through newInstance; then neither REFILL comparison
     * below matches.
     */
    private val orderType by lazy { arguments?.getString("order_type") }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection runs first, before the dialog and its views exist, so injected members are set
        // for every later lifecycle step.
        component.inject(this)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Expansion waits for the show event so the sheet container is part of the dialog's
            // layout by then.
            expandBottomSheet(dialog = getDialog() as BottomSheetDialog)
        }
        return dialog
    }

    fun expandBottomSheet(dialog: BottomSheetDialog) {
        // If the view is missing or is not a FrameLayout, the as? cast gives null and the sheet
        // keeps its default state.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            // With skipCollapsed set, hiding the sheet goes past the collapsed state instead of
            // stopping there.
            behavior.skipCollapsed = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentTypeSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners(){
        binding.insuranceBtn.setOnClickListener {
            viewModel.insuranceNumber.value = BookingViewModel.PaymentType.INSURANCE.value
            // Loading becomes true only for refill orders; any other or absent order type sets
            // false.
            viewModel.loading.value = orderType == BookingViewModel.OrderType.REFILL.value
            viewModel.ready.value = true
            (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
                InsuranceClaimFragment.create(),
                R.id.fullFragmentContainer,
                false
            )
            dismiss()
        }

        binding.cashBtn.setOnClickListener {
            viewModel.insuranceNumber.value = BookingViewModel.PaymentType.CASH.value
            // Cash on a refill order stops here after recording the payment type: loading and
            // ready stay unchanged, no navigation happens and the sheet stays open.
            if (orderType == BookingViewModel.OrderType.REFILL.value){
                return@setOnClickListener
            }
            // The refill case has already returned above, so this line always sets loading to
            // false.
            viewModel.loading.value = orderType == BookingViewModel.OrderType.REFILL.value
            viewModel.ready.value = false
            (requireActivity() as? BaseBindingActivity<*>)?.replaceFragment(
                InsuranceClaimFragment.create(),
                R.id.fullFragmentContainer,
                false
            )

            dismiss()
        }
    }

    /**
     * Use newInstance to pass the order type; a fragment built directly has no "order_type"
     * argument.
     */
    companion object {
        fun newInstance(orderType: String) = PaymentTypeDialogFragment().also {
            val bundle = Bundle()
            bundle.putString("order_type", orderType)
            it.arguments = bundle
        }
    }
}
