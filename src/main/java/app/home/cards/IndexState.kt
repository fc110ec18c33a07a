/*
 * Holds two global mutable indices, both -1 until assigned.
 */
package app.home.cards

object IndexState {
    var fromIndex: Int = -1
    var toIndex: Int = -1
}
