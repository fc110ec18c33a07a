/*
 * Sets per-item RecyclerView offsets. The first spanCount items get leading spacing: top when
 * vertical, left when horizontal. Items whose position divides by spanCount get the cross edge.
 * Every item gets bottom spacing. With more than one span, left and right are then set by position
 * parity and by whether LocaleHelper reports "en", which halves one side.
 */
package app.ui.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.LocaleHelper

class SpacingItemDecoration(
    val spacing: Int, val spanCount: Int = 1, val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (orientation == RecyclerView.VERTICAL) {
            if (parent.getChildAdapterPosition(view) < spanCount) {
                // top
                outRect.top = spacing
            }
            if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                // left
                outRect.left = spacing
            }
        } else {
            if (parent.getChildAdapterPosition(view) < spanCount) {
                // left
                outRect.left = spacing
            }
            if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                // top
                outRect.top = spacing
            }
        }

        if (spanCount > 1) {
            // Parity is taken modulo 2 whatever spanCount is. With spacing 16 in "en", even
            // positions get left 16 and right 8, and odd positions the reverse.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                // Even adapter position
                outRect.right = if (LocaleHelper.getLanguage(view.context) == "en") {
                    spacing / 2
                } else {
                    spacing
                }
                outRect.left = if (LocaleHelper.getLanguage(view.context) == "en") {
                    spacing
                } else {
                    spacing / 2
                }
            } else {
                // Odd adapter position
                outRect.right = if (LocaleHelper.getLanguage(view.context) == "en") {
                    spacing
                } else {
                    spacing / 2
                }
                outRect.left = if (LocaleHelper.getLanguage(view.context) == "en") {
                    spacing / 2
                } else {
                    spacing
                }
            }

        } else {
            outRect.left = spacing
            outRect.right = spacing
        }
        // Bottom is set for every item, while top is added only in the leading-edge cases above,
        // so neighbouring rows sit one spacing apart.
        outRect.bottom = spacing
    }


}
