/*
 * A Robolectric test of WazenScaleFragment, shown in the full-screen container with the arguments
 * "36", "165" and false. It checks that the plus button beside an emptied age field writes 17 into
 * the field.
 */
package app.profile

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

@RunWith(RobolectricTestRunner::class)
class WazenScaleFragmentTest {

    private val member = SignedInMember()

    @After
    fun tearDown() = member.stop()

    /** An emptied age field counts from the default age, as a profile without a birth date does. */
    @Test
    fun plusOnAnEmptiedAgeCountsFromTheDefaultAge() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fullFragmentContainer, WazenScaleFragment.newInstance("36", "165", false)).commitNow()
        val age = activity.findViewById<EditText>(R.id.ageEditText)
        // The field is emptied after the fragment is shown, so any text it held at the start is
        // gone before the click.
        age.setText("")
        activity.findViewById<android.view.View>(R.id.agePlusButton).performClick()
        assertEquals("17", age.text.toString())
    }
}
