/*
 * Drives the insurance step of a multi-screen flow. Depending on which of three modes the shared
 * viewModel reports, it shows a national ID field or picker, an insurance provider picker, an
 * approval number field, and grids of uploaded prescription and invoice documents. Picked files
 * come back through onActivityResult and are uploaded through the upload view model; the upload
 * observer then rebuilds the matching document list and its adapter, while deletions start in the
 * adapter callbacks and finish in the delete observer. The Next button validates the fields for
 * the current mode and reports failures through validationError. It then either sends a typed
 * national ID first or adds the delivery method screen. Injection must happen before setupViews,
 * because the lazy view models read the injected factories on first use.
 */
package app.insuranceclaim

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.network.headers.TokenStorage
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.FilePickerFragment
import app.booking.viewmodel.UploadImageViewModel
import app.common.openUrl
import com.jalnonix.main.R
import com.jalnonix.main.data.model.InsuranceProvider
import com.jalnonix.main.data.model.NationalNumbers
import com.jalnonix.main.data.model.UploadImageV2
import app.binding.RequireInformationBinding
import app.ui.delivery.DeliveryMethodFragment
import app.di3.AppComponent
import api.model.DocumentType
import com.tbruyelle.rxpermissions2.RxPermissions
import app.injection.ImagePreviewFragment
import adherence.RefillFragment
import app.common.result.ResultState
import app.picker.InsuranceProviderSheet
import app.picker.NationalIdSheet
import app.core.ui.addFragment
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.createMessageDialogForFragment
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.popBackStack
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.core.ui.visible
import upload.InvoiceImageAdapter
import upload.PrescriptionAdapter
import app.booking.factory.ViewModelFactory
import java.io.File
import javax.inject.Inject

/**
 * Each document list doubles as its grid's data. It ends in a placeholder UploadImageV2(0L, "")
 * while it holds fewer than six entries, and it is cleared to empty when a delete leaves a single
 * entry.
 */
class InsuranceClaimFragment : FilePickerFragment<RequireInformationBinding>() {

    companion object {
        fun create() = InsuranceClaimFragment()
    }

    /**
     * Factory for the national ID view model. Both this and factoryProvider must be injected by
     * injectComponent before either lazy view model below is first read; otherwise the lateinit
     * access throws.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /* ================= VIEW MODELS ================= */

    private val nationalIdViewModel: NationalIdViewModel by lazy {
        obtainViewModel(NationalIdViewModel::class.java, factory)
    }

    @Inject
    lateinit var factoryProvider: ViewModelFactory

    /**
     * Handles uploads and deletes. It also carries per-upload scratch state (uploadInProgress,
     * uploadSource, fileName, fileSize, imageId), which onActivityResult and the adapter callbacks
     * set and the observers read and reset, so that state holds only the latest request's values.
     */
    private val claimViewModel: UploadImageViewModel by lazy {
        obtainViewModel(UploadImageViewModel::class.java, factoryProvider)
    }

    @Inject
    lateinit var rxPermissions: RxPermissions

    @Inject
    lateinit var tokenManager: TokenStorage

    /**
     * Rebuilt by setupInvoiceAdapter on every list change; the delete observer uses whichever
     * instance was built last.
     */
    private lateinit var invoiceAdapter: InvoiceImageAdapter
    /**
     * Backing list for the invoice grid. observeViewModel creates it empty and reseeds it from
     * viewModel.invoiceImages each time the view is built.
     */
    private lateinit var invoiceDocuments: MutableList<UploadImageV2>
    /**
     * Position reported by the adapter's delete callback. It is read only when the delete result
     * arrives, so it refers to the list as it was when the delete was tapped.
     */
    private var invoiceDeleteIndex = 0

    private lateinit var prescriptionAdapter: PrescriptionAdapter
    private lateinit var prescriptionDocuments: MutableList<UploadImageV2>
    private var prescriptionDeleteIndex = 0

    /**
     * Maps each uploaded PDF document object to its cached local path so the grid can reopen it.
     * An entry is added only when uploadInProgress was true for that upload.
     */
    private val pdfPaths = mutableMapOf<UploadImageV2, String>()

    /**
     * Section the next upload result belongs to. The upload click handlers and the add-document
     * tiles set it before picking starts, and both onActivityResult and the upload observer read
     * it.
     */
    private lateinit var uploadType: DocumentType
    /**
     * List the pending delete result applies to; only the adapter delete callbacks set it.
     */
    private lateinit var deleteType: DocumentType

    /* ================= STATE ================= */

    private val insuranceProviders = mutableListOf<InsuranceProvider>()
    /**
     * Saved national numbers offered by the picker sheet. A non-empty nationalNumbersResult
     * replaces them, and a delivery address picked while the typed field is hidden appends to
     * them.
     */
    private val nationalNumbers = mutableListOf<NationalNumbers>()

    /**
     * Holds the code of the chosen national number, not the displayed number. An empty value fails
     * the picker-path checks on Next.
     */
    private var nationalIdValue = ""
    /**
     * Holds the provider id; the text view shows the provider name instead.
     */
    private var insuranceProviderName = ""

    /**
     * Must run before any injected field or lazy view model below is touched.
     */
    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RequireInformationBinding =
        RequireInformationBinding.inflate(inflater, container, false)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // After recreation, restore the camera photo path so that a request code 22 result can
        // still find the captured file.
        savedInstanceState?.let {
            photoPath = (it.getSerializable("com.jalnonix.EXTRA_FILENAME") as File?)?.absolutePath
        }

        // Title tracking and layout both read viewModel's loading and ready values as they are
        // when the view is built. updateStepVisibility also starts the national number and
        // provider loads before the observers below attach.
        setStepTitle()
        updateStepVisibility()
        // Both upload areas record their section in uploadType, so that the later activity result
        // and upload observer send the file to the right list.
        setUploadClickListener(binding.prescriptionUploadContainer.uploadContainerLayout,
            rxPermissions, claimViewModel.compositeDisposable, true, DocumentType.PRESCRIPTION) {
            uploadType = DocumentType.PRESCRIPTION
        }

        setUploadClickListener(binding.invoiceUploadContainer.uploadContainerConstraint,
            rxPermissions, claimViewModel.compositeDisposable, true, DocumentType.INVOICE) {
            uploadType = DocumentType.INVOICE
        }

        // observeViewModel creates the two document lists that the upload and delete observers
        // mutate, so it is called first.
        observeViewModel()
        observeInsuranceProviders()
        observeNationalNumbers()
        observeUploadStatus()
        observeUploadImages()
        observeInsuranceApproval()
        setupListeners()

        // Clears the approval number error and tint once any non-blank text is present. Emptying
        // the field does not bring the error back; only submitStep reports it again.
        binding.approvalNumberContainer.etApprovalNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    return
                }

                binding.approvalNumberContainer.errorTextView.gone()
                binding.approvalNumberContainer.etApprovalNumber
                    .backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.erx_filed)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    /**
     * Chooses one of three layouts from the shared viewModel. The first matching predicate wins,
     * and if none matches, the current visibility is left as it is.
     */
    private fun updateStepVisibility() {
        // Rebuilds the stepper header from the current loading and ready flags; a null flag is
        // passed as false.
        replaceFragment(
            RefillFragment.newInstance(viewModel.loading.value == true, viewModel.ready.value == true, false, 1),
            R.id.erxStepperFragmentContainer, true
        )

        when {
            // Approval-number mode shows ID, provider, approval number and invoices, with no
            // prescription uploads. It also loads numbers and providers and wires the
            // call-pharmacist text.
            viewModel.isLoadingNotReady() -> {
                binding.nationalIdContainer.root.visible()
                binding.insuranceProviderContainer.root.visible()
                resetNationalIdState()
                binding.approvalNumberContainer.root.visible()
                binding.prescriptionUploadContainer.root.gone()
                binding.invoiceUploadContainer.root.visible()
                setupCallPharmacist()
            }

            // Ready mode swaps the approval number for prescription uploads and keeps invoices.
            viewModel.isReady() -> {
                binding.nationalIdContainer.root.visible()
                binding.insuranceProviderContainer.root.visible()
                resetNationalIdState()
                binding.approvalNumberContainer.root.gone()
                binding.prescriptionUploadContainer.root.visible()
                binding.invoiceUploadContainer.root.visible()
            }

            // Idle mode shows only prescription uploads and starts no loads, so the provider and
            // number lists stay as they are.
            viewModel.isIdle() -> {
                binding.nationalIdContainer.root.gone()
                binding.insuranceProviderContainer.root.gone()
                binding.approvalNumberContainer.root.gone()
                binding.invoiceUploadContainer.root.gone()
                binding.prescriptionUploadContainer.root.visible()
            }
        }
    }

    /**
     * Reports a funnel step only when loading has a value. True gives the approval-number title
     * and false the new-prescription title; with null, only trackGlobalVariables runs.
     */
    private fun setStepTitle() {
        claimViewModel.trackGlobalVariables()
        viewModel.loading.value?.let {
            val title = if (it)
                "Insurance Approval Number"
            else
                "Insurance New Prescription"

            claimViewModel.trackFunnelStep(title, "1")
        }
    }

    /* ================= VALIDATION ================= */

    private fun validateNationalId(value: String): Boolean {
        // Returns true only for exactly 10 characters; for example, a 9-character value takes the
        // length branch and gets the subtitle text as its error. The selected code is cleared
        // first, so a typed ID never reuses an earlier picker choice. The blank branch shows the
        // error view with whatever text it already holds.
        nationalIdValue = ""

        return when {
            value.isBlank() -> {
                binding.nationalIdContainer.errorTextView
                    .visible()
                binding.nationalIdContainer.etNationalId
                    .backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.red_two)
                false
            }

            value.length != 10 -> {
                binding.nationalIdContainer.errorTextView
                    .visible()
                binding.nationalIdContainer.errorTextView.text =
                    getString(R.string.add_nation_id_screen_subtitle)
                binding.nationalIdContainer.etNationalId
                    .backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.red_two)
                false
            }

            else -> true
        }
    }

    /* ================= SUBMISSION ================= */

    private fun submitPrescription() {
        when {
            // A list holding only the placeholder is not empty, so this check passes once any
            // upload has been added. After the last real document is deleted, the list is cleared
            // and this check fails again.
            prescriptionDocuments.isEmpty() -> {
                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_PRESCRIPTION_DOCUMENTS
            }

            else -> {
                // map builds a separate list, so later edits to prescriptionDocuments do not
                // change the published value.
                viewModel.prescriptionImages.value =
                    prescriptionDocuments.map { it }
                openNextFragment()
            }
        }
    }

    /**
     * Ready-mode Next. Checks run in order, and only the first failure is reported. When the typed
     * ID field is visible, the ID is sent instead of navigating. Navigation then comes from
     * observeNationalNumbers once the send result reloads the numbers.
     */
    private fun submitNationalId() {
        when {
            // Picker path with no saved numbers at all, so nothing could have been chosen.
            binding.nationalIdContainer.etNationalId.visibility != View.VISIBLE &&
                    nationalNumbers.isEmpty() -> {

                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_NATIONAL_ID
            }

            binding.nationalIdContainer.etNationalId.visibility != View.VISIBLE
                    && nationalIdValue.isBlank() -> {
                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_NATIONAL_ID
            }

            insuranceProviderName.isBlank() -> {
                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_INSURANCE_PROVIDER
            }

            prescriptionDocuments.isEmpty() -> {
                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_PRESCRIPTION_DOCUMENTS
            }

            // Typed path. The typed text is stored in the view model even when validation fails.
            // If saved numbers already exist, nothing is sent and this branch does not navigate.
            binding.nationalIdContainer.etNationalId.visibility == View.VISIBLE -> {
                nationalIdViewModel.run {
                    nationalId = binding.nationalIdContainer.etNationalId.text.toString()
                    if (nationalNumbers.isEmpty() &&
                        validateNationalId(binding.nationalIdContainer.etNationalId.text.toString())
                    ) {
                        sendNationalNumber()
                    }
                }
            }

            else -> {
                openNextFragment()
            }
        }
    }

    /* ================= OBSERVERS ================= */

    private fun observeViewModel() {
        // Fresh lists each time the view is built, then reseeded below from the view model's saved
        // images, so uploads persist when the user returns to this screen.
        invoiceDocuments = mutableListOf()
        prescriptionDocuments = mutableListOf()
        viewModel.run {
            // A picked branch fills the picker text with its number, keeps its code and clears the
            // error tint.
            selectedBranch.observe(viewLifecycleOwner) {
                it?.let {
                    nationalIdValue = it.nationalNumberCode
                    binding.nationalIdContainer.tvNationalId.text = it.nationalNumber
                    binding.nationalIdContainer.errorTextView
                        .gone()
                    binding.nationalIdContainer.tvNationalId
                        .backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.erx_filed)
                }
            }
            // Works like the branch observer. While the typed field is hidden, it also appends the
            // picked entry to nationalNumbers with 0 as the middle argument, so each such emission
            // adds one entry.
            selectedDeliveryAddress.observe(viewLifecycleOwner) {
                it?.let { item ->
                    if (binding.nationalIdContainer.etNationalId.visibility != View.VISIBLE)
                        nationalNumbers.add(NationalNumbers(item.nationalNumberCode, 0, item.nationalNumber))
                    nationalIdValue = item.nationalNumberCode
                    binding.nationalIdContainer.tvNationalId.text = item.nationalNumber
                    binding.nationalIdContainer.errorTextView.gone()
                    binding.nationalIdContainer.tvNationalId
                        .backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.erx_filed)
                }
            }
            // insuranceProviderName receives provider.id, which both submit paths test before
            // allowing Next.
            insuranceProvider.observe(viewLifecycleOwner) {
                it?.let { provider ->
                    insuranceProviderName = provider.id
                    binding.insuranceProviderContainer.tvInsuranceProvider.text = provider.name
                    binding.insuranceProviderContainer.errorTextView.gone()
                    binding.insuranceProviderContainer.tvInsuranceProvider
                        .backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.erx_filed)
                }
            }
            // Setting the text fires the approval TextWatcher, which clears the error when the
            // number is non-blank.
            approvalNumber.observe(viewLifecycleOwner) { number ->
                binding.approvalNumberContainer.etApprovalNumber.setText(number)
            }
            // These values are read once, not observed. Only images present when the view is built
            // are restored, and only a non-empty list creates the adapter.
            prescriptionImages.value?.let {
                if (it.isNotEmpty()) {
                    prescriptionDocuments.addAll(it)
                    setupPrescriptionAdapter()
                }
            }
            invoiceImages.value?.let {
                if (it.isNotEmpty()) {
                    invoiceDocuments.addAll(it)
                    setupInvoiceAdapter()
                }
            }
            // Maps each ValidationError to the matching field's error view and red tint; any other
            // value, including null, changes nothing. Errors are cleared elsewhere: by the
            // selection observers, the approval TextWatcher and any successful activity result.
            validationError.observe(viewLifecycleOwner) {
                when (it?.value) {
                    BookingViewModel.ValidationError.INVALID_NATIONAL_ID.value -> {
                        // A national ID error marks whichever control is showing. The typed field
                        // gets the subtitle text, while the picker keeps its existing error text.
                        if (binding.nationalIdContainer.etNationalId.visibility == View.VISIBLE) {
                            binding.nationalIdContainer.errorTextView.visible()
                            binding.nationalIdContainer.errorTextView.text = getString(R.string.add_nation_id_screen_subtitle)
                            binding.nationalIdContainer.etNationalId
                                .backgroundTintList =
                                ContextCompat.getColorStateList(requireContext(), R.color.red_two)
                        } else {
                            binding.nationalIdContainer.errorTextView.visible()
                            binding.nationalIdContainer.tvNationalId
                                .backgroundTintList =
                                ContextCompat.getColorStateList(requireContext(), R.color.red_two)
                        }
                    }

                    BookingViewModel.ValidationError.INVALID_INSURANCE_PROVIDER.value -> {
                        binding.insuranceProviderContainer.errorTextView.visible()
                        binding.insuranceProviderContainer.tvInsuranceProvider
                            .backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.red_two)
                    }

                    BookingViewModel.ValidationError.INVALID_APPROVAL_NUMBER.value -> {
                        binding.approvalNumberContainer.errorTextView.visible()
                        binding.approvalNumberContainer.etApprovalNumber
                            .backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.red_two)
                    }

                    BookingViewModel.ValidationError.INVALID_PRESCRIPTION_DOCUMENTS.value -> {
                        binding.prescriptionUploadContainer.errorTextView.visible()
                        binding.prescriptionUploadContainer.errorTextView.text = getString(R.string.insurancePrescriptionError)
                        binding.prescriptionUploadContainer.uploadPrescriptionContainer.setBackgroundResource(R.drawable.upload_image_error_bg)
                    }
                }
            }
        }
    }

    /**
     * Renders the HTML string resource. Tapping the text opens a web page with the current ID
     * token appended as a query parameter.
     */
    private fun setupCallPharmacist() {
        val callPharmacistText  = binding.approvalNumberContainer.callPharmacistText
        callPharmacistText.text = HtmlCompat.fromHtml(
            getString(R.string.approval_number_call_pharamcist),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        callPharmacistText.setOnClickListener {
            activity?.openUrl("https://m.pharmacy.example/LX/Home/?token=" + tokenManager.getIdToken())
        }
    }

    /**
     * Previous calls popBackStack with false; Next hides the keyboard, then validates according to
     * the current mode.
     */
    private fun setupListeners() {
        setupInsuranceClick()
        setupNationalIdHelpClick()

        binding.run {
            buttonPrevStep.setOnClickListener {
                popBackStack(false)
            }
            // Idle mode checks only prescriptions, approval-number mode runs submitStep, and ready
            // mode runs submitNationalId. The predicates are tested in that order, and if none
            // matches, the tap does nothing.
            buttonNextStep.setOnClickListener {
                hideKeyboard()
                when {
                    viewModel.isIdle() -> submitPrescription()
                    viewModel.isLoadingNotReady() -> submitStep()
                    viewModel.isReady() -> submitNationalId()
                }
            }
        }
    }

    /**
     * The sheet receives whatever providers have loaded so far, which may be none, along with the
     * currently selected id.
     */
    private fun setupInsuranceClick() {
        binding.insuranceProviderContainer.tvInsuranceProvider.setOnClickListener {
            InsuranceProviderSheet.newInstance(insuranceProviders, insuranceProviderName)
                .show(parentFragmentManager, null)
        }
    }

    /**
     * The sheet receives the saved numbers and the code of the current selection, which is empty
     * if nothing has been chosen.
     */
    private fun setupNationalIdHelpClick() {
        binding.nationalIdContainer.tvNationalId.setOnClickListener {
            NationalIdSheet.newInstance(nationalNumbers, nationalIdValue)
                .show(parentFragmentManager, null)
        }
    }

    /**
     * Like the other result observers here, Success shows the loading frame, while Failure hides
     * it and applies result.value. Loading hides it and shows result.message through
     * showErrorDialog.
     */
    private fun observeInsuranceApproval() {

        claimViewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.requireInformationLoadingFrame.visible()
                }

                ResultState.Failure -> {
                    binding.requireInformationLoadingFrame.gone()
                    // Example: three invoices plus the placeholder (size 4), deleting position 1,
                    // adds no slot because the size is not 6; removal leaves 3, which is not 1, so
                    // the grid stays. With one invoice plus the placeholder (size 2), deleting
                    // position 0 leaves 1, so the upload prompt shows and the list is cleared.
                    if (deleteType == DocumentType.INVOICE) {
                        if (invoiceDocuments.size > 0) {
                            // Must run before removeAt. With six real documents, the placeholder
                            // is appended first, so five documents plus the add tile remain after
                            // removal.
                            addInvoicePlaceholderSlot()
                            invoiceDocuments.removeAt(invoiceDeleteIndex)
                            setUploadSectionVisible(invoiceDocuments.size == 1, DocumentType.INVOICE)
                            clearInvoiceDocuments()
                            invoiceAdapter.replaceItems(invoiceDocuments)
                            // Skips the prescription block once the invoice list has been updated.
                            return@observe
                        }
                    }

                    if (deleteType == DocumentType.PRESCRIPTION) {
                        if (prescriptionDocuments.size > 0) {
                            addPrescriptionPlaceholderSlot()
                            prescriptionDocuments.removeAt(prescriptionDeleteIndex)
                            setUploadSectionVisible(prescriptionDocuments.size == 1, DocumentType.PRESCRIPTION)
                            clearPrescriptionDocuments()
                            prescriptionAdapter.replaceItems(prescriptionDocuments)
                        }
                    }
                }

                ResultState.Loading -> {
                    binding.requireInformationLoadingFrame.gone()
                    showErrorDialog(result.message)
                }
            }
        }
    }

    /**
     * Loaded providers are appended to insuranceProviders, and the picker text is reset to the
     * hint.
     */
    private fun observeInsuranceProviders() {

        nationalIdViewModel.insuranceProviders.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.requireInformationLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.requireInformationLoadingFrame.gone()
                    result.value?.let { addInsuranceProviders(it) }
                }
                ResultState.Loading -> {
                    binding.requireInformationLoadingFrame.gone()
                    showErrorDialog(result.message)
                }
            }
        }
    }

    /**
     * Handles the result of sendNationalNumber. The returned entry becomes the selected delivery
     * address. If the typed field is showing, it also becomes the selected branch and the number
     * list reloads, which lets observeNationalNumbers switch to the picker and advance.
     */
    private fun observeUploadStatus() {
        nationalIdViewModel.sendResult.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.requireInformationLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.requireInformationLoadingFrame.gone()
                    result.value?.let {
                        viewModel.selectedDeliveryAddress.value = it
                        // The address observer above does not append to nationalNumbers here
                        // because the typed field is still visible at this point.
                        if (binding.nationalIdContainer.etNationalId.visibility == View.VISIBLE) {
                            nationalIdValue = it.nationalNumberCode
                            viewModel.selectedBranch.value = it
                            nationalIdViewModel.loadNationalNumbers()
                        }
                    }
                }
                ResultState.Loading -> {
                    binding.requireInformationLoadingFrame.gone()
                    // Known message keys map to fixed string resources; any other message is shown
                    // as given.
                    when (result.message) {
                        "networkError" ->
                            createMessageDialogForFragment(R.string.network_error)
                                ?.show()
                        "generalError" ->
                            createMessageDialogForFragment(R.string.error_occ)
                                ?.show()
                        "nationalIdExists" ->
                            createMessageDialogForFragment(R.string.national_id_exists)
                                ?.show()
                        "emptyFieldError" ->
                            createMessageDialogForFragment(R.string.invalid_nation_id)
                                ?.show()
                        "nationIdLength" ->
                            createMessageDialogForFragment(R.string.add_nation_id_screen_subtitle)
                                ?.show()
                        else ->
                            createInfoDialogForFragmentDefault(result.message)
                                ?.show()
                    }

                }
            }
        }
    }

    /**
     * A non-empty list replaces nationalNumbers and shows the picker instead of the typed field;
     * an empty list shows the typed field and keeps the old entries.
     */
    private fun observeNationalNumbers() {

        nationalIdViewModel.nationalNumbersResult.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.requireInformationLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.requireInformationLoadingFrame.gone()
                    result.value?.let {
                        if (it.isNotEmpty()) {
                            nationalNumbers.clear()
                            nationalNumbers.addAll(it)
                            // Right after a typed ID is sent, the picker shows that ID from the
                            // view model; otherwise it shows the hint.
                            binding.nationalIdContainer.tvNationalId.text = if (!binding.nationalIdContainer.etNationalId.text.toString().isBlank()) nationalIdViewModel.nationalId else getString(R.string.nationalSpinnerHint)
                            binding.nationalIdContainer.tvNationalId.visible()
                            binding.nationalIdContainer.etNationalId.gone()
                        } else {
                            binding.nationalIdContainer.tvNationalId.gone()
                            binding.nationalIdContainer.etNationalId.visible()
                        }

                        // A non-blank typed ID means this result follows sendNationalNumber and
                        // the reload in observeUploadStatus, so the screen advances; on the
                        // initial load the field is blank and nothing navigates.
                        if (!binding.nationalIdContainer.etNationalId.text.toString().isBlank()) {
                            openNextFragment()
                        }
                    }
                }
                ResultState.Loading -> {
                    binding.requireInformationLoadingFrame.gone()
                    showErrorDialog(result.message)
                }
            }
        }
    }

    /**
     * Each upload result goes to the list named by uploadType, which was set before the file was
     * picked.
     */
    private fun observeUploadImages() {

        claimViewModel.uploadResult.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.requireInformationLoadingFrame.visible()
                }

                ResultState.Failure -> {
                    binding.requireInformationLoadingFrame.gone()
                    result.value?.let {
                        // Example: an empty invoice list gets the document and then a placeholder,
                        // giving size 2. With five documents plus the placeholder, the placeholder
                        // is removed and the sixth document added; since 6 is not below 6, no add
                        // tile returns, which caps the grid at six documents.
                        if (uploadType == DocumentType.INVOICE) {
                            it.apply {
                                // Copies the file metadata from the view model onto the result.
                                // isFile is true only for uploads started through the request code
                                // 24 branch.
                                isFile = claimViewModel.uploadInProgress
                                fileName = claimViewModel.fileName
                                fileSize = claimViewModel.fileSize
                            }
                            if (claimViewModel.uploadInProgress) pdfPaths[it] = claimViewModel.uploadSource

                            // The last entry is the "add document" placeholder
                            if (invoiceDocuments.isNotEmpty())
                                invoiceDocuments.removeLast()
                            invoiceDocuments.add(it)
                            if (invoiceDocuments.size < 6) {
                                invoiceDocuments.add(UploadImageV2(0L, ""))
                            }

                            viewModel.invoiceImages.value = invoiceDocuments
                            setupInvoiceAdapter()

                            // The new document is always present, and a placeholder follows unless
                            // the list has reached six, so the size is never 1 here and the grid
                            // is always shown.
                            setUploadSectionVisible(
                                invoiceDocuments.size == 1,
                                DocumentType.INVOICE
                            )
                            // Resets the scratch state so the next image upload is not marked as a
                            // file. The prescription branch resets only uploadInProgress and
                            // leaves fileName and fileSize unchanged.
                            claimViewModel.uploadInProgress = false
                            claimViewModel.fileName = ""
                            claimViewModel.fileSize = ""
                        } else if (uploadType == DocumentType.PRESCRIPTION) {
                            // Prescription results take only the isFile flag; the list update
                            // otherwise follows the invoice branch step for step.
                            it.apply {
                                isFile = claimViewModel.uploadInProgress
                            }
                            if (claimViewModel.uploadInProgress) pdfPaths[it] = claimViewModel.uploadSource

                            if (prescriptionDocuments.isNotEmpty())
                                prescriptionDocuments.removeLast()
                            prescriptionDocuments.add(it)
                            if (prescriptionDocuments.size < 6) {
                                prescriptionDocuments.add(UploadImageV2(0L, ""))
                            }

                            viewModel.prescriptionImages.value = prescriptionDocuments
                            setupPrescriptionAdapter()

                            setUploadSectionVisible(
                                prescriptionDocuments.size == 1,
                                DocumentType.PRESCRIPTION
                            )
                            claimViewModel.uploadInProgress = false
                        }
                    }
                }

                ResultState.Loading -> {
                    binding.requireInformationLoadingFrame.gone()
                    showErrorDialog(result.message)
                }
            }
        }
    }

    /* ================= NAVIGATION ================= */

    private fun openNextFragment() {
        // Adds the delivery method screen to the full-screen container under a fixed tag.
        addFragment(DeliveryMethodFragment.create(), R.id.fullFragmentContainer, false, tag = "<init>")
    }

    /**
     * Two known keys map to string resources; anything else, including null, is passed to the
     * default info dialog as is.
     */
    private fun showErrorDialog(message: String?) {
        when (message) {
            "generalError" ->
                createMessageDialogForFragment(R.string.error_occ)?.show()
            "networkError" ->
                createMessageDialogForFragment(R.string.network_error)?.show()
            else -> createInfoDialogForFragmentDefault(message)?.show()
        }
    }

    /**
     * Appends without clearing, so each successful load adds its entries to those already held.
     */
    private fun addInsuranceProviders(list: List<InsuranceProvider>) {
        insuranceProviders.addAll(list)
        binding.insuranceProviderContainer.tvInsuranceProvider.text = getString(R.string.insuranceSpinnerHint)
    }

    /**
     * A new adapter is built on every change and given the current list, so its callbacks always
     * use the latest invoiceDocuments.
     */
    private fun setupInvoiceAdapter() {
        invoiceAdapter = InvoiceImageAdapter().apply {
            // Only records the target, id and index. The list itself changes when deleteResult
            // arrives in observeInsuranceApproval.
            setDeleteInvoiceImage { imageId, position ->
                deleteType = DocumentType.INVOICE
                claimViewModel.imageId = imageId
                invoiceDeleteIndex = position
                claimViewModel.deleteImage()
            }
            setViewInvoiceImage { imageUrl, _ ->
                addFragment(ImagePreviewFragment.newInstance(imageUrl), R.id.fullFragmentContainer)
            }
            // Looks up the cached path using the document at the tapped position. If none was
            // recorded, it falls back to the most recent uploadSource.
            setViewInvoicePdf { _, position ->
                openPdf(pdfPaths[invoiceDocuments[position]] ?: claimViewModel.uploadSource)
            }
            setAddNewInvoiceDocument {
                uploadType = DocumentType.INVOICE
                requestUploadPermissions(rxPermissions, claimViewModel.compositeDisposable, DocumentType.INVOICE)
            }

            replaceItems(invoiceDocuments)
        }

        binding.invoiceUploadContainer.invoiceRecyclerView.apply {
            // Three columns, so a full list of six entries fills two rows.
            layoutManager = GridLayoutManager(requireContext(), 3)
            clipToPadding = false
            clipChildren = false
            adapter = invoiceAdapter
        }
    }

    /**
     * Follows setupInvoiceAdapter for the prescription list, with its own delete index and
     * pdfPaths lookup.
     */
    private fun setupPrescriptionAdapter() {
        prescriptionAdapter = PrescriptionAdapter().apply {
            setDeletePrescriptionImage { imageId, position ->
                deleteType = DocumentType.PRESCRIPTION
                claimViewModel.imageId = imageId
                prescriptionDeleteIndex = position
                claimViewModel.deleteImage()
            }
            setViewPrescriptionPdf { _, position ->
                openPdf(pdfPaths[prescriptionDocuments[position]] ?: claimViewModel.uploadSource)
            }
            setViewPrescriptionImage { imageUrl, _ ->
                addFragment(ImagePreviewFragment.newInstance(imageUrl), R.id.fullFragmentContainer)
            }
            setAddNewDocument {
                uploadType = DocumentType.PRESCRIPTION
                requestUploadPermissions(rxPermissions, claimViewModel.compositeDisposable, DocumentType.PRESCRIPTION)
            }

            replaceItems(prescriptionDocuments)
        }

        binding.prescriptionUploadContainer.prescriptionRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            clipToPadding = false
            clipChildren = false
            adapter = prescriptionAdapter
        }
    }

    // Restores the "add document" slot when a full list loses an uploaded item
    private fun addInvoicePlaceholderSlot() {
        // Example: six uploads with a real id at index 5 become seven entries here, and removeAt
        // then brings the list back to six with the add tile last. If index 5 already holds the
        // placeholder, nothing is added.
        if (invoiceDocuments.size == 6 && invoiceDocuments[5].id != 0L) {
            invoiceDocuments.add(UploadImageV2(0L, ""))
        }
    }

    private fun addPrescriptionPlaceholderSlot() {
        if (prescriptionDocuments.size == 6 && prescriptionDocuments[5].id != 0L) {
            prescriptionDocuments.add(UploadImageV2(0L, ""))
        }
    }

    /**
     * Runs after removal, so a single remaining entry is dropped and the upload prompt stands
     * alone with an empty list.
     */
    private fun clearInvoiceDocuments() {
        if (invoiceDocuments.size == 1) {
            invoiceDocuments.clear()
        }
    }

    private fun clearPrescriptionDocuments() {
        if (prescriptionDocuments.size == 1)
            prescriptionDocuments.clear()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "androidx.fragment.app.Fragment"))
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {

            // Any successful result clears the prescription error state first, whatever the
            // request code, before the branch-specific handling below.
            if (resultCode == Activity.RESULT_OK) {
                binding.prescriptionUploadContainer.errorTextView.gone()
                binding.prescriptionUploadContainer.uploadPrescriptionContainer.setBackgroundResource(R.drawable.upload_image_bg)
            }


            when {
                requestCode == 22 && resultCode == Activity.RESULT_OK -> {
                    // Camera branch. Without a restored or saved photoPath, this returns from the
                    // whole method and nothing is uploaded.
                    val resultPhotoPath = photoPath ?: return
                    val image = File(resultPhotoPath)
                    val filePart = createImagePart(image)
                    val insuranceIdBody = createTextBody("insurance_id")

                    claimViewModel.uploadImage(filePart, insuranceIdBody)
                }
                requestCode == 23 && resultCode == Activity.RESULT_OK && data != null -> {
                    // Picked document sent as an image part. The cached copy supplies the name and
                    // size for the size check, while the uploaded file comes from resolveFilePath.
                    val (name, path, size) = copyUriToCache(data)
                    // When updateFileInfo returns true, nothing is uploaded, and the size error
                    // goes to the section named by uploadType.
                    val fileIsBig = claimViewModel.updateFileInfo(name, size)
                    if (!fileIsBig) {
                        val fileImage = File(resolveFilePath(data))
                        val filePart = createImagePart(fileImage)
                        val insuranceIdBody = createTextBody("insurance_id")

                        claimViewModel.uploadImage(filePart, insuranceIdBody)
                    } else {
                        if (uploadType == DocumentType.INVOICE) {
                            binding.invoiceUploadContainer.errorTextView
                                .visible()
                            binding.invoiceUploadContainer.errorTextView.text =
                                getString(R.string.uploading_image_size)
                            binding.invoiceUploadContainer.uploadInvoiceContainer
                                .setBackgroundResource(R.drawable.upload_image_error_bg)
                        } else {
                            binding.prescriptionUploadContainer.errorTextView
                                .visible()
                            binding.prescriptionUploadContainer.errorTextView.text =
                                getString(R.string.uploading_image_size)
                            binding.prescriptionUploadContainer.uploadPrescriptionContainer
                                .setBackgroundResource(R.drawable.upload_image_error_bg)
                        }
                    }

                }
                // PDF branch. uploadInProgress and uploadSource are set before uploading, so the
                // upload observer can mark the result as a file and remember its cached path.
                requestCode == 24 && resultCode == Activity.RESULT_OK && data != null -> {
                    val (name, path, size) = copyUriToCache(data)
                    val fileIsBig = claimViewModel.updateFileInfo(name, size)
                    if (!fileIsBig) {
                        claimViewModel.uploadInProgress = true
                        claimViewModel.uploadSource = path
                        val file: File = File(path)
                        val filePart = createPdfPart(file)
                        val insuranceIdBody = createTextBody("insurance_id")

                        claimViewModel.uploadImage(filePart, insuranceIdBody)
                    } else {
                        // An oversized PDF always shows its error in the prescription section,
                        // whatever uploadType is.
                        binding.prescriptionUploadContainer.errorTextView
                            .visible()
                        binding.prescriptionUploadContainer.errorTextView.text =
                            getString(R.string.uploading_pdf_file_size)
                        binding.prescriptionUploadContainer.uploadPrescriptionContainer
                            .setBackgroundResource(R.drawable.upload_image_error_bg)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from copying, resolving or building parts ends here. It is printed,
            // and the screen shows no message.
            e.printStackTrace()
        }
    }

    /**
     * true shows the empty upload prompt and hides the grid, and false does the reverse. Callers
     * pass whether the list size is exactly 1.
     */
    private fun setUploadSectionVisible(visible: Boolean, type: DocumentType) {
        if (type == DocumentType.INVOICE) {
            if (visible) {
                binding.invoiceUploadContainer.uploadInvoiceContainer.visible()
                binding.invoiceUploadContainer.invoiceRecyclerView.gone()
            } else {
                binding.invoiceUploadContainer.uploadInvoiceContainer.gone()
                binding.invoiceUploadContainer.invoiceRecyclerView.visible()
            }
        }
        else if (type == DocumentType.PRESCRIPTION) {
            if (visible) {
                binding.prescriptionUploadContainer.uploadPrescriptionContainer.visible()
                binding.prescriptionUploadContainer.prescriptionRecyclerView.gone()
            } else {
                binding.prescriptionUploadContainer.uploadPrescriptionContainer.gone()
                binding.prescriptionUploadContainer.prescriptionRecyclerView.visible()
            }
        }
    }

    /**
     * Approval-number mode Next. Checks run in order, and the first failure is reported. Unlike
     * submitNationalId, it tests isEmpty, so whitespace-only values pass, and it requires an
     * approval number instead of prescription documents.
     */
    private fun submitStep() {
        when {
            binding.nationalIdContainer.etNationalId.visibility != View.VISIBLE &&
                    nationalNumbers.isEmpty() -> {

                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_NATIONAL_ID
            }

            binding.nationalIdContainer.etNationalId.visibility != View.VISIBLE &&
                    nationalIdValue.isEmpty() -> {
                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_NATIONAL_ID
            }

            insuranceProviderName.isEmpty() -> {
                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_INSURANCE_PROVIDER
            }

            // A null Editable makes this comparison false, so that case does not report an error.
            binding.approvalNumberContainer.etApprovalNumber.text?.isEmpty() == true -> {
                viewModel.validationError.value =
                    BookingViewModel.ValidationError.INVALID_APPROVAL_NUMBER
            }

            else -> {
                // The approval number is stored before any send, so it is kept even when the typed
                // ID then fails validation.
                viewModel.approvalNumber.value =
                    binding.approvalNumberContainer.etApprovalNumber.text.toString()
                val isNationalIdInputVisible = binding.nationalIdContainer.etNationalId.visibility == View.VISIBLE

                // The typed path sends the ID and leaves navigation to observeNationalNumbers; the
                // picker path navigates at once.
                if (isNationalIdInputVisible) {
                    nationalIdViewModel.run {
                        nationalId = binding.nationalIdContainer.etNationalId.text.toString()
                        if (nationalNumbers.isEmpty() && validateNationalId(
                                binding.nationalIdContainer.etNationalId.text.toString()
                            )
                        ) {
                            sendNationalNumber()
                        }
                    }
                } else {
                    openNextFragment()
                }
            }
        }
    }

    /**
     * Starts both loads. Their results arrive through observeNationalNumbers and
     * observeInsuranceProviders.
     */
    private fun resetNationalIdState() {
        nationalIdViewModel.loadNationalNumbers()
        nationalIdViewModel.loadInsuranceProviders()
    }
}
