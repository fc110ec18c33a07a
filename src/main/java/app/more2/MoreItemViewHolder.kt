/*
 * Binds one More menu row by hiding rows whose feature flag is off and showing the country name
 * and flag on the country switch row. It then either wires a fingerprint toggle stored in
 * PrefsStore or forwards taps to the list's click listener.
 */
package app.more2

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import adapters.BaseListAdapter
import api.model.More
import app.binding.ItemMoreAdapterBinding
import app.common.AppUtils
import app.core.ui.gone
import app.core.ui.visible
import app.prefs.PrefsStore
import com.jalnonix.main.R

class MoreItemViewHolder(itemView: View, itemMoreBinding: ItemMoreAdapterBinding) :
    BaseListAdapter.BaseViewHolder<ItemMoreAdapterBinding>(itemView) {
    private val binding = itemMoreBinding
    private val itemImage = itemMoreBinding.moreItemImageView
    private val itemText = itemMoreBinding.moreItemTextView
    private val switchButton = itemMoreBinding.moreSwitchButton

    fun bind(
        more: More,
        userManager: PrefsStore,
        itemCallback: BaseListAdapter.OnItemClickListener<More>
    ) {

        // Because && binds tighter than ||, each section name is paired only with its own flag;
        // for example, the scan-and-go row hides only when showScanGo is false.
        if (more.sectionName == itemView.context.getString(R.string.retro_claim)
            && !more.showRetroClaim
            || more.sectionName == itemView.context.getString(R.string.scan_go)
            && !more.showScanGo
            || more.sectionName == itemView.context.getString(R.string.wazen)
            && !more.showWazen
            || more.sectionName == itemView.context.getString(R.string.jalnonix_global_refer)
            && !more.showJalnonixGlobal
        ) {
            AppUtils.hideItemView(itemView)
        } else {
            // Reset for reused holders, undoing any hiding left by an earlier bind.
            itemView.visible()
            itemView.layoutParams = itemView.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        // For the country switch, moreCountry is filled with the UAE or SA title chosen by
        // isUaeUser; all other rows show sectionName.
        itemText.text = if (more.isItCountrySwitch) {
            getFormattedString(
                R.string.moreCountry, getFormattedString(
                    if (userManager.isUaeUser()) R.string.uae_drop_down_title
                    else R.string.sa_drop_down_title
                )
            )
        } else {
            more.sectionName
        }

        itemImage.setImageResource(
            if (more.isItCountrySwitch) {
                if (userManager.isUaeUser()) R.drawable.ic_flag_uae else R.drawable.ic_flag_sa
            } else {
                more.sectionIcon
            }
        )

        if (more.showFingerprintSwitch) {
            switchButton.visible()
            switchButton.isChecked = userManager.hasFingerPrint()
            // Tapping the row flips the switch and saves the new state at once, so the click
            // callback is not called for this row.
            binding.moreItemClickableView.setOnClickListener {
                switchButton.isChecked = !switchButton.isChecked
                userManager.setHasFingerPrint(switchButton.isChecked)
            }
        } else {
            // Unchecks and hides the switch so a reused holder keeps no fingerprint state; a tap
            // sends the holder's layout position at tap time.
            switchButton.isChecked = false
            switchButton.gone()
            binding.moreItemClickableView.setOnClickListener {
                // the item argument keeps its default value
                itemCallback.onRecyclerItemClicked(position = layoutPosition)
            }

        }
    }

    /**
     * Used twice above: once without a format to read a title, then with that title as the
     * argument for moreCountry.
     */
    fun getFormattedString(@StringRes id: Int, format: Any? = null): String {
        return itemView.context.getString(id, format)
    }

}
