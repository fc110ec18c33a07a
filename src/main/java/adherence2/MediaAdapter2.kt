/*
 * Shows RewardsData rows in a RecyclerView, each inflated from RewardsItemBinding and filled with
 * its image and title. replaceItems swaps the whole backing list and redraws every row, and
 * holders read from that list by position when bound.
 */
package adherence2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RewardsItemBinding

class MediaAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<RewardsData>()

    /**
     * Clearing first means the list ends up holding exactly mediaList's items, and an empty list
     * leaves the view empty.
     */
    fun replaceItems(mediaList: List<RewardsData>) {
        items.clear()
        items.addAll(mediaList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RewardsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,false
        )
        return MediaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns MediaViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MediaViewHolder).bind(position)
    }

    inner class MediaViewHolder(private val binding: RewardsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val media = items[position]
            binding.rewardsImage.setImageDrawable(media.image)
            binding.rewardsText.text = media.title
        }
    }
}
