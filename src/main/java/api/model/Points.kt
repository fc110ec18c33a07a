/*
 * Immutable record of a points count with result and expiring strings.
 */
package api.model

data class Points (
  val points: Int,
  val result: String,
  val expiring: String
        )
