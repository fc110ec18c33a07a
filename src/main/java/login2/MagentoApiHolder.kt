/*
 * Holds a single MagentoApi instance, exposed read-only as magentoApi.
 */
package login2

import com.jalnonix.main.data.remote.api.MagentoApi

class MagentoApiHolder(
    val magentoApi: MagentoApi
) {
}
