/*
 * Models a notification event and its nested payload as plain classes with hand-written value
 * equality. Equals, hashCode and toString read every field, and the event's versions delegate to
 * the payload's.
 */
package api.model

class NotificationEvent {
    private lateinit var member: String
    private lateinit var language: String
    private lateinit var event: String
    /**
     * All four lateinit fields must be assigned before equals, hashCode or toString run, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var data: NotificationData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEvent) return false

        if (member != other.member) return false
        if (language != other.language) return false
        if (event != other.event) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, matching equals so that equal
        // events hash alike.
        var result = member.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + event.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationEvent(member=$member, language=$language, event=$event, data=$data)"
    }

    class NotificationData {
        private var first_name: String? = null
        private var major = 0
        private var minor = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationData) return false

            if (first_name != other.first_name) return false
            if (major != other.major) return false
            if (minor != other.minor) return false

            return true
        }

        override fun hashCode(): Int {
            // A null first_name counts as 0; for example, null, major 2 and minor 3 give 0, then
            // 2, then 65.
            var result = first_name?.hashCode() ?: 0
            result = 31 * result + major
            result = 31 * result + minor
            return result
        }

        override fun toString(): String {
            return "NotificationData(first_name=$first_name, major=$major, minor=$minor)"
        }
    }

}
