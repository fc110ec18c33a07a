/*
 * Sets the fragment's marker message to the move-the-pin prompt string, with a true flag.
 */
package app.erx.map

import com.jalnonix.main.R

private class MovePinHintLambda(
    private val fragment: NewErxMapFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showMarkerMessage(
            fragment.getString(R.string.move_the_pin_to_select_your_location),
            true
        )
    }
}
