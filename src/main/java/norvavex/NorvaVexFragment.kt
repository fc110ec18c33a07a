/*
 * Shows one redeemable offer from values passed in its argument bundle and lets the user redeem
 * it. create packs the offer fields into arguments, and the lazy properties read them back.
 * setupViews then fills the views, wires the redeem and close buttons and starts observing the
 * view model's result. Pressing redeem sends the offer id to NorvaVexViewModel. Each state it
 * publishes then toggles the progress frame, opens RedeemResultFragment with an offer rebuilt from
 * the arguments, or shows an error dialog chosen by the message.
 */
package norvavex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentNorvaVexBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.R.id as ResourceIds
import com.jalnonix.main.data.model.NorvaVex
import javax.inject.Inject
import redeemresult.RedeemResultFragment

class NorvaVexFragment : BaseBindingFragment<FragmentNorvaVexBinding>() {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var userManager:PrefsStore

    /**
     * Created on first use, which must come after injection has set factory, since reading a
     * lateinit property earlier throws.
     */
    private val viewModel by lazy {
        obtainViewModel(NorvaVexViewModel::class.java, factory, this)
    }

    /**
     * Each argument property reads its key once and caches the result; it is null when arguments
     * are absent or the key was never put.
     */
    private val title: String? by lazy {
        arguments?.getString(REDEEM_OFFER_TITLE)
    }

    private val subTitle: String? by lazy {
        arguments?.getString(REDEEM_OFFER_SUB_TITLE)
    }

    private val image: String? by lazy{
        arguments?.getString(REDEEM_OFFER_IMAGE)
    }

    private val endDate:String? by lazy {
        arguments?.getString(REDEEM_OFFER_END_DATE)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val newPrice:Int? by lazy {
        arguments?.getInt(REDEEM_OFFER_NEW_PRICE)
    }

    private val desc:String? by lazy {
        arguments?.getString(REDEEM_OFFER_DESC)
    }

    private val type:String? by lazy {
        arguments?.getString(REDEEM_OFFER_TYPE)
    }

    private val id:String? by lazy {
        arguments?.getString(REDEEM_OFFER_ID)
    }


    /**
     * Assigned only in the Failure branch of observeOffer, right before it is passed on; reading
     * it before that would throw.
     */
    private lateinit var offer: NorvaVex

    companion object {


        /**
         * These keys are shared by create and the lazy properties, so changing a key on one side
         * only makes the matching property read null.
         */
        private const val REDEEM_OFFER_TITLE = "norvaVexTitle"
        private const val REDEEM_OFFER_SUB_TITLE = "norvaVexSubTitle"

        private const val REDEEM_OFFER_IMAGE = "norvaVexImage"

        private const val REDEEM_OFFER_END_DATE = "norvaVexEndDate"

        private const val REDEEM_OFFER_NEW_PRICE = "norvaVexNewPrice"

        private const val REDEEM_OFFER_DESC = "norvaVexDesc"

        private const val REDEEM_OFFER_TYPE = "redeemmOfferType"

        private const val REDEEM_OFFER_ID = "norvaVexId"

        /**
         * Building through this method puts the arguments in place before any lazy property is
         * read; every parameter is non-null, so fields come back null only for an instance made
         * without it.
         */
        fun create(
            image: String,
            title: String,
            subTitle: String,
            endDate: String,
            newPrice: Int,
            desc:String,
            id: String,
            type:String
        ): NorvaVexFragment {

            return NorvaVexFragment().apply {
                arguments = Bundle().apply {
                    putString(REDEEM_OFFER_TITLE, title)
                    putString(REDEEM_OFFER_SUB_TITLE, subTitle)
                    putString(REDEEM_OFFER_IMAGE, image)
                    putString(REDEEM_OFFER_END_DATE, endDate)
                    putInt(REDEEM_OFFER_NEW_PRICE, newPrice)
                    putString(REDEEM_OFFER_DESC, desc)
                    putString(REDEEM_OFFER_TYPE,type)
                    putString(REDEEM_OFFER_ID,id)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun populateViews(){
        // Null arguments fall back to empty text, so no view ever shows the word null.
        binding.norvaVexProductImage.loadImage(image?:"")
        binding.norvaVexProductEndDate.text = endDate?:""
        binding.norvaVexProductTitle.text = title?:""
        binding.norvaVexProductDescription.text = subTitle?:""
        // A type of "percent" shows the number with a percent sign, so 20 gives "20 %"; any other
        // type, null included, shows the number followed by the UAE or default currency string,
        // chosen by the stored user.
        if(type == "percent") binding.norvaVexProductNewPrice.text = "$newPrice %"
        else binding.norvaVexProductNewPrice.text ="$newPrice ${getString(
            if(userManager.isUaeUser()) R.string.uae_currency else
                R.string.currency)}"
        binding.norvaVexProductFullDescription.text = desc?:""
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // populateViews runs first so the offer details are on screen before any result arrives.
        populateViews()
        setRedeemClickListener()
        observeOffer()
        setBackClickListener()
    }


    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNorvaVexBinding {
        return FragmentNorvaVexBinding.inflate(layoutInflater, container, false)
    }

    private fun setBackClickListener(){
        binding.norvaVexCloseImage.setOnClickListener{
            // Does nothing if the fragment is detached, since activity is then null.
            activity?.onBackPressed()
        }
    }

    private fun observeOffer(){
        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed and
        // branches on the state alone.
        viewModel.result.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    visible(binding.redeemOffersProgressFrame)
                }
                ResultState.Failure -> {
                    gone(binding.redeemOffersProgressFrame)
                    // Rebuilds the offer from the arguments, replacing each missing field with a
                    // fixed fallback; for example, no arguments at all gives newPrice 0 and type
                    // "nan".
                    offer = NorvaVex(title = title ?: "Test",
                        subTitle = subTitle?:"Test",
                        image = image?:"noImage",
                        endDate = endDate?:"1/1/2000",
                        newPrice = newPrice?:0,
                        desc = desc?:"N/A",
                        type = type?:"nan")
                    // Opens the result screen in the activity's fullFragmentContainer, carrying
                    // the rebuilt offer.
                    addFragmentToActivity(RedeemResultFragment.create(offer),
                        ResourceIds.fullFragmentContainer,false)

                }
                ResultState.Loading -> {
                    gone(binding.redeemOffersProgressFrame)
                    // Only "networkError" gets its own text; "generalError" and any other message,
                    // null included, show the same generic error.
                    when (it.message) {
                        "generalError" -> {
                            // createConfirmDialog may return null, and then no dialog appears.
                            createConfirmDialog(
                                message = R.string.error_occ
                            )?.show()
                        }
                        "networkError" -> {
                            createConfirmDialog(
                                message = R.string.network_error
                            )?.show()
                        }
                        else -> {
                            createConfirmDialog(
                                message = R.string.error_occ
                            )?.show()
                        }
                    }
                }
            }
        }
    }

    private fun setRedeemClickListener(){
        binding.norvaVexProductRedeemButton.setOnClickListener {
            // A missing id is still sent, as an empty string, so a request is made on every tap.
            viewModel.redeem(id?:"")
        }
    }

}
