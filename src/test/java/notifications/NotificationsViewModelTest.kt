/*
 * Checks that the notifications view model lists the loyalty messages and the pushes together,
 * newest first, once the id token is verified into the prefs store.
 */
package notifications

import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import orders.SignedInMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    private val member = SignedInMember()
    private val viewModel = member.graph.get(NotificationsViewModel::class.java)

    @After
    fun tearDown() = member.stop()

    @Test
    fun loyaltyMessagesAndPushesComeNewestFirst() {
        // The sign-in keeps the card number of the id token; the lists are asked for by it.
        member.graph.get(PrefsStore::class.java).verifyToken(member.graph.get(TokenStorage::class.java).getIdToken()) {}
        viewModel.loadUsersNotifications()
        val list = member.await(viewModel.notifications) { it.value != null }.value!!
        // The titles are compared as a list, so their order counts as well as which ones came.
        assertEquals(
            listOf("Welcome to Silver", "Your order is on its way", "Double points weekend"),
            list.map { it.title }
        )
    }
}
