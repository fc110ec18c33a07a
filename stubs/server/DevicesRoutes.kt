/*
 * Smart scale routes of the stand-in for the app's servers (see LocalServer): the member's
 * measurement history (GET wazen/measurements) and a new measurement (POST wazen/measurements,
 * age, height, gender and weight as text). Each server start gives every account two earlier
 * measurements that fit its gender and age, dated relative to the stand-in's clock; new ones are kept in memory per
 * account. A stand-in, not the servers.
 */
package stubs.server

import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DevicesRoutes {

    private val HOSTS = listOf("gateway.partner.example")

    /** A stored measurement; [at] is in epoch seconds. */
    class Measurement(val age: String, val height: String, val gender: String, val weight: String, val at: Long)

    /** Measurements per card number, oldest first, per server start. */
    private val byServer = java.util.WeakHashMap<ServerState, ConcurrentHashMap<String, MutableList<Measurement>>>()

    fun register(server: LocalServer) {
        val state = server.state
        server.route("GET", HOSTS, "wazen/measurements") { history(state, it) }
        server.route("POST", HOSTS, "wazen/measurements") { add(state, it) }
    }

    /** The measurements of [user], with the two seeded ones (from the account's gender and birth year) on first use. */
    fun measurements(state: ServerState, user: User): MutableList<Measurement> =
        synchronized(byServer) { byServer.getOrPut(state) { ConcurrentHashMap() } }
            .getOrPut(user.cardNumber) {
                val male = user.gender.equals("Male", true)
                val gender = if (male) "MALE" else "FEMALE"
                val height = if (male) "178" else "165"
                val year = SimpleDateFormat("yyyy", Locale.ENGLISH).format(state.now() * 1000).toInt()
                val age = (year - (user.birthDate.substringBefore('-').toIntOrNull() ?: (year - 30))).toString()
                CopyOnWriteArrayList(listOf(
                    Measurement(age, height, gender, if (male) "84.2" else "63.8", state.now() - 30 * 86400L),
                    Measurement(age, height, gender, if (male) "82.9" else "62.5", state.now() - 10 * 86400L)
                ))
            }

    private fun unauthorized() = Reply.error(401, "Unauthorized", "invalid_token")

    private fun dateOf(at: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(at * 1000)

    /** MeasurementHistory: the upper-case fields the app reads, body figures empty (the scale sends weight only). */
    private fun row(cardNumber: String, m: Measurement) = mapOf(
        "MEMBER_ID" to cardNumber, "AGE" to m.age, "HEIGHT" to m.height, "GENDER" to m.gender,
        "WEIGHT" to m.weight, "B_FAT" to "", "B_MASS" to "", "B_BONE" to "", "B_WATER" to "",
        "B_MUSCLE" to "", "CREATED_AT" to dateOf(m.at)
    )

    /** WazenMeasurement: {"message", "data": [MeasurementHistory]}. */
    private fun history(state: ServerState, call: Call): Reply {
        val user = state.userOf(TokenKind.ID, call.bearer()) ?: return unauthorized()
        return Reply.ok(mapOf("message" to "success",
            "data" to measurements(state, user).map { row(user.cardNumber, it) }))
    }

    /** AddMeasurementResponse: {"message", "data"}; age, height and weight must be positive numbers. */
    private fun add(state: ServerState, call: Call): Reply {
        val user = state.userOf(TokenKind.ID, call.bearer()) ?: return unauthorized()
        val body = call.json()
        fun text(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val age = text("age"); val height = text("height"); val gender = text("gender"); val weight = text("weight")
        if (listOf(age, height, weight).any { (it.toDoubleOrNull() ?: 0.0) <= 0.0 })
            return Reply.error(400, "Invalid measurement")
        if (!gender.equals("MALE", true) && !gender.equals("FEMALE", true))
            return Reply.error(400, "Invalid gender")
        val list = measurements(state, user)
        list += Measurement(age, height, gender.uppercase(), weight, state.now())
        return Reply.ok(mapOf("message" to "Measurement added", "data" to list.size.toString()))
    }
}
