/*
 * Decides where the app goes at launch. It first shows the optional notification permission prompt
 * and runs the rooted and tampered checks. routeOnLaunch then either shows the country and
 * language picker, forwards straight to MainActivity, or runs a saved-password background login
 * through LoginViewModel. Every forward path that carries launch data goes through
 * routeWithDynamicLink, which turns a Firebase dynamic link, the intent URI or notification extras
 * into a Bundle for the next activity and then finishes this one. The three login observers turn
 * each ResultState and its message string into a route or a card dialog whose buttons retry, reset
 * the session or open a contact page.
 */
package com.jalnonix.main.presentation.ui.activity.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.ui.base.BaseBindingActivity
import bus.AnalyticsBusEvent
import com.norrovio.lib.AmMonitor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.bus.LiveBus
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.evdenor.manager.EvdeNorManager
import app.binding.ActivitySplashBinding
import app.di2.AppComponent
import app.analytics2.AnalyticsEvent
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.BrowserHelper
import javax.inject.Inject
import login2.LoginViewModel
import app.prefs.PrefsStore
import app.common.result.ResultState
import timber.log.Timber
import app.network.headers.TokenStorage
import app.core.ui.addTo
import app.core.ui.checkRooted
import app.core.ui.checkTampered
import app.core.ui.createCardDialog
import app.core.ui.createMessageDialog
import app.core.ui.getViewModel
import app.core.ui.gone
import app.core.ui.logError
import app.core.ui.replaceFragment
import app.core.ui.requestPermissions
import app.core.ui.startActivity
import app.core.ui.visible
import app.analytics3.MainViewModel2
import app.webview.WebViewFragment

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
  @Inject
  lateinit var factory: ViewModelFactory
  @Inject
  lateinit var userManager: PrefsStore
  @Inject
  lateinit var tokenManager: TokenStorage
  @Inject
  lateinit var amMonitor: AmMonitor
  @Inject
  lateinit var analyticsLayer: AnalyticsTracker
  @Inject
  lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions

  private var isEnglish: Boolean = false
  /**
   * Created on first access with the injected factory; its loginInProgress flag guards routing,
   * and its compositeDisposable holds the permission subscription.
   */
  private val viewModel by lazy { getViewModel(LoginViewModel::class.java, factory) }
  /**
   * Obtained without the factory; only its sliderVisible LiveData is used here.
   */
  private val secondaryViewModel by lazy { getViewModel(MainViewModel2::class.java) }
  /**
   * Defaults for the picker; detectLocaleDefaults and the radio listeners overwrite them before
   * confirmBtn reads them.
   */
  private var selectedCountry: String = "SA"
  private var selectedLanguage: String = "ar"

  override fun createBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
  override fun injectComponent(component: AppComponent) { component.inject(this) }
  override fun initFeatures(savedInstanceState: Bundle?) {
    binding.tvAppVersion.text = this@SplashActivity.getString(R.string.version, "2.25.0")

    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
    // prompt and call initAndProceed with initPush left at true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // Ask for the notification permission first, then continue with the launch checks
      rxPermissions.requestPermissions(Manifest.permission.POST_NOTIFICATIONS)
        .subscribe({ isGranted -> initAndProceed(isGranted) }, { it.logError() }).addTo(viewModel.compositeDisposable)
    } else {
      initAndProceed()
    }

    // AnalyticsBusEvent matches a branch that does nothing, and other bus events match no branch.
    LiveBus.listen(this) {
      when (it) {
        is AnalyticsBusEvent -> { }
      }
    }
    // Any emission, whatever its value, clears the session and opens MainActivity.
    secondaryViewModel.sliderVisible.observe(this) {
      resetSession()
      startActivity(MainActivity::class.java)
    }

    analyticsLayer.track(TrackingEvent(params = null, context = ScreenTracker, type = TrackingEventType.USER_PROPERTIES))
  }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash theme is set before super.onCreate so it applies before the window content is
        // created.
        setTheme(R.style.AppTheme_NoActionBar_Splash);
        super.onCreate(savedInstanceState)
    }

  override fun onDestroy() {
    super.onDestroy()
    // Clears the flag set in routeWithDynamicLink so a later instance of this screen is not
    // blocked from routing.
    viewModel.loginInProgress = false
  }

  private fun resetSession() {
    // Passes false for both consent flags, then drops the stored tokens; every caller opens
    // MainActivity right after.
    userManager.applyConsentFlags(false, false)
    tokenManager.clearTokens()
  }

  private fun initAndProceed(initPush: Boolean = true) {
      // On API 33+ initPush is the permission result, so a denied permission skips EvdeNor setup;
      // the logo loads either way.
      if (initPush) initEvdeNor()
      loadLogo()
      // Routing only happens when neither device check reports a problem
      checkRooted { isDeviceRooted ->
        checkTampered { isAppTampered ->
          if (!isDeviceRooted && !isAppTampered) {
            // If either check reports true, nothing routes and the splash stays on screen.
            routeOnLaunch()
          }
        }
      }
    }

    /**
     * Forwards to target at most once per instance: calls while loginInProgress is true do
     * nothing. On success the Bundle comes from the first source that yields something: the
     * Firebase link, then the intent's data URI, then the notification_extra bundle. If the
     * Firebase lookup fails, the passed extras are used instead.
     */
    private fun routeWithDynamicLink(target: Class<out Any>, extras: Bundle? = null) {
        Timber.d("IntentData ${intent.data}")
        if (!viewModel.loginInProgress) {
            viewModel.loginInProgress = true
            FirebaseDynamicLinks.getInstance()
                // Retrieve the dynamic link from the intent
                .getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    val deepLink: Bundle = Bundle()
                    // With no link, data is null and data.toString() gives the text "null", which
                    // matches neither pattern, so control falls through to the intent's own data.
                    val data: Uri? = pendingDynamicLinkData?.link

                    if (data.toString()
                            .contains("links.store.example/deeplinks/") || data.toString()
                            .contains("app.link.example/deeplinks/")
                    ) {
                        val input: String = data.toString()
                        // Example: a link ending in deeplinks/offers/12 splits into two parts, and
                        // offers/12 is stored as dynamic_link.
                        val strArr = input.split("deeplinks/")
                        if (strArr.size > 1) {
                            val record = strArr[1]
                            deepLink.putString("dynamic_link", record)
                        } else if (strArr.size == 1) {
                            deepLink.putString("url", strArr[0])
                        }

                    } else if (data != null) {
                        // Any other Firebase link is passed whole under url.
                        deepLink.putString("url", data.toString())
                    } else if (intent.data?.toString()
                            ?.contains("links.store.example/deeplinks/") == true || intent.data?.toString()
                            ?.contains("app.link.example/deeplinks/") == true
                    ) {
                        // Same split as above, applied to the intent's data URI when Firebase
                        // returned no link.
                        val input: String = intent.data?.toString() ?: ""
                        val strArr = input.split("deeplinks/")
                        if (strArr.size > 1) {
                            val record = strArr[1]
                            deepLink.putString("dynamic_link", record)
                        } else if (strArr.size == 1) {
                            deepLink.putString("url", strArr[0])
                        } else {
                            deepLink.putString("url", intent.data?.toString())
                        }
                    } else if (intent.data != null) {
                        deepLink.putString("url", intent.data?.toString())
                    } else if (intent.hasExtra("notification_extra")) {
                        // Reached only when neither Firebase nor the intent supplied a URI.
                        extractNotificationExtras(deepLink)
                    }
                    // The target starts and this activity finishes even when the Bundle is empty.
                    startActivity(target, deepLink)
                    finish()
                }
                .addOnFailureListener {
                    // Without a data URI, the link comes from a nested manago_notification_extra
                    // bundle inside extras. With a URI, the URI is sent as url on top of any
                    // extras.
                    if (intent.data == null) {
                        val notificationExtra = extras?.getBundle("manago_notification_extra")
                        // If the nested bundle or key is missing, toString() turns null into
                        // "null", whose split has one part, and the next check also fails, so
                        // extras are forwarded unchanged.
                        val url = notificationExtra?.getString("am-deeplink-url").toString()
                        val strArr = url.split("deeplinks/")
                        if (strArr.size > 1) {
                            val record = strArr[1]
                            extras?.putString("dynamic_link", record)

                        } else if (notificationExtra?.getString("am-deeplink-url") != null && extras != null) {
                            extras.putString("url", notificationExtra?.getString("am-deeplink-url").toString())
                        }
                        startActivity(target, extras)
                        finish()
                    } else {
                        val deepLink = extras ?: Bundle()
                        deepLink.putString("url", intent.data?.toString())
                        startActivity(target, deepLink)
                        finish()
                    }
                }
        }
    }

  private fun loadLogo() {
    Glide.with(this)
      .load(R.drawable.splash_logo)
      .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
        // Returning true marks the failure as handled, so Glide does not pass it on to the target.
        override fun onLoadFailed(
          e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean,
        ) = true

        override fun onResourceReady(
          resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource?,
          isFirstResource: Boolean,
        ): Boolean {
          resource as com.bumptech.glide.load.resource.gif.GifDrawable
          // Returning false lets Glide set the drawable on splashLogo as usual.
          return false
        }
      })
      .into(binding.splashLogo)
  }

  /**
   * Called only from observeLoginResult; records a LOGIN event with method Saved Password and
   * whatever user info is stored at that moment.
   */
  private fun logLoginSuccess() {
    analyticsLayer.track(
      TrackingEvent(
        params = AnalyticsEvent.LoginEvent(
          name = "Login Success",
          result = "Success",
          method = "Saved Password",
          userInfo = userManager.getUserInfo()
        ),
        type = TrackingEventType.LOGIN,
        context = ScreenTracker
      )
    )
  }

  /**
   * Maps notification_opens_at to a routing key. The value url puts notification_url under url,
   * external_url puts it under external_url, and any other value, including a missing one, is
   * itself stored as dynamic_link. Example: opens_at offers gives dynamic_link = offers and
   * ignores notification_url. Nothing is written when there is no notification_extra bundle.
   */
  private fun extractNotificationExtras(extras: Bundle) {
    // Copy the notification target from the launch intent into the routing extras
    intent?.extras?.getBundle("notification_extra")?.let {
      val opensAt = it.getString("notification_opens_at") ?: ""
      val uri = it.getString("notification_url") ?: ""
      val isUrl = opensAt == "url"
      val isExternalUrl = opensAt == "external_url"
      if (isUrl) {
        extras.putString("url", uri)
      } else if (isExternalUrl) {
        extras.putString("external_url", uri)
      } else {
        extras.putString("dynamic_link", opensAt)
      }
    }

  }


  /**
   * Wires the picker that routeOnLaunch shows when no language is saved. Each radio pair swaps the
   * select and unselect backgrounds and records the choice, and confirm applies it.
   */
  private fun bindClickListeners() {
    with(binding) {
      countryRadioGroup.setOnCheckedChangeListener { _, checkedId ->
        when(checkedId) {
          saRadioButton.id -> {
            saRadioButton.setBackgroundResource(R.drawable.splash_country_select_bg)
            uaeRadioButton.setBackgroundResource(R.drawable.splash_country_unselect_bg)
            selectedCountry = "SA"
          }
          uaeRadioButton.id -> {
            uaeRadioButton.setBackgroundResource(R.drawable.splash_country_select_bg)
            saRadioButton.setBackgroundResource(R.drawable.splash_country_unselect_bg)
            selectedCountry = "AE"
          }
        }
      }
      languageRadioGroup.setOnCheckedChangeListener { _, checkedId ->
        when(checkedId) {
          arRadioButton.id -> {
            arRadioButton.setBackgroundResource(R.drawable.splash_country_select_bg)
            enRadioButton.setBackgroundResource(R.drawable.splash_country_unselect_bg)
            selectedLanguage = "ar"
          }
          enRadioButton.id -> {
            enRadioButton.setBackgroundResource(R.drawable.splash_country_select_bg)
            arRadioButton.setBackgroundResource(R.drawable.splash_country_unselect_bg)
            selectedLanguage = "en"
          }
        }
      }
      confirmBtn.setOnClickListener {
        // All three choices are stored before the user-properties event is tracked and
        // MainActivity starts.
        LocaleHelper.setLanguage(this@SplashActivity, selectedLanguage)
        userManager.setUaeUser(selectedCountry == "AE")
        userManager.tempRegisterCountryId = selectedCountry

        analyticsLayer.track(TrackingEvent(params = null, context = ScreenTracker, type = TrackingEventType.USER_PROPERTIES))
        (if (selectedCountry == "AE") (application as? JalnonixApplication)?.applyUaeConfig() else null)
        startActivity(MainActivity::class.java)
      }
    }
  }

  /**
   * Reads the device locale from Resources.getSystem(), not the app's own configuration, and
   * preselects English and the UAE when they match; other locales keep the ar and SA defaults.
   * Backgrounds and fields are set here directly because this runs before bindClickListeners
   * attaches the radio listeners.
   */
  private fun detectLocaleDefaults() {
    val config = Resources.getSystem().configuration
    // Configuration.locales exists from API 24; older devices use the single locale field.
    val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
    if (currentLocale.language == "en") {
      binding.languageRadioGroup.check(binding.enRadioButton.id)
      binding.enRadioButton.setBackgroundResource(R.drawable.splash_country_select_bg)
      binding.arRadioButton.setBackgroundResource(R.drawable.splash_country_unselect_bg)
      selectedLanguage = "en"
    }
    if (currentLocale.country == "AE") {
      binding.countryRadioGroup.check(binding.uaeRadioButton.id)
      binding.uaeRadioButton.setBackgroundResource(R.drawable.splash_country_select_bg)
      binding.saRadioButton.setBackgroundResource(R.drawable.splash_country_unselect_bg)
      selectedCountry = "AE"
    }
  }

  /**
   * The log level and logging switch are set on the manager class before the shared instance is
   * fetched and the app is registered.
   */
  private fun initEvdeNor() {
    EvdeNorManager.setLogLevel(android.util.Log.INFO)
    EvdeNorManager.setLoggingEnabled(true)
    EvdeNorManager.sharedInstance(applicationContext).apply {
      setCrashLoggingEnabled(true)
      setDefaultSmallIcon(R.drawable.ic_notification)
      registerApp(true, false)
    }
  }

  /**
   * Picks the launch route in order. Signed-out users without a saved language see the picker.
   * Signed-out users with one, and signed-in users whose token is still fresh, go through
   * routeWithDynamicLink to MainActivity. Anyone else starts a background saved-password login.
   */
  private fun routeOnLaunch() {
    when {
      // Launch extras are forwarded only when FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is unset, so a
      // relaunch from recents does not route an old notification payload again.
      userManager.isLogged().not() -> {
        // An empty saved language is treated as a first launch.
        if (LocaleHelper.getLanguage(this).isEmpty()) {
          detectLocaleDefaults()
          bindClickListeners()
          binding.splashView.gone()
          binding.configurationView.visible()
        } else routeWithDynamicLink(MainActivity::class.java,
          if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) intent?.extras else null)
      }

      // The current time is converted to seconds before comparing with getCreateTime, and the
      // token counts as fresh while its age is under getExpiresIn minus 600. Example: created at
      // 1000 with expiresIn 3600, age 2900 is under 3000 and routes directly, while age 3100
      // starts a new login.
      System.currentTimeMillis().div(1000) - tokenManager.getCreateTime() < tokenManager.getExpiresIn() - 600 -> routeWithDynamicLink(
        MainActivity::class.java,
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) intent?.extras else null)

      else -> {
        // Starts the saved-password login, then observes the three LiveData streams the view model
        // reports through; retry buttons in their dialogs call this again.
        viewModel.executeLoginInBackground("Saved Password")
        observeLoginState()
        observeAccessToken()
        observeLoginResult()
      }
    }
  }

  private fun showWebFragment(fragment: Fragment) {
    binding.webViewContainer.visible()
    // Shows the container first and posts the fragment transaction so it runs after the visibility
    // change is queued.
    binding.webViewContainer.post { replaceFragment(fragment, R.id.webViewContainer, false) }
  }

  //region Observers
  private fun observeLoginState() {
    // On Failure, the saved language is normalised so anything other than en becomes ar, and the
    // user goes to MainActivity. Under Loading, generalError routes to AuthActivity, networkError
    // shows a message dialog, and any other message does nothing.
    viewModel.unitLiveData.observe(this) { result ->
      when (result.state) {
        ResultState.Failure -> {
          LocaleHelper.setLanguage(this, if (LocaleHelper.getLanguage(this) == "en") "en" else "ar")
          routeWithDynamicLink(MainActivity::class.java)
        }
        ResultState.Loading -> {
          when (result.message) {
            "generalError" -> {
              routeWithDynamicLink(AuthActivity::class.java)
            }
            "networkError" -> {
              createMessageDialog(R.string.network_error)?.show()
            }
          }
          Unit
        }
        else -> Unit
      }
    }
  }

  private fun observeLoginResult() {
    // On Failure, this records the saved-password login event and routes to MainActivity, with
    // extras unless relaunched from recents. Loading messages pick a card dialog; most offer a
    // retry through executeLoginInBackground or a close that resets the session and opens
    // MainActivity. notAuthorized does that reset without a dialog.
    viewModel.booleanLiveData.observe(this) { result ->
      when (result.state) {

        ResultState.Failure -> {
          logLoginSuccess()
          routeWithDynamicLink(MainActivity::class.java,
            if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) intent?.extras else null
          )
        }

        ResultState.Loading -> when (result.message) {
          "serverError" -> createCardDialog(
            R.drawable.ic_traffic,
            getString(R.string.system_temporarily_unavailable),
            getString(R.string.login_server_error),
            getString(R.string.report_problem),
            result.timestamp.toString(),
            onOkBtnClick = {
              val language = LocaleHelper.getLanguage(this)

              val contactUrl = "https://www.store.example/" + (if (userManager.isUaeUser()) {
                // UAE users get a uae_ar or uae_en path segment for ar or en and plain ar for any
                // other language; other users get the saved language as is. Example: a UAE user
                // with en opens the uae_en contact page in the web fragment.
                when (language) {
                  "ar" -> "uae_ar"
                  "en" -> "uae_en"
                  else -> "ar"
                }
              } else {
                language
              }) + "/contact/"

              showWebFragment(WebViewFragment.newInstance(contactUrl, getString(R.string.moreContactUs)))
            },
            onCloseBtnClick = {
              resetSession()
              startActivity(MainActivity::class.java)
            }
          ).show()
          "networkError" -> createCardDialog(
            R.drawable.ic_wifi_off,
            getString(R.string.no_internet),
            getString(R.string.login_network_error),
            getString(R.string.try_again),
            isCancelable = false,
            onOkBtnClick = {
              viewModel.executeLoginInBackground("Saved Password")
            }
          ).show()
          "magentoLoginEmptyBody" -> createCardDialog(
            R.drawable.ic_traffic,
            getString(R.string.could_not_complete_request),
            getString(R.string.login_magento_technical_error),
            getString(R.string.login_general_error_try_again),
            result.timestamp.toString(),
            onOkBtnClick = {
              viewModel.executeLoginInBackground("Saved Password")
            },
            onCloseBtnClick = {
              resetSession()
              startActivity(MainActivity::class.java)
            }
          ).show()
          "magentoLoginOrJWTFailed" -> {
            // Captured before the dialog so the OK button dials one of two fixed numbers depending
            // on this flag.
            val isNotUae = userManager.isUaeUser().not()
            createCardDialog(
              R.drawable.ic_traffic,
              getString(R.string.system_not_responding),
              getString(R.string.login_general_error),
              getString(R.string.contact_with_customer_service),
              result.timestamp.toString(),
              onOkBtnClick = {
                resetSession()
                startActivity(MainActivity::class.java)
                BrowserHelper.openDialer(this, if (isNotUae) "555010001" else "55501000")
              },
              onCloseBtnClick = {
                resetSession()
                startActivity(MainActivity::class.java)
              }
            ).show()
          }
          "notAuthorized" -> {
            resetSession()
            startActivity(MainActivity::class.java)
          }
          else -> createCardDialog(
            R.drawable.ic_traffic,
            getString(R.string.system_not_responding),
            getString(R.string.login_general_error),
            getString(R.string.login_general_error_try_again),
            result.timestamp.toString(),
            onOkBtnClick = {
              viewModel.executeLoginInBackground("Saved Password")
            },
            onCloseBtnClick = {
              resetSession()
              startActivity(MainActivity::class.java)
            }
          ).show()
        }

        else -> Unit
      }
    }
  }

  private fun observeAccessToken() {
    // On Failure with a non-null value, the view model continues with magentoLogin; a null value
    // does nothing. Every dialog here passes showCloseBtn = false.
    viewModel.tokenLiveData.observe(this) { result ->
      when (result.state) {

        ResultState.Failure -> {
          if(result.value != null) {
            viewModel.magentoLogin("Saved Password")
          }
        }

        ResultState.Loading -> when (result.message) {
          "serverError" -> createCardDialog(
            R.drawable.ic_traffic,
            getString(R.string.system_temporarily_unavailable),
            getString(R.string.login_server_error),
            getString(R.string.report_problem),
            result.timestamp.toString(),
            showCloseBtn = false,
            onOkBtnClick = {
              val language = LocaleHelper.getLanguage(this)

              val contactUrl = "https://www.store.example/" + (if (userManager.isUaeUser()) {
                when (language) {
                  "ar" -> "uae_ar"
                  "en" -> "uae_en"
                  else -> "ar"
                }
              } else {
                language
              }) + "/contact/"

              showWebFragment(WebViewFragment.newInstance(contactUrl, getString(R.string.moreContactUs)))
            },
            onCloseBtnClick = {
              resetSession()
              startActivity(MainActivity::class.java)
            }
          ).show()
          "generalErrorClearSessionError" -> {
            // The session is cleared before the dialog, so both buttons only open MainActivity
            // without another reset.
            resetSession()

            // Read after resetSession, which as shown touches only consent flags and tokens, not
            // this flag.
            val isNotUae = userManager.isUaeUser().not()
            createCardDialog(
              R.drawable.ic_traffic,
              getString(R.string.could_not_connect),
              getString(R.string.login_general_clear_session_error),
              getString(R.string.contact_with_customer_service),
              result.timestamp.toString(),
              showCloseBtn = false,
              onOkBtnClick = {
                startActivity(MainActivity::class.java)
                BrowserHelper.openDialer(this, if (isNotUae) "555010001" else "55501000")
              },
              onCloseBtnClick = {
                startActivity(MainActivity::class.java)
              }
            ).show()
          }

          "networkError" -> createCardDialog(
            R.drawable.ic_wifi_off,
            getString(R.string.no_internet),
            getString(R.string.login_network_error),
            getString(R.string.try_again),
            isCancelable = false,
            showCloseBtn = false,
            onOkBtnClick = {
              viewModel.executeLoginInBackground("Saved Password")
            }
          ).show()
          "clearSessionError" -> {
            // The session is cleared up front. OK then clears the fingerprint flag and calls
            // applyConsentFlags with its defaults, starting no activity, while close opens
            // MainActivity.
            resetSession()
            createCardDialog(
              R.drawable.ic_traffic,
              getString(R.string.sorry_something_went_wrong),
              getString(R.string.login_clear_session_error),
              getString(R.string.login_again),
              result.timestamp.toString(),
              showCloseBtn = false,
              onOkBtnClick = {
                userManager.setHasFingerPrint(false)
                userManager.applyConsentFlags()
              },
              onCloseBtnClick = {
                startActivity(MainActivity::class.java)
              }
            ).show()
          }
          "incorrectCredentialsError" -> {
            // Same handling as clearSessionError, shown with the invalid-credentials text.
            resetSession()
            createCardDialog(
              R.drawable.ic_traffic,
              getString(R.string.invalid_username_password_error),
              getString(R.string.please_check_and_try_again),
              getString(R.string.login_again),
              result.timestamp.toString(),
              showCloseBtn = false,
              onOkBtnClick = {
                userManager.setHasFingerPrint(false)
                userManager.applyConsentFlags()
              },
              onCloseBtnClick = {
                startActivity(MainActivity::class.java)
              }
            ).show()
          }
          else -> createCardDialog(
            R.drawable.ic_traffic,
            getString(R.string.system_not_responding),
            getString(R.string.login_general_error),
            getString(R.string.login_general_error_try_again),
            result.timestamp.toString(),
            showCloseBtn = false,
            onOkBtnClick = {
              viewModel.executeLoginInBackground("Saved Password")
            },
            onCloseBtnClick = {
              resetSession()
              startActivity(MainActivity::class.java)
            }
          ).show()
        }

        else -> Unit
      }
    }
  }
  //endregion
}
