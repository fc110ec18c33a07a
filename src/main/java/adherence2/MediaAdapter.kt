/*
 * Displays media items in a RecyclerView as article cards or video cards, chosen by each item's
 * type string. submitMedia replaces the whole backing list, which every other method reads by
 * position. getItemViewType maps the type to view type 1 for articles and 2 for anything else,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder checks the type again to
 * cast the holder. A tap on either card looks up a DeepLinkRegistry callback and passes the item's
 * deep-link URL, but only when opensAt holds the value that holder expects.
 */
package adherence2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdherenceMediaVideoBinding
import app.binding.ArticleItemBinding
import app.core.ui.loadImage
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AdherenceResponse.RefillItems.Media.MediaItem
import com.jalnonix.main.data.remote.response.DeepLinkParams
import deeplink.DeepLinkRegistry

class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mediaItems = mutableListOf<MediaItem>()

    fun submitMedia(mediaList: List<MediaItem>) {
        mediaItems.clear()
        mediaItems.addAll(mediaList)
        // No diff is computed between the old and new lists, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mediaItems[position].type) {
            // The cast holds because getViewType tests the same type value, so an article row was
            // always created as an ArticleViewHolder and any other row as a VideoViewHolder.
            ContentType.ARTICLE.value -> (holder as ArticleViewHolder).bind(position)
            else -> (holder as VideoViewHolder).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == getViewType(ContentType.ARTICLE.value)) {
            ArticleViewHolder(
                ArticleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            VideoViewHolder(
                AdherenceMediaVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * A null or unrecognised type falls into 2, so such items render as video cards.
     */
    private fun getViewType(type: String?) =
        if (type == ContentType.ARTICLE.value) 1 else 2

    override fun getItemCount(): Int = mediaItems.size

    override fun getItemViewType(position: Int): Int =
        getViewType(mediaItems[position].type)

    inner class VideoViewHolder(private val binding: AdherenceMediaVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = mediaItems[position]
            binding.videoTitleText.text = item.title
            binding.videoImage.loadImage(item.thumbnail)

            itemView.setOnClickListener { it.onVideoClick(item) }
        }

        private fun View.onVideoClick(mediaModel: MediaItem) {
            // Only "external_url" items react; any other opensAt value makes the tap do nothing.
            if (mediaModel.opensAt.equals("external_url")) {
                // A missing callback makes the safe call skip the invoke, and the URL passed is
                // null when deeplinkParams is null.
                DeepLinkRegistry.getCallback(mediaModel.opensAt)
                    ?.invoke(DeepLinkParams(mediaModel.deeplinkParams?.url))
            }
        }
    }

    inner class ArticleViewHolder(private val binding: ArticleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val item = mediaItems[position]
            binding.articleImage.loadImage(item.thumbnail)
            // The category goes into the title view and the item title into the description view.
            binding.articleTitle.text = item.category
            binding.descriptionText.text = item.title
            // Builds the description, a period and the localized read-more text in a blue font
            // tag; the description is inserted as is, so any markup in it is parsed too.
            binding.articleContentText.text = HtmlCompat.fromHtml(
                "${item.description}. <font color='#1e90ff'>${
                    itemView.context.getString(
                        R.string.read_more
                    )
                }</font>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Only the content text is clickable here, whereas video rows listen on the whole item
            // view.
            binding.articleContentText.setOnClickListener { it.onArticleClick(item) }
        }

        private fun View.onArticleClick(mediaModel: MediaItem) {
            if (mediaModel.opensAt.equals("url")) {
                DeepLinkRegistry.getCallback("url")
                    ?.invoke(DeepLinkParams(mediaModel.deeplinkParams?.url))
            }
        }
    }
}
