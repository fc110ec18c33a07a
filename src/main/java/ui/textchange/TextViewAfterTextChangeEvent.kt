package ui.textchange

import android.text.Editable
import android.widget.TextView

/**
 * Data class indicating [editable] has been changed on [view].
 *
 * *Warning:* Instances of this type is mutable and owned by the [TextView]. Store them at your
 * own peril!
 *
 * @see TextViewAfterTextChangeEvents
 */
data class TextViewAfterTextChangeEvent(
        val view: TextView,
        val editable: Editable?
)
