/*
 * Wraps the Magento API calls for product ratings, stock search, purchase, favorites, promos and
 * alternative products, and returns each one as an RxJava Single of ResultWrapper. Tokens and ids
 * come from the shared TokenStorage, and the language comes from LocaleHelper with the
 * Application, all read when the method is called. Purchase, add or remove favorite, promo and
 * alternative-product results first pass through LoginResponseHandler.handleMagentoResponse and
 * are then shaped by a mapper object. Ratings and favorites go from the raw Retrofit Response
 * straight to their mapper, and the stock search is mapped inline.
 */
package app.delivery

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.AlternativeProductResponse
import app.benefits.SearchStockResultResponse
import app.benefits.toSearchStockResult
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.request2.PurchaseProductBody
import api.model.MagentoRating
import api.model.MagentoPromo
import api.model.PurchaseProduct
import com.google.gson.Gson
import com.jalnonix.main.data.model.FavoriteItems
import com.jalnonix.main.data.model.SearchStockResult
import com.jalnonix.main.data.remote.api.MagentoApi
import io.reactivex.Single

class ProductRepository(
    private val magentoApi: MagentoApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * Returns the bearer ID token from TokenStorage, which get() uses as the token for its header.
     */
    fun getStoreId() = tokenManager.getBearerIdToken()

    fun getProductsBySku(skus: String): Single<ResultWrapper<List<MagentoRating>>> {
        // The SKU string is prefixed and passed as the last argument, and the first three are
        // null; for example, "A,B" becomes "ProductId:A,B".
        val products = "ProductId:$skus"
        return magentoApi.getMagentoProductRating(null, null, null, products)
            .map(RatingsMapper)
    }

    /**
     * A null response body yields a null wrapper rather than a wrapper state, and an empty body
     * gives Loading with generalError.
     */
    fun getSearchStock(skus: List<String>, sources: List<String>): Single<ResultWrapper<List<SearchStockResult>>?> {
        val request = app.request2.SkuSourceBody(
            skus = skus,
            sources = sources
        )
        return magentoApi.searchStock(request).map { response ->
            response.body()?.let { data ->
                if (data.isNotEmpty()) {
                    val map: MutableList<SearchStockResult> = mutableListOf()
                    data.forEachIndexed { index, jsonElement ->
                        // Only the first element carries the stock products
                        if (index == 0) {
                            // The element is turned back into JSON text and parsed by a new Gson
                            // into a list of SearchStockResultResponse, with its generic type
                            // supplied by StockProductsTypeToken; a null parse adds nothing.
                            map.addAll(
                                Gson().fromJson<List<SearchStockResultResponse>?>(
                                    jsonElement.toString(),
                                    StockProductsTypeToken().type
                                )
                                    ?.map { it.toSearchStockResult() }.orEmpty()
                            )
                        }
                    }
                    // A non-empty body gives Failure with the collected list, which can still be
                    // empty if the first element held no entries.
                    ResultWrapper(
                        ResultState.Failure,
                        map
                    )
                } else ResultWrapper(
                    ResultState.Loading,
                    message = "generalError"
                )
            }
        }
    }

    fun purchaseProduct(sku: String, quantity: Int): Single<ResultWrapper<PurchaseProduct>> {
        // The Magento bearer token is sent as a bare token here, while the favorite calls wrap it
        // with AuthHeaders.tokenHeaders.
        val token = tokenManager.getBearerMagentoToken()
        // The value from getRoomId is sent as the cart item's quoteId.
        val storeId = tokenManager.getRoomId()
        val request = PurchaseProductBody(
            cartItem = PurchaseProductBody.PurchaseItem(
                sku = sku,
                qty = quantity,
                quoteId = storeId
            )
        )
        return magentoApi.purchaseProduct(
            token = token,
            purchaseItem = request
        )
            .map(validator::handleMagentoResponse)
            .map(PurchaseMapper)
    }

    fun removeFavoriteItems(sku: String): Single<ResultWrapper<String>> {
        // The header map is built from the Magento bearer token and the current app language; the
        // add and get favorite calls build it the same way.
        val token = AuthHeaders.tokenHeaders(tokenManager.getBearerMagentoToken(), LocaleHelper.getLanguage(application))
        return magentoApi.removeFavoritesItems(
            token = token,
            request = FavoriteItems(
                null,
                sku
            )
        )
            .map(validator::handleMagentoResponse)
            .map(RemoveFavoriteMapper)
    }

    fun addFavoriteItems(sku: String): Single<ResultWrapper<String>> {
        val token = AuthHeaders.tokenHeaders(tokenManager.getBearerMagentoToken(), LocaleHelper.getLanguage(application))
        return magentoApi.addFavoritesItems(
            token = token,
            request = FavoriteItems(
                null,
                sku
            )
        )
            .map(validator::handleMagentoResponse)
            .map(AddFavoriteMapper)
    }

    fun get(skus: String): Single<ResultWrapper<List<MagentoPromo>>> {
        val locale = LocaleHelper.getLanguage(application)
        // The header uses getStoreId rather than the Magento token.
        val header = AuthHeaders.tokenHeaders(getStoreId(), locale)
        return magentoApi.getMagentoProductPromo(header, skus)
            .map(validator::handleMagentoResponse)
            .map(PromoMapper)
    }

    fun getAlternativeProducts(sku: String, storeId: String, limit: Long): Single<ResultWrapper<List<AlternativeProductResponse>>> {
        // No auth header is sent; the SKU, store id and limit go straight to the API.
        return magentoApi.getAlternativeProducts(sku, storeId, limit)
            .map(validator::handleMagentoResponse)
            .map(AlternativeProductsMapper)
    }

    fun getFavoriteItems(skus: List<String>): Single<ResultWrapper<List<String>>> {
        val header = AuthHeaders.tokenHeaders(tokenManager.getBearerMagentoToken(), LocaleHelper.getLanguage(application))
        // Unlike add and remove, this call sends the raw Response to FavoritesMapper without
        // handleMagentoResponse.
        return magentoApi.getFavoritesItems(header, FavoriteItems(skus, null))
            .map(FavoritesMapper)
    }

}
