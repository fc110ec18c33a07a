/*
 * Sends authenticated image-upload and document-delete requests as RxJava Singles and turns each
 * response into a ResultWrapper. Both calls build headers from the stored bearer token and the app
 * language, and pass the response through LoginResponseHandler. The result is then mapped to
 * Success with converted data or to Failure with a message.
 */
package app.booking.viewmodel

import android.app.Application
import api.model.Provider
import app.auth.validation.LoginResponseHandler
import app.benefits.ResultStatus
import app.benefits.toModel
import app.benefits.toUploadImageV2
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.model.UploadImageV2
import com.jalnonix.main.data.remote.api.PlacesApi
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Single
class ImageUploadRepository(
    val uploadApi: PlacesApi.UploadImageApi,
    val validator: LoginResponseHandler,
    val tokenManager: TokenStorage,
    val application: Application
) {

    /**
     * The token and language are read when this method is called, not when the Single is
     * subscribed.
     */
    fun startUploadingImage(
        file: MultipartBody.Part,
        type: RequestBody
    ): Single<ResultWrapper<UploadImageV2>> =
        uploadApi.uploadErxImage(
            AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            file,
            type
        ).map { validator.handleResponse(it) }
            .map {
                // A value whose result differs from the success code becomes Failure with the
                // generalError key, while a null value keeps the handler's own message.
                when {
                    it.value != null -> {
                        if (it.value!!.result == ResultStatus.SUCCESS.value) {
                            // If a success response has null data, the !! throws and the Single
                            // ends with an error instead of a Failure wrapper.
                            ResultWrapper(ResultState.Success, it.value!!.data!!.toUploadImageV2())
                        } else ResultWrapper(ResultState.Failure, message = "generalError")
                    }

                    else -> ResultWrapper(ResultState.Failure, message = it.message)
                }
            }

    /**
     * Same steps as startUploadingImage, with the data converted to a Provider.
     */
    fun deleteImage(
        id:Long
    ):Single<ResultWrapper<Provider>> =
        uploadApi.deleteDocument(
            AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            id
        ).map { validator.handleResponse(it) }
            .map {
                when {
                    it.value != null -> {
                        if (it.value!!.result == ResultStatus.SUCCESS.value) {
                            ResultWrapper(ResultState.Success, it.value!!.data!!.toModel())
                        } else ResultWrapper(ResultState.Failure, message = "generalError")
                    }

                    else -> ResultWrapper(ResultState.Failure, message = it.message)
                }
            }

}
