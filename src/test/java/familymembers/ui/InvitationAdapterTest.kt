/*
 * Drives InvitationAdapter directly, with Robolectric supplying the views. setInvitations hands it
 * the full list, applyFilter narrows what items and itemCount expose, and onCreateViewHolder and
 * onBindViewHolder fill a row whose buttons call back through acceptClickListener and
 * rejectClickListener. The second test rebinds one holder to two different rows, which checks that
 * each bind sets visibility both ways.
 */
package familymembers.ui

import android.view.View
import android.widget.FrameLayout
import app.binding.InvitationItemBinding
import app.common.InvitationFilter2
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import family.Invitation
import family.InvitationData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InvitationAdapterTest {

    /**
     * The type serves at once as status, group key and the last field, and the group's label is
     * "label-" plus the type, so a row's shown status tells which invitation it came from.
     */
    private fun invitation(id: String, type: String) = Invitation(
        id, "Omar Khalil", "2026-12-01", type,
        AppLaunchResponse.Lanvelor.GroupData(type, "label-$type", "#00AA00"),
        InvitationData("Sara Haddad", "female"), "Sister", type
    )

    @Test
    fun aFilterKeepsTheInvitationsOfItsStatusAndAllBringsThemBack() {
        val adapter = InvitationAdapter()
        adapter.setInvitations(
            listOf(invitation("1", "pending"), invitation("2", "accepted"), invitation("3", "pending"), invitation("4", "expired"))
        )

        adapter.applyFilter(InvitationFilter2.PENDING)
        assertEquals(listOf("1", "3"), adapter.items.map { it.invitationId })
        adapter.applyFilter(InvitationFilter2.Expaired)
        assertEquals(listOf("4"), adapter.items.map { it.invitationId })
        adapter.applyFilter(InvitationFilter2.REJECTED)
        assertEquals(0, adapter.itemCount)
        // ALL brings back all four, in their original order, after REJECTED emptied the list, so
        // each filter works from the list given to setInvitations and not from the previous
        // filter's result.
        adapter.applyFilter(InvitationFilter2.ALL)
        assertEquals(listOf("1", "2", "3", "4"), adapter.items.map { it.invitationId })
    }

    @Test
    fun aReceivedInvitationOffersAcceptAndDeclineWhileASentOneShowsItsStatus() {
        val adapter = InvitationAdapter()
        var accepted: Pair<String, String>? = null
        var rejected: String? = null
        adapter.acceptClickListener = { id, by -> accepted = id to by }
        adapter.rejectClickListener = { rejected = it }
        adapter.setInvitations(listOf(invitation("7", InvitationFilter2.INVITE.value), invitation("8", "accepted")))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Binding the holder's own itemView reads the very views that onBindViewHolder writes.
        val row = InvitationItemBinding.bind(holder.itemView)

        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, row.acceptButton.visibility)
        assertEquals(View.VISIBLE, row.declineButton.visibility)
        assertEquals(View.GONE, row.invitationStatus.visibility)
        // The text joins the invitee's name, a pronoun chosen from the invitee's gender ("female"
        // gives "Her") and the relation.
        assertEquals("You are invited Sara Haddad Her Sister", row.invitationMemberName.text.toString())
        row.acceptButton.performClick()
        row.declineButton.performClick()
        // Accept reports the invitation id together with the inviter's name; decline reports the
        // id alone.
        assertEquals("7" to "Omar Khalil", accepted)
        assertEquals("7", rejected)

        // Rebinding the same holder, as happens to a recycled row, must hide the buttons that the
        // previous bind showed.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, row.acceptButton.visibility)
        assertEquals(View.VISIBLE, row.invitationStatus.visibility)
        assertEquals("label-accepted", row.invitationStatus.text.toString())
        // The stored ISO date is shown as the day, the full month name and the year.
        assertEquals("01 December 2026", row.invitationDate.text.toString())
    }
}
