/*
 * Holds an application ID, rejects blank text when built, and prints as the raw string.
 */
package w0

import com.algolia.search.exception.EmptyStringException

data class a_2 constructor(val raw: String) {
    init {
        if (raw.isBlank()) throw EmptyStringException("ApplicationID")
    }

    override fun toString(): String {
        return raw
    }
}
