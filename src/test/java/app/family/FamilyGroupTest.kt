/*
 * Drives LanvelorViewModel from a SignedInMember's graph for card 9000000001. It loads the group,
 * accepts the single pending invitation and reloads. It then checks the order of the new member
 * list and the members' admin flags. Each step waits on the view model's LiveData with await until
 * a predicate holds.
 */
package app.family

import android.provider.Settings
import app.common.result.ResultState
import app.repository.LanvelorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The family screens' view model against the group stand-in: Sara holds Omar's pending invitation. */
@RunWith(RobolectricTestRunner::class)
class FamilyGroupTest {

    /**
     * Placed before member, since initializers run in declaration order, so the id is set before
     * SignedInMember starts anything.
     */
    init {
        // A device has its own id; Robolectric gives none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0de")
    }

    private val member = SignedInMember("9000000001")

    @After
    fun tearDown() = member.stop()

    @Test
    fun anAcceptedInvitationMakesTheInviteeAMemberOfTheGroup() {
        val viewModel = member.graph.get(LanvelorViewModel::class.java)
        viewModel.getLanvelorGroup()
        // Data comes as Failure, the shared helpers' mapping.
        val invited = member.await(viewModel.lanvelorGroupLiveState) { it.state == ResultState.Failure }.value!!
        assertEquals("invite", invited.status)
        val invitation = invited.invitations!!.single()

        viewModel.acceptInvitation(invitation.id.toString())
        member.await(viewModel.acceptInvitationLiveState) { it.state == ResultState.Failure }

        viewModel.getLanvelorGroup()
        // Matching on status "member" tells the reloaded group apart from the earlier value, which
        // also had state Failure.
        val group = member.await(viewModel.lanvelorGroupLiveState) { it.value?.status == "member" }.value!!
        assertEquals(listOf("Omar", "Yousef", "Sara"), group.members!!.map { it.firstName })
        assertEquals(listOf(true, false, false), group.members!!.map { it.isAdmin })
    }
}
