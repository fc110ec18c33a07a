/*
 * Fills the welcome card's three text views from the config. The title's first-name token is
 * filled from PrefsStore, and the title and subtitle colors come from the config.
 */
package app.home.cards

import adapters.BaseListAdapter
import android.graphics.Color
import android.widget.TextView
import app.binding.WelcomeCardBinding
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.response.CardsResponse

class WelcomeCardViewHolder(
    private val userManager: PrefsStore,
    cardWelcomeBinding: WelcomeCardBinding
) : BaseListAdapter.BaseViewHolder<WelcomeCardBinding>(cardWelcomeBinding.root) {

    private val nameView: TextView = cardWelcomeBinding.nameTextView
    private val subtitleView: TextView = cardWelcomeBinding.lanvelorTextView
    private val detailsView: TextView = cardWelcomeBinding.detailsTextView

    fun bind(config: CardsResponse.Config) {
        // Replaces every "{first_name}" in the title. For example, "Hi {first_name}!" with a
        // stored first name of "Sam" becomes "Hi Sam!". A null title leaves the text null.
        nameView.text = config.title?.replace("{first_name}", userManager.firstName)
        // titleColor must be a color string that Color.parseColor accepts, or it throws.
        nameView.setTextColor(Color.parseColor(config.titleColor))
        subtitleView.text = config.subtitle
        subtitleView.setTextColor(Color.parseColor(config.subTitleColor))
        detailsView.text = config.paragraph
    }
}
