/*
 * Builds a new dialog on each call from the inflated binding and keeps no reference to it after
 * showing it.
 */
package app.family

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import app.binding.DialogAdminConfirmLeaveBinding
import app.ui.fragment.BaseBindingFragment

/**
 * Asks the member to confirm leaving the family group. confirmAction runs only on the confirm
 * button; cancel and close just dismiss.
 */
fun BaseBindingFragment<*>.showLeaveGroupDialog(confirmAction: () -> Unit) {
    val layout = DialogAdminConfirmLeaveBinding.inflate(layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(requireContext())
        .setView(layout.root)
        .create()
    // A color of 0 is fully transparent, so only the layout's own background shows.
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    layout.dialogConfirmLeaveConfirmButton.setOnClickListener {
        confirmAction()
        dialog.dismiss()
    }
    layout.dialogConfirmLeaveCancelButton.setOnClickListener { dialog.dismiss() }
    layout.dialogConfirmLeaveCloseImageBtn.setOnClickListener { dialog.dismiss() }

    dialog.setCancelable(true)
    // The back button still dismisses the dialog, but a tap outside it does not.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}
