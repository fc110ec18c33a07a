/*
 * State of the stand-in for the app's servers (see LocalServer): accounts, sign-in tokens that
 * expire, verification codes, and the seeded catalogue, all in memory. A stand-in, not the servers.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ServerState(val seed: JsonObject) {

    /** Added to the real clock, so a test can let tokens expire. */
    @Volatile
    var clockOffsetSeconds: Long = 0

    fun now(): Long = System.currentTimeMillis() / 1000 + clockOffsetSeconds

    val users: MutableList<User> = CopyOnWriteArrayList(seed.getAsJsonArray("users")
        .map { LocalServer.gson.fromJson(it, User::class.java) })

    /**
     * The made-up keys that the app's native-library stand-in answers (seed.json's "keys", set as
     * the jalnonix.key.* properties by LocalServer.start), by the EncryptedKeys function's name.
     */
    val keys: Map<String, String> = (seed.getAsJsonObject("keys")?.entrySet() ?: emptySet())
        .associate { it.key to it.value.asString }

    /** True when [value] is the key named [name]; a request with another is refused. */
    fun isKey(name: String, value: String?): Boolean = keys[name] != null && keys[name] == value

    /** The Basic Authorization header made of the credentials key named [name]. */
    fun basic(name: String): String =
        "Basic " + java.util.Base64.getEncoder().encodeToString(keys[name].orEmpty().toByteArray())

    private val tokens = ConcurrentHashMap<String, Token>()
    private val codes = ConcurrentHashMap<String, Code>()

    /** A seeded list (stores, products, coupons, tiers ...), empty when the seed has none. */
    fun catalogue(name: String): JsonArray = seed.getAsJsonArray(name) ?: JsonArray()

    /** The user whose card number, e-mail or phone is [name]. */
    fun findUser(name: String): User? = users.firstOrNull {
        name.isNotEmpty() && (it.cardNumber == name || it.email.equals(name, ignoreCase = true) || it.phone == name)
    }

    fun issue(kind: TokenKind, user: User, ttlSeconds: Long): String {
        // The id token has the three dot-separated parts of a JWT, but unlike a JWT its first part
        // is the kind and a random hex id rather than an encoded JSON header, and its last part is
        // fixed text rather than a signature. Only the middle part is base64url JSON.
        var value = kind.name.lowercase() + "-" + UUID.randomUUID().toString().replace("-", "")
        // An id token is shaped as a JWT whose claims name the member: the app reads its card number there.
        if (kind == TokenKind.ID) value += "." + java.util.Base64.getUrlEncoder().withoutPadding()
            .encodeToString("{\"sub\":\"${user.cardNumber}\",\"username\":\"${user.cardNumber}\"}".toByteArray()) + ".stand-in"
        tokens[value] = Token(kind, user.cardNumber, now() + ttlSeconds)
        return value
    }

    /** The user of a token of [kind] that is known and not expired, else null. */
    fun userOf(kind: TokenKind, value: String?): User? {
        val token = value?.let { tokens[it] } ?: return null
        if (token.kind != kind || token.expiresAt <= now()) return null
        return findUser(token.cardNumber)
    }

    fun revoke(value: String) {
        tokens.remove(value)
    }

    /** A new six-digit code for [user], under a new transaction id, valid for ten minutes. */
    fun newCode(user: User, purpose: String): Pair<String, String> {
        val txId = UUID.randomUUID().toString()
        val otp = (100000 + (Math.random() * 900000).toInt()).toString()
        codes[txId] = Code(user.cardNumber, purpose, otp, now() + 600)
        return txId to otp
    }

    /** The code last sent under [txId], for a test that reads the "SMS". */
    fun codeOf(txId: String): String? = codes[txId]?.otp

    /** The user when [otp] is the live code of [txId]; the code is then spent. */
    fun checkCode(txId: String, otp: String, purpose: String): User? {
        val code = codes[txId] ?: return null
        if (code.purpose != purpose || code.otp != otp || code.expiresAt <= now()) return null
        codes.remove(txId)
        return findUser(code.cardNumber)
    }

    enum class TokenKind { ACCESS, ID, REFRESH, CUSTOMER }

    private class Token(val kind: TokenKind, val cardNumber: String, val expiresAt: Long)

    private class Code(val cardNumber: String, val purpose: String, val otp: String, val expiresAt: Long)

    /** An account, as seeded in seed.json's users. */
    class User {
        var cardNumber: String = ""
        var email: String = ""
        var phone: String = ""
        var password: String = ""
        var firstName: String = ""
        var lastName: String = ""
        var country: String = ""
        var gender: String = ""
        var birthDate: String = ""
        var tier: String = ""
        var points: Long = 0
        var enabled: Boolean = true
        /** The club the member joined on the clubs' web pages (the home's joined-club card). */
        var club: Int = 1
        /** The home cards that this member gets beside everyone's (HomeRoutes), by name; seed.json's "guestCards" for a guest. */
        var cards: List<String> = emptyList()
    }
}
