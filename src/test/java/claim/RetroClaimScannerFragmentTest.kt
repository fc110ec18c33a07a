package claim

import android.view.View
import android.widget.EditText
import app.mellator.ClaimRequestsFragment
import app.repository.LoyaltyScreens
import app.repository.LoyaltyScreens.dialogTexts
import com.jalnonix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A member without claims goes from the claim requests straight to the scanner, and types a receipt's code. */
@RunWith(RobolectricTestRunner::class)
class RetroClaimScannerFragmentTest {

    private val member = LoyaltyScreens.member()

    @After
    fun tearDown() = member.stop()

    @Test
    fun aTypedReceiptCodeIsClaimedAndAnEmptyOneIsAskedFor() {
        val activity = LoyaltyScreens.open(ClaimRequestsFragment.newInstance())
        // Waits for the scanner's view too, because its manual-entry view is looked up next.
        member.until { activity.supportFragmentManager.fragments.any { it is RetroClaimScannerFragment && it.view != null } }
        val scanner = activity.supportFragmentManager.fragments.filterIsInstance<RetroClaimScannerFragment>().first()
        scanner.requireView().findViewById<View>(R.id.scanBarCodeManuallyView).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val code = dialog.findViewById<EditText>(R.id.scannedCodeEditText)

        dialog.findViewById<View>(R.id.scanGoAddCodeManualButton).performClick()
        assertTrue(dialog.isShowing)
        assertEquals("Retro claim scan code", code.error.toString())

        code.setText("08000101")
        dialog.findViewById<View>(R.id.scanGoAddCodeManualButton).performClick()
        member.until { "Retro claim" in dialogTexts() }
        assertEquals(1370, member.server.state.findUser("9000000001")!!.points)
    }
}
