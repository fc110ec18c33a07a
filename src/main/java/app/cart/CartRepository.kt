/*
 * Looks up scanned-item details and adds items to the cart through two remote APIs, and each call
 * returns an RxJava Single of ResultWrapper. Every call builds its headers from the tokens in
 * TokenStorage at the moment it runs. The raw response goes through the validator's
 * handleMagentoResponse and then through a private mapper object that sets the state the caller
 * reads. In both mappers a present value is reported as ResultState.Failure, and a missing one as
 * ResultState.Loading with a message.
 */
package app.cart

import android.app.Application
import api.model.CartItems
import api.model.Product
import app.auth.validation.LoginResponseHandler
import app.benefits.ScannedItemResponse
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.google.gson.Gson
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.MagentoApi
import io.reactivex.Single
class CartRepository(
    private val erxApi: ErxApi,
    private val magentoApi: MagentoApi,
    val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    fun getScannedItem(referenceNumber: String): Single<ResultWrapper<List<ScannedItemResponse>>> {
        // Headers are built for each request, so a token refreshed between calls is picked up.
        return erxApi.loadScannedItemInfo(buildHeaders(),referenceNumber).map { response ->
            validator.handleMagentoResponse(response)
        }.map {
            ScannedItemResultMapper(it)
        }
    }

    /**
     * Sends the bearer id token together with the current app language. addToCart uses the Magento
     * token instead and sends no language.
     */
    private fun buildHeaders(): HashMap<String, String> =
        AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application))


    fun addToCart(
        storeID: String, hits: List<AlgoliaHit.Hit>?
    ): Single<ResultWrapper<List<String>>> {
       return magentoApi.addItemsToCart(
            AuthHeaders.authHeaders(tokenManager.getBearerMagentoToken()),
            CartItems(storeId = storeID, products = hits.toProductsJson())
        ).map { validator.handleMagentoResponse(it) }
           .map { AddToCartResultMapper(it) }
    }

    /**
     * A null receiver and an empty list both give the JSON of an empty list. Each hit becomes one
     * Product made from its sku, quantity and barcode, in that order.
     */
    fun List<AlgoliaHit.Hit>?.toProductsJson() : String{
        val productList = arrayListOf<Product>()
        this?.forEach {
            productList.add(
                Product(
                    it.sku.toString(),
                    it.itemQuantity.toString(),
                    it.itemBarCode.toString()
                )
            )
        }
        return Gson().toJson(productList)
    }


    /**
     * Worked cases: two items give Failure carrying both items, an empty list gives Loading with
     * "noDataError", and a null value gives Loading with "generalError". The validator's message
     * is dropped in every case.
     */
    private object ScannedItemResultMapper {
        operator fun invoke(resource: ResultWrapper<List<ScannedItemResponse>>): ResultWrapper<List<ScannedItemResponse>> {
            val items = resource.value
            return if (items != null) {
                if (items.isEmpty()) ResultWrapper(
                    state = ResultState.Loading,
                    message = "noDataError"
                )
                else
                    ResultWrapper(
                        state = ResultState.Failure,
                        value = items,
                    )
            } else {
                ResultWrapper(
                    state = ResultState.Loading,
                    message = "generalError"
                )
            }
        }
    }

    /**
     * Unlike the scanned-item mapper, an empty list still counts as present. The validator's
     * message is passed on in both branches.
     */
    private object AddToCartResultMapper {
        operator fun invoke(response: ResultWrapper<List<String>>): ResultWrapper<List<String>> {
            val list = response.value
            return if (list != null) {
                ResultWrapper(
                    state = ResultState.Failure,
                    value = list,
                    message = response.message
                )
            } else {
                ResultWrapper(
                    state = ResultState.Loading,
                    message = response.message
                )
            }
        }
    }
}
