/*
 * Pairs a note header with its content; both must be non-null.
 */
package api.model

data class Notes(val noteHeader: String, val noteContent: String)
