/*
 * Shows a promotion pop-up over the main activity and checks two things: showing it logs a
 * view_promotion analytics event, and its action button opens the pop-up's deep link. The link
 * goes through DeepLinkRegistry, where the test registers an orders callback that records the
 * parameters it receives. The registry's callbacks live outside the test, so teardown clears them
 * along with stopping the server.
 */
package app.popup

import android.os.Looper
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Popup
import com.jalnonix.main.data.remote.response.DeepLinkParams
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import deeplink.DeepLinkRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class PopupBottomSheetDialogTest {

    private val server = LocalServer.start()

    @After
    fun stop() {
        server.stop()
        DeepLinkRegistry.callbacks.clear()
    }

    @Test
    fun `a promotion pop-up is tracked when shown, and its button opens its link`() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var opened: DeepLinkParams? = null
        // The callback is registered before the pop-up is shown, so the button's link finds it.
        DeepLinkRegistry.registerOrders { opened = it }
        val popup = Popup(
            "p1", "https://www.shop.example/media/summer.jpg", "Summer offers", "#000000", "Up to 30% off",
            null, "#FFFFFF", "Shop now", null, null, "ecomm_orders", null,
            DeepLinkParams(url = "https://www.shop.example/en/orders"),
            Popup.Tracking("promotion", Popup.TrackingData("p1", "Summer")), true
        )
        PopupBottomSheetDialog.newInstance(popup).show(main.supportFragmentManager, null)
        // Idling runs the pending fragment transaction, so the sheet and its view exist before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The home screen may log its own view meanwhile, as its cards arrive.
        assertTrue(FirebaseAnalytics.getInstance(main).loggedEvents.any { it.key == "view_promotion" })
        // single() also fails if the sheet was added twice.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<PopupBottomSheetDialog>().single()
        sheet.requireView().findViewById<View>(R.id.actionBtn).performClick()
        // opened stays null unless the callback ran, so a missed link fails here.
        assertEquals("https://www.shop.example/en/orders", opened?.url)
    }
}
