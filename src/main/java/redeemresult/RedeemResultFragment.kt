/*
 * Shows the result of a redeemed offer. The offer arrives as a Parcelable in the arguments that
 * create() builds. onViewCreated reads the offer and fills the image, texts and price, and Done
 * pops the fragment off the back stack. create must be used to build the fragment, since the key
 * is private.
 */
package redeemresult

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.core.ui.loadImage
import com.jalnonix.main.R
import com.jalnonix.main.data.model.NorvaVex

/**
 * Shown once an offer is redeemed: the offer's image, title, price and end date. Done closes it.
 */
class RedeemResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_redeem_result, container, false)

    /**
     * The price text is built by string concatenation, which the lint check would flag.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an offer the method returns here, leaving the layout unfilled and the Done
        // button without a listener.
        val offer = requireArguments().getParcelable<NorvaVex>(KEY_OFFER) ?: return
        // A clickable root consumes taps, so they do not reach a screen lying underneath.
        view.isClickable = true
        view.findViewById<ImageView>(R.id.redeemResultImage).loadImage(offer.image)
        view.findViewById<TextView>(R.id.redeemResultTitle).text = offer.title
        view.findViewById<TextView>(R.id.redeemResultSubTitle).text = offer.subTitle
        // A "percent" offer shows its price as a percentage, as the offer screen does.
        view.findViewById<TextView>(R.id.redeemResultPrice).text =
            if (offer.type == "percent") "${offer.newPrice} %" else offer.newPrice.toString()
        // The end date is shown as received, without formatting.
        view.findViewById<TextView>(R.id.redeemResultEndDate).text = offer.endDate
        view.findViewById<View>(R.id.redeemResultDoneButton).setOnClickListener {
            // Returns to the screen below this fragment on the back stack.
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        private const val KEY_OFFER = "redeem_result_offer"

        /**
         * The only way to pass the offer, since the argument key is private.
         */
        fun create(offer: NorvaVex): RedeemResultFragment =
            RedeemResultFragment().apply { arguments = Bundle().apply { putParcelable(KEY_OFFER, offer) } }
    }
}
