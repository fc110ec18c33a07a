/*
 * Screen where the user picks Saudi Arabia or the UAE as the shipping country. setupViews shows a
 * hint, sets the isSaudi flag from the stored country and draws the check mark. The option clicks
 * flip isSaudi and redraw the check mark, and the confirm click compares the choice with the
 * stored country. Picking the stored country just pops the back stack; picking the other one
 * clears session data for a logged-in user, stores the new code, resets app state and restarts
 * MainActivity in a fresh task. isSaudi is true when the UAE option is selected.
 */
package app.wiring

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.binding.ChangeCountryFragmentBinding
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.core.ui.deleteNorrovioDb
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.di3.AppComponent
import app.network.headers.TokenStorage
import app.prefs.BeaconPrefs
import app.prefs.PrefsStore
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject

class CountrySelectionFragment : BaseBindingFragment<ChangeCountryFragmentBinding>() {

    /**
     * Set by component.inject(this) in injectComponent. Like the other lateinit fields, reading it
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var tokenManager: TokenStorage

    @Inject
    lateinit var beaconsManager: BeaconPrefs

    @Inject
    lateinit var analyticsLayer: AnalyticsTracker

    @Inject
    lateinit var helper: ViewModelFactory

    @Inject
    lateinit var application: Application

    /**
     * Created on first access, which on this screen happens only in clearSessionData.
     */
    private val viewModel: MainViewModel2 by lazy {
        obtainViewModel(MainViewModel2::class.java)
    }

    /**
     * True means the UAE option is selected and false means Saudi Arabia, as onUaeSelected and
     * onSaudiSelected set it; onContinueClicked reads it the same way.
     */
    var isSaudi: Boolean = true

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangeCountryFragmentBinding =
        ChangeCountryFragmentBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Logged-in users see a hint naming the country they would switch to: the Saudi title for
        // a UAE user, the UAE title otherwise. Guests get no hint.
        if (userManager.isLogged()) {
            binding.changeCountryHint.text = getString(
                R.string.switch_country_hint,
                if (userManager.isUaeUser())
                    getString(R.string.sa_drop_down_title)
                else
                    getString(R.string.uae_drop_down_title)
            )
        } else
            binding.changeCountryHint.gone()
        // Starts the selection at the stored country, so pressing continue without a change takes
        // a popBackStack branch.
        isSaudi = userManager.isUaeUser()
        if (userManager.isUaeUser()) markUaeChecked()
        else markSaudiChecked()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.saudiArabiaOption.setOnClickListener {
            onSaudiSelected(it)
        }
        binding.uaeOption.setOnClickListener {
            onUaeSelected(it)
        }
        binding.confirmChangeButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    fun onUaeSelected(view: View?) {
        isSaudi = true
        markUaeChecked()
    }

    fun onSaudiSelected(view: View?) {
        isSaudi = false
        markSaudiChecked()
    }

    fun onContinueClicked(view: View?) {
        // Example: a Saudi user taps the UAE option, so isSaudi is true and isUaeUser is false. A
        // logged-in session is then cleared, "AE" is saved and MainActivity restarts.
        if (isSaudi) {
            if (userManager.isUaeUser())
                popBackStack()
            else {
                if (userManager.isLogged()) {
                    clearSessionData()
                }
                saveCountryAndOpenMain("AE")
            }
        } else {
            //Saudi
            if (userManager.isUaeUser()) {
                // Mirror of the UAE branch: only a stored UAE user moving to Saudi Arabia clears
                // the session and saves "SA".
                if (userManager.isLogged()) {
                    clearSessionData()
                }
                saveCountryAndOpenMain("SA")
            } else
                popBackStack()
        }
        // Tracked on every path, including the popBackStack ones, after the navigation call has
        // been issued.
        analyticsLayer.track(
            TrackingEvent(
                null,
                TrackingEventType.USER_PROPERTIES,
                ScreenTracker
            )
        )
    }

    /**
     * The host must be a MainActivity, since it is cast both to BaseBindingActivity and to
     * MainActivity; any other host throws ClassCastException. Sets the toolbar as the action bar,
     * restyles it and hides the cart menu.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appbarLayout.toolbar)
        // An empty state set matches every view state, so this single animator applies whatever
        // state the app bar is in.
        binding.appbarLayout.appBar.stateListAnimator = StateListAnimator().also {
            it.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(this, "elevation", 4f)
            )
        }
        binding.appbarLayout.appBar.setBackgroundColor(
            requireActivity().getColorCompat(
                R.color.md_white
            )
        )
        binding.appbarLayout.toolbarTitleTv.setTextColor(
            requireActivity().getColorCompat(
                R.color.mainColorPrimary
            )
        )
        binding.appbarLayout.toolbarTitleTv.text = getString(R.string.shipToCountry)

        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
        (requireActivity() as MainActivity).hideCartMenu()
    }

    /**
     * Mirrors the drawables for Arabic: the check mark goes on the left and the flag on the right,
     * while other languages put the flag left and the check right. A 0 resource id leaves that
     * side empty, which removes the check from the UAE row.
     */
    private fun markSaudiChecked() {
        if (LocaleHelper.getLanguage(requireActivity()) == "ar") {
            binding.saudiArabiaOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ R.drawable.ic_completed_step,
                /* top = */0,
                /* right = */ R.drawable.ic_flag_sa,
                /* bottom = */ 0
            )
            binding.uaeOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ 0,
                /* top = */0,
                /* right = */ R.drawable.ic_flag_uae,
                /* bottom = */ 0
            )
        } else {
            binding.saudiArabiaOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ R.drawable.ic_flag_sa,
                /* top = */0,
                /* right = */ R.drawable.ic_completed_step,
                /* bottom = */ 0
            )
            binding.uaeOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ R.drawable.ic_flag_uae,
                /* top = */0,
                /* right = */ 0,
                /* bottom = */ 0
            )
        }
    }

    /**
     * Same layout rules as markSaudiChecked, with the check mark moved to the UAE row.
     */
    private fun markUaeChecked() {
        if (LocaleHelper.getLanguage(requireActivity()) == "ar") {
            binding.saudiArabiaOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ 0,
                /* top = */0,
                /* right = */ R.drawable.ic_flag_sa,
                /* bottom = */ 0
            )
            binding.uaeOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ R.drawable.ic_completed_step,
                /* top = */0,
                /* right = */ R.drawable.ic_flag_uae,
                /* bottom = */ 0
            )
        } else {
            binding.saudiArabiaOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ R.drawable.ic_flag_sa,
                /* top = */0,
                /* right = */ 0,
                /* bottom = */ 0
            )
            binding.uaeOption.setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ R.drawable.ic_flag_uae,
                /* top = */0,
                /* right = */ R.drawable.ic_completed_step,
                /* bottom = */ 0
            )
        }
    }

    private fun saveCountryAndOpenMain(countryCode: String) {
        // Any code other than "AE" marks the user as non-UAE, so "SA" stores false.
        userManager.setUaeUser(countryCode == "AE")
        userManager.tempRegisterCountryId = countryCode
        // The reset runs only when the injected application is a JalnonixApplication. Otherwise the
        // country is still saved and MainActivity still starts.
        if (application is JalnonixApplication)
            (application as JalnonixApplication).resetAppState()
        val main = Intent(requireActivity(), MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK finishes the activities in the current task, so MainActivity
        // starts as the only one and this screen cannot be returned to.
        main.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(main)
    }

    private fun clearSessionData() {
        // The FCM token is read before the clearing calls and written back right after
        // clearDeliveryData, so the value read here is stored again.
        val fcmToken=tokenManager.getFcmToken()
        userManager.applyConsentFlags()
        userManager.clearDeliveryData()
        tokenManager.setFcmToken(fcmToken)
        // postValue hands the 0 to the main thread to deliver later rather than setting it
        // immediately.
        viewModel.count.postValue(0)
        beaconsManager.saveBeacons()
        // The logout event is tracked before the local database and tokens are removed.
        logLogoutEvent()
        // Skipped when the fragment has no context attached.
        context?.let { it.deleteNorrovioDb() }
        tokenManager.clearTokens()
        // A second call, this time with false and logout = true, runs after the tokens are
        // cleared.
        userManager.applyConsentFlags(false, logout = true)
    }

    private fun logLogoutEvent() {
        analyticsLayer.track(
            TrackingEvent(
                AnalyticsEvent.PlaceholderEvent,
                TrackingEventType.LOGOUT,
                ScreenTracker
            )
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments; its state comes from the injected fields and
         * setupViews.
         */
        fun newInstance(): CountrySelectionFragment {
            return CountrySelectionFragment()
        }
    }

}
