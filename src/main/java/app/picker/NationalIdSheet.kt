/*
 * Shows a half-expanded bottom sheet that lists the national numbers from the fragment arguments,
 * lets the user filter them by number and pick one, or hands off to NationalIdBottomSheet to add a
 * new one. newInstance stores the list and the selected id in a Bundle. onCreateDialog injects
 * dependencies and sets the sheet behaviour when the dialog is shown, and onViewCreated fills the
 * adapter and binds the listeners. Each search text change calls setupAdapter again with the full
 * list or the matches. A tap writes a NationalNumber into BookingViewModel.selectedBranch and
 * dismisses the sheet.
 */
package app.picker

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import api.model.NationalNumber
import app.binding.NationalIdSheetBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.selection.NationalNumbersAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.NationalNumbers
import text.TextWatcherBinder

class NationalIdSheet : BottomSheetDialogFragment() {
    /**
     * Lazy because requireActivity() needs an attached fragment. It throws if the application is
     * not JalnonixApplication or appComponent is null.
     */
    private val component by lazy {
        val application = requireActivity().application
        (application as? JalnonixApplication)!!.appComponent!!.profileComponent.fragment(this).build()
    }

    /**
     * Unfiltered list read once from the arguments; every search filters this list, not the
     * previous result, and it is null without arguments.
     */
    private val nationalIds: ArrayList<NationalNumbers>? by lazy {
        arguments?.getParcelableArrayList<NationalNumbers>("national_ids")
    }

    /**
     * Id passed to the adapter as the selected entry on every setupAdapter call.
     */
    private val selectedId by lazy {
        arguments?.getString("selected_national_ids")
    }

    private val viewModel by lazy {
        obtainViewModel(BookingViewModel::class.java)
    }

    private lateinit var binding: NationalIdSheetBinding
    private var viewModelFactory: ViewModelFactory? = null
    /**
     * Holds only the latest filtered result; an empty query bypasses it and uses nationalIds.
     */
    private var nationalNumbers: List<NationalNumbers>? = ArrayList()

    private val adapter = NationalNumbersAdapter()

    companion object {
        fun newInstance(
            userId: MutableList<NationalNumbers>?,
            selectedId: String
        ): NationalIdSheet {
            return NationalIdSheet().apply {
                arguments = Bundle().apply {
                    // The cast requires a non-null ArrayList; null or any other MutableList type
                    // throws here.
                    putParcelableArrayList("national_ids", userId as ArrayList<NationalNumbers>)
                    putString("selected_national_ids", selectedId)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injected here so members are ready before the view callbacks run.
        component.inject(this)
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet view exists only once the dialog is shown, so the behaviour lookup waits
            // for the show listener.
            setOnShowListener {
                configureBottomSheet(dialog as BottomSheetDialog)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NationalIdSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                // Starts half expanded, and skipCollapsed sends a downward drag straight to
                // hidden.
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                skipCollapsed = true
            }
        }
    }

    private fun setupAdapter(branches: List<NationalNumbers>?) {
        // Sizes the enclosing scroll view, not the recycler itself, to 216dp in pixels, so with
        // density 3.0 it is 648 px.
        binding.nestedScrollView.layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 216f, context?.resources?.displayMetrics
        ).toInt()

        // The listener is re-set on each call and stores a new NationalNumber built from the
        // clicked id and name.
        adapter.setItemClickListener { name, id ->
            viewModel.selectedBranch.value = NationalNumber(id, name)
            dismiss()
        }

        selectedId?.let { adapter.setSelectedItem(it) }
        branches?.let {
            adapter.updateItems(it)
            // The search field is only shown for longer lists
            if (it.size >= 6) {
                binding.searchView.visible()
            }
        }
        binding.nationalIdsRecyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter(nationalIds)
        setupListeners()
    }

    private fun setupListeners() {
        binding.tvAddNewNumber.setOnClickListener {
            // Passes the full unfiltered list, or an empty one if there is none, and shows it on
            // the parent manager so it outlives the dismissal of this sheet.
            NationalIdBottomSheet.newInstance(nationalIds.orEmpty()).show(parentFragmentManager, null)
            dismiss()
        }
        binding.clearSearchedText.setOnClickListener {
            binding.etSearchNationalId.setText("")
        }
        // An empty query restores the full list. Otherwise the match is a case-sensitive substring
        // test on number, so "123" matches "981234"; mapNotNull with takeIf keeps exactly the
        // matching entries in order.
        TextWatcherBinder.bindTextWatcher(binding.etSearchNationalId) { searchText ->
            if (searchText.isEmpty()) {
                setupAdapter(nationalIds)
            } else {
                val filteredBranches = nationalIds?.mapNotNull {
                    it.takeIf { branch -> branch.number.contains(searchText.toString()) }
                }
                nationalNumbers = filteredBranches
                setupAdapter(nationalNumbers)
            }
        }
    }

    /**
     * Applies the shared bottom sheet style to this dialog.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
