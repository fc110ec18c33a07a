/*
 * Shows one weight history row. bind hooks row clicks to the handler given at construction and
 * fills the weight, a weight-to-squared-height ratio and the date part of the timestamp.
 */
package app.measurement

import android.view.View
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.MeasurementHistory
import adapters.BaseListAdapter.BaseViewHolder
import app.binding.ItemWazenHistoryBinding
import app.common.AppUtils
import kotlin.math.pow

class MeasurementHistoryViewHolder(
    itemView: View,
    itemWazenHistoryBinding: ItemWazenHistoryBinding,
    historyItemClick: ((MeasurementHistory) -> Unit)
) : BaseViewHolder<ItemWazenHistoryBinding>(itemView) {

    private val weightText = itemWazenHistoryBinding.bodyWeightText
    private val weightPercentageText = itemWazenHistoryBinding.percentageHint
    private val dateText = itemWazenHistoryBinding.dateText
    private val clickHandler = historyItemClick

    /**
     * Bind each history item
     * @param wazenItem item to bind
     */
    fun bind(wazenItem: MeasurementHistory) {
        // The listener is reset on every bind, so a reused row reports the item it now shows.
        itemView.setOnClickListener { clickHandler(wazenItem) }
        weightText.text = itemView.context.getString(R.string.measure_weight_hint, wazenItem.weight)
        // Height is divided by 100 before squaring, e.g. weight 70, height 175 gives 70 / 3.0625 ≈
        // 22.86.
        val wazenPercentage = wazenItem.weight.toDouble() / (wazenItem.height.toDouble() / 100).pow(2)
        weightPercentageText.text = itemView.context.getString(
            R.string.body_weight, AppUtils.formatTwoDecimals(wazenPercentage)
        ).toString()
        // Keeps only the text before the first "T"; a timestamp without "T" is shown whole.
        dateText.text = wazenItem.createdAt.split("T")[0]
    }

}
