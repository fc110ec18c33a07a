/*
 * Holds the client settings given at construction (application ID, API key, write and read
 * timeouts, log level, hosts, default headers, engine, client config hook and logger) and returns
 * each unchanged from an override of d_2. A fixed compression value and a shared state built once
 * are returned as well. Two instances are equal when those ten constructor values match.
 */
package insights

import com.algolia.search.model.APIKey
import m0.d_2

internal class InsightsConfiguration(
    private val applicationID: w0.a_2,
    private val apiKey: APIKey,
    private val writeTimeout: Long,
    private val readTimeout: Long,
    private val logLevel: u0.a_2,
    private val hosts: List<m0.g_2>,
    private val defaultHeaders: Map<String, String>?,
    private val engine: pk.a_2?,
    private val httpClientConfig: ((mk.b_2<*>) -> Unit)?,
    private val logger: u0.c
) : d_2 {

    private val compression: m0.b_2 = m0.b_2.None
    /**
     * Declared after compression, so when this is passed to o0.c.b every constructor property and
     * compression are already set; the result is created once, and n0() returns that same object
     * each time.
     */
    private val sharedState: mk.a_2 = o0.c.b(this)

    override fun c(): w0.a_2 = this.applicationID

    override fun n0(): mk.a_2 = sharedState

    override fun getApiKey(): APIKey = this.apiKey

    override fun getLogLevel(): u0.a_2 = this.logLevel

    public override fun t(): m0.b_2 = this.compression

    public override fun m0(): pk.a_2? = engine

    public override fun s(): u0.c = this.logger

    public override fun B0(): ((mk.b_2<*>) -> Unit)? =
        this.httpClientConfig

    public override fun C0(): List<m0.g_2> = this.hosts

    public override fun E(): Long = this.readTimeout

    public override fun n(): Long = this.writeTimeout

    override fun W(): Map<String, String>? = this.defaultHeaders

    override fun close() {
        super.close()
    }

    /**
     * Compares the same ten values that hashCode combines, each read through its getter;
     * compression and sharedState are left out, so two instances with distinct shared state can
     * still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is InsightsConfiguration) {
            return false
        }

        if (c() != other.c()) {
            return false
        }

        if (getApiKey() != other.getApiKey()) {
            return false
        }

        if (n() != other.n()) {
            return false
        }

        if (E() != other.E()) {
            return false
        }

        if (getLogLevel() != other.getLogLevel()) {
            return false
        }

        if (C0() != other.C0()) {
            return false
        }

        if (W() != other.W()) {
            return false
        }

        if (m0() != other.m0()) {
            return false
        }

        if (B0() != other.B0()) {
            return false
        }

        if (s() != other.s()) {
            return false
        }

        return true
    }

    /**
     * Combines the values with the usual multiply-by-31 pattern; the three nullable values
     * contribute 0 when null, so instances with no headers, engine or config hook still hash
     * consistently.
     */
    override fun hashCode(): Int {
        var result = c().hashCode()
        result = 31 * result + getApiKey().hashCode()
        result = 31 * result + n().hashCode()
        result = 31 * result + E().hashCode()
        result = 31 * result + getLogLevel().hashCode()
        result = 31 * result + C0().hashCode()
        result = 31 * result + (W()?.hashCode() ?: 0)
        result = 31 * result + (m0()?.hashCode() ?: 0)
        result = 31 * result + (B0()?.hashCode() ?: 0)
        result = 31 * result + s().hashCode()
        return result
    }

    /**
     * Lists the same ten values in constructor order, under its own label rather than the class
     * name.
     */
    override fun toString(): String = "ConfigurationInsightsImpl" + "(" +
        "applicationID=${c()}, " +
        "apiKey=${getApiKey()}, " +
        "writeTimeout=${n()}, " +
        "readTimeout=${E()}, " +
        "logLevel=${getLogLevel()}, " +
        "hosts=${C0()}, " +
        "defaultHeaders=${W()}, " +
        "engine=${m0()}, " +
        "httpClientConfig=${B0()}, " +
        "logger=${s()}" +
        ")"
}
