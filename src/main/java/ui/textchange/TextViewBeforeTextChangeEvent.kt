package ui.textchange

import android.widget.TextView

/**
 * Data class indicating [text] is about to be changed on [view].
 * @see TextViewBeforeTextChangeEvents
 */
data class TextViewBeforeTextChangeEvent(
        val view: TextView,
        val text: CharSequence,
        val start: Int,
        val count: Int,
        val after: Int
)
