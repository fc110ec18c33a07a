/*
 * Exercises the family screens as the group admin, card 9000000002, through a SignedInMember. Two
 * tests host fragments in MainActivity's fullFragmentContainer and read what they show. Two others
 * drive LanvelorViewModel directly and wait on its LiveData. until and await poll until a
 * condition holds, and stop() in tearDown ends the session. Results are checked both on screen and
 * in the invitations that FamilyRoutes stores.
 */
package app.family

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.common.result.ResultState
import app.core.ui.replaceFragment
import app.familymember.AddFamilyMemberFragment
import app.repository.LanvelorViewModel
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The family screens for Omar, the admin of the seeded group (his son Yousef, Sara invited). */
@RunWith(RobolectricTestRunner::class)
class MemberListScreenTest {

    /**
     * Runs before omar is created, since initializers run in declaration order.
     */
    init {
        // A device has its own id; Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
    }

    private val omar = SignedInMember("9000000002")

    @After
    fun tearDown() = omar.stop()

    @Test
    fun theAdminSeesTheMembersTheirRolesAndTheInvitationsSent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.replaceFragment(MemberListFragment.newInstance(), R.id.fullFragmentContainer, replace = false)
        val screen = activity.findViewById<ViewGroup>(R.id.fullFragmentContainer)
        // The invitation's status name comes from the app launch's invitation statuses.
        omar.until { texts(screen).contains("Pending") }
        // The text list is taken only after "Pending" appears, so names and roles are read from
        // the loaded list.
        val shown = texts(screen)
        for (text in listOf("Omar Khalil", "Group admin", "Yousef Khalil", "Sara Haddad")) assertTrue(text, text in shown)
    }

    @Test
    fun anInvitationIsCheckedOnTheDeviceAndThenByTheServer() {
        val viewModel = omar.graph.get(LanvelorViewModel::class.java)
        viewModel.relationship = "spouse"
        viewModel.phone = "123456789"
        viewModel.inviteMember(true)
        // A number not starting with 5, such as 123456789, is turned away on the device. The view
        // model reports it with message "notStartWith5" and state Loading.
        assertEquals("notStartWith5", omar.await(viewModel.inviteMemberLiveState) { it.state == ResultState.Loading }.message)
        // Lina's account is disabled, so no member has her number.
        viewModel.phone = "500000003"
        // The current value is kept so the next await can skip it, because that earlier value also
        // has state Loading.
        val local = viewModel.inviteMemberLiveState.value
        viewModel.inviteMember(true)
        val refused = omar.await(viewModel.inviteMemberLiveState) { it !== local && it.state == ResultState.Loading }
        assertEquals("No member is registered with this mobile number", refused.message)
        viewModel.phone = "500000004"
        viewModel.inviteMember(true)
        omar.await(viewModel.inviteMemberLiveState) { it.state == ResultState.Failure }
        // The invitation to 9000000001 was already pending, so the only new pending invitation is
        // the one to 9000000004.
        assertEquals(listOf("9000000001", "9000000004"),
            stubs.server.FamilyRoutes.invitations.filter { it.status == "pending" }.map { it.toCard })
    }

    @Test
    fun anEditedMinorTakesTheNewNameAndKeepsTheFieldsLeftBlank() {
        // Nothing opens the edit dialog (the actions sheet never calls addMemberAction): its request alone.
        val viewModel = omar.graph.get(LanvelorViewModel::class.java)
        viewModel.getLanvelorGroup()
        val son = omar.await(viewModel.lanvelorGroupLiveState) { it.state == ResultState.Failure }.value!!.members!!.single { it.isMinor }
        // An empty last name is sent, and the check afterwards expects the minor's previous last
        // name to be kept.
        viewModel.updateMinorMember(son.reference, "Yusuf", "", son.gender, "son", "20/06/2015")
        omar.await(viewModel.updateMinorLiveState) { it.state == ResultState.Failure }
        viewModel.getLanvelorGroup()
        // Waits on the new first name because the reloaded value and the earlier one share state
        // Failure.
        val renamed = omar.await(viewModel.lanvelorGroupLiveState) { g -> g.value?.members?.any { it.firstName == "Yusuf" } == true }
        assertEquals("Khalil", renamed.value!!.members!!.single { it.isMinor }.lastName)
    }

    @Test
    fun aNumberTypedWithItsCountryCodeKeepsTheDigitsAfterIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.replaceFragment(AddFamilyMemberFragment.newInstance(), R.id.fullFragmentContainer, replace = false)
        omar.until { activity.findViewById<View>(R.id.addFamilyMemberPhoneNumberEditText) != null }
        val phone = activity.findViewById<EditText>(R.id.addFamilyMemberPhoneNumberEditText)
        // A digit at a time, as a user types it.
        for (digit in "966501234567") {
            phone.append(digit.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("501234567", phone.text.toString())
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, whether or not
     * it is visible.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
