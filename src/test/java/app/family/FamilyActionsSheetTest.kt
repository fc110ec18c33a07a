/*
 * Shows FamilyActionsSheet for a given role and admin flag in a bare AppCompatActivity. The tests
 * check which actions are visible and what each click reports. show() is the shared setup, and
 * tests then set confirmListener or leaveAction before performing the click.
 */
package app.family

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zb.MemberRole

@RunWith(RobolectricTestRunner::class)
class FamilyActionsSheetTest {

    private fun show(role: MemberRole, isAdmin: Boolean): FamilyActionsSheet {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() because the Material views in the sheet need a
        // MaterialComponents theme to inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val sheet = FamilyActionsSheet.newInstance(role, isAdmin)
        sheet.show(activity.supportFragmentManager, null)
        // executePendingTransactions() attaches the dialog fragment now, and idling the main
        // looper runs the posted work, so binding is ready when show() returns.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun theAdminLeavesFromTheirOwnRowAndRemovesOthersFromTheirs() {
        // On their own row the admin gets only the leave action, and confirmListener receives
        // true.
        val own = show(MemberRole.ADMIN, isAdmin = true)
        var leftAsAdmin: Boolean? = null
        own.confirmListener = { leftAsAdmin = it }
        assertEquals(View.VISIBLE, own.binding.familyActionsSheetLeaveGroupTextView.visibility)
        assertEquals(View.GONE, own.binding.familyMemberViewsGroup.visibility)
        own.binding.familyActionsSheetLeaveGroupTextView.performClick()
        assertEquals(true, leftAsAdmin)

        // For a minor's row, the admin gets the member and minor groups instead of leave, and
        // delete calls leaveAction.
        val minor = show(MemberRole.MINOR, isAdmin = true)
        var removed = false
        minor.leaveAction = { removed = true }
        assertEquals(View.GONE, minor.binding.familyActionsSheetLeaveGroupTextView.visibility)
        assertEquals(View.VISIBLE, minor.binding.familyMemberViewsGroup.visibility)
        assertEquals(View.VISIBLE, minor.binding.familyMinorViewsGroup.visibility)
        minor.binding.familyActionsSheetDeleteTextView.performClick()
        assertTrue(removed)
    }

    @Test
    fun aMemberMayOnlyLeaveAndNeitherEditNorRemove() {
        // A plain member sees only leave, and confirmListener receives false.
        val sheet = show(MemberRole.MEMBER, isAdmin = false)
        var leftAsAdmin: Boolean? = null
        sheet.confirmListener = { leftAsAdmin = it }
        assertEquals(View.VISIBLE, sheet.binding.familyActionsSheetLeaveGroupTextView.visibility)
        assertEquals(View.GONE, sheet.binding.familyMemberViewsGroup.visibility)
        assertEquals(View.GONE, sheet.binding.familyMinorViewsGroup.visibility)
        assertEquals(View.GONE, sheet.binding.familyActionsSheetDeleteTextView.visibility)
        sheet.binding.familyActionsSheetLeaveGroupTextView.performClick()
        assertEquals(false, leftAsAdmin)
    }
}
