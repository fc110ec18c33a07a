/*
 * Builds the app's dialogs and bottom sheets. Each show function inflates its binding, puts the
 * root into an AlertDialog or BottomSheetDialog (usually with a transparent window background),
 * wires buttons that dismiss and call the caller's lambdas, and shows it. Callers pass behaviour
 * only as lambdas. They get back a root view, a binding or a dialog only where they must read
 * input or close it themselves. Shared state lives in PrefsStore, IndexState.toIndex and
 * selectedAddressId. The slider path runs showOnboardingSlider → startSliderAutoScroll →
 * resetSliderPosition, and the minor-member dialog relies on setupRelationSpinner and
 * BirthDateHandler.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import com.jalnonix.main.presentation.ui.activity.main.MainActivity

import api.model.DocumentType
import api.model.SliderItem

import app.binding.AcceptInvitationDialogBinding
import app.binding.AddNewAddressDialogBinding
import app.binding.AllowLocationDialogBinding
import app.binding.BackendNotificationDialogBinding
import app.binding.DeleteMemberDialogBinding
import app.binding.DialogDeleteConfirmationProductBinding
import app.binding.DialogExitScanGoBinding
import app.binding.DialogFilesPickBinding
import app.binding.DialogLogoutBinding
import app.binding.DialogOrderSuccessBinding
import app.binding.DialogReachDeliveryBinding
import app.binding.DialogScanManuallyBinding
import app.binding.EditMinorMemberDialogBinding
import app.binding.EzPillDialogBinding
import app.binding.InfoDialogBinding
import app.binding.NoStoresDialogBinding
import app.binding.NotificationDialogManagoBinding
import app.binding.OrderRejectedDialogBinding
import app.binding.RedeemCouponsDialogBinding
import app.binding.RedeemPointsDialogBinding
import app.binding.ShippingSwitcherBinding
import app.binding.NoServiceDialogBinding

import app.home.addresses.HomeSavedAddressAdapter
import app.home.addresses.SavedAddressAdapter
import app.network.headers.TokenStorage
import zb.MemberRole
import weltatra.WeltaTraAdapter
import app.prefs.PrefsStore
import app.webview.WebViewFragment
import app.core.ui.addFragmentToActivity
import app.core.ui.createInfoDialogForFragment
import app.core.ui.gone
import app.core.ui.invisible
import app.core.ui.loadImage
import app.core.ui.loadImageWithAuth
import app.core.ui.logError
import app.core.ui.parseLocalDate
import app.core.ui.visible
import app.home.cards.IndexState
import app.ui.fragment.BaseBindingFragment

/**
 * Written by both address sheets when an address is tapped. It stays empty until the first pick,
 * and it keeps its previous value if the tapped address has no entityId.
 */
var selectedAddressId: String = ""

/**
 * Shows two choices in a bottom sheet. Each choice runs its callback first and then dismisses the
 * sheet.
 */
@SuppressLint("InflateParams")
fun showLocationOptionsSheet(
    context: BaseBindingFragment<*>,
    enableLocation: () -> Unit,
    storePickup: () -> Unit
) {
    val layout = AllowLocationDialogBinding.inflate(context.layoutInflater)
    val sheet = BottomSheetDialog(context.requireContext(), R.style.SheetDialog)
    sheet.setContentView(layout.root)
    // setDismissWithAnimation(true) makes dismiss() slide the sheet away instead of removing it at
    // once; both buttons close the sheet through dismiss().
    sheet.setDismissWithAnimation(true)

    // The lambda runs while the sheet is still showing, and the sheet is dismissed only after it
    // returns.
    layout.allowLocationBtn.setOnClickListener {
        enableLocation()
        sheet.dismiss()
    }
    layout.storePickUpBtn.setOnClickListener {
        storePickup()
        sheet.dismiss()
    }
    sheet.show()
}

/**
 * Works like showLocationOptionsSheet: each of the two buttons runs its action and then dismisses
 * the sheet. Back or a swipe-down closes the sheet without calling either action.
 */
@SuppressLint("InflateParams")
fun showHomeStoreSheet(
    context: BaseBindingFragment<*>,
    homeAction: () -> Unit,
    storeAction: () -> Unit
) {
    val layout = ShippingSwitcherBinding.inflate(context.layoutInflater)
    val sheet = BottomSheetDialog(context.requireContext(), R.style.SheetDialog)
    sheet.setContentView(layout.root)
    sheet.setDismissWithAnimation(true)

    layout.homeDeliveryButton.setOnClickListener {
        homeAction()
        sheet.dismiss()
    }
    layout.storePickUpButton.setOnClickListener {
        storeAction()
        sheet.dismiss()
    }
    sheet.show()
}

/**
 * Only the root view is returned, not the dialog, so the caller cannot dismiss it directly. The
 * exit button calls closeAction before dismissing; cancel closes the dialog without calling
 * anything.
 */
@SuppressLint("InflateParams")
fun showExitDialog(context: BaseBindingFragment<*>, closeAction: () -> Unit): View {
    val layout = DialogExitScanGoBinding.inflate(context.layoutInflater)
    val dialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()

    // ColorDrawable(0) is a fully transparent colour, so only the inflated layout's own background
    // shows around the content.
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    layout.exitButton.setOnClickListener {
        closeAction()
        dialog.dismiss()
    }
    layout.cancelButton.setOnClickListener {
        dialog.dismiss()
    }

    // The exit dialog can only be closed through its two buttons, not by back or by touching
    // outside.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    return layout.root
}

/**
 * The sheet is anchored to the bottom and cannot be cancelled, so it closes only through the close
 * image or the "don't show again" text. This function reads showEzPillSheet and may clear it, but
 * never sets it back to true.
 */
fun showOnboardingSlider(context: BaseBindingFragment<*>, userManager: PrefsStore, sliderList: List<SliderItem>) {
    val layout = EzPillDialogBinding.inflate(context.layoutInflater)
    val builder = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
    val dialog = builder.create()

    dialog.setContentView(layout.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    // Moves the window to the bottom of the screen instead of the default centre.
    dialog.window?.apply {
        attributes = attributes.apply { this.gravity = Gravity.BOTTOM }
    }
    dialog.setCancelable(false)

    // When the flag is already off, the text is made invisible rather than gone, so it still holds
    // its space in the layout.
    if (!userManager.showEzPillSheet) {
        layout.notShowText.invisible()
    } else {
        val html = HtmlCompat.fromHtml(
            context.getString(R.string.not_show_again),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        layout.notShowText.text = html
    }

    layout.closeImage.setOnClickListener {
        dialog.dismiss()
    }
    layout.notShowText.setOnClickListener {
        // Clearing this flag makes later calls hide the "don't show again" text.
        userManager.showEzPillSheet = false
        dialog.dismiss()
    }

    val adapter = WeltaTraAdapter()
    adapter.addItems(sliderList)
    // The adapter is filled before it is attached, so the pager already has its page count when
    // the auto-scroll and the indicator are set up below.
    layout.mainSlider.adapter = adapter
    // The auto-scroll registers its own page callback. The one registered below only drives the
    // indicator.
    startSliderAutoScroll(layout, sliderList, adapter)

    layout.pagerDots.apply {
        // 3 lays the dots out right-to-left for Arabic, 0 is the default direction
        setOrientation(if (LocaleHelper.getLanguage(context.requireActivity()) == "ar") 3 else 0)
        // getDimension returns pixels, so the indicator receives the dot height and width already
        // scaled for the screen density.
        setSliderHeight(context.requireActivity().resources.getDimension(R.dimen.lanvelor_indicator_height))
        setSliderWidth(context.requireActivity().resources.getDimension(R.dimen.slider_indicator_width))
        // The indicator is bound only after mainSlider has its adapter.
        setupWithViewPager(layout.mainSlider)
    }

    // Forwards the partial scroll offsets so the dots move along with a swipe, not just after a
    // page settles.
    layout.mainSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            layout.pagerDots.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    })

    dialog.show()
}

/**
 * On confirm, these steps run in order: the callback, dismissal, a reset of stored state that
 * keeps the FCM token, a region write taken from isUae, and a restart into MainActivity. Cancel or
 * back closes the dialog and runs none of them.
 */
@SuppressLint("InflateParams")
fun showSignedInDialog(
    context: Activity,
    userManager: PrefsStore,
    tokenManager: TokenStorage,
    isUae: Boolean,
    callback: () -> Unit
) {
    val layout = DialogLogoutBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(layout.root)
        .create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    // The callback runs before the dialog closes and before any stored user state is reset.
    layout.confirmButton.setOnClickListener {
        callback()
        dialog.dismiss()
        // The FCM token is read before the reset steps and written back after them, so it survives
        // the reset.
        val existingToken = tokenManager.getFcmToken()
        userManager.applyConsentFlags()
        userManager.clearDeliveryData()
        tokenManager.apply { setFcmToken(existingToken) }
        // The UAE flag and the country code are written after the reset calls, so those calls
        // cannot overwrite them.
        userManager.setUaeUser(isUae)
        // The country code follows the flag: true gives "AE", false gives "SA".
        userManager.tempRegisterCountryId = if (isUae) "AE" else "SA"
        val homeIntent = Intent(context, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK drops every existing activity, so MainActivity starts
        // as the only screen in a new task.
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(homeIntent)
    }
    layout.cancelButton.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Shows a message with an optional image and plays the default notification sound once as the
 * dialog opens. isCancelVisible chooses between a single cancel text and a two-button row. Every
 * cancel control only dismisses, and back does the same.
 */
@SuppressLint("InflateParams")
fun showNotificationDialog(
    context: Activity,
    title: String,
    message: String,
    imageUrl: String,
    isCancelVisible: Boolean,
    openAction: () -> Unit
) {
    val layout = NotificationDialogManagoBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(layout.root)
        .create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    layout.managoNotificationTitle.text = title
    layout.managoNotificationMsg.text = message
    // A URL that is only whitespace counts as absent, so the image view is hidden.
    if (imageUrl.isNotBlank()) {
        // This dialog uses plain loadImage, whereas showBackendNotificationDialog loads its image
        // with loadImageWithAuth.
        layout.managoNotificationImage.loadImage(imageUrl)
        layout.managoNotificationImage.visible()
    } else {
        layout.managoNotificationImage.gone()
    }

    layout.managoNotificationOpen.setOnClickListener {
        // The dialog closes before openAction runs, so any screen the action opens is not covered
        // by this dialog.
        dialog.dismiss()
        openAction()
    }
    layout.managoNotificationCancel.setOnClickListener {
        dialog.dismiss()
    }
    layout.cancelTextView.setOnClickListener {
        dialog.dismiss()
    }

    // When cancel is visible, only the single cancel text shows and the open/cancel button row is
    // hidden.
    if (isCancelVisible) {
        layout.actionContainer.gone()
        layout.cancelTextView.visible()
    } else {
        layout.cancelTextView.gone()
        layout.actionContainer.visible()
    }

    // If the sound fails, the error is only logged and the dialog is still shown. A null ringtone
    // assigned to the non-null type throws here and is caught too.
    try {
        // The sound the user has set for notifications is played. Nothing here stops the ringtone
        // when the dialog closes.
        val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val ringtone: Ringtone = RingtoneManager.getRingtone(context, notification)
        ringtone.play()
    } catch (e: Exception) {
        logError(e)
    }

    dialog.show()
}

/**
 * Follows showNotificationDialog but lays its buttons out on a guideline. opensAt is only tested
 * for emptiness here; its content is never read, and openAction alone decides what gets opened.
 */
@SuppressLint("InflateParams")
fun showBackendNotificationDialog(
    context: Activity,
    title: String,
    message: String,
    imageUrl: String,
    opensAt: String,
    openAction: () -> Unit
) {
    val layout = BackendNotificationDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(layout.root).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    layout.titleText.text = title
    layout.messageText.text = message
    // An empty URL leaves the image at the visibility set in the layout.
    if (imageUrl.isNotEmpty()) {
        layout.image.visible()
        layout.image.loadImageWithAuth(imageUrl)
    }
    // With no opening target, the guideline moves to 100% and the open button is removed, giving
    // its share of the row away.
    if (opensAt.isEmpty()) {
        layout.guideline.setGuidelinePercent(1f)
        layout.openButton.gone()
    }

    // Open dismisses the dialog before it calls openAction. Cancel and back only dismiss.
    layout.openButton.setOnClickListener {
        dialog.dismiss()
        openAction()
    }
    layout.cancelButton.setOnClickListener {
        dialog.dismiss()
    }

    // Sound handling matches showNotificationDialog: a failure is logged and the dialog is still
    // shown.
    try {
        val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val ringtone: Ringtone = RingtoneManager.getRingtone(context, notification)
        ringtone.play()
    } catch (e: Exception) {
        logError(e)
    }

    dialog.show()
}

/**
 * Back also closes this dialog, because cancelable keeps its default value. The cancel text only
 * dismisses.
 */
@SuppressLint("InflateParams")
fun showInfoDialog(context: BaseBindingFragment<*>, action: (() -> Unit)? = null) {
    val layout = InfoDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root).create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    layout.cancelText.setOnClickListener {
        dialog.dismiss()
    }
    // With no action, the second button is removed and only cancel remains.
    if (action != null) {
        // A given action runs first, while the dialog is still on screen, and the dialog is
        // dismissed after it returns.
        layout.newOrderText.setOnClickListener {
            action()
            dialog.dismiss()
        }
    } else {
        layout.newOrderText.visibility = View.GONE
    }
    dialog.show()
}

/**
 * manualText is both the hint shown above the field and the error shown for empty input; addText
 * labels the add button. A null for either shows no text. The dialog cannot be cancelled, so close
 * and add are the only ways out, and close calls cancelAction after dismissing.
 */
@SuppressLint("InflateParams")
fun showScanCodeDialog(
    context: BaseBindingFragment<*>,
    manualText: String?,
    addText: String?,
    addClick: () -> Unit,
    cancelAction: () -> Unit
): Pair<DialogScanManuallyBinding, AlertDialog> {
    val layout = DialogScanManuallyBinding.inflate(context.layoutInflater)
    val dialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    val addBtn = layout.scanGoAddCodeManualButton
    val closeBtn = layout.scanGoCloseButton
    val hintText = layout.scanCodeHint
    val codeInput = layout.scannedCodeEditText
    hintText.text = manualText
    addBtn.text = addText

    addBtn.setOnClickListener {
        // Empty input keeps the dialog open and shows the hint text as the field error. A
        // non-empty input dismisses before addClick.
        if (codeInput.text.isNullOrEmpty()) {
            // Only null or zero-length text counts as empty, so a single space passes the check
            // and dismisses the dialog.
            codeInput.error = manualText
        } else {
            dialog.dismiss()
            // addClick gets no arguments; the caller reads the typed code through the binding
            // returned below.
            addClick()
        }
    }
    closeBtn.setOnClickListener {
        dialog.dismiss()
        cancelAction()
    }

    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    // The binding is returned so the caller can read the typed code, and the dialog so the caller
    // can close it.
    return Pair(layout, dialog)
}

/**
 * The pickup text dismisses the dialog and then calls openPickup. Back also closes the dialog,
 * because cancelable keeps its default value.
 */
@SuppressLint("InflateParams")
fun showStorePickupDialog(context: BaseBindingFragment<*>, openPickup: () -> Unit) {
    val layout = NoServiceDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val openBtn = layout.openStorePickupText
    val addBtn = layout.insertNewAddressText
    openBtn.setOnClickListener {
        dialog.dismiss()
        openPickup()
    }
    // This button only closes the dialog and calls nothing back.
    addBtn.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * invitationName is formatted into confirm_txt, and the terms text is parsed as compact-mode HTML.
 * Accept and terms each run their action before dismissing. Cancel and close only dismiss. The
 * root view, not the dialog, is returned.
 */
@SuppressLint("InflateParams")
fun showInvitationDialog(
    context: BaseBindingFragment<*>,
    invitationName: String,
    acceptAction: () -> Unit,
    termsAction: () -> Unit
): View {
    val layout = AcceptInvitationDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val acceptBtn = layout.acceptInvitationButton
    val cancelBtn = layout.cancelAction
    val closeBtn = layout.dialogDeleteMemberCloseImageBtn
    val acceptText = layout.confirmingTxt
    val termsText = layout.termsTxt
    acceptText.text = context.getString(R.string.confirm_txt, invitationName)
    termsText.text = HtmlCompat.fromHtml(
        context.getString(R.string.terms_txt),
        HtmlCompat.FROM_HTML_MODE_COMPACT
    )
    termsText.setOnClickListener {
        termsAction()
        dialog.dismiss()
    }
    acceptBtn.setOnClickListener {
        acceptAction()
        dialog.dismiss()
    }
    cancelBtn.setOnClickListener { dialog.dismiss() }
    closeBtn.setOnClickListener { dialog.dismiss() }

    // The invitation dialog closes only through its accept, terms, cancel or close controls.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    return layout.root
}

/**
 * A picker anchored to the bottom of the screen. Each of the three sources dismisses first and
 * then calls its action, so the dialog is already closing when the action starts. Cancel or back
 * calls nothing.
 */
@SuppressLint("InflateParams")
fun showUploadPickerDialog(
    context: BaseBindingFragment<*>,
    cameraAction: () -> Unit,
    galleryAction: () -> Unit,
    storageAction: () -> Unit,
    uploadType: String
) {
    val layout = DialogFilesPickBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()
    dialog.setContentView(layout.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    dialog.window?.apply {
        attributes = attributes.apply { gravity = Gravity.BOTTOM }
    }

    val galleryBtn = layout.pickFromGallery
    val cameraBtn = layout.pickFromCamera
    val filesTxt = layout.pickFromStorage
    val cancelBtn = layout.cancelButton
    val hintText = layout.hintText

    // Any uploadType other than the prescription value gets the invoice hint.
    if (uploadType == DocumentType.PRESCRIPTION.value) {
        hintText.text = context.getString(R.string.upload_prescription_image)
    } else {
        hintText.text = context.getString(R.string.upload_invoice_image)
    }

    galleryBtn.setOnClickListener {
        dialog.dismiss()
        galleryAction()
    }
    cameraBtn.setOnClickListener {
        dialog.dismiss()
        cameraAction()
    }
    filesTxt.setOnClickListener {
        dialog.dismiss()
        storageAction()
    }
    cancelBtn.setOnClickListener { dialog.dismiss() }

    dialog.show()
}

/**
 * reason is shown as given. The new-order button dismisses and then calls openOrders; cancel and
 * back only dismiss.
 */
@SuppressLint("InflateParams")
fun showRejectOrderDialog(
    context: BaseBindingFragment<*>,
    reason: String,
    openOrders: () -> Unit
) {
    val layout = OrderRejectedDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val newOrderBtn = layout.rejectNewOrder
    val cancelBtn = layout.rejectCancel
    val reasonText = layout.reasonOfReject
    reasonText.text = reason
    newOrderBtn.setOnClickListener {
        dialog.dismiss()
        openOrders()
    }
    cancelBtn.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Reuses NoStoresDialogBinding as a confirm dialog. noStoresText runs onConfirmClicked and then
 * dismisses, while noServiceText and cancelButton only dismiss.
 */
fun showConfirmDialog(context: BaseBindingFragment<*>, onConfirmClicked: () -> Unit) {
    val layout = NoStoresDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()
    dialog.setContentView(layout.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val cancelBtn = layout.cancelButton
    val positiveBtn = layout.noStoresText
    val negativeBtn = layout.noServiceText
    cancelBtn.setOnClickListener { dialog.dismiss() }
    positiveBtn.setOnClickListener {
        onConfirmClicked()
        dialog.dismiss()
    }
    negativeBtn.setOnClickListener {
        dialog.dismiss()
    }

    // Back dismisses this dialog, but a touch outside it does not.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

/**
 * Tells that no store was found; its only action closes it.
 */
fun BaseBindingFragment<*>.showNoStoresDialog() {
    // Uses the same NoStoresDialogBinding as showConfirmDialog, but only cancelButton gets a
    // listener; the other two texts are left without one.
    val layout = NoStoresDialogBinding.inflate(layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(requireContext())
        .setView(layout.root)
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    layout.cancelButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Tells that the nearest store to the chosen address has none of the items in stock; its only
 * action closes it.
 */
fun BaseBindingFragment<*>.showStoreUnavailableDialog() {
    // createInfoDialogForFragment returns a nullable dialog. When it returns null, the ?. call
    // skips show() and nothing appears.
    createInfoDialogForFragment(R.string.not_available_in_stock)?.show()
}

/**
 * number is formatted into order_number through toString(). Both buttons dismiss before calling
 * back. Because the dialog cannot be cancelled, these buttons are its only way to close.
 */
@SuppressLint("InflateParams")
fun showOrderPlacedDialog(
    context: BaseBindingFragment<*>,
    number: Int?,
    openOrders: () -> Unit,
    thanksClick: () -> Unit,
) {
    val layout = DialogOrderSuccessBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val trackBtn = layout.erxPopupTrackButton
    val thanksBtn = layout.erxPopupThanksButton
    val orderNum = layout.orderSummaryNumberTextView
    orderNum.text = context.getString(R.string.order_number, number.toString())
    trackBtn.setOnClickListener {
        dialog.dismiss()
        openOrders()
    }
    thanksBtn.setOnClickListener {
        dialog.dismiss()
        thanksClick()
    }

    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

/**
 * Builds the dialog without showing it. The caller must call show() on the returned Dialog.
 */
fun createDeleteMemberDialog(
    context: BottomSheetDialogFragment,
    memberName: String,
    points: String,
    memberRole: MemberRole,
    onDeleteClicked: () -> Unit
): Dialog {
    val layout = DeleteMemberDialogBinding.inflate(context.layoutInflater)
    val dialog: Dialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()

    dialog.setContentView(layout.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val titleText = layout.dialogDeleteMemberTitleTextView
    val messageText = layout.dialogDeleteMemberMsgTextView
    val confirmBtn = layout.dialogDeleteMemberConfirmButton
    val cancelBtn = layout.dialogDeleteMemberCancelButton
    val closeBtn = layout.dialogDeleteMemberCloseImageBtn
    // The title takes the whole memberName; only the message and the confirm label use firstName.
    titleText.text = context.getString(R.string.dialog_delete_member_title, memberName)
    // The first name is the text before the first space: a three-word name gives its first word. A
    // name that starts with a space gives an empty first name.
    val firstName = if (memberName.contains(' ')) {
        memberName.split(' ')[0]
    } else {
        memberName
    }
    // Minors get no points message, so the message view is removed for them.
    if (memberRole != MemberRole.MINOR) {
        // points is inserted as the caller's string, with no number formatting here.
        messageText.text = context.getString(R.string.dialog_delete_member_msg, firstName, points)
    } else {
        messageText.gone()
    }
    confirmBtn.text = context.getString(R.string.dialog_delete_member_confirm_btn_title, firstName)
    closeBtn.setOnClickListener {
        dialog.dismiss()
    }
    confirmBtn.setOnClickListener {
        // onDeleteClicked runs before dismissal. Close, cancel and back only dismiss.
        onDeleteClicked()
        dialog.dismiss()
    }
    cancelBtn.setOnClickListener {
        dialog.dismiss()
    }

    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)

    return dialog
}

/**
 * Lists the saved addresses together with a wish-list option and an add-on-map card. Tapping an
 * address records it, calls homeAction and closes the sheet. The wish-list and map buttons close
 * the sheet first and then call their action. When the saved list is null, no adapter is set and
 * only those two buttons do anything.
 */
@SuppressLint("InflateParams")
fun showSavedAddressesSheet(
    context: BaseBindingFragment<*>,
    userManager: PrefsStore,
    homeAction: () -> Unit,
    wishListAction: () -> Unit,
    mapAction: () -> Unit
) {
    val layout = DialogReachDeliveryBinding.inflate(context.layoutInflater)
    val sheet = BottomSheetDialog(context.requireContext(), R.style.SheetDialog)
    sheet.setContentView(layout.root)
    val scrollContainer = layout.scrollContainer
    val wishListButton = layout.addToWishlistOption
    val mapButton = layout.addNewAddressCardView
    val addressListRv = layout.savedAddressList
    sheet.setDismissWithAnimation(true)

    // The list is read once, when the sheet opens. The tap callback changes the selected flags of
    // these same objects, and nothing here writes the list back to userManager.
    val addresses = userManager.savedAddresses
    addresses?.let {
        // With more than two addresses, the scroll area is fixed to 60% of the screen height, for
        // example 2400 px × 0.6 = 1440 px.
        if (addresses.size > 2) {
            val height = (context.resources.displayMetrics.heightPixels * 0.6).toInt()
            scrollContainer.layoutParams.height = height
        }
        // The adapter receives the stored delivery address and method once, at construction. Later
        // changes to them are not passed to it here.
        val adapter = SavedAddressAdapter(
            userManager.deliveryMethodAddress,
            userManager.deliveryMethod
        )
        // Unselects every other address. The tapped entry's own flag is not changed here.
        adapter.setAddressCallback { _, _, position ->
            addresses[position].entityId?.let { selectedAddressId = it }
            addresses.forEachIndexed { index, address ->
                if (index != position) address.selected = false
            }
            // Every row is redrawn, because any row's selected flag may have changed.
            adapter.notifyDataSetChanged()
            // use home action
            homeAction()
            sheet.dismiss()
        }
        adapter.addItems(addresses)
        addressListRv.adapter = adapter
    }

    wishListButton.setOnClickListener {
        sheet.dismiss()
        wishListAction()
    }
    mapButton.setOnClickListener {
        sheet.dismiss()
        mapAction()
    }

    sheet.show()

    // 600 ms after showing, the list scrolls back to the top. The isAdded check skips this if the
    // fragment has been detached in the meantime.
    Handler(Looper.getMainLooper()).postDelayed({
        if (context.isAdded) scrollContainer.scrollTo(0, 0)
    }, 600)
}

/**
 * redeemAction runs after the dialog is dismissed, and cancel or back only dismisses. termsUrl is
 * used only when the terms text is tapped.
 */
@SuppressLint("InflateParams")
fun showRedeemCouponDialog(
    context: BaseBindingFragment<*>,
    redeemMessage: String,
    termsUrl: String,
    redeemAction: () -> Unit
) {
    val layout = RedeemCouponsDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val redeemBtn = layout.redeemCouponsRedeemAction
    val cancelBtn = layout.redeemCouponsCancelAction
    val messageText = layout.redeemDialogMessageTextField
    val termsText = layout.redeemDialogTermsAndConditionAction
    messageText.text = redeemMessage
    redeemBtn.setOnClickListener {
        dialog.dismiss()
        redeemAction()
    }
    cancelBtn.setOnClickListener { dialog.dismiss() }
    termsText.setOnClickListener {
        dialog.dismiss()
        // Terms open as a web page fragment in the full-screen container after this dialog has
        // closed.
        context.addFragmentToActivity(
            WebViewFragment.newInstance(
                termsUrl,
                context.getString(R.string.moreTermsAndConditions)
            ),
            R.id.fullFragmentContainer,
            false
        )
    }
    dialog.show()
}

/**
 * Shows message with a single dismiss control; back closes the dialog as well.
 */
@SuppressLint("InflateParams")
fun showNoPointsDialog(context: BaseBindingFragment<*>, message: String, r: Int = 0, g: Int = 0) {
    val layout = RedeemPointsDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    layout.messageText.text = message
    layout.dismissText.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Differs from showSavedAddressesSheet in three ways: it uses HomeSavedAddressAdapter, it caps the
 * list height in dp instead of as a share of the screen, and a tap leaves exactly one address
 * selected. The add button dismisses first and then calls mapAction.
 */
@SuppressLint("InflateParams")
fun showDeliveryMethodSheet(
    context: BaseBindingFragment<*>,
    userManager: PrefsStore,
    homeAction: () -> Unit,
    mapAction: () -> Unit
) {
    val layout = AddNewAddressDialogBinding.inflate(context.layoutInflater)
    val sheet = BottomSheetDialog(context.requireContext(), R.style.SheetDialog)
    sheet.setContentView(layout.root)
    val addressListRv = layout.savedAddressRecycler
    sheet.setDismissWithAnimation(true)

    // The list is read once into addresses. The null test further down reads
    // userManager.savedAddresses again.
    val addresses = userManager.savedAddresses
    addresses?.let {
        // With more than two addresses, the list is capped at 216 dp, for example 648 px at
        // density 3.0.
        if (addresses.size > 2) {
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                216f,
                context.resources.displayMetrics
            ).toInt()
            layout.savedAddressRecycler.layoutParams.height = height
        }
        val adapter = HomeSavedAddressAdapter(
            userManager.deliveryMethodAddress,
            userManager.deliveryMethod
        )
        adapter.setAddressCallback { _, _, position ->
            addresses[position].entityId?.let { selectedAddressId = it }
            // Leaves exactly one address marked selected: the tapped one.
            addresses.forEachIndexed { index, address ->
                address.selected = index == position
            }
            adapter.notifyDataSetChanged()
            // use home action
            homeAction()
            sheet.dismiss()
        }
        adapter.addItems(addresses)
        addressListRv.adapter = adapter
    }
    // Only a null list shows the empty text. An empty non-null list shows neither addresses nor
    // that text.
    if (userManager.savedAddresses == null) layout.emptySavedAddressText.visible()

    layout.addNewAddressButton.setOnClickListener {
        sheet.dismiss()
        mapAction()
    }

    sheet.show()
}

/**
 * Shows the scanned product with a delete-all button. The dialog cannot be cancelled, so only
 * delete and close leave it. Delete dismisses and then calls deleteAllClick. The root view is
 * returned, not the dialog.
 */
@SuppressLint("InflateParams")
fun showScannedProductDialog(
    context: BaseBindingFragment<*>,
    userManager: PrefsStore,
    algoliaHit: AlgoliaHit.Hit,
    itemCount: String,
    deleteAllClick: () -> Unit
): View {
    val layout = DialogDeleteConfirmationProductBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root)
        .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val deleteBtn = layout.deleteAllButton
    val closeBtn = layout.deleteCloseButton
    val productCat = layout.scannedProductCategory
    val productName = layout.scannedProductName
    val productPrice = layout.scannedProductPrice
    val productImg = layout.scannedProductImage

    algoliaHit.imageUrl?.let {
        // A value that starts with // and has no scheme becomes an https URL. A null imageUrl
        // leaves the image view untouched.
        productImg.loadImage(it.replace("//", "https://"))
    }
    productCat.text = algoliaHit.manufacturer
    productName.text = algoliaHit.name
    // UAE users see the AED price and everyone else the SAR price. A missing price or currency
    // leaves the text empty.
    productPrice.text = algoliaHit.price?.let {
        if (userManager.isUaeUser()) {
            it.aed?.defaultFormatted
        } else {
            it.sar?.defaultFormatted
        }
    }

    // itemCount is inserted into delete_all_pieces exactly as given.
    deleteBtn.text = context.getString(R.string.delete_all_pieces, itemCount)
    deleteBtn.setOnClickListener {
        dialog.dismiss()
        deleteAllClick()
    }
    closeBtn.setOnClickListener {
        dialog.dismiss()
    }

    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    return layout.root
}

/**
 * Edits a minor family member. The fields are filled from the arguments, the relation spinner
 * controls whether save is enabled, and save checks the input before calling onSaveClicked. The
 * binding is returned so the caller can read the edited values. Back dismisses the dialog; an
 * outside touch does not.
 */
fun showMinorMemberDetailsDialog(
    context: BaseBindingFragment<*>,
    firstName: String,
    lastName: String,
    relation: String,
    birthDate: String,
    dataList: List<AppLaunchResponse.Lanvelor.GroupData>,
    onSaveClicked: () -> Unit
): EditMinorMemberDialogBinding {
    val layout = EditMinorMemberDialogBinding.inflate(context.layoutInflater)
    val dialog: AlertDialog = AlertDialog.Builder(context.requireContext())
        .setView(layout.root).create()
    dialog.setContentView(layout.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    // The window is anchored to the top and pushed down by y = 260 pixels.
    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(0))
        attributes = attributes.apply {
            gravity = Gravity.TOP
            y = 260
        }
    }

    // The spinner is set up before the fields are filled. Its listener can disable the save button
    // as soon as the adapter is attached.
    context.setupRelationSpinner(dataList, layout, relation)
    // The picker always opens on the birthDate argument, not on a date picked earlier in this
    // dialog.
    layout.familyMemberBelow16.birthDateText.setOnClickListener {
        // The picked date goes to BirthDateHandler, which checks the age and writes the date back
        // into the field.
        AppUtils.showDatePickerDialog(
            layout.root.context,
            birthDate.parseLocalDate(),
            selectedDateCallback = BirthDateHandler(layout, context)
        )
    }
    layout.familyMemberBelow16.apply {
        textEight.gone()
        genderContainer.gone()
        firstNameEdit.setText(firstName)
        lastNameEdit.setText(lastName)
        birthDateText.setText(birthDate)
        layout.editFamilyMemberSaveButton.setOnClickListener {
            // Names are checked before the birth date, so only the first failing check shows its
            // error.
            if (firstNameEdit.text.isNullOrBlank() ||
                lastNameEdit.text.isNullOrBlank()
            ) {
                nameErrorText.visible()
            } else if (birthDateText.text.isNullOrBlank()) {
                birthDateErrorText.text = context.getString(R.string.complete_empty_txts)
                birthDateErrorText.visible()
            } else {
                // onSaveClicked runs before dismissal, while the fields still hold the entered
                // values.
                onSaveClicked()
                dialog.dismiss()
            }
        }
    }

    layout.editFamilyMemberCancelButton.setOnClickListener {
        dialog.dismiss()
    }
    layout.closeEditDialog.setOnClickListener {
        dialog.dismiss()
    }

    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    return layout
}

/**
 * Advances the slider every 5 s and loops back to page 0. currentPage also follows manual swipes
 * through onPageSelected.
 */
fun startSliderAutoScroll(
    layout: EzPillDialogBinding,
    sliderList: List<SliderItem>,
    adapter: WeltaTraAdapter
) {
    // The handler runs on the main looper, so every run and every page change happens on the UI
    // thread. Only this call uses it, and it is cleared when the pager detaches.
    val handler = Handler(Looper.getMainLooper())
    // Both the page callback and the runnable below use this counter. It holds the index the next
    // run will show.
    var currentPage = 0
    layout.mainSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
        }
    })

    val runnable = object : Runnable {
        override fun run() {
            // With one item or none, nothing is shown or posted again, so auto-scroll stops after
            // its first run.
            if (sliderList.size > 1) {
                // Example with 3 items: the pages shown are 0, 1, 2, then currentPage reaches 3
                // and wraps to 0.
                if (currentPage < adapter.itemCount) {
                    layout.mainSlider.setCurrentItem(currentPage, true)
                    handler.postDelayed(this, 5000)
                    currentPage++
                } else if (currentPage == adapter.itemCount) {
                    currentPage = 0
                    layout.mainSlider.setCurrentItem(currentPage, true)
                    handler.postDelayed(this, 5000)
                    currentPage++
                }
                // Receives the index of the page the next run will show.
                IndexState.toIndex = currentPage
            }
        }
    }

    // Once the dialog's views leave the window, no further slider work is run.
    layout.mainSlider.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            // Passing null removes every pending post on this handler, including both the runnable
            // and the 100 ms reset.
            handler.removeCallbacksAndMessages(null)
        }
    })
    // The first run is posted with no delay. It shows page 0 and schedules the next run 5 s later.
    handler.post(runnable)
    // 100 ms after start, the pager is reset to page 0 without animation.
    handler.postDelayed({ resetSliderPosition(sliderList, layout) }, 100)
}

/**
 * Does nothing for one slide or none. Each jump fires onPageSelected, so currentPage in
 * startSliderAutoScroll ends at 0 and the next run shows page 0 again before it moves on.
 */
private fun resetSliderPosition(
    sliderList: List<SliderItem>,
    layout: EzPillDialogBinding
) {
    if (sliderList.size > 1) {
        // Jumps 2 → 1 → 0 without animation. ViewPager2 clamps 2 to the last page when there are
        // only two items.
        layout.mainSlider.setCurrentItem(2, false)
        layout.mainSlider.setCurrentItem(1, false)
        layout.mainSlider.setCurrentItem(0, false)
    }
}

/**
 * Fills the relationship spinner with the names from dataList and selects the entry whose key
 * equals relation. The selection listener then decides whether save is enabled and shows the
 * chosen name.
 */
fun BaseBindingFragment<*>.setupRelationSpinner(
    dataList: List<AppLaunchResponse.Lanvelor.GroupData>,
    layout: EditMinorMemberDialogBinding,
    relation: String
) {
    // The spinner shows names while the matching below compares keys. Positions line up because
    // both come from dataList in the same order, and item_spinner serves as both the closed view
    // and the drop-down view.
    val adapter = ArrayAdapter(
        requireContext(),
        R.layout.item_spinner,
        dataList.map { it.name }
    )
    adapter.setDropDownViewResource(R.layout.item_spinner)
    layout.familyMemberBelow16.relationshipSpinner.adapter = adapter
    // Selects the entry whose key equals relation. If several match, the last one wins. If none
    // match, position 0 stays selected.
    dataList.forEachIndexed { index, groupData ->
        if (groupData.key == relation) {
            layout.familyMemberBelow16.relationshipSpinner.setSelection(index)
        }
    }
    layout.familyMemberBelow16.relationshipActionImage.setOnClickListener {
        layout.familyMemberBelow16.relationshipSpinner.performClick()
    }
    // Any touch on the container opens the spinner. The result of performClick tells the caller
    // whether the touch was consumed.
    layout.familyMemberBelow16.relationshipContainer.setOnTouchListener { _, _ ->
        layout.familyMemberBelow16.relationshipSpinner.performClick()
    }
    // The listener is attached after setSelection. Spinner still reports its current selection
    // once laid out, so when relation matches nothing and position 0 stays selected, save starts
    // disabled.
    layout.familyMemberBelow16.relationshipSpinner.onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 disables save and dims the button. Any later position enables it
                // again and hides the relationship error.
                if (position == 0) {
                    // Both enabled and clickable are cleared, and alpha dims the button to half.
                    layout.editFamilyMemberSaveButton.isEnabled = false
                    layout.editFamilyMemberSaveButton.isClickable = false
                    layout.editFamilyMemberSaveButton.alpha = 0.5f
                }
                if (position > 0) {
                    layout.editFamilyMemberSaveButton.isEnabled = true
                    layout.editFamilyMemberSaveButton.isClickable = true
                    layout.editFamilyMemberSaveButton.alpha = 1.0f
                    layout.familyMemberBelow16.relationshipErrorText.gone()
                }
                // The visible label mirrors the spinner's selected name.
                layout.familyMemberBelow16.selectedRelationshipText.text =
                    layout.familyMemberBelow16.relationshipSpinner.selectedItem.toString()
            }

            // The button state and the label keep their last values.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
}
