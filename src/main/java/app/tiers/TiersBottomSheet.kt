/*
 * Shows a list of tier items in a bottom sheet that opens fully expanded, above a description
 * naming a currency chosen by language and user region. newInstance packs the items into the
 * arguments bundle, and the lazy tiers property reads them back when setupList runs in
 * onViewCreated. Injection happens in onCreateDialog, which runs before the view callbacks, so
 * userManager is set by the time currencyLabel reads it. Both buttons only dismiss the sheet.
 */
package app.tiers

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.LocaleHelper
import app.di3.AppComponent
import app.binding.TiersSheetBinding
import app.prefs.PrefsStore
import app.tiers2.TiersAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.LanvelorTiersItem
import javax.inject.Inject

class TiersBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: TiersSheetBinding
    @Inject lateinit var userManager: PrefsStore


    private val injector: AppComponent by lazy {
        (requireActivity().application as? JalnonixApplication)!!.appComponent!!
            .profileComponent
            .fragment(this)
            .build()
    }

    private val tiers: ArrayList<LanvelorTiersItem>? by lazy {
        arguments?.getParcelableArrayList(ARG_TIERS)
    }

    private val adapter = TiersAdapter()

    companion object {
        private const val ARG_TIERS = "tiers"

        fun newInstance(tiers: List<LanvelorTiersItem>): TiersBottomSheet {
            return TiersBottomSheet().apply {
                arguments = Bundle().apply {
                    // The cast needs the caller to pass an ArrayList; any other List
                    // implementation throws ClassCastException here.
                    putParcelableArrayList(ARG_TIERS, tiers as ArrayList<out Parcelable>)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        injector.inject(this)
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show callback, when the dialog's design_bottom_sheet view can be
        // found.
        dialog.setOnShowListener { this.onDialogShow(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TiersSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupList()
        binding.tiersDescriptionText.text = getString(R.string.tiers_description, currencyLabel())
    }


    private fun currencyLabel(): String =
        if (LocaleHelper.getLanguage(requireContext()) == "ar") {
            if (userManager.isUaeUser()) "درهم" else "ريال"
        } else {
            if (userManager.isUaeUser()) "AED" else "Riyal"
        }

    private fun bindClickListeners(){
        binding.closeBottomSheetIcon.setOnClickListener ( this::onConfirmClick)
        binding.doneButton.setOnClickListener (this::onCloseClick )
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        // If the view is missing or not a FrameLayout, the sheet keeps its default state.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // skipCollapsed makes a downward drag dismiss the sheet instead of stopping at the
            // collapsed height.
            behavior.skipCollapsed = true
        }
    }

    private fun setupList() {
        // With no arguments or no list, the adapter stays empty but is still attached to the
        // RecyclerView.
        tiers?.let { adapter.replaceItems(it) }
        binding.tiersRecyclerView.adapter = adapter
    }


    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    private fun onDialogShow(di: DialogInterface) {
        expandBottomSheet(dialog as BottomSheetDialog)
    }


    private fun onConfirmClick(it: View) {
        dismiss()
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
