/*
 * Shows one intro campaign as a horizontal carousel of scaled images. The title, description, dots
 * and action button follow the centred image. setupViews marks the intro as showing and styles
 * everything from the first campaign. It also stores show-once campaign names in SliderPrefs,
 * collects any follow-on sliders and wires the buttons. Each scroll change updates the text and
 * rebinds the action button to the current image. When the view is destroyed, no link was opened
 * and state is not saved, the fragment pops itself and then shows the remaining campaign, the
 * sliders screen or leaves the intro.
 */
package app.intro

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CampaignFragmentBinding
import app.campaign.CampaignImageAdapter
import app.campaign.CampaignImageViewHolder
import app.core.ui.addFragmentToActivity
import app.core.ui.invisible
import app.core.ui.popBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.SliderPrefs
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import deeplink.DeepLinkRegistry
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import javax.inject.Inject

class IntroCampaignFragment : BaseBindingFragment<CampaignFragmentBinding>(), DiscreteScrollView.OnItemChangedListener<CampaignImageViewHolder> {

    companion object Factory {
        /**
         * The cast requires campaign to already be an ArrayList, or it throws ClassCastException.
         * isTwoCampaign tells onDestroyView whether another campaign follows this one.
         */
        fun newInstance(campaign: List<AppLaunchResponse.IntroSlider>, introSlider: AppLaunchResponse, isTwoCampaign: Boolean): IntroCampaignFragment {
            val fragment = IntroCampaignFragment()
            val args = Bundle()
            args.putParcelableArrayList("campaign", campaign as ArrayList<AppLaunchResponse.IntroSlider>)
            args.putParcelable("introSliderResponse", introSlider)
            args.putBoolean("isTwoCampaign", isTwoCampaign)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null when no arguments were set; every use goes through ?.let, so nothing campaign-related
     * is drawn then.
     */
    private val introSlides by lazy {
        arguments?.getParcelableArrayList<AppLaunchResponse.IntroSlider>("campaign")
    }
    private val introResponse by lazy {
        arguments?.getParcelable<AppLaunchResponse>("introSliderResponse")
    }
    /**
     * Null only without arguments; onDestroyView skips all navigation in that case.
     */
    private val twoCampaign by lazy {
        arguments?.getBoolean("isTwoCampaign")
    }
    /**
     * Index of the centred image, set by onCurrentItemChanged and used as the base for
     * next/previous scrolls.
     */
    private var currentPosition = 0
    /**
     * Collects names of show-once campaigns; the whole list is stored again after each addition.
     */
    private val tags: MutableList<String> = mutableListOf()
    private val sliders: MutableList<AppLaunchResponse.Slider> = mutableListOf()
    private lateinit var adapter: CampaignImageAdapter
    /**
     * Set by checkSliders and cleared when an image is clicked, so the sliders screen does not
     * follow a link.
     */
    private var hasSliders = false
    @Inject
    lateinit var userManager : SliderPrefs
    /**
     * Set once an image's action button is tapped; onDestroyView then does no navigation.
     */
    private var navigated = false


    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val jalnonixApplication = (requireActivity().applicationContext as JalnonixApplication)
        jalnonixApplication.setIntroShowing(true)
        introSlides?.let { slides ->
            updateNavigationButtons(0)
            val slider = slides.toList()
            // Colours, texts and the first image set come only from slider[0]; an empty list
            // throws here, and colour strings must be formats Color.parseColor accepts, such as
            // #RRGGBB.
            binding.opensAtButton.text = slider[0].actionButtonText
            binding.opensAtButton.setTextColor(Color.parseColor(slider[0].actionButtonTextColor))
            binding.opensAtButton.setBackgroundColor(Color.parseColor(slider[0].actionButtonBackgroundColor))
            binding.informationContainer.setBackgroundColor(Color.parseColor(slider[0].backgroundColor))
            binding.titleText.setTextColor(Color.parseColor(slider[0].textColor))
            binding.subTitleText.setTextColor(Color.parseColor(slider[0].textColor))
            binding.nextText.setTextColor(Color.parseColor(slider[0].textColor))
            binding.previousText.setTextColor(Color.parseColor(slider[0].textColor))
            setupSlider(slider[0].images)
            // For example, campaigns A (showOnce "true") and B ("false") store just [A].
            slider.forEach { introSlider ->
                if(introSlider.showOnce == "true"){
                    tags.add(introSlider.sliderName)
                    userManager.setSliders(tags)
                }
            }
        }
        checkSliders()
        setupNavigationClicks()
        setupBackButton()
    }

    override fun onCurrentItemChanged(viewHolder: CampaignImageViewHolder?, position: Int) {
        currentPosition = position
        updateNavigationButtons(position)
        // Checks against the adapter's image count, so next is hidden on the last image whatever
        // updateNavigationButtons set just before.
        if (adapter.itemCount-1 == position)
            binding.nextText.invisible()
        else
            binding.nextText.visible()
        binding.dots.setSelected(position)
        introSlides?.let { slides ->
            val slider = slides.first()
            binding.titleText.text = slider.images[position].title
            binding.subTitleText.text = slider.images[position].description
            // Rebound on every change so a tap acts on the image that is centred now.
            binding.opensAtButton.setOnClickListener {
                handleImageClick(slider, position, it)
            }
        }
    }

    /**
     * Sliders are offered only when the response has both intro sliders and sliders; the
     * isNullOrEmpty check makes the !! below non-null.
     */
    private fun checkSliders() {
        introResponse?.let { response ->
            hasSliders = if (!response.introSlider.isNullOrEmpty() && !response.sliders.isNullOrEmpty()) {
                sliders.addAll(response.sliders!!)
                true
            } else {
                false
            }
        }
    }

    // Unless an image opened a link: shows the next campaign, then the sliders, or leaves the intro.
    override fun onDestroyView() {
        super.onDestroyView()
        if (!this.navigated && !isStateSaved) {
            popBackStack()
            // When true, drops the campaign just shown and adds the rest as a new fragment marked
            // false, so its own destroy moves on to sliders or exits; for example, [A, B] becomes
            // [B].
            if (twoCampaign != null) {
                if (twoCampaign!!) {
                    introSlides?.let {
                        val campaignsList = it.toMutableList().apply { removeAt(0) }
                        addFragmentToActivity(
                            newInstance(campaignsList, introResponse!!, false),
                            com.jalnonix.main.R.id.fullFragmentContainer
                        )
                    }
                } else {
                    if (hasSliders) {
                        addFragmentToActivity(
                            SlidersFragment.newInstance(sliders),
                            com.jalnonix.main.R.id.fullFragmentContainer
                        )
                    } else {
                        // With no sliders, pops once more to leave the intro entirely.
                        if (activity != null) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun setupSlider(campaignImage: List<AppLaunchResponse.Images>) {
        binding.slidersList.setOrientation(DSVOrientation.HORIZONTAL)
        binding.slidersList.addOnItemChangedListener(this)
        // Keeps one item laid out on each side, so neighbours show, scaled down by the
        // ScaleTransformer.
        binding.slidersList.setOffscreenItems(1)
        binding.slidersList.setItemTransformer(ScaleTransformer.Builder().build())
        adapter = CampaignImageAdapter()
        adapter.addItems(campaignImage)
        binding.slidersList.adapter = adapter
        // One dot per image, matching the adapter's count.
        binding.dots.setCount(campaignImage.size)
    }

    private fun setupNavigationClicks() {
        binding.closeButton.setOnClickListener(::onSkipClick)
        binding.nextText.setOnClickListener(::onNextClick)
        binding.previousText.setOnClickListener(::onPreviousClick)
    }

    /**
     * Compares position with introSlides.size; for example, with size 3, position 0 hides
     * previous, 2 hides next and 1 shows both.
     */
    private fun updateNavigationButtons(position: Int) {
        introSlides?.let {
            if (it.size == 1) {
                binding.nextText.invisible()
                binding.previousText.invisible()
            }
            if (position == 0) {
                binding.previousText.invisible()
                binding.nextText.visible()
            } else if (position == it.size - 1) {
                binding.nextText.invisible()
                binding.previousText.visible()
            } else {
                binding.nextText.visible()
                binding.previousText.visible()
            }
        }
    }

    // Replaces the skip listener set in setupNavigationClicks.
    private fun setupBackButton() {
        binding.closeButton.setOnClickListener(::onBackClick)
    }

    private fun handleImageClick(introSlider: AppLaunchResponse.IntroSlider, position: Int, view: View) {
        // Both flags are set before the callback runs, so a later destroy neither shows the next
        // campaign nor opens sliders.
        hasSliders = false
        navigated = true
        when (introSlider.images[position].opensAt) {
            "url" -> {
            }
            "external_url" -> {
            }
        }
        // Looks up a handler by the image's opensAt key and passes it the image's params; a key
        // with no handler gives null and nothing is invoked.
        DeepLinkRegistry.getCallback(introSlider.images[position].opensAt)
            ?.invoke(introSlider.images[position].params)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)

    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = CampaignFragmentBinding.inflate(inflater, container, false)

    /**
     * Runs the destroy-time navigation directly rather than waiting for the view to be destroyed.
     */
    private fun onSkipClick(view: View) {
        onDestroyView()
    }
    private fun onNextClick(view: View) {
        // Has no bounds check of its own; the end buttons are hidden by updateNavigationButtons
        // and onCurrentItemChanged.
        binding.slidersList.smoothScrollToPosition(currentPosition + 1)
    }
    private fun onPreviousClick(view: View) {
        binding.slidersList.smoothScrollToPosition(currentPosition - 1)
    }
    private fun onBackClick(view: View) {
        activity?.supportFragmentManager?.popBackStack()
    }
}
