/*
 * Keeps one scanned product list, as JSON, together with a store ID and address under fixed keys
 * in one SharedPreferences instance. Saves take text the caller has already serialized and write
 * it in the background through apply(). Reads of the list parse the JSON back with Gson. reset()
 * stores empty strings under all three keys rather than removing them.
 */
package app.products

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnonix.main.data.model.AlgoliaHit

class ScannedProductsStore(private val scannedProductsSharedPreferences: SharedPreferences, private val gson: Gson) {
    fun reset() {
        scannedProductsSharedPreferences.edit().putString("productsList", "").apply()
        scannedProductsSharedPreferences.edit().putString("storeID", "").apply()
        scannedProductsSharedPreferences.edit().putString("storeAddress", "").apply()
    }

    fun getScannedProducts(): List<AlgoliaHit.Hit>? {
        // The TypeToken keeps the generic element type, so Gson builds AlgoliaHit.Hit objects
        // rather than plain maps.
        val type = object : TypeToken<ArrayList<AlgoliaHit.Hit>>() {}.type
        val scannedProductsJson = scannedProductsSharedPreferences.getString("productsList", "") as String
        // Gson returns null for an empty string, so this returns null after reset() or before any
        // save.
        return gson.fromJson(scannedProductsJson, type)
    }

    fun getStoreAddress(): String? {
        return scannedProductsSharedPreferences.getString("storeAddress", "")
    }

    fun getStoreId(): String? {
        return scannedProductsSharedPreferences.getString("storeID", "")
    }

    fun saveScannedProducts(scannedProductsJson: String) {
        scannedProductsSharedPreferences.edit().putString("productsList", scannedProductsJson).apply()
    }

    fun saveStoreAddress(storeAddress: String) {
        scannedProductsSharedPreferences.edit().putString("storeAddress", storeAddress).apply()
    }

    fun saveStoreId(storeID: String) {
        scannedProductsSharedPreferences.edit().putString("storeID", storeID).apply()
    }
}
