/*
 * Lets the user build an order filter from a sales channel and a date range, then hands it to
 * BookingViewModel and closes the screen. setupViews clears the custom-date highlight, sets
 * default values and wires the click handlers, and onViewsReady styles the host activity's
 * toolbar. The click handlers only update four fields: dateRange, timeRange, channel and
 * customDateSelected. onApplyClick reads those fields and builds either a preset Filter or one
 * from the text of the two date views.
 */
package orders

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.OrderFilterBinding
import app.booking.viewmodel.BookingViewModel
import app.common.AppUtils.getFormattedDateOffset
import app.common.AppUtils.getTodayDateString
import app.common.AppUtils.showDatePicker
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Filter
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import java.util.Calendar

class OrderFilterFragment : BaseBindingFragment<OrderFilterBinding>() {

    /**
     * BookingViewModel is looked up on first use, which happens in onApplyClick when filter is
     * set.
     */
    private val viewModelLazy = lazy { obtainViewModel(BookingViewModel::class.java) }
    private val viewModel by viewModelLazy

    private val filterArgumentLazy = lazy {
        arguments?.getParcelable<Filter>("filter")
    }

    /**
     * When no custom date is chosen, dateRange and timeRange become the second and third Filter
     * arguments. dateRange comes from getFormattedDateOffset for the picked preset, and timeRange
     * is today's date string.
     */
    private var dateRange = ""
    private var timeRange = ""
    private var channel = ""
    /**
     * Both date-field handlers set this to true, and the three preset buttons set it back to
     * false. onApplyClick uses it to decide where the dates come from.
     */
    private var customDateSelected = false

    companion object {
        /**
         * Arguments are attached only when filter is non-null, so newInstance(null) leaves
         * arguments null.
         */
        fun newInstance(filter: Filter?) = OrderFilterFragment().apply {
            filter?.let {
                arguments = Bundle().apply {
                    putParcelable("filter", filter)
                }
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setDateTimeVisibility(visible = false)
        bindClickListeners()
        setupToolbarListeners()
        setupDateTimeFields()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)
        val stateListAnimator = StateListAnimator()
        // An empty state set matches every view state, so this animator applies to the app bar
        // whatever state it is in.
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 8F)
        )
        binding.appBar.appBar.stateListAnimator = stateListAnimator
        binding.appBar.appBar.setBackgroundColor(
            requireActivity().getColorCompat(R.color.md_white)
        )
        binding.appBar.toolbarTitleTv.setTextColor(
            requireActivity().getColorCompat(R.color.mainColorPrimary)
        )
        binding.appBar.toolbarTitleTv.text = getString(R.string.erx_filter_order)
        binding.appBar.nextWord.gone()
        binding.appBar.filterIcon.visible()
        (activity as MainActivity).hideCartMenu()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): OrderFilterBinding =
        OrderFilterBinding.inflate(layoutInflater, container, false)

    private fun bindClickListeners() {
        // These defaults are the same values the orderTimeLastDay handler sets. Pressing apply
        // straight away therefore sends that range with the initial channel value.
        dateRange = getFormattedDateOffset(useNumericMonth = true)
        timeRange = getTodayDateString(true)
        channel = ""

        // Clicking the time group itself only turns the custom-date highlight off. It does not
        // change any filter value.
        binding.orderTimeGroup.setOnClickListener(this::onDismissClick)
        binding.prescriptionButton.setOnClickListener(this::onErxClick)
        binding.ordinaryButton.setOnClickListener(this::onWebstoreClick)
        binding.allButton.setOnClickListener(this::onAllChannelsClick)
        binding.orderTimeLastDay.setOnClickListener(this::onDefaultDateClick)
        binding.orderTimeLastWeek.setOnClickListener(this::onLastWeekClick)
        binding.orderTimeLastMonth.setOnClickListener(this::onLastMonthClick)
        binding.filterButton.setOnClickListener(this::onApplyClick)
    }

    private fun onApplyClick(view: View?) {
        // popBackStack is queued rather than run at once, so the binding can still be read on the
        // lines below.
        activity?.supportFragmentManager?.popBackStack()
        // For example, after a date field is clicked, the Filter takes whatever text the two date
        // views show and true. After a later Last week click, it takes dateRange, timeRange and
        // false.
        if (customDateSelected) {
            viewModel.filter.value =
                Filter(channel, binding.fromDateButton.text.toString(), binding.toDateFilterText.text.toString(), true)
        } else {
            viewModel.filter.value = Filter(channel, dateRange, timeRange, false)
        }
    }

    private fun onDismissClick(view: View?) {
        setDateTimeVisibility(visible = false)
    }

    private fun onErxClick(view: View?) {
        channel = "erx"
    }

    private fun onWebstoreClick(view: View?) {
        channel = "webstore"
    }

    /**
     * This restores the same channel value that bindClickListeners sets at start.
     */
    private fun onAllChannelsClick(view: View?) {
        channel = ""
    }

    private fun onDefaultDateClick(view: View?) {
        setDateTimeVisibility(visible = false)
        dateRange = getFormattedDateOffset(useNumericMonth = true)
        customDateSelected = false
    }

    private fun onLastWeekClick(view: View?) {
        setDateTimeVisibility(visible = false)
        // This preset differs from the last-day one only by passing Calendar.WEEK_OF_YEAR as the
        // offset field. onLastMonthClick passes Calendar.MONTH instead.
        dateRange = getFormattedDateOffset(field = Calendar.WEEK_OF_YEAR, useNumericMonth = true)
        customDateSelected = false
    }

    private fun onLastMonthClick(view: View?) {
        setDateTimeVisibility(visible = false)
        dateRange = getFormattedDateOffset(field = Calendar.MONTH, useNumericMonth = true)
        customDateSelected = false
    }

    private fun setupDateTimeFields() {
        binding.fromDateButton.setText(getFormattedDateOffset(useNumericMonth = true))
        binding.toDateFilterText.text = getTodayDateString(true)

        binding.fromDateButton.setOnClickListener(this::onFromDateClick)
        binding.toDateFilterText.setOnClickListener(this::onTimeFieldClick)
    }

    private fun onFromDateClick(view: View?) {
        // The listeners always pass the clicked view, so the non-null assertion holds here.
        // Picking either date field switches to custom mode.
        showDatePicker(view!!, requireActivity(), isCustomMaxDays = true)
        setDateTimeVisibility(visible = true)
        customDateSelected = true
    }

    private fun onTimeFieldClick(view: View?) {
        showDatePicker(view!!, requireActivity(), isCustomMaxDays = true)
        customDateSelected = true
        setDateTimeVisibility(visible = true)
    }

    /**
     * This resets only the views, which are the date texts, the checked buttons and the
     * highlights. The four state fields keep their values until another handler changes them.
     */
    private fun onResetClick(view: View?) {
        binding.fromDateButton.setText(getFormattedDateOffset(useNumericMonth = true))
        binding.toDateFilterText.text = getTodayDateString(true)
        binding.orderTypeGroup.check(R.id.all_button)
        binding.orderTimeGroup.check(R.id.orderTimeLastMonth)
        binding.noActiveDateView.visible()
        binding.noActiveTimeView.invisible()
    }

    /**
     * Passing true swaps which indicator view is shown and also checks orderTimeLastMonth. Passing
     * false restores the indicators without changing any checked button.
     */
    private fun setDateTimeVisibility(visible: Boolean) {
        if (visible) {
            binding.noActiveDateView.invisible()
            binding.noActiveTimeView.visible()
            binding.orderTimeGroup.check(R.id.orderTimeLastMonth)
        } else {
            binding.noActiveDateView.visible()
            binding.noActiveTimeView.invisible()
        }
    }

    private fun setupToolbarListeners() {
        // The toolbar's filter icon acts as the reset button.
        binding.appBar.filterIcon.setOnClickListener(this::onResetClick)
    }

}
