/*
 * Exposes string values that come from native functions rather than Kotlin code. The object's init
 * loads the native library on first access, so every getter can only resolve after that load has
 * run.
 */
package com.jalnonix.main.data

object EncryptedKeys {

    external fun getMagentoCredentials(): String
    external fun getPublicKey(): String
    external fun getAppId(): String
    external fun getCredentials(): String
    external fun getGoogleMapsKey(): String
    external fun getAlgoliaAppId(): String
    external fun getAlgoliaApiKey(): String
    external fun getProductionReleaseSHA1(): String
    external fun getManagoVendorId(): String
    external fun getManagoSHA(): String
    external fun getSaToken(): String
    external fun getNewRelicKey(): String
    external fun getManagoApiKey(): String

    init {
        // If the library cannot be loaded, initialising the object throws, and no getter on it can
        // be reached.
        System.loadLibrary("native-lib")
    }
}
