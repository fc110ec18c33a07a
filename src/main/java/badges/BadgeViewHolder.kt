/*
 * Shows one badge row. The holder keeps the three views taken from its binding at construction,
 * and bind fills them from a badge, building the points range as a single text from localized
 * words and formatted numbers.
 */
package badges

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.ItemBadgesBinding
import app.common.AppUtils
import app.core.ui.loadImage
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class BadgeViewHolder(view: View, itemBadgesAdapterBinding: ItemBadgesBinding) :
    BaseViewHolder<ItemBadgesBinding>(view) {

    private val badgeImageView: AppCompatImageView = itemBadgesAdapterBinding.badgeImage
    private val titleTextView: TextView =itemBadgesAdapterBinding.titleText
    private val pointsRangeTextView: TextView = itemBadgesAdapterBinding.pointsRangeText

    /**
     * Context of the row's view, used only to look up string resources for the range text.
     */
    private val context: Context = view.context

    @SuppressLint("SetTextI18n")
    fun bind(badge: CardsResponse.Badge) {
        badgeImageView.loadImage(badge.image)
        titleTextView.text = badge.name
        // Joins four parts with single spaces: the badgesStartFrom text, the formatted pointsFrom,
        // the "to" text and the formatted pointsTo. This concatenation is why the SetTextI18n lint
        // warning is suppressed.
        pointsRangeTextView.text = getString(R.string.badgesStartFrom) + " " +
                AppUtils.formatWithThousands(badge.pointsFrom) + " " +
                getString(R.string.to) + " " +
                AppUtils.formatWithThousands(badge.pointsTo)
    }

    private fun getString(@StringRes res: Int): String {
        return context.getString(res)
    }
}
