/*
 * Holds the same two values as MagentoLoginBody, but declares accessToken first. Its hash
 * therefore starts from the token and then mixes in jwt.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class MagentoTokenBody(
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("jwt")
    private val jwt: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagentoTokenBody) return false

        if (accessToken != other.accessToken) return false
        if (jwt != other.jwt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + jwt.hashCode()
        return result
    }

    override fun toString(): String {
        return "MagentoBody(accessToken=$accessToken, jwt=$jwt)"
    }
}
