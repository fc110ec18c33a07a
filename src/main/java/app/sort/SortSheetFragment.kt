/*
 * Bottom sheet that lists the search sort options from the shared view model's algoliaConfig and
 * lets the user pick one. onCreateDialog injects dependencies from the profile component and hooks
 * the show event so the sheet opens half-expanded. onViewCreated then reads the options into
 * sortOptions and builds the list. Picking an option rewrites every option's isSelected flag, sets
 * algoliaConfig to its own value again and dismisses the sheet.
 */
package app.sort

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.MainViewModel2
import app.binding.SortBinding
import app.booking.factory.ViewModelFactory
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.Algolia
import javax.inject.Inject
import sort.SortAdapter

class SortSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Throws on first use if the application isn't JalnonixApplication or the app or profile
     * component is null.
     */
    private val component by lazy {
        requireActivity().application.let {
            when (it) {
                is JalnonixApplication -> it.appComponent?.profileComponent?.fragment(this)
                else -> null
            }
        }!!.build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection happens before the dialog is created. If the app or profile component is
        // missing, the lazy component throws at this point.
        component.inject(this)
        return super.onCreateDialog(savedInstanceState).also {
            it.setOnShowListener { onDialogShow(it) }
        }
    }

    companion object {
        fun newInstance(
        ) = SortSheetFragment()
    }

    private lateinit var binding: SortBinding
    /**
     * If this is null or empty, the sheet shows the no-data text instead of the list.
     */
    var sortOptions: ArrayList<Algolia.SortingOptions>? = null
    private lateinit var sortAdapter: SortAdapter

    private val viewModel: MainViewModel2 by lazy {
        obtainViewModel(
            MainViewModel2::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = SortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortOptions = viewModel.algoliaConfig.value?.sortingOptions
        setupSortList()
    }

    // Opens the sheet half-expanded and skips the collapsed state
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val behavior = (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            BottomSheetBehavior.from(
                it
            )
        }
        // If the sheet container is missing or is not a FrameLayout, no behavior is found and the
        // sheet opens in its default state.
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupSortList() {
        if (sortOptions.isNullOrEmpty()) {
            binding.sortOptionsRecyclerView.gone()
            binding.searchSortNoDataTextView.visible()
        } else {
            // This guarantees one option is selected: an option that is already selected keeps its
            // flag, otherwise the first is marked. For example, three options with none selected
            // end with the first one selected.
            sortOptions?.firstOrNull { it.isSelected }?.let { it.isSelected = true }
                ?: run { sortOptions?.get(0)?.isSelected = true }
            // The !! cannot fail here, because the else branch only runs for a non-empty list.
            sortAdapter = SortAdapter(sortOptions!!) {
                applySort(it)
            }
            binding.sortOptionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.sortOptionsRecyclerView.adapter = sortAdapter
            sortAdapter.notifyDataSetChanged()

        }
    }


    private fun applySort(index: String) {
        // Selection is matched by the index string, so only options whose index equals the
        // argument end up selected. Duplicate indexes would all be selected, and an unknown index
        // leaves none selected.
        sortOptions?.forEach { it.isSelected = it.index == index
        }

        // The current value is assigned back so the config holder is set again after the selection
        // flags above have changed.
        viewModel.algoliaConfig.value = viewModel.algoliaConfig.value
        dismiss()
    }
    private fun onDialogShow(dialog: DialogInterface) {
        expandBottomSheet(this.dialog as BottomSheetDialog)
    }
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

}
