/*
 * Pull-to-refresh layout whose can-the-child-scroll-up check, which decides if a downward swipe
 * refreshes, can be handed to an outside callback.
 */
package com.jalnonix.main.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalnonix.main.R

class WebRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.colorAccent)
    }

    var canChildScrollUpCallback: CanChildScrollUpCallback? = null

    override fun canChildScrollUp(): Boolean {
        return when (canChildScrollUpCallback) {
            // With no callback set, the default check on the child view applies.
            null -> super.canChildScrollUp()
            else -> canChildScrollUpCallback!!.canChildScrollUp()
        }
    }

    interface CanChildScrollUpCallback {
        fun canChildScrollUp(): Boolean
    }
}
