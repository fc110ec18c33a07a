/*
 * Shows a congratulations screen at the end of an account flow and decides where its continue
 * button leads. The fragment is created through newInstance, which stores a source string in its
 * arguments. That string picks the message in showCongratsMessage and the action in
 * onContinueClicked. setupViews wires both and starts observing CongratsViewModel. Its user-info
 * results drive a loading frame, error dialogs, or a profile analytics event followed by leaving
 * the screen. The injected fields must be set before setupViews runs, since it reads userManager
 * and builds the view model through factoryProvider.
 */
package congrats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import api.model.UserInfo
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.binding.CongratsBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.sso.SignalViewModel
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import login.LoginFragment
import javax.inject.Inject

class CongratsFragment :
    BaseBindingFragment<CongratsBinding>() {

    companion object Factory {
        /**
         * Only the source string is passed. A missing or unknown value leaves the layout's own
         * description text and sends the continue button to the login screen.
         */
        fun newInstance(fromWhere: String): CongratsFragment {

            val fragment = CongratsFragment()
            val bundle = Bundle()

            bundle.putString(CONGRATS_KEY, fromWhere)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * The same constant is used to write the argument and to read it back in congratsSource,
         * so the two always stay paired.
         */
        private const val CONGRATS_KEY = "_congrats"
    }

     /**
      * Gives the first name for the register message and every stored profile field sent in
      * submitProfileUpdate.
      */
     @Inject
     lateinit var userManager: PrefsStore

     @Inject
     lateinit var tokenManager: TokenStorage

     /**
      * Read only by the congratsViewModel lazy value.
      */
     @Inject
     lateinit var factoryProvider: ViewModelFactory

     /**
      * Receives the update-profile event built in submitProfileUpdate.
      */
     @Inject
     lateinit var analyticsLayer: AnalyticsTracker

    /**
     * Read once on first use and then cached. It is null when the fragment was built without
     * newInstance.
     */
    private val congratsSource by lazy {
        arguments?.getString(CONGRATS_KEY)
    }

    /**
     * factoryProvider must already be injected when this lazy value is first read. Its own, so the
     * next congratulations screen does not replay this one's result.
     */
    private val congratsViewModel by lazy {
        obtainViewModel(CongratsViewModel::class.java, factoryProvider, this)
    }

    /**
     * Its loading flag is set to true on every path in this class that calls popBackStack.
     */
    private val sharedViewModel by lazy {
        obtainViewModel(SignalViewModel::class.java)
    }
    /**
     * Its navigation LiveData is given Unit as a one-off signal in the Failure branch of
     * observeLoadState.
     */
    private val profileViewModel: MainViewModel2 by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CongratsBinding = CongratsBinding.inflate(
        inflater,
        container,
        false
    )

    override fun injectComponent(mainAppComponent: AppComponent) {
        mainAppComponent.inject(this)
    }

    /**
     * The message and button depend only on congratsSource. The observer is what reacts once a
     * continue click starts loadUserInfo.
     */
    override fun setupViews(root: View, state: Bundle?) {
        showCongratsMessage()
        setupContinueButton()
        observeLoadState()
    }

    private fun observeLoadState() {
        // Uses the fragment as lifecycle owner and switches only on the wrapper's state field. The
        // message is read only in the Loading branch.
        congratsViewModel.userInfoLiveData.observe(this) { res ->
            val state = res.state
            when (state) {
                ResultState.Success -> {
                    // Success is the only branch that makes the loading frame visible.
                    binding.loadingFrame.visible()
                }
                ResultState.Failure -> {
                    // Failure branch: it flags loading, signals navigation and sends the stored
                    // profile to analytics, then hides the frame and leaves. The profile comes
                    // from preferences that CongratsRepository writes before emitting its result.
                    sharedViewModel.loading.value = true
                    profileViewModel.navigation.value =
                        Unit
                    submitProfileUpdate()
                    binding.loadingFrame.gone()
                    popBackStack()
                }
                ResultState.Loading -> {
                    binding.loadingFrame.gone()
                    // Loading branch: "networkError" gets the network text. "generalError", any
                    // other message and null all get the generic error text. A null dialog is
                    // skipped by the safe call.
                    val msg = res.message

                    when (msg) {
                        "generalError" -> {
                            createConfirmDialog(
                                R.string.error_occ
                            )?.show()
                        }
                        "networkError" -> {
                            createConfirmDialog(
                                R.string.network_error
                            )?.show()
                        }
                        else -> {
                            createConfirmDialog(
                                R.string.error_occ
                            )?.show()
                        }
                    }
                }
            }
        }
    }
    /**
     * Joins congratsWord, a line break and a source-specific string. For "_register", the second
     * line is congratsWelcome, a space, the stored first name, a space and congratsNewUser. A null
     * or unknown source leaves the description untouched.
     */
    private fun showCongratsMessage() {
        val congratsMsg: String
        congratsSource?.let {
            when (congratsSource) {
                "_register" -> {
                    congratsMsg =
                        getString(R.string.congratsWord) + "\n" + getString(R.string.congratsWelcome) + " " + userManager.firstName + " " + getString(
                            R.string.congratsNewUser
                        )
                    showMessage(congratsMsg)
                }
                "_forgetPassword" -> {
                    congratsMsg =
                        getString(R.string.congratsWord) + "\n" + getString(R.string.congratsForgetPassword)
                    showMessage(congratsMsg)
                }
                "_completeProfile" -> {
                    congratsMsg =
                        getString(R.string.congratsWord) + "\n" + getString(R.string.congratsUpdateDataWord)
                    showMessage(congratsMsg)
                }

                "_fromEditAccount" -> {
                    congratsMsg =
                        getString(R.string.congratsWord) + "\n" + getString(R.string.congratsEditProfile)
                    showMessage(congratsMsg)
                }

                "_fromAccountChangePassword" -> {
                    congratsMsg =
                        getString(R.string.congratsWord) + "\n" + getString(R.string.CongratsPasswordUpdated)
                    showMessage(congratsMsg)
                }
                "_accountEditMail", "_completeEditMail" -> {
                    // Account and complete-flow email sources share one message. They differ only
                    // in what the continue button does.
                    congratsMsg =
                        getString(R.string.congratsWord) + "\n" + getString(R.string.congratsUpdateEmail)
                    showMessage(congratsMsg)
                }
                "_accountEditPhone", "_completeEditPhone" -> {
                    congratsMsg =
                        getString(R.string.congratsWord) + "\n" + getString(R.string.congratsMobileSuccess)
                    showMessage(congratsMsg)
                }
                else -> {

                }
            }
        }
    }

    private fun showMessage(message: String) {
        binding.descriptionText.text = message
    }

    private fun setupContinueButton() {
        binding.actionButton.setOnClickListener {
            onContinueClicked()
        }
    }

    private fun onContinueClicked() {
        // Account-edit sources reload the user and leave navigation to the observer. Complete-flow
        // edits and the password change leave at once. Every other source, including null, opens
        // the login screen.
        when (congratsSource) {
            "_fromEditAccount", "_accountEditMail", "_accountEditPhone" -> {
                congratsViewModel.loadUserInfo()
            }
            "_completeEditMail", "_completeEditPhone" -> {
                // Pops first and then sets the shared loading flag. The password case repeats the
                // same two steps.
                popBackStack()
                sharedViewModel.loading.value = true
            }
            "_fromAccountChangePassword" -> {
                popBackStack()
                sharedViewModel.loading.value = true
            }
            else -> {
                addFragmentToActivity(
                    LoginFragment.newInstance(),
                    R.id.authContainer
                )
            }
        }
    }
    private fun submitProfileUpdate() {

        // Every field comes from PrefsStore rather than from the server answer, so the event
        // carries whatever was last saved there.
        val firstName = userManager.firstName
        val lastName = userManager.lastName
        val cardNum =userManager.cardNumber
        val email = userManager.userMail
        val mobile= userManager.mobNumber
        val subscriberId =userManager.getSubId()
        val gender = userManager.gender
        val insuranceProvider = userManager.insuranceProvider
        // requireContext throws if the fragment is no longer attached.
        val language = LocaleHelper.getLanguage(requireContext())
        val birthDate = userManager.birthDate
        val emailPreference = userManager.isEmailEnabled
        val smsPreference =userManager.isPhoneNumberEnabled
        val storeId = userManager.getStoreId()
        val providerId = userManager.getProgramId()
        // The arguments are positional and must follow UserInfo's parameter order. Swapping two
        // values of the same type would still compile but send wrong data.
        val userInfo = UserInfo(firstName, lastName, cardNum, email, mobile,
            subscriberId, gender, insuranceProvider, language, birthDate, emailPreference, smsPreference, storeId, providerId)

        val updateProfileEvent =
            AnalyticsEvent.UpdateProfileEvent(userInfo)
        // Pairs the event with its type and ScreenTracker before handing it to the tracker.
        val trackingEvent =
            TrackingEvent(
                updateProfileEvent,
                TrackingEventType.UPDATE_PROFILE,
                ScreenTracker
            )
        analyticsLayer.track(trackingEvent)

    }
}
