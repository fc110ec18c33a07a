/*
 * Shared mutable slot for the adapter position of a slider-6 card.
 */
package app.home.cards

object CardSlider6PositionHolder {
    var position = -1
}
