/*
 * Shared selected store position for every pickup list; -1 means none.
 */
package app.pickup

object PickupSelection {
    var selectedPosition: Int = -1
}
