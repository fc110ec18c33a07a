/*
 * Pairs a jwt with an access token, sent under the keys "jwt" and "access_token". Equality needs
 * both strings to match.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class MagentoLoginBody(
    @SerializedName("jwt")
    private val jwt: String,
    @SerializedName("access_token")
    private val accessToken: String
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagentoLoginBody) return false

        if (jwt != other.jwt) return false
        if (accessToken != other.accessToken) return false

        return true
    }

    /**
     * Starts from jwt and then mixes in accessToken, so the order of the two fields shapes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = jwt.hashCode()
        result = 31 * result + accessToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "MagentoLoginBody(jwt=$jwt, accessToken=$accessToken)"
    }


}
