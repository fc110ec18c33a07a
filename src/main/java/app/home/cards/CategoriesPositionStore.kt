/*
 * Holds the adapter position last recorded by CategoriesCardViewHolder.bind; it is -1 until then.
 */
package app.home.cards

object CategoriesPositionStore {
    var position: Int = -1
}
