/*
 * Shows a screen for one adherence level: the score as a fraction with a fill graphic, tier texts,
 * a language-dependent banner that opens a web page, and a fixed three-step list. newInstance
 * packs the level into the arguments bundle. setupViews reads it back, then runs bindAdherence,
 * bindLevel and setupBanner before filling the list adapter. The language from LocaleHelper
 * decides both the banner image and the order of the two score numbers.
 */
package adherence

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adherence2.MediaAdapter2
import adherence2.RewardsData
import app.ui.fragment.BaseBindingFragment
import app.common.LocaleHelper
import app.binding.RewardsBinding
import app.di3.AppComponent
import app.core.ui.getDrawableCompat
import app.core.ui.loadImage
import app.core.ui.popBackStack
import app.core.ui.replaceFragment
import app.ui.views.FillPercentageView
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AdherenceResponse

class AdherenceFragment : BaseBindingFragment<RewardsBinding>() {
    /**
     * Created lazily on first use and kept for the fragment's lifetime, so a recreated view gets
     * the same adapter instance.
     */
    private val adapter: MediaAdapter2 by lazy { MediaAdapter2() }

    companion object {
        fun newInstance(level : AdherenceResponse.AdherenceLevel?): AdherenceFragment {
            val fragment = AdherenceFragment()
            val args = Bundle().apply {
                // The key must match the one setupViews reads; a null level is stored as is and
                // later skips the score binding.
                putParcelable("adherenceLevel",level)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupBanner(){
        // Only the exact code "en" selects the first banner; every other language gets the second
        // image.
        if(LocaleHelper.getLanguage(requireContext()) == "en"){
            binding.bannerImage.loadImage("https://www.shop.example/media/wysiwyg/pages/categories/eprescription/BenefitsBannerAppEnResized.jpg")
        }else{
            binding.bannerImage.loadImage("https://www.shop.example/media/wysiwyg/pages/categories/eprescription/BenefitsBannerAppArResized.jpg")

        }
        binding.bannerLayout.setOnClickListener {
            // The current language code becomes a path segment of the page address, read at click
            // time.
            val url = "https://www.shop.example/${LocaleHelper.getLanguage(requireContext())}/personalized-offer"
            replaceFragment(WebViewFragment.newInstance(url), R.id.fullFragmentContainer, false)
        }
    }

    private fun bindLevel(reference: String?) {
        // An empty or unknown reference matches no branch, so the three texts keep whatever the
        // layout set. Only Excellent replaces the next-level hint with the benefits text.
        when(reference) {
            LevelTier.Medium.value -> {
                binding.levelText.text = getString(R.string.level_medium)
                binding.contentText.text = getString(R.string.medium_level)
                binding.achieveText.text = getString(R.string.achieve_next_level)
            }
            LevelTier.Good.value -> {
                binding.levelText.text = getString(R.string.level_good)
                binding.contentText.text = getString(R.string.good_level)
                binding.achieveText.text = getString(R.string.achieve_next_level)
            }
            LevelTier.Excellent.value -> {
                binding.levelText.text = getString(R.string.level_excellent)
                binding.contentText.text = getString(R.string.excellent_level)
                binding.achieveText.text = getString(R.string.achieve_benefits)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindAdherence( adherenceLevel: AdherenceResponse.AdherenceLevel) {
        // For "en" the current score comes first; for other languages the two numbers are written
        // in reverse order. toInt drops any fraction, so 7.9 shows as 7.
        if(LocaleHelper.getLanguage(requireContext()) == "en"){
            binding.scoreText.text = "${adherenceLevel.currentScore?.toInt()} / ${adherenceLevel.topScore?.toInt()}"
        }else{
            binding.scoreText.text = "${adherenceLevel.topScore?.toInt()} / ${adherenceLevel.currentScore?.toInt()}"
        }
        // Ratio of current to top score as a percentage, e.g. 30 of 40 gives 0.75 × 100 = 75. A
        // null current score makes the whole chain null, and then no fill view is added.
        val fillPercentage = adherenceLevel.currentScore?.toFloat()?.div(adherenceLevel.topScore?.toFloat() ?: 0F)?.times(100)
        fillPercentage?.let { addFillView(it) }
    }

    /**
     * Adds a new FillPercentageView to progressView on every call, sized 84.24 by 63.19 dp; at
     * density 2.0 that is 168 by 126 px after toInt truncation.
     */
    private fun addFillView(fillPercentage: Float) {
        val fillView = FillPercentageView(requireContext())
        fillView.setFillPercentage(fillPercentage)
        binding.progressView.addView(fillView)
        val layoutParams = FrameLayout.LayoutParams(dpToPx(84.24f).toInt(), dpToPx(63.19f).toInt())
        fillView.layoutParams = layoutParams
    }

    /**
     * Multiplies by the screen density, e.g. 84.24 dp at density 3.0 gives 252.72 px.
     */
    fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Reads the level stored by newInstance; it is null when the fragment was created without
        // that argument.
        val level =  arguments?.getParcelable<AdherenceResponse.AdherenceLevel>("adherenceLevel")
        level?.let { bindAdherence(it) }
        // Passes an empty string when the level or its current tier is missing, which bindLevel
        // leaves unhandled.
        bindLevel(level?.current?.reference ?: "")
        setupBanner()
        binding.achieveNextLevelList.adapter = adapter
        // Turns off nested scrolling for the list, so its scrolling is not coordinated with a
        // scrolling parent.
        binding.achieveNextLevelList.isNestedScrollingEnabled = false
        binding.closeImage.setOnClickListener { this.popBackStack(false) }

        // The three step rows are the same for every level; their icons and texts come from
        // resources.
        adapter.replaceItems(listOf(
            RewardsData(requireActivity().getDrawableCompat(R.drawable.ic_refresh) , getString(R.string.step_1_all_levels)),
            RewardsData(requireActivity().getDrawableCompat(R.drawable.ic_like_blue) , getString(R.string.step_2_all_levels)),
            RewardsData(requireActivity().getDrawableCompat(R.drawable.ic_trophy) , getString(R.string.step_3_all_levels))
        ))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardsBinding {
        // Stores the inflated binding in the inherited field before returning it, so the other
        // methods can reach the views through binding.
        binding = RewardsBinding.inflate(inflater, container,false)
        return binding
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }
}
