package app.prefs

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnonix.main.data.remote.response.Consent
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity
import rn.u_2

class PrefsStore(
    @JvmField val application: Application,
    @JvmField val preferences: SharedPreferences,
    @JvmField val gson: Gson
) {
    fun isTouristProgram(): Boolean {
        return (preferences.getString("programId", "Lanvelor_Tourist") as String) == "Lanvelor_Tourist"
    }

    fun isUaeUser(): Boolean {
        return preferences.getBoolean("isUaeUser", false)
    }

    fun isUseProxyUrls(): Boolean {
        return preferences.getBoolean("isUseProxyUrls", false)
    }

    fun showCashBackWelcome(): Boolean {
        return preferences.getBoolean("show_cash_back_welcome", false)
    }

    fun openAuthScreen(flag: Boolean) {
        // Starts the auth screen in a fresh task (NEW_TASK | CLEAR_TASK)
        application.startActivity(Intent(application, AuthActivity::class.java).apply {
            flags = 268468224
        })
    }

    fun saveConsent(consent: Consent) {
        val json = runCatching {
            val type = object : TypeToken<Consent>() {}.type
            gson.toJson(consent, type)
        }.getOrNull().orEmpty()
        preferences.edit().putString("consent_content", json).apply()
    }

    fun saveCredentials(username: String, password: String) {
        preferences.edit().putString("Cardnumber", username).apply()
        preferences.edit().putString("password", password).apply()
    }

    fun addPopupCampaignId(id: String) {
        val list = popupCampaignIds.toMutableList()
        if (list.size >= 3) u_2.B(list)
        list.add(id)
        val json = gson.toJson(list)
        preferences.edit().putString("popup_campaign_ids", json).apply()
    }

}
