/*
 * Shows a half-expanded bottom sheet that lists the insurance providers passed in through the
 * fragment arguments, and lets the user filter them by name and pick one. newInstance puts the
 * list and the selected id into a Bundle. onCreateDialog injects dependencies and sets the sheet
 * behaviour once the dialog is shown, and onViewCreated fills the adapter and binds the search
 * field. Each text change calls setupAdapter again, with either the full argument list or the name
 * matches. A tap writes the chosen provider into BookingViewModel.insuranceProvider and dismisses
 * the sheet.
 */
package app.picker

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.InsuranceProviderSheetBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.core.ui.obtainViewModel
import app.selection.InsuranceProviderAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.InsuranceProvider
import text.TextWatcherBinder
import java.util.Locale

class InsuranceProviderSheet : BottomSheetDialogFragment() {

    /**
     * Lazy because requireActivity() only works once the fragment is attached. It throws if the
     * application is not JalnonixApplication or has no appComponent.
     */
    private val component by lazy {
        val application = requireActivity().application
        (application as? JalnonixApplication)!!.appComponent!!.profileComponent.fragment(this).build()
    }

    private lateinit var binding: InsuranceProviderSheetBinding

    /**
     * Created on first access, which happens only inside the item click listener, so the fragment
     * is attached by then.
     */
    private val viewModel by lazy {
        obtainViewModel(BookingViewModel::class.java)
    }

    /**
     * Read once from the arguments and kept as the unfiltered source for every search, so
     * filtering never shrinks it; it is null if the sheet has no arguments.
     */
    private val insuranceProviders by lazy {
        arguments?.getParcelableArrayList<InsuranceProvider>("insurance_provider")
    }

    /**
     * Holds the most recent filtered list; clearing the search does not reset it, because that
     * path uses insuranceProviders directly.
     */
    private var providers: List<InsuranceProvider>? = ArrayList()

    private val selectedId by lazy {
        arguments?.getString("selected_insurance_provider")
    }
    private var viewModelFactory: ViewModelFactory? = null

    private val adapter = InsuranceProviderAdapter()

    companion object Factory {
        fun newInstance(
            provider: MutableList<InsuranceProvider>?, selectedId: String
        ): InsuranceProviderSheet {
            return InsuranceProviderSheet().apply {
                arguments = Bundle().apply {
                    // The cast needs a non-null ArrayList; a null list or another MutableList
                    // implementation makes it throw.
                    putParcelableArrayList("insurance_provider", provider as ArrayList<InsuranceProvider>)
                    putString("selected_insurance_provider", selectedId)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection runs here, the earliest callback this class overrides, so injected members are
        // set before onCreateView and onViewCreated.
        component.inject(this)
        return super.onCreateDialog(savedInstanceState).apply {
            // The design_bottom_sheet view can be looked up only once the dialog is shown, so the
            // behaviour is set in the show listener rather than right away.
            setOnShowListener {
                configureBottomSheet(dialog as BottomSheetDialog)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InsuranceProviderSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                // Opens at half height; skipCollapsed makes a downward drag hide the sheet instead
                // of stopping at the collapsed state.
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                skipCollapsed = true
            }
        }
    }

    private fun setupAdapter(providers: List<InsuranceProvider>?) {
        // Fixes the list height at 216dp converted to pixels, so on a display with density 2.0 it
        // is 432 px; this is reapplied on every call.
        binding.insuranceProviderRecyclerView.layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 216f, context?.resources?.displayMetrics
        ).toInt()
        // Replaced on every setupAdapter call; the click builds a new InsuranceProvider from the
        // clicked id and name rather than reusing a list object.
        adapter.setItemClickListener { name, id ->
            viewModel.insuranceProvider.value = InsuranceProvider(id, name)
            dismiss()
        }

        // The selection is reapplied after each filter so the marked provider stays marked when it
        // is still in the list; a null list leaves the adapter's previous items unchanged.
        selectedId?.let { adapter.setSelectedItem(it) }
        providers?.let { adapter.updateItems(it) }
        binding.insuranceProviderRecyclerView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter(insuranceProviders)
        setupListeners()
    }

    private fun setupListeners() {
        binding.clearSearchedText.setOnClickListener {
            binding.textInputEditText2.setText("")
        }
        // An empty query restores the full list. Otherwise the match is a substring test on both
        // strings lowercased with Locale.ROOT, so "med" matches "Global Medical".
        TextWatcherBinder.bindTextWatcher(binding.textInputEditText2) { searchText ->
            if (searchText.isEmpty()) {
                setupAdapter(insuranceProviders)
            } else {
                val filteredProviders = insuranceProviders?.filter {
                    it.name.lowercase(Locale.ROOT).contains(
                        searchText.toString().lowercase(Locale.ROOT)
                    )
                }
                providers = filteredProviders
                setupAdapter(providers)
            }
        }
    }

    /**
     * Applies the app's bottom sheet style to the dialog this fragment creates.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
