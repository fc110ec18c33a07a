/*
 * Collects the sign-in fields and stores the username and password on LoginViewModel. It then
 * chains three calls through LiveData observers: ssoLogin, magentoLogin and
 * CongratsViewModel.loadUserInfo, each started from the observer of the previous step. The
 * observers show the progress frame, start the next step or show the dialog for a message key,
 * depending on the state received. The login mode lives on the view model, so it outlasts a
 * recreated view. The observers use viewLifecycleOwner and stop with the view.
 */
package login

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.auth.forgotpassword.ForgotPasswordFragment
import app.binding.FragmentLoginBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createErrorDialog
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.gone
import app.core.ui.trimInput
import app.core.ui.visible
import app.di3.AppComponent
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.register.RegisterFragment
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import congrats.CongratsViewModel
import java.util.Calendar
import javax.inject.Inject

/**
 * Signs in with a phone number or an e-mail and a password: the SSO login first, then the web
 * store session and the member's profile, then MainActivity opens in a new task.
 */
class LoginFragment : BaseBindingFragment<FragmentLoginBinding>() {

    @Inject
    lateinit var analyticsLayer: AnalyticsTracker

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var tokenManager: TokenStorage

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Created on first use, so the factory must already be injected; the mode and fields it holds
     * survive a recreated view.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(LoginViewModel::class.java)
    }

    /** Keeps the member's profile (names, e-mail, phone) for the screens that read it from PrefsStore. */
    private val profileViewModel by lazy {
        ViewModelProvider(this, factory).get(CongratsViewModel::class.java)
    }

    /**
     * The analytics name of the current mode, passed with both login requests.
     */
    private val loginType: String
        get() = if (viewModel.phoneLoginMode) "Phone Number" else "Email"

    override fun injectComponent(component: AppComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Applies the mode held by the view model, so a recreated view shows the same field as
        // before.
        showLoginMode()
        // The country label follows the stored user country and also decides the dialling code
        // used in submit.
        binding.loginCountryTextView.text = getString(
            if (userManager.isUaeUser()) R.string.uae_drop_down_title else R.string.sa_drop_down_title
        )
        binding.loginSwitchLoginOption.setOnClickListener {
            // Flips between phone and e-mail entry; the text already typed in each field is kept.
            viewModel.phoneLoginMode = !viewModel.phoneLoginMode
            showLoginMode()
        }
        binding.loginBtn.setOnClickListener { submit() }
        binding.loginRegisterTextView.setOnClickListener {
            addFragmentToActivity(RegisterFragment.newInstance(), R.id.authContainer, addToBackStack = true)
        }
        binding.loginForgotPasswordTv.setOnClickListener {
            addFragmentToActivity(ForgotPasswordFragment.newInstance(), R.id.authContainer, addToBackStack = true)
        }
        // The current calendar year is inserted into the terms text.
        binding.loginTermsConditions.text =
            getString(R.string.terms_current_year, Calendar.getInstance().get(Calendar.YEAR))
        // The observers are registered once per view, in the order of the chain they drive.
        observeSsoLogin()
        observeMagentoLogin()
        observeProfile()
    }

    /**
     * Only one of the two input containers is visible at a time, matching phoneLoginMode.
     */
    private fun showLoginMode() {
        if (viewModel.phoneLoginMode) {
            binding.loginPhoneNumberEtCont.visible()
            binding.loginUsernameEtCont.gone()
        } else {
            binding.loginPhoneNumberEtCont.gone()
            binding.loginUsernameEtCont.visible()
        }
    }

    /**
     * A phone number is sent with its country code and without leading zeros: 0500000001 in
     * Saudi Arabia goes out as 966500000001. A valid number has nine digits after the code.
     */
    private fun submit() {
        if (viewModel.phoneLoginMode) {
            val number = binding.loginPhoneNumberEditText.text.toString().trimInput()
            // Exactly nine digits are valid. Example: "501234567" passes, while "50123456" or
            // "5012345a7" fails; the flag is stored for the view model to check.
            viewModel.phoneNumberValid = number.length == 9 && number.all { it.isDigit() }
            // An empty field stays empty rather than becoming a bare code. Example: "501234567"
            // for a UAE user becomes "971501234567".
            viewModel.username = if (number.isEmpty()) "" else (if (userManager.isUaeUser()) "971" else "966") + number
        } else {
            // Only the e-mail is trimmed; the password below is sent exactly as typed, including
            // spaces.
            viewModel.username = binding.loginUsernameEditText.text.toString().trim()
        }
        viewModel.password = binding.loginPasswordEditText.text.toString()
        // Starts the chain; the outcome arrives through observeSsoLogin.
        viewModel.ssoLogin(loginType)
    }

    private fun observeSsoLogin() {
        viewModel.ssoLoginResult.observe(viewLifecycleOwner) {
            // A Success state shows the progress frame. A Failure state starts the web store login
            // with the same login type. A Loading state hides the progress and shows its message.
            when (it.state) {
                ResultState.Success -> binding.loginProgressFrame.visible()
                ResultState.Failure -> viewModel.magentoLogin(loginType, null)
                ResultState.Loading -> {
                    binding.loginProgressFrame.gone()
                    showError(it.message)
                }
            }
        }
    }

    private fun observeMagentoLogin() {
        viewModel.magentoLoginResult.observe(viewLifecycleOwner) {
            // The same pattern: a Failure state moves on to reading the profile, and a Loading
            // state ends with an error dialog.
            when (it.state) {
                ResultState.Success -> binding.loginProgressFrame.visible()
                ResultState.Failure -> profileViewModel.loadUserInfo()
                ResultState.Loading -> {
                    binding.loginProgressFrame.gone()
                    showError(it.message)
                }
            }
        }
    }

    /** Once the profile is kept (or could not be read), the main screen opens in a new task. */
    private fun observeProfile() {
        profileViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // A Success state is skipped. Any other state of the profile call hides the progress
            // and opens the main screen.
            if (it.state == ResultState.Success) return@observe
            binding.loginProgressFrame.gone()
            val main = Intent(requireActivity(), MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the existing task, so Back from the main screen
            // cannot return to the login.
            main.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireActivity().startActivity(main)
            requireActivity().finish()
        }
    }

    private fun showError(message: String) {
        // Maps message keys to string resources. Any other text is shown as it stands in an info
        // dialog.
        when (message) {
            "emptyFieldError" -> createErrorDialog(R.string.please_complete_information)?.show()
            "notValidPhoneNumberError" -> createErrorDialog(R.string.mobile_not_valid)?.show()
            "notEmailError" -> createErrorDialog(R.string.mail_not_valid)?.show()
            "incorrectCredentialsError" -> createErrorDialog(R.string.invalid_username_password_error)?.show()
            "invalidCountryUser" -> createErrorDialog(R.string.invalid_country_user)?.show()
            "networkError" -> createErrorDialog(R.string.network_error)?.show()
            "clearSessionError" -> {
                createErrorDialog(R.string.session_expired)?.show()
                // The dialog is shown before the stored session is cleared.
                userManager.clearSession(false)
            }
            "generalError", "magentoLoginFailedError" -> createErrorDialog(R.string.error_occ)?.show()
            else -> createInfoDialogForFragmentDefault(message)?.show()
        }
    }

    companion object {
        fun newInstance() = LoginFragment()

        /**
         * Returns the same thing as newInstance: a fresh fragment each time.
         */
        fun getInstance() = newInstance()
    }
}
