/*
 * Holds the ERX API client, a response validator and a token store, and declares no methods.
 */
package app.reorder

import app.auth.validation.LoginResponseHandler
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.ErxApi

class ErxRepository(
  private val erxApi: ErxApi,
  private val validator: LoginResponseHandler,
  private val tokenManager: TokenStorage,
)
