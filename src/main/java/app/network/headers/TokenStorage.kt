/*
 * Persists authentication tokens and session values in SharedPreferences and reads them back,
 * returning an empty string or zero when a key is absent. saveAccessToken is the main write path:
 * it stores the access and ID tokens, an expiry, a creation time in seconds, and the device's
 * Android ID under the push-token key. The Bearer getters prefix stored values for request
 * headers, and clearTokens blanks the four string tokens.
 */
package app.network.headers

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import android.provider.Settings
import com.jalnonix.main.data.model.AccessToken

class TokenStorage(
    private val sharedPreferences: SharedPreferences,
    private val application: Application
) {

    fun clearTokens() {
        // Keys are overwritten with "" rather than removed, so getters see a cleared token exactly
        // like a never-set one; room id, expiry, creation time and FCM token are left untouched.
        sharedPreferences.edit().putString(ACCESS_TOKEN, "").apply()
        sharedPreferences.edit().putString(ID_TOKEN, "").apply()
        sharedPreferences.edit().putString(MAGENTO_TOKEN, "").apply()
        sharedPreferences.edit().putString(OTP_TOKEN, "").apply()
    }

    fun getAccessToken(): String {
        return sharedPreferences.getString(ACCESS_TOKEN, "") as String
    }

    fun getBearerAccessToken(): String {
        // With no stored token this still returns "Bearer " with a trailing space.
        return "Bearer ${getAccessToken()}"
    }

    fun getCreateTime(): Long {
        return sharedPreferences.getLong("create_time", 0L)
    }

    fun getExpiresIn(): Long {
        return sharedPreferences.getLong("expires_in", 0L)
    }

    fun getFcmToken(): String {
        return sharedPreferences.getString("fcm_token", "") as String
    }

    fun getIdToken(): String {
        return sharedPreferences.getString(ID_TOKEN, "") as String
    }

    fun getBearerIdToken(): String {
        return "Bearer ${getIdToken()}"
    }

    fun getRoomId(): Long {
        return sharedPreferences.getLong(ROOM_ID, 0L)
    }

    fun getBearerMagentoToken(): String {
        return "Bearer ${sharedPreferences.getString(MAGENTO_TOKEN, "") as String}"
    }

    fun getPushToken(): String {
        return sharedPreferences.getString("pushToken", "") as String
    }

    fun setFcmToken(fcmToken: String) {
        sharedPreferences.edit().putString("fcm_token", fcmToken).apply()
    }

    fun setRoomId(roomId: Long) {
        sharedPreferences.edit().putLong(ROOM_ID, roomId).apply()
    }

    fun setMagentoToken(magentoToken: String) {
        sharedPreferences.edit().putString(MAGENTO_TOKEN, magentoToken).apply()
    }

    @SuppressLint("HardwareIds")
    fun saveAndroidId() {
        val androidId =
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        sharedPreferences.edit().putString("pushToken", androidId as String).apply()
    }

    fun saveAccessToken(accessToken: AccessToken) {
        sharedPreferences.edit()
            .putString(ACCESS_TOKEN, accessToken.getAccessToken() as String).apply()
        sharedPreferences.edit()
            .putString(ID_TOKEN, accessToken.getIdToken() as String).apply()
        // A stored expiry of 660 is kept instead of the token's own value
        val tempInt = if (getExpiresIn() == 660L) 660L else accessToken.getExpiresIn()!!

        sharedPreferences.edit()
            .putLong("expires_in", tempInt).apply()
        // Stored in whole seconds: 1700000123456 ms becomes 1700000123.
        val createTime = System.currentTimeMillis() / 1000
        sharedPreferences.edit()
            .putLong("create_time", createTime).apply()
        // Every token save also rewrites pushToken with the device's Android ID.
        saveAndroidId()
    }

    companion object {
        const val MAGENTO_TOKEN = "magento_token"
        const val ID_TOKEN = "i_token"
        const val ACCESS_TOKEN = "a_token"
        const val OTP_TOKEN = "otpToken"
        const val ROOM_ID = "room_id"
    }
}
