package app.prefs

import android.app.Application
import android.content.SharedPreferences
import app.benefits.UserInfoResponse
import com.google.gson.Gson

// Reads typed values from the login preferences.
class PrefsStore(
    private val application: Application,
    private val loginSharedPreferences: SharedPreferences,
    private val gson: Gson
) {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfoResponse

    fun getPoints(): Int {
        return loginSharedPreferences.get(KEY_POINTS, 0)
    }

    fun getProgramId(): String {
        return loginSharedPreferences.get(KEY_PROGRAM_ID, "")
    }

    fun getStoreId(): String {
        return loginSharedPreferences.get(KEY_STORE_ID, "")
    }

    fun getSubId(): String {
        return loginSharedPreferences.get(KEY_SUB_ID, "")
    }

    fun hasFingerPrint(): Boolean {
        return loginSharedPreferences.get<Boolean>(HAS_FINGER_PRINT, false)
    }

    /**
     * Stored as a string so three states fit: "true", "false", and anything else, including a
     * missing key, as null.
     */
    fun getConsentPromoApproved(): Boolean? =
        when (loginSharedPreferences.get(KEY_CONSENT_PROMO_APPROVED, "")) {
            "true"  -> true
            "false" -> false
            else    -> null
        }

    fun getShowEzPillSheet():Boolean{
        return loginSharedPreferences.get<Boolean>(KEY_EZ_PILL, false)
    }

    fun isErxFeatureEnabled():Boolean{
        return loginSharedPreferences.get<Boolean>(KEY_ERX_SINGLE_VERTICAL_ENABLED, false)
    }

    fun isGuestAddDeliveryMethod():Boolean{
        return loginSharedPreferences.get<Boolean>(KEY_GUEST_ADD_DELIVERY_METHOD, false)
    }

    fun isHuaweiMapError():Boolean{
        return loginSharedPreferences.get<Boolean>(HUAWEI_MAP_ERROR, false)
    }

    fun isLogged():Boolean{
        return loginSharedPreferences.get<Boolean>(KEY_IS_LOGGED, false)
    }
}

// Reads a preference as the requested type; other types fall back to the default.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T): T =
    when (T::class) {
        // The default's type picks the getter; a stored value of another type makes the Android
        // getter throw ClassCastException instead of falling back.
        Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
        Float::class -> getFloat(key, defaultValue as Float) as T
        Int::class -> getInt(key, defaultValue as Int) as T
        Long::class -> getLong(key, defaultValue as Long) as T
        String::class -> getString(key, defaultValue as String) as T
        else -> if (defaultValue is Set<*>) {
            // Element types are erased, so the cast to Set<String> is unchecked.
            getStringSet(key, defaultValue as Set<String>) as T
        } else {
            // Nothing is read here, so any other type always yields the default.
            defaultValue
        }
    }

// Preference keys
private const val KEY_ERX_SINGLE_VERTICAL_ENABLED = "erxFeatureEnabled"
/**
 * These strings are the stored keys; changing one leaves existing values unread.
 */
private const val KEY_PROGRAM_ID = "programId"
private const val KEY_STORE_ID = "storeId"
private const val KEY_SUB_ID = "subId"
private const val KEY_POINTS = "_points"
private const val KEY_EZ_PILL = "show_ez_pill_sheet"
private const val KEY_CONSENT_PROMO_APPROVED = "consent_promo_approved"
private const val KEY_GUEST_ADD_DELIVERY_METHOD = "guest_add_delivery_method"
private const val HUAWEI_MAP_ERROR = "huawei_map_error"
private const val HAS_FINGER_PRINT = "has_finger_print"
private const val KEY_IS_LOGGED = "isLogged"
