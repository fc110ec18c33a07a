/*
 * Binds one tip row: title, icon, a caller-chosen background color, a translucent white divider
 * and a content preview. The preview is cut to 70 characters and ends with a highlighted suffix in
 * the app's current language. A click reports the position passed to bind, not the holder's
 * current position, through tipClicked.
 */
package app.home.cards2

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.binding.ItemTipsBinding
import app.common.LocaleHelper
import app.common.AppUtils
import app.core.ui.loadImage
import adapters.BaseListAdapter
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

class TipViewHolder(itemView: View, private val tipClicked: (position: Int) -> Unit, itemTipsBinding: ItemTipsBinding) :
    BaseListAdapter.BaseViewHolder<ItemTipsBinding>(itemTipsBinding.root) {
    fun bind(tip: CardsResponse.Tips, color: String, position: Int) {
        titleView.text = tip.title
        itemView.setBackgroundColor(Color.parseColor(color))
        iconView.loadImage(tip.image)
        itemView.setOnClickListener {
            tipClicked.invoke(position)
        }
        AppUtils.applyBackgroundColorWithAlpha(dividerView, ContextCompat.getColor(itemView.context, R.color.md_white), 0.2f)
        // Only "ar" selects the Arabic suffix; all other languages get the English one. Content
        // over 70 characters keeps its first 70, gains the cyan bold suffix and is parsed as HTML.
        // For example, a 100-character tip shows 70 characters plus the suffix. Content of 70 or
        // fewer characters is set as plain text and is not parsed.
        if (LocaleHelper.getLanguage(itemView.context) == "ar") {
            if (tip.content.length > 70) contentView.text = ("${
                tip.content.substring(
                    0, 70
                )
            }<font color='cyan'>" + "<big><b>...إقرأ المزيد</b></font>").toSpanned() else contentView.text = tip.content
        } else {
            if (tip.content.length > 70) contentView.text = ("${
                tip.content.substring(
                    0, 70
                )
            }<font color='cyan'>" + "<big><b>...Read more</b></font>").toSpanned() else contentView.text = tip.content
        }
    }

    /**
     * API 24 and later need a mode flag, and FROM_HTML_MODE_LEGACY keeps the one-argument behavior
     * used below that level.
     */
    private fun String.toSpanned(): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(this)
        }
    }

    val titleView: TextView = itemTipsBinding.itemTipsTitle
    val iconView: AppCompatImageView = itemTipsBinding.itemTipsIcon
    val dividerView: View = itemTipsBinding.itemTipDividor
    val contentView: TextView = itemTipsBinding.itemTipContent
}
