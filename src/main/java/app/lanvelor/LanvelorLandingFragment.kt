/*
 * Shows the loyalty landing screen, whose texts and visible cards depend on whether the user is
 * logged in and on the stored promo-consent flag. setupViews runs the setup in a fixed order: it
 * sets the card margin, fills the consent texts and registers the profile observer, and binds the
 * click listeners. It then requests FAQs and registers observers for the FAQ, points and
 * group-count results of LanvelorViewModel. The enroll and bottom buttons either send a profile
 * update with consentPromo set to true or open AuthActivity, while the unlock button sends the
 * update directly. Each observer maps the Success, Failure and Loading states of a result to view
 * visibility and text.
 */
package app.lanvelor

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.banner.DimensionUtils
import app.binding.PointsHomeBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.result.ResultState
import app.coupons.FaqAdapter
import app.core.ui.addFragmentToActivity
import app.core.ui.createLoadingDialog
import app.core.ui.createMessageDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.orZero
import app.core.ui.startActivityFromFragment
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.repository.LanvelorMembershipFragment
import app.request2.UpdateProfileBody
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import java.util.Locale
import javax.inject.Inject

class LanvelorLandingFragment : BaseBindingFragment<PointsHomeBinding>() {

    companion object {
        fun newInstance(): LanvelorLandingFragment {
            return LanvelorLandingFragment()
        }
    }

    /**
     * Supplies lanvelorData for the FAQ link and consentData for the card texts; both are read at
     * the moment they are needed, not observed.
     */
    private val sharedViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }
    /**
     * The lazy initializer reads viewModelFactory, so touching pointsViewModel before
     * injectComponent has run throws, because the lateinit field is still unset.
     */
    private val pointsViewModel by lazy {
        obtainViewModel(this@LanvelorLandingFragment, LanvelorViewModel::class.java, viewModelFactory)
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore
    /**
     * Built from pointsViewModel.disposables, so the first access also creates pointsViewModel.
     */
    private val consentDialog by lazy {
        createLoadingDialog(pointsViewModel.disposables)
    }
    /**
     * Attached to the recycler view only when a non-empty FAQ list arrives in observeFaqs.
     */
    private val faqAdapter by lazy { FaqAdapter() }

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PointsHomeBinding {
        return PointsHomeBinding.bind(inflater.inflate(R.layout.fragment_lanvelor_guest, container, false))
    }

    /**
     * The views are configured first. refreshPoints starts the FAQ request, and the observers
     * registered after it react to the results. updateConsentUi may also start the points and
     * group-count loads.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(
            getColorFromRes(R.color.catskill_white)
        )
        adjustCardTopMargin()
        updateConsentUi()
        setupClickListeners()

        refreshPoints()
        observeFaqs()
        observePointsData()
        observeBalanceData()
        logScreenView()
    }

    private fun logScreenView() {
        // Tracks the screen view only while the fragment is attached to an activity.
        if (isAdded) {
            analyticsManager.track(
                TrackingEvent(
                    params = AnalyticsEvent.ScreenViewEvent(
                        screenName = "Lanvelor Landing Screen",
                        screenClass = "Lanvelor",
                    ),
                    type = TrackingEventType.SCREEN_VIEW,
                    ScreenTracker
                )
            )
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)
        val appBarElevation = StateListAnimator()
        // An empty state array matches every state, so this single entry applies whatever state
        // the app bar is in. It replaces the app bar layout's existing animator.
        appBarElevation.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this@LanvelorLandingFragment, "elevation", 0f)
        )
        binding.appBar.appBarLayout.stateListAnimator = appBarElevation
        binding.appBar.appBarLayout.setBackgroundColor(getColorCompat(requireActivity(), R.color.md_white))
        (activity as MainActivity).hideCartMenu()
    }

    // Places the join card 28dp below the vertical middle of the screen.
    private fun adjustCardTopMargin() {
        val params = binding.joinLoginCard.layoutParams as ConstraintLayout.LayoutParams
        // For example, on a 2000px-tall display where dpToPx returns 84 for 28dp, the margin
        // becomes 1000 + 84 = 1084px.
        params.topMargin =
            resources.displayMetrics.heightPixels / 2 + DimensionUtils.dpToPx(28, requireContext())
        binding.joinLoginCard.layoutParams = params
    }

    private fun setupClickListeners() {
        // Binds four buttons to handlers through function references, each of which takes the
        // clicked View.
        with(binding) {
            appBar.faqImage.setOnClickListener(::onMoreFaqClick)
            joinLoginCardBtn.setOnClickListener(::onEnrollClick)
            pointsJoinLoginCardBtn.setOnClickListener(::onUnlockClick)
            joinLoginBottomBtn.setOnClickListener(::onAgreeClick)
        }
    }

    private fun onMoreFaqClick(v: View) {
        // Null when lanvelorData has no value yet; the page then opens with an empty address.
        val url = sharedViewModel.lanvelorData.value?.faq
        // Opens the page in fullFragmentContainer, titled with the moreFaq string.
        addFragmentToActivity(
            WebViewFragment.newInstance(url.orEmpty(), getString(R.string.moreFaq)),
            R.id.fullFragmentContainer
        )
    }

    private fun onEnrollClick(v: View) {
        // Sends the consent update only for a logged-in user whose flag is null or false. A guest,
        // and also a logged-in user whose flag is already true, is sent to login instead.
        if (userManager.isLogged() && userManager.getConsentPromoApproved() != true) {
            pointsViewModel.updateUserProfileData(buildConsentRequest())
        } else {
            startLogin()
        }
    }

    private fun onUnlockClick(v: View) {
       // Unlike the other two handlers, this one sends the update without checking the login state
       // or the stored flag.
       pointsViewModel.updateUserProfileData(buildConsentRequest())
    }

    private fun onAgreeClick(v: View) {
        // Uses the same rule as onEnrollClick: update the profile for a logged-in user without
        // approved consent, otherwise start login.
        if (userManager.isLogged() && userManager.getConsentPromoApproved() != true) {
            pointsViewModel.updateUserProfileData(buildConsentRequest())
        } else {
            startLogin()
        }
    }


    private fun startLogin() {
        // The click is logged before AuthActivity starts, and this is the only place
        // logButtonClick is called.
        logButtonClick(
            buttonName = "Join & Login Now",
            destination = "Login Screen",
        )
        val args = Bundle().apply {
            // AuthActivity receives "lanvelor" under this key.
            putString("dynamic_link", "lanvelor")
        }
        startActivityFromFragment(AuthActivity::class.java, args)
    }


    @SuppressLint("SetTextI18n")
    private fun updateConsentUi() {
        // May be null, and any of the nested sections may be missing. Each text then falls back to
        // a local string resource.
        val staticTexts = sharedViewModel.consentData.value
        // Logged-in users without approved consent get the notEnrolled texts; everyone else,
        // including logged-in users whose flag is true, gets the guest texts.
        if (userManager.isLogged() && userManager.getConsentPromoApproved() != true) {
            binding.joinLoginCardTitleTv.text =
                staticTexts?.lanvelor?.notEnrolled?.title ?: getString(R.string.consent_how_to_lanvelor)
            binding.joinLoginCardMessageTv.text =
                staticTexts?.lanvelor?.notEnrolled?.text ?: getString(R.string.consent_enroll_into_lanvelor)
            binding.joinLoginCardBtn.text =
                staticTexts?.lanvelor?.notEnrolled?.submit ?: getString(R.string.agree_and_enroll)

            binding.joinLoginBottomBtn.text =
                staticTexts?.lanvelor?.notEnrolled?.submit ?: getString(R.string.agree_and_enroll)

            // Within this branch the flag is already null or false, so this block runs whenever
            // the outer condition holds. It swaps the join card and main image for the points join
            // card and the shimmer.
            if (userManager.getConsentPromoApproved() == null || userManager.getConsentPromoApproved() == false) {
                gone(binding.mainImageView)
                gone(binding.joinLoginCard)

                visible(binding.mainPointsCardShimmer.shimmer)
                visible(binding.pointsJoinLoginCard)

                // A null flag selects the enrolled texts and a false flag selects the notEnrolled
                // texts, with the same fallbacks for the title.
                if (userManager.getConsentPromoApproved() == null) {
                    binding.pointsJoinLoginCardTitleTv.text =
                        staticTexts?.lanvelor?.enrolled?.title ?: getString(R.string.consent_how_to_lanvelor)
                    binding.pointsJoinLoginCardMessageTv.text =
                        staticTexts?.lanvelor?.enrolled?.text ?: getString(R.string.consent_unlock_lanvelor_hint)
                    binding.pointsJoinLoginCardBtn.text =
                        staticTexts?.lanvelor?.enrolled?.submit ?: getString(R.string.agree_and_unlock_lanvelor)
                    binding.joinLoginBottomBtn.text =
                        staticTexts?.lanvelor?.enrolled?.submit ?: getString(R.string.agree_and_unlock_lanvelor)
                } else {
                    binding.pointsJoinLoginCardTitleTv.text =
                        staticTexts?.lanvelor?.notEnrolled?.title ?: getString(R.string.consent_how_to_lanvelor)
                    binding.pointsJoinLoginCardMessageTv.text =
                        staticTexts?.lanvelor?.notEnrolled?.text ?: getString(R.string.consent_unlock_lanvelor_hint)
                    binding.pointsJoinLoginCardBtn.text =
                        staticTexts?.lanvelor?.notEnrolled?.submit ?: getString(R.string.agree_and_unlock_lanvelor)
                    binding.joinLoginBottomBtn.text =
                        staticTexts?.lanvelor?.notEnrolled?.submit ?: getString(R.string.agree_and_unlock_lanvelor)
                }

                binding.familyMembershipUserNameTv.text =
                    getString(R.string.lanvelor_loyalty_card_title, userManager.firstName)
                // Only the exact string "male" picks the male background; any other value,
                // including null, picks the female one.
                binding.mainPointsCard.setBackgroundResource(
                    if (userManager.gender == "male") R.drawable.lanvelor_loyalty_card_male_main_bg
                    else R.drawable.lanvelor_loyalty_card_female_main_bg
                )

                // Starts both loads; their results reach the points and group-count observers that
                // setupViews registers afterwards.
                pointsViewModel.loadLanvelorPoints()
                pointsViewModel.loadLanvelorGroupCount()
            }
        } else {
            binding.joinLoginCardTitleTv.text =
                staticTexts?.lanvelor?.guest?.title ?: getString(R.string.lanvelor_landing_join_card_title)
            binding.joinLoginCardMessageTv.text =
                staticTexts?.lanvelor?.guest?.text ?: getString(R.string.lanvelor_landing_join_card_description)
            binding.joinLoginCardBtn.text =
                staticTexts?.lanvelor?.guest?.submit ?: getString(R.string.join_and_login_now)

            binding.joinLoginBottomBtn.text =
                staticTexts?.lanvelor?.guest?.submit ?: getString(R.string.join_and_login_now)
        }
        // Registered with the fragment as the lifecycle owner each time this method runs. Success
        // shows the dialog. Failure dismisses it, stores the flag as true and pushes
        // LanvelorMembershipFragment onto the back stack. Loading dismisses it and shows the
        // error_occ message.
        pointsViewModel.profile.observe(this, { userResult ->
            when (userResult.state) {
                ResultState.Success -> {
                    consentDialog?.show()
                }

                ResultState.Failure -> {
                    consentDialog?.dismiss()
                    userManager.setConsentPromoApproved(true)
                    addFragmentToActivity(
                        LanvelorMembershipFragment(),
                        R.id.mainFragmentContainer,
                        addToBackStack = true
                    )
                }

                ResultState.Loading -> {
                    consentDialog?.dismiss()
                    createMessageDialogForFragment(
                        R.string.error_occ
                    )?.show()
                }
            }
        })
    }

    private fun buildConsentRequest(): UpdateProfileBody {
        // Copies every profile field from PrefsStore so the update carries the full profile, with
        // consentPromo set to true. countryId is "AE" when isUaeUser returns true and "SA"
        // otherwise.
        return UpdateProfileBody(
            username = userManager.cardNumber,
            email = userManager.userMail,
            gender = userManager.gender,
            firstName = userManager.firstName,
            lastName = userManager.lastName,
            phone = userManager.mobNumber,
            language = LocaleHelper.getLanguage(requireActivity()),
            insuranceCompany = userManager.insuranceProvider,
            countryId = if (userManager.isUaeUser()) "AE" else "SA",
            dateOfBirth = userManager.birthDate,
            consentPromo = true,
        )
    }

    private fun refreshPoints() {
        // Only the FAQ request is made here; the points loads start from updateConsentUi.
        pointsViewModel.getLanvelorFaqs()
    }

    private fun observeFaqs() {
        // Success hides the title and card and shows the loading view. Failure hides the loading
        // view and fills the list only when it is non-empty, so a null or empty list leaves the
        // whole section hidden. Loading hides all three views.
        pointsViewModel.faqs.observe(this, { faqsResult ->
            when (faqsResult.state) {
                ResultState.Success -> {
                    gone(binding.faqsTitleTv)
                    gone(binding.faqsRecyclerCard)
                    visible(binding.faqsLoadingView)
                }

                ResultState.Failure -> {
                    gone(binding.faqsLoadingView)
                    faqsResult.value?.takeIf { it.isNotEmpty() }?.run {
                        visible(binding.faqsTitleTv)
                        visible(binding.faqsRecyclerCard)
                        // The adapter is assigned again on each non-empty delivery before the new
                        // items are submitted.
                        binding.faqsRecyclerView.adapter = faqAdapter
                        faqAdapter.submitItems(this)
                    }
                }

                ResultState.Loading ->{
                    gone(binding.faqsRecyclerCard)
                    gone(binding.faqsTitleTv)
                    gone(binding.faqsLoadingView)
                }
            }
        })
    }

    private fun observeBalanceData() {
        pointsViewModel.groupCount.observe(this, { result ->
            result.value?.run {
                if (result.state == ResultState.Failure) {
                    if (data.memberCount > 0) {
                        binding.familyLanvelorPointsLabel.text = getString(R.string.your_family_balance)
                    } else {
                        binding.familyLanvelorPointsLabel.text = getString(R.string.your_balance)
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun observePointsData() {
        pointsViewModel.points.observe(this, { result ->
            when (result.state) {
                // Success hides the card and runs the shimmer. Failure stops the shimmer and fills
                // the card. Loading stops the shimmer and shows placeholders.
                ResultState.Success -> {
                    gone(binding.mainPointsCard)
                    visible(binding.mainPointsCardShimmer.shimmer)
                    binding.mainPointsCardShimmer.shimmer.startShimmer()
                }

                ResultState.Failure -> {
                    binding.mainPointsCardShimmer.shimmer.stopShimmer()
                    gone(binding.mainPointsCardShimmer.shimmer)
                    visible(binding.mainPointsCard)

                    val pointsInfo = result.value?.data
                    // "%,d" with Locale.ENGLISH groups digits with commas whatever the device
                    // locale, so 12500 is shown as "12,500".
                    binding.pointsTv.text = String.format(Locale.ENGLISH, "%,d", pointsInfo?.points.orZero())

                    // The expiring line is shown only for a positive count, such as 1,200 points
                    // with its expiringIn value, and is hidden when the count is zero or missing.
                    if (pointsInfo?.expiring.orZero() > 0) {
                        visible(binding.expiringPointsTv)
                        binding.expiringPointsTv.text = getString(
                            R.string.expire_points_in,
                            String.format(Locale.ENGLISH, "%,d", pointsInfo?.expiring),
                            pointsInfo?.expiringIn
                        )
                    } else {
                        gone(binding.expiringPointsTv)
                    }

                    // Stores the same points value that was just displayed in PrefsStore.
                    userManager.savePoints(pointsInfo?.points.orZero())
                }

                ResultState.Loading -> {
                    binding.mainPointsCardShimmer.shimmer.stopShimmer()
                    gone(binding.mainPointsCardShimmer.shimmer)
                    visible(binding.mainPointsCard)
                    // "--" stands in for the balance, and the expiring line is hidden.
                    binding.pointsTv.text = "--"
                    gone(binding.expiringPointsTv)
                }
            }
        })
    }

    private fun logButtonClick(
        buttonName: String,
        destination: String,
    ) {
        // Sends a BUTTON_CLICKS event that carries the button name and destination, tagged with
        // ScreenTracker.
        analyticsManager.track(
            TrackingEvent(
                params = AnalyticsEvent.ClickEvent(
                    buttonName = buttonName,
                    destination = destination,
                ),
                type = TrackingEventType.BUTTON_CLICKS,
                ScreenTracker
            )
        )
    }
}
