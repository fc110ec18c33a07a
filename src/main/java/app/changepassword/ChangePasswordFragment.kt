/*
 * Shows a screen where the user types a new password twice and saves it. Arguments set by
 * newInstance carry the reset token and user name; on save, syncInputs copies both fields and
 * those arguments into ChangePasswordViewModel, and then changePassword runs. While the user
 * types, text watchers recolour the two input boxes and swap their status icons. observeResult
 * turns the view model's result codes into field errors, dialogs, progress-frame changes or a
 * return to AuthActivity. The view model is built lazily from the injected factory, so injection
 * must happen before viewModel is first read.
 */
package app.changepassword

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SetNewPasswordBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.common.AppUtils.setErrorWithFont
import app.common.AppUtils.showErrorsForEmptyFields
import app.common.AppUtils.withErrorIndicatorBounds
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.getDrawableCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.obtainViewModel
import app.core.ui.startActivityFromFragment
import app.core.ui.toggleKeyboard
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import java.util.Calendar
import javax.inject.Inject

class ChangePasswordFragment : BaseBindingFragment<SetNewPasswordBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Created on first access, which is the observeResult call in setupViews; because factory is
     * lateinit, reading this before injectComponent has run throws.
     */
    private val viewModel by lazy {
        obtainViewModel(ChangePasswordViewModel::class.java, factory)
    }

    /**
     * Each value is read from the arguments on first access and is null when the fragment was
     * created without them; syncInputs replaces a missing token or name with fallback text.
     */
    private val passToken by lazy { arguments?.getString(PASS_TOKEN) }
    private val userName by lazy { arguments?.getString(USER_NAME) }
    private val fromWhere by lazy { arguments?.getString(FROM_WHERE) }


    companion object Factory {

        const val PASS_TOKEN = "_passToken"
        const val USER_NAME = "_userName"
        const val FROM_WHERE = "fromWhere"

        /**
         * from may be null, in which case FROM_WHERE is stored with a null value.
         */
        fun newInstance(
            token: String,
            userName: String,
            from: String?
        ): ChangePasswordFragment =
            ChangePasswordFragment().apply {
                arguments = Bundle().apply {
                    putString(PASS_TOKEN, token)
                    putString(USER_NAME, userName)
                    putString(FROM_WHERE, from)
                }
            }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        toggleKeyboard()
        initPasswordFields()
        // Subscribes to results before the save button is wired, so no response can arrive
        // unobserved.
        observeResult()
        collectPasswordLayouts()
        setTermsYear()
        bindClickListeners()
        // Order matters here: PasswordWatcher is attached to the confirm field before
        // addConfirmWatcher's watcher, and TextWatchers run in the order they were added. On each
        // confirm edit the match colouring therefore runs last and overrides the plain primary
        // stroke.
        collectPasswordLayouts().let { addPasswordWatchers(it) }
        addConfirmWatcher()

    }


    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        val toolbar = binding.appBarInclude.toolbar
        (activity as AuthActivity).setSupportActionBar(toolbar)
        // An empty state set matches every view state, so the single elevation animator applies
        // whatever state the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 8f)
        )
        binding.appBarInclude.appBarContainer.stateListAnimator = stateListAnimator

        binding.appBarInclude.appBarContainer.setBackgroundColor(
            getColorCompat(
                requireActivity(),
                R.color.md_white
            )
        )
        binding.appBarInclude.toolbarTitle.setTextColor(
            getColorCompat(
                requireActivity(),
                R.color.mainColorPrimary
            )
        )
        binding.appBarInclude.toolbarTitle.text = getString(R.string.account_change_password)
        (activity as AuthActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AuthActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SetNewPasswordBinding = SetNewPasswordBinding.inflate(inflater, container, false)

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Clears only the error text; box colours and icons are left to updateFieldState and the
     * watchers.
     */
    private fun clearErrors() {
        binding.newPasswordInputLayout.error = null
        binding.ConfirmPasswordInputLayout.error = null
    }

    private fun initPasswordFields() {
        binding.apply {
            newPasswordEditText.requestFocus()
            newPasswordEditText.transformationMethod = PasswordTransformationMethod()
            confirmPasswordEditText.transformationMethod = PasswordTransformationMethod()
        }
    }

    /**
     * Finishing the host activity after starting destination means back navigation will not return
     * to this screen.
     */
    private fun navigateAndFinish(destination: Class<*>) {
        startActivityFromFragment(destination)
        activity?.finish()
    }


    /**
     * Runs on every save tap, so the view model validates the text as it is now rather than
     * earlier values. Missing arguments become the literal fallbacks, so the view model always
     * receives non-null strings.
     */
    private fun syncInputs() {
        viewModel.setNewPassword(binding.newPasswordEditText.text.toString())
        viewModel.setConfirmPassword(binding.confirmPasswordEditText.text.toString())
        viewModel.setPassToken(passToken ?: "tokenFailed")
        viewModel.setUserName(userName ?: "Invalid Username")
        viewModel.setUserKey(userManager.tempRegisterCountryId)
    }

    /**
     * Attached to both fields. As soon as a field holds any text, its box stroke goes back to the
     * primary colour. For the new-password field it also removes any icon, while the confirm
     * field's icon is left to the confirm watcher that runs after this one. Empty text changes
     * nothing, so a cleared field keeps its last colour.
     */
    inner class PasswordWatcher(
        private val map: HashMap<TextInputEditText, TextInputLayout>,
        private val text: TextInputEditText,
        private val fragment: ChangePasswordFragment
    ) : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                map[text]?.setBoxStrokeColor(
                    getColorCompat(
                        fragment.activity!!,
                        R.color.mainColorPrimary
                    )
                )
                if (text != fragment.binding.confirmPasswordEditText) text.setCompoundDrawables(
                    null,
                    null,
                    null,
                    null
                )
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable) = Unit
    }

    /**
     * Builds a fresh map on every call, with the edit texts as keys and their layouts as values.
     * The map is used both for attaching watchers and for showing empty-field errors.
     */
    private fun collectPasswordLayouts(): HashMap<TextInputEditText, TextInputLayout> {
        val map = HashMap<TextInputEditText, TextInputLayout>()
        map[binding.newPasswordEditText] = binding.newPasswordInputLayout
        map[binding.confirmPasswordEditText] = binding.ConfirmPasswordInputLayout
        return map
    }

    /**
     * setCompoundDrawables draws with a drawable's own bounds, so withErrorIndicatorBounds must
     * give it bounds first. In the error case the error icon goes at the start and the stroke
     * turns the error colour; otherwise the other icon goes at the end and the stroke turns the
     * primary colour.
     */
    private fun updateFieldState(layout: TextInputLayout, text: TextInputEditText, isError: Boolean) {
        if (isError) {
            layout.setBoxStrokeColor(getColorCompat(requireActivity(), R.color.sunset_orange))
            val drawable = requireActivity().getDrawableCompat(R.drawable.ic_new_error_input)!!
            text.setCompoundDrawables(withErrorIndicatorBounds(drawable), null, null, null)
        } else {
            layout.setBoxStrokeColor(getColorCompat(requireActivity(), R.color.mainColorPrimary))
            val drawable = requireActivity().getDrawableCompat(2131231905)!!
            text.setCompoundDrawables(null, null, withErrorIndicatorBounds(drawable), null)
        }
    }


    private fun addPasswordWatchers(map: HashMap<TextInputEditText, TextInputLayout>) = with(map) {
        for (dada in keys)
            dada.addTextChangedListener(PasswordWatcher(map, dada, this@ChangePasswordFragment))
    }

    /**
     * Compares each confirm edit with the current new password. Example: new "abc1" and confirm
     * "abc" do not match, so only the confirm box turns error-coloured with its icon, and the new
     * field's icons are removed; typing the final "1" marks both fields as matching. Editing only
     * the new-password field never reruns this comparison.
     */
    private fun addConfirmWatcher() {
        binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit drops errors that observeResult set earlier, before the fields are
                // recoloured.
                clearErrors()
                val newPassword = binding.newPasswordEditText.text.toString()
                val confirmedPassword = s.toString()
                if (viewModel.passwordsMatch(newPassword, confirmedPassword)) {
                    updateFieldState(binding.newPasswordInputLayout, binding.newPasswordEditText, false)
                    updateFieldState(binding.ConfirmPasswordInputLayout, binding.confirmPasswordEditText, false)
                } else {
                    updateFieldState(binding.ConfirmPasswordInputLayout, binding.confirmPasswordEditText, true)
                    binding.newPasswordEditText.setCompoundDrawables(null, null, null, null)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }


    /**
     * Formats the terms text with the current calendar year taken from the device clock.
     */
    private fun setTermsYear() {
        binding.forgetTermsConditions.text = getString(
            R.string.terms_current_year,
            Calendar.getInstance()[Calendar.YEAR]
        )
    }


    /**
     * Validation happens inside the view model, which posts its outcome to the LiveData that
     * observeResult handles.
     */
    private fun bindClickListeners() = with(binding) {
        passwordSaveBtn.setOnClickListener {
            hideKeyboard()
            syncInputs()
            viewModel.changePassword()
        }
    }


    /**
     * The view model posts validation and request errors as Loading with a message code, and a
     * returned body as Success; the Failure branch sends the user back to AuthActivity and
     * finishes this one.
     */
    private fun observeResult() = viewModel.getChangePasswordResult().observe(this) { result ->
        when (result.state) {
            ResultState.Failure -> this.navigateAndFinish(AuthActivity::class.java)
            ResultState.Success -> visible(binding.changePasswordProgressFrame)
            ResultState.Loading -> {
                gone(binding.changePasswordProgressFrame)
                // These codes match the ones ChangePasswordViewModel posts. Any other message,
                // such as the text from a repository result that has no value, is shown verbatim
                // in an info dialog.
                when (result.message) {
                    "networkError" -> {
                        createConfirmDialog(
                            message = R.string.network_error
                        )?.show()
                    }
                    "generalError" -> gone(binding.changePasswordProgressFrame)
                    "passMinError" -> {
                        // The view model sends passMinError only after both fields match, so the
                        // same error is shown on both.
                        setErrorWithFont(
                            binding.newPasswordInputLayout,
                            requireContext(),
                            true,
                            R.string.pass_not_valid
                        )
                        setErrorWithFont(
                            binding.ConfirmPasswordInputLayout,
                            requireContext(),
                            true,
                            R.string.pass_not_valid
                        )
                    }
                    "alreadyMatch" -> {
                        setErrorWithFont(
                            binding.newPasswordInputLayout,
                            requireContext(),
                            true,
                            R.string.pass_not_valid
                        )
                        setErrorWithFont(
                            binding.ConfirmPasswordInputLayout,
                            requireContext(),
                            true,
                            R.string.pass_not_valid
                        )
                    }
                    "notMatchedPassword" -> setErrorWithFont(
                        binding.ConfirmPasswordInputLayout,
                        requireContext(),
                        true,
                        R.string.pass_not_match
                    )
                    "emptyFieldError" -> showErrorsForEmptyFields(
                        requireContext(),
                        collectPasswordLayouts(),
                        R.string.complete_empty_txts
                    )
                    else -> {
                        // createInfoDialogForFragment may return null, in which case nothing is
                        // shown.
                        createInfoDialogForFragment(
                            message = result.message
                        )?.show()
                    }
                }
            }
        }
    }
}
