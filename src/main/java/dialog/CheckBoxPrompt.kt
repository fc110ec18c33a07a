package dialog

import android.widget.CheckBox
import androidx.annotation.CheckResult
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Returns the check box prompt of this dialog's buttons layout.
 */
@CheckResult
fun MaterialDialog.getCheckBoxPrompt(): CheckBox = this.view.buttonsLayout?.checkBoxPrompt
  ?: throw IllegalStateException(
    "The dialog does not have an attached buttons layout."
  )
