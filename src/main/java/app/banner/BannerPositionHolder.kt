/*
 * Holds one shared, mutable adapter position that each banner bind overwrites.
 */
package app.banner

object BannerPositionHolder {
    var position: Int = -1
}
