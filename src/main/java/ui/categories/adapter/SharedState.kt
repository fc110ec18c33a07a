/*
 * A single mutable Int in a Kotlin object, so every caller in the process reads and writes the
 * same value.
 */
package ui.categories.adapter

/**
 * The position of the category picked in the categories screen's side menu, shared by its rows;
 * 0 (the first category) until another is picked.
 */
object SharedState {

    private var sharedValue: Int = 0

    fun getSharedValue(): Int = sharedValue

    fun setSharedValue(value: Int) {
        sharedValue = value
    }
}
