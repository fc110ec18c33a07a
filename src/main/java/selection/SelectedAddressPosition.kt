/*
 * Holds one process-wide integer behind a getter and a setter, with no checks on the value.
 */
package selection

/**
 * The position of the address row picked last in the saved addresses list, shared by its rows so
 * that only one of them shows the check icon. -1 while nothing is picked.
 */
object SelectedAddressPosition {
    /**
     * As a singleton, the value outlives any one list or screen until it is set again or the
     * process ends.
     */
    private var position: Int = -1

    fun getPosition(): Int = position

    fun setPosition(position: Int) {
        this.position = position
    }
}
