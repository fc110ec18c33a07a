package notifications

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
        viewModel.loadUsersNotifications()
        val list = member.await(viewModel.notifications) { it.value != null }.value!!
        assertEquals(
            listOf("Welcome to Silver", "Your order is on its way", "Double points weekend"),
            list.map { it.title }
        )
    }
}
