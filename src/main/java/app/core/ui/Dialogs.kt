/*
 * Builds Dialogs from view bindings for activities and fragments and returns them unshown, so the
 * caller decides when to call show(). Button listeners run the caller's callback first and dismiss
 * afterward; the dismiss button of createMessageDialogWithActions is the exception and reverses
 * that order. Fragment variants check isAdded and return null when detached, while activity
 * variants always return a dialog. The short wrappers at the end all lead into createInfoDialog,
 * either resolving a string resource or supplying the generic error text for a blank message.
 */
package app.core.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.NotifyPopupBinding
import app.binding.NotifyPopupBinding2
import app.binding.NotifyPopupTitleBinding
import app.binding.NotifyPopupWithButtonsBinding
import app.binding.RoundedConsentPopupBinding
import app.binding.RoundedNotifyPopupBinding
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import io.reactivex.disposables.CompositeDisposable

/**
 * A one-button popup for a string resource; back, an outside tap and the button all close it, and
 * no callback is offered.
 */
fun AppCompatActivity.createMessageDialog(
  @StringRes message: Int
): Dialog {
  val dialog = Dialog(this)
  val binding = NotifyPopupBinding.inflate(layoutInflater)
  dialog.setContentView(binding.root)
  binding.dialogMessage.text = getString(message)
  binding.dismissDialog.setOnClickListener { dialog.dismiss() }
  dialog.setCancelable(true)
  dialog.setCanceledOnTouchOutside(true)
  return dialog
}

/**
 * The dismiss button is always shown, while OK appears only when showOk is true and then shows
 * okText. Each button runs its callback before closing.
 */
fun Fragment.createConfirmDialog(
  @StringRes message: Int,
  showOk: Boolean = false,
  okText: String = "",
  onOkClicked: (() -> Unit)? = null,
  onDismissClicked: (() -> Unit)? = null
): Dialog? {
  // Returns null when the fragment is not attached, because requireContext() would throw.
  return if (this.isAdded) {
    Dialog(requireContext()).also { dialog ->
      val binding = NotifyPopupWithButtonsBinding.inflate(layoutInflater)
      dialog.setContentView(binding.root)
      if (showOk) {
        binding.confirmButton.visible()
        binding.confirmButton.text = okText
      } else {
        binding.confirmButton.gone()
        // With OK gone, the guideline is set to 100% of the parent.
        binding.guideline.setGuidelinePercent(1.0f)
      }
      binding.dialogMessageText.text = getString(message)
      binding.dismissButton.setOnClickListener {
        onDismissClicked?.invoke()
        dialog.dismiss()
      }
      binding.confirmButton.setOnClickListener {
        onOkClicked?.invoke()
        dialog.dismiss()
      }
      dialog.setCancelable(true)
      // Back cancels but an outside tap does not; cancelling runs neither callback.
      dialog.setCanceledOnTouchOutside(false)
    }
  } else {
    null
  }
}

/**
 * A confirm-or-dismiss popup for a plain string message. Confirm runs confirmAction and then
 * dismisses, and showDismiss can hide the dismiss button.
 */
fun AppCompatActivity.createMessageDialogWithActions(
  message: String,
  okText: String,
  showDismiss: Boolean,
  confirmAction: () -> Unit,
  cancelAction: () -> Unit
): Dialog {
  val dialog = Dialog(this)
  val binding = NotifyPopupBinding2.inflate(layoutInflater)
  dialog.setContentView(binding.root)
  binding.dialogMessage.text = message
  binding.confirmText.text = okText
  if (showDismiss) {
    binding.dismissText.visible()
  } else {
    binding.dismissText.gone()
    // The guideline moves to 0 only when dismiss is hidden; createConfirmDialog moves its
    // guideline to 1.0 when OK is hidden.
    binding.guideline.setGuidelinePercent(0.0f)
  }
  binding.confirmText.setOnClickListener {
    confirmAction.invoke()
    dialog.dismiss()
  }
  binding.dismissText.setOnClickListener {
    // Once the activity is destroyed a tap does nothing: the dialog stays and cancelAction is not
    // run. Otherwise the dialog is dismissed before cancelAction runs.
    if (!this.isDestroyed) {
      dialog.dismiss()
      cancelAction.invoke()
    }
  }
  // Back and outside taps are both blocked, so only the two buttons close this dialog.
  dialog.setCancelable(false)
  dialog.setCanceledOnTouchOutside(false)
  return dialog
}

/**
 * An info popup for a plain string; its closing, by any route, is reported through onDismissed.
 */
fun AppCompatActivity.createInfoDialog(
  message: String,
  onDismissed: (() -> Unit)? = null
): Dialog {
  val dialog = Dialog(this)
  val binding = NotifyPopupBinding.inflate(layoutInflater)
  dialog.setContentView(binding.root)
  binding.dialogMessage.text = message
  // Text is selectable only when the message contains "Ref 10"; every other message stays
  // non-selectable.
  binding.dialogMessage.setTextIsSelectable(message.contains("Ref 10"))
  binding.dismissDialog.setOnClickListener { dialog.dismiss() }
  // Cancelling a Dialog also dismisses it, so a back press, an outside tap and the dismiss button
  // all reach this one listener and onDismissed runs once.
  dialog.setOnDismissListener { onDismissed?.invoke() }
  dialog.setCancelable(true)
  dialog.setCanceledOnTouchOutside(true)
  return dialog
}

/**
 * The fragment form of createInfoDialog, built on the host activity. It is null when the fragment
 * is not attached, and then onDismissed never runs.
 */
fun Fragment.createInfoDialog(
  message: String,
  onDismissed: (() -> Unit)? = null
): Dialog? {
  return if (this.isAdded) {
    // activity!! is only reached after the isAdded check.
    val dialog = Dialog(activity!!)
    val binding = NotifyPopupBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    binding.dialogMessage.text = message
    binding.dialogMessage.setTextIsSelectable(message.contains("Ref 10"))
    binding.dismissDialog.setOnClickListener { dialog.dismiss() }
    // Cancelling also dismisses, so back or an outside tap reaches this one listener and
    // onDismissed runs once.
    dialog.setOnDismissListener { onDismissed?.invoke() }
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    dialog
  } else {
    null
  }
}

/**
 * A titled popup with one button labelled buttonText. Only that button runs cancelAction; back or
 * an outside tap closes the popup without calling it.
 */
fun BaseBindingFragment<*>.createPromptDialog(
  title: String,
  message: String,
  buttonText: String,
  cancelAction: () -> Unit
): Dialog? {
  return if (this.isAdded) {
    val dialog = Dialog(activity!!)
    val binding = NotifyPopupTitleBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    // The window background is cleared so only the inflated layout draws behind the content.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding.dialogTitleTextView.text = title
    binding.dialogMgTextView.text = message
    binding.dismissDialogTextView.text = buttonText
    binding.dismissDialogTextView.setOnClickListener {
      cancelAction.invoke()
      dialog.dismiss()
    }
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)
    dialog
  } else {
    null
  }
}

/**
 * A card popup in the transparentDialog style, with an icon, a title, a description, an OK button,
 * and an optional close button and footer. Both buttons run their callback before dismissing. When
 * cancelling is allowed, back or an outside tap closes the popup without either callback.
 */
fun AppCompatActivity.createCardDialog(
  @DrawableRes img: Int,
  title: String,
  description: String,
  okBtnTitle: String,
  footer: String? = null,
  showCloseBtn: Boolean = true,
  isCancelable: Boolean = true,
  isCanceledOnTouchOutside: Boolean = true,
  onOkBtnClick: () -> Unit = {},
  onCloseBtnClick: () -> Unit = {}
): Dialog {
  val dialog = Dialog(this, R.style.transparentDialog)
  val binding = RoundedNotifyPopupBinding.inflate(layoutInflater)
  dialog.setContentView(binding.root)
  // These flags govern only back and outside taps; the buttons always close the dialog.
  dialog.setCancelable(isCancelable)
  dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
  binding.iconImage.setImageResource(img)
  binding.title.text = title
  binding.description.text = description
  binding.okButton.text = okBtnTitle
  if (showCloseBtn) {
    binding.closeButton.visible()
  } else {
    binding.closeButton.gone()
  }
  // A null or blank footer hides the view instead of showing empty text.
  if (!footer.isNullOrBlank()) {
    binding.footer.text = footer
  } else {
    binding.footer.gone()
  }
  binding.closeButton.setOnClickListener {
    onCloseBtnClick.invoke()
    dialog.dismiss()
  }
  binding.okButton.setOnClickListener {
    onOkBtnClick.invoke()
    dialog.dismiss()
  }
  return dialog
}

/**
 * The fragment form of the card popup, which adds a fixed line height to the description. It is
 * null when the fragment is not attached, and the buttons run their callback before dismissing.
 */
fun BaseBindingFragment<*>.createCardDialog(
  @DrawableRes img: Int,
  title: String,
  description: String,
  okBtnTitle: String,
  footer: String? = null,
  isCancelable: Boolean = true,
  isCanceledOnTouchOutside: Boolean = true,
  onOkBtnClick: () -> Unit = {},
  onCloseBtnClick: () -> Unit = {}
): Dialog? {
  return if (this.isAdded) {
    // There is no showCloseBtn parameter here, so the close button keeps its visibility from the
    // layout.
    val dialog = Dialog(activity!!, R.style.transparentDialog)
    val binding = RoundedNotifyPopupBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCancelable(isCancelable)
    dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    binding.iconImage.setImageResource(img)
    binding.title.text = title
    // getDimensionPixelOffset truncates the dimension to whole pixels.
    val lineHeight = resources.getDimensionPixelOffset(R.dimen.text_line_height_20dp)
    binding.description.text = description
    // Extra spacing is lineHeight minus textSize with a multiplier of 1, so each line is
    // lineHeight px tall. At density 2, 20dp gives 40px; with 28px text that adds 12px. If
    // textSize is larger than lineHeight, the extra is negative.
    binding.description.setLineSpacing(lineHeight - binding.description.textSize, 1F)
    binding.okButton.text = okBtnTitle
    if (!footer.isNullOrBlank()) {
      binding.footer.text = footer
    } else {
      binding.footer.gone()
    }
    binding.closeButton.setOnClickListener {
      onCloseBtnClick.invoke()
      dialog.dismiss()
    }
    binding.okButton.setOnClickListener {
      onOkBtnClick.invoke()
      dialog.dismiss()
    }
    dialog
  } else {
    null
  }
}

/**
 * A consent popup whose close and enroll buttons each run their callback before dismissing.
 * Cancelability is left at the Dialog default, so back cancels it, and a cancel runs neither
 * callback.
 */
fun BaseBindingFragment<*>.createEnrollDialog(
  title: String?,
  description: String?,
  continueText: String?,
  enrollText: String?,
  onDismissClick: () -> Unit,
  onEnrollClick: () -> Unit
): Dialog? {
  return if (this.isAdded) {
    val dialog = Dialog(activity!!, R.style.transparentDialog)
    val binding = RoundedConsentPopupBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)
    // Adds 8px of extra spacing and a 1.5 multiplier to every line of the description.
    binding.tvDescription.setLineSpacing(8.0f, 1.5f)
    // A null argument leaves the layout's own text in place.
    if (title != null) {
      binding.tvTitle.text = title
    }
    if (description != null) {
      binding.tvDescription.text = description
    }
    if (continueText != null) {
      binding.btnContinue.text = continueText
    }
    if (enrollText != null) {
      binding.btnEnroll.text = enrollText
    }
    binding.closeBtn.setOnClickListener {
      onDismissClick()
      dialog.dismiss()
    }
    // Continue only dismisses the dialog; neither onDismissClick nor onEnrollClick runs.
    binding.btnContinue.setOnClickListener {
      dialog.dismiss()
    }
    binding.btnEnroll.setOnClickListener {
      onEnrollClick()
      dialog.dismiss()
    }
    dialog
  } else {
    null
  }
}

/**
 * The loading layout in a TransDialog-themed dialog, tied to the given CompositeDisposable; null
 * when the fragment is not attached.
 */
fun BaseBindingFragment<*>.createLoadingDialog(
  compositeDisposable: CompositeDisposable
): Dialog? {
  return if (this.isAdded) {
    val dialog = Dialog(activity!!, R.style.TransDialog)
    dialog.setContentView(R.layout.loading_dialog)
    // Being cancelable, back cancels the dialog and reaches the listener below. clear() there
    // disposes every subscription added so far but leaves the container usable for new ones,
    // unlike dispose().
    dialog.setCancelable(true)
    // Only cancelling (back or an outside tap) calls d(); calling dismiss() in code does not.
    dialog.setOnCancelListener { compositeDisposable.clear() }
    dialog
  } else {
    null
  }
}

/**
 * The info popup for a message that may be missing; a null message shows an empty popup. Null
 * when the fragment is not attached.
 */
fun Fragment.createInfoDialogForFragment(
  message: String?,
  onDismissed: (() -> Unit)? = null
): Dialog? = createInfoDialog(message.orEmpty(), onDismissed)

/**
 * Resolves the resource only when attached, because Fragment.getString needs a context and throws
 * without one; createInfoDialog then checks isAdded again.
 */
fun Fragment.createInfoDialogForFragment(
  @StringRes message: Int,
  onDismissed: (() -> Unit)? = null
): Dialog? = if (isAdded) createInfoDialog(getString(message), onDismissed) else null

/**
 * Like createInfoDialogForFragment, but a null or blank message shows the generic error text.
 */
fun Fragment.createInfoDialogForFragmentDefault(message: String?): Dialog? =
  if (message.isNullOrBlank()) createInfoDialogDefault(R.string.error_occ) else createInfoDialog(message)

/**
 * Delegates to the Int overload, so the same attached check and the same info layout apply.
 */
fun Fragment.createInfoDialogDefault(@StringRes message: Int): Dialog? =
  createInfoDialogForFragment(message)

/**
 * The error popup; onDismissed runs as with createInfoDialog (once when cancelled).
 */
fun Fragment.createErrorDialog(
  @StringRes message: Int,
  onDismissed: (() -> Unit)? = null
): Dialog? = createInfoDialogForFragment(message, onDismissed)

/**
 * Reaches createInfoDialogForFragment through createErrorDialog with no dismiss callback, so it
 * looks the same as an info popup.
 */
fun Fragment.createErrorDialogForFragment(@StringRes message: Int): Dialog? =
  createErrorDialog(message)

/**
 * The same popup as createInfoDialogForFragment for a string resource, with no dismiss callback.
 */
fun Fragment.createMessageDialogForFragment(@StringRes message: Int): Dialog? =
  createInfoDialogForFragment(message)

/**
 * The String overload: a null message gives an empty popup rather than the generic error text used
 * by createInfoDialogForFragmentDefault.
 */
fun Fragment.createMessageDialogForFragment(message: String?): Dialog? =
  createInfoDialogForFragment(message)
