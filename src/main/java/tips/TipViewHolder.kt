/*
 * Binds one tip row: the title, the icon, a translucent divider and a body preview, and reports
 * taps by passing the tip's url to a callback from the adapter. A body longer than 70 characters
 * is cut and followed by a read-more label, and the result is parsed as HTML. The label is in
 * Arabic when the app language is ar and in English otherwise.
 */
package tips

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import adapters.BaseListAdapter
import api.model.ClubDetails
import app.binding.ItemTipsBinding
import app.common.AppUtils
import app.common.LocaleHelper
import app.core.ui.loadImage
import com.jalnonix.main.R

class TipViewHolder(
    itemView: View,
    tipClicked: (String) -> Unit,
    itemTipsBinding: ItemTipsBinding
) : BaseListAdapter.BaseViewHolder<ItemTipsBinding>(itemView) {

    private val titleView: TextView = itemTipsBinding.itemTipsTitle
    private val iconView: AppCompatImageView = itemTipsBinding.itemTipsIcon
    private val dividerView: View = itemTipsBinding.itemTipDividor
    private val contentView: TextView = itemTipsBinding.itemTipContent

    private val tipClickedCallback = tipClicked

    fun bind(tip: ClubDetails.Tips) {
        with(tip) {
            titleView.text = this.name

            iconView.loadImage(this.image)

            itemView.setOnClickListener { this@TipViewHolder.onTipClick(this@TipViewHolder, tip, it) }

            AppUtils.applyBackgroundColorWithAlpha(dividerView, ContextCompat.getColor(itemView.context, R.color.md_white), 0.2f)

            if (LocaleHelper.getLanguage(itemView.context) == "ar" ) {
                // For example, a 100-character body shows its first 70 characters plus the styled
                // label. A body of 70 characters or fewer is shown whole as plain text and is not
                // parsed as HTML.
                if (tip.body.length > 70){
                    contentView.text = fromHtml((tip.body.substring(0, 70) +
                            "<font color='cyan'><big><b>...إقرأ المزيد</b></font>"))

                    }
                    else
                    {
                        contentView.text = tip.body
                }
            } else {
                if (tip.body.length > 70){
                contentView.text = fromHtml((tip.body.substring(0, 70) +
                        "<font color='cyan'><big><b>...Read more</b></font>"))
                }
                else {
                    contentView.text = tip.body
                }
            }

        }
    }

    private fun fromHtml(html: String): Spanned {
        // API 24 and above take the mode flag; older versions only have the one-argument form,
        // kept behind the deprecation suppression.
        val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }

        return result
    }


    /**
     * Only the url reaches the callback, not the tip itself.
     */
    private fun onTipClick(holder: TipViewHolder, tip: ClubDetails.Tips, view: View) = holder.tipClickedCallback.invoke(tip.url)


}
