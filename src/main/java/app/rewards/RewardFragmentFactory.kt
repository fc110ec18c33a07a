/*
 * Shows a cashback reward from a Parcelable CashBackProgressModel.Reward, which
 * RewardFragmentFactory.create stores in the arguments under KEY_REWARD and setupViews reads back.
 * Both buttons go through close, which calls resetReward on CashBackViewModel and then pops this
 * fragment.
 */
package app.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentCashbackRewardBinding
import app.core.ui.loadImage
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.factories.CashBackViewModel
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.data.model.CashBackProgressModel

/**
 * The reward the member reached in the cashback period. Closing it, or going on to the wallet,
 * tells the server the reward was seen, so the progress screen shows it once.
 */
class RewardFragment : BaseBindingFragment<FragmentCashbackRewardBinding>() {

    /**
     * The progress screen's view model: both are scoped to the activity.
     */
    private val viewModel by lazy { obtainViewModel(CashBackViewModel::class.java) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCashbackRewardBinding =
        FragmentCashbackRewardBinding.inflate(inflater, container, false)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // A missing reward leaves the amount text null and passes an empty string to loadImage.
        val reward = requireArguments().getParcelable<CashBackProgressModel.Reward>(KEY_REWARD)
        binding.cashbackRewardCouponAmountText.text = reward?.amount
        binding.cashbackRewardCouponImageView.loadImage(reward?.image.orEmpty())
        binding.cashbackCloseImageButton.setOnClickListener { close() }
        binding.cashbackRewardWalletButton.setOnClickListener { close() }
    }

    private fun close() {
        // resetReward runs first, while the fragment is still attached; popBackStack(false) then
        // removes it.
        viewModel.resetReward()
        popBackStack(false)
    }

    companion object {
        const val KEY_REWARD = "cashback_reward"
    }
}

/**
 * Use create rather than the constructor: setupViews calls requireArguments, which throws when no
 * arguments were set.
 */
object RewardFragmentFactory {

    fun create(reward: CashBackProgressModel.Reward): RewardFragment =
        RewardFragment().apply { arguments = Bundle().apply { putParcelable(RewardFragment.KEY_REWARD, reward) } }
}
