/*
 * Binds a home clubs card. A non-empty club list fills the title and subtitle from the config and
 * hands the clubs to a new ClubsAdapter, which gets the six-argument callback unchanged. An empty
 * list hides the item view instead.
 */
package app.home.cards

import android.graphics.Color
import android.widget.TextView
import adapters.BaseListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ClubsAdapter
import app.binding.CardClubsBinding
import app.common.AppUtils
import com.jalnonix.main.data.remote.response.CardsResponse

class ClubsCardViewHolder(
    private val clubsCallBack: (String, String, String, Int, String, String) -> Unit,
    cardClubsBinding: CardClubsBinding
) : BaseListAdapter.BaseViewHolder<CardClubsBinding>(cardClubsBinding.root) {

    private val titleText: TextView = cardClubsBinding.cardClubTitleTextView
    private val subtitleText: TextView = cardClubsBinding.cardClubSubTitleTextView
    private val clubsList: RecyclerView = cardClubsBinding.cardClubListRecycler

    fun bindClubs(clubsList: List<CardsResponse.Clubs>, config: CardsResponse.Config) {
        if (clubsList.isNotEmpty()) {
            titleText.text = config.title
            // Color.parseColor throws IllegalArgumentException on a malformed string, so config
            // colors must parse, such as "#1A2B3C".
            titleText.setTextColor(Color.parseColor(config.titleColor))
            subtitleText.text = config.subtitle
            subtitleText.setTextColor(Color.parseColor(config.subTitleColor))

            val adapter = ClubsAdapter(clubsCallBack)
            adapter.addItems(clubsList)
            // The parameter shadows the field of the same name, so this.clubsList is the
            // RecyclerView.
            this.clubsList.adapter = adapter
            setItemVisible(true)
        } else {
            AppUtils.hideItemView(itemView)
        }
    }
}
