package ui.textchange

import android.widget.TextView

/**
 * Data class indicating [text] has changed on [view].
 * @see TextViewTextChangeEvents
 */
data class TextViewTextChangeEvent(
        val view: TextView,
        val text: CharSequence,
        val start: Int,
        val before: Int,
        val count: Int
)
