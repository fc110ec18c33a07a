/*
 * Builds two dropdown filter menus anchored under a view: one offers InvitationFilter2 choices and
 * the other TransactionPeriod choices. Each show function inflates its popup binding and wraps it
 * in a focusable PopupWindow as wide as the anchor. It then paints the checkbox icons for the
 * current selection and wires one click handler per row. A row tap repaints the icons, reports the
 * choice through itemAction, then dismisses the window, and the dismiss listener calls
 * dismissAction. The bind functions hold the icon logic and are called both at open time and on
 * every tap.
 */
package app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.jalnonix.main.R

import app.binding.InvitationFilterPopupBinding
import app.binding.PopupTransactionFilterBinding
import app.core.ui.getDrawableCompat

/**
 * The caller picks the anchor (this) and the filter checked on open. Tapping outside the focusable
 * popup or pressing back dismisses it without calling itemAction, so dismissAction fires alone; a
 * row tap calls itemAction first and dismissAction second.
 */
fun View.showInvitationFilterPopup(
    layoutInflater: LayoutInflater,
    selectedFilter: InvitationFilter2,
    itemAction: (InvitationFilter2) -> Unit,
    dismissAction: () -> Unit,
) {
    val binding = InvitationFilterPopupBinding.inflate(layoutInflater)
    val popupView = binding.root
    // Width is the anchor's measuredWidth, which is zero before the anchor has been measured, so
    // call this after layout. The final true makes the window focusable. It is held in a nullable
    // var so the dismiss listener can clear the reference that the row lambdas capture.
    var popupWindow: PopupWindow? = PopupWindow(
        popupView,
        measuredWidth,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    // Paint the initial selection before showing, so the popup opens with the right row already
    // checked.
    bindInvitationFilterState(binding, this, selectedFilter)

    // Every handler below keeps the same order: repaint icons for the tapped filter, pass it to
    // itemAction, then dismiss, which triggers dismissAction through the listener. Adding a row
    // needs a binding view, a handler like these, and a branch in bindInvitationFilterState.
    binding.allOption.setOnClickListener {
        val filter = InvitationFilter2.ALL
        bindInvitationFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }

    binding.pendingOption.setOnClickListener {
        val filter = InvitationFilter2.PENDING
        bindInvitationFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }

    binding.acceptedOption.setOnClickListener {
        val filter = InvitationFilter2.ACCEPTED
        bindInvitationFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }
    binding.rejectedOption.setOnClickListener {
        val filter = InvitationFilter2.REJECTED
        bindInvitationFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }
    // The expirationOption row maps to the constant named Expaired.
    binding.expirationOption.setOnClickListener {
        val filter = InvitationFilter2.Expaired
        bindInvitationFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }

    // Runs on every dismissal path, whether a row tap or an outside touch. Nulling the reference
    // turns later popupWindow?.dismiss() calls into no-ops and releases the window held by the
    // captured variable.
    popupWindow?.setOnDismissListener {
        dismissAction()
        popupWindow = null
    }

    // Zero offsets put the popup's top-left corner at the anchor's bottom-left corner; PopupWindow
    // may reposition it when there is no room below.
    popupWindow?.showAsDropDown(this, 0, 0)



}


/**
 * Sets the start compound drawable of all five rows: the checked icon on the row matching
 * selectedFilter, the unchecked icon on the other four. Top, end and bottom are passed as null,
 * which clears anything there, and WithIntrinsicBounds sizes each icon to its own dimensions.
 * Start is relative, so in right-to-left layouts the box appears on the right. The view is used
 * only for its Context when loading drawables.
 */
fun bindInvitationFilterState(
    binding: InvitationFilterPopupBinding,
    view: View,
    selectedFilter: InvitationFilter2,
) {
        // A value with no branch falls to the else arm and leaves every row's icon as the previous
        // call painted it.
        when (selectedFilter) {
            InvitationFilter2.ALL -> {
                binding.allOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_checked), null, null, null
                )
                binding.pendingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.acceptedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.rejectedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.expirationOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
            }
            InvitationFilter2.PENDING -> {
                binding.allOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.pendingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_checked), null, null, null
                )
                binding.acceptedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.rejectedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.expirationOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
            }
            InvitationFilter2.ACCEPTED -> {
                binding.allOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.pendingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.acceptedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_checked), null, null, null
                )
                binding.rejectedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.expirationOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
            }
            InvitationFilter2.REJECTED -> {
                binding.allOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.pendingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.acceptedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.expirationOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                // The order of calls inside a branch has no effect, since each call targets a
                // different row; here the rejected row is set last.
                binding.rejectedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_checked), null, null, null
                )
            }
            InvitationFilter2.Expaired -> {
                binding.allOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.pendingOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.acceptedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.rejectedOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked), null, null, null
                )
                binding.expirationOption.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    view.context.getDrawableCompat(R.drawable.ic_check_box_checked), null, null, null
                )
            }
            else -> Unit
        }
    }


/**
 * Same structure as showInvitationFilterPopup, but with three period rows. A row tap calls
 * itemAction before dismissAction, while an outside tap calls only dismissAction.
 */
fun View.showTransactionFilterPopup(
    layoutInflater: LayoutInflater,
    selectedFilter: TransactionPeriod,
    itemAction: (TransactionPeriod) -> Unit,
    dismissAction: () -> Unit,
) {
    val binding = PopupTransactionFilterBinding.inflate(layoutInflater)
    val popupView = binding.root
    // Same width rule as above: if the anchor has not been measured, the window is zero wide.
    var popupWindow: PopupWindow? = PopupWindow(
        popupView,
        measuredWidth,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    bindTransactionFilterState(binding, this, selectedFilter)

    // For example, tapping last30Text while LAST14 is selected moves the check to the 30-day row,
    // passes LAST30 to itemAction, then closes the popup.
    binding.last14Text.setOnClickListener {
        val filter = TransactionPeriod.LAST14
        bindTransactionFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }

    binding.last30Text.setOnClickListener {
        val filter = TransactionPeriod.LAST30
        bindTransactionFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }

    binding.last90Text.setOnClickListener {
        val filter = TransactionPeriod.LAST90
        bindTransactionFilterState(binding, this, filter)
        itemAction(filter)
        popupWindow?.dismiss()
    }

    // Clears the captured reference after any dismissal, so repeated taps on rows do not dismiss a
    // window that is already closed.
    popupWindow?.setOnDismissListener {
        dismissAction()
        popupWindow = null
    }

    popupWindow?.showAsDropDown(this, 0, 0)



}

/**
 * Exactly one of the three rows gets the checked start icon and the others get the unchecked one;
 * top, end and bottom drawables are cleared. The view only supplies the Context.
 */
fun bindTransactionFilterState(
    binding: PopupTransactionFilterBinding,
    view: View,
    selectedFilter: TransactionPeriod,
) {
    // Covers all three TransactionPeriod constants with no else arm, so a new constant needs a
    // branch here plus a row and a handler in showTransactionFilterPopup.
    when (selectedFilter) {
        TransactionPeriod.LAST14 -> {
            binding.last14Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_checked),
                null,
                null,
                null
            )
            binding.last30Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked),
                null,
                null,
                null
            )
            binding.last90Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked),
                null,
                null,
                null
            )
        }

        TransactionPeriod.LAST30 -> {
            binding.last14Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked),
                null,
                null,
                null
            )
            binding.last30Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_checked),
                null,
                null,
                null
            )
            binding.last90Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked),
                null,
                null,
                null
            )
        }

        TransactionPeriod.LAST90 -> {
            binding.last14Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked),
                null,
                null,
                null
            )
            binding.last30Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_unchecked),
                null,
                null,
                null
            )
            binding.last90Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view.context.getDrawableCompat(R.drawable.ic_check_box_checked),
                null,
                null,
                null
            )
        }
    }
}
