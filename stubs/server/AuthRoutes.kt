/*
 * Sign-in routes of the stand-in for the app's servers (see LocalServer): the SSO token endpoint
 * (password and refresh grants), the user info, and the web store's ajax login and customer token
 * that LoginAuthenticator chains when a token has expired. A stand-in, not the servers.
 */
package stubs.server

import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User

object AuthRoutes {

    const val TOKEN_TTL = 3600L
    const val REFRESH_TTL = 30 * 24 * 3600L
    const val CUSTOMER_TTL = 3600L

    private val SSO_HOSTS = listOf("accounts.pharmacy.example", "accounts.shop.example")
    private val STORE_HOSTS = listOf("www.shop.example", "www.pharmacy.example")

    fun register(server: LocalServer) {
        val state = server.state
        server.route("POST", SSO_HOSTS, "rest/oauth/token") { token(state, it) }
        server.route("POST", listOf("www.pharmacy.example"), "test/login-proxy-sso.php") { token(state, it) }
        server.route("GET", SSO_HOSTS, "rest/oauth/getuserinfo") { userInfo(state, it) }
        server.route("POST", STORE_HOSTS, "{lang}/sso/ajax/login") { storeLogin(state, it) }
        server.route("POST", STORE_HOSTS, "{lang}/jalnonix/ajax/login") { storeLogin(state, it) }
        server.route("POST", STORE_HOSTS, "{lang}/rest/V1/integration/customer-sso/token") { customerToken(state, it) }
        server.route("GET", SSO_HOSTS, "rest/oauth/get/countries") { client(state, it) { Reply.ok(COUNTRIES) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/register") { client(state, it) { signUp(state, it) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/activate") { client(state, it) { activate(state, it) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/register/resendotp") { client(state, it) { resendCode(state, it) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/forgotpassword") { client(state, it) { forgotPassword(state, it) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/verifyotp") { client(state, it) { verifyResetCode(state, it) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/setpassword") { client(state, it) { setPassword(state, it) } }
        server.route("POST", SSO_HOSTS, "rest/oauth/users/resetpassword") { changePassword(state, it) }
    }

    /** CountriesCodesResponse items: the markets the app serves. */
    private val COUNTRIES = listOf(
        mapOf("dial_code" to "+966", "code" to "SA", "name" to "Saudi Arabia"),
        mapOf("dial_code" to "+971", "code" to "AE", "name" to "United Arab Emirates")
    )

    /** Password reset tokens handed out by verifyotp: token to card number. */
    private val resetTokens = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** The routes the app calls with the SSO client's Basic credentials refuse other credentials. */
    fun client(state: ServerState, call: Call, handler: () -> Reply): Reply =
        if (call.header("Authorization") != state.basic("getCredentials")) {
            Reply.error(401, "Client authentication failed", "INVALID_CLIENT_ID")
        } else handler()

    /** Sends [to] the code of [txId] by SMS (or [by] e-mail): the stand-in prints it, as a gateway's log would. */
    fun sms(state: ServerState, to: String, txId: String, by: String = "SMS") {
        System.err.println("server: $by to $to: your code is ${state.codeOf(txId)}")
    }

    private fun success(message: String, vararg extra: Pair<String, Any?>): Reply =
        Reply.ok(mapOf("status" to "SUCCESS", "message" to message) + extra)

    /** A password the sign-up and reset screens accept: eight characters or more, letters and digits. */
    private fun strongEnough(password: String) =
        password.length >= 8 && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** RegisterBody in, RegisterResponse out: the account waits, disabled, for the code sent by SMS. */
    private fun signUp(state: ServerState, call: Call): Reply {
        val body = call.json()
        fun field(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val email = field("email")
        val phone = field("phone").removePrefix("+")
        if (field("firstName").isBlank() || email.isBlank() || phone.isBlank()) {
            return Reply.error(400, "Please complete the information", "INVALID_DATA")
        }
        if (!strongEnough(field("password"))) return Reply.error(400, "The password is too weak", "INVALID_PASSWORD")
        if (state.findUser(email) != null || state.findUser(phone) != null) {
            return Reply.error(400, "The user already exists", "USER_EXISTS")
        }
        val user = User().apply {
            cardNumber = generateSequence(9000000001L) { it + 1 }.map { it.toString() }.first { state.findUser(it) == null }
            this.email = email
            this.phone = phone
            password = field("password")
            firstName = field("firstName")
            lastName = field("lastName")
            country = field("customAttribute6")
            tier = "Blue"
            enabled = false
        }
        state.users += user
        val (txId, _) = state.newCode(user, "activate")
        sms(state, user.phone, txId)
        return success("A verification code was sent", "action" to "VERIFY_PHONE", "txId" to txId,
            "email" to user.email, "username" to user.cardNumber, "userId" to user.cardNumber)
    }

    /** users/activate (txId, otp): the code of a registration enables the account. */
    private fun activate(state: ServerState, call: Call): Reply {
        val form = call.form()
        val user = state.checkCode(form["txId"].orEmpty(), form["otp"].orEmpty(), "activate")
            ?: return Reply.error(400, "The code is not valid", "INVALID_OTP")
        user.enabled = true
        return success("The account is activated")
    }

    /** users/register/resendotp (txId): the code still waiting under txId is sent again. */
    private fun resendCode(state: ServerState, call: Call): Reply {
        val txId = call.form()["txId"].orEmpty()
        state.codeOf(txId) ?: return Reply.error(400, "The code has expired, please register again", "INVALID_TX_ID")
        sms(state, "the same phone", txId)
        return success("The code was sent again")
    }

    /** users/forgotpassword (userName, country_id): a code for a reset, under a new txId. */
    private fun forgotPassword(state: ServerState, call: Call): Reply {
        val form = call.form()
        val user = state.findUser(form["userName"].orEmpty().removePrefix("+"))
            ?: return Reply.error(400, "No account has this phone number", "USER_NOT_FOUND")
        val country = form["country_id"].orEmpty()
        if (country.isNotEmpty() && country != user.country) {
            return Reply.error(400, "The account belongs to another country", "INVALID_COUNTRY_USER")
        }
        val (txId, _) = state.newCode(user, "reset")
        sms(state, user.phone, txId)
        return success("A verification code was sent", "action" to "VERIFY_OTP", "txId" to txId)
    }

    /** users/verifyotp (txId, otp): the reset code gives a token for setpassword. */
    private fun verifyResetCode(state: ServerState, call: Call): Reply {
        val form = call.form()
        val user = state.checkCode(form["txId"].orEmpty(), form["otp"].orEmpty(), "reset")
            ?: return Reply.error(400, "The code is not valid", "INVALID_OTP")
        val token = "reset-" + java.util.UUID.randomUUID().toString().replace("-", "")
        resetTokens[token] = user.cardNumber
        return success("The code is verified", "token" to token)
    }

    /** users/setpassword (token, password, confirmPassword): PasswordUpdate. */
    private fun setPassword(state: ServerState, call: Call): Reply {
        val form = call.form()
        val password = form["password"].orEmpty()
        if (password != form["confirmPassword"]) return Reply.error(400, "The passwords do not match", "PASSWORD_MISMATCH")
        if (!strongEnough(password)) return Reply.error(400, "The password is too weak", "INVALID_PASSWORD")
        val user = resetTokens.remove(form["token"].orEmpty())?.let { state.findUser(it) }
            ?: return Reply.error(400, "The reset link has expired", "INVALID_TOKEN")
        user.password = password
        return success("The password is updated", "action" to "")
    }

    /** users/resetpassword (username, currentPassword, newPassword) for the signed-in user: ResetPassword. */
    private fun changePassword(state: ServerState, call: Call): Reply {
        val user = state.userOf(TokenKind.ACCESS, call.bearer())
            ?: return Reply.error(401, "The access token is invalid or expired", "INVALID_TOKEN")
        val form = call.form()
        if (form["username"].orEmpty() != user.cardNumber || form["currentPassword"] != user.password) {
            return Reply.error(400, "Incorrect username or password", "INCORRECT_CREDENTIALS")
        }
        val password = form["newPassword"].orEmpty()
        if (!strongEnough(password)) return Reply.error(400, "The password is too weak", "INVALID_PASSWORD")
        user.password = password
        return success("The password is updated")
    }

    private fun token(state: ServerState, call: Call): Reply {
        if (call.header("Authorization") != state.basic("getCredentials")) {
            return Reply.error(401, "Client authentication failed", "INVALID_CLIENT_ID")
        }
        val form = call.form()
        return when (form["grant_type"]) {
            "password" -> {
                val user = state.findUser(form["username"].orEmpty())
                val country = form["country_id"].orEmpty()
                when {
                    user == null || user.password != form["password"] ->
                        Reply.error(400, "Incorrect username or password", "INCORRECT_CREDENTIALS")
                    !user.enabled -> Reply.error(400, "The account is not activated", "USER_NOT_ENABLED")
                    country.isNotEmpty() && country != user.country ->
                        Reply.error(400, "The account belongs to another country", "INVALID_COUNTRY_USER")
                    else -> Reply.ok(tokens(state, user))
                }
            }
            "refresh_token" -> {
                val refresh = form["refresh_token"].orEmpty()
                val user = state.userOf(TokenKind.REFRESH, refresh)
                    ?: return Reply.error(400, "The refresh token is invalid or expired", "INVALID_REFRESH_TOKEN")
                state.revoke(refresh)
                Reply.ok(tokens(state, user))
            }
            else -> Reply.error(400, "Unsupported grant type", "invalid_request")
        }
    }

    /** The body of AccessTokenResponse. */
    private fun tokens(state: ServerState, user: User) = mapOf(
        "status" to "SUCCESS",
        "message" to "",
        "id_token" to state.issue(TokenKind.ID, user, TOKEN_TTL),
        "expires_in" to TOKEN_TTL,
        "token_type" to "Bearer",
        "access_token" to state.issue(TokenKind.ACCESS, user, TOKEN_TTL),
        "refresh_token" to state.issue(TokenKind.REFRESH, user, REFRESH_TTL),
        "action" to "",
        "txId" to "",
        "code" to ""
    )

    private fun userInfo(state: ServerState, call: Call): Reply {
        val user = state.userOf(TokenKind.ACCESS, call.bearer())
            ?: return Reply.error(401, "The access token is invalid or expired", "INVALID_TOKEN")
        return Reply.ok(mapOf(
            "firstname" to user.firstName,
            "lastname" to user.lastName,
            "username" to user.cardNumber,
            "email" to user.email,
            "phone" to user.phone,
            "sub" to user.cardNumber,
            "Gender" to user.gender,
            "Birth Date" to user.birthDate,
            "Insurance Provider" to ProfileRoutes.insurance[user.cardNumber].orEmpty(),
            "Language" to ProfileRoutes.language[user.cardNumber].orEmpty(),
            "Consent Promo" to (ProfileRoutes.consentPromo[user.cardNumber] ?: false),
            "email_verified" to true,
            "phone_verified" to true
        ))
    }

    /** The user of a MagentoLoginBody ({jwt, access_token}) whose two tokens are live and agree. */
    private fun sessionUser(state: ServerState, call: Call): User? {
        val body = call.json()
        val byId = state.userOf(TokenKind.ID, body.get("jwt")?.asString)
        val byAccess = state.userOf(TokenKind.ACCESS, body.get("access_token")?.asString)
        return if (byId != null && byId === byAccess) byId else null
    }

    /** Opens a store session: the body of MagentoResponse. */
    private fun storeLogin(state: ServerState, call: Call): Reply {
        if (call.header("Authorization") != state.basic("getMagentoCredentials")) {
            return Reply(401, mapOf("message" to "The consumer isn't authorized", "errors" to true))
        }
        sessionUser(state, call)
            ?: return Reply(401, mapOf("message" to "Invalid or expired JWT", "errors" to true))
        return Reply.ok(mapOf("message" to "Login successful.", "errors" to false))
    }

    /** The store's customer token for the SSO tokens, as a JSON string. */
    private fun customerToken(state: ServerState, call: Call): Reply {
        val user = sessionUser(state, call)
            ?: return Reply(401, mapOf("message" to "The consumer isn't authorized to access %resources."))
        return Reply.ok(LocalServer.gson.toJson(state.issue(TokenKind.CUSTOMER, user, CUSTOMER_TTL)))
    }
}
