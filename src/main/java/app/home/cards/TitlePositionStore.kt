/*
 * Holds the position that CardTitleViewHolder.bind last recorded for a non-empty section, or -1.
 */
package app.home.cards

object TitlePositionStore {
    var position: Int = -1
}
