/*
 * Lets the user change their account email: it shows the stored address, marks the new and
 * confirmation fields while the confirmation is typed, and on the update button hands both texts
 * to EditMailViewModel. The view model's result LiveData then drives the screen. A Success result
 * shows the loading frame. A Failure result opens VerificationCodeFragment with the returned
 * update. A Loading result turns its message string into a field error or a dialog. Field styling
 * goes through setErrorState, which pairs a box stroke color with an error or check icon.
 */
package app.email

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.utilities.DrawableEditText
import app.binding.EditMailFragmentBinding
import app.booking.factory.ViewModelFactory
import app.common.AppUtils.showErrorsForEmptyFields
import app.common.AppUtils.setErrorWithFont
import app.common.AppUtils.withErrorIndicatorBounds
import app.common.AppUtils.withOkIndicatorBounds
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.createInfoDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.login.VerificationCodeFragment
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import javax.inject.Inject

class EditMailFragment : BaseBindingFragment<EditMailFragmentBinding>() {

    companion object {
        fun newInstance() = EditMailFragment()
    }

    //region variables
    @Inject
    lateinit var userManager: PrefsStore
    @Inject
    lateinit var factoryProvider: ViewModelFactory
    /**
     * Built on first access, so factoryProvider has to be injected by then; the first access comes
     * from the text watcher, the result observer or the update click.
     */
    private val viewModel: EditMailViewModel by lazy {
        obtainViewModel(EditMailViewModel::class.java, factoryProvider, this)
    }
    //endregion

    //region fragment methods
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = EditMailFragmentBinding.inflate(inflater, container, false)

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        // The mode is set on the activity window, so it stays in force for whatever that window
        // shows after this screen.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        //toolbar
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)
        //remove elevation scroll AppBar
        val stateListAnimator = StateListAnimator()
        // One entry with an empty state set matches every state, so it replaces the app bar's
        // default state-driven elevation animation.
        stateListAnimator.addState(intArrayOf(), ObjectAnimator.ofFloat(this, "elevation", 8f))
        binding.appBar.appBar.stateListAnimator = stateListAnimator
        //change appBar and title color
        binding.appBar.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBar.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appBar.toolbarTitleTv.text = getString(R.string.editMailAccountTitle)
        // The toolbar's nextWord view is hidden here because this screen does not use it.
        binding.appBar.nextWord.gone()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }


    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // The current address comes from PrefsStore; the watcher and listeners below only look at
        // the new and confirmation fields.
        binding.currentMailEditText.setText(userManager.userMail)
        addEmailWatcher()
        bindClickListeners()
        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        observeUpdateState()
    }

    override fun injectComponent(component: AppComponent) = component.inject(this)
    //endregion

    //region main functionality
    private fun addEmailWatcher() {
        // Only the confirmation field has a watcher, so typing in the new-mail field alone does
        // not refresh either field's state.
        binding.confirmMailEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val mail = binding.newMailEditText.text.toString()
                if (viewModel.isMatchingEmails(mail, s.toString())) {
                    setErrorState(binding.confirmMailInputLayout, binding.confirmMailEditText, false)
                    setErrorState(binding.newMailInputLayout, binding.newMailEditText, false)
                } else {
                    setErrorState(binding.confirmMailInputLayout, binding.confirmMailEditText, true)
                    // On a mismatch only the confirmation field gets the error icon; the new-mail
                    // field just loses any icon it had.
                    binding.newMailEditText.setCompoundDrawables(null, null, null, null)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }

    private fun observeUpdateState() {
        viewModel.getResult().observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    // A Success result only shows the loading frame and does nothing else.
                    binding.loadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.loadingFrame.gone()
                    // The !! means a Failure result must carry a non-null value; that value and
                    // the typed new address are passed to the verification screen under the
                    // "_accountEditMail" tag.
                    addFragmentToActivity(
                        fragment = VerificationCodeFragment.newInstance(
                            fromWhere = "_accountEditMail",
                            editField = binding.newMailEditText.text.toString(),
                            updateObject = it.value!!
                        ),
                        frameId = R.id.fullFragmentContainer
                    )
                }
                ResultState.Loading -> {
                    binding.loadingFrame.gone()
                    // These strings are the labels that EditMailViewModel posts through postError;
                    // any other message reaching this branch is shown as-is in an info dialog.
                    when (it.message) {
                        "notEmailError" -> setErrorWithFont(
                            binding.newMailInputLayout,
                            requireContext(),
                            true,
                            R.string.mail_not_valid
                        )
                        "notMatchedEmails" -> setErrorWithFont(
                            binding.confirmMailInputLayout,
                            requireContext(),
                            true,
                            R.string.mail_not_match
                        )
                        "confirmNotEmailError" -> setErrorWithFont(
                            binding.confirmMailInputLayout,
                            requireContext(),
                            true,
                            R.string.mail_not_valid
                        )
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "emptyFieldError" -> showErrorsForEmptyFields(
                            requireContext(),
                            getInputLayoutMap(),
                            R.string.please_complete_information
                        )
                        else -> createInfoDialogForFragment(message = it.message)?.show()
                    }
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.mailUpdateButton.setOnClickListener { onUpdateClick(it) }
    }

    /**
     * The view model's fields have to be set before performUpdateEmail, because validateInput
     * reads them rather than taking parameters.
     */
    private fun onUpdateClick(view: View) {
        viewModel.email = binding.newMailEditText.text.toString()
        viewModel.confirmEmail = binding.confirmMailEditText.text.toString()
        // Old error labels are cleared first, so only the errors from this attempt remain visible.
        binding.newMailInputLayout.error = null
        binding.confirmMailInputLayout.error = null
        viewModel.performUpdateEmail()
    }
    //endregion

    //region helpers
    private fun getInputLayoutMap(): HashMap<TextInputEditText, TextInputLayout> {
        // Pairs each edit text with its own layout so that showErrorsForEmptyFields can mark the
        // right layout for each field.
        val inputLayoutMap = HashMap<TextInputEditText, TextInputLayout>()
        inputLayoutMap[binding.newMailEditText] = binding.newMailInputLayout
        inputLayoutMap[binding.confirmMailEditText] = binding.confirmMailInputLayout
        return inputLayoutMap
    }

    /**
     * The error style puts the icon in the start slot, and the valid style puts the check in the
     * end slot. Each call therefore replaces both slots, which leaves exactly one icon showing.
     */
    private fun setErrorState(inputLayout: TextInputLayout, editText: DrawableEditText, hasError: Boolean) {
        if (hasError) {
            inputLayout.setBoxStrokeColor(getColorFromRes(R.color.sunset_orange))
            // The !! requires the fragment to be attached to an activity when this runs.
            val indicatorIcon = activity?.getDrawable(R.drawable.ic_new_error_input)!!
            editText.setCompoundDrawables(withErrorIndicatorBounds(indicatorIcon), null, null, null)
        } else {
            inputLayout.setBoxStrokeColor(getColorFromRes(R.color.mainColorPrimary))
            val indicatorIcon = activity?.getDrawable(R.drawable.ic_green_check_indicator)!!
            editText.setCompoundDrawables(null, null, withOkIndicatorBounds(indicatorIcon), null)
        }
    }
    //endregion
}
