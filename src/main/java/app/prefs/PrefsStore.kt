/*
 * Wraps one SharedPreferences file holding the signed-in member's state: the login flag and
 * credentials, profile fields, consent texts and flags, feature switches, delivery choices and the
 * pop-up campaigns already shown. Values are read with typed defaults, either directly or through
 * the private get extension, and every write is applied asynchronously with apply. Objects such as
 * the consent, addresses and campaign id lists are stored as Gson JSON strings and read back
 * through type tokens. The sign-out methods differ in which keys they remove and in whether they
 * start the auth screen from the application context.
 */
package app.prefs

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import api.model.DeliveryMethod
import app.benefits.UserAddressBookResponse
import app.benefits.UserInfoResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnonix.main.data.remote.response.Consent
import com.jalnonix.main.presentation.ui.activity.auth.AuthActivity

// Reads typed values from the login preferences.
class PrefsStore(
    @JvmField val application: Application,
    @JvmField val preferences: SharedPreferences,
    @JvmField val gson: Gson
) {
    /**
     * Each nested class fixes one generic argument of TypeToken as a named subclass.
     */
    class ConsentTypeToken : TypeToken<Consent>()
    class StringListTypeToken : TypeToken<List<String>>()
    class ConsentListTypeToken : TypeToken<List<UserAddressBookResponse>>()
    class ConsentTypeTokenAlt : TypeToken<Consent>()


    /**
     * Never persisted and held only in memory; reading it before assignment throws. Its generated
     * JVM getter already has the name getUserInfo, which is why the nullable accessor below is
     * renamed to findUserInfo on the JVM.
     */
    lateinit var userInfo: UserInfoResponse

    fun getPoints(): Int {
        // get infers Int from the default, so this reads with getInt; a missing key gives 0.
        return preferences.get(KEY_POINTS, 0)
    }

    fun savePoints(points: Int) {
        preferences.edit().putInt(KEY_POINTS, points).apply()
    }

    fun getProgramId(): String {
        return preferences.get(KEY_PROGRAM_ID, "")
    }

    fun getStoreId(): String {
        return preferences.get(KEY_STORE_ID, "")
    }

    fun getSubId(): String {
        return preferences.get(KEY_SUB_ID, "")
    }

    fun hasFingerPrint(): Boolean {
        return preferences.get<Boolean>(HAS_FINGER_PRINT, false)
    }

    fun setHasFingerPrint(hasFingerPrint: Boolean) {
        preferences.edit().putBoolean(HAS_FINGER_PRINT, hasFingerPrint).apply()
    }

    /**
     * The answer is stored as text by setConsentPromoApproved so that three states can be kept.
     * "true" and "false" map to booleans, while a missing key (read as "") or any other text gives
     * null, meaning not answered.
     */
    fun getConsentPromoApproved(): Boolean? =
        when (preferences.get(KEY_CONSENT_PROMO_APPROVED, "")) {
            "true"  -> true
            "false" -> false
            else    -> null
        }

    var showEzPillSheet: Boolean
        get() = preferences.get<Boolean>(KEY_EZ_PILL, false)
        set(value) = preferences.edit().putBoolean(KEY_EZ_PILL, value).apply()

    fun isErxFeatureEnabled():Boolean{
        return preferences.get<Boolean>(KEY_ERX_SINGLE_VERTICAL_ENABLED, false)
    }

    fun isGuestAddDeliveryMethod():Boolean{
        return preferences.get<Boolean>(KEY_GUEST_ADD_DELIVERY_METHOD, false)
    }

    fun setGuestAddDeliveryMethod(value: Boolean) {
        preferences.edit().putBoolean(KEY_GUEST_ADD_DELIVERY_METHOD, value).apply()
    }

    fun setHuaweiMapError(value: Boolean) {
        preferences.edit().putBoolean(HUAWEI_MAP_ERROR, value).apply()
    }

    fun isHuaweiMapError():Boolean{
        return preferences.get<Boolean>(HUAWEI_MAP_ERROR, false)
    }

    fun isLogged():Boolean{
        return preferences.get<Boolean>(KEY_IS_LOGGED, false)
    }

    fun isTouristProgram(): Boolean {
        // Reads the same key as KEY_PROGRAM_ID. A missing key defaults to Lanvelor_Tourist and so
        // counts as tourist.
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
            // An Application context has no task of its own, so NEW_TASK is needed to start an
            // activity from it; CLEAR_TASK removes the activities already in that task, so back
            // does not return to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    fun saveConsent(consent: Consent?) {
        // Any serialization failure is caught and stored as an empty string, which the consent
        // getter then reads back as null.
        val json = runCatching {
            val type = object : TypeToken<Consent>() {}.type
            gson.toJson(consent, type)
        }.getOrNull().orEmpty()
        preferences.edit().putString("consent_content", json).apply()
    }

    fun saveCredentials(username: String, password: String) {
        // These are two separate editors, so the card number and the password are applied one
        // after the other rather than together.
        preferences.edit().putString("Cardnumber", username).apply()
        preferences.edit().putString("password", password).apply()
    }

    // Stored with saveCredentials; the user name is the loyalty card number.
    val cardNumber: String
        get() = preferences.getString("Cardnumber", "").orEmpty()

    val password: String
        get() = preferences.getString("password", "").orEmpty()

    /** Both credentials are stored, so a background login can replay them. */
    fun isComplete(): Boolean = cardNumber.isNotEmpty() && password.isNotEmpty()

    fun clearCredentials() {
        preferences.edit().remove("Cardnumber").remove("password").apply()
    }

    /**
     * Marks the user as logged in after a sign-in. When the id token is a JWT, its username (or
     * sub) claim is kept as the card number that saveCredentials stores.
     */
    fun verifyToken(idToken: String, onVerified: () -> Unit) {
        val claims = runCatching {
            // Decodes the middle dot-separated segment as unpadded URL-safe Base64 and parses it
            // as a JSON object. A token with fewer than two segments, bad Base64 or a non-object
            // payload throws inside runCatching and leaves claims null.
            val payload = idToken.split('.')[1]
            String(android.util.Base64.decode(payload, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP or android.util.Base64.NO_PADDING))
                .let { com.google.gson.JsonParser.parseString(it).asJsonObject }
        }.getOrNull()
        // username wins over sub; for example, claims {"sub":"abc"} give the card "abc". A null or
        // empty card leaves the card number stored before.
        val card = claims?.let { (it.get("username") ?: it.get("sub"))?.asString }
        // The logged flag is set and onVerified runs even when no claim could be read.
        preferences.edit().apply {
            if (!card.isNullOrEmpty()) putString("Cardnumber", card)
            putBoolean(KEY_IS_LOGGED, true)
        }.apply()
        onVerified()
    }

    /** Ends the session: the logged-in flag and the credentials go; [openAuth] then opens the login. */
    fun clearSession(openAuth: Boolean) {
        // One editor clears the flag and both credentials together, unlike applyConsentFlags,
        // which applies them in two steps.
        preferences.edit().putBoolean(KEY_IS_LOGGED, false).remove("Cardnumber").remove("password").apply()
        if (openAuth) openAuthScreen(true)
    }

    /**
     * Leaves the signed-in state; [logout] also drops the stored credentials, and [openAuth] then
     * opens the login.
     */
    fun applyConsentFlags(openAuth: Boolean = true, logout: Boolean = true) {
        // Both parameters default to true, so a bare call drops the credentials and opens the
        // login.
        preferences.edit().putBoolean(KEY_IS_LOGGED, false).apply()
        if (logout) clearCredentials()
        if (openAuth) openAuthScreen(true)
    }

    /** Signs out without opening the login; [clearCart] also drops the saved delivery choice. */
    fun logout(clearTokens: Boolean = true, clearCart: Boolean = false) {
        // openAuth is passed as false, so this never starts the auth screen; clearTokens becomes
        // the logout flag.
        applyConsentFlags(false, clearTokens)
        // Only the chosen method and its address are removed; savedAddresses stays.
        if (clearCart) clearDeliveryData()
    }

    /** Drops every stored preference. */
    fun clearData() {
        // This removes the login flag and the credentials along with every other key in the file;
        // userInfo in memory is untouched.
        preferences.edit().clear().apply()
    }

    /** The user info set on [userInfo], or null before it is set. */
    @JvmName("findUserInfo")
    fun getUserInfo(): UserInfoResponse? = if (::userInfo.isInitialized) userInfo else null

    fun setUaeUser(isUae: Boolean) {
        preferences.edit().putBoolean("isUaeUser", isUae).apply()
    }

    /** The consent texts kept by saveConsent, or null before any were saved. */
    val consent: Consent?
        get() = runCatching {
            // Uses the ConsentTypeToken subclass. A missing or empty entry parses to null and
            // malformed JSON is caught, so both give null.
            gson.fromJson<Consent>(preferences.getString("consent_content", ""), ConsentTypeToken().type)
        }.getOrNull()

    fun setConsentPromoApproved(approved: Boolean) {
        preferences.edit().putString(KEY_CONSENT_PROMO_APPROVED, approved.toString()).apply()
    }

    var firstName: String
        get() = preferences.getString("firstName", "").orEmpty()
        set(value) = preferences.edit().putString("firstName", value).apply()

    var lastName: String
        get() = preferences.getString("lastName", "").orEmpty()
        set(value) = preferences.edit().putString("lastName", value).apply()

    var gender: String
        get() = preferences.getString("gender", "").orEmpty()
        set(value) = preferences.edit().putString("gender", value).apply()

    var birthDate: String
        get() = preferences.getString("birthDate", "").orEmpty()
        set(value) = preferences.edit().putString("birthDate", value).apply()

    var userMail: String
        get() = preferences.getString("userMail", "").orEmpty()
        set(value) = preferences.edit().putString("userMail", value).apply()

    var mobNumber: String
        get() = preferences.getString("mobNumber", "").orEmpty()
        set(value) = preferences.edit().putString("mobNumber", value).apply()

    var insuranceProvider: String
        get() = preferences.getString("insuranceProvider", "").orEmpty()
        set(value) = preferences.edit().putString("insuranceProvider", value).apply()

    var isEmailEnabled: Boolean
        get() = preferences.getBoolean("isEmailEnabled", false)
        set(value) = preferences.edit().putBoolean("isEmailEnabled", value).apply()

    var isPhoneNumberEnabled: Boolean
        get() = preferences.getBoolean("isPhoneNumberEnabled", false)
        set(value) = preferences.edit().putBoolean("isPhoneNumberEnabled", value).apply()

    /**
     * Keeps the signed-in member's profile; a consent flag that is absent leaves the stored one.
     */
    fun saveUserInfo(info: api.model.UserInfo) {
        // Each assignment goes through a property setter with its own editor, so the profile
        // fields are applied one by one.
        firstName = info.firstName
        lastName = info.lastName
        userMail = info.email
        mobNumber = info.phone
        gender = info.gender
        birthDate = info.birthDate
        insuranceProvider = info.insuranceProvider
        isEmailEnabled = info.emailVerified
        isPhoneNumberEnabled = info.phoneVerified
        // The three ids share one editor. A null programID is stored as "", which isTouristProgram
        // treats as not tourist, unlike a missing key.
        preferences.edit().putString(KEY_SUB_ID, info.sub).putString(KEY_STORE_ID, info.storeID)
            .putString(KEY_PROGRAM_ID, info.programID.orEmpty()).apply()
        info.isConsentPromoApproved?.let { setConsentPromoApproved(it) }
    }

    var tempRegisterCountryId: String
        get() = preferences.getString("tempRegisterCountryId", "").orEmpty()
        set(value) = preferences.edit().putString("tempRegisterCountryId", value).apply()

    val deliveryMethod: String
        get() = preferences.getString("deliveryMethod", "").orEmpty()

    val deliveryMethodAddress: DeliveryMethod.UserAddressDetails?
        get() = preferences.getString("deliveryMethodAddress", null)
            ?.let { gson.fromJson(it, DeliveryMethod.UserAddressDetails::class.java) }

    fun saveDeliveryMethod(method: String) {
        preferences.edit().putString("deliveryMethod", method).apply()
    }

    fun saveDeliveryMethodAddress(address: DeliveryMethod.UserAddressDetails) {
        preferences.edit().putString("deliveryMethodAddress", gson.toJson(address)).apply()
    }

    val savedAddresses: List<DeliveryMethod.UserAddressDetails>?
        get() = preferences.getString("savedAddresses", null)?.let {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // UserAddressDetails objects instead of generic maps.
            gson.fromJson<List<DeliveryMethod.UserAddressDetails>>(it, object : TypeToken<List<DeliveryMethod.UserAddressDetails>>() {}.type)
        }

    fun saveAddresses(addresses: List<DeliveryMethod.UserAddressDetails>) {
        preferences.edit().putString("savedAddresses", gson.toJson(addresses)).apply()
    }

    fun clearDeliveryData() {
        // savedAddresses is kept, so the address list survives while the current delivery choice
        // is reset.
        preferences.edit().remove("deliveryMethod").remove("deliveryMethodAddress").apply()
    }

    /**
     * The ids of the pop-up campaigns already shown, oldest first; at most three are kept.
     */
    val popupCampaignIds: List<String>
        get() = preferences.getString("popup_campaign_ids", null)?.let {
            // Malformed JSON yields null and then an empty list, so the next addPopupCampaignId
            // starts a new list.
            runCatching { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }.getOrNull()
        }.orEmpty()

    fun addPopupCampaignId(id: String) {
        val list = popupCampaignIds.toMutableList()
        // The oldest id is dropped before adding, so at most three are kept: [a, b, c] plus d
        // becomes [b, c, d]. An id already present is added again, so [a, b] plus a becomes [a, b,
        // a].
        if (list.size >= 3) list.removeFirst()
        list.add(id)
        val json = gson.toJson(list)
        preferences.edit().putString("popup_campaign_ids", json).apply()
    }
}

// Reads a preference as the requested type; other types fall back to the default.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T): T =
    when (T::class) {
        // Dispatch is on the reified type, taken from the default or an explicit type argument:
        // get(KEY_POINTS, 0) reads getInt, and get<Boolean>(...) reads getBoolean.
        Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
        Float::class -> getFloat(key, defaultValue as Float) as T
        Int::class -> getInt(key, defaultValue as Int) as T
        Long::class -> getLong(key, defaultValue as Long) as T
        String::class -> getString(key, defaultValue as String) as T
        else -> if (defaultValue is Set<*>) {
            getStringSet(key, defaultValue as Set<String>) as T
        } else {
            defaultValue
        }
    }

// Preference keys
private const val KEY_ERX_SINGLE_VERTICAL_ENABLED = "erxFeatureEnabled"
/**
 * isTouristProgram reads the same key through the literal "programId", so the two must stay equal.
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
/**
 * verifyToken sets this flag; clearSession, applyConsentFlags and clearData clear or remove it.
 */
private const val KEY_IS_LOGGED = "isLogged"
