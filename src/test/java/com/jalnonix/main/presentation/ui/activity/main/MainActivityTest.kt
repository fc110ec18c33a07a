/*
 * Runs MainActivity end to end under Robolectric against LocalServer. Members sign in through
 * AuthActivity's own form, and the tests then check the tabs, the pop-up, container stacking,
 * launch data and deep links. setUp starts a fresh server and fixes the Android id; tearDown stops
 * the server, restores the app id property and clears the deep-link callbacks. Server answers
 * arrive off the main thread, so waitFor alternates idling the main looper with real sleeps until
 * a condition yields a value.
 */
package com.jalnonix.main.presentation.ui.activity.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics3.MainViewModel2
import app.binding2.InvoiceDetailsFragment
import app.common.result.ResultState
import app.delivery.HomeFragment
import app.intro.IntroCampaignFragment
import app.coupons2.MyCouponsFragment
import app.lanvelor.LanvelorLandingFragment
import app.popup.PopupBottomSheetDialog
import com.norrovio.lib.helper.PreferencesGateway
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import deeplink.DeepLinkRegistry
import im.delight.android.webview.AdvancedWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import orders.MyOrdersFragment
import transaction.filter.TransactionsFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.LocalServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var server: LocalServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = LocalServer.start()
        // ANDROID_ID is fixed before any screen starts, so every test reads the same device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
    }

    @After
    fun tearDown() {
        server.stop()
        // The app id property is reset to the value the server holds, undoing the foreign id that
        // the refused-launch test sets.
        System.setProperty("jalnonix.key.getAppId", server.state.keys.getValue("getAppId"))
        DeepLinkRegistry.callbacks.clear()
    }

    /** Runs the main looper and the background work until [done] holds (ten seconds at most). */
    private fun <T> waitFor(done: () -> T?): T {
        // There are 500 rounds, each sleeping 20 ms of real time, which makes the ten seconds;
        // each round also moves the looper's clock 20 ms so delayed posts run.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A non-null result ends the wait and is returned, so a caller waits for and receives
            // an object in one step.
            done()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** Signs in on the app's own sign-in screen by e-mail and opens the main screen it starts. */
    private fun signIn(email: String, password: String): ActivityController<MainActivity> {
        val root = Robolectric.buildActivity(AuthActivity::class.java).setup().get().window.decorView
        // The switch turns the form to e-mail sign-in before the fields are filled.
        root.findViewById<View>(R.id.loginSwitchLoginOption).performClick()
        root.findViewById<EditText>(R.id.loginUsernameEditText).setText(email)
        root.findViewById<EditText>(R.id.loginPasswordEditText).setText(password)
        root.findViewById<View>(R.id.loginBtn).performClick()
        // nextStartedActivity takes each start off the queue, so only a MainActivity start ends
        // the wait and other starts are skipped.
        val main = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        // Robolectric only records the start, so the recorded intent is used to build a real
        // MainActivity.
        return Robolectric.buildActivity(MainActivity::class.java, main).setup()
    }

    /**
     * lastOrNull picks the visible fragment added last, since several can be stacked in one
     * container.
     */
    private fun MainActivity.shown(container: Int): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.id == container && it.isVisible }

    @Test
    fun `signed in, the shell opens on home, its tabs open their screens, and it closes cleanly`() {
        val controller = signIn("sara@mail.example", "Secret#1")
        val main = controller.get()
        // The test waits until appLaunch settles as Failure, so home is checked only after the
        // launch call has answered.
        waitFor { MainActivity.getHomeViewModelFrom(main).appLaunch.value?.takeIf { it.state == ResultState.Failure } }
        assertTrue(main.shown(R.id.mainFragmentContainer) is HomeFragment)
        // No campaign is served in Sara's country.
        assertTrue(main.supportFragmentManager.fragments.none { it is IntroCampaignFragment })

        val tabs = main.binding.bottomNavigation.children.map { it as TextView }.toList()
        // The labels are expected in this order, so tabs[1] is Lanvelor and tabs[2] is Shop.
        assertEquals(listOf("Home", "Lanvelor", "Shop", "More"), tabs.map { it.text.toString() })
        tabs[1].performClick()
        waitFor { main.shown(R.id.mainFragmentContainer) as? LanvelorLandingFragment }
        // The shop tab is a web page of a trusted domain: it carries the member's id token.
        tabs[2].performClick()
        val shop = waitFor { main.shown(R.id.mainFragmentContainer) as? WebViewFragment }
        val web = shop.binding.webRefreshLayout.children.filterIsInstance<AdvancedWebView>().single()
        assertEquals("https://www.shop.example/", shadowOf(web).lastLoadedUrl)
        // The shop page's request carries a Bearer id- token issued at sign-in.
        assertTrue(shadowOf(web).lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer id-"))

        // Pausing, stopping and destroying must all complete without throwing.
        controller.pause().stop().destroy()
    }

    @Test
    fun `home's pop-up shows once across tabs, the bar comes back after a page, the screen opened last is on top`() {
        val main = signIn("sara@mail.example", "Secret#1").get()
        val popups = { main.supportFragmentManager.fragments.filterIsInstance<PopupBottomSheetDialog>() }
        // The pop-up on home is dismissed, and leaving home and coming back must not show it
        // again.
        waitFor { popups().singleOrNull() }.dismiss()
        val tabs = main.binding.bottomNavigation.children.toList()
        tabs[1].performClick()
        waitFor { main.shown(R.id.mainFragmentContainer) as? LanvelorLandingFragment }
        tabs[0].performClick()
        waitFor { main.shown(R.id.mainFragmentContainer) as? HomeFragment }
        assertTrue(popups().isEmpty())

        // A page with no title of its own hides the bar while it is open.
        MainActivity.showFragmentFrom(main, WebViewFragment.newInstance("https://www.pharmacy.example/stores"))
        waitFor { main.shown(R.id.fullFragmentContainer) as? WebViewFragment }
        assertEquals(View.GONE, main.binding.bottomNavigation.visibility)
        main.supportFragmentManager.popBackStack()
        waitFor { main.binding.bottomNavigation.takeIf { it.visibility == View.VISIBLE } }

        // More's receipts open in the full container and a receipt's details in the main one, over them.
        MainActivity.showFragmentFrom(main, TransactionsFragment.create())
        waitFor { main.shown(R.id.fullFragmentContainer) as? TransactionsFragment }
        // The check compares the z of the two containers: true means the main container draws
        // above fragmentContainer.
        val z = { main.binding.mainFragmentContainer.z > main.binding.fragmentContainer.z }
        assertFalse(z())
        main.supportFragmentManager.beginTransaction().add(R.id.mainFragmentContainer, InvoiceDetailsFragment.newInstance(7000102))
            .addToBackStack(null).commit()
        waitFor { main.shown(R.id.mainFragmentContainer) as? InvoiceDetailsFragment }
        // Adding to the main container after opening a screen in the full one raises the main
        // container's z, so the screen opened last draws on top.
        assertTrue(z())
    }

    @Test
    fun `the launch hands on the retro-claim flag and the member's data goes to NorroVio`() {
        val main = signIn("sara@mail.example", "Secret#1").get()
        // retroClaimEnabled is awaited from the launch, and afterwards the gateway must hold the
        // signed-in member's phone number.
        assertTrue(waitFor { ViewModelProvider(main)[MainViewModel2::class.java].retroClaimEnabled.value })
        assertEquals("966500000001", PreferencesGateway(app).phone)
    }

    @Test
    fun `a member of a country with a campaign sees it over the tabs`() {
        // This member's country is served a campaign, so the test waits until
        // IntroCampaignFragment is resumed before reading its view.
        val main = signIn("omar@mail.example", "Secret#2").get()
        val intro = waitFor { main.supportFragmentManager.fragments.filterIsInstance<IntroCampaignFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals("Points on every visit", intro.requireView().findViewById<TextView>(R.id.campaignSliderTitleTextView).text)
    }

    @Test
    fun `an app launch without the app's id is refused and posted as an error`() {
        // A foreign app id is set before MainActivity starts, and tearDown puts the real one back.
        System.setProperty("jalnonix.key.getAppId", "another-app")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val launch = waitFor { MainActivity.getHomeViewModelFrom(main).appLaunch.value?.takeIf { it.state == ResultState.Loading } }
        assertEquals("generalError", launch.message)
    }

    @Test
    fun `a link opens the screen its route names, a page opens in a web view, an unknown key opens nothing`() {
        // Each link builds a new MainActivity from an ACTION_VIEW intent and idles the looper so
        // the routing transaction commits.
        fun open(link: String): MainActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return main
        }
        // The deep-link key picks the container: lanvelor goes to the main one, and orders and
        // coupons go to the full one.
        assertTrue(open("https://links.store.example/deeplinks/lanvelor").shown(R.id.mainFragmentContainer) is LanvelorLandingFragment)
        assertTrue(open("https://links.store.example/deeplinks/ecomm_orders").shown(R.id.fullFragmentContainer) is MyOrdersFragment)
        assertTrue(open("https://links.store.example/deeplinks/lanvelor_my_coupons").shown(R.id.fullFragmentContainer) is MyCouponsFragment)
        // A plain page address, not a deeplinks path, opens a WebViewFragment whose webUrl
        // argument holds that address.
        val page = open("https://www.shop.example/en/offers").shown(R.id.fullFragmentContainer) as WebViewFragment
        assertEquals("https://www.shop.example/en/offers", page.arguments?.getString("webUrl"))
        val unknown = open("https://links.store.example/deeplinks/no_such_screen")
        // An unknown key leaves home in the main container and opens nothing in the full one.
        assertTrue(unknown.shown(R.id.mainFragmentContainer) is HomeFragment)
        assertEquals(null, unknown.shown(R.id.fullFragmentContainer))
    }
}
