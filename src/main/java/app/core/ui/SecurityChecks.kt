/*
 * Device and install integrity checks run from an activity. checkRooted and checkTampered each
 * report a boolean through their callback. On a failed check they show a dialog that cannot be
 * dismissed, whose only button closes all activities of the task via finishAffinity.
 * isInstalledFromStore decides the tamper dialog's wording, and deleteNorrovioDb removes one
 * database file under filesDir.
 */
package app.core.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import com.afollestad.materialdialogs.MaterialDialog
import com.jalnonix.main.R
import com.jalnonix.main.data.EncryptedKeys
import java.io.File

fun Context.deleteNorrovioDb() {
    val norrovioDbPath = "$filesDir/databases/Norrovio.db"
    try {
        // File.delete returns false rather than throwing when the file is missing; only a
        // SecurityException is caught and logged.
        File(norrovioDbPath).delete()
    } catch (throwable: SecurityException) { throwable.logError() }
}

// True when the installer is known but is neither Google Play nor AppGallery
@Suppress("DEPRECATION")
fun Activity.isInstalledFromStore(): Boolean {
    // getInstallSourceInfo exists from API 30 (R); older versions use the deprecated
    // getInstallerPackageName. Both look up the fixed package name, not packageName.
    val installer: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val source = this.packageManager.getInstallSourceInfo("com.jalnonix.main")
        source.installingPackageName
    }
    else
        packageManager.getInstallerPackageName("com.jalnonix.main")

    // A null installer gives false, as does one starting with com.android.vending or
    // com.huawei.appmarket; any other installer gives true.
    return installer != null && !installer.startsWith("com.android.vending") && !installer.startsWith("com.huawei.appmarket")
}

fun Activity.checkRooted(isRooted: (Boolean) -> Unit) {

    // The dialog is shown before the callback runs, so callers receive true while the blocking
    // dialog is already up.
    if (com.scottyab.rootbeer.RootBeer(this).isRooted) {
        MaterialDialog(this).apply {
            title(R.string.security_dialog_title)
            message(null, "The device is rooted, ${getString(R.string.security_dialog_mssg)}", null)
            cancelOnTouchOutside(false)
            cancelable(false)
            negativeButton(R.string.security_dialog_btn, null) {
                finishAffinity()
            }
            show()
        }
        isRooted(true)
    } else {
        isRooted(false)
    }
}

fun Activity.checkTampered(isTampered: (Boolean) -> Unit) {
    val builder = MaterialDialog(this)
    // The chain ends with a(), and b() is called on its result. The two overrides below are what
    // pass a result to isTampered.
    val tamperChecker = lk.a_2.a_3()
        .c("com.jalnonix.main")
        .b(object : lk.b_2 {
            override fun b(errorMessage: String) {

                // Known error texts get the shared security message appended; any other text gives
                // an empty hint.
                var hintMessage = when (errorMessage) {
                    "The app is running in DEBUG mode" -> "The app is running in DEBUG mode, " + getString(R.string.security_dialog_mssg)
                    "The certificate is invalid" -> "The certificate is invalid, " + getString(R.string.security_dialog_mssg)
                    "The package name is invalid" -> "The package name is invalid, " + getString(R.string.security_dialog_mssg)
                    "The app is running on an emulator" -> "The app is running on an emulator, " + getString(R.string.security_dialog_mssg)
                    else -> ""
                }
                // When isInstalledFromStore is true, the store wording replaces whichever hint was
                // chosen above.
                hintMessage = if (isInstalledFromStore()){
                    getString(R.string.security_dialog_not_google_play_or_app_gallery) + ", "+getString(R.string.security_dialog_mssg)
                }else hintMessage

                builder.apply {
                    title(R.string.security_dialog_title)
                    message(null, hintMessage, null)
                    cancelOnTouchOutside(false)
                    cancelable(false)
                    negativeButton(R.string.security_dialog_btn, null) {
                        finishAffinity()
                    }
                    show()
                }
                // isTampered(true) follows show(), in the same order as checkRooted; a() reports
                // false without any dialog.
                isTampered(true)
            }

            override fun a() {
                isTampered(false)
            }
        })
        .e(applicationContext)
        .d(EncryptedKeys.getProductionReleaseSHA1()) // Release - Production SHA-1
        .a()
    tamperChecker.b()
}
