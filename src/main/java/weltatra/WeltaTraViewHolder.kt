/*
 * Fills one slider page with an image loaded through Glide, plus a title and a details text.
 */
package weltatra

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.BaseListAdapter
import api.model.SliderItem
import app.binding.ItemEzWeltaTraBinding
import com.bumptech.glide.Glide

class WeltaTraViewHolder(itemView: View, itemEzWeltaTraBinding: ItemEzWeltaTraBinding) :
	BaseListAdapter.BaseViewHolder<ItemEzWeltaTraBinding>(itemView) {
	private val imageView = itemEzWeltaTraBinding.sliderImage
	private val titleView = itemEzWeltaTraBinding.sliderTitle
	private val detailsView = itemEzWeltaTraBinding.sliderDetails

	fun bind(sliderItem: SliderItem) {
		// Every bind replaces the row's layout params with new ConstraintLayout params that match
		// the parent in both dimensions, which drops any margins set on the old params.
		itemView.layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.MATCH_PARENT,
			ConstraintLayout.LayoutParams.MATCH_PARENT
		)
		Glide.with(itemView.context).load(sliderItem.imageUrl).into(imageView)

		titleView.text = sliderItem.sliderTitle
		detailsView.text = sliderItem.sliderDetails

	}

}
