/*
 * Builds UploadImageViewModel by hand from an ErxSession's Retrofit, validator, tokens,
 * application and tracker. It uploads a 16-byte multipart image, reads back the server's record
 * and deletes it by id. session.idle() after each call lets the request finish and the result be
 * posted before it is read.
 */
package app.booking.viewmodel

import app.erx.ErxSession
import com.jalnonix.main.data.remote.api.PlacesApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The claim's document uploads, through the view model to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UploadImageViewModelTest {

    private lateinit var session: ErxSession
    private lateinit var viewModel: UploadImageViewModel

    @Before
    fun setUp() {
        session = ErxSession()
        val api = session.retrofit.create(PlacesApi.UploadImageApi::class.java)
        viewModel = UploadImageViewModel(ImageUploadRepository(api, session.validator, session.tokens, session.app), session.tracker)
    }

    @After
    fun tearDown() = session.stop()

    @Test
    fun aPictureIsUploadedAndDeletedAndOnlyFilesOver10MbAreRefused() {
        // true means the file is refused. 11 MiB (11534336 bytes) is refused, while 10.5 MiB
        // (11010048 bytes) is accepted.
        assertTrue(viewModel.updateFileInfo("scan.pdf", 11L * 1024 * 1024))
        assertFalse(viewModel.updateFileInfo("scan.pdf", 10L * 1024 * 1024 + 512 * 1024))

        val part = MultipartBody.Part.createFormData("file", "invoice.jpg", ByteArray(16).toRequestBody("image/*".toMediaType()))
        viewModel.uploadImage(part, "insurance_id".toRequestBody("text/plain".toMediaType()))
        session.idle()
        val uploaded = viewModel.uploadResult.value!!.value!!
        // The returned file path ends with the new id followed by the upload's .jpg extension.
        assertTrue(uploaded.file.endsWith("/${uploaded.id}.jpg"))

        viewModel.imageId = uploaded.id
        viewModel.deleteImage()
        session.idle()
        // The upload's id is a String and the delete result's id is an Int, hence toInt().
        assertEquals(uploaded.id.toInt(), viewModel.deleteResult.value!!.value!!.id)
    }
}
