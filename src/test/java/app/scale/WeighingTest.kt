/*
 * Walks the weighing flow from the startup screen in the main activity, for a signed-in member
 * with location and Bluetooth permissions granted and ScaleStandIn installed. The shown weight is
 * read from the MeasurementHistory argument of each ScaleMeasureFragment, so the test waits on
 * fragment arguments rather than view text. It first sees the stored 62.5, adds a weighing that
 * the scale answers with 72.5, then opens the history and checks its three rows.
 */
package app.scale

import android.Manifest
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemWazenHistoryBinding
import app.injection2.MeasurementHistoryFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.MeasurementHistory
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import connection.ScaleStandIn
import measure.StartupFragment
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The scale from its entry screen: the latest measurement, a new weighing on the scale (found,
 * connected, its reading sent to the servers and shown), then the history, newest first.
 */
@RunWith(RobolectricTestRunner::class)
class WeighingTest {

    private lateinit var member: SignedInMember

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
        // Set before anything starts and cleared in tearDown, since a system property outlives the
        // test in the same JVM.
        System.setProperty("jalnonix.location", "24.70,46.68")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        ScaleStandIn().install()
        member = SignedInMember()
    }

    @After
    fun tearDown() {
        member.stop()
        System.clearProperty("jalnonix.location")
    }

    @Test
    fun aWeighingIsSavedShownAndLeadsTheHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fullFragmentContainer, StartupFragment.newInstance(false)).addToBackStack(null).commit()
        // Gives one entry per ScaleMeasureFragment present, so it equals ["72.5"] only once the
        // fragment that showed 62.5 is gone.
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<ScaleMeasureFragment>()
            .mapNotNull { it.arguments?.getParcelable<MeasurementHistory>("wazen_history")?.weight }
        member.until { shown() == listOf("62.5") }
        activity.findViewById<View>(R.id.addNewWeight).performClick()
        member.until { shown() == listOf("72.5") }

        activity.findViewById<View>(R.id.measurementsHistoryButton).performClick()
        // A lambda that is re-read on each poll, because the fragment and its recycler appear only
        // after the click is processed.
        val list = { activity.supportFragmentManager.fragments.filterIsInstance<MeasurementHistoryFragment>()
            .singleOrNull()?.view?.findViewById<RecyclerView>(R.id.wazenHistoryRecycler) }
        // childCount counts the rows laid out, so 3 means all three history rows are bound.
        member.until { list()?.childCount == 3 }
        val weights = (0 until 3).map { ItemWazenHistoryBinding.bind(list()!!.getChildAt(it)).bodyWeightText.text.toString() }
        // Each row formats the weight through measure_weight_hint, so the expected strings go
        // through the same resource; newest first gives the new 72.5, then 62.5, then 63.8.
        assertEquals(listOf("72.5", "62.5", "63.8").map { activity.getString(R.string.measure_weight_hint, it) }, weights)
    }
}
