package app.factories

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.analytics3.MainViewModel2
import app.binding.FragmentProgressBarBinding
import app.booking.factory.ViewModelFactory
import app.common.AppUtils
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addFragmentToActivity
import app.core.ui.createConfirmDialog
import app.core.ui.gone
import app.core.ui.isActivityRunning
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.coupons.FaqAdapter
import app.prefs.PrefsStore
import app.rewards.RewardFragmentFactory
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.bumptech.glide.Glide
import com.jalnonix.main.R
import com.jalnonix.main.data.model.Faq
import com.jalnonix.main.data.model.CashBackProgressModel
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import deeplink.DeepLinkRegistry
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Injected fields below are used only after injectComponent has run, and viewModel and
 * appLaunchViewModel are lazy so they are first built when setupViews touches them.
 */
class CashBackProgressFragment : BaseBindingFragment<FragmentProgressBarBinding>() {
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var navigator: PrefsStore

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    private val viewModel by lazy {
        // Built with the injected factory, so it must not be accessed before injectComponent has
        // filled viewModelFactoryProvider.
        this.obtainViewModel(CashBackViewModel::class.java, viewModelFactoryProvider)
    }

    private val appLaunchViewModel by lazy {
        // Obtained without a factory; its lanvelorData supplies the FAQ address opened from
        // faqImageView.
        this.obtainViewModel(MainViewModel2::class.java)
    }

    // Odd values: milestone reached; even values: working towards the next milestone.
    private var stage = 0

    // Index of the milestone currently targeted.
    private var milestoneIndex = 0

    /**
     * Seconds left on the countdown: set by updateCountdown, reduced by one per tick, and reduced
     * by the paused span in onResume.
     */
    private var remainingSeconds: Int = 0

    /**
     * Wall-clock time in whole seconds, recorded in onPause so onResume can subtract the time
     * spent paused.
     */
    private var pausedAtSeconds: Long = 0

    /**
     * Amount already spent, taken from the model in bindBalance and then read by bindProgress and
     * updateTargetTexts.
     */
    private var progressAmount: Double = 0.0

    /**
     * Bound to the main looper so each countdown tick runs on the UI thread and may update views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Filled by bindProgress; the step methods read indexes 0 to 4 directly, so at least five
     * entries are needed.
     */
    private val milestones = mutableListOf<CashBackProgressModel.Milestone>()

    /**
     * Currency text appended to the spent amount and to every step label.
     */
    private var currency = ""

    companion object {
        fun create(): CashBackProgressFragment {
            return CashBackProgressFragment()
        }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProgressBarBinding {
        return FragmentProgressBarBinding.inflate(inflater, container, false)
    }

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The observer is registered before the load is requested, and every state it receives
        // drives the whole screen.
        observeViewModel()
        viewModel.loadProgress()
        binding.faqImageView.setOnClickListener {
            // Opens the FAQ address in a web view; with no data yet the address is an empty
            // string.
            replaceFragment(
                WebViewFragment.newInstance(
                    appLaunchViewModel.lanvelorData.value?.faq.orEmpty(),
                    getString(R.string.moreFaq)
                )
            )
        }
        binding.backImageView.setOnClickListener {
            this.popBackStack(true)
        }
        binding.continueButton.setOnClickListener {
            // Runs the callback registered under "ecomm_home"; if none is registered the click
            // does nothing.
            DeepLinkRegistry.getCallback("ecomm_home")?.invoke(null)
        }
        binding.btnStartShopping.setOnClickListener {
            DeepLinkRegistry.getCallback("ecomm_home")?.invoke(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so none redraws views after they are gone.
        handler.removeCallbacks(countdownTicker)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(countdownTicker)
        // Ticks stop while paused, so the paused span is recorded here and subtracted on resume.
        pausedAtSeconds = System.currentTimeMillis() / 1000
    }

    override fun onResume() {
        super.onResume()
        val elapsed = (System.currentTimeMillis() / 1000) - pausedAtSeconds
        // For example, if 30 seconds passed while paused and 100 were left, 70 remain and the
        // ticker restarts; if nothing is left it stays stopped.
        remainingSeconds -= elapsed.toInt()

        if (remainingSeconds > 0) {
            countdownTicker.run()
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        addFragmentToActivity(fragment, R.id.fullFragmentContainer, false)
    }

    private fun observeViewModel() {
        viewModel.progressState.observe(viewLifecycleOwner) { cashBackResource ->
            when (cashBackResource.state) {
                ResultState.Success -> {
                    // The content views are filled only in the Failure branch below, while this
                    // branch shows loadingFrame.
                    binding.loadingFrame.visible()
                }

                ResultState.Failure -> {
                    trackScreenView()
                    binding.loadingFrame.gone()
                    // A reward in the result opens a separate reward screen over this one.
                    cashBackResource.value?.reward?.let { replaceFragment(RewardFragmentFactory.create(it)) }
                    binding.screenView.visible()
                    cashBackResource.value?.let {
                        // Must run before bindProgress, because it sets progressAmount and
                        // currency, which the stage search and the labels read.
                        bindBalance(
                            cashBackResource,
                            it
                        )
                    }

                    bindProgress(cashBackResource)
                    bindHeaderTexts(cashBackResource)
                    bindMilestoneList(cashBackResource)
                    // Runs last because it reads stage and milestoneIndex, which bindProgress
                    // sets.
                    updateCouponVisibility()
                }

                ResultState.Loading -> {
                    binding.loadingFrame.gone()
                    // Only these three message keys open a dialog; any other message only hides
                    // loadingFrame.
                    when (cashBackResource.message) {
                        "networkError" -> {
                            showErrorDialog(R.string.network_error)
                        }

                        "noDataError" -> {
                            showErrorDialog(R.string.search_no_results)
                        }

                        "generalError" -> {
                            showErrorDialog(R.string.error_occ)
                        }
                    }
                }
            }
        }
    }

    private fun bindBalance(
        result: ResultWrapper<CashBackProgressModel>,
        cashBackProgressModel: CashBackProgressModel
    ) {
        // Throws if spend is null; the value is stored for the stage search and the
        // remaining-amount text.
        progressAmount = result.value?.spend!!
        currency = cashBackProgressModel.currency
        binding.tvSpentAmount.text = AppUtils.formatDecimal(progressAmount) + " ${currency}"
        updateCountdown(cashBackProgressModel.timeLeft)
        // Starts the ticker at once, so the first tick takes one second off the value just drawn.
        countdownTicker.run()
    }

    private fun bindProgress(result: ResultWrapper<CashBackProgressModel>) {
        // Milestones from each result are appended to those already held.
        milestones.addAll(result.value?.milestones as MutableList<CashBackProgressModel.Milestone>)
        // Finds the first milestone whose spend is not below the whole-number amount spent. An
        // exact match gives an odd stage and targets the next milestone, a lower spend gives an
        // even stage, and passing the fifth milestone gives stage 9. With spends 100, 200, 300,
        // 400 and 500: spent 250 gives stage 4 and index 2, spent 200 gives stage 3 and index 2,
        // and spent 600 or 500 gives stage 9 and index 4.
        run search@{
            milestones.forEachIndexed { index, milestone ->
                if (stage == 0) {
                    when {
                        progressAmount.toInt() == 0 -> {
                            stage = 0
                            milestoneIndex = 0
                            return@search
                        }

                        progressAmount.toInt() == milestone.spend -> {
                            stage = (index * 2) + 1
                            // At the last milestone there is no next one, so the index stays at 4.
                            milestoneIndex = if (index == 4) index else index + 1
                            return@search
                        }

                        progressAmount.toInt() < milestone.spend -> {
                            stage = index * 2
                            milestoneIndex = index
                            return@search
                        }

                        index == 4 -> {
                            stage = (index * 2) + 1
                            milestoneIndex = index
                            return@search
                        }
                    }
                }
            }
        }

        val couponViews = listOf(
            binding.couponStep1,
            binding.couponStep2,
            binding.couponStep3,
            binding.couponStep4,
            binding.couponStep5
        )

        // Only the first five images are loaded, one into each coupon view, in order.
        milestones.take(5).forEachIndexed { index, milestone ->
            Glide.with(this).load(milestone.image).into(couponViews[index])
        }

        // Must run after the search, because it reads stage and milestoneIndex.
        updateTargetTexts()
        // Each stage maps to a fixed guideline position and progress value, for example stage 4
        // gives 0.6 and 50; a stage outside 0 to 9 changes neither of them.
        when (stage) {
            0 -> {
                updateStepLabels(0)
                updateStepTextColors(0)
                updateStepIcons(0)
                binding.guidelineCurrentStep.setGuidelinePercent(1.000F)
                binding.progressBar.progress = 0
            }

            1 -> {
                updateStepLabels(1)
                updateStepTextColors(1)
                updateStepIcons(1)
                binding.guidelineCurrentStep.setGuidelinePercent(0.900F)
                binding.progressBar.progress = 20
            }

            2 -> {
                updateStepLabels(2)
                updateStepTextColors(2)
                updateStepIcons(2)
                binding.guidelineCurrentStep.setGuidelinePercent(0.800F)
                binding.progressBar.progress = 30
            }

            3 -> {
                updateStepLabels(3)
                updateStepTextColors(3)
                updateStepIcons(3)
                binding.guidelineCurrentStep.setGuidelinePercent(0.700F)
                binding.progressBar.progress = 40
            }

            4 -> {
                updateStepLabels(4)
                updateStepTextColors(4)
                updateStepIcons(4)
                binding.guidelineCurrentStep.setGuidelinePercent(0.600F)
                binding.progressBar.progress = 50
            }

            5 -> {
                updateStepLabels(5)
                updateStepTextColors(5)
                updateStepIcons(5)
                binding.guidelineCurrentStep.setGuidelinePercent(0.500F)
                binding.progressBar.progress = 60
            }

            6 -> {
                updateStepLabels(6)
                updateStepTextColors(6)
                updateStepIcons(6)
                binding.guidelineCurrentStep.setGuidelinePercent(0.400F)
                binding.progressBar.progress = 70
            }

            7 -> {
                updateStepLabels(7)
                updateStepTextColors(7)
                updateStepIcons(7)
                binding.guidelineCurrentStep.setGuidelinePercent(0.300F)
                binding.progressBar.progress = 80
            }

            8 -> {
                updateStepLabels(8)
                updateStepTextColors(8)
                updateStepIcons(8)
                binding.guidelineCurrentStep.setGuidelinePercent(0.220F)
                binding.progressBar.progress = 85
            }

            9 -> {
                updateStepLabels(9)
                updateStepTextColors(9)
                updateStepIcons(9)
                binding.guidelineCurrentStep.setGuidelinePercent(0.111F)
                binding.progressBar.progress = 100
            }
        }
    }

    /**
     * Step N counts as reached once stage is at least 2N-1, and then shows only the amount and
     * currency; otherwise it shows the amount in the R.string.spend text.
     */
    private fun updateStepLabels(stage: Int) {
        binding.tvStep1.text =
            if (stage >= 1) String.format(
                Locale.ENGLISH,
                milestones[0].spend.toString()
            ) + " $currency" else getString(
                R.string.spend,
                String.format(Locale.ENGLISH, milestones[0].spend.toString()),
                currency
            )
        binding.tvStep2.text =
            if (stage >= 3) String.format(
                Locale.ENGLISH,
                milestones[1].spend.toString()
            ) + " $currency" else getString(
                R.string.spend,
                String.format(Locale.ENGLISH, milestones[1].spend.toString()),
                currency
            )
        binding.tvStep3.text =
            if (stage >= 5) String.format(
                Locale.ENGLISH,
                milestones[2].spend.toString()
            ) + " $currency" else getString(
                R.string.spend,
                String.format(Locale.ENGLISH, milestones[2].spend.toString()),
                currency
            )
        binding.tvStep4.text =
            if (stage >= 7) String.format(
                Locale.ENGLISH,
                milestones[3].spend.toString()
            ) + " $currency" else getString(
                R.string.spend,
                String.format(Locale.ENGLISH, milestones[3].spend.toString()),
                currency
            )
        binding.tvStep5.text =
            if (stage >= 9) String.format(
                Locale.ENGLISH,
                milestones[4].spend.toString()
            ) + " $currency" else getString(
                R.string.spend,
                String.format(Locale.ENGLISH, milestones[4].spend.toString()),
                currency
            )
    }

    /**
     * Step N (index N-1) has odd stage 2N-1. For stage 3, step 2 is faded, step 3 has the full
     * gradient, and steps 1, 4 and 5 are partial; for stage 0, step 1 is full and the rest are
     * partial.
     */
    private fun updateStepTextColors(stage: Int) {
        val stepTextViews = listOf(
            binding.tvStep1,
            binding.tvStep2,
            binding.tvStep3,
            binding.tvStep4,
            binding.tvStep5
        )

        // Reached step is faded, only the next step to reach gets the full gradient.
        stepTextViews.forEachIndexed { index, textView ->
            when {
                stage == index * 2 + 1 -> applyFadedGradient(textView)
                // The full gradient goes to a step not yet reached whose previous step's odd stage
                // has been reached, or to the first step.
                stage < index * 2 + 1 && (index == 0 || stage >= index * 2 - 1) -> applyFullGradient(textView)
                else -> applyPartialGradient(textView)
            }
        }
    }

    private fun applyFullGradient(view: TextView) {
        // The gradient spans the text as currently measured, so labels must be set before this
        // runs, as bindProgress does.
        val width = view.paint.measureText(view.text.toString())
        // Null positions spread the colors evenly; the gradient runs diagonally from the top left
        // to the text width and text size, and REPEAT tiles it beyond that.
        val gradient = LinearGradient(
            0f, 0f, width, view.textSize,
            intArrayOf(
                "#FFFFFF".toColorInt(),
                "#FFFFFF".toColorInt(),
                "#F888D9".toColorInt(),
                "#F888D9".toColorInt()
            ),
            null,
            Shader.TileMode.REPEAT
        )
        view.alpha = 1f
        view.paint.shader = gradient
    }

    /**
     * Used only for the step whose odd stage equals the current stage, and drawn at 40 percent
     * opacity.
     */
    private fun applyFadedGradient(view: TextView) {
        val width = view.paint.measureText(view.text.toString())
        val gradient = LinearGradient(
            0f, 0f, width, view.textSize,
            intArrayOf(
                "#FFFDB0E8".toColorInt(),
                "#FFFDB0E8".toColorInt(),
                "#FFF6B8E5".toColorInt(),
                "#FFF6B8E5".toColorInt(),
                "#FFF6B8E5".toColorInt()
            ),
            null,
            Shader.TileMode.REPEAT
        )
        view.paint.shader = gradient
        view.alpha = 0.4f
    }

    /**
     * Used for all other steps and drawn at 60 percent opacity.
     */
    private fun applyPartialGradient(view: TextView) {
        val width = view.paint.measureText(view.text.toString())
        val gradient = LinearGradient(
            0f, 0f, width, view.textSize,
            intArrayOf(
                "#FFFFFF".toColorInt(),
                "#FFFDB0E8".toColorInt(),
                "#F888D9".toColorInt(),
                "#F888D9".toColorInt()
            ),
            null,
            Shader.TileMode.REPEAT
        )
        view.paint.shader = gradient
        view.alpha = 0.6f
    }

    /**
     * A step shows ic_valid_step under the same rule as the labels, namely once stage is at least
     * 2N-1.
     */
    private fun updateStepIcons(stage: Int) {
        binding.step1.setBackgroundResource(
            if (stage >= 1) R.drawable.ic_valid_step else R.drawable.ic_lanvelor_step
        )
        binding.step2.setBackgroundResource(
            if (stage >= 3) R.drawable.ic_valid_step else R.drawable.ic_lanvelor_step
        )
        binding.step3.setBackgroundResource(
            if (stage >= 5) R.drawable.ic_valid_step else R.drawable.ic_lanvelor_step
        )
        binding.step4.setBackgroundResource(
            if (stage >= 7) R.drawable.ic_valid_step else R.drawable.ic_lanvelor_step
        )
        // The same rule as the other steps, written in reverse order.
        binding.step5.setBackgroundResource(
            if (stage < 9) R.drawable.ic_lanvelor_step else R.drawable.ic_valid_step
        )
    }

    private fun bindHeaderTexts(result: ResultWrapper<CashBackProgressModel>) {
        binding.tvAboutTitle.text = result.value?.about?.title
        binding.tvAboutContent.text = result.value?.about?.content?.let {
            // Flag 0 selects the legacy HTML mode; without about content the text becomes null.
            HtmlCompat.fromHtml(it, 0)
        }
    }

    /**
     * Builds a new FAQ adapter from the result's question and answer pairs; when there is no FAQ
     * list the adapter stays empty.
     */
    private fun bindMilestoneList(result: ResultWrapper<CashBackProgressModel>) {
        val adapter = FaqAdapter()
            .apply {
                result.value?.faq?.let {
                    submitItems(it.map { item -> Faq(item.question, item.answer) })
                }
            }
        binding.faqRecyclerView.adapter = adapter
    }

    /**
     * Also resets remainingSeconds, so the ticker goes on from the value given here.
     */
    private fun updateCountdown(timeLeft: Long) {
        remainingSeconds = timeLeft.toInt()

        // Each unit is the total in that unit minus the whole larger units. For 90061 seconds: 1
        // day, 25 - 24 = 1 hour, 1501 - 1500 = 1 minute and 90061 - 90060 = 1 second, shown as 01,
        // " : 01 : ", "01 : " and 01.
        val daysFormatted = String.format(
            Locale.ENGLISH, "%02d", TimeUnit.SECONDS.toDays(timeLeft)
        )
        val hoursFormatted = String.format(
            Locale.ENGLISH,
            " : %02d : ",
            (TimeUnit.SECONDS.toHours(timeLeft) - TimeUnit.SECONDS.toDays(timeLeft) * 24)
        )
        val minutesFormatted = String.format(
            Locale.ENGLISH,
            "%02d : ",
            TimeUnit.SECONDS.toMinutes(timeLeft) - TimeUnit.SECONDS.toHours(timeLeft) * 60
        )
        val secondsFormatted = String.format(
            Locale.ENGLISH,
            "%02d",
            TimeUnit.SECONDS.toSeconds(timeLeft) - TimeUnit.SECONDS.toMinutes(timeLeft) * 60
        )
        binding.tvTimerForDays.text = daysFormatted
        binding.tvTimerForHours.text = hoursFormatted
        binding.tvTimerForMinutes.text = minutesFormatted
        binding.tvTimerForSeconds.text = secondsFormatted
    }

    private fun updateTargetTexts() {
        // At stage 9 with the last milestone targeted there is nothing more to reach, so fixed
        // texts replace the amounts.
        if (stage == 9 && milestoneIndex == 4) {
            binding.tvSpendToWin.text = getString(
                R.string.highest_value_of_payday
            )
            binding.tvWinCoupon.text = getString(
                R.string.coupon_available_day
            )
        } else {
            // For example, a target spend of 300 with 250 spent leaves 50.0, formatted by
            // AppUtils.
            val remainingAmount = milestones[milestoneIndex].spend - progressAmount
            val formattedRemaining = AppUtils.formatDecimal(remainingAmount)
            binding.tvSpendToWin.text = getString(
                R.string.spend_more_to_win,
                formattedRemaining,
                currency
            )
            binding.tvWinCoupon.text = getString(
                R.string.on_the_coming_pay_day,
                milestones[milestoneIndex].amount.toString(),
                currency
            )
        }
    }

    /**
     * At the maximum, the steps and continueButton are hidden and the last milestone's image is
     * shown alone; otherwise the steps are shown and that image is hidden.
     */
    private fun updateCouponVisibility() {
        if (stage == 9 && milestoneIndex == 4) {
            binding.progressStepsView.gone()
            val lanvelorCoupon = binding.lanvelorMaxCoupon
            lanvelorCoupon.visible()
            Glide.with(this).load(milestones.last().image).into(lanvelorCoupon)
            binding.continueButton.gone()
        } else {
            binding.progressStepsView.visible()
            binding.lanvelorMaxCoupon.gone()
        }
    }

    private fun trackScreenView() {
        // Tracked each time the Failure branch binds data, but only while the fragment is
        // attached.
        if (isAdded) {
            analyticsManager.track(
                TrackingEvent(
                    params = AnalyticsEvent.ScreenViewEvent(
                        screenName = "Cashback Progress",
                        screenClass = "Lanvelor"
                    ),
                    type = TrackingEventType.SCREEN_VIEW,
                    ScreenTracker
                )
            )
        }
    }

    /**
     * This counts down once a second on the main looper and always reposts itself, dropping any
     * tick still posted, so a run from bindBalance and one from onResume leave one tick pending.
     * Text is redrawn only while MainActivity is running. requireActivity requires the fragment to
     * be attached.
     */
    private val countdownTicker = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            if (remainingSeconds > 0) {
                remainingSeconds--

                requireActivity().let {
                    if (it.isActivityRunning(MainActivity::class.java)) {
                        updateCountdown(remainingSeconds.toLong())
                    }
                }
            } else {
                handler.removeCallbacks(this)
            }
            handler.postDelayed(this, 1000)
        }
    }

    private fun showErrorDialog(
        messageId: Int,
    ) {
        // The button runs the load again; dismissing the dialog leaves the screen, and if the
        // dialog builder returns null nothing is shown.
        val cancelLabel = getString(R.string.try_again)
        createConfirmDialog(
            message = messageId,
            showOk = true,
            okText = cancelLabel,
            onOkClicked = {
                viewModel.loadProgress()
            },
            onDismissClicked = {
                this.popBackStack(true)
            }
        )?.show()
    }
}
