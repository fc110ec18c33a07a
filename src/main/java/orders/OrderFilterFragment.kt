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
import app.common.getDateString
import app.common.getTodayDateString
import app.common.showDatePicker
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Filter
import com.jalnonix.main.presentation.ui.activity.main.MainActivity

/**
 * Channel, date range and chosen mode live only in these fields, so they are rebuilt from defaults
 * each time the view is created.
 */
class OrderFilterFragment : BaseBindingFragment<OrderFilterBinding>() {

    private val viewModelLazy = lazy { obtainViewModel(BookingViewModel::class.java) }
    private val viewModel by viewModelLazy

    /**
     * newInstance only sets arguments when a filter is given, so arguments, and this value, can be
     * null.
     */
    private val filterArgumentLazy = lazy {
        arguments?.getParcelable<Filter>("filter")
    }

    private var dateRange = ""
    private var timeRange = ""
    private var channel = ""
    private var customDateSelected = false

    companion object {
        fun newInstance(filter: Filter?) = OrderFilterFragment().apply {
            filter?.let {
                arguments = Bundle().apply {
                    putParcelable("filter", filter)
                }
            }
        }
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The date and time pickers start inactive until a date field is clicked.
        setDateTimeVisibility(visible = false)
        bindClickListeners()
        setupToolbarListeners()
        setupDateTimeFields()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.appToolBar)
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 8F)
        )
        binding.appbarLayout.appBarLayout.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBarLayout.setBackgroundColor(
            requireActivity().getColorCompat(R.color.md_white)
        )
        binding.appbarLayout.toolbarTitle.setTextColor(
            requireActivity().getColorCompat(R.color.mainColorPrimary)
        )
        binding.appbarLayout.toolbarTitle.text = getString(R.string.erx_filter_order)
        binding.appbarLayout.nextWord.gone()
        binding.appbarLayout.filterIcon.visible()
        (activity as MainActivity).hideCartMenu()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): OrderFilterBinding =
        OrderFilterBinding.inflate(layoutInflater, container, false)

    /**
     * Seeds the preset state so applying without any click sends the default range, today's time
     * value and the empty channel.
     */
    private fun bindClickListeners() {
        dateRange = getDateString(formatted = true)
        timeRange = getTodayDateString(true)
        channel = ""

        binding.timeRg.setOnClickListener(this::onDismissClick)
        binding.channelErxRb.setOnClickListener(this::onErxClick)
        binding.channelWebstoreRb.setOnClickListener(this::onWebstoreClick)
        binding.channelAllRb.setOnClickListener(this::onAllChannelsClick)
        binding.timeDefaultRb.setOnClickListener(this::onDefaultDateClick)
        binding.orderTimeLastWeek.setOnClickListener(this::onLastWeekClick)
        binding.orderTimeLastMonth.setOnClickListener(this::onLastMonthClick)
        binding.applyFilterButton.setOnClickListener(this::onApplyClick)
    }

    /**
     * popBackStack runs asynchronously, so the binding fields read below still hold this screen's
     * values.
     */
    private fun onApplyClick(view: View?) {
        activity?.supportFragmentManager?.popBackStack()
        // In custom mode the picked field texts are sent and the preset dateRange is ignored;
        // otherwise the stored presets are sent.
        if (customDateSelected) {
            viewModel.filter.value =
                Filter(channel, binding.fromDateField.text.toString(), binding.timeField.text.toString(), true)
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
     * Restores the empty channel that bindClickListeners starts with.
     */
    private fun onAllChannelsClick(view: View?) {
        channel = ""
    }

    private fun onDefaultDateClick(view: View?) {
        setDateTimeVisibility(visible = false)
        dateRange = getDateString(formatted = true)
        customDateSelected = false
    }

    private fun onLastWeekClick(view: View?) {
        setDateTimeVisibility(visible = false)
        dateRange = getDateString(offset = 4, formatted = true)
        customDateSelected = false
    }

    private fun onLastMonthClick(view: View?) {
        setDateTimeVisibility(visible = false)
        dateRange = getDateString(offset = 7, formatted = true)
        customDateSelected = false
    }

    private fun setupDateTimeFields() {
        binding.fromDateField.setText(getDateString(formatted = true))
        binding.timeField.text = getTodayDateString(true)

        binding.fromDateField.setOnClickListener(this::onFromDateClick)
        binding.timeField.setOnClickListener(this::onTimeFieldClick)
    }

    private fun onFromDateClick(view: View?) {
        // Click listeners always receive the clicked view, so the non-null assertion holds here.
        showDatePicker(view!!, requireActivity(), isFutureDatesOnly = false)
        setDateTimeVisibility(visible = true)
        customDateSelected = true
    }

    private fun onTimeFieldClick(view: View?) {
        showDatePicker(view!!, requireActivity(), isFutureDatesOnly = false)
        customDateSelected = true
        setDateTimeVisibility(visible = true)
    }

    /**
     * Only the views are reset; channel, dateRange and customDateSelected keep their values until
     * another option is clicked.
     */
    private fun onResetClick(view: View?) {
        binding.fromDateField.setText(getDateString(formatted = true))
        binding.timeField.text = getTodayDateString(true)
        binding.channelsRg.check(R.id.all_button)
        binding.timeRg.check(R.id.orderTimeLastMonth)
        binding.noActiveDateView.visible()
        binding.noActiveTimeView.invisible()
    }

    private fun setDateTimeVisibility(visible: Boolean) {
        if (visible) {
            binding.noActiveDateView.invisible()
            binding.noActiveTimeView.visible()
            // check() does not fire the click listeners, so dateRange stays unchanged here;
            // customDateSelected decides what is applied.
            binding.timeRg.check(R.id.orderTimeLastMonth)
        } else {
            binding.noActiveDateView.visible()
            binding.noActiveTimeView.invisible()
        }
    }

    private fun setupToolbarListeners() {
        binding.appbarLayout.filterIcon.setOnClickListener(this::onResetClick)
    }

}
