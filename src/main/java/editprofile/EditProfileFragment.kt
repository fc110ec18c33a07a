/*
 * Shows and edits the signed-in user's profile inside MainActivity. setupViews fills the header
 * from PrefsStore and asks EditProfileViewModel to load the profile and the insurance list. It
 * then observes three LiveData streams, whose results fill the form, build the insurance spinner
 * or show errors. On save, saveProfile copies form and stored values into the view model before
 * updateUserProfile runs, and the spinner lookup depends on insuranceNames and insuranceItems
 * sharing indexes. Email, phone, password and deletion screens open in fullFragmentContainer, and
 * a back stack listener restores this screen's toolbar when they close.
 */
package editprofile

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import app.ui.fragment.BaseBindingFragment
import app.binding.EditProfileBinding
import app.password.ChangePasswordFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.common.AppUtils
import app.common.InsuranceSpinnerAdapter
import app.common.LocaleHelper
import congrats.CongratsFragment
import app.di3.AppComponent
import app.email.EditMailFragment
import editphone.EditPhoneFragment
import zb.Gender
import zb.InsuranceProvider2
import app.booking.factory.ViewModelFactory
import javax.inject.Inject
import api.model.InsuranceProviders
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.network.headers.TokenStorage
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.getDrawableCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.webview.WebViewFragment

class EditProfileFragment : BaseBindingFragment<EditProfileBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var tokenManager: TokenStorage

    /**
     * Tracks the checked gender radio button and starts as false, so nothing checked is read as
     * female by saveProfile.
     */
    private var isMale = false

    /**
     * Main-thread handler used to delay the insurance selection until after the profile fields are
     * filled.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Created lazily because factory is only set once injectComponent has run.
     */
    private val viewModel: EditProfileViewModel by lazy {
        obtainViewModel(EditProfileViewModel::class.java, factory, this)
    }

    /**
     * Display names in spinner order; entry i always belongs to insuranceItems[i], since
     * populateInsurance adds to both lists together.
     */
    private var insuranceNames: MutableList<String> = mutableListOf()
    private var insuranceItems: MutableList<InsuranceProviders> = mutableListOf()

    /**
     * Lazy so the dialog is built on first use; it is tied to the view model's
     * compositeDisposable.
     */
    private val loadingDialog by lazy {
        createLoadingDialog(viewModel.compositeDisposable)
    }

    companion object {
        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EditProfileBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Restyles the shared activity toolbar for this screen; it runs again from the back stack
     * listener because child screens may change the same toolbar.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        // The empty state set matches every view state, so this single entry applies whatever
        // state the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(this, "elevation", 0f)
        )
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundColor(
            requireActivity().getColorCompat(
                android.R.color.transparent
            )
        )
        binding.appbarLayout.titleFrame.setBackgroundColor(
            requireActivity().getColorCompat(
                android.R.color.transparent
            )
        )
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_white_back
        )
        (activity as MainActivity).hideCartMenu()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // Insurance is not offered to UAE users, so its whole container is hidden and saveProfile
        // skips the insurance value for them.
        if (userManager.isUaeUser()) {
            binding.editProfileInsuranceConstraintContainer.gone()
        }
        // Header text comes from local prefs right away, while fetchUserProfile fills the editable
        // fields once the server answers.
        bindUserInfo()
        setupDobField()
        fetchUserProfile()
        fetchInsurances()
        setupSaveButton()
        setupGenderButtons()
        observeInsuranceState()
        observeProfileState()
        observeUpdateState()

        binding.editProfileEmailEditButton.setOnClickListener {
            viewModel.logButtonClick("Update Email", "UpdateEmail")
            addFragmentToActivity(
                EditMailFragment.newInstance(),
                R.id.fullFragmentContainer
            )
        }

        binding.editProfilePhoneEditButton.setOnClickListener {
            viewModel.logButtonClick("Update Mobile Number", "UpdateMobileNumber")
            addFragmentToActivity(
                EditPhoneFragment.newInstance(),
                R.id.fullFragmentContainer
            )
        }

        binding.editProfileEditPasswordButton.setOnClickListener {
            viewModel.logButtonClick("Change Password", "ChangePassword")
            addFragmentToActivity(
                ChangePasswordFragment.newInstance(),
                R.id.fullFragmentContainer
            )
        }

        // Opens the account deletion web page with the current access token and app language
        // passed as query parameters.
        binding.deleteProfileButton.setOnClickListener {
            addFragmentToActivity(
                WebViewFragment.newInstance(
                    webUrl = "https://www.pharmacy.example/account-deletion/?access_token=${tokenManager.getAccessToken()}&lang=${
                        LocaleHelper.getLanguage(
                            requireActivity()
                        )
                    }",
                    webTitle = getString(R.string.account_delete_profile)
                ),
                R.id.fullFragmentContainer
            )
        }

        // Child screens are added on top of this one; when the stack is back to one entry, this
        // screen is on top again and its toolbar setup is redone. isAdded stops this from touching
        // a detached fragment.
        parentFragmentManager.addOnBackStackChangedListener {
            if (isAdded && parentFragmentManager.backStackEntryCount == 1) {
                onViewsReady()
            }
        }
    }

    /**
     * The birth date field opens a date picker instead of taking typed input.
     */
    private fun setupDobField() {
        binding.editProfileDobEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // TYPE_NULL keeps the soft keyboard from opening, so the picker is the only input.
                binding.editProfileDobEditText.inputType = InputType.TYPE_NULL
                AppUtils.showDatePicker(
                    binding.editProfileDobEditText,
                    requireActivity()
                )
            }
        }

        // Focus changes only on the first tap; this click listener reopens the picker when the
        // field is already focused.
        binding.editProfileDobEditText.setOnClickListener {
            AppUtils.showDatePicker(
                binding.editProfileDobEditText,
                requireActivity()
            )
        }
    }

    /**
     * Copies form, radio and stored user values into the view model; setupSaveButton calls it
     * right before updateUserProfile, which reads them.
     */
    @SuppressLint("DefaultLocale")
    private fun saveProfile() {
        viewModel.gender = binding.editProfileDobEditText.text.toString()
        // Position 0, any row whose text equals the hint string and no row at all (the list failed
        // to load) count as no insurance and send an empty value.
        if (!userManager.isUaeUser()) {
            val isHint =
                binding.editProfileInsuranceSpinner.selectedItem?.toString()?.equals(
                    getString(R.string.insuranceSpinnerHint),
                    ignoreCase = true
                ) == true
            // A negative position means no row is selected, for example when the list is empty;
            // otherwise the position indexes insuranceItems, which lines up with the spinner rows.
            if (isHint || binding.editProfileInsuranceSpinner.selectedItemPosition < 0) {
                viewModel.middleName = ""
            } else viewModel.middleName =
                insuranceItems[binding.editProfileInsuranceSpinner.selectedItemPosition].englishName

        }
        viewModel.address =
            if (isMale) "male" else "female"

        viewModel.firstName = binding.editProfileFirstNameEditText.text.toString()
        viewModel.lastName = binding.editProfileLastNameEditText.text.toString()
        viewModel.title = userManager.cardNumber
        viewModel.email = userManager.userMail
        // The dialing code depends only on the UAE flag: +971 for UAE users and +966 for all
        // others.
        val phoneCode = if (userManager.isUaeUser()) "+971" else "+966"
        viewModel.phoneCode = phoneCode
        viewModel.dateOfBirth = if (userManager.isUaeUser()) "AE" else "SA"
        // Removes the dialing code from the stored number, for example "+966501234567" becomes
        // "501234567".
        viewModel.phoneNumber =
            userManager.mobNumber.replace(phoneCode, "")

        viewModel.city = LocaleHelper.getLanguage(requireActivity())
    }

    /**
     * Each radio button gets a checked and an unchecked icon, chosen from its state by a
     * StateListDrawable.
     */
    private fun setupGenderButtons() {
        binding.editProfileRadioMale.buttonDrawable = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                requireActivity().getDrawableCompat(R.drawable.ic_male_checked)
            )
            addState(
                intArrayOf(-android.R.attr.state_checked),
                requireActivity().getDrawableCompat(R.drawable.ic_male)
            )
        }
        binding.editProfileRadioFemale.buttonDrawable = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                requireActivity().getDrawableCompat(R.drawable.ic_female_checked)
            )
            addState(
                intArrayOf(-android.R.attr.state_checked),
                requireActivity().getDrawableCompat(R.drawable.ic_female)
            )
        }

        // Any checked id other than the male button sets isMale to false.
        binding.editProfileGenderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            isMale = checkedId == R.id.editProfileRadioMale
        }
    }

    private fun bindUserInfo() {
        binding.editProfileNameTextView.text = getString(
            R.string.moreWelcome,
            "${userManager.firstName} ${userManager.lastName}"
        )
        binding.editProfileEmailTextView.text = userManager.userMail
        binding.editProfilePointsTextView.text = getString(
            R.string.morePoints,
            userManager.getPoints().toString()
        )
    }

    /**
     * Appends one item and one name per provider. A missing Arabic name is stored as an empty
     * string, so both lists keep equal length and shared indexes.
     */
    private fun populateInsurance(data: List<InsuranceProviders>) {
        for (insured in data) {
            insuranceItems.add(insured)
            if (LocaleHelper.getLanguage(requireActivity()) == "ar") {
                insuranceNames.add(insured.arabicName ?: "")
            } else {
                insuranceNames.add(insured.englishName)
            }
        }
        setSpinnerAdapter(binding.editProfileInsuranceSpinner, insuranceNames)
    }

    /**
     * Runs from a delayed handler post, so it returns if the fragment is no longer added. Each
     * known provider value maps to a fixed spinner row, compared without case. Any other value,
     * including null, selects row 0.
     */
    private fun selectInsurance(insurance: String?) {
        if (!isAdded) return
        if (insurance.equals(InsuranceProvider2.BUPA_ARABIA.value, true)) {
            binding.editProfileInsuranceSpinner.setSelection(1)
        } else if (insurance.equals(InsuranceProvider2.MED_NET.value, true)) {
            binding.editProfileInsuranceSpinner.setSelection(5)
        } else if (insurance.equals(InsuranceProvider2.TAWUNIYA.value, true)) {
            binding.editProfileInsuranceSpinner.setSelection(3)
        } else if (insurance.equals(InsuranceProvider2.TOTAL_CARE_SAUDI.value, true)) {
            binding.editProfileInsuranceSpinner.setSelection(2)
        } else if (insurance.equals(InsuranceProvider2.MET_LIFE.value, true)) {
            binding.editProfileInsuranceSpinner.setSelection(6)
        } else if (insurance.equals(InsuranceProvider2.SAUDI_ENAYA.value, true)) {
            binding.editProfileInsuranceSpinner.setSelection(4)
        } else if (insurance.equals(InsuranceProvider2.GOLF_MED.value, true)) {
            binding.editProfileInsuranceSpinner.setSelection(7)
        } else  {
            binding.editProfileInsuranceSpinner.setSelection(0)
        }

    }

    /**
     * Uses the same item layout for the closed spinner and its drop-down rows.
     */
    private fun setSpinnerAdapter(spinner: AppCompatSpinner, options: List<String>) {
        val adapter: ArrayAdapter<String> = InsuranceSpinnerAdapter(
            requireActivity(),
            options,
            R.layout.item_spinner
        )
        adapter.setDropDownViewResource(R.layout.item_spinner)
        spinner.adapter = adapter
    }

    private fun fetchInsurances() = viewModel.loadInsuranceList()

    private fun fetchUserProfile() = viewModel.loadUserInfo()

    /**
     * Success shows the loading dialog. Failure carries the provider list: it dismisses the
     * dialog, fills the spinner (or leaves it empty when the value is null) and then attaches the
     * insurance listeners. Loading dismisses the dialog and shows a dialog for the two known error
     * messages.
     */
    private fun observeInsuranceState() = viewModel.insurance.observe(this) { result ->
        when (result.state) {
            ResultState.Success -> loadingDialog?.show()
            ResultState.Failure -> {
                loadingDialog?.dismiss()
                populateInsurance(result.value ?: emptyList())
                // Listeners are attached only after the adapter is set, so the first selection
                // event copies a real row name into the insurance field.
                setupInsuranceListeners()
            }
            ResultState.Loading -> {
                loadingDialog?.dismiss()
                when (result.message) {
                    "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                    "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                }
            }
        }
    }

    /**
     * Failure state closes this screen and shows the congratulation screen. Loading state routes
     * each error message to its field error, a general dialog, or the empty-field check.
     */
    private fun observeUpdateState() = viewModel.validation.observe(this) { result ->
        when (result.state) {
            ResultState.Success -> loadingDialog?.show()
            ResultState.Failure -> {
                loadingDialog?.dismiss()
                // Pops first so that the congratulation screen replaces this screen instead of
                // stacking on top of it.
                popBackStack()
                addFragmentToActivity(
                    CongratsFragment.newInstance("_fromEditAccount"),
                    R.id.fullFragmentContainer,
                    false
                )
            }
            ResultState.Loading -> {
                loadingDialog?.dismiss()
                when (result.message) {
                    "notEmailError" -> {
                        AppUtils.setErrorWithFont(
                            binding.editProfileMailTextInputLayout,
                            requireContext(),
                            true,
                            R.string.mail_not_valid
                        )
                    }

                    "notValidPhoneNumberError" -> {
                        AppUtils.setErrorWithFont(
                            binding.editProfilePhoneTextInputLayout,
                            requireContext(),
                            true,
                            R.string.mobile_not_valid
                        )
                    }

                    "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                    "emptyFieldError" -> AppUtils.showErrorsForEmptyFields(
                        requireContext(),
                        buildInputLayoutMap(),
                        R.string.complete_empty_txts
                    )
                }
            }
        }
    }

    /**
     * Failure state carries the loaded profile and fills the form; a missing value leaves the text
     * fields empty and checks the female button.
     */
    private fun observeProfileState() = viewModel.userInfo.observe(this) { result ->
        when (result.state) {
            ResultState.Success -> loadingDialog?.show()
            ResultState.Failure -> {
                loadingDialog?.dismiss()
                binding.editProfileFirstNameEditText.setText(result.value?.firstName)
                binding.editProfileLastNameEditText.setText(result.value?.lastName)
                binding.editProfileDobEditText.setText(result.value?.birthDate)
                if (result.value?.gender.equals(Gender.MALE.value, true))
                    binding.editProfileRadioMale.isChecked = true
                else  binding.editProfileRadioFemale.isChecked = true
                // Waits one second before selecting the insurance row, so the provider list may be
                // in place by then; selectInsurance rechecks that the fragment is still added.
                handler.postDelayed(
                {
                    selectInsurance(result.value?.insuranceProvider)
                }, 1000)
                binding.editProfileMailEditText.setText(result.value?.email)
                binding.editProfilePhoneEditText.setText(result.value?.phone)
            }
            ResultState.Loading -> {
                loadingDialog?.dismiss()
                when (result.message) {
                    "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                    "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                }
            }
        }
    }

    /**
     * The order matters: saveProfile must fill the view model before updateUserProfile sends the
     * data.
     */
    private fun setupSaveButton() {
        binding.editProfileSaveChangesButton.setOnClickListener {
            saveProfile()
            viewModel.updateUserProfile()
        }
    }

    /**
     * Both the icon and the read-only insurance field forward taps to the hidden spinner, so the
     * spinner picks the value.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupInsuranceListeners() {
        binding.editProfileInsuranceImageView.setOnClickListener {
            binding.editProfileInsuranceSpinner.performClick()
        }

        binding.editProfileInsuranceEditText.setOnTouchListener { _, _ ->
            binding.editProfileInsuranceSpinner.performClick()
            // Returning true consumes the touch, so the text field never gains focus or opens a
            // keyboard.
            true
        }

        binding.editProfileInsuranceSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Copies the chosen row's name into the insurance text field, which the
                    // empty-field check reads.
                    if (position >= 0) {
                        binding.editProfileInsuranceEditText.setText(
                            binding.editProfileInsuranceSpinner.selectedItem.toString()
                        )
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }
    }

    /**
     * Pairs each input with its layout so showErrorsForEmptyFields can mark the layout of any
     * empty input.
     */
    private fun buildInputLayoutMap() = HashMap<TextInputEditText, TextInputLayout>().apply {
        put(binding.editProfileFirstNameEditText, binding.editProfileFirstNameTextInputLayout)
        put(binding.editProfileLastNameEditText, binding.editProfileLastNameTextInputLayout)
        put(binding.editProfileDobEditText, binding.editProfileDobInputLayout)
        put(binding.editProfileInsuranceEditText, binding.editProfileInsuranceTextInputLayout)
        put(binding.editProfileMailEditText, binding.editProfileMailTextInputLayout)
        put(binding.editProfilePhoneEditText, binding.editProfilePhoneTextInputLayout)
    }
}
