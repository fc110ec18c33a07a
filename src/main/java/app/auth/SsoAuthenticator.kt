/*
 * Keeps one failed response shared across authenticators.
 */
package app.auth

import okhttp3.Response

/**
 * Holds the last response that failed authentication, shared by every LoginAuthenticator, so a
 * repeated failure of the same request with the same code is not retried again.
 */
object SsoAuthenticator {
    /**
     * Volatile, so a write on one thread is seen by the others.
     */
    @Volatile
    var oldResponse: Response? = null
}
