/*
 * Bottom sheet that shows family actions chosen by a member role and an admin flag, and reports
 * taps through callbacks the host assigns. newInstance stores the role and flag in the fragment
 * arguments, which lazy properties read back when the view is built. The view groups shown depend
 * on that pair, and each action button calls its callback before dismissing the sheet. Callbacks
 * are cleared in onDestroyView, so the host must set them again after the view is recreated.
 */
package app.family

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import app.binding.FamilyActionsSheetBinding
import app.core.ui.gone
import app.core.ui.setVisible
import app.core.ui.visible
import zb.MemberRole
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.R

class FamilyActionsSheet : BottomSheetDialogFragment() {
    lateinit var binding: FamilyActionsSheetBinding
    var addMemberAction: (() -> Unit)? = null
    var confirmListener: ((isAdmin: Boolean) -> Unit)? = null
    var leaveAction: (() -> Unit)? = null

    /**
     * Falls back to "EMPTY" when no arguments are set, which matches no role branch, so both role
     * groups and the leave-group view stay hidden.
     */
    private val memberType: String by lazy {
        arguments?.getString("memberType") ?: "EMPTY"
    }
    private val admin: Boolean by lazy {
        arguments?.getBoolean("isAdmin") ?: false
    }

    companion object {
        /**
         * Stores the enum name, so updateRoleViews compares role strings such as "MEMBER" or
         * "MINOR".
         */
        fun newInstance(
            memberType: MemberRole,
            isAdmin: Boolean
        ): FamilyActionsSheet {
            return FamilyActionsSheet().apply {
                arguments = bundleOf(
                    "memberType" to memberType.name,
                    "isAdmin" to isAdmin
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Configures the sheet once the dialog is shown, because the design_bottom_sheet view is
        // only looked up at that point; it reads the fragment's dialog property rather than the
        // local value.
        dialog.setOnShowListener { _ ->
            configureBottomSheet(dialog = this@FamilyActionsSheet.dialog as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FamilyActionsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the host lambdas so the sheet does not hold the host after its view is gone.
     */
    override fun onDestroyView() {
        addMemberAction = null
        confirmListener = null
        leaveAction = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateRoleViews()
        bindClickListeners()
    }

    /**
     * The leave-group view calls onConfirmClick and the delete view calls onLeaveClick.
     */
    private fun bindClickListeners() {
        binding.familyActionsSheetLeaveGroupTextView.setOnClickListener {
            onConfirmClick(it)
        }
        binding.familyActionsSheetDeleteTextView.setOnClickListener {
            onLeaveClick(it)
        }
        binding.familyActionsSheetCancelTextView.setOnClickListener {
            onCancelClick(it)
        }
    }

    private val isAdmin: Boolean
        get() {
            return admin
        }

    /**
     * Makes the container transparent and opens it half expanded; skipCollapsed makes a hide go
     * straight to hidden instead of collapsed.
     */
    private fun configureBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<View>(
            R.id.design_bottom_sheet
        ) as? FrameLayout
        bottomSheet?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                skipCollapsed = true
            }
        }
    }

    /**
     * For example, MINOR with admin shows both groups, MEMBER with admin shows only the member
     * group, and any non-admin sees neither group. The leave-group view appears only for ADMIN
     * with admin or MEMBER without admin.
     */
    private fun updateRoleViews() {
        binding.familyMinorViewsGroup.gone()
        binding.familyMemberViewsGroup.gone()
        if (memberType == "MEMBER" && isAdmin) {
            binding.familyMemberViewsGroup.visible()
            binding.familyMinorViewsGroup.gone()
        } else if (memberType == "MINOR" && isAdmin) {
            binding.familyMemberViewsGroup.visible()
            binding.familyMinorViewsGroup.visible()
        }
        binding.familyActionsSheetLeaveGroupTextView.setVisible(
            (memberType == "ADMIN" && isAdmin)
                    || (memberType == "MEMBER" && !isAdmin)
        )
    }

    /**
     * Invokes the callback before dismissing, passing the admin flag from the arguments.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.invoke(isAdmin)
        dismiss()
    }

    private fun onLeaveClick(view: View) {
        leaveAction?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
