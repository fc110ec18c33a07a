/*
 * Shows a bottom sheet where the user enters a national ID number, checks that it is ten
 * characters long, and hands it to the sheet's view model for sending, along with any numbers
 * passed in as arguments. onCreateDialog injects the view model factory before the view is built,
 * and a show listener then fixes the sheet half expanded. onViewCreated wires the text field and
 * button, then observes the view model's send result. A value in the result goes to the booking
 * view model and closes the sheet, while message keys become error dialogs.
 */
package app.picker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.NationalNumbers
import app.binding.AddNationalIdSheetBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.common.result.ResultState
import app.core.ui.createMessageDialogForFragment
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.insuranceclaim.NationalIdViewModel
import app.selection.NationalNumbersAdapter
import text.TextWatcherBinder
import javax.inject.Inject

class NationalIdBottomSheet : BottomSheetDialogFragment() {


    /**
     * Filled by appComponent.inject in onCreateDialog, which runs before onCreateView and
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory
    /**
     * Set in onCreateView; the text watcher, click listener and observer all read it, so none of
     * them may run before the view exists.
     */
    private lateinit var binding: AddNationalIdSheetBinding

    /**
     * Built on first use from the application's profile component and scoped to this fragment.
     */
    private val appComponent: AppComponent by lazy {
        (requireActivity().application as? JalnonixApplication)!!.appComponent!!.profileComponent
            .fragment(this).build()
    }

    /**
     * Obtained without the injected factory; only the Failure branch writes to it.
     */
    private val sharedViewModel : BookingViewModel by lazy {
        obtainViewModel(
            BookingViewModel::class.java
        )
    }

    /**
     * The sheet's own, so a number sent before it opened is not taken for its answer.
     */
    private val viewModel: NationalIdViewModel by lazy {
        // Reads viewModelFactoryProvider, so it must not be touched before onCreateDialog has run
        // the injection.
        obtainViewModel(
            NationalIdViewModel::class.java,
            viewModelFactoryProvider,
            this
        )
    }

    /**
     * Null when the sheet was created without arguments; submitNationalId then leaves the view
     * model's list as it is.
     */
    private val nationalIds: ArrayList<NationalNumbers>? by lazy {
        arguments?.getParcelableArrayList("national_ids")
    }

    private val trackerAdapter = NationalNumbersAdapter()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        appComponent.inject(this)
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { onShowDialog(it) }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddNationalIdSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeViewModel()
    }

    companion object {
        fun newInstance(list: List<NationalNumbers>): NationalIdBottomSheet {
            return NationalIdBottomSheet().apply {
                arguments = Bundle().apply {
                    // Uses the same key that nationalIds reads back.
                    putParcelableArrayList("national_ids", list as ArrayList<out Parcelable>)
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.NationalIdBottomSheetDialogTheme

    private fun bindViews() {
        // On each edit, the button is enabled at full alpha only while the field has text, and any
        // error shown by onNextClicked is cleared.
        TextWatcherBinder.onTextChanged(binding.etNationalId) {
            if (it.isNotEmpty()) {
                binding.addNewNumberBTN.alpha = 1f
                binding.addNewNumberBTN.isEnabled = true
            } else {
                binding.addNewNumberBTN.alpha = 0.5f
                binding.addNewNumberBTN.isEnabled = false
            }
            binding.errorTextView.invisible()
            binding.etNationalId.setBackgroundResource(R.drawable.shape_erx_shipping_method_bg)
        }
        binding.addNewNumberBTN.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(view: View) {
        // Only exactly ten characters are sent. For example, nine or eleven show the error text
        // and a red outline, which the next edit removes.
        if (binding.etNationalId.text.toString().length != 10) {
            binding.errorTextView.visible()
            binding.etNationalId.setBackgroundResource(R.drawable.shape_erx_shipping_method_bg_red)
        } else {
            submitNationalId()
        }
    }

    private fun expandSheet(dialog: BottomSheetDialog) {
        // If the bottom sheet container is not found, the sheet keeps its default behaviour.
        val dialogView = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (dialogView != null) {
            val behavior = BottomSheetBehavior.from(dialogView)
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            // With dragging off and collapse skipped, the user cannot resize or pull down the
            // sheet from its half-expanded state.
            behavior.isDraggable = false
            behavior.skipCollapsed = true
        }
    }

    private fun onShowDialog(di: DialogInterface) {
        // Runs from the show listener set in onCreateDialog, when the dialog's views exist and the
        // container can be found.
        expandSheet(dialog as BottomSheetDialog)
    }

    private fun submitNationalId(){
        // The typed number and, when present, the passed list are set on the view model before
        // sending; the outcome comes back through sendResult.
        viewModel.nationalId = binding.etNationalId.text.toString()
        nationalIds?.let { viewModel.nationalNumbers = it }
        viewModel.sendNationalNumber()
    }

    private fun observeViewModel() {
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.sendResult.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.nationalIdsLoadingFrame.visible()
                }

                ResultState.Failure -> {
                    binding.nationalIdsLoadingFrame.gone()
                    // The Failure branch hides the loader and, when a value is present, stores it
                    // as the selected delivery address, then closes the sheet.
                    val value = it.value
                    // A result without a value hides the loader but keeps the sheet open.
                    if (value != null) {
                        sharedViewModel.selectedDeliveryAddress.value = value
                        dismiss()
                    }
                }

                ResultState.Loading -> {
                    binding.nationalIdsLoadingFrame.gone()
                    // Known message keys map to their string resources. Any other message, null
                    // included, falls to the default info dialog. If a dialog builder returns
                    // null, nothing is shown.
                    when (it.message) {
                        "networkError" -> createMessageDialogForFragment(
                            R.string.network_error
                        )?.show()

                        "generalError" -> createMessageDialogForFragment(
                            R.string.error_occ
                        )?.show()

                        "nationalIdExists" -> createMessageDialogForFragment(
                            R.string.national_id_exists
                        )?.show()

                        "emptyFieldError" -> createMessageDialogForFragment(
                            R.string.invalid_nation_id
                        )?.show()

                        "nationIdLength" -> createMessageDialogForFragment(
                            R.string.add_nation_id_screen_subtitle
                        )?.show()

                        else -> createInfoDialogForFragmentDefault(
                            it.message
                        )?.show()
                    }
                }
            }
        }
    }
}
