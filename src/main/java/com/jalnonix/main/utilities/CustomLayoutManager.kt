/*
 * Lets scrolling of a vertical linear layout manager be switched off at runtime. When it is
 * disabled, canScrollVertically returns false; otherwise the default answer applies.
 */
package com.jalnonix.main.utilities

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CustomLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var scrollEnabled = true
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
