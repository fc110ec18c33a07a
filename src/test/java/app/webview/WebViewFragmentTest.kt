/*
 * Checks that both ways of reaching WebViewFragment load their address into its AdvancedWebView.
 * One routes a link through UrlRouteAction while MainActivity is up; the other starts
 * TermsAndConditionsWebActivity, whose view model supplies the expected address. In each, the main
 * looper is idled so that pending fragment work runs. The single web view under the fragment's
 * refresh layout is then found, and Robolectric's shadow reports the last URL it loaded.
 */
package app.webview

import android.os.Looper
import androidx.core.view.children
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import com.jalnonix.main.presentation.ui.activity.main.UrlRouteAction
import com.jalnonix.main.presentation.ui.activity.terms.TermsAndConditionsWebActivity
import deeplink.DeepLinkRegistry
import im.delight.android.webview.AdvancedWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    private val server = LocalServer.start()

    @After
    fun stop() {
        server.stop()
        // DeepLinkRegistry.callbacks outlives the test, so it is emptied for the next one.
        DeepLinkRegistry.callbacks.clear()
    }

    @Test
    fun `a link opens its page in a web view over the main screen`() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val url = "https://www.shop.example/en/offers"
        UrlRouteAction(url, "").invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one fragment carries this address in its webUrl argument.
        val page = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>()
            .single { it.arguments?.getString("webUrl") == url }
        val web = page.binding.webRefreshLayout.children.filterIsInstance<AdvancedWebView>().single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun `the terms page opens in its own activity`() {
        val terms = Robolectric.buildActivity(TermsAndConditionsWebActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = terms.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        val web = page.binding.webRefreshLayout.children.filterIsInstance<AdvancedWebView>().single()
        assertEquals(terms.viewModel.termsAndConditions, shadowOf(web).lastLoadedUrl)
    }
}
