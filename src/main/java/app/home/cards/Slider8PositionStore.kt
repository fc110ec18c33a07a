package app.home.cards

/**
 * Shared by every instance. It is -1 until a slider card binds, then holds the last bound
 * position.
 */
object Slider8PositionStore {
    var position: Int = -1
}
