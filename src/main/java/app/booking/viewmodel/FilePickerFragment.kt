/*
 * Drives document and photo upload for fragments that extend this base class. A click first asks
 * for media-location access on Android 11 and later, then shows a picker dialog whose camera,
 * gallery and PDF choices each request their own permission. Once a permission is granted, the
 * matching activity starts for a result with request code 22, 23 or 24. Helpers then turn the
 * returned Intent into a file path or a copied file, and build multipart parts and text bodies for
 * the upload request. Every denial shows the same snackbar, whose action opens the app settings.
 */
package app.booking.viewmodel

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.CALL_PHONE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import app.common.showUploadPickerDialog
import app.core.ui.addTo
import app.core.ui.createInfoDialogForFragment
import app.core.ui.logError
import app.core.ui.obtainViewModel
import app.core.ui.openAppSettings
import app.core.ui.requestPermissions
import app.ui.fragment.BaseBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import io.reactivex.disposables.CompositeDisposable
import api.model.DocumentType
import com.tbruyelle.rxpermissions2.RxPermissions
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Generic over the subclass's view binding; the host must be MainActivity because
 * showPermissionSnackbar casts requireActivity() to it.
 */
abstract class FilePickerFragment<T : ViewBinding> : BaseBindingFragment<T>() {

    /**
     * Stays null until openCamera copies a non-empty currentPhotoPath into it, so it then names
     * the file the camera is asked to write into.
     */
    var photoPath: String? = null
    /**
     * Open so subclasses can supply their own instance; lazy, so obtainViewModel runs on first
     * access rather than at construction.
     */
    open val viewModel: BookingViewModel by lazy { obtainViewModel(BookingViewModel::class.java) }

    /**
     * When enabled is false no listener is set, and any listener already on the view is left as it
     * is.
     */
    fun setUploadClickListener(view: View, rxPermissions: RxPermissions, compositeDisposable: CompositeDisposable, enabled: Boolean, uploadType: DocumentType, returnAction: () -> Unit) {
        if (enabled) {
            view.setOnClickListener { handleUploadClick(rxPermissions, returnAction, compositeDisposable, uploadType, it) }
        }
    }

    private fun handleUploadClick(rxPermissions: RxPermissions, returnAction: () -> Unit, compositeDisposable: CompositeDisposable, uploadType: DocumentType, view: View){
        // On API 30 and later, media-location access is required before the picker dialog;
        // returnAction runs just before the dialog in both branches.
        if(supportsMediaLocation()) {
            rxPermissions.requestPermissions(ACCESS_MEDIA_LOCATION)
                .subscribe({ granted ->
                    if (isAdded) {
                        if (granted) {
                            returnAction.invoke()
                            // Ask for camera, gallery or storage access only once media location access is granted.
                            requestUploadPermissions(rxPermissions, compositeDisposable, uploadType)
                        }
                        else {
                            showPermissionSnackbar()
                        }
                    }
                }) { e -> logError(e) }
        } else {
            // Below API 30 there is no media-location step, so the dialog shows at once.
            returnAction.invoke()
            requestUploadPermissions(rxPermissions, compositeDisposable, uploadType)
        }
    }

    private fun requestStoragePermission(rxPermissions: RxPermissions, compositeDisposable: CompositeDisposable) {
        // Used for the PDF choice; API 33 and later use READ_MEDIA_IMAGES, older versions use
        // READ_EXTERNAL_STORAGE.
        rxPermissions.requestPermissions(if (hasGranularMediaPermission()) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE).subscribe({ granted ->
            if (granted) {
                openPdfPicker()
            }
            else {
                showPermissionSnackbar()
            }
        }) { e -> logError(e) }.addTo(compositeDisposable)
    }

    fun callPhone(rxPermissions: RxPermissions, compositeDisposable: CompositeDisposable, phone: String) {
        // ACTION_CALL places the call directly, so CALL_PHONE must be granted before dialPhone
        // runs.
        rxPermissions.requestPermissions(CALL_PHONE).subscribe({ granted ->
            if (granted) {
                dialPhone(phone)
            }
            else {
                showPermissionSnackbar()
            }
        }) { e ->
            logError(e)
        }.addTo(compositeDisposable)
    }

    private fun requestCameraPermission(rxPermissions: RxPermissions, compositeDisposable: CompositeDisposable) {
        rxPermissions.requestPermissions(CAMERA).subscribe({ granted ->
            if (granted) {
                openCamera()
            }
            else {
                showPermissionSnackbar()
            }
        }) { e -> logError(e) }.addTo(compositeDisposable)
    }

    fun createImagePart(image: File) : MultipartBody.Part {
        val requestFile = image.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(body = requestFile, name = "file", filename = image.name)
    }

    fun createPdfPart(pdf: File): MultipartBody.Part {
        // Uses the same field name "file" as image parts, with media type text/plain.
        val requestFile = pdf.asRequestBody("text/plain".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(body = requestFile, name = "file", filename = pdf.name)
    }

    private fun requestGalleryPermission(rxPermissions: RxPermissions, compositeDisposable: CompositeDisposable) {
        rxPermissions.requestPermissions(if (hasGranularMediaPermission()) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE).subscribe({ granted ->
            if (granted) {
                openGallery()
            }
            else {
                showPermissionSnackbar()
            }
        }) { e -> logError(e) }.addTo(compositeDisposable)
    }

    /**
     * Reads the first row of the MediaStore DATA column for the returned URI; the `!!` throws if
     * the Intent has no data or the query returns null, and a null column value becomes the string
     * "null" through toString().
     */
    protected fun resolveFilePath(data: Intent) = data.data!!.let {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = requireActivity().contentResolver.query(it, proj, null, null, null)!!
        val columnIndex = cursor.getColumnIndex(proj[0])
        cursor.moveToFirst()
        val result: String? = cursor.getString(columnIndex)
        cursor.close()
        result.toString()
    }

    // Copies the picked content into the app's files directory and returns its name, path and size.
    fun copyUriToCache(data: Intent): Triple<String, String, Long> {
        val uri: Uri = data.data!!
        val cursor = requireActivity().contentResolver.query(uri, null, null, null, null)
        // nameIndex is null only when the query returned no cursor.
        val nameIndex: Int? = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor?.moveToFirst()
        val displayName: String? = if (nameIndex != null) cursor!!.getString(nameIndex) else null
        // File(it).name keeps only the last path segment of the display name, so "dir/a.pdf" is
        // stored as filesDir/a.pdf and overwrites any earlier file with that name.
        val cacheFile = File(this.context?.filesDir, displayName?.let { File(it).name })
        try {
            val inputStream: InputStream? = this.context?.contentResolver?.openInputStream(uri)
            val fileOutputStream = cacheFile.outputStream()
            if (inputStream != null) {
                var read = 0
                // The buffer is sized from available() and capped at 1 MiB: 300000 available bytes
                // gives a 300000-byte buffer, 5000000 gives 1048576, and 0 falls back to
                // DEFAULT_BUFFER_SIZE.
                val maxBufferSize = 1 * 1024 * 1024
                val bytesAvailable = inputStream.available()

                val bufferSize = bytesAvailable.coerceAtMost(maxBufferSize).takeIf { it > 0 } ?: DEFAULT_BUFFER_SIZE
                val buffers = ByteArray(bufferSize)
                // Copies until read returns -1, writing only the `read` bytes filled on each pass.
                while (inputStream.read(buffers).also { read = it } != -1) {
                    fileOutputStream.write(buffers, 0, read)
                }
            }
            inputStream!!.close()
            fileOutputStream.close()
        } catch (e: Exception) {
            Timber.d(e)
        }
        // Returns, in order, the bare file name, the absolute path and the size in bytes.
        return Triple(cacheFile.name, cacheFile.absolutePath, cacheFile.length())
    }

    private fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity((activity?.packageManager)!!) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // On IOException the user sees the error text in an info dialog, and the capture
                // is abandoned.
                photoFile = createImageFile(requireActivity())
            } catch (ex: IOException) {
                // Error occurred while creating the File
                createInfoDialogForFragment(ex.toString())?.show()
                Timber.e(ex.toString())
            }
            // Continue only if the File was successfully created
            if (photoFile == null) return
            // The authority, package name plus ".fileprovider", must match a FileProvider declared
            // for this app, or getUriForFile throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().packageName + ".fileprovider",
                photoFile
            )
            // An empty currentPhotoPath leaves photoPath at its previous value.
            if (currentPhotoPath.isNotEmpty()) photoPath = currentPhotoPath
            // With EXTRA_OUTPUT the camera writes the full image into photoURI, so the result is
            // read from that file.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, 22)
        }
    }

    private fun openGallery() {
        val intent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 23)
    }

    private fun openPdfPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        startActivityForResult(intent, 24)
    }

    private fun supportsMediaLocation(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    private fun hasGranularMediaPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    fun requestUploadPermissions(rxPermissions: RxPermissions, compositeDisposable: CompositeDisposable, uploadType: DocumentType){
        // The three callbacks go to the dialog in the order camera, gallery, PDF; each one asks
        // for its permission before launching its activity.
        showUploadPickerDialog(this,
            { requestCameraPermission(rxPermissions, compositeDisposable) },
            { requestGalleryPermission(rxPermissions, compositeDisposable) },
            { requestStoragePermission(rxPermissions, compositeDisposable) },
            uploadType.value
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores currentPhotoFile only when it is non-null, so the pending capture target survives
        // recreation of the fragment.
        if (currentPhotoFile != null) outState.putSerializable(
            "com.jalnonix.EXTRA_FILENAME",
            currentPhotoFile
        )
    }

    protected fun openPdf(filePath: String) {
        val pdfOpenIntent = Intent(Intent.ACTION_VIEW)
        val pickPDf = File(filePath)
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().packageName + ".fileprovider",
            pickPDf
        )
        // setFlags replaces any existing flags; the grants let the external viewer open the
        // FileProvider URI.
        pdfOpenIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        pdfOpenIntent.setDataAndType(uri, "application/pdf")
        startActivity(pdfOpenIntent)
    }

    /**
     * denied defaults to a no-op; on denial it runs before the snackbar is shown.
     */
    fun requestLocationPermission(
        rxPermissions: RxPermissions,
        compositeDisposable: CompositeDisposable,
        granted: () -> (Unit),
        denied: () -> (Unit) = {},
    ) {
        // Coarse and fine location are requested together, and a single boolean decides which
        // callback runs.
        rxPermissions.requestPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION).subscribe({
            if (it) {
                granted.invoke()
            }
            else {
                denied.invoke()
                showPermissionSnackbar()
            }
        }){
            logError(it)
        }.addTo(compositeDisposable)
    }
    private fun showPermissionSnackbar() {
        // The snackbar is anchored to MainActivity's mainRoot view, and its action lets the user
        // grant the permission from settings after a denial.
        Snackbar.make((requireActivity() as MainActivity).findViewById<View>(R.id.mainRoot), getString(R.string.perm_request_try_again), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.perm_settings)) {
                openAppSettings(it) // Pass the view for context
            }
            .show()
    }

    private fun openAppSettings(view: View) {
        // Uses the context of the snackbar action's view rather than the fragment's.
        view.context.openAppSettings()
    }

    fun createTextBody(destination: String): RequestBody {
        // Wraps a plain string, such as a destination value, as a text/plain body for a multipart
        // request.
        return destination.toRequestBody("text/plain".toMediaTypeOrNull())
    }
}
