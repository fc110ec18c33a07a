/*
 * Shows a list of time slots in a bottom sheet and writes the slot the user taps into the shared
 * BookingViewModel, then closes itself. The caller builds it through newInstance, which puts the
 * slots in the fragment arguments, and the lazy timeSlots property reads them back under the same
 * key. Injection runs when the dialog is created, and once the view is inflated, setupList sizes
 * the scroll area, wires the click handler and fills the TimeSlotAdapter. When the dialog is
 * shown, the sheet is opened half expanded.
 */
package app.booking.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.FragmentTimeSlotsSheetBinding
import app.booking.adapter.TimeSlotAdapter
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.core.ui.obtainViewModel
import app.di3.AppComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.TimeSlots
import javax.inject.Inject

class TimeSlotSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read lazily under the key newInstance writes; null when no arguments were set, which leaves
     * the adapter empty.
     */
    private val timeSlots by lazy {
        arguments?.getParcelableArrayList<TimeSlots>("time_slots")
    }

    private val component: AppComponent  by lazy {
        (requireActivity().application as? JalnonixApplication)!!.appComponent!!.profileComponent.fragment(this).build()

    }

    companion object {
        /**
         * Keeping the slots in the arguments Bundle lets timeSlots find them again after the
         * fragment is recreated.
         */
        fun newInstance(item: List<TimeSlots>): TimeSlotSheet {
            val fragment = TimeSlotSheet()

            val b = Bundle()
            b.putParcelableArrayList("time_slots", item as ArrayList<TimeSlots>)
            fragment.arguments = b
            return fragment
        }
    }

    private val viewModel: BookingViewModel by lazy {
        obtainViewModel(
            BookingViewModel::class.java
        )
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection happens first, so viewModelFactory is ready before the view is created.
        component.inject(this)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show event because the sheet view does not exist until the
        // dialog is displayed.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            expandSheet(this@TimeSlotSheet.dialog as BottomSheetDialog)
        })


        return dialog
    }
    private val adapter: TimeSlotAdapter = TimeSlotAdapter()

    lateinit var binding: FragmentTimeSlotsSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTimeSlotsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()

    }
    private fun expandSheet(dialog: BottomSheetDialog) {
        // Without a design_bottom_sheet FrameLayout, the method returns and the default sheet
        // state stays.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        when (bottomSheet) {
            null -> return
            else -> {
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    // Skipping the collapsed state means dragging down from half expanded hides
                    // the sheet.
                    skipCollapsed = true
                }
                return
            }
        }
    }

    private fun setupList() {

        val heightInDp = 216.toFloat()
        // 216dp becomes 216 × density pixels, so at density 3.0 the scroll area is 648 pixels
        // tall.
        val heightInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightInDp, context?.resources?.displayMetrics)

        val params = binding.nestedScrollView.layoutParams
        params.height = heightInPixels.toInt()

        // A tap stores the chosen slot in the view model's timeSlots value and dismisses the
        // sheet, so each opening records one choice at most.
        adapter.setTimeSlotItemClickListener { timeSlot: TimeSlots ->
            viewModel.timeSlots.value = timeSlot
            dismiss()
        }

        timeSlots?.let {
            adapter.addItems(it)
        }
        binding.timeSlotsRecyclerView.adapter = adapter

    }



}
