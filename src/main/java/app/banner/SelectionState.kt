package app.banner

import androidx.recyclerview.widget.RecyclerView

/**
 * One shared card position, NO_POSITION (-1) until a card binds.
 */
object SelectionState {
    var selectedPosition: Int = RecyclerView.NO_POSITION
}
