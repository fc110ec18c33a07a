/*
 * Binds a banner row that pages through images in a ViewPager2 with a linked indicator, using
 * either category screen data (bindCategory) or cards data (bindCards). Each bind path sizes the
 * pager by a ratio and sets the card margins. It then loads the items into its own adapter, links
 * the indicator and registers a page callback that writes the selected page into currentPage. One
 * main-thread loop per holder starts on the first bind and advances the pager every three seconds
 * from currentPage. An attach listener pauses that loop while the row is off the window.
 */
package app.banner

import adapters.BaseListAdapter
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBannerBinding
import app.common.LocaleHelper
import app.common.AppUtils.hideItemView
import ui.categories.adapter.CardBannerAdapter
import app.core.ui.gone
import app.core.ui.visible
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse

class CardBannerViewHolder(
    cardBannerBinding: CardBannerBinding
) : BaseListAdapter.BaseViewHolder<CardBannerBinding>(cardBannerBinding.root) {

    private val titleView = cardBannerBinding.titleTextView
    private val cardView = cardBannerBinding.bannerCard
    private val imagesPager = cardBannerBinding.imagesPager
    private val indicator = cardBannerBinding.imagesIndicator
    private val context = itemView.context
    /**
     * Next page the auto-scroll loop will show. The page callbacks, both binds and the loop itself
     * all write this value.
     */
    private var currentPage = 0
    /**
     * Set once per holder, so later binds reuse the running loop instead of posting another one.
     */
    private var autoScrollStarted = false
    /**
     * Only bindCards reads this flag, so its starting page is chosen on its first call only.
     * bindCategory resets currentPage on every call.
     */
    private var initialPositionSet = false
    /**
     * Each data type has its own adapter, so switching between category and cards data swaps the
     * pager's adapter instead of reloading one.
     */
    private val categoryAdapter =
        CardBannerAdapter<CategoryResponse.Screen.ScreenData.DataImage>("_categories")
    private val cardsAdapter =
        CardBannerAdapter<CardsResponse.Images>("_lanvelor")
    /**
     * Maps the config size to a width:height ratio. Other size values have no entry, and the
     * adapter calls then fall back to 16:9.
     */
    private val ratioMap = mapOf(
        "large" to "16:9",
        "medium" to "16:7",
        "small" to "16:4"
    )

    fun bindCategory(config: CategoryResponse.Screen.ScreenConfig, items: List<CategoryResponse.Screen.ScreenData.DataImage>) {
        // Written before the empty check, so even an empty bind overwrites the shared position.
        BannerPositionHolder.position = bindingAdapterPosition
        if (items.isNotEmpty()) {
            setItemVisible(true)
            titleView.gone()
            (imagesPager.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // With the H prefix, ConstraintLayout derives height from width. For medium (16:7)
                // at 320 px wide, the pager is 140 px tall.
                dimensionRatio = "H,${ratioMap[config.size]}"
                imagesPager.layoutParams = this
            }
            // Only the exact string yes removes the side margins. Any other value, including null,
            // keeps small horizontal margins.
            if (config.fullWidth == "yes") {
                (cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            } else {
                (cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                    context.resources.getDimension(R.dimen.margin_padding_size_small).toInt(), 0,
                    context.resources.getDimension(R.dimen.margin_padding_size_small).toInt(), 0)
            }
            // The adapter gets the same ratio as the pager, with 16:9 as the fallback.
            categoryAdapter.updateItems(items, ratioMap[config.size] ?: "16:9")
            imagesPager.adapter = categoryAdapter
            (imagesPager.getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            // The orientation value is chosen only by whether the language is ar.
            indicator.setOrientation(if (LocaleHelper.getLanguage(context) == "ar") 3 else 0)
            // Twelve items get the narrower slider width, five get the regular width, and a single
            // item hides the indicator.
            when (items.size) {
                in 11..Int.MAX_VALUE -> indicator.setSliderWidth(context.resources.getDimension(R.dimen.slider_indicator_width_small))
                in 2..10 -> indicator.setSliderWidth(context.resources.getDimension(R.dimen.slider_indicator_width))
                else -> indicator.gone()
            }
            indicator.setSliderHeight(context.resources.getDimension(R.dimen.slider_indicator_height))
            indicator.setupWithViewPager(imagesPager)
            // Arabic starts at items.size, one past the last index. With 4 items, the first tick
            // sees currentPage 4, which is not below count 4, so it wraps to page 0.
            currentPage = if (LocaleHelper.getLanguage(context).equals("ar", true)) {
                indicator.setCurrentPosition(items.size)
                items.size
            } else {
                indicator.setCurrentPosition(0)
                0
            }
            // Forwards scroll offsets to the indicator and stores the selected page, so the loop
            // continues from wherever a swipe left the pager.
            imagesPager.registerOnPageChangeCallback(object: androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                }
            })
            // Only the first bind starts a loop for this holder. That loop reads the pager's
            // current adapter count on later binds.
            if (!autoScrollStarted) {
                autoScrollStarted = true
                val handler = Handler(Looper.getMainLooper())
                val tick = object : Runnable {
                    override fun run() {
                        // Each tick shows currentPage, schedules the next tick, then increments.
                        // With 3 items it shows 0, 1, 2, then wraps to 0. A value at or above
                        // itemCount also wraps to 0.
                        val count = imagesPager.adapter?.itemCount ?: 0
                        if (currentPage < count) {
                            imagesPager.setCurrentItem(currentPage, true)
                            handler.postDelayed(this, 3000L)
                            currentPage++
                        } else {
                            currentPage = 0
                            imagesPager.setCurrentItem(currentPage, true)
                            handler.postDelayed(this, 3000L)
                            currentPage++
                        }
                    }
                }
                // The first tick runs right away. When the row attaches, the attach listener drops
                // any pending tick and reschedules it three seconds out.
                handler.post(tick)
                pauseWhileDetached(handler, tick)
            } else {
                // On rebinds the loop is already running, so only the indicator is synced to the
                // page the loop will show next.
                indicator.setCurrentPosition(currentPage)
            }
        } else {
            // An empty list leaves the pager and adapter untouched and hands the row to
            // hideItemView.
            hideItemView(itemView)
        }
    }

    fun bindCards(config: CardsResponse.Config, items: List<CardsResponse.Images>) {
        BannerPositionHolder.position = bindingAdapterPosition
        if (items.isNotEmpty()) {
            // Only this path shows a title; bindCategory always hides it.
            applyTitle(config)
            (imagesPager.getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            // Visibility is restored here because an empty bindCards call sets these views to
            // GONE.
            imagesPager.visibility = View.VISIBLE
            indicator.visibility = View.VISIBLE
            itemView.visibility = View.VISIBLE
            cardView.visibility = View.VISIBLE
            // The starting page is chosen once per holder, so later bindCards calls continue from
            // currentPage.
            if (!initialPositionSet) {
                initialPositionSet = true
                currentPage = if (LocaleHelper.getLanguage(context) == "ar") {
                    indicator.setCurrentPosition(items.size)
                    items.size
                } else {
                    indicator.setCurrentPosition(0)
                    0
                }
            }

            (imagesPager.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                dimensionRatio = "H,${ratioMap[config.size]}"
                imagesPager.layoutParams = this
            }
            // Same rule as bindCategory, but the non-full-width case uses the smaller xxsmall
            // margin.
            if (config.fullWidth == "yes") {
                (cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            } else {
                (cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                    context.resources.getDimension(R.dimen.margin_padding_size_xxsmall).toInt(), 0,
                    context.resources.getDimension(R.dimen.margin_padding_size_xxsmall).toInt(), 0)
            }
            cardsAdapter.updateItems(items, ratioMap[config.size] ?: "16:9")
            imagesPager.adapter = cardsAdapter
            indicator.setOrientation(if (LocaleHelper.getLanguage(context) == "ar") 3 else 0)
            indicator.setSliderHeight(context.resources.getDimension(R.dimen.slider_indicator_height))
            // The width is fixed here whatever the item count, and this path does not hide the
            // indicator for a single item.
            indicator.setSliderWidth(context.resources.getDimension(R.dimen.slider_indicator_width))
            indicator.setupWithViewPager(imagesPager)
            imagesPager.registerOnPageChangeCallback(object: androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                }
            })
            // Same loop as in bindCategory. A holder first bound with categories keeps that loop,
            // which counts the pager's current adapter.
            if (!autoScrollStarted) {
                autoScrollStarted = true
                val handler = Handler(Looper.getMainLooper())
                val tick = object : Runnable {
                    override fun run() {
                        val count = imagesPager.adapter?.itemCount ?: 0
                        if (currentPage < count) {
                            imagesPager.setCurrentItem(currentPage, true)
                            handler.postDelayed(this, 3000L)
                            currentPage++
                        } else {
                            currentPage = 0
                            imagesPager.setCurrentItem(currentPage, true)
                            handler.postDelayed(this, 3000L)
                            currentPage++
                        }
                    }
                }
                handler.post(tick)
                pauseWhileDetached(handler, tick)
            } else {
                indicator.setCurrentPosition(currentPage)
            }
        } else {
            // Empty cards hide the row, card and indicator but leave the pager's adapter as it
            // was.
            itemView.visibility = View.GONE
            cardView.visibility = View.GONE
            indicator.visibility = View.GONE
        }
    }

    /** Stops the ticks while the row is off the window and resumes them when it returns. */
    private fun pauseWhileDetached(handler: Handler, tick: Runnable) {
        // Added once per started loop. Because the loop starts once per holder, each holder
        // registers one listener.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first means a quickly reattached row never holds two pending ticks.
                handler.removeCallbacks(tick)
                handler.postDelayed(tick, 3000L)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Dropping the pending tick stops the loop until the row is attached again.
                handler.removeCallbacks(tick)
            }
        })
    }

    fun applyTitle(config: CardsResponse.Config) {
        // Title text comes from the config's ar or en block, chosen by the current language. A
        // missing block hides the title.
        when (context.isArabic()) {
            true -> {
                config.ar?.apply {
                    if (!title.isNullOrBlank()) {
                        titleView.text = title
                        titleView.visible()
                    } else {
                        titleView.gone()
                    }
                    // titleColor is read from the config itself, not the language block, and is
                    // applied only when that block exists. Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse.
                    if (!config.titleColor.isNullOrBlank()) {
                        titleView.setTextColor(Color.parseColor(config.titleColor))
                    }
                } ?: titleView.gone()
            }
            false -> {
                config.en?.apply {
                    if (!title.isNullOrBlank()) {
                        titleView.text = title
                        titleView.visible()
                    } else {
                        titleView.gone()
                    }
                    if (!config.titleColor.isNullOrBlank()) {
                        titleView.setTextColor(Color.parseColor(config.titleColor))
                    }
                } ?: titleView.gone()
            }
        }
    }

    /**
     * True only for the exact code ar, unlike the case-insensitive check in bindCategory.
     */
    fun Context.isArabic(): Boolean {
        return when (LocaleHelper.getLanguage(this)) {
            "ar" -> true
            else -> false
        }
    }
}
