/*
 * Lets the user pick a from date and a to date for filtering transactions, then publishes the
 * choice to PointsViewModel. setupViews fills both fields with default dates and wires the date
 * pickers, the reset icon and the save button. onViewsReady then restyles the host's toolbar, so
 * the host must be MainActivity or the casts fail. The chosen dates travel only as the text shown
 * in the two fields, which the pickers and the reset write.
 */
package transaction.filter

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.FilterModel
import app.binding.TransactionsFilterBinding
import app.common.AppUtils
import app.core.ui.gone
import app.core.ui.getColorCompat
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import java.util.Date

class TransactionFilterFragment : BaseBindingFragment<TransactionsFilterBinding>() {

    private val viewModel: PointsViewModel by lazy {
        obtainViewModel(PointsViewModel::class.java)
    }

    companion object Factory {
        fun create() = TransactionFilterFragment()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        bindDatePickers()
        bindResetClick()
        bindApplyClick()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        // The animator is registered for an empty state set, which matches every view state, so it
        // applies whatever state the app bar is in.
        val stateListAnimator = StateListAnimator()
        ObjectAnimator.ofFloat(this, "elevation", 8.0f)
            .let { animator ->
                stateListAnimator.addState(
                    intArrayOf(),
                    animator
                )
            }
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundColor(getColorCompat(requireActivity(), R.color.md_white))
        binding.appbarLayout.toolbarTitleTv.setTextColor(getColorCompat(requireActivity(), R.color.mainColorPrimary))
        binding.appbarLayout.toolbarTitleTv.text = getString(R.string.transactionFilterTitle)
        binding.appbarLayout.nextWord.gone()
        binding.appbarLayout.filterIcon.visible()
        (activity as MainActivity).apply {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.union_5)
            }
            hideCartMenu()
        }
    }


    private fun bindDatePickers() {
        // Start defaults to the offset date from AppUtils and end defaults to today, both with
        // numeric months; resetDates writes the same two values.
        binding.transactionFromTextValue.text = AppUtils.getFormattedDateOffset(useNumericMonth = true)
        binding.transactionFromTextValue.setOnClickListener { onStartDateClick(it) }
        binding.transactionToTextValue.text = AppUtils.getTodayDateString(true)
        binding.transactionToTextValue.setOnClickListener { onEndDateClick(it) }
    }

    private fun bindResetClick() {
        // The filter icon, made visible in onViewsReady, serves as the reset control.
        binding.appbarLayout.filterIcon.setOnClickListener {
            resetDates()
        }
    }

    private fun resetDates() {
        binding.transactionFromTextValue.text = AppUtils.getFormattedDateOffset(useNumericMonth = true)
        binding.transactionToTextValue.text = AppUtils.getTodayDateString(true)
    }

    private fun bindApplyClick() {
        binding.transactionSaveButton.setOnClickListener {
            applyFilter(it)
        }
    }

    private fun applyFilter(it: View?) {
        (requireActivity() as BaseBindingActivity<*>).onSupportNavigateUp()
        viewModel.points.value = FilterModel(
            true,
            binding.transactionFromTextValue.text.toString(),
            binding.transactionToTextValue.text.toString()
        )
    }

    private fun onStartDateClick(it: View) {
        AppUtils.showDatePicker(
            it,
            requireContext(),
            false,
            customMaxDays = Date().time - 2629743
        )
    }

    private fun onEndDateClick(it: View) {
        // Unlike the start date, the end date gets no custom bound.
        AppUtils.showDatePicker(it, requireContext(), false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TransactionsFilterBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return TransactionsFilterBinding.inflate(inflater, container, false)
    }
}
