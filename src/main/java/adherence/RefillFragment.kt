/*
 * Hosts the prescription-refill step screens and sets up a titled toolbar and a step wizard from
 * four launch arguments. newInstance packs the refill, insurance, adherence-refill and
 * current-step values into the arguments, and the lazy fields read them back once. setupViews ties
 * the stepper and the up arrow to the view model's visible flag, then fills in the stepper.
 * onViewsReady installs the toolbar as the activity's action bar, styles it, and picks the title
 * from the flags and the view model's payment value.
 */
package adherence

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.FragmentErxMainStepsBinding
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.FilePickerFragment
import app.core.ui.gone
import app.core.ui.getColorCompat
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity

class RefillFragment : FilePickerFragment<FragmentErxMainStepsBinding>() {
    /**
     * Missing arguments fall back to refill false, insurance true and adherence refill false.
     * currentStep is null only when there are no arguments at all; a missing key reads as 0, which
     * activates no step.
     */
    private val refillFlag: Boolean by lazy { arguments?.getBoolean("_isRefill") ?: false }
    private val insuranceFlag: Boolean by lazy { arguments?.getBoolean("isInsurance") ?: true }
    private val adherenceRefillFlag: Boolean by lazy { arguments?.getBoolean("isAdherenceRefill") ?: false }
    private val currentStep: Int? by lazy { arguments?.getInt("currentStep") }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentErxMainStepsBinding.inflate(inflater, container, false)

    companion object {
        fun newInstance(isRefill: Boolean, isInsurance: Boolean, isAdherenceRefill : Boolean , currentStep : Int) = RefillFragment().apply {
            arguments = bundleOf("_isRefill" to isRefill, "isInsurance" to isInsurance, "isAdherenceRefill" to isAdherenceRefill, "currentStep" to currentStep)
        }
    }

    // Leaves the title untouched when none of the cases applies.
    private fun updateTitle() {
        // The checks run in order, so the last branch is reached only for refills paid in cash.
        // For example, refillFlag true with insuranceNumber equal to the CASH value fails the
        // first three tests and shows the cash title.
        if (refillFlag && !(viewModel.insuranceNumber.value == BookingViewModel.PaymentType.CASH.value)) {
            binding.appbarLayout.toolbarTitleTv.text = getString(R.string.refill_with_insurance_title)
        } else if (!refillFlag && insuranceFlag) {
            binding.appbarLayout.toolbarTitleTv.text = getString(R.string.no_refill_with_insurance_title)
        } else if (!refillFlag && !insuranceFlag) {
            binding.appbarLayout.toolbarTitleTv.text = getString(R.string.no_refill_with_no_insurance_title)
        } else if ((viewModel.insuranceNumber.value == BookingViewModel.PaymentType.CASH.value)) {
            binding.appbarLayout.toolbarTitleTv.text = getString(R.string.no_refill_with_cash_title)
        }
    }

    private fun setupStepper() {
        // Adherence refills skip the first step.
        val stepTitles =
            if (adherenceRefillFlag ){
            listOf(
                getString(R.string.stepper_2),
                getString(R.string.stepper_3),
            )
         } else {
         listOf(
                getString(R.string.stepper_1),
                getString(R.string.stepper_2),
                getString(R.string.stepper_3),
            )
        }
        // With the two-title list, step numbers shift down by one: an adherence refill at
        // currentStep 3 activates the second title, and currentStep 1 activates nothing.
        binding.stepperWizardView.setTitles(stepTitles)
        if (adherenceRefillFlag){
            when(currentStep){
                2 ->  binding.stepperWizardView.setFirstStepActive()
                3 ->  binding.stepperWizardView.setSecondStepActive()
                else -> {}
            }
        } else {
            when (currentStep) {
                1 -> binding.stepperWizardView.setFirstStepActive()
                2 -> binding.stepperWizardView.setSecondStepActive()
                3 -> binding.stepperWizardView.setThirdStepActive()
                else -> {}
            }
        }

    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Setting the flag before observing makes the first emission show the stepper and enable
        // the up arrow; later false values hide the stepper and turn the up arrow off.
        viewModel.visible.value = true
        viewModel.visible.observe(viewLifecycleOwner) {
            if(it) {
                binding.stepperWizardView.visible()
                (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            else {
                binding.stepperWizardView.gone()
                (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }
        setupStepper()
    }


    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        // An empty state set matches every state, so this animator holds a single animation for
        // all app bar states.
        val stateListAnimator = StateListAnimator().apply {
            addState(
                intArrayOf(),
                ObjectAnimator.ofFloat(this@RefillFragment, "elevation", 0f),
            )
        }

        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundResource(R.drawable.erx_toolbar_background)
        binding.appbarLayout.toolbar.setBackgroundResource(R.drawable.erx_toolbar_background)
        binding.appbarLayout.toolbarParent.setBackgroundColor(requireActivity().getColorCompat(R.color.mint_cream))
        binding.appbarLayout.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.md_grey_800))
        updateTitle()
        binding.appbarLayout.nextWord.gone()
        (activity as MainActivity).apply {
            hideCartMenu()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
        // Tapping the navigation icon goes through the activity's back handling rather than
        // removing the fragment directly.
        binding.appbarLayout.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

}
