/*
 * Shows the current mobile number without its country prefix, takes a new one, and asks
 * ProfileViewModel to update it. phoneCode supplies the prefix both when stripping the stored
 * number and when building the new one, so both use the same code. The view model's result
 * LiveData drives the screen: a loading frame, inline field errors, dialogs, or the verification
 * fragment, which receives the full new number and the pending change. The view model is built
 * lazily from the injected factory, so it must not be touched before injection.
 */
package editphone

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.binding.FragmentEditPhoneBinding
import app.booking.factory.ViewModelFactory
import app.common.AppUtils
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.login.VerificationCodeFragment
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import profile.ProfileViewModel
import javax.inject.Inject

/**
 * Changes the account's mobile number: the new number is sent with the country code, and the code
 * sent to it is checked on the verification screen.
 */
class EditPhoneFragment : BaseBindingFragment<FragmentEditPhoneBinding>() {

    companion object {
        fun newInstance() = EditPhoneFragment()
    }

    @Inject
    lateinit var userManager: PrefsStore
    @Inject
    lateinit var factoryProvider: ViewModelFactory
    private val viewModel: ProfileViewModel by lazy {
        obtainViewModel(ProfileViewModel::class.java, factoryProvider, this)
    }

    // The UAE and non-UAE codes follow the edit profile screen: +971 and +966.
    private val phoneCode: String
        get() = if (userManager.isUaeUser()) "+971" else "+966"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEditPhoneBinding.inflate(inflater, container, false)

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(intArrayOf(), ObjectAnimator.ofFloat(this, "elevation", 8f))
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator
        binding.appbarLayout.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appbarLayout.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        // Hides nextWord; submitting goes through editPhoneUpdateButton instead.
        binding.appbarLayout.nextWord.gone()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The current number comes from stored prefs, without its country code.
        binding.editMobileCurrentEditText.setText(userManager.mobNumber.replace(phoneCode, ""))
        binding.editPhoneUpdateButton.setOnClickListener { onUpdateClick() }
        // Observing is tied to the view lifecycle, so results stop reaching the screen once its
        // view is destroyed.
        observeUpdateState()
    }

    override fun injectComponent(component: AppComponent) = component.inject(this)

    private fun onUpdateClick() {
        // Trimmed so input of spaces alone counts as empty.
        val number = binding.editPhoneNewEditText.text.toString().trim()
        // Empty input stays empty, so the prefix alone is never sent; typing "501" on a non-UAE
        // account sets "+966501".
        viewModel.phone = if (number.isEmpty()) "" else phoneCode + number
        // Clears the previous inline error before the new attempt, so only the latest result shows
        // one.
        binding.editPhoneNewTextInputLayout.error = null
        viewModel.performUpdatePhone()
    }

    /**
     * Success is the request in flight, Failure carries the pending change and Loading the error
     * key, as the view model posts them.
     */
    private fun observeUpdateState() {
        viewModel.getResult().observe(viewLifecycleOwner) {
            when (it.state) {
                // Shows the loading frame while the request runs.
                ResultState.Success -> binding.editPhoneLoadingFrame.visible()
                ResultState.Failure -> {
                    binding.editPhoneLoadingFrame.gone()
                    // The verification screen gets the full prefixed number and the pending change
                    // from the result, and opens in the full-screen container.
                    addFragmentToActivity(
                        fragment = VerificationCodeFragment.newInstance(
                            fromWhere = "_accountEditPhone",
                            editField = viewModel.phone,
                            updateObject = it.value
                        ),
                        frameId = R.id.fullFragmentContainer
                    )
                }
                ResultState.Loading -> {
                    binding.editPhoneLoadingFrame.gone()
                    // Validation keys set an error under the new-number field, general and network
                    // keys open confirm dialogs, and any other message is shown as text in an info
                    // dialog; the safe calls skip showing when no dialog is built.
                    when (it.message) {
                        "notValidPhoneNumberError" -> AppUtils.setErrorWithFont(
                            binding.editPhoneNewTextInputLayout,
                            requireContext(),
                            true,
                            R.string.mobile_not_valid
                        )
                        "emptyFieldError" -> AppUtils.setErrorWithFont(
                            binding.editPhoneNewTextInputLayout,
                            requireContext(),
                            true,
                            R.string.please_complete_information
                        )
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                        else -> createInfoDialogForFragment(message = it.message)?.show()
                    }
                }
            }
        }
    }
}
