/*
 * Returns the content recycler view's adapter, or null when the view or adapter is missing.
 */
package app.ui

import androidx.annotation.CheckResult
import androidx.recyclerview.widget.RecyclerView
import k.c

@CheckResult
internal fun c.getListAdapter(): RecyclerView.Adapter<*>? {
    return e().contentLayout.recyclerView?.adapter
}
