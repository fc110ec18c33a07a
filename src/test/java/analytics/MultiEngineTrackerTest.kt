/*
 * Builds a MultiEngineTracker with a Firebase engine and an Algolia engine, and checks through the
 * FirebaseAnalytics instance's loggedEvents which events reach Firebase. A button click must
 * arrive with its name and destination. A category view must leave the Firebase log unchanged.
 */
package analytics

import app.analytics2.AnalyticsEvent
import com.algolia.search.client.ClientInsights
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiEngineTrackerTest {

    private val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    private val tracker = MultiEngineTracker(
        mapOf(
            AnalyticsEngineType.GOOGLE to FirebaseAnalyticsTracker(firebase),
            AnalyticsEngineType.ALGOLIA to AlgoliaAnalyticsLogger(CoroutineScope(Dispatchers.Unconfined), ClientInsights(ApplicationID("app"), APIKey("key")))
        )
    )

    @Test
    fun buttonClickIsLoggedToFirebaseWithItsFields() {
        tracker.track(TrackingEvent(AnalyticsEvent.ClickEvent("My Orders", "MyOrders"), TrackingEventType.BUTTON_CLICKS, ScreenTracker))

        val (name, params) = firebase.loggedEvents.last()
        assertEquals("ButtonClicks", name)
        assertEquals("My Orders", params.getString("buttonName"))
        assertEquals("MyOrders", params.getString("destination"))
    }

    @Test
    fun categoryViewGoesToAlgoliaOnly() {
        // The count before tracking. An equal count afterward means nothing new reached Firebase.
        val logged = firebase.loggedEvents.size
        tracker.track(TrackingEvent(AnalyticsEvent.ViewCategoryEvent("Category Viewed", "user", "products", emptyList()), TrackingEventType.VIEW_CATEGORY, ScreenTracker))

        assertEquals(logged, firebase.loggedEvents.size)
    }
}
