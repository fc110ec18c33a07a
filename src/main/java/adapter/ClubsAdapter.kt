/*
 * Shows a list of clubs, each in the same club row layout. Every row is built as a ClubViewHolder
 * that is given the click callback from the constructor.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import adapters.BaseListAdapter
import app.binding.ClubItemBinding
import app.home.cards2.ClubViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse

/**
 * The six-argument callback is shared by every row and passed to each holder when it is created.
 */
class ClubsAdapter(private val clubCallBack: (String, String, String, Int, String, String) -> Unit) : BaseListAdapter<CardsResponse.Clubs, BaseListAdapter.BaseViewHolder<*>>() {

    lateinit var itemClubsAdapterBinding : ClubItemBinding


    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<*> {
        itemClubsAdapterBinding = ClubItemBinding.inflate(LayoutInflater.from(itemView.context))
        itemClubsAdapterBinding = ClubItemBinding.bind(itemView)
        return ClubViewHolder(itemView,clubCallBack,itemClubsAdapterBinding)

    }

    /**
     * The cast assumes every holder came from createViewHolder, which only returns ClubViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as ClubViewHolder).bind(items[position])

    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_clubs_adapter
    }

    /**
     * Appends without notifying the RecyclerView; the caller must trigger a refresh.
     */
    fun addItems(newItems: List<CardsResponse.Clubs>) {
        this.items.addAll(newItems)
    }
}
