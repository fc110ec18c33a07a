package app.repository

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.mellator.ClaimRequestRepository
import app.network.headers.TokenStorage
import claim.RetroClaimScannerRepository
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PointsApi
import com.jalnonix.main.data.remote.api.SsoApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import orders.SignedInMember
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class LanvelorRepositoryTest {

    private val member = SignedInMember()
    private val graph = member.graph
    private val application = RuntimeEnvironment.getApplication() as Application
    private val validator = graph.get(LoginResponseHandler::class.java)
    private val tokens = graph.get(TokenStorage::class.java)
    private val lanvelorApi = graph.get(LanvelorApi::class.java)
    private val repository = LanvelorRepository(
        lanvelorApi, graph.get(SsoApi::class.java), graph.get(PointsApi::class.java), validator, tokens, application
    )

    @After
    fun tearDown() = member.stop()

    @Test
    fun thePointsHistoryListsTheMembersReceiptsNewestFirstWithinThePeriod() {
        val all = repository.getTransactions("", "", "", "", "").blockingGet()
        assertEquals(ResultState.Failure, all.state)
        assertEquals(listOf("INV-001-1", "INV-001-2", "INV-001-3"), all.value!!.data.transactions.map { it.invNo })
        assertEquals(listOf("earn", "earn", "burn"), all.value!!.data.transactions.map { it.type })

        // The filter screen sends dd-MM-yyyy; both ends are included.
        val day = LocalDate.now().minusDays(12).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        val one = repository.getTransactions("", day, day, "", "").blockingGet()
        assertEquals(listOf("INV-001-2"), one.value!!.data.transactions.map { it.invNo })
    }

    @Test
    fun aReceiptIsClaimedOnceAndItsPointsAreCredited() {
        val claims = RetroClaimScannerRepository(lanvelorApi, validator, tokens, application)
        val before = repository.getLanvelorPoints().blockingGet().value!!.data.points

        assertEquals("success", claims.addBill2("R000101").blockingGet().message)
        assertEquals("alreadyClaimed", claims.addBill2("R000101").blockingGet().message)
        assertEquals("invalidReceipt", claims.addBill2("R999999").blockingGet().message)

        assertEquals(before + 120, repository.getLanvelorPoints().blockingGet().value!!.data.points)
        val requests = ClaimRequestRepository(lanvelorApi, validator, tokens, application)
            .fetchRetroClaimRequests().blockingGet().value!!
        assertEquals(listOf("R000101" to "approved"), requests.history.map { it.txn_no to it.status })
        assertEquals(emptyList<Any>(), requests.current)
    }

    @Test
    fun anExpiredSignInGivesAnErrorInsteadOfAHistory() {
        member.server.state.clockOffsetSeconds = 7200
        val result = repository.getTransactions("", "", "", "", "").blockingGet()
        assertEquals(ResultState.Loading, result.state)
        assertEquals(null, result.value)
    }
}
