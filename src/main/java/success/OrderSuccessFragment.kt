/*
 * Reads the order id and optional title from its arguments and shows them. Both buttons pop the
 * whole back stack. newInstance is where the argument keys are set, and setupViews reads them back
 * by the same strings.
 */
package success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.DialogOrderSuccessBinding
import app.core.ui.popAllBackStack
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R

/**
 * Closes the e-prescription flow once an order is placed: the order number, the flow's title, and
 * the buttons that leave the flow for the screen it started from.
 */
class OrderSuccessFragment : BaseBindingFragment<DialogOrderSuccessBinding>() {

    companion object {
        fun newInstance(orderId: String, storePhone: String, title: String) = OrderSuccessFragment().apply {
            // The keys here must match the strings read in setupViews.
            arguments = bundleOf("order_id" to orderId, "store_phone" to storePhone, "title" to title)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogOrderSuccessBinding.inflate(inflater, container, false)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // An empty or missing title leaves the layout's default text.
        val title = arguments?.getString("title").orEmpty()
        if (title.isNotEmpty()) binding.orderDoneSuccess.text = title
        // A missing order id still fills the order_number format, with an empty string.
        binding.orderSummaryNumberTextView.text = getString(R.string.order_number, arguments?.getString("order_id").orEmpty())
        // Both buttons leave in the same way.
        binding.erxPopupTrackButton.setOnClickListener { popAllBackStack() }
        binding.erxPopupThanksButton.setOnClickListener { popAllBackStack() }
    }
}
