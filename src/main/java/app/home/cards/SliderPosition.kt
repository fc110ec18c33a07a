/*
 * Holds the position last recorded by CardSectionHolder.bind; it is -1 until then.
 */
package app.home.cards

object SliderPosition {
    private var position = -1
    fun setPosition(bindingAdapterPosition: Int) {
        position = bindingAdapterPosition
    }
}
