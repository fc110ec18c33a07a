/*
 * Shows the follow-on sliders in a ViewPager2 with an action button label, a dot indicator and
 * next, previous and skip buttons that track the selected page. The list comes from fragment
 * arguments. setupSliders fills the adapter and registers a page callback that updates visibility,
 * dots and currentPosition, then jumps to the start page. For Arabic the start is the last page,
 * and next/previous move through lower and higher indices respectively, so pages read right to
 * left.
 */
package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.binding.SlidersBinding
import app.common.LocaleHelper
import app.core.ui.invisible
import app.core.ui.visible
import app.introslider.IntroSliderAdapter
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.data.remote.response.AppLaunchResponse

private const val I_SLIDERS = "iSliders"

class SlidersFragment : BaseBindingFragment<SlidersBinding>() {

    companion object Factory {
        /**
         * The cast requires campaign to already be an ArrayList, or it throws ClassCastException.
         */
        fun newInstance(campaign: List<AppLaunchResponse.Slider>): SlidersFragment {
            val fragment = SlidersFragment()
            val args = Bundle()
            args.putParcelableArrayList(I_SLIDERS, campaign as ArrayList<AppLaunchResponse.Slider>)
            fragment.arguments = args
            return fragment
        }
    }

    private val slides by lazy {
        arguments?.getParcelableArrayList<AppLaunchResponse.Slider>(I_SLIDERS)
    }
    /**
     * Last selected page index; it starts at the last index for Arabic, and next/previous step
     * from it.
     */
    private var currentPosition = 0

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        slides?.let { sliders ->
            setupSliders(sliders.toMutableList())
            setupNextButton()
            setupPreviousButton()
        }
        // Skip is wired even when there are no slides, so the screen can still be closed.
        setupSkipButton()
    }

    private fun setupSliders(sliders: MutableList<AppLaunchResponse.Slider>) {
        val adapter = IntroSliderAdapter()
        adapter.addItems(sliders)
        binding.slidersViewPager.adapter = adapter
        // Arabic starts the position at the far end, with the dot selection matching the reversed
        // counting in onPageSelected.
        if (LocaleHelper.getLanguage(requireActivity()) == "ar") {
            binding.slidersPagerDot.setSelection(0)
            currentPosition = sliders.size - 1
        }
        binding.slidersViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Button visibility follows the page: with three slides, page 0 hides previous,
                // page 2 hides next and page 1 shows both, while a single slide hides both buttons
                // and the dots.
                binding.sliderOpensAtButton.text = sliders[position].actionButtonText
                if (position == 0) {
                    if (sliders.size == 1) {
                        binding.slidersNextTextView.invisible()
                        binding.slidersPreviousTextView.invisible()
                        binding.slidersPagerDot.invisible()
                    } else {
                        binding.slidersPreviousTextView.invisible()
                        binding.slidersNextTextView.visible()
                    }
                } else if (position == sliders.size - 1) {
                    binding.slidersNextTextView.invisible()
                    binding.slidersPreviousTextView.visible()
                } else {
                    binding.slidersNextTextView.visible()
                    binding.slidersPreviousTextView.visible()
                }
                // Right-to-left locales count the dots from the other end.
                if (LocaleHelper.getLanguage(activity!!) == "ar") {
                    // For example, with 4 slides, page 3 selects dot 0 and page 0 selects dot 3.
                    binding.slidersPagerDot.setSelection(sliders.size - position - 1)
                } else {
                    binding.slidersPagerDot.setSelection(position)
                }
                currentPosition = position
            }
        })
        // Moves to the start page without animation, after the callback is registered so it can
        // update buttons and dots for that page.
        binding.slidersViewPager.setCurrentItem(currentPosition, false)
    }

    private fun setupSkipButton() {
        binding.closeSliders.setOnClickListener(::onSkipClick)
    }

    private fun setupNextButton() {
        binding.slidersNextTextView.setOnClickListener(::onNextClick)
    }

    private fun setupPreviousButton() {
        binding.slidersPreviousTextView.setOnClickListener(::onPreviousClick)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = SlidersBinding.inflate(inflater, container, false)

    /**
     * Pops the back stack, leaving the sliders screen.
     */
    private fun onSkipClick(view: View) {
        activity?.supportFragmentManager?.popBackStack()
    }
    private fun onNextClick(view: View) {
        // In Arabic, pages start from the far end, so next goes to the lower index; for example,
        // from 2 it goes to 1.
        if (LocaleHelper.getLanguage(requireActivity()) == "ar")
            binding.slidersViewPager.setCurrentItem(currentPosition - 1, true)
        else
            binding.slidersViewPager.setCurrentItem(currentPosition + 1, true)
    }
    /**
     * Mirrors onNextClick: in Arabic, previous moves to the higher index, for example from 1 to 2.
     */
    private fun onPreviousClick(view: View) {
        if (LocaleHelper.getLanguage(requireActivity()) == "ar")
            binding.slidersViewPager.setCurrentItem(currentPosition + 1, true)
        else
            binding.slidersViewPager.setCurrentItem(currentPosition - 1, true)
    }
}
