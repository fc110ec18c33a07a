/*
 * Describes a notification, with every field nullable, including the Long timestamp.
 */
package api.model

data class Notification(
    val title : String?,
    val message : String?,
    val opensAt : String?,
    val url: String?,
    val timestamp : Long?
)
