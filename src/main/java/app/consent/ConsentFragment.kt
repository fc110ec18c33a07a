/*
 * Shows the data privacy screen. If promotional consent is not yet stored as approved, an approval
 * row is shown. Turning its switch on sends a profile update built from the stored user fields
 * with consentPromo set to true. The result observer then records approval locally and hides the
 * row. The result states are read with the same swapped names as elsewhere: Success shows the
 * loading dialog, Failure is the completed update, and Loading is the error. The consent and
 * privacy links each open a WebViewFragment in the activity's full-screen container, using
 * addresses chosen by language and region.
 */
package app.consent

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.common.LocaleHelper
import app.binding.FragmentDataPrivacyManagementBinding
import app.di3.AppComponent
import app.core.ui.createConfirmDialog
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.addFragmentToActivity
import app.core.ui.visible
import app.booking.factory.ViewModelFactory
import javax.inject.Inject
import app.prefs.PrefsStore
import app.request2.UpdateProfileBody
import app.common.result.ResultState
import web.WebUrls
import app.webview.WebViewFragment

class ConsentFragment : BaseBindingFragment<FragmentDataPrivacyManagementBinding>() {

    companion object {
        fun newInstance(): ConsentFragment = ConsentFragment()
    }

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var factoryProvider: ViewModelFactory

    private val viewModel by lazy {
        obtainViewModel(
            EditProfileViewModel::class.java, factoryProvider
        )
    }

    /**
     * The dialog is created on first use and tied to the view model's compositeDisposable.
     */
    private val loadingDialog: Dialog? by lazy {
        createLoadingDialog(viewModel.compositeDisposable)
    }


    /**
     * Built lazily on first use, when the fragment is attached so requireContext works. It
     * captures the language and UAE flag in effect at that moment.
     */
    private val consentState by lazy {
        WebUrls(
            language = LocaleHelper.getLanguage(requireContext()),
            isUAEUser = userManager.isUaeUser()
        )
    }


    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentDataPrivacyManagementBinding {
        return FragmentDataPrivacyManagementBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)

        // Customize the toolbar
        val animator = StateListAnimator()
        animator.addState(
            IntArray(0),
            // Default state, no specific state is targeted
            ObjectAnimator.ofFloat(this, "elevation", 8f) // Set the elevation as needed
        )

        binding.appBar.appBar.stateListAnimator = animator

        binding.appBar.appBar.setBackgroundColor(
            getColorCompat(
                requireActivity(), R.color.md_white
            )
        )

        binding.appBar.toolbarTitleTv.setTextColor(
            getColorCompat(
                requireActivity(),
                R.color.mainColorPrimary
            )
        )
        binding.appBar.toolbarTitleTv.text = getString(R.string.data_privacy_management)
        binding.appBar.nextWord.gone()
        // Customize the back button (Navigation Icon)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }


    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(getColorFromRes(R.color.white))
        observeApproval()
        setupListeners()
    }

    private fun observeApproval() {
        // Both null and false count as not approved, so the row shows until approval has been
        // stored as true.
        val approved = userManager.getConsentPromoApproved()
        if (approved != true) {
            binding.approveConsentsContainer.visible()
            // setupListeners runs right after this and replaces the text with the spannable link
            // version.
            binding.tvApproveConsents.text =
                HtmlCompat.fromHtml(
                    getString(R.string.agree_marketing_communications),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            // The observer is only registered while approval is pending; once approved, the screen
            // never listens for update results.
            viewModel.result.observe(this) {
                when (it.state) {
                    ResultState.Success -> loadingDialog?.show()
                    // Failure here is the completed update. The local flag is saved so the row
                    // stays hidden on later visits.
                    ResultState.Failure -> {
                        loadingDialog?.dismiss()
                        userManager.setConsentPromoApproved(true)
                        binding.approveConsentsContainer.gone()
                    }

                    ResultState.Loading -> {
                        loadingDialog?.dismiss()
                        createConfirmDialog(R.string.error_occ)?.show()
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        // Only switching on sends a request; switching off does nothing.
        binding.approveConsentsSwitcher.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.updateUserProfileData(buildRequest())
            }
        }
        // View Terms and Conditions link
        val fullText = getString(R.string.agree_marketing_communications)

        val termsLink = getString(R.string.markting_communications)
        val start = fullText.indexOf(termsLink)
        val end = start + termsLink.length

        val spannable = SpannableString(fullText)

        // The clickable span and the colour span cover the same start..end range. Text typed at
        // either edge does not inherit them.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@ConsentFragment.addFragmentToActivity(
                    WebViewFragment.newInstance(
                        consentState.termsAndConditions, getString(R.string.moreTermsAndConditions)
                    ), R.id.fullFragmentContainer, false
                )

            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        spannable.setSpan(
            ForegroundColorSpan(getColorFromRes(R.color.mainColorPrimary)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Adds 8 pixels plus a 1.5 multiplier to each line's height.
        binding.tvApproveConsents.setLineSpacing(8f, 1.5f)
        binding.tvApproveConsents.text = spannable
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding.tvApproveConsents.movementMethod = LinkMovementMethod.getInstance()





        binding.manageConsentContainer.setOnClickListener {
            // Only "en" selects the English consent page; every other language gets the Arabic
            // one.
            val urlString =
                if (LocaleHelper.getLanguage(requireContext()) == "en") consentState.consentEn else consentState.consentAr

            addFragmentToActivity(
                WebViewFragment.newInstance(
                    urlString, getString(R.string.manage_my_consent_and_data)
                ), R.id.fullFragmentContainer, false
            )
        }

        // Opens the same address and title as the link inside the consent text.
        binding.privacyNoticeContainer.setOnClickListener {
            addFragmentToActivity(
                WebViewFragment.newInstance(
                    consentState.termsAndConditions, getString(R.string.moreTermsAndConditions)
                ), R.id.fullFragmentContainer, false
            )
        }
    }

    /**
     * Copies the profile fields from PrefsStore so that the update only changes the consent. The
     * language is read at call time, and the country is "AE" for UAE users and "SA" otherwise.
     */
    private fun buildRequest(): UpdateProfileBody = UpdateProfileBody(
        username = userManager.cardNumber,
        firstName = userManager.firstName,
        lastName = userManager.lastName,
        phone = userManager.mobNumber,
        email = userManager.userMail,
        gender = userManager.gender,
        language = LocaleHelper.getLanguage(requireActivity()),
        insuranceCompany = userManager.insuranceProvider,
        dateOfBirth = userManager.birthDate,
        countryId = if (userManager.isUaeUser()) "AE" else "SA",
        consentPromo = true

    )


    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }
}
