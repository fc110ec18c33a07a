/*
 * Creates a uniquely named .jpg temp file in the app's external Pictures folder and records it in
 * both top-level properties below.
 */
package app.booking.viewmodel

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Reading it before createImageFile has run throws.
 */
lateinit var currentPhotoPath: String

fun createImageFile(context: Context): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
        currentPhotoFile = this
        currentPhotoPath = absolutePath
    }
}

var currentPhotoFile: File? = null
    private set
