/*
 * Reads the current password and the new one twice, masks all three fields, and on save copies
 * them into PasswordViewModel and calls changePassword. The fragment does no checking itself. It
 * reacts to the LiveData from getResult, and by ResultState it shows or hides progressFrame,
 * places CongratsFragment in fullFragmentContainer, or turns result.message into a field error or
 * a dialog.
 */
package app.password

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentChangePasswordBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.common.AppUtils.setErrorWithFont
import app.common.AppUtils.showErrorsForEmptyFields
import app.core.ui.addFragmentToActivity
import app.core.ui.createErrorDialog
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.gone
import app.core.ui.visible
import app.di3.AppComponent
import app.ui.fragment.BaseBindingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnonix.main.R
import congrats.CongratsFragment
import javax.inject.Inject

/**
 * Changes the password of the signed-in user: the current password and the new one twice. On
 * success the congratulations screen takes this one's place and leads back to the profile.
 */
class ChangePasswordFragment : BaseBindingFragment<FragmentChangePasswordBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Built on first access, which is observeResult in setupViews, so factory must be injected by
     * then; the provider keeps one PasswordViewModel per fragment, and its last result is
     * delivered again to a new view's observer.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(PasswordViewModel::class.java)
    }

    override fun injectComponent(component: AppComponent) = component.inject(this)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChangePasswordBinding {
        return FragmentChangePasswordBinding.inflate(inflater, container, false)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        binding.appbar.toolbarTitleTv.text = getString(R.string.account_change_password)
        binding.currentPasswordEdit.transformationMethod = PasswordTransformationMethod()
        binding.updatePasswordEdit.transformationMethod = PasswordTransformationMethod()
        binding.confirmPasswordEdit.transformationMethod = PasswordTransformationMethod()
        // The three values are read at tap time, not as the user types, so changePassword always
        // checks exactly what is on screen at that moment.
        binding.savePasswordButton.setOnClickListener {
            viewModel.oldPassword = binding.currentPasswordEdit.text.toString()
            viewModel.newPassword = binding.updatePasswordEdit.text.toString()
            viewModel.confirmPassword = binding.confirmPasswordEdit.text.toString()
            viewModel.changePassword()
        }
        observeResult()
    }

    /**
     * Built anew on each call so it points at the current binding; it pairs each edit text with
     * the layout that displays its error for showErrorsForEmptyFields.
     */
    private fun passwordLayouts(): HashMap<TextInputEditText, TextInputLayout> = hashMapOf(
        binding.currentPasswordEdit to binding.currentPasswordLayout,
        binding.updatePasswordEdit to binding.updatePasswordLayout,
        binding.confirmPasswordEdit to binding.confirmPasswordLayout
    )

    private fun observeResult() = viewModel.getResult().observe(viewLifecycleOwner) { result ->
        when (result.state) {
            ResultState.Success -> binding.progressFrame.visible()
            ResultState.Failure -> {
                binding.progressFrame.gone()
                // The tag string tells CongratsFragment which flow opened it, and it is placed in
                // fullFragmentContainer.
                addFragmentToActivity(
                    CongratsFragment.newInstance("_fromAccountChangePassword"),
                    R.id.fullFragmentContainer
                )
            }
            ResultState.Loading -> {
                binding.progressFrame.gone()
                // message is a key from the view model. An empty field marks the empty layouts and
                // a mismatch marks the confirm field. passMinError and alreadyMatch share one text
                // on the new-password field. networkError and generalError open fixed dialogs, and
                // any other text is shown as it is in an info dialog.
                when (result.message) {
                    "emptyFieldError" -> showErrorsForEmptyFields(
                        requireContext(), passwordLayouts(), R.string.complete_empty_txts
                    )
                    "notMatchedPassword" -> setErrorWithFont(
                        binding.confirmPasswordLayout, requireContext(), true, R.string.pass_not_match
                    )
                    "passMinError", "alreadyMatch" -> setErrorWithFont(
                        binding.updatePasswordLayout, requireContext(), true, R.string.pass_not_valid
                    )
                    "networkError" -> createErrorDialog(R.string.network_error)?.show()
                    "generalError" -> createErrorDialog(R.string.error_occ)?.show()
                    else -> createInfoDialogForFragmentDefault(result.message)?.show()
                }
            }
        }
    }

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }
}
