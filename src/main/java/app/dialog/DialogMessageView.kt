/*
 * Sets a dialog's message, either from a given CharSequence or, when that is null, from a string
 * resource, optionally parsed as HTML.
 */
package app.dialog

import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes
import dialogs.AppDialog
import dialogs.DialogAttr
import utils.TextWatcherBinder

class DialogMessageView(private val dialog: AppDialog, private val messageView: TextView) {
  var useHtml: Boolean = false
  private var lineSpacingSet: Boolean = false

  fun withLineSpacing(spMultiplier: Float): DialogMessageView {
    lineSpacingSet = true
    messageView.setLineSpacing(0f, spMultiplier)
    return this
  }

  fun setMessage(@StringRes messageRes: Int?, message: CharSequence?) {
    // Line spacing is taken from the theme attribute, with 1.1f passed as default, only if
    // withLineSpacing was not already called.
    if (!lineSpacingSet) {
      withLineSpacing(TextWatcherBinder.resolveFloat(dialog.dialogContext(), DialogAttr.md_line_spacing_body, 1.1f))
    }
    // A non-null message takes precedence over messageRes, and useHtml applies to either source.
    messageView.text = formatMessage(message, useHtml) ?: TextWatcherBinder.resolveString(dialog, messageRes, html = useHtml)
  }

  private fun formatMessage(message: CharSequence?, useHtml: Boolean): CharSequence? {
    if (message == null) {
      return null
    }
    return if (useHtml) Html.fromHtml(message.toString()) else message
  }
}
