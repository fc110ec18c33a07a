/*
 * Binds one coupon offer row, showing its logo, texts and expiry and drawing its number as a
 * CODE_128 barcode. Tapping the row hands that number to an optional callback.
 */
package app.offers.barcode

import android.view.View
import adapters.BaseListAdapter
import app.binding.DiscreteOfferBarcodeBinding
import com.google.zxing.BarcodeFormat
import com.jalnonix.main.data.remote.response.CardsResponse
import app.common.AppUtils
import app.core.ui.loadImage

class DiscreteOfferBarcodeHolder(itemView: View, val onCodeClick: ((String) -> Unit)?,
                                 itemDiscreteOfferBarcodeBinding: DiscreteOfferBarcodeBinding) : BaseListAdapter.BaseViewHolder<DiscreteOfferBarcodeBinding>(itemView) {

    val barcodeImage = itemDiscreteOfferBarcodeBinding.barCodeImage
    val logoImage = itemDiscreteOfferBarcodeBinding.offerImage
    val expireDate = itemDiscreteOfferBarcodeBinding.expireDate
    val offerTitle = itemDiscreteOfferBarcodeBinding.title
    val offerSubtitle = itemDiscreteOfferBarcodeBinding.subTitle
    val offerNumber = itemDiscreteOfferBarcodeBinding.number

    /**
     * Every view is set on each bind, so a recycled holder keeps nothing from its previous offer.
     */
    fun bindItem(item: CardsResponse.CouponsOffers) {
        logoImage.loadImage(item.coupon.img)
        // The barcode encodes item.number, the same value that is shown as text and passed on tap.
        AppUtils.renderBarcode(barcodeImage, item.number, BarcodeFormat.CODE_128, 300, 35)
        offerTitle.text = item.coupon.name
        offerSubtitle.text = item.coupon.subTitle
        expireDate.text = item.expiryDate
        offerNumber.text = item.number
        // When no callback is given, the tap does nothing.
        itemView.setOnClickListener { onCodeClick?.invoke(item.number) }
    }
}
