package app.profile

import android.provider.Settings
import android.widget.EditText
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WazenScaleFragmentTest {

    private val member = run {
        // A device has an ANDROID_ID, which TokenStorage stores with the tokens; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        SignedInMember()
    }

    @After
    fun tearDown() = member.stop()

    /** An emptied age field counts from the default age, as a profile without a birth date does. */
    @Test
    fun plusOnAnEmptiedAgeCountsFromTheDefaultAge() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fullFragmentContainer, WazenScaleFragment.newInstance("36", "165", false)).commitNow()
        val age = activity.findViewById<EditText>(R.id.ageEditText)
        age.setText("")
        activity.findViewById<android.view.View>(R.id.agePlusButton).performClick()
        assertEquals("17", age.text.toString())
    }
}
