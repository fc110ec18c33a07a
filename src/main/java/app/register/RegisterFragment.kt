/*
 * Builds the sign-up screen, gathers the user's details, passes them to RegisterViewModel and
 * reacts to what the ViewModel publishes. setupViews wires everything once the view exists: it
 * loads countries, links a CountryCodePicker to the mobile field, binds the SA/AE spinner,
 * restores the consent checkbox and registers LiveData observers on viewLifecycleOwner. The
 * spinner and the picker share one CountryCodePicker instance. Each spinner choice updates the
 * picker, the mobile prefix, a preference and the ViewModel's country flag. On submit,
 * saveFormFields copies every input into the ViewModel before registerNewUser runs, and the
 * register observer turns message codes into field errors or dialogs.
 */
package app.register

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import app.binding.RegisterBinding
import app.prefs.PrefsStore
import app.booking.factory.ViewModelFactory
import app.common.AppUtils
import app.common.LocaleHelper
import app.common.result.ResultState
import app.core.ui.CountryPickerUtils
import app.core.ui.addFragmentToActivity
import app.core.ui.appendDrawable
import app.core.ui.createConfirmDialog
import app.core.ui.createEnrollDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.obtainViewModel
import app.core.ui.toggleKeyboard
import app.core.ui.visible
import app.di3.AppComponent
import app.login.VerificationCodeFragment
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import javax.inject.Inject
import com.hbb20.CountryCodePicker
import web.WebUrls

class RegisterFragment : BaseBindingFragment<RegisterBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Read lazily from the arguments set by newInstance; null when the caller passed nothing,
     * since null values are stored as-is in the bundle.
     */
    private val loginPhoneNumber by lazy {
        arguments?.getString("login_phone_number", null)
    }

    private val loginEmail by lazy {
        arguments?.getString("login_email", null)
    }

    private val viewModel by lazy {
        obtainViewModel(this, RegisterViewModel::class.java, factory)
    }

    /**
     * Consent content comes from PrefsStore and may be null, so every use of it below is
     * null-safe.
     */
    private val consent by lazy { userManager.consent }

    /**
     * Created on first use, so it needs an attached context. The default region is AE for UAE
     * users and SA otherwise. Labels are Arabic only when the app locale is exactly "ar", and
     * English for any other language.
     */
    private val countryPicker by lazy {
        val phoneDefaultCode = if (userManager.isUaeUser()) "AE" else "SA"
        val selectedLanguage =
            if (LocaleHelper.getLanguage(requireContext()) == "ar") CountryCodePicker.Language.ARABIC else CountryCodePicker.Language.ENGLISH
        CountryCodePicker(requireContext()).let {
            CountryPickerUtils.configure(
                it,
                phoneDefaultCode,
                selectedLanguage,
                ResourcesCompat.getFont(requireActivity(), R.font.tajawal_regular)
            )
        }
    }

    /**
     * The order matters: setupCountrySpinner selects index 1 for UAE users and 0 otherwise, so SA
     * must stay first and AE second.
     */
    private val countries by lazy {
        listOf(
            CountryModel(
                title = getString(R.string.sa_drop_down_title),
                countryCode = "+966",
                countryId = "SA",
                flag = R.drawable.ic_flag_sa
            ),
            CountryModel(
                title = getString(R.string.uae_drop_down_title),
                countryCode = "+971",
                countryId = "AE",
                flag = R.drawable.ic_flag_uae
            )
        )
    }

    /**
     * Picks web links by app language and UAE flag; the terms link below reads termsAndConditions
     * from it.
     */
    private val languageConfig by lazy {
        WebUrls(
            language = LocaleHelper.getLanguage(requireContext()),
            isUAEUser = userManager.isUaeUser()
        )
    }

    override fun injectComponent(component: AppComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RegisterBinding {
        return RegisterBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as AuthActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        // Prevent appbar elevation
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 0f)
        )
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundColor(
            getColorCompat(
                requireActivity(),
                R.color.md_white
            )
        )
        binding.appbarLayout.toolbarTitleTv.setTextColor(
            getColorCompat(
                requireActivity(),
                R.color.mainColorPrimary
            )
        )

        binding.appbarLayout.toolbarTitleTv.text = getString(R.string.register_title)
        (activity as AuthActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AuthActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    /**
     * The order matters: setupPhoneInput attaches the picker to the mobile field before the
     * spinner's selection listener changes the picker's country, and the observers are registered
     * before the user can submit.
     */
    override fun setupViews(v: View, savedInstanceState: Bundle?) {
        binding.registerFirstNameEditText.requestFocus()
        viewModel.loadCountries()
        toggleKeyboard()
        setupPhoneInput()
        observeAuthState()

        // Masks the password characters regardless of the layout's inputType.
        binding.registerPasswordEditText.transformationMethod = PasswordTransformationMethod()

        // Adds underline to whatever paint flags the view already has instead of replacing them.
        binding.registerTermsAndConditions.paintFlags =
            binding.registerTermsAndConditions.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        setupBackClick()
        setupClickListeners()
        setupCountrySpinner()
        observeRegisterState()
        // fieldMappings builds a fresh map on each call; this copy is captured by the watchers,
        // while the register observer builds its own for empty-field errors.
        bindErrorWatchers(fieldMappings())
        restoreConsent()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCountrySpinner() {
        binding.registerCountrySpinner.adapter = CountriesSpinnerAdapter(
            requireActivity(),
            countries
        )

        // Example: a UAE user gets index 1, so AE and +971 are shown first; everyone else gets SA
        // and +966.
        binding.registerCountrySpinner.setSelection(if (userManager.isUaeUser()) 1 else 0)

        binding.registerCountryImageView.setOnClickListener {
            binding.registerCountrySpinner.performClick()
        }

        // Returning true consumes the touch, so the text field never takes focus or shows a
        // keyboard and only opens the spinner.
        binding.registerCountryEditText.setOnTouchListener { _, _ ->
            binding.registerCountrySpinner.performClick()
            true
        }

        binding.registerCountrySpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes the same countries list given to the adapter, so the shown
                // title and the ids always match the chosen row.
                binding.registerCountryEditText.setText(countries[position].title)
                // Stores the chosen id in preferences so code outside this screen can read the
                // country picked during sign-up.
                userManager.tempRegisterCountryId = countries[position].countryId
                viewModel.saudiSelected = (countries[position].countryId == "SA")

                // Countries are reloaded each time the selection changes, after saudiSelected has
                // been updated.
                viewModel.loadCountries()
                countryPicker.setCountryForNameCode(if (viewModel.saudiSelected) "SA" else "AE")

                // Example: picking the AE row gives the picker's label, a space, "+971" and a
                // drop-down arrow drawable as the mobile field prefix.
                binding.registerMobileTextInputLayout.prefixText = CountryPickerUtils
                    .prefixLabel(countryPicker)
                    .plus(" ")
                    .plus(countries[position].countryCode)
                    .appendDrawable(
                        requireContext(),
                        R.drawable.ic_baseline_arrow_drop_down_black
                    )
            }
        }
    }

    private fun setupPhoneInput() {
        countryPicker.run {
            // The picker now reads the carrier number from this field, which lets
            // fullNumberWithPlus and the validity callback work.
            registerCarrierNumberEditText(binding.registerMobileEditText)
            // The picker reports each change in number validity here, so the ViewModel holds the
            // latest result before submit.
            setPhoneNumberValidityChangeListener {
                viewModel.phoneRequired = it
            }
            with(binding.registerMobileTextInputLayout) {
                // Tapping the prefix opens the picker's own country dialog, separate from the
                // SA/AE spinner.
                prefixTextView.setOnClickListener {
                    countryPicker.launchCountrySelectionDialog()
                }
                // Rebuilds the prefix from the picker's current code whenever its country changes,
                // whether from the dialog or from setCountryForNameCode in the spinner listener.
                setOnCountryChangeListener {
                    prefixText = CountryPickerUtils.prefixLabel(countryPicker)
                        .plus(" ")
                        .plus(getSelectedCountryCodeWithPlus())
                        .appendDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_arrow_drop_down_black
                        )
                    // Each country change refills the mobile field with the phone number passed to
                    // newInstance, replacing whatever the user had typed.
                    binding.registerMobileEditText.setText(loginPhoneNumber)
                }
            }
        }
        loginEmail?.let {
            // A blank or whitespace-only email passed by the caller is ignored, so the field keeps
            // its empty state.
            if (it.isNotBlank()) {
                binding.registerMailEditText.setText(loginEmail)
            }
        }
    }

    private fun setupClickListeners() {
        binding.consentCheckBox.setOnClickListener {
            // The flag is toggled before the dialog is built. Join and close put the box and the
            // flag back to checked; continue only closes the dialog, so the box stays unchecked.
            viewModel.termsAccepted = !viewModel.termsAccepted
            // Only unchecking opens the opt-out dialog; checking just flips the flag. The dialog
            // texts may be null when no consent data exists.
            if (!viewModel.termsAccepted) {
                createEnrollDialog(
                    consent?.optout?.title,
                    consent?.optout?.text,
                    consent?.optout?.submit,
                    consent?.optout?.cancel,
                    onEnrollClick = {
                        binding.consentCheckBox.isChecked = true
                        viewModel.termsAccepted = true
                    },
                    onDismissClick = {
                        binding.consentCheckBox.isChecked = true
                        viewModel.termsAccepted = true
                    }
                )?.show()
            }
        }

        binding.registerTermsAndConditions.setOnClickListener {
            // The keyboard is hidden before the web page is added on top in authContainer, so it
            // does not stay over the new screen.
            hideKeyboard()
            addFragmentToActivity(
                WebViewFragment.newInstance(
                    webUrl = languageConfig.termsAndConditions,
                    webTitle = getString(R.string.moreTermsAndConditions)
                ),
                R.id.authContainer
            )
        }
    }

    private fun restoreConsent() {
        consent?.let {
            // Example: "on", "ON" or "On" start the box checked; any other value, including null,
            // starts it unchecked. With no consent data nothing is changed.
            val initialState = it.initial.equals("on", ignoreCase = true)
            viewModel.termsAccepted = initialState
            binding.consentCheckBox.isChecked = initialState
            binding.tvConsent.text = it.text
        }
    }

    private fun saveFormFields() {
        viewModel.firstName = binding.registerFirstNameEditText.text.toString()
        viewModel.lastName = binding.registerLastNameEditText.text.toString()
        viewModel.email = binding.registerMailEditText.text.toString()
        // Takes the picker's combined number, that is the selected dialing code plus the carrier
        // digits, rather than the raw field text.
        viewModel.phone =
            countryPicker.fullNumberWithPlus
        viewModel.confirmEmail = binding.registerConfirmMailEditText.text.toString()
        viewModel.password = binding.registerPasswordEditText.text.toString()
        // The checkbox wins at submit time and overwrites any flag left by the click handler or
        // the dialog.
        viewModel.termsAccepted = binding.consentCheckBox.isChecked
    }

    /**
     * Pairs each input with its layout so errors can be set on and cleared from the wrapper that
     * shows them.
     */
    private fun fieldMappings(): HashMap<TextInputEditText, TextInputLayout> = hashMapOf(
        binding.registerFirstNameEditText to binding.registerFirstNameTextInputLayout,
        binding.registerLastNameEditText to binding.registerLastNameTextInputLayout,
        binding.registerMailEditText to binding.registerMailTextInputLayout,
        binding.registerConfirmMailEditText to binding.registerConfirmMailTextInputLayout,
        binding.registerPasswordEditText to binding.registerPasswordTextInputLayout,
        binding.registerMobileEditText to binding.registerMobileTextInputLayout
    )

    private fun bindErrorWatchers(map: HashMap<TextInputEditText, TextInputLayout>) {
        // Clears the field's error as soon as it holds non-blank text
        fun removeError(editText: TextInputEditText) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The watcher only clears errors and never sets them; typing only spaces
                    // leaves an existing error visible.
                    if (!s.isBlank()) {
                        map[editText]?.error = null
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }

        // One watcher is added per input, so calling this method twice would stack duplicate
        // listeners.
        map.keys.forEach { editText ->
            removeError(editText)
        }
    }

    private fun observeAuthState() {
        viewModel.countriesResult.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.registerProgressFrame.visible()
                }
                ResultState.Failure -> {
                    binding.registerProgressFrame.gone()
                    countryPicker.setCustomMasterCountries(it.value)
                }
                ResultState.Loading -> {
                    binding.registerProgressFrame.gone()
                    createInfoDialogForFragment(
                        getString(R.string.error_occ)
                    )?.show()
                }
            }
        }
    }

    private fun observeRegisterState() {
        viewModel.registerResult.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.registerProgressFrame.visible()
                }
                ResultState.Failure -> {
                    binding.registerProgressFrame.gone()
                    addFragmentToActivity(
                        VerificationCodeFragment
                            .newRegisterInstance(
                                "_register",
                                binding.registerPasswordEditText.text.toString(),
                                viewModel.phone,
                                binding.registerMailEditText.text.toString(),
                                it.value!!
                            ),
                        R.id.authContainer
                    )
                }
                ResultState.Loading -> {
                    binding.registerProgressFrame.gone()
                    // Turns the ViewModel's message codes into errors on the matching field or
                    // into dialogs; any unrecognised message text is shown verbatim in an info
                    // dialog.
                    when (it.message) {
                        "generalError" -> {
                            createConfirmDialog(
                                R.string.error_occ
                            )?.show()
                        }
                        "notEmailError" -> {
                            AppUtils.setErrorWithFont(
                                binding.registerMailTextInputLayout,
                                requireContext(),
                                show = true,
                                R.string.mail_not_valid
                            )
                        }
                        "confirmNotEmailError" -> {
                            AppUtils.setErrorWithFont(
                                binding.registerConfirmMailTextInputLayout,
                                requireContext(),
                                show = true,
                                R.string.mail_not_valid
                            )
                        }
                        "emptyFieldError" -> {
                            // Marks every mapped field that is empty with the same "please
                            // complete" message.
                            AppUtils.showErrorsForEmptyFields(
                                requireContext(),
                                fieldMappings(),
                                R.string.please_complete_information
                            )
                        }
                        "passMinError" -> {
                            AppUtils.setErrorWithFont(
                                binding.registerPasswordTextInputLayout,
                                requireContext(),
                                show = true,
                                msgId = R.string.pass_not_valid
                            )

                        }
                        "notValidPhoneNumberError", "notStartWith5" -> {
                            // Both phone codes share one message, formatted with the currently
                            // selected code, e.g. "+966".
                            AppUtils.setErrorWithFont(
                                binding.registerMobileTextInputLayout,
                                requireContext(),
                                true,
                                R.string.phone_format_error_msg,
                                countryPicker.selectedCountryCodeWithPlus
                            )
                        }
                        "notMatchedEmails" -> {
                            AppUtils.setErrorWithFont(
                                binding.registerConfirmMailTextInputLayout,
                                requireContext(),
                                show = true,
                                R.string.mail_not_match
                            )
                        }
                        "networkError" -> {
                            createConfirmDialog(
                                R.string.network_error
                            )?.show()
                        }
                        else -> {
                            createInfoDialogForFragment(it.message)?.show()
                        }
                    }

                }
            }
        }
    }

    private fun setupBackClick() {
        // The register button triggers submission: the form is copied into the ViewModel first, so
        // registerNewUser sees the current values.
        binding.registerButton.setOnClickListener {
            hideKeyboard()
            saveFormFields()
            viewModel.registerNewUser()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setupViews opened the keyboard, so it is closed here when the view goes away.
        hideKeyboard()
    }

    companion object {
        /**
         * Both values are optional; they prefill the mobile and email fields when the user comes
         * from a login attempt.
         */
        fun newInstance(loginPhoneNumber: String? = null, loginEmail: String? = null): RegisterFragment {
            val fragment = RegisterFragment()
            fragment.arguments = bundleOf(
                "login_phone_number" to loginPhoneNumber,
                "login_email" to loginEmail
            )
            return fragment
        }
    }
}
