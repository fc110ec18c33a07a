/*
 * Wraps the id returned in a JSON delete reply, with equality and hashing based on that id alone.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

class DeleteResponse(@SerializedName("id") val id: Int) {
    override fun toString(): String {
        return "DeleteResponse(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DeleteResponse

        return id == other.id
    }

    /**
     * Returning the id itself keeps hashing consistent with equals, so two replies with id 5 both
     * hash to 5.
     */
    override fun hashCode(): Int {
        return id
    }
}
