/*
 * Looks up a scan-and-go store for a scanned code. It builds search parameters, calls the store
 * check endpoint, runs the reply through the login response validator and then rewraps it.
 */
package app.pharmacy.scanner

import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.common.result.ResultWrapper
import com.jalnonix.main.data.model.ScannerStore
import com.jalnonix.main.data.remote.api.MagentoApi
import io.reactivex.Single
class ScannerRepository(
    private val scannerApi: MagentoApi,
    private val validator: LoginResponseHandler
) {

    /**
     * Order matters: the validator sees the raw reply first, and the mapper only sees the
     * validator's wrapped result.
     */
    fun getSearchedStore(barCode: String): Single<ResultWrapper<ScannerStore>> =
        scannerApi.storeScannerCheck(buildSearchParams(barCode))
            .map { validator.handleMagentoResponse(it) }
            .map(StoreMapper)

    // Search criteria: scan-and-go stores whose identifier matches the scanned code.
    fun buildSearchParams(barCode: String): Map<String, String> = mutableMapOf<String, String>().apply {
        // Both filters sit in group 0, at filter positions 0 and 1. The bracketed names are sent
        // as literal parameter keys.
        put("searchCriteria[filter_groups][0][filters][0][field]", "is_scan_go")
        put("searchCriteria[filter_groups][0][filters][0][value]", "1")
        put("searchCriteria[filter_groups][0][filters][1][field]", "identifier")
        put("searchCriteria[filter_groups][0][filters][1][value]", barCode)
    }

    /**
     * Carries through the value and message. The view model tells success from failure only by
     * whether the value is null.
     */
    private object StoreMapper : (ResultWrapper<ScannerStore>) -> ResultWrapper<ScannerStore> {
        override fun invoke(response: ResultWrapper<ScannerStore>): ResultWrapper<ScannerStore> =
            when (val item = response.value) {
                null -> ResultWrapper(ResultState.Loading, message = response.message)
                else -> ResultWrapper(ResultState.Failure, item, response.message)
            }
    }
}
