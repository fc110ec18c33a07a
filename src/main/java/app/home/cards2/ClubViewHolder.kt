/*
 * Binds one club card: its text and images, a tint taken from the club's color string, and a
 * subscribe button that passes the club's fields back through subscribeClick. Every view and the
 * click listener are set again on each bind, so a recycled holder never shows or reports an
 * earlier club.
 */
package app.home.cards2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.jalnonix.main.data.remote.response.CardsResponse
import adapters.BaseListAdapter
import app.binding.ClubItemBinding
import app.common.AppUtils
import app.core.ui.loadImage

class ClubViewHolder(itemView: View, val subscribeClick: (formId: String, description: String, color: String, subscriptionID: Int, name: String, image: String) -> Unit
, itemClubsAdapterBinding: ClubItemBinding) :
    BaseListAdapter.BaseViewHolder<ClubItemBinding>(itemClubsAdapterBinding.root) {

    val title: TextView = itemClubsAdapterBinding.itemClubTitle
    val description: TextView = itemClubsAdapterBinding.itemClubDescription
    val image: AppCompatImageView = itemClubsAdapterBinding.itemClubImageView
    val imageColor: AppCompatImageView = itemClubsAdapterBinding.itemCLubImageColor
    val subscribeButton: MaterialButton = itemClubsAdapterBinding.itemClubsSubscribeButton
    val icon: AppCompatImageView = itemClubsAdapterBinding.itemClubIcon
    @SuppressLint("SetTextI18n")
    fun bind(club: CardsResponse.Clubs) {
        title.text = club.name
        description.text = club.description
        subscribeButton.setOnClickListener {
            subscribeClick.invoke(club.form, club.desc, club.color, club.id, club.name, club.image)
        }
        // A non-empty desc replaces the description set above. If it is longer than 150 characters
        // it is cut: 200 characters show as the first 150 plus three dots, 153 in all. Exactly 150
        // characters are shown whole.
        if (club.desc.isNotEmpty()) {
            if (club.desc.length > 150) {
                description.text = club.desc.substring(0,150) +"..."
            }else
            {
                description.text = club.desc
            }
        }
        image.loadImage(club.image)
        icon.loadImage(club.icon)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // club.color must be a valid color such as #RRGGBB. The same color also tints the
        // subscribe button below.
        AppUtils.applyBackgroundColorWithAlpha(imageColor, Color.parseColor(club.color), 0.8f)
        subscribeButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(club.color))
    }

}
