/*
 * Shared mutable slot for the adapter position of a slider-3 card.
 */
package app.home.cards

object CardSlider3PositionHolder {
    var position = -1
}
