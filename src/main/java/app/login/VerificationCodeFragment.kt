/*
 * Shows a six-digit verification code screen and sends the entered code to one of several
 * verification calls, chosen by the fromWhere argument. The companion factories pack the arguments
 * into a Bundle, and lazy properties read them back. configureForState sets the isRegister and
 * isCompleteEdit flags that verifyCode and the observers later branch on. A code arrives either by
 * typing, where reaching six characters triggers verifyCode, or through the SMS user-consent flow,
 * whose result comes back in onActivityResult and is copied into the field. Each view-model
 * LiveData is observed for the view lifecycle, and its states toggle the loading frame, show
 * dialogs or add the next fragment.
 */
package app.login

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import analytics.AnalyticsTracker
import app.binding.FragmentCompleteProfileAccessCodeBinding
import app.booking.factory.ViewModelFactory
import app.changepassword.ChangePasswordFragment
import app.common.AppUtils
import app.common.LocaleHelper
import app.common.result.ResultState
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding4.widget.textChanges
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.model.CompleteProfileUpdate
import com.jalnonix.main.data.model.Register
import congrats.CongratsFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern
import timber.log.Timber
import app.core.ui.addFragmentToActivity
import app.core.ui.addTo
import app.core.ui.createErrorDialog
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.getColorCompat
import app.core.ui.getDrawableCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.toggleKeyboard
import app.core.ui.visible
import web.WebUrls
import javax.inject.Inject

class VerificationCodeFragment : BaseBindingFragment<FragmentCompleteProfileAccessCodeBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory
    @Inject
    lateinit var userManager: PrefsStore
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var helper: AnalyticsTracker
    /**
     * Set only by configureForState, and true only for the "_register" flow, where verifyCode
     * activates the account instead of verifying an edit.
     */
    private var isRegister = false
    /**
     * True only for "_completeEditPhone" and "_completeEditMail"; observeProfileUpdate uses it to
     * pick authContainer rather than fullFragmentContainer for the congrats screen.
     */
    private var isCompleteEdit = false
    /**
     * Each argument property reads the Bundle on first use and is null when the factory used did
     * not store that key; for example, password is stored only by newRegisterInstance.
     */
    private val password: String? by lazy {
        arguments?.getString("_password")
    }
    private val editField: String? by lazy {
        arguments?.getString("_edit")
    }
    private val mailField: String? by lazy {
        arguments?.getString("_mail")
    }
    /**
     * Selects the flow; the values compared in this class are "_register", "_forgetPassword",
     * "_completeEditPhone", "_completeEditMail", "_accountEditPhone" and "_accountEditMail".
     */
    private val fromWhere: String? by lazy {
        arguments?.getString("fromWhere")
    }
    /**
     * Stored only by newInstance; verifyCode and the resend button use it as the identifier for
     * the "_forgetPassword" flow.
     */
    private val txId: String? by lazy {
        arguments?.getString("_tx_id")
    }
    /**
     * Stored only by newRegisterInstance; its txId identifies the pending registration for
     * activation and resend.
     */
    private val register: Register? by lazy {
        arguments?.getParcelable<Register>("_registerEntity")
    }

    private val completeProfileUpdate: CompleteProfileUpdate? by lazy {
        arguments?.getParcelable<CompleteProfileUpdate>("_completeProfileEntity")
    }

    /**
     * Holds the text-change subscription made in setupDigits.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reading this needs the lateinit factory, so it must not be touched before injectComponent
     * has run.
     */
    private val viewModel: VerificationCodeViewModel by lazy {
        obtainViewModel(VerificationCodeViewModel::class.java, factory, this)
    }

    /**
     * Built from the current locale language and the stored UAE-user flag; its baseUrl opens the
     * terms link.
     */
    private val userInfo: WebUrls by lazy {
        WebUrls(LocaleHelper.getLanguage(requireContext()), userManager.isUaeUser())
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCompleteProfileAccessCodeBinding {
        return FragmentCompleteProfileAccessCodeBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).run {
            setSupportActionBar(this@VerificationCodeFragment.binding.appbarLayout.toolbar)
        }
        // A state with an empty state set matches every state, so one elevation value applies
        // throughout: 0 for registration, 8 for every other flow.
        binding.appbarLayout.appBar.stateListAnimator = StateListAnimator().apply {
            addState(
                intArrayOf(),
                ObjectAnimator.ofFloat(
                    this@VerificationCodeFragment, "elevation",
                    if (fromWhere == "_register") 0F else 8F
                )
            )
        }
        binding.appbarLayout.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appbarLayout.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appbarLayout.toolbarTitleTv.text = getString(R.string.verificationCodeTitle)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    /**
     * configureForState runs before the observers and before any code can be verified, because
     * they read the flags it sets. observeSignup also hands the password and username to the view
     * model ahead of the login that follows activation.
     */
    override fun setupViews(view: View, bundle: Bundle?) {
        setupActionButtons()
        AppUtils.startVerificationCountdown(
            binding.accessCodeResendVerifyCodeTextView,
            getString(R.string.verification_resend_code)
        )
        configureForState()
        setupDigits()
        setCopyrightYear()
        observeSignup()
        observeAccessToken()
        observeRegisterResult()
        observeAuthToken()
        observeProfileUpdate()
        setupResendButton()
        startSmsRetriever()
        toggleKeyboard()

    }

    /**
     * Resets one digit box by clearing and disabling it. Only the first box is enabled again with
     * the active background; every other box gets the inactive one.
     */
    private fun styleDigitField(editText: EditText) {
        editText.isEnabled = false
        editText.setText("")
        if (editText.id == binding.accessCodeDigit1.id) {
            editText.isEnabled = true
            editText.background = requireActivity().getDrawableCompat(R.drawable.verification_rect)
        } else {
            editText.background = requireActivity().getDrawableCompat(R.drawable.silver_rect)
        }
    }

    private fun setupDigits() {
        // textChanges emits the current text on subscribe, so the empty field gives an empty
        // string first. distinctUntilChanged stops an identical string from verifying twice, for
        // example when fillOtp writes the same six digits already typed.
        binding.otpEt.requestFocus()

        // Verifies automatically once six digits have been entered
        binding.otpEt.textChanges()
            .map { it.toString() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text ->
                if (text.length == 6) {
                    // Fires only at exactly six characters; shorter text and longer text both do
                    // nothing.
                    verifyCode()
                }
            },
                { error ->
                    Timber.d(error)
                })
            .let { compositeDisposable.add(it) }
    }

    private fun autoFillFromSms(message: String?) {
        // The empty alternative lets the match start anywhere, so this finds the first run of six
        // digits. With "code 123456 ok" it yields 123456; with "1234567" it yields 123456; a
        // message with no such run fills nothing.
        val pattern: Pattern = Pattern.compile("(|^)\\d{6}")
        val matcher: Matcher = pattern.matcher(message)
        if (matcher.find()) {
            fillOtp(matcher.group(0))
        }
    }

    private fun observeSignup() {
        // Missing credentials are replaced with fallback text, so the view model always receives
        // non-null strings.
        viewModel.setPassword(password ?: "Empty Pass")
        viewModel.setUsername(mailField ?: "Empty Username")
        viewModel.activationLiveData.observe(viewLifecycleOwner) {
            // Here, and in every other observer, Success only shows the loading frame. The Failure
            // branch carries the completion handling, and error keys arrive in the Loading branch.
            when (it.state) {
                ResultState.Success -> {
                    binding.accessCodeLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    // After activation, this logs the status, clears the UAE-user flag, notifies
                    // the application when it is that subclass, and starts the login whose result
                    // observeAccessToken handles.
                    viewModel.logSignUpStatus("Signup Success")
                    binding.accessCodeLoadingFrame.gone()
                    userManager.setUaeUser(false)
                    (application as? JalnonixApplication)?.onMarketChanged()
                    viewModel.executeLogin()
                }
                ResultState.Loading -> {
                    binding.accessCodeLoadingFrame.gone()
                    // Known keys map to string resources, and any other message is shown as it
                    // stands.
                    when (it.message) {
                        "generalError" -> {
                            createErrorDialog(R.string.error_occ)?.show()
                        }
                        "emptyFieldError" -> {
                            createErrorDialog(R.string.complete_empty_txts)?.show()
                        }
                        else -> {
                            createInfoDialogForFragmentDefault(it.message)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeAccessToken() {

        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.accessCodeLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.accessCodeLoadingFrame.gone()
                    // A non-null value starts the follow-up login 400 ms later, through a Runnable
                    // posted on the loading frame; observeRegisterResult receives its outcome. A
                    // null value shows the message instead.
                    it.value?.run {
                        val runnable: Runnable = Runnable {
                            viewModel.magentoLogin()
                        }
                        binding.accessCodeLoadingFrame.postDelayed(runnable, 400)
                    } ?: kotlin.run {
                        createInfoDialogForFragmentDefault(it.message)?.show()
                    }
                }
                ResultState.Loading -> {
                    binding.accessCodeLoadingFrame.gone()
                    when (it.message) {
                        "generalErrorClearSessionError" -> {
                            createErrorDialog(R.string.error_occ)?.show()
                            userManager.clearSession(false)
                        }
                        "networkError" -> {
                            createErrorDialog(R.string.network_error)?.show()
                        }
                        "generalError" -> {
                            createErrorDialog(R.string.error_occ)?.show()
                        }
                        "emptyFieldError" -> {
                            createErrorDialog(R.string.please_complete_information)?.show()
                        }
                        "clearSessionError" -> {
                            createErrorDialog(R.string.session_expired)?.show()
                            userManager.clearSession(false)
                        }
                        "SSOLoginFailedError" -> {
                            createErrorDialog(R.string.unable_to_login)?.show()
                        }
                        else -> {
                            createInfoDialogForFragmentDefault(it.message)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeRegisterResult() {
        viewModel.magentoLoginLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.accessCodeLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.accessCodeLoadingFrame.gone()
                    // A non-null value ends registration by adding the "_register" congrats screen
                    // to authContainer and keeping it on the back stack.
                    if (it.value != null) {
                        addFragmentToActivity(
                            CongratsFragment.newInstance("_register"),
                            R.id.authContainer,
                            addToBackStack = true
                        )
                    } else {
                        createInfoDialogForFragmentDefault(it.message)?.show()
                    }
                }
                ResultState.Loading -> {
                    binding.accessCodeLoadingFrame.gone()
                    when (it.message) {
                        "networkError" -> {
                            createErrorDialog(R.string.network_error)?.show()
                        }
                        "generalError" -> {
                            // A zero timestamp shows the plain error; any other value is formatted
                            // into the error_occ_code message.
                            if (it.timestamp == 0L) {
                                createInfoDialogForFragmentDefault(
                                    getString(R.string.error_occ)
                                )?.show()
                            } else
                                createInfoDialogForFragmentDefault(
                                    getString(
                                        R.string.error_occ_code,
                                        it.timestamp
                                    )
                                )?.show()
                        }
                        "emptyFieldError" -> {
                            createErrorDialog(R.string.please_complete_information)?.show()
                        }
                        "magentoLoginFailedError" -> {
                            // Same rule as generalError, except that the zero case shows
                            // unable_to_login.
                            if (it.timestamp == 0L) {
                                createInfoDialogForFragmentDefault(
                                    getString(R.string.unable_to_login)
                                )?.show()
                            } else
                                createInfoDialogForFragmentDefault(
                                    getString(
                                        R.string.error_occ_code,
                                        it.timestamp
                                    )
                                )?.show()
                        }
                        else -> {
                            createInfoDialogForFragmentDefault(it.message)?.show()
                        }
                    }
                }
            }
        }
    }

    private fun observeAuthToken() {
        viewModel.authTokenLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.accessCodeLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.accessCodeLoadingFrame.gone()
                    // Registration resets the six digit boxes and logs success instead of
                    // navigating. Every other flow replaces this screen with
                    // ChangePasswordFragment, passing the returned token (or "NoToken" when it is
                    // absent), without adding to the back stack.
                    if (fromWhere.equals("_register", true)) {
                        styleDigitField(binding.accessCodeDigit1)
                        styleDigitField(binding.accessCodeDigit2)
                        styleDigitField(binding.accessCodeDigit3)
                        styleDigitField(binding.accessCodeDigit4)
                        styleDigitField(binding.accessCodeDigit5)
                        styleDigitField(binding.accessCodeDigit6)
                        viewModel.logSignUpStatus("Signup Success")
                    } else
                        addFragmentToActivity(
                            ChangePasswordFragment.newInstance(
                                it.value?.token ?: "NoToken",
                                editField ?: "InvalidMob", fromWhere
                            ),
                            R.id.authContainer,
                            addToBackStack = false
                        )
                }
                ResultState.Loading -> {
                    // Only registration logs the failure, with the message appended after "Signup
                    // Failed :".
                    if (fromWhere.equals("_register", true)) {
                        viewModel.logSignUpStatus("Signup Failed :${it.message}")
                    }

                    binding.accessCodeLoadingFrame.gone()
                    when (it.message) {
                        "generalError" -> {
                            createErrorDialog(R.string.error_occ)?.show()
                        }
                        "emptyFieldError" -> {
                            createErrorDialog(R.string.complete_empty_txts)?.show()
                        }
                        else -> {
                            createInfoDialogForFragmentDefault(
                                it.message
                            )?.show()
                        }
                    }

                }
            }
        }
    }

    private fun observeProfileUpdate() {
        viewModel.verifyLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.accessCodeLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.accessCodeLoadingFrame.gone()
                    // Every branch pops the back stack once; the two account-edit branches pop a
                    // second time before adding their congrats screen.
                    popBackStack()
                    // Both complete-profile flows, phone included, end on the "_completeEditMail"
                    // congrats screen in authContainer.
                    if (isCompleteEdit) {
                        if (fromWhere.equals("_accountEditMail", true)) {
                            addFragmentToActivity(
                                CongratsFragment.newInstance("_accountEditMail"),
                                R.id.authContainer, addToBackStack = false
                            )
                        }
                        // COMPLETE EDIT
                        else
                            addFragmentToActivity(
                                CongratsFragment.newInstance("_completeEditMail"),
                                R.id.authContainer, addToBackStack = false
                            )
                    } else {
                        // this is for account edits
                        if (fromWhere.equals("_accountEditPhone", true)) {
                            // Account edits add their congrats screen to fullFragmentContainer; a
                            // fromWhere matching neither account case only pops.
                            popBackStack()
                            addFragmentToActivity(
                                CongratsFragment.newInstance("_accountEditPhone"),
                                R.id.fullFragmentContainer,
                                addToBackStack = false
                            )

                        } else if (fromWhere.equals("_accountEditMail", true)) {
                            popBackStack()
                            addFragmentToActivity(
                                CongratsFragment.newInstance("_accountEditMail"),
                                R.id.fullFragmentContainer,
                                addToBackStack = false
                            )
                        }
                    }

                }
                ResultState.Loading -> {
                    binding.accessCodeLoadingFrame.gone()
                    when (it.message) {
                        "emptyFieldError" -> {
                            createErrorDialog(R.string.complete_empty_txts)?.show()
                        }
                        "generalError" -> {
                            createErrorDialog(R.string.error_occ)?.show()
                        }
                        "networkError" -> {
                            createErrorDialog(R.string.network_error)?.show()
                        }
                        else -> {
                            createInfoDialogForFragmentDefault(
                                it.message
                            )?.show()
                        }
                    }

                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun configureForState() {
        // Phone flows mask the target with maskPhone and mail flows with maskEmail, and a missing
        // editField is masked as "Invalid". Registration clears the title and hides the target
        // line. A null or unmatched fromWhere leaves both flags false.
        when (fromWhere) {
            "_completeEditPhone" -> {
                binding.accessCodeToNumberTextView.text =
                    AppUtils.maskPhone(editField ?: "Invalid")
                isRegister = false
                isCompleteEdit = true
            }
            "_completeEditMail" -> {
                binding.accessCodeToNumberTextView.text =
                    AppUtils.maskEmail(editField ?: "Invalid")
                isRegister = false
                isCompleteEdit = true
            }
            "_accountEditMail" -> {
                binding.accessCodeToNumberTextView.text =
                    AppUtils.maskEmail(editField ?: "Invalid")
                isRegister = false
                isCompleteEdit = false
            }
            "_accountEditPhone" -> {
                binding.accessCodeToNumberTextView.text =
                    AppUtils.maskPhone(editField ?: "Invalid")
                isRegister = false
                isCompleteEdit = false
            }
            "_register" -> {
                binding.appbarLayout.toolbarTitleTv.text = null
                binding.accessCodeDescriptionTextView.text = getString(R.string.register_code_title)
                isRegister = true
                binding.accessCodeToNumberTextView.gone()
            }
            "_forgetPassword" -> {
                binding.accessCodeToNumberTextView.text =
                    AppUtils.maskPhone(editField ?: "Invalid")
                isRegister = false
                isCompleteEdit = false
            }
        }
    }

    override fun injectComponent(associatedComponent: AppComponent) {
        // Fills the @Inject fields, which viewModel and userInfo need before they are first read.
        associatedComponent.inject(this)
    }

    private fun registerSmsReceiver() {
        // Creates a new receiver on each call and replaces the stored reference. A consent intent
        // opens the system consent screen with request code 2, which onActivityResult matches; a
        // timeout is ignored.
        smsReceiver =
            SmsRetrieverReceiver().apply {
                this.listener = object : SmsConsentListener {
                    override fun onConsentIntent(intent: Intent?) {
                        startActivityForResult(intent, 2)

                    }

                    override fun onTimeout() {

                    }
                }
            }
        // Registered on the activity, so onStop must unregister this same instance.
        requireActivity().registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        )
    }

    /*
    * Obtain the SMS message from the consent result
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                // Only request code 2 with RESULT_OK and non-null data is handled; a declined
                // consent leaves the field unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    //That gives all message to us.
                    // We need to get the code from inside with regex
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    autoFillFromSms(message)
                }
            }
        }
    }

    private fun fillOtp(group: String?) {
        // Setting the text passes through the six-digit check in setupDigits, so a full code
        // verifies without a tap. The retriever is then restarted for a later message.
        binding.otpEt.setText(group)
        startSmsRetriever()
        requireActivity().registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the receiver is registered only while the
        // fragment is started.
        registerSmsReceiver()
    }

    override fun onStop() {
        if (compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
        super.onStop()
        AppUtils.startVerificationCountdown(
            binding.accessCodeResendVerifyCodeTextView,
            getString(R.string.verification_resend_code)
        ).cancel()
        // Unregisters the receiver created in the most recent onStart.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    /**
     * Null until the first onStart, and reassigned on every onStart.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null

    private fun setupActionButtons() {
        binding.accessCodeTermsConditions.setOnClickListener {
            hideKeyboard()
            addFragmentToActivity(
                WebViewFragment.newInstance(userInfo.baseUrl(), getString(R.string.moreTermsAndConditions)),
                R.id.authContainer,
                addToBackStack = false
            )
        }

        // A manual tap verifies only when the entry is non-blank and exactly six characters long;
        // anything else shows the empty-code dialog.
        binding.accessCodeVerifyBtn.setOnClickListener {

            val enteredCode = binding.otpEt.text.toString()

            if(!enteredCode.isBlank() and (enteredCode.length==6)){
                verifyCode()
            }
            else
            createInfoDialogForFragmentDefault(getString(R.string.empty_verification_code_msg))?.show()
        }
    }

    private fun setupResendButton() {
        binding.accessCodeResendVerifyCodeTextView.setOnClickListener {
            // Picks the resend identifier by flow: the Register txId, the forget-password txId
            // argument, or the profile-update txId. It then resends, restarts the countdown and
            // clears the field.
            if (fromWhere.equals("_register", true))
                viewModel.setUserIdentifier(register?.txId ?: "")
            else if (fromWhere.equals("_forgetPassword", true))
                viewModel.setUserIdentifier(txId ?: "NotReceived")
            else
                viewModel.setUserIdentifier(completeProfileUpdate?.txId ?: "")
            viewModel.resendOtpToUser()
            AppUtils.startVerificationCountdown(
                binding.accessCodeResendVerifyCodeTextView,
                getString(R.string.verification_resend_code)
            )
            //Reset the code field
            binding.otpEt.setText("")
        }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        // A null sender number asks for consent on a matching message from any sender.
        client.startSmsUserConsent(null)
    }

    private fun setCopyrightYear() {
        // The year comes from the device clock when the screen is set up.
        binding.accessCodeTermsConditions.text = getString(
            R.string.terms_current_year,
            Calendar.getInstance().get(Calendar.YEAR)
        )
    }

    private fun verifyCode() {

        // Every path sets the OTP first. Registration activates with the Register txId; other
        // flows choose the call by fromWhere. "_forgetPassword" overrides the identifier with its
        // own txId, and unknown flows fall back to verifyUserOtp with the profile txId.
        viewModel.setOtp(binding.otpEt.text.toString())
        if (isRegister) {
            viewModel.setUserIdentifier(register?.txId ?: "Invalid txId")
            viewModel.activateUserAccount()
        } else {
            viewModel.setUserIdentifier(completeProfileUpdate?.txId ?: "Invalid txId")
            when (fromWhere) {
                "_completeEditPhone" -> viewModel.verifyUserMobile()
                "_accountEditPhone" -> viewModel.verifyUserMobile()
                "_accountEditMail" -> viewModel.verifyUserEmail()
                "_forgetPassword" -> {
                    viewModel.setUserIdentifier(txId ?: "NotReceived")
                    viewModel.verifyUserOtp()
                }
                "_completeEditMail" -> viewModel.verifyUserEmail()
                else -> {
                    viewModel.setUserIdentifier(completeProfileUpdate?.txId ?: "Invalid txId")
                    viewModel.verifyUserOtp()
                }
            }
        }
        hideKeyboard()
    }

    companion object Factory {
        /**
         * Used for the edit and forget-password flows; it stores neither password, mail nor a
         * Register entity, so registration must use newRegisterInstance.
         */
        fun newInstance(
            fromWhere: String,
            editField: String,
            updateObject: CompleteProfileUpdate? = null,
            txId: String? = null
        ): VerificationCodeFragment = VerificationCodeFragment().apply {
            arguments = Bundle().apply {
                putString("fromWhere", fromWhere)
                putParcelable("_completeProfileEntity", updateObject)
                putString("_edit", editField)
                putString("_tx_id", txId)
            }
        }

        /**
         * The only factory that stores the password, mail and Register entity, which
         * observeSignup, verifyCode and the resend button read in the "_register" flow.
         */
        fun newRegisterInstance(
            fromWhere: String,
            password: String, editField: String,
            mailField: String,
            register: Register
        ): VerificationCodeFragment = VerificationCodeFragment().apply {
            arguments = Bundle().apply {
                putString("fromWhere", fromWhere)
                putParcelable("_registerEntity", register)
                putString("_password", password)
                putString("_edit", editField)
                putString("_mail", mailField)
            }
        }
    }
}
