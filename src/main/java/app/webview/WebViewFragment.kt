/*
 * Hosts one AdvancedWebView that shows store pages inside the app; the start URL, title and mode
 * flags are read lazily from the arguments written by newInstance. setupViews builds everything in
 * a fixed order: initWebView creates the view and seeds session cookies, setupRefreshLayout puts
 * it into the swipe layout, and setupWebView attaches WebClient and PermissionChromeClient and
 * starts the first load. Each loadUrl call first writes login, tracking and delivery-method
 * cookies for shop URLs, then keeps auth headers only for hosts in the link list from
 * MainViewModel. WebClient sends each navigation to a native screen, an external app or the web
 * view. The listener callbacks drive the progress bar, the error state, the session id and
 * downloads; download details wait in DownloadViewModel while permissions are requested.
 */
package app.webview

import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import com.afollestad.materialdialogs.MaterialDialog
import android.Manifest
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import app.ui.fragment.BaseBindingFragment
import api.model.CheckoutAddresses
import api.model.DeliveryMethod
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R
import com.jalnonix.main.data.EncryptedKeys
import com.jalnonix.main.data.remote.response.DeepLinkParams
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import app.ui.base.BaseBindingActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.splash.SplashActivity
import com.jalnonix.main.presentation.ui.activity.terms.TermsAndConditionsWebActivity
import com.jalnonix.main.presentation.ui.custom.WebRefreshLayout
import com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment
import web.CookieStore
import web.storeCookie
import app.binding.FragmentWebBinding
import deeplink.DeepLinkRegistry
import app.di3.AppComponent
import app.banner.dpToPx
import app.booking.factory.ViewModelFactory
import app.common.LocaleHelper
import app.common.BrowserHelper
import app.common.openUrl
import helpers.sendEmail
import app.common.showExitDialog
import im.delight.android.webview.AdvancedWebView
import app.prefs.PrefsStore
import app.status.StatusViewModel
import app.text.checks.containsTarget
import timber.log.Timber
import app.network.headers.TokenStorage
import app.analytics2.AnalyticsEvent
import app.core.ui.addTo
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import common.AppEnvironment
import app.core.ui.obtainViewModel
import app.core.ui.showGPSDialog
import app.core.ui.openAppSettings
import app.core.ui.popBackStack
import app.core.ui.replaceFragment
import app.core.ui.addFragmentToActivity
import app.core.ui.requestPermissions
import app.core.ui.startActivityFromFragment
import app.core.ui.visible
import app.analytics3.MainViewModel
import java.util.LinkedHashMap
import javax.inject.Inject
import app.common.CameraSupport
import app.core.ui.createMessageDialogWithActions
import app.core.ui.logError
import app.core.ui.popAllBackStack
import app.scan.ScannerFragment
import app.scan.ScannerFragment2
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Acts as the AdvancedWebView.Listener for page start, page finish, error and download events;
 * setupWebView registers it with the view.
 */
class WebViewFragment : BaseBindingFragment<FragmentWebBinding>(), AdvancedWebView.Listener {
    /**
     * The app-wide cookie store shared by every WebView, so cookies written here apply to later
     * loads in any web view of the app.
     */
    private val cookieManager = CookieManager.getInstance()
    /**
     * Holds only the scanner permission subscription and is cleared in onDestroy; the other
     * permission subscriptions are added to DownloadViewModel's disposables instead.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once, on first access; falls back to the shop home page when the argument is missing.
     */
    private val webUrl by lazy { arguments?.getString("webUrl") ?: "https://www.shop.example/" }
    private val webTitle by lazy { arguments?.getString("webTitle") }
    /**
     * newInstance writes is_club only when it is true, so a missing key here means a page that is
     * not a club page.
     */
    private val isClub by lazy { arguments?.getBoolean("is_club") ?: false }
    private val hideToolbar by lazy { arguments?.getBoolean("hideToolbar") ?: false }
    private val searchViewFlag by lazy { arguments?.getBoolean("isSearchView") ?: false }
    private val scanGoViewFlag by lazy { arguments?.getBoolean("isScanGoView") ?: false }

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var tokenManager: TokenStorage

    @Inject
    lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions

    @Inject
    lateinit var locationSettingsRequest: LocationSettingsRequest

    @Inject
    lateinit var huaweiLocationSettingsRequest: com.huawei.hms.location.LocationSettingsRequest

    @Inject
    lateinit var analyticsManager: AnalyticsTracker
    private lateinit var advancedWebView: AdvancedWebView
    /**
     * The value is fixed on first access, and the other lazy view models below work the same way:
     * if that first access happens while the fragment is detached, null is cached and returned
     * from then on, because lazy never evaluates again.
     */
    private val navigationViewModel: StatusViewModel? by lazy {
        if (isAdded)
            obtainViewModel(StatusViewModel::class.java)
        else null
    }

    private val downloadViewModel: DownloadViewModel? by lazy {
        if (isAdded)
            obtainViewModel(DownloadViewModel::class.java, factory)
        else null
    }

    /**
     * A failure to create the view model is logged and becomes null. Every caller goes through ?.
     * and then simply skips auth headers, link checks or close events.
     */
    private val webViewModel: MainViewModel? by lazy {
        if (isAdded)
            runCatching { obtainViewModel(MainViewModel::class.java, factory) }.onFailure {
                Timber.d(it)
            }.getOrNull()
        else null
    }

    /**
     * Main-thread handler used to post the delayed in-app review prompt.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * One dialog instance, built against the activity, is reused for every SSL error.
     */
    private val alertDialog: MaterialDialog? by lazy {
        if (isAdded)
            MaterialDialog(requireActivity())
        else null
    }
    /**
     * False while a page loads and after an error, true once onPageFinished has run; reloadPage
     * sets it back to false.
     */
    var isLoading = false
    private var currentUrl: String? = null
    /**
     * Writes the preferred_method cookie for store pickup. PreferredMethod is serialised to JSON
     * with no address and with the saved store id; a blank id becomes null, so Gson leaves the
     * field out instead of sending it empty. Max-Age 31536000 seconds keeps the cookie for 365
     * days.
     */
    fun setPreferredMethodCookie(url: String) {
        val delivery_store_id = userManager.deliveryMethodAddress?.storeId
        val info = com.google.gson.GsonBuilder().setLenient().create().toJson(
            CheckoutAddresses.PreferredMethod(
                preferredShippingMethod = "bopis",
                preferredShippingAddress = null,
                preferredShippingAddressId = null,
                preferredStoreId = delivery_store_id?.takeUnless { it.isBlank() }
            )
        )
        val cookieString =
            "preferred_method=$info; Max-Age=31536000; path=/; domain=.www.shop.example; secure; SameSite=Lax"
        cookieManager.setCookie(url, cookieString)
    }

    /**
     * Builds the same cookie for delivery from a store. Address fields are copied from the saved
     * details, and a null city is sent as an empty string; the address id comes from entityId, and
     * the top-level store id comes from the details' storeId when it is not blank. The store id
     * inside the address comes from userManager.getStoreId() instead, so the two ids can differ.
     */
    fun setDeliverFromStoreCookie(url: String, addressDeails: DeliveryMethod.UserAddressDetails) {
        val data = addressDeails.storeId
        val info = com.google.gson.GsonBuilder().setLenient().create().toJson(
            CheckoutAddresses.PreferredMethod(
                "deliverfromstore",
                CheckoutAddresses.UserAddressDetails(
                    countryId = addressDeails.countryId,
                    region = addressDeails.region,
                    firstname = addressDeails.firstname,
                    lastname = addressDeails.lastname,
                    street = addressDeails.street,
                    telephone = addressDeails.telephone,
                    storeId = userManager.getStoreId(),
                    latitude = addressDeails.latitude,
                    longitude = addressDeails.longitude,
                    addressLabel = addressDeails.addressLabel,
                    city = addressDeails.city ?: ""
                ),
                addressDeails.entityId,
                data?.takeUnless { it.isBlank() }
            )
        )
        val cookieString =
            "preferred_method= $info; Max-Age=31536000; path=/; domain=.www.shop.example; secure; SameSite=Lax"
        cookieManager.setCookie(url, cookieString)
    }

    /**
     * Writes every cookie the shop pages read, before a load; loadUrl calls it only for shop URLs.
     * Nothing is written while the fragment is detached, because storeCookie needs the activity
     * context. Tracking ids and both tokens go first, then the saved CookieStore entries for a
     * logged-in user, then the delivery-method cookie.
     */
    fun setCookies(url: String) {
        if (isAdded && activity != null) {
            cookieManager.setCookie(
                url, "kochava_device_id=" + com.kochava.tracker.Tracker.getInstance().deviceId +
                        "; Path=/; Domain=.shop.example; secure; SameSite=Lax"
            )
            cookieManager.setCookie(
                url,
                "kochava_app_id=KOCHAVA_APP_ID; Path=/; Domain=.shop.example; secure; SameSite=Lax"
            )
            // The id token string from TokenStorage is used as the whole name=value part of this
            // cookie.
            cookieManager.setCookie(
                url,
                "${tokenManager.getIdToken()}; Path=/; Domain=.shop.example; secure; SameSite=Lax"
            )
            cookieManager.setCookie(
                url,
                "x-sso-access-token= ${tokenManager.getAccessToken()}; Path=/; Domain=.shop.example; secure; SameSite=Lax"
            )
            cookieManager.setCookie(url, storeCookie(requireActivity().applicationContext))
            //Preferred shipping method
            //Delivery Condition
            if (userManager.isLogged()) {
                val cookies = CookieStore.cookies
                if (cookies.isNotEmpty()) {
                    cookies.forEach { cookie ->
                        cookieManager.setCookie(url, cookie.toString())
                    }
                }
                if (userManager.deliveryMethod == "bopis") {
                    setPreferredMethodCookie(url)
                } else if (userManager.deliveryMethod == "deliverfromstore") {
                    userManager.deliveryMethodAddress?.let {
                        setDeliverFromStoreCookie(url, it)
                    }
                }

            } else {
                if (userManager.deliveryMethod == "bopis") {
                    setPreferredMethodCookie(url)
                } else {
                    userManager.deliveryMethodAddress?.let {
                        setDeliverFromStoreCookie(url, it)
                    }
                }
            }
        }
    }


    /**
     * isSocialUrl matches these domains as plain substrings of the URL, and a match opens the link
     * outside the web view.
     */
    enum class SocialNetwork(val domain: String) {
        FACEBOOK("facebook.com"),
        FB(""),
        TWITTER("twitter.com"),
        INSTAGRAM("instagram.com"),
        YOUTUBE("youtube.com"),
        LINKEDIN("linkedin.com"),
    }

    /**
     * Chrome client that turns page requests for camera, microphone and location into runtime
     * permission prompts, and moves the progress bar.
     */
    inner class PermissionChromeClient : WebChromeClient() {

        /**
         * A request for audio or video starts one prompt for RECORD_AUDIO and CAMERA together, and
         * a grant allows both capture resources. A null request goes to the default handling.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            request?.let { permissionRequest ->
                val hasAudioPermission = permissionRequest.resources
                    .contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                val hasVideoPermission = permissionRequest.resources
                    .contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)

                if (hasAudioPermission || hasVideoPermission) {
                    requestMediaPermissions(
                        request,
                        arrayOf(
                            PermissionRequest.RESOURCE_AUDIO_CAPTURE,
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE
                        ),
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                    )
                }
            } ?: run {
                super.onPermissionRequest(request)
            }
        }

        /**
         * Returning true marks page console messages as handled, so they are not passed on to the
         * default console log.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return true
        }

        /**
         * Once the fragment is detached, binding is unavailable, so nothing is updated. Below 100
         * the bar is shown and the swipe spinner is stopped, so only one indicator is visible; at
         * 100 the bar is hidden. Example: 40 shows the bar at 40, while 100 sets the bar to 100
         * and then hides it.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (!isAdded) {
                return
            }
            if (newProgress < 100 && binding.webProgressBar.isGone) {
                binding.webProgressBar.visible()
                binding.webRefreshLayout.isRefreshing = false
            }
            binding.webProgressBar.progress = newProgress
            if (newProgress == 100) {
                binding.webProgressBar.gone()
            }
        }

        /**
         * Called when a page asks for geolocation; the answer comes from
         * requestGeolocationPermission.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            Timber.i("/////////// onGeoLocation $origin/////$callback")
            requestGeolocationPermission(origin, callback)
        }

        private fun requestMediaPermissions(
            request: PermissionRequest,
            requestedResources: Array<String>,
            permissions: Array<String>
        ) {
            // The subscription goes into DownloadViewModel's disposables, so it is disposed when
            // that view model is cleared.
            val disposable = rxPermissions.requestPermissions(*permissions)
                .subscribe({ granted ->
                    if (granted) request.grant(requestedResources)
                }, { error ->

                })
            downloadViewModel?.let { disposable.addTo(it.disposables) }
        }

        /**
         * When DownloadViewModel exists, asks for fine and coarse location and, on a grant,
         * continues in checkLocationPermission, which answers the page.
         */
        private fun requestGeolocationPermission(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            downloadViewModel?.disposables?.let { disposables ->
                rxPermissions.requestPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                    .subscribe({ granted ->
                        if (granted) checkLocationPermission(origin, callback)
                    }, { error ->

                    })
                    .addTo(disposables)
                return
            }
            // Reached only when there is no DownloadViewModel. invoke(origin, true, false) allows
            // the origin for this request without remembering the choice.
            callback.invoke(origin, true, false)
        }
    }

    /**
     * Decides where each navigation goes. If handleUrl returns true, the app has handled or
     * reloaded the URL itself; if it returns false, the WebView loads the URL unchanged.
     */
    inner class WebClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            Timber.d("----~~~~zzZZzz~~~~~----> onReceivedSslError: %s", error.toString())
            // With the fragment detached or the activity finishing, no dialog can be shown, so the
            // load is cancelled directly.
            if (!isAdded || requireActivity().isFinishing) {
                handler.cancel()
                return
            }
            // Both buttons cancel, so the page with the certificate error is never loaded; the
            // dialog only tells the user why.
            alertDialog?.apply {
                title(R.string.ssl_error_dialog_title)
                message(R.string.ssl_error_dialog_msg)
                positiveButton(R.string.ssl_error_dialog_action) {
                    handler.cancel()
                }
                negativeButton(R.string.cancel_word) {
                    handler.cancel()
                }
                show()
            }
        }

        /**
         * Older form of the callback. On club pages, URLs ending in joined, updated or left post
         * _joinedClub, _updateClub or _leftClub to StatusViewModel, and joining also sets enabled
         * to true, before the usual routing runs.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.d("InterceptedUrl deprecated %s", url)
            if (isClubView()) {
                if (url.endsWith("club_members/joined")) {
                    navigationViewModel?.message?.setValue("_joinedClub")
                    navigationViewModel?.enabled?.setValue(true)
                } else if (url.endsWith("club_members/updated")) {
                    navigationViewModel?.message?.setValue("_updateClub")
                } else if (url.endsWith("club_members/left")) {
                    navigationViewModel?.message?.setValue("_leftClub")
                }
            }

            return handleUrl(url)
        }
        /**
         * Newer form of the callback: it routes the request URL with no club handling.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            Timber.d("InterceptedUrl %s", url)

            return handleUrl(url)
        }

        /**
         * The checks run from top to bottom, and the first match returns. The URL is recorded and
         * the progress bar shown before any check, so progress appears even for links handed to
         * another app.
         */
        private fun handleUrl(url: String): Boolean {
            currentUrl = url

            binding.webProgressBar.visible()

            // Handle external URLs (social media, etc.)
            if (isSocialUrl(url)) {
                requireActivity().openUrl(url)
                return true
            }
            if (isMailUrl(url)) {
                // Removing the scheme leaves just the recipient part, which sendEmail receives.
                sendEmail(requireActivity(), url.replace("mailto:", ""))
                return true
            }
            if (isPhoneUrl(url)) {
                // Removing the scheme leaves the number, which the dialer opens.
                BrowserHelper.openDialer(requireActivity(), url.replace("tel:", ""))
                return true
            }
            // The share-menu page is never loaded. Instead the system share sheet offers the web
            // view's current URL as plain text.
            if (url == "https://s7.addthis.com/static/standaloneExpandedMenu.html") {
                if (isAdded) {
                    val shareUrl = if (::advancedWebView.isInitialized) advancedWebView.url else ""
                    ShareCompat.IntentBuilder(requireActivity())
                        .setType("text/plain")
                        .setText(shareUrl)
                        .startChooser()
                }
                return true
            }

            val verifyDomain = ("https://" + Uri.parse("https://accounts.shop.example/rest/oauth/").host + "/idp/openidsso")
            // Handle SSO redirects
            if (url.containsTarget(verifyDomain)) {
                bundleOf(
                    "redirect_uri" to Uri.parse(url).getQueryParameter("redirect_uri"),
                    "php_session_id" to phpSessionId
                )
                return false
            }
            // In the search view, non-document URLs are handed over to the app
            if (isSearchView() && !isDocumentUrl(url)) {
                if (isAdded) {
                    popBackStack()
                }

                // Check if this is a login page
                if (url.contains("customer/account/login/")) {
                    // Open native login activity
                    startActivityFromFragment(AuthActivity::class.java)
                } else {
                    val deepLinkCallback = DeepLinkRegistry.getCallback("url")
                    val params = DeepLinkParams(
                        url = url
                    )
                    deepLinkCallback?.invoke(params)

                }

                return false
            }
            // Handle document URLs (PDF, etc.)
            if (isDocumentUrl(url)) {
                // Documents are loaded directly, without cookies or auth headers, because this
                // call bypasses the fragment's loadUrl.
                advancedWebView.loadUrl(url)
                return true
            }
            // Handle specific checkout URLs
            if (url.contains("https://www.shop.example/") && url.contains("edit-your-basket-native-app")) {
                // The basket-edit page is answered with the activity's back navigation instead of
                // being loaded.
                requireActivity().onBackPressed()
                return true
            }
            // Handle order success URL
            if (url.contains("https://www.shop.example/") && url.contains("order-success-native-app")) {
                (requireActivity() as? MainActivity)?.navigateToTab(2)
                scheduleReviewPrompt()
                return true
            }
            // Handle default web domain
            if (webUrl.contains("https://www.shop.example/") || webUrl.contains("")) {
                // Track successful checkout
                if (url.contains("https://www.shop.example/") && url.contains("checkout/onepage/success")) {
                    // A checkout success page schedules the review prompt and is still loaded
                    // below.
                    scheduleReviewPrompt()
                } else if (url.contains("https://www.corporate.example/account-deletion/success")) {
                    // After the account-deletion success page the user is logged out, with tokens
                    // and cart cleared and stored data removed, and MainActivity starts again.
                    // NEW_TASK together with CLEAR_TASK drops every existing activity first.
                    userManager.logout(clearTokens = true, clearCart = true)
                    userManager.clearData()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    requireContext().startActivity(intent)
                }
                if (url.contains("https://eprescription.shop.example/#/home")) {
                    DeepLinkRegistry.getCallback("")?.invoke(null)
                    return true
                }
                // Load URL with authentication if user is logged in
                if (userManager.isLogged()) {
                    val extraHeaders = LinkedHashMap<String, String>()
                    setAuthHeaders(extraHeaders)
                    if (!isAuthHost(url)) extraHeaders.clear()

                    advancedWebView.loadUrl(url, extraHeaders)
                } else {
                    advancedWebView.loadUrl(url)
                }

                return true
            }

            advancedWebView.loadUrl(url)

            return true
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String
        ) {
            // Outside production, the HTTP auth challenge is answered with a user name and
            // password from EncryptedKeys, split at ':'; for example "u:p" gives u and p.
            if (!AppEnvironment.instance.isProduction) {
                val (userName, password) = EncryptedKeys.getMagentoCredentials().split(":")
                handler.proceed(userName, password)
            }
        }

        private fun isSocialUrl(url: String) = url.contains(SocialNetwork.FACEBOOK.domain) ||
                url.contains(SocialNetwork.FB.domain) ||
                url.contains(SocialNetwork.TWITTER.domain) ||
                url.contains(SocialNetwork.INSTAGRAM.domain) ||
                url.contains(SocialNetwork.YOUTUBE.domain) ||
                url.contains(SocialNetwork.LINKEDIN.domain)

        private fun isMailUrl(url: String) = url.containsTarget("mailto")

        private fun isPhoneUrl(url: String) = url.containsTarget("")

        /**
         * A URL counts as a document when it is on the storage host or ends in .pdf; a link ending
         * in .pdf?x=1 does not match the endsWith check.
         */
        private fun isDocumentUrl(url: String) =
            url.contains("s3.amazonaws.com") ||
                    url.endsWith(".pdf")
        /**
         * Posts the review flow to the main handler 5000 ms later. isAdded is checked when the
         * delay ends and again when the review info arrives, because the fragment may be detached
         * at either point and requireActivity would then throw. Failures are only logged.
         */
        fun scheduleReviewPrompt() {
            // Ask for an in-app review a few seconds later
            handler.postDelayed({
                if (isAdded) {
                    val reviewManager = ReviewManagerFactory.create(requireActivity())
                    val requestFlow = reviewManager.requestReviewFlow()

                    requestFlow.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            // We got the ReviewInfo object
                            val reviewInfo = request.result
                            if (isAdded) {
                                val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                                flow.addOnFailureListener {
                                    Timber.i("In-app review request failed, reason=$it")
                                }
                                flow.addOnCompleteListener { task ->
                                    Timber.i("In-app review finished %s", task)
                                }
                            } else {
                                Timber.i("In-app review request failed, reason=Fragment not attached to an activity.")
                            }
                        } else {
                            Timber.i("In-app review request failed, reason=" + request.exception)
                        }
                    }
                }
            }, 5000L)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWebBinding.inflate(inflater, container, false)

    /**
     * Must run before setupRefreshLayout and setupWebView, which both use advancedWebView.
     * Debuggable builds allow remote inspection of web content. The view is built from the
     * fragment's context, and built again from the application context if that throws
     * Resources.NotFoundException.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(view: View) {
        if (0 != requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) WebView.setWebContentsDebuggingEnabled(
            true
        )
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        try {
            advancedWebView = AdvancedWebView(view.context)
        } catch (e: Resources.NotFoundException) {
            advancedWebView = AdvancedWebView(view.context.applicationContext)
        }

        // Expire the stored preferred method cookie first
        val deliveryMethod = userManager.deliveryMethod
        // When a delivery method is stored, the old preferred_method cookie is expired, with a
        // past expiry and Max-Age=0, so setCookies writes a current one on the first load.
        if (deliveryMethod != "")
            cookieManager.setCookie(
                webUrl,
                "preferred_method=deleted; expires=Thu, 01-Jan-1970 00:00:01 GMT; Max-Age=0; path=/; domain=.www.shop.example; secure; SameSite=Lax"
            )
        // Set cookies immediately
        val session = "" + ((view.context.applicationContext as JalnonixApplication).getSessionCookie() ?: "")
        cookieManager.setCookie(
            webUrl,
            "$session; Max-Age=33696000; domain=.shop.example; path=/;"
        )
        val sessionId = (view.context.applicationContext as JalnonixApplication).getFireSessionId()

        cookieManager.setCookie(
            webUrl,
            "fire_session_id=${sessionId ?: ""}; " + "domain=.shop.example; path=/;"
        )
        advancedWebView.let {
            it.layoutParams = layoutParams

            it.settings.javaScriptEnabled = true
            it.addJavascriptInterface(WebAppInterface(requireContext(), requireActivity()), "")

            // The bridge is also injected as window.ShippingMethodChanged, so page scripts can
            // call ShippingMethodChanged.newMessage(json).
            it.addJavascriptInterface(
                WebAppInterface(requireContext(), requireActivity()),
                "ShippingMethodChanged"
            )
            it.requestFocus()
            cookieManager.setAcceptThirdPartyCookies(it, true)
        }
    }


    /**
     * Replaces the search box with a plain title showing webTitle in the primary colour; titled
     * pages and host activities other than MainActivity use it.
     */
    private fun setupSearchToolbar() {
        // Hide the search card view and show the search title instead
        binding.homeToolbar.mainSearchCard.searchCardView.gone()
        binding.homeToolbar.mainSearchCard.titleFrame.visible()

        // Set the title text
        binding.homeToolbar.mainSearchCard.toolbarTitleText.setTextColor(
            requireActivity().getColorCompat(
                R.color.mainColorPrimary
            )
        )
        binding.homeToolbar.mainSearchCard.toolbarTitleText.text = webTitle
    }

    /**
     * Hides the keyboard and anchors the snackbar on the coordinator's parent; its action opens
     * this app's settings page, where a denied permission can be turned on.
     */
    private fun showPermissionSnackbar() {
        hideKeyboard()
        Snackbar.make(
            binding.coordinator.parent as ViewGroup,
            getString(R.string.perm_request_try_again),
            Snackbar.LENGTH_LONG
        )
            .setAction(getString(R.string.perm_settings)) {
                openAppSettings(it)
            }.show()
    }

    /**
     * Below API 33 this asks for external storage read and write; from 33 on it asks for
     * READ_MEDIA_IMAGES. A grant starts the download waiting in DownloadViewModel, and a denial
     * shows the settings snackbar. Results that arrive after detach are ignored.
     */
    private fun requestStoragePermission() {
        if (isAdded) {
            val disposable = rxPermissions
                .requestPermissions(
                    *if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    }
                )
                .subscribe({ granted ->
                    if (isAdded){
                        if (granted) {
                            startDownload()
                        } else {
                            showPermissionSnackbar()
                        }
                    }
                }, { error ->

                })
            downloadViewModel?.let { disposable.addTo(it.disposables) }
        }
    }

    /**
     * Callback for downloading images and PDFs.
     * This asks the user for storage or media permission first.
     */
    @SuppressLint("CheckResult")
    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {
        // The four download values wait in DownloadViewModel, because the permission answer
        // arrives asynchronously and startDownload reads them from there. The file name is guessed
        // again from the URL and the disposition, so suggestedFilename is not used.
        downloadViewModel?.mimeType = mimeType
        downloadViewModel?.contentDisposition = contentDisposition
        downloadViewModel?.userAgent = userAgent
        downloadViewModel?.url = url

        // From API 30 on, the shared requestStoragePermission path is used; older versions ask for
        // the storage permission pair directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestStoragePermission()
        } else {
            if (isAdded) {
                rxPermissions
                    .requestPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe({ granted ->
                        if (isAdded) {
                            if (granted) {
                                startDownload()
                            } else {
                                showPermissionSnackbar()
                            }
                        }
                    }, { error ->

                    })
            }
        }
    }

    /**
     * Called if the user gives permission to download a file into
     * the external storage of the device
     */
    private fun startDownload() {
        // Hands the request built from the waiting values to the system DownloadManager, which
        // downloads in the background under its own notification.
        val downloadManager =
            requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(downloadViewModel?.createDownloadRequest())
    }

    /**
     * Called when a page starts loading
     */
    override fun onPageStarted(url: String, favicon: Bitmap?) {
        //set onLoading flag -> false
        isLoading = false
        // Listener callbacks can arrive after detach, and binding must not be touched then.
        if (!isAdded) return
        // Handle refreshing state
        binding.webRefreshLayout.isRefreshing = false

        // Handle progress bar visibility
        binding.webProgressBar.visible()
        // False here means the web view is shown and the error and retry texts are hidden.
        setContentVisible(false)

        // Update session ID if available
        val cookies = cookieManager.getCookie(url)
        // Reads the session id again from this URL's cookies: the header is split on "; " and the
        // first entry that mentions PHPSESSID is used. With no cookies for the URL the id becomes
        // null.
        phpSessionId = cookies
            ?.trim()
            ?.splitToSequence("; ")
            ?.map { it.trim() }
            ?.toList()
            ?.firstOrNull { it.containsTarget("PHPSESSID") }
            ?.split(*charArrayOf())
            ?.get(1)
    }

    /**
     * On site load error, we balk
     */
    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        Timber.d(
            "----~~~~zzZZzz~~~~~----> onPageError: errorCode=%s | description=%s | failingUrl=%s",
            errorCode,
            description,
            failingUrl
        )
        //set onLoading flag -> false
        isLoading = false
        // An error hides the progress bar and switches to the error state: the web view becomes
        // invisible and the error and retry texts are shown.
        if (!isAdded) return
        binding.webProgressBar.gone()
        setContentVisible(true)
    }

    /**
     * Called when a page has finished loading
     */
    override fun onPageFinished(url: String) {
        //set onLoading flag -> true
        isLoading = true
        if (!isAdded) return
        // Each finished load sends one screen-view event.
        trackScreenView()
        // Handle progress bar
        binding.webProgressBar.gone()

        // Swipe-to-refresh stays off on the support page; for every other page it is turned on
        // once a page has loaded, since setupRefreshLayout starts it off.
        if (webTitle != getString(R.string.moreSupport)) {
            binding.webRefreshLayout.isEnabled = true
        }
        setContentVisible(false)
        // Update session ID
        val cookies = cookieManager.getCookie(url)
        // Same extraction as in onPageStarted, run again so cookies set by the loaded page are
        // picked up.
        phpSessionId = cookies
            ?.trim()
            ?.splitToSequence("; ")
            ?.map { it.trim() }
            ?.toList()
            ?.firstOrNull { it.containsTarget("PHPSESSID") }
            ?.split(*charArrayOf())
            ?.get(1)
        // Logs only whether a session id exists, never its value.
        Timber.d(
            "----~~~~zzZZzz~~~~~----> onPageFinished: %s",
            if (phpSessionId == null) "No cookie" else "<redacted>"
        )
    }

    // External page requests need no handling here
    override fun onExternalPageRequest(url: String) {
    }

    /**
     * Order matters here. Web storage for all origins is wiped and the cookies from initWebView
     * are set before setupWebView starts the first load, and the view must exist before the keys
     * and the refresh layout use it.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Clear WebView storage on launch.
        WebStorage.getInstance().deleteAllData()

        initWebView(view)

        setupWebViewKeys()

        setupSearchButton()

        setupCameraButton()

        setupRefreshLayout()

        setupWebView()

        setupReloadButton()
        if (webTitle == getString(R.string.moreSupport)) {
            binding.webRefreshLayout.isEnabled = false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if(isAdded){
            // Forwards activity results so AdvancedWebView can finish requests it started itself.
            advancedWebView.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onDestroy() {
        // Disposes the scanner subscription. The web view is destroyed only if setupViews created
        // it.
        disposables.clear()
        if (isAdded && ::advancedWebView.isInitialized) advancedWebView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        if (isAdded && ::advancedWebView.isInitialized) advancedWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (isAdded && ::advancedWebView.isInitialized) advancedWebView.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the saved language to the activity once the view exists.
        LocaleHelper.setLanguage(requireActivity(), LocaleHelper.getLanguage(requireActivity()))
    }

    private fun openAppSettings(view: View) {
        view.context.openAppSettings()
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Sets up the toolbar for the host activity. Club pages and pages with a hidden toolbar remove
     * the app bar instead.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        if (!isClubView() && !isHideToolbar()) {
            // Child index 1 of the toolbar gets the back handler, so this depends on the order of
            // children in the toolbar layout.
            binding.homeToolbar.toolbar.getChildAt(1).setOnClickListener { v ->
                onBackClick(
                    v
                )
            }

            when (requireActivity()) {
                is MainActivity -> {
                    (requireActivity() as MainActivity).setSupportActionBar(binding.homeToolbar.toolbar)
                    (
                            requireActivity() as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                        true
                    )
                    (
                            requireActivity() as MainActivity).supportActionBar?.setDisplayUseLogoEnabled(
                        false
                    )
                    (requireActivity() as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
                    (requireActivity() as MainActivity).hideCartMenu()
                    // In MainActivity the title picks the toolbar style: the cart shows a close
                    // logo plus the title, account and help pages show only the title, and any
                    // other page turns navigation off through setNavigationEnabled(null, false).
                    when (webTitle) {
                        getString(R.string.cart) -> {
                            (
                                    requireActivity() as BaseBindingActivity<*>).supportActionBar?.setLogo(
                                R.drawable.ic_x_close
                            )
                            setupSearchToolbar()

                        }

                        getString(R.string.editAccountPaymentInfo),
                        getString(R.string.moreAddressBook),
                        getString(R.string.moreWishList),
                        getString(R.string.moreFaq),
                        getString(R.string.moreContactUs),
                        getString(R.string.account_delete_profile),
                        getString(R.string.moreTermsAndConditions),
                        getString(R.string.manage_my_consent_and_data) -> {
                            setupSearchToolbar()
                        }

                        else -> {
                            (requireActivity() as MainActivity).setNavigationEnabled(null, false)
                        }
                    }
                }

                is AuthActivity -> {
                    (requireActivity() as AuthActivity).setSupportActionBar(binding.homeToolbar.toolbar)
                    (
                            requireActivity() as AuthActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                        true
                    )
                    (
                            requireActivity() as AuthActivity).supportActionBar?.setDisplayUseLogoEnabled(
                        false
                    )
                    (requireActivity() as AuthActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
                    setupSearchToolbar()
                }

                is SplashActivity -> {
                    (requireActivity() as SplashActivity).setSupportActionBar(binding.homeToolbar.toolbar)
                    (
                            requireActivity() as SplashActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                        false
                    )
                    (requireActivity() as SplashActivity).supportActionBar?.setLogo(R.drawable.union_5)
                    setupSearchToolbar()
                }

                is TermsAndConditionsWebActivity -> {
                    (requireActivity() as TermsAndConditionsWebActivity).setSupportActionBar(binding.homeToolbar.toolbar)
                    (
                            requireActivity() as TermsAndConditionsWebActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                        false
                    )
                    (requireActivity() as TermsAndConditionsWebActivity).supportActionBar?.setLogo(R.drawable.union_5)
                    setupSearchToolbar()
                }
            }
            // Adjust margin for the search container
            val layoutParams =
                binding.homeToolbar.mainTitleSearchFrame.layoutParams as ViewGroup.MarginLayoutParams
            // Moves the title frame 29 dp from the start edge, converted to pixels for the
            // activity's screen density.
            layoutParams.marginStart =
                29.dpToPx(requireActivity())
            binding.homeToolbar.mainTitleSearchFrame.layoutParams = layoutParams
            // An empty state set matches every state, so this single animator is always in effect.
            val stateList = StateListAnimator()
            stateList.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(
                    this@WebViewFragment,
                    "elevation",
                    8f
                )
            )
            binding.homeToolbar.appBar.stateListAnimator = stateList
            binding.homeToolbar.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        } else {
            binding.homeToolbar.appBar.gone()
        }
    }

    fun trackScreenView() {
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.ScreenViewEvent("WebView", "WebView"),
                TrackingEventType.SCREEN_VIEW,
                ScreenTracker
            )
        )
    }

    /**
     * When GPS is off, showGPSDialog asks the user to turn location on, and if its response says
     * location is still missing, an info dialog explains that it is needed. With GPS on, the
     * origin is allowed for this request without the choice being remembered.
     */
    fun checkLocationPermission(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {

        val mLocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDialog(
                locationSettingsRequest,
                999
            ) { response ->
                // Location is reported missing: ask the user to turn it on
                if (response?.locationSettingsStates?.isLocationPresent == false) {
                    createInfoDialogForFragmentDefault(
                        getString(R.string.gps_need_location)
                    )?.show()
                } else {
                    callback.invoke(origin, true, false)
                }
            }
            callback.invoke(origin, true, false)
        } else {
            callback.invoke(origin, true, false)
        }
    }

    /**
     * Puts the web view inside the swipe layout with refresh turned off; onPageFinished turns it
     * on later.
     */
    private fun setupRefreshLayout() {
        // Add the AdvancedWebView into the refresh layout
        binding.webRefreshLayout.addView(advancedWebView)

        // Set the color scheme for the swipe-to-refresh indicator
        binding.webRefreshLayout.setColorSchemeResources(R.color.colorAccent)

        // Initially disable the swipe-to-refresh
        binding.webRefreshLayout.isEnabled = false

        // Set refresh state to false initially
        binding.webRefreshLayout.isRefreshing = false

        // Set custom scroll behavior
        binding.webRefreshLayout.canChildScrollUpCallback = object :
            WebRefreshLayout.CanChildScrollUpCallback {
            // Any positive scrollY counts as scrolled, so a downward swipe scrolls the page and
            // refresh starts only at the very top. Before the view exists, this returns false.
            override fun canChildScrollUp(): Boolean {
                // Allow refresh only when at the top of the WebView
                return isAdded && ::advancedWebView.isInitialized && advancedWebView.scrollY > 0
            }
        }

        // Set the refresh listener
        binding.webRefreshLayout.setOnRefreshListener { // Reload the WebView
            // A swipe runs reloadPage, which reloads the current page rather than the start URL.
            reloadPage()
        }
    }

    /**
     * configure() runs first; the database, DOM storage and geolocation path settings are then set
     * on top of it. This fragment is registered as the listener, and the method ends with the
     * first load, so it must run after initWebView and setupRefreshLayout.
     */
    private fun setupWebView() {
        advancedWebView.configure()

        // Set up the WebViewClient for the WebView
        advancedWebView.webViewClient = WebClient()

        // Set up the WebChromeClient for handling things like geo permissions, etc.
        advancedWebView.webChromeClient = PermissionChromeClient()

        // Set geolocation database path
        advancedWebView.settings.setGeolocationDatabasePath(context?.filesDir?.path)

        // Ensure databases are enabled
        advancedWebView.settings.databaseEnabled = true

        // Enable DOM storage API
        advancedWebView.settings.domStorageEnabled = true

        // Set the WebView listener for further event handling
        advancedWebView.setListener(requireActivity(), this)

        // Load the URL in the WebView
        loadUrl(webUrl)
    }

    /**
     * The flag means "show the error state": true hides the web view (INVISIBLE keeps its layout
     * space) and shows the error and retry texts, and false does the reverse.
     */
    private fun setContentVisible(visible: Boolean) {
        advancedWebView.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        if (visible) binding.webErrorTextView.visible() else binding.webErrorTextView.gone()
        if (!visible) binding.webRetryTextView.gone() else binding.webRetryTextView.visible()
    }

    private fun setupCameraButton() {
        binding.homeToolbar.mainSearchCard.mainCodeScannerButton.setOnClickListener { v -> onCameraClick(v) }
    }

    private fun setupReloadButton() {
        binding.webRetryTextView.setOnClickListener { v -> onReloadClick(v) }
    }

    private fun setupSearchButton() {
        binding.homeToolbar.mainSearchCard.clickableSearchView.setOnClickListener { v ->
            onSearchClick(
                v
            )
        }
    }

    /**
     * Only asks for the camera permission and shows the settings snackbar on denial; a grant opens
     * nothing from here.
     */
    private fun onCameraClick(view: View) {
        val cameraPermission =
            rxPermissions.requestPermissions(Manifest.permission.CAMERA)
                .subscribe({ granted ->
                    if (!granted) showPermissionSnackbar()
                }, { error ->

                })
        downloadViewModel?.let { cameraPermission.addTo(it.disposables) }
    }

    private fun onReloadClick(view: View) {
        // Retry loads the start URL, not the URL that failed, through loadUrl, so cookies and
        // headers are set again.
        loadUrl(webUrl)
    }

    private fun setupWebViewKeys() {
        // Intercept Back keys to avoid the App to be finished instead of going back
        advancedWebView.setOnKeyListener { v, keyCode, event ->
            onKeyBack(
                v,
                keyCode,
                event
            )
        }
    }

    /**
     * Releasing the back key goes back in web history and consumes the event. With no history, the
     * support page in SplashActivity posts the close event, and the method returns false so the
     * activity still gets the key.
     */
    private fun onKeyBack(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (advancedWebView.canGoBack()) {
                advancedWebView.goBack()
                return true
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && requireActivity() is SplashActivity && webTitle == getString(
                R.string.moreContactUs
            )
        ) {
            webViewModel?.getCloseEvent()?.setValue(true)
        }

        return false
    }

    private fun onSearchClick(view: View) {
        addFragmentToActivity(
            SearchFragment.newInstance(),
            R.id.fullFragmentContainer,
            true,
            false,
            true
        )

    }

    /**
     * Toolbar back on the cart closes the fragment, after a confirmation in scan-and-go mode. On
     * other pages web history comes first, then the support page in SplashActivity posts a close
     * event, and anything else falls back to the activity's up navigation.
     */
    private fun onBackClick(view: View) {
        if (!isAdded) return
        if (this.webTitle == getString(R.string.cart)) {
            if(isScanGoView()){
                showExitDialog(this) { popBackStack() }
            }else {
                popBackStack()
            }
        } else if (advancedWebView.canGoBack()) {
            advancedWebView.goBack()
        } else if (requireActivity() is SplashActivity && webTitle == getString(R.string.moreContactUs)) {
            webViewModel?.getCloseEvent()?.setValue(true)
        } else {
            (requireActivity() as BaseBindingActivity<*>).onSupportNavigateUp()
        }
    }

    /**
     * Reloads by passing a javascript: URL to loadUrl. It does not contain the shop URL, so
     * setCookies is skipped; Uri.parse gives it no host, so isAuthHost returns false and the
     * headers are cleared. The WebView then runs location.reload(true) on the current page.
     */
    private fun reloadPage() {
        //set onLoading flag -> false
        isLoading = false
        loadUrl("javascript:window.location.reload(true)")
    }
    /**
     * For each link-list entry, the leading "*." is removed and the host of the start URL is
     * tested with endsWith; a match adds the bearer token as Authorization and the access token as
     * X-Sso-Access-Token. Because the test uses webUrl and not the URL being loaded, callers
     * filter afterwards with isAuthHost. Several matching entries write the same values, so later
     * ones just overwrite earlier ones.
     */
    private fun setAuthHeaders(map : MutableMap<String, String>){
        webViewModel?.getLinksData()?.forEach {
            val firstVal = Uri.parse(webUrl)

            val needAuth = if (userManager.isLogged()) {
                val secondVal = it.replace("*.", "")

                firstVal.host?.endsWith(secondVal) ?: false
            } else {
                advancedWebView.loadUrl(webUrl)
                false
            }
            if (needAuth) {
                val authToken = tokenManager.getBearerIdToken()
                val idToken = tokenManager.getIdToken()
                val accessToken = tokenManager.getAccessToken()

                map["Authorization"] = authToken
                map[""] = idToken
                map["X-Sso-Access-Token"] = accessToken
            }
        }

    }
    /**
     * The single entry point for loads the app starts itself. Before setupViews has created the
     * view, or after detach, nothing happens except the log line. Shop URLs get their cookies
     * first, so they are in place when the request goes out; headers are kept only when the target
     * is an auth host, and an empty map falls back to the plain load.
     */
    fun loadUrl(url: String) {

        if (isAdded && ::advancedWebView.isInitialized) {
            if (url.containsTarget("https://www.shop.example/")) {
                setCookies(url)
            }
            // Add extra headers
            val extraHeaders = LinkedHashMap<String, String>()
            setAuthHeaders(extraHeaders)
            if (!isAuthHost(url)) extraHeaders.clear()
            if (extraHeaders.isNotEmpty()) {

                advancedWebView.loadUrl(url, extraHeaders)
            } else {

                advancedWebView.loadUrl(url)
            }
        }
        Timber.v(url)
    }

    /**
     * A host matches an entry, with "*." removed, when it equals that domain or ends with a dot
     * followed by it. Subdomains therefore match, but a host that only ends in the same letters
     * does not. An empty entry, a URL with no host and a missing view model all give false.
     */
    private fun isAuthHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        return webViewModel?.getLinksData()?.any {
            val domain = it.replace("*.", "")
            domain.isNotEmpty() && (host == domain || host.endsWith(".$domain"))
        } ?: false
    }

    private fun isClubView() = this.isClub
    private fun isHideToolbar() = this.hideToolbar
    private fun isSearchView() = searchViewFlag
    private fun isScanGoView() = scanGoViewFlag

    /**
     * Updated each time a page starts or finishes loading.
     */
    private var phpSessionId : String? = null

    /**
     * Uses its own RxPermissions tied to this fragment. On a grant the container shows
     * ScannerFragment when isGmsAvailable is true and ScannerFragment2 otherwise; a denial shows a
     * dialog offering the settings page or leaving the whole back stack. The subscription is held
     * in disposables and ends in onDestroy.
     */
    fun openScanner() {
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribeBy(
                onNext = { isGranted ->
                    if (isGranted) {
                        if (CameraSupport.isGmsAvailable(requireContext())) {
                            replaceFragment(ScannerFragment.newInstance(), R.id.fullFragmentContainer, false, false)
                        } else {
                            replaceFragment(ScannerFragment2.newInstance(), R.id.fullFragmentContainer, false, false)
                        }
                    } else {
                        showPermissionDeniedDialog()
                    }
                },
                onError = { logError(it) }
            )
            .addTo(disposables)
    }

    /**
     * Works only with MainActivity as the host, because of the cast.
     */
    private fun showPermissionDeniedDialog() {
        (requireActivity() as MainActivity).createMessageDialogWithActions(
            getString(R.string.perm_request_try_again),
            getString(R.string.perm_settings),
            true,
            { requireActivity().openAppSettings() },
            { popAllBackStack() }
        ).show()
    }

    companion object Factory {
        /**
         * Always writes the start URL and the hideToolbar, isSearchView and isScanGoView flags.
         * The title, club flag, club id and payment flag are written only when they differ from
         * their defaults, and the lazy readers above treat a missing key as the default value.
         */
        fun newInstance(
            webUrl: String,
            webTitle: String? = null,
            isClub: Boolean = false,
            clubId: Int = -1,
            isPayment: Boolean = false,
            isHideToolbar: Boolean = false,
            isSearchView: Boolean = false,
            isScanGoView: Boolean = false
        ): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle()
            webTitle?.let { args.putString("webTitle", it) }
            args.putString("webUrl", webUrl)
            if (isClub) args.putBoolean("is_club", isClub)
            if (clubId != -1) args.putInt("club_id", clubId)
            if (isPayment) args.putBoolean("is_payment", isPayment)
            args.putBoolean("hideToolbar", isHideToolbar)
            args.putBoolean("isSearchView", isSearchView)
            args.putBoolean("isScanGoView", isScanGoView)
            fragment.arguments = args
            return fragment
        }
    }
}
