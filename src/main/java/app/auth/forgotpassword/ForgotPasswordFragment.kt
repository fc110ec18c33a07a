/*
 * Phone-number screen for requesting a password reset. The user picks Saudi Arabia or the UAE and
 * types a number, and the send button passes the full international number to AuthViewModel.
 * setupViews wires a lazily built CountryCodePicker, a two-entry country spinner and two observers
 * bound to the view lifecycle. The picker and the spinner both rewrite the dialing-code prefix on
 * countryCodeLayout, and the spinner also stores the chosen country id in PrefsStore. One observer
 * fills the picker's country list. The other either opens VerificationCodeFragment with the
 * returned txId or shows an error dialog, an inline phone error, or a migration prompt that leads
 * to RegisterFragment.
 */
package app.auth.forgotpassword

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import com.jalnonix.main.presentation.widgets.FontTypefaceSpan
import app.binding.ForgotPasswordBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.result.ResultState
import app.core.ui.CountryPickerUtils
import app.core.ui.addFragmentToActivity
import app.core.ui.appendDrawable
import app.core.ui.createCardDialog
import app.core.ui.createErrorDialogForFragment
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import app.di3.AppComponent
import zb.ErrorCode
import app.login.VerificationCodeFragment
import app.prefs.PrefsStore
import app.register.CountriesSpinnerAdapter
import app.register.CountryModel
import app.register.RegisterFragment
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import analytics.ApiErrorInterceptor
import java.util.Calendar
import javax.inject.Inject

class ForgotPasswordFragment : BaseBindingFragment<ForgotPasswordBinding>() {

    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }

    /**
     * Must be injected through injectComponent before viewModel is first read; otherwise reading
     * this lateinit field throws UninitializedPropertyAccessException. The lazy delegate then
     * keeps the one AuthViewModel it obtained.
     */
    @Inject
    lateinit var factory: ViewModelFactory
    private val viewModel: AuthViewModel by lazy {
        obtainViewModel(this, AuthViewModel::class.java, factory)
    }

    /**
     * isUaeUser is read in three places to choose the UAE or Saudi default, and the spinner writes
     * tempRegisterCountryId, which observeForgotPassword reads back.
     */
    @Inject
    lateinit var userManager: PrefsStore

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached; the same span object is
     * reused for every error text built in showPhoneErrorFor.
     */
    private val phoneFormatSpan by lazy {
        FontTypefaceSpan("", ResourcesCompat.getFont(requireActivity(), R.font.tajawal_light))
    }

    /**
     * Built on first access, which needs an attached context. The default is AE for UAE users and
     * SA otherwise, with Arabic labels only when the app language is "ar". The property holds
     * whatever CountryPickerUtils.configure returns for the new picker.
     */
    private val countryPicker: CountryCodePicker by lazy {
        CountryCodePicker(requireContext()).let { picker ->
            val defaultCountryCode = if (userManager.isUaeUser()) "AE" else "SA"
            CountryPickerUtils.configure(
                picker,
                defaultCountryCode,
                if (LocaleHelper.getLanguage(requireContext()) == "ar")
                    CountryCodePicker.Language.ARABIC else CountryCodePicker.Language.ENGLISH,
                ResourcesCompat.getFont(requireActivity(), R.font.tajawal_regular)
            )
        }
    }


    /**
     * Order matters: index 0 is Saudi Arabia and index 1 is the UAE. setupCountrySpinner's
     * setSelection and setupCountryPicker's first()/last() both depend on that order.
     */
    private val countryList: List<CountryModel> by lazy {
        val saTitle = getString(R.string.sa_drop_down_title)
        val uaeTitle = getString(R.string.uae_drop_down_title)
        mutableListOf(
            CountryModel(saTitle, "+966", "SA", R.drawable.ic_flag_sa),
            CountryModel(uaeTitle, "+971", "AE", R.drawable.ic_flag_uae)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ForgotPasswordBinding {
        return ForgotPasswordBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Requests the country list; observeForgotPassword handles the result.
        viewModel.getCountries()

        // The picker sets the default prefix first, and the spinner's selection listener later
        // writes the same code again. For example, a UAE user gets "+971" from countryList.last()
        // here and "+971" again from index 1 below.
        setupCountryPicker()
        setupPhoneTextWatcher()
        setupNextClick()
        setupCountrySpinner()
        setTermsYear()
        observeSubmitResult()
        observeForgotPassword()
    }

    /**
     * The toolbar must become the support action bar before supportActionBar is read below;
     * otherwise the up-indicator calls would be skipped by the safe calls. The casts throw
     * ClassCastException if the host is not both a BaseBindingActivity and an AuthActivity.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appBar.toolbar)

        val appBarElevation = 8f
        binding.appBar.appBar.stateListAnimator = StateListAnimator().apply {
            addState(
                intArrayOf(),
                ObjectAnimator.ofFloat(this@ForgotPasswordFragment, "elevation", appBarElevation)
            )
        }
        binding.appBar.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBar.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appBar.toolbarTitleTv.text = getString(R.string.forgot_pass_title)
        (activity as AuthActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AuthActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    /**
     * The flag image and the country field both open the spinner's dropdown. The touch listener
     * returns true, so touches are consumed and never reach the field as normal edit input.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupCountrySpinner() {
        with(binding.countrySpinner) {
            adapter = CountriesSpinnerAdapter(requireActivity(), countryList)

            // 1 selects the UAE entry of countryList and 0 selects Saudi Arabia.
            val selectedCountry =
                if (userManager.isUaeUser()) 1 else 0
            setSelection(selectedCountry)
            binding.countryImage.setOnClickListener {
                this.performClick()
            }
            binding.countryEditText.setOnTouchListener { _, _ ->
                this.performClick()
                true
            }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Example: position 1 shows the UAE title, sets the prefix to the picker label
                    // plus "+971" with the dropdown arrow, and stores "AE". observeForgotPassword
                    // later passes that stored value to setCountryForNameCode.
                    binding.countryEditText.setText(countryList[position].title)
                    binding.countryCodeLayout.setPrefixText(
                        "${CountryPickerUtils.prefixLabel(countryPicker)} ${
                            countryList[position].countryCode
                        }".appendDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_arrow_drop_down_black
                        )
                    )

                    userManager.tempRegisterCountryId = countryList[position].countryId
                }
            }
        }
    }

    private fun setupCountryPicker() {
        // Registering the field lets the picker join the typed digits to its selected code for
        // getFullNumberWithPlus, and report validity as the text changes.
        countryPicker.registerCarrierNumberEditText(binding.codeEditText)
        // Keeps viewModel.isPhoneValid in step with the picker's own validity check.
        countryPicker.setPhoneNumberValidityChangeListener { isPhoneValid ->
            viewModel.isPhoneValid = isPhoneValid
        }

        val textInputLayout = binding.countryCodeLayout
        val defaultSelectedCountryCode = if (userManager.isUaeUser()) {
            countryList.last().countryCode
        } else {
            countryList.first().countryCode
        }
        textInputLayout.setPrefixText(
            "${CountryPickerUtils.prefixLabel(countryPicker)} ${defaultSelectedCountryCode}"
                .appendDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_arrow_drop_down_black
                )
        )
        // Tapping the prefix opens the picker's own country dialog, a second route for changing
        // country besides the spinner.
        textInputLayout.getPrefixTextView().setOnClickListener {
            countryPicker.launchCountrySelectionDialog()
        }

        countryPicker.setOnCountryChangeListener {
            updatePrefixOnCountryChange(
                textInputLayout
            )
        }
    }

    /**
     * Rebuilds the prefix from the picker's current code, for example "+971" after choosing the
     * UAE.
     */
    private fun updatePrefixOnCountryChange(textInputLayout: TextInputLayout) {
        textInputLayout.setPrefixText("${CountryPickerUtils.prefixLabel(countryPicker)} ${
            countryPicker.getSelectedCountryCodeWithPlus()
        }".appendDrawable(
            requireContext(),
            R.drawable.ic_baseline_arrow_drop_down_black
        ))
        // Clears the typed number so digits entered for the previous country are not joined to the
        // new code.
        binding.codeEditText.setText(null)
    }

    private fun setupPhoneTextWatcher() {
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count > 0 means characters were inserted, so typing clears the inline phone
                // error while deleting leaves it. For example, typing one digit gives count 1 and
                // a backspace gives count 0.
                if (count > 0) {
                    showPhoneErrorFor(false)
                }
            }
        })
    }

    private fun setupNextClick() {
        binding.sendButton.setOnClickListener {
            // Read at click time so it reflects the current country and digits, for example SA
            // with 501234567 gives "+966501234567".
            viewModel.phoneNumber = countryPicker.getFullNumberWithPlus()
            hideKeyboard()
            viewModel.requestNewPassword()
        }
    }

    private fun setTermsYear() {
        // Formats the current year from the device calendar into the terms text.
        binding.termsText.text =
            getString(R.string.terms_current_year, Calendar.getInstance().get(Calendar.YEAR))
    }

    /**
     * Success shows the loading overlay. Failure hides it and configures the picker from
     * result.value. Loading hides it and shows a generic error dialog.
     */
    fun observeForgotPassword() {
        viewModel.getCountriesResult().observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.loadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.loadingFrame.gone()
                    // The master list is set before setCountryForNameCode, so the stored id is
                    // chosen from the restricted list; the prefix is then rebuilt from the
                    // picker's resulting selection.
                    countryPicker.setCustomMasterCountries(result.value)
                    countryPicker.setCountryForNameCode(userManager.tempRegisterCountryId)
                    binding.countryCodeLayout.setPrefixText(
                        "${CountryPickerUtils.prefixLabel(countryPicker)} ${
                            countryPicker.getSelectedCountryCodeWithPlus()
                        }".appendDrawable(
                            requireContext(),
                            R.drawable.ic_baseline_arrow_drop_down_black
                        )
                    )
                }
                ResultState.Loading -> {
                    binding.loadingFrame.gone()
                    createInfoDialogForFragment(
                        getString(R.string.error_occ)
                    )?.show()
                }
            }
        }
    }

    /**
     * Success shows the loading overlay, Failure moves on to code verification, and Loading hides
     * the overlay and routes result.message to one of several error displays.
     */
    fun observeSubmitResult() {
        viewModel.getPasswordResult.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> {
                    binding.loadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.loadingFrame.gone()
                    // Reads the full international number again from the picker's current state.
                    val username = countryPicker.getFullNumberWithPlus()
                    // txId is null when result.value is null.
                    addFragmentToActivity(
                        VerificationCodeFragment.newInstance(
                            "_forgetPassword",
                            username,
                            txId = result.value?.txId
                        ),
                        R.id.authContainer,
                        false
                    )
                }
                ResultState.Loading -> {
                    binding.loadingFrame.gone()
                    // This migration check runs first, and return@observe skips the message
                    // matching below, so a message containing that code shows only the card
                    // dialog.
                    if (result.message.contains(ErrorCode.USER_MIGRATION.value)) {
                        // On OK, this fragment is popped and registration opens with the typed
                        // local digits rather than the international number. If the field has no
                        // text, null is passed.
                        createCardDialog(
                            R.drawable.ic_traffic,
                            getString(R.string.account_is_not_enabled),
                            getString(R.string.sorry_your_account_is_not_enabled_yet),
                            getString(R.string.completeProfileTitle),
                            ApiErrorInterceptor.LoginError.NOT_ENABLED.code.toString(),
                            onOkBtnClick = {
                                popBackStack()
                                addFragmentToActivity(
                                    RegisterFragment.newInstance(
                                        binding.codeEditText.text?.toString()
                                    ),
                                    R.id.authContainer,
                                    false
                                )
                            }
                        )?.show()
                        return@observe
                    }
                    // Exact string matches: "generalError" shows a fixed dialog,
                    // "notValidPhoneNumberError" shows the inline error under the number field,
                    // and any other message is shown as it is.
                    when (result.message) {
                        "generalError" -> {
                            createErrorDialogForFragment(
                                R.string.forgot_pass_invalid_password
                            )?.show()
                        }
                        "notValidPhoneNumberError" -> {
                            showPhoneErrorFor(true)
                        }
                        else -> {
                            createInfoDialogForFragment(
                                result.message
                            )?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh SpannableString on each call with the light font spanning the whole message;
     * passing false sets error to null, which clears the layout's error.
     */
    private fun showPhoneErrorFor(isError: Boolean) {

        val text =
            SpannableString(getString(R.string.phone_format_error_msg))
        text.setSpan(
            phoneFormatSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.countryCodeLayout.error = if (isError) text else null
    }
}
