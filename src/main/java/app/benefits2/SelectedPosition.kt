package app.benefits2

/**
 * One process-wide selected row, shared by every holder of this class.
 */
object SelectedPosition {
    // Layout position of the item whose purchase panel is open, -1 for none
    var selectedPosition = -1
}
