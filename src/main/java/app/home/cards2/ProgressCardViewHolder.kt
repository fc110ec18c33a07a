/*
 * Binds one order-progress card: a three-step tracker whose icons and connector colors follow the
 * order stage, a delivery or pick-up icon, an eRx marker, and a tap that opens the order details.
 * The connector backgrounds read at construction are kept as constant states and rebuilt on each
 * bind. This stops the green applied for one stage from carrying over into a recycled card that
 * shows another stage.
 */
package app.home.cards2

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.jalnonix.main.R
import api.model.OrderProgress
import adapters.BaseListAdapter
import app.binding.ProgressCardBinding
import app.core.ui.invisible
import app.core.ui.visible
import app.injection.OrderDetailsFragment
import com.jalnonix.main.presentation.ui.activity.main.MainActivity

class ProgressCardViewHolder(itemView: View, itemProgressCardBinding : ProgressCardBinding) : BaseListAdapter.BaseViewHolder<ProgressCardBinding>(itemProgressCardBinding.root){

    val inProgressIcon: AppCompatImageView = itemProgressCardBinding.cardProgressInProgressIcon
    val inDeliverIcon: AppCompatImageView = itemProgressCardBinding.cardProgressInDeliverIcon
    val deliveredIcon: AppCompatImageView = itemProgressCardBinding.cardProgressDeliveredIcon
    val erxIndicator: TextView = itemProgressCardBinding.cardProgressErxIndicatorView
    val orderDateValue: TextView = itemProgressCardBinding.cardProgressOrderDateValue
    val shippingIcon: AppCompatImageView = itemProgressCardBinding.cardProgressShippingIcon
    val connectorTwo: View = itemProgressCardBinding.view2
    val connectorOne: View = itemProgressCardBinding.view1
    /**
     * These are captured before any bind, while the views still hold their layout backgrounds. If
     * a connector has no background, the saved state is null and bind clears that connector's
     * background.
     */
    private val connectorTwoDefault = connectorTwo.background?.constantState
    private val connectorOneDefault = connectorOne.background?.constantState

    fun bind(item: OrderProgress) {
        // A tap opens the order's details: a webstore order by its shipment id, the others by order id
        itemView.setOnClickListener {
            val webStore = item.type == "webstore"
            // The cast needs the item view's context to be a MainActivity; any other context makes
            // the tap throw ClassCastException.
            MainActivity.showFragmentFrom(itemView.context as MainActivity, OrderDetailsFragment.newInstance(webStore, if (webStore) item.shipmentId else item.id.toString()))
        }
        orderDateValue.text = item.shipmentId
        if(item.deliveryMethod == "delivery") shippingIcon.setBackgroundResource(R.drawable.ic_home_delivery_icon)
        else shippingIcon.setBackgroundResource(R.drawable.ic_pick_up_new)
        // invisible, unlike gone, keeps the marker's space in the layout for orders that are not
        // eRx.
        if (item.type == "erx") erxIndicator.visible()
        else erxIndicator.invisible()

        connectorTwo.background = connectorTwoDefault?.newDrawable()
        connectorOne.background = connectorOneDefault?.newDrawable()
        // Stages are compared ignoring case. placed marks the first step current. processing
        // completes the first step, makes the second current and turns connectorTwo green. ready
        // completes two steps, makes the third current and turns both connectors green. Any other
        // value looks the same as placed.
        if (item.stage.equals("placed", true)) {
            inProgressIcon.setBackgroundResource(R.drawable.ic_green_step)
            inDeliverIcon.setBackgroundResource(R.drawable.ic_empty_step)
            deliveredIcon.setBackgroundResource(R.drawable.ic_empty_step)
        } else if (item.stage.equals("processing", true)) {
            inProgressIcon.setBackgroundResource(R.drawable.ic_completed_stage)
            inDeliverIcon.setBackgroundResource(R.drawable.ic_green_step)
            deliveredIcon.setBackgroundResource(R.drawable.ic_empty_step)
            connectorTwo.setBackgroundColor(Color.parseColor("#57bb5e"))
        } else if (item.stage.equals("ready", true)) {
            inProgressIcon.setBackgroundResource(R.drawable.ic_completed_stage)
            inDeliverIcon.setBackgroundResource(R.drawable.ic_completed_stage)
            deliveredIcon.setBackgroundResource(R.drawable.ic_green_step)
            connectorTwo.setBackgroundColor(Color.parseColor("#57bb5e"))
            connectorOne.setBackgroundColor(Color.parseColor("#57bb5e"))
        } else {
            inProgressIcon.setBackgroundResource(R.drawable.ic_green_step)
            inDeliverIcon.setBackgroundResource(R.drawable.ic_empty_step)
            deliveredIcon.setBackgroundResource(R.drawable.ic_empty_step)
        }
    }

}
