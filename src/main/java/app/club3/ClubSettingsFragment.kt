/*
 * Shows a joined club's banner, colours, gift and tips, and lets the user redeem the club's coupon
 * gift or open its offer. Setup runs in a fixed order: the club id is pushed into ClubViewModel
 * and details are requested, then observers are attached for details, coupon redemption and the
 * shared StatusViewModel. Coupon redemption uses couponsList, which bindCoupon fills before the
 * click that submits it. When the view is destroyed after StatusViewModel last reported true, the
 * fragment writes a refresh message back through that shared model.
 */
package app.club3

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.ClubDetails
import app.binding.SettingsClubBinding
import app.booking.factory.ViewModelFactory
import app.club2.JoinedClubFragment
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.AppUtils.setPointsText
import app.common.showRedeemCouponDialog
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.getColorCompat
import app.core.ui.getColorFromRes
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.status.StatusViewModel
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject
import redeem.RedeemFragment
import norvavex.NorvaVexFragment
import tips.TipsAdapter
import web.WebUrls

class ClubSettingsFragment : BaseBindingFragment<SettingsClubBinding>() {

    @Inject lateinit var factoryProvider: ViewModelFactory

    @Inject lateinit var userManager: PrefsStore

    /**
     * Built with the injected factory, so factoryProvider must be injected before first access.
     */
    private val viewModel: ClubViewModel by lazy { obtainViewModel(ClubViewModel::class.java, factoryProvider, this) }

    /**
     * This is null only when no arguments bundle was set. A present bundle without the key gives
     * getInt's default of 0.
     */
    private val clubId: Int? by lazy { arguments?.getInt("club_id") }

    /**
     * Source of the enabled flag read in observeUpdates, and target of the message written in
     * onDestroyView.
     */
    private val sharedViewModel: StatusViewModel by lazy { obtainViewModel(StatusViewModel::class.java) }

    /**
     * Request parameters for coupon redemption: coupons[reference] maps to quantity 1 and
     * global_id maps to the card number. Only bindCoupon initializes it.
     */
    private lateinit var couponsList: MutableMap<String, Long>

    /**
     * Built lazily from the current language and the UAE flag. Only its termsAndConditions link is
     * used, in the redeem dialog.
     */
    private val userSettings: WebUrls by lazy {
        WebUrls(LocaleHelper.getLanguage(requireContext()), userManager.isUaeUser())
    }

    /**
     * Read in onDestroyView to decide whether to post the refresh message.
     */
    private var refreshNeeded = false

    companion object {
        /**
         * The id is stored under "club_id", the same key clubId reads back.
         */
        fun newInstance(clubId: Int) = ClubSettingsFragment().apply {
            arguments = Bundle().apply { putInt("club_id", clubId) }
        }
    }

    /**
     * Loading starts before the observers attach. LiveData still delivers its current value to
     * each observer once it becomes active.
     */
    override fun setupViews(view: View, bundle: Bundle?) {
        loadClubId()
        observeSettings()
        observeCoupons()
        observeUpdates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared message is set only when the enabled flag was last true while this view
        // existed.
        if (refreshNeeded)
            sharedViewModel.message.value = "_refreshLanvelor"
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appbarLayout.toolbar)

        // An empty state set matches every state, so this single animator applies whatever state
        // the app bar is in.
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 8f)
        )
        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator

        binding.appbarLayout.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appbarLayout.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appbarLayout.toolbarTitleTv.text = getString(R.string.clubsTitle)
        binding.appbarLayout.nextWord.gone()

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SettingsClubBinding.inflate(inflater, container, false)

    private fun loadClubId() {
        // A null clubId falls back to 0 before details are requested.
        viewModel.setClubId(clubId ?: 0)
        viewModel.loadClubDetails()
    }

    private fun observeSettings() {
        viewModel.getClubDetailsResult().observe(viewLifecycleOwner) {
            when (it.state) {
                // On Failure with a non-null value, the club screen is bound. A Failure with no
                // value only hides the loading frame.
                ResultState.Failure -> {
                    binding.clubSettingsLoadingFrame.gone()
                    it.value?.let { club ->
                        binding.joinedClubBannerImageView.loadImage(club.club.image)
                        binding.settingsFragmentContainer.visible()
                        // Prefix the club colour with an F2 alpha channel
                        val newColor = StringBuffer(club.club.color).insert(1, "F2").toString()
                        binding.joinedClubTitleAlphaView.setBackgroundColor(Color.parseColor(newColor))
                        binding.settingsFragmentConstraintContainer.setBackgroundColor(Color.parseColor(club.club.color))
                        binding.joinedClubTitle.text = club.club.name

                        club.gift?.let { gift ->
                            binding.joinedClubGiftContainer.visible()
                            // An isOffer of 0 marks a coupon gift; any other value is bound as an
                            // offer.
                            when (gift.isOffer) {
                                0 -> bindCoupon(gift)
                                else -> bindOffer(gift)
                            }
                        } ?: run {
                            binding.joinedClubGiftContainer.gone()
                        }

                        binding.joinedClubTipsList.setBackgroundColor(getColorFromRes(R.color.tran))
                        val tipsAdapter = TipsAdapter()
                        // Tip URLs open in a WebViewFragment that is added over
                        // mainFragmentContainer rather than replacing the current screen.
                        tipsAdapter.setTipClicked { url ->
                            addFragmentToActivity(
                                fragment = WebViewFragment.newInstance(url, getString(R.string.tipsTitle)),
                                frameId = R.id.mainFragmentContainer,
                                replace = false
                            )
                        }
                        tipsAdapter.addItems(club.tips)
                        binding.joinedClubTipsList.adapter = tipsAdapter

                        // The click opens JoinedClubFragment with the edit data, description, id,
                        // colour, name and image captured from this result.
                        binding.joinedClubSettingsImageView.setOnClickListener {
                            addFragmentToActivity(
                                fragment = JoinedClubFragment.newInstance(
                                    club.edit, club.club.desc, club.club.id, club.club.color,
                                    club.club.name, club.club.image
                                ),
                                frameId = R.id.mainFragmentContainer,
                                replace = false
                            )
                        }
                    }
                }
                ResultState.Success -> binding.clubSettingsLoadingFrame.visible()
                ResultState.Loading -> {
                    binding.clubSettingsLoadingFrame.gone()
                    // Messages such as "generalError" come from ClubDetailsService. Unknown
                    // messages fall back to the general error dialog, and a null dialog is
                    // skipped.
                    when (it.message) {
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                        else -> createConfirmDialog(R.string.error_occ)?.show()
                    }
                }
            }
        }
    }

    private fun bindCoupon(gift: ClubDetails.Gift) {
        // The map is recreated on each bind, so entries from a previously bound gift don't remain.
        couponsList = mutableMapOf()
        binding.joinedClubCouponsGift.root.visible()
        binding.joinedClubOfferGift.root.gone()
        with(gift) {
            binding.joinedClubCouponsGift.itemCouponsNonBarCodedImage.loadImage(image)
            binding.joinedClubCouponsGift.itemCouponNonBarCodedCell.setBackgroundColor(Color.parseColor(color))
            setPointsText(binding.joinedClubCouponsGift.itemCouponsPointsValue, points)
            // A reference of 42 gives the key "coupons[42]" with quantity 1, which matches the "1"
            // shown in the dialog phrase.
            couponsList["coupons[${reference}]"] = 1
            // The card number is added after the coupon entry. observeCoupons removes it again
            // after a redemption result.
            couponsList["global_id"] = userManager.cardNumber.toLong()
            // With 500 points this reads redeemPhrase1, " 1 ", redeemPhrase2, " 500 ", then
            // redeemPhrase3.
            val phrase = getString(R.string.redeemPhrase1) + " 1 " + getString(R.string.redeemPhrase2) +
                    " $points " + getString(R.string.redeemPhrase3)

            binding.joinedClubCouponsGift.root.setOnClickListener {
                // submitCoupons runs only from the dialog's confirm callback.
                showRedeemCouponDialog(this@ClubSettingsFragment, phrase, userSettings.termsAndConditions) { submitCoupons() }
            }
        }
    }

    private fun bindOffer(gift: ClubDetails.Gift) {
        binding.joinedClubOfferGift.root.visible()
        binding.joinedClubCouponsGift.root.gone()
        with(gift) {
            binding.joinedClubOfferGift.productImage.loadImage(image)
            binding.joinedClubOfferGift.offerTitle.text = label1
            binding.joinedClubOfferGift.expiryDate.text = endDate

            binding.joinedClubOfferGift.offerContainer.setOnClickListener {
                // Offers open NorvaVexFragment over fullFragmentContainer, with the gift id passed
                // as a string.
                addFragmentToActivity(
                    fragment = NorvaVexFragment.create(
                        image, name, label1, endDate, points, label2, id.toString(), type
                    ),
                    frameId = R.id.fullFragmentContainer,
                    replace = false
                )
            }
        }
    }

    /**
     * Quantities are set before redeemCoupons so that the request uses the current couponsList,
     * which bindCoupon must have initialized.
     */
    private fun submitCoupons() {
        viewModel.run {
            setCouponQuantities(couponsList)
            redeemCoupons()
        }
    }

    private fun observeCoupons() {
        viewModel.getCouponsRedeemResult().observe(viewLifecycleOwner) {
            when (it.state) {
                // In this branch, the order id from the result opens RedeemFragment over
                // fullFragmentContainer and the loading frame is hidden.
                ResultState.Failure -> {
                    val orderId = it.value?.order?.id!!
                    addFragmentToActivity(
                        fragment = RedeemFragment.newInstance(orderId),
                        frameId = R.id.fullFragmentContainer,
                        replace = false
                    )
                    binding.clubSettingsLoadingFrame.gone()
                    // Only global_id is removed, so the coupons entry stays in the map.
                    couponsList.remove("global_id")
                }
                ResultState.Success -> binding.clubSettingsLoadingFrame.visible()
                ResultState.Loading -> {
                    binding.clubSettingsLoadingFrame.gone()
                    when (it.message) {
                        "generalError" -> createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" -> createConfirmDialog(R.string.network_error)?.show()
                        else -> createConfirmDialog(R.string.error_occ)?.show()
                    }
                }
            }
        }
    }

    private fun observeUpdates() {
        // Each emission overwrites the flag, so only the last value before onDestroyView counts,
        // and null counts as false.
        sharedViewModel.enabled.observe(viewLifecycleOwner) { isUpdated -> refreshNeeded = isUpdated == true }
    }

    override fun injectComponent(component: AppComponent) = component.inject(this@ClubSettingsFragment)
}
