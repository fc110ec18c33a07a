/*
 * Binds one row of a partially available product: its image, its name and an available/requested
 * count coloured by whether any units are available. The adapter passes in the binding, and its
 * views are kept as fields from construction.
 */
package stores

import adapters.BaseListAdapter
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.binding.ItemPartialStoresBinding
import com.jalnonix.main.R
import com.jalnonix.main.data.model.PartialAvailableProducts
import app.core.ui.loadImage

class StoreItemViewHolder(
	itemView: View,
	itemPartialStoresBinding: ItemPartialStoresBinding
) :
	BaseListAdapter.BaseViewHolder<ItemPartialStoresBinding>(itemView) {

	val productImage: AppCompatImageView = itemPartialStoresBinding.itemPartialProductImage
	val productName: TextView = itemPartialStoresBinding.itemPartialProductName
	val productQuantity: TextView = itemPartialStoresBinding.itemPartialProductQuantity

	@SuppressLint("SetTextI18n")
	fun bind(item: PartialAvailableProducts) {
		productImage.loadImage("https:" + item.item.imageUrl)
		productName.text = item.item.name
		productQuantity.text = "${item.available}/${item.requested}"
		// Example: 0 of 3 available shows "0/3" in crimson red, while any other count, such as
		// "2/3", shows in shamrock.
		if (item.available == 0)
			productQuantity.setTextColor(ContextCompat.getColor(itemView.context, R.color.crimson_red))
		else
			productQuantity.setTextColor(ContextCompat.getColor(itemView.context, R.color.shamrock))
	}
}
