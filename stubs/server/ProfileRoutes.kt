/*
 * Profile routes of the stand-in for the app's servers (see LocalServer): the insurance companies,
 * the profile update, the e-mail and phone changes with their codes (SsoApi), the loyalty
 * notifications (LanvelorApi.getNotifications) and the push history of the push service. A
 * stand-in, not the servers.
 */
package stubs.server

import java.util.concurrent.ConcurrentHashMap
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User

object ProfileRoutes {

    private val SSO_HOSTS = listOf("accounts.pharmacy.example", "accounts.shop.example")
    private val LANVELOR_HOSTS = listOf("postman.pharmacy.example")
    private val PUSH_HOSTS = listOf("api.norrovio.com")

    /** InsuranceProvidersEntity items, in the order the edit profile screen selects them by. */
    val INSURANCE = listOf(
        mapOf("id" to "1", "name" to "Bupa", "name_lang2" to "بوبا"),
        mapOf("id" to "2", "name" to "Total Care Saudi", "name_lang2" to "توتال كير السعودية"),
        mapOf("id" to "3", "name" to "Tawuniya", "name_lang2" to "التعاونية"),
        mapOf("id" to "4", "name" to "Saudi Enaya", "name_lang2" to "عناية السعودية"),
        mapOf("id" to "5", "name" to "MedNet", "name_lang2" to "ميدنت"),
        mapOf("id" to "6", "name" to "MedGulf", "name_lang2" to "ميدغلف"),
        mapOf("id" to "7", "name" to "GlobeMed", "name_lang2" to "غلوب ميد")
    )

    /** Profile fields the accounts of ServerState don't hold: card number to insurance and language. */
    val insurance = ConcurrentHashMap<String, String>()
    val language = ConcurrentHashMap<String, String>()
    val consentPromo = ConcurrentHashMap<String, Boolean>()

    /** E-mail and phone changes waiting for their code: txId to the new value. */
    private val pending = ConcurrentHashMap<String, String>()

    /** Loyalty notifications (NotificationResponse2) and push history (NotificationResponse) per card number. */
    val notifications = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    val pushHistory = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    fun register(server: LocalServer) {
        val state = server.state
        insurance.clear()
        language.clear()
        consentPromo.clear()
        pending.clear()
        seedNotifications(state)
        server.route("POST", SSO_HOSTS, "rest/oauth/getattributeoptions") { AuthRoutes.client(state, it) { insuranceList(it) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/update") { updateProfile(state, it) }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/update/email") { requestChange(state, it, "email") }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/update/phone") { requestChange(state, it, "phone") }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/update/email/verify") { verifyChange(state, it, "email") }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/update/phone/verify") { verifyChange(state, it, "phone") }
        server.route("GET", LANVELOR_HOSTS, "postman/public/api/v1/lanvelor/notifications") { loyaltyNotifications(state, it) }
        server.route("GET", LANVELOR_HOSTS, "uae/postman/public/api/v1/lanvelor/notifications") { loyaltyNotifications(state, it) }
        server.route("POST", PUSH_HOSTS, "api/push/history") { history(state, it) }
    }

    /** Two loyalty messages and one push per seeded account, a day apart, so the merged list has an order. */
    private fun seedNotifications(state: ServerState) {
        val day = 24 * 3600L
        val now = System.currentTimeMillis() / 1000
        state.users.forEach { user ->
            notifications[user.cardNumber] = mutableListOf(
                mapOf("id" to 1, "title" to "Double points weekend", "message" to "Earn twice the points on vitamins",
                    "time" to "", "opens_at" to "url", "url" to "https://www.pharmacy.example/offers",
                    "is_seen" to false, "timestamp" to now - 3 * day),
                mapOf("id" to 2, "title" to "Welcome to ${user.tier}", "message" to "Your new tier benefits are ready",
                    "time" to "", "opens_at" to "lanvelor", "url" to "", "is_seen" to false, "timestamp" to now - day)
            )
            pushHistory[user.cardNumber] = mutableListOf(
                mapOf("title" to "Your order is on its way", "message" to "It will arrive today",
                    "deeplink" to "https://www.pharmacy.example/orders", "sentDate" to (now - 2 * day) * 1000)
            )
        }
    }

    private fun signedIn(state: ServerState, call: Call): User? = state.userOf(TokenKind.ACCESS, call.bearer())

    private fun invalidToken() = Reply.error(401, "The access token is invalid or expired", "INVALID_TOKEN")

    /** getattributeoptions (customAttributeId 3 is the insurance company): InsuranceProvidersEntity items. */
    private fun insuranceList(call: Call): Reply {
        if (call.form()["customAttributeId"] != "3") return Reply.error(400, "Unknown attribute", "INVALID_ATTRIBUTE")
        return Reply.ok(INSURANCE)
    }

    /** users/update with an UpdateProfileBody: the account takes its names, gender, birth date and insurance. */
    private fun updateProfile(state: ServerState, call: Call): Reply {
        val user = signedIn(state, call) ?: return invalidToken()
        val body = call.json()
        fun field(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (field("firstName").isBlank() || field("lastName").isBlank()) {
            return Reply.error(400, "Please complete the information", "INVALID_DATA")
        }
        val insuranceName = field("customAttribute3")
        if (insuranceName.isNotEmpty() && INSURANCE.none { it["name"] == insuranceName }) {
            return Reply.error(400, "Unknown insurance company", "INVALID_INSURANCE")
        }
        user.firstName = field("firstName")
        user.lastName = field("lastName")
        field("customAttribute1").takeIf { it.isNotEmpty() }?.let { user.gender = it }
        field("customAttribute4").takeIf { it.isNotEmpty() }?.let { user.birthDate = it }
        field("customAttribute2").takeIf { it.isNotEmpty() }?.let { language[user.cardNumber] = it }
        insurance[user.cardNumber] = insuranceName
        body.get("customAttribute8")?.takeIf { !it.isJsonNull }?.let { consentPromo[user.cardNumber] = it.asBoolean }
        return Reply.ok(mapOf("message" to "The profile is updated", "status" to "SUCCESS", "email" to user.email,
            "username" to user.cardNumber, "userId" to user.cardNumber))
    }

    /** users/update/email (newEmail) or users/update/phone (newPhone): UpdateEmailResponse with the code's txId. */
    private fun requestChange(state: ServerState, call: Call, kind: String): Reply {
        val user = signedIn(state, call) ?: return invalidToken()
        val form = call.form()
        val value = if (kind == "email") form["newEmail"].orEmpty().trim() else form["newPhone"].orEmpty().trim().removePrefix("+")
        val valid = if (kind == "email") EMAIL.matches(value) else value.length in 9..15 && value.all { it.isDigit() }
        if (!valid) {
            return if (kind == "email") Reply.error(400, "The e-mail is not valid", "INVALID_EMAIL")
            else Reply.error(400, "The mobile number is not valid", "INVALID_PHONE")
        }
        val owner = state.findUser(value)
        if (owner != null && owner !== user) {
            return Reply.error(400, if (kind == "email") "The e-mail is already used" else "The mobile number is already used", "USER_EXISTS")
        }
        val (txId, _) = state.newCode(user, "update-$kind")
        pending[txId] = value
        AuthRoutes.sms(state, value, txId, if (kind == "email") "E-mail" else "SMS")
        return Reply.ok(mapOf("status" to "SUCCESS", "message" to "A verification code was sent", "txId" to txId))
    }

    /** users/update/email/verify or users/update/phone/verify (txId, otp): VerifyResponse; the account takes the new value. */
    private fun verifyChange(state: ServerState, call: Call, kind: String): Reply {
        signedIn(state, call) ?: return invalidToken()
        val form = call.form()
        val txId = form["txId"].orEmpty()
        val user = state.checkCode(txId, form["otp"].orEmpty(), "update-$kind")
            ?: return Reply.error(400, "The code is not valid", "INVALID_OTP")
        val value = pending.remove(txId) ?: return Reply.error(400, "The code is not valid", "INVALID_OTP")
        if (kind == "email") user.email = value else user.phone = value
        return Reply.ok(mapOf("status" to "SUCCESS", "message" to if (kind == "email") "The e-mail is updated" else "The mobile number is updated"))
    }

    /** lanvelor/notifications?global_id=: the card's NotificationResponse2 items; the id token goes as "Token ...". */
    private fun loyaltyNotifications(state: ServerState, call: Call): Reply {
        val token = call.header("Authorization")?.removePrefix("Token ")?.trim()
        val user = state.userOf(TokenKind.ID, token)
            ?: return Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        if (call.query["global_id"] != user.cardNumber) return Reply.error(403, "Not your card", "FORBIDDEN")
        return Reply.ok(notifications[user.cardNumber].orEmpty())
    }

    /**
     * api/push/history ({vendorId, apiKey, sha, userId, entriesNumber}): the last pushes sent to userId;
     * the push service's vendor id, key and sha must be the app's.
     */
    private fun history(state: ServerState, call: Call): Reply {
        val body = call.json()
        fun key(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString
        if (!state.isKey("getManagoVendorId", key("vendorId")) || !state.isKey("getManagoApiKey", key("apiKey"))
            || !state.isKey("getManagoSHA", key("sha"))) {
            return Reply.error(401, "Invalid vendor credentials", "UNAUTHORIZED")
        }
        val userId = body.get("userId")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val count = body.get("entriesNumber")?.asInt ?: 10
        return Reply.ok(pushHistory[userId].orEmpty().sortedByDescending { it["sentDate"] as Long }.take(count))
    }

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
}
