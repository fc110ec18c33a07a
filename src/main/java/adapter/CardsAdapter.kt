/*
 * Feeds a recycler list from one shared item list that mixes home-screen Card objects, Algolia
 * search hits, a ProductsCount header and a FooterItem. getItemViewType turns each item into an
 * integer view type: Cards are sorted by their type, config layout and content, and other items by
 * their class. onCreateViewHolder builds a holder for that type and hands it the callbacks that
 * were registered earlier. onBindViewHolder then branches on the holder's class and passes it the
 * parts of the item it needs. The mutator methods rewrite the list in place and send matching
 * change notifications, except clearItems, which sends none.
 */
package adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapters.BaseListAdapter
import adapters.BaseListAdapter.BaseViewHolder
import app.banner.CardBannerViewHolder
import app.banner.CardCategoriesViewHolder
import app.banner.CardSlider1ViewHolder
import app.banner.LinearItemViewHolder
import app.home.cards.CardImageViewHolder
import app.home.cards.CardSectionHolder
import app.home.cards.CardSlider3ViewHolder
import app.home.cards.CardSlider6ViewHolder
import app.home.cards.CardTitleViewHolder
import app.home.cards.CategoriesCardViewHolder
import app.home.cards.ClubsCardViewHolder
import app.home.cards.CouponsOffers2ViewHolder
import app.home.cards.CouponsOffers3ViewHolder
import app.home.cards.CouponsOffersViewHolder
import app.home.cards.CouponsOffersViewHolder2
import app.home.cards.EmptyTransactionsViewHolder
import app.home.cards.ExpiringPointsViewHolder
import app.home.cards.FullTransactionsViewHolder
import app.home.cards.JoinedClubViewHolder
import app.home.cards.MagentoProductsViewHolder
import app.home.cards.MessagesViewHolder
import app.home.cards.OrderProgressViewHolder
import app.home.cards.PointsCardViewHolder
import app.home.cards.Slider8ViewHolder
import app.home.cards.WalletCardHolder
import app.home.cards.WalletCardViewHolder
import app.home.cards.WalletCardViewHolder2
import app.home.cards.WelcomeCardViewHolder
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.CategoryResponse
import app.binding.CardBannerBinding
import app.binding.CardClubsBinding
import app.binding.CardCouponsOffers1Binding
import app.binding.CardCouponsOffers3Binding
import app.binding.CardCouponsOffersBinding
import app.binding.CardFullTransactionsBinding
import app.binding.CardImageBinding
import app.binding.CardItemWallet3Binding
import app.binding.CardOrderProgressBinding
import app.binding.CardPointsBinding
import app.binding.CardSectionSliderBinding
import app.binding.CardSlider3Binding
import app.binding.CategoriesCardBinding
import app.binding.CouponsOffers4Binding
import app.binding.EmptyTransactionsCardBinding
import app.binding.EmptyViewholderBinding
import app.binding.ExpiringPointsCardBinding
import app.binding.FooterViewBinding
import app.binding.ItemSearchAlgoliaGridBinding
import app.binding.ItemSearchAlternativesBinding
import app.binding.JoinedClubCardBinding
import app.binding.MagentoCardBinding
import app.binding.MessagesCardBinding
import app.binding.ProductCountCardBinding
import app.binding.SearchAlgoliaItemBinding
import app.binding.SliderCardBinding
import app.binding.SliderCardBinding2
import app.binding.SliderCardBinding3
import app.binding.WalletCardBinding
import app.binding.WalletCardBinding2
import app.binding.WelcomeCardBinding
import api.model.Card
import api.model.FooterItem
import api.model.OrderProgress
import api.model.ProductsCount
import app.prefs.PrefsStore
import app.search.FooterViewHolder
import app.search.ProductsCountViewHolder
import app.search.SearchItemViewHolder
import app.common.AppUtils.hideItemView

/**
 * Lists a mix of Card, AlgoliaHit.Hit, ProductsCount and FooterItem. spanCount goes to the coupon
 * holders.
 */
class CardsAdapter(val userManager: PrefsStore, val spanCount: Int, val gridColumns: Int) :
    BaseListAdapter<Any, BaseViewHolder<*>>() {
    /**
     * Each constant is a view-type id shared by getItemViewType, getItemLayoutRes and
     * onCreateViewHolder, so all values must stay distinct; they are today, ranging from -1 to 30.
     * Adding a card kind means adding a constant, a getItemViewType mapping, a layout branch and a
     * holder branch, or the item falls through to the zero-size empty holder.
     */
    companion object {
        const val DEFAULT_SLIDER = 1
        const val SLIDER_3 = 3
        const val SLIDER_5 = 5
        const val SLIDER_8 = 8
        const val CARD_BANNER = 2
        const val CARD_CATEGORIES = 7
        const val MESSAGES = 0
        const val CARD_IMAGE = 9
        const val EXPIRE_POINT = 11
        const val POINTS = 10
        /**
         * Returned for an empty list, for a Card whose type, layout or content is not recognised,
         * and for any item of another class; onCreateViewHolder turns it into a zero-size empty
         * holder, so such items take no space.
         */
        const val NONE = -1
        const val JOIN_CLUB = 21
        const val WELCOME = 22
        /**
         * One view type serves all three search layouts (alternatives, list and grid); the layout
         * and holder are picked from the alternatives and algoliaList flags when the holder is
         * created, not from the item.
         */
        const val ALGOLIA = 28
        const val PRODUCT_COUNT = 29
        const val SURPLUS_HEADER_SUB_CATEGORY = 14
        const val MAGENTO_PRODUCTS = 19
        const val MAGENTO_ORDER_PROGRESS = 20

        /* card View */
        const val SLIDER_1 = 24
        const val SLIDER_2_VIEW = 25
        const val SLIDER_3_VIEW = 26

        /**
         * Returned for MagentoSubcategories cards with layout "horizontal_list";
         * onCreateViewHolder has no branch for it, so such a card gets the zero-size empty holder.
         */
        const val HORIZONTAL_LIST = 27

        const val SLIDER_6 = 6
        private const val CARD_CLUBS = 15
        private const val CARD_COUPONS_OFFERS = 16
        private const val CARD_COUPONS_OFFERS_2 = 17
        private const val CARD_COUPONS_OFFERS_3 = 18
        private const val CARD_COUPONS_OFFERS_4 = 23
        private const val EMPTY_TRANSACTIONS = 12
        private const val FULL_TRANSACTIONS = 13
        private const val FOOTER_VIEW = 30
    }

    /**
     * Every callback with a setter is lateinit and read when a holder is constructed or bound. Its
     * setter must run before a holder that needs it is created, or
     * UninitializedPropertyAccessException is thrown. For example CARD_CATEGORIES needs
     * setCategoriesItemClick, and POINTS needs itemCallBack and itemForYouCallBack. purchaseCallBack
     * and barcodeClick do nothing until setPurchaseCallBack and setBarcodeClick run. walletCallBack
     * and knowMoreCallBack have no setter and do nothing.
     */
    private lateinit var maxItemQuantityCallback: ((itemIndex: Int?, quantity: Int?) -> Unit)
    /**
     * Passed to PointsCardViewHolder at construction, so setItemCallBack must run before any
     * POINTS holder is created.
     */
    private lateinit var itemCallBack: (List<CardsResponse.Badge>, String) -> Unit
    /**
     * Read by both POINTS and EXPIRE_POINT holders when they are constructed.
     */
    private lateinit var itemForYouCallBack: (Int) -> Unit
    private var walletCallBack: () -> Unit = {}
    /**
     * Used by both the empty and the full transactions holders; set it before the first
     * "Transactions" card is shown, whether or not its invoice is null.
     */
    private lateinit var itemTransactionCallBack: () -> Unit
    private lateinit var toDetailsClubCallBack: (id: Int, CardsResponse.Gift?) -> Unit
    /**
     * Shared by CARD_CATEGORIES and SURPLUS_HEADER_SUB_CATEGORY holders, both set through
     * setCategoriesItemClick.
     */
    private lateinit var itemCategoriesCallBack: (String, String, String, Int) -> Unit
    private lateinit var categoriesCallBack: (String, String, String) -> Unit
    private lateinit var clubsCallBack: (String, String, String, Int, String, String) -> Unit
    private var purchaseCallBack: (String, String, Int, Int, Int, Boolean, String) -> Unit = { _, _, _, _, _, _, _ -> }
    private var knowMoreCallBack: (
        CardsResponse.CouponsOffers,
        detailsToggle: Boolean,
        Boolean,
        section: String,
    ) -> Unit = { _, _, _, _ -> }
    private var barcodeClick: (String) -> Unit = {}
    /**
     * This and the next two callbacks, plus webViewCallback, are all read when a MAGENTO_PRODUCTS
     * holder is created, so all four setters must have run by then.
     */
    private lateinit var magentoProductClickCallback: (String, Int, Int, MagentoProductsAdapter) -> Unit
    private lateinit var addFavoriteCallback: (String, Int, MagentoProductsAdapter) -> Unit
    private lateinit var removeFavoriteCallback: (String, Int, MagentoProductsAdapter) -> Unit
    /**
     * This and the next five callbacks, plus maxItemQuantityCallback, are read for every ALGOLIA
     * holder in all three layouts; any one left unset throws on the first search hit.
     */
    private lateinit var productItemCallBack: (String?, Int?, Int?, AlgoliaHit.Hit?) -> Unit
    private lateinit var productNavigateToWebCallback: (String?, String?, Int?, String?, AlgoliaHit.Hit?) -> Unit
    private lateinit var productAddFavoriteCallback: (String?, Int?) -> Unit
    private lateinit var productRemoveFavoriteCallback: (String?) -> Unit
    private lateinit var productAlternativesButtonCallback: (AlgoliaHit.Hit?) -> Unit
    private lateinit var reachCallback: (String?, Int?, Int?, Boolean?) -> Unit
    private lateinit var webViewCallback: ((url: String) -> Unit)
    /**
     * Count of "MagentoProducts" cards in the last list passed to replaceItems or updateItems;
     * onBindViewHolder compares the size of holderCache against it.
     */
    private var magentoProductCount = 0
    private var loaded: Boolean = false
    /**
     * Filled only when replaceItems sees a "MagentoOrderProgress" card; until then it is
     * uninitialized, and onBindViewHolder hides the order-progress row instead of binding it.
     */
    private lateinit var orderProgressList: List<OrderProgress>
    /**
     * Set by setAlgoliaList; when true and alternatives is false, hits use the list layout instead
     * of the grid.
     */
    private var algoliaList: Boolean = false
    private var alternatives: Boolean = false
    /**
     * Gets one ViewItem per hit each time replaceItems or updateItems wraps hits; only clearItems
     * with includeProducts empties it.
     */
    val hitWrappers = ArrayList<ViewItem>()
    /**
     * Maps an adapter position to the MAGENTO_PRODUCTS holder last bound there; it is emptied by
     * replaceItems and updateItems.
     */
    private val holderCache = SparseArray<MagentoProductsViewHolder>()

    /**
     * The argument is matched against view-type constants, not list indices. The literal 4 shares
     * the section-slider layout with SLIDER_5, and CARD_CATEGORIES shares one layout with
     * SURPLUS_HEADER_SUB_CATEGORY. Any value without a branch, NONE included, gets the empty
     * layout.
     */
    override fun getItemLayoutRes(position: Int): Int {
        return when (position) {
            MESSAGES -> R.layout.card_messages

            DEFAULT_SLIDER -> R.layout.card_slider_1

            CARD_BANNER -> R.layout.card_banner

            SLIDER_3 -> R.layout.card_slider_3

            SLIDER_5, 4 -> R.layout.card_section_slider

            SLIDER_6 -> R.layout.card_slider_6

            SLIDER_8 -> R.layout.card_slider_8

            CARD_IMAGE -> R.layout.card_image

            POINTS -> R.layout.card_points

            EXPIRE_POINT -> R.layout.card_expiring_points

            EMPTY_TRANSACTIONS -> R.layout.card_empty_transactions

            FULL_TRANSACTIONS -> R.layout.card_full_transactions

            CARD_CATEGORIES, SURPLUS_HEADER_SUB_CATEGORY -> R.layout.card_categories

            CARD_CLUBS -> R.layout.card_clubs

            CARD_COUPONS_OFFERS -> R.layout.card_coupons_offers_1

            CARD_COUPONS_OFFERS_2 -> R.layout.card_coupons_offers_2

            CARD_COUPONS_OFFERS_3 -> R.layout.card_coupons_offers_3

            MAGENTO_PRODUCTS -> R.layout.card_magento_products

            MAGENTO_ORDER_PROGRESS -> R.layout.card_order_progress

            JOIN_CLUB -> R.layout.card_joined_club

            WELCOME -> R.layout.card_welcome

            CARD_COUPONS_OFFERS_4 -> R.layout.card_coupons_offers_4

            SLIDER_1 -> R.layout.card_item_wallet_1

            SLIDER_2_VIEW -> R.layout.card_item_wallet_2

            SLIDER_3_VIEW -> R.layout.card_item_wallet_3

            // The checks run in the same order as in onCreateViewHolder, alternatives first, so
            // the layout and the binding class agree; when both flags are true the alternatives
            // layout wins.
            ALGOLIA -> {
                when {
                    alternatives -> R.layout.item_search_alternatives
                    algoliaList -> R.layout.item_search_algolia_list
                    else -> R.layout.item_search_algolia_grid
                }
            }

            PRODUCT_COUNT -> R.layout.card_products_count

            FOOTER_VIEW -> R.layout.footer_view

            else -> R.layout.empty_viewholder
        }
    }

    /**
     * Ignores the position and always returns a zero-size LinearItemViewHolder over the given
     * view; items go through the onCreateViewHolder override below instead.
     */
    override fun createViewHolder(itemView: View, position: Int): BaseViewHolder<*> {
        val binding = EmptyViewholderBinding.bind(itemView)
        binding.root.layoutParams.height = 0
        binding.root.layoutParams.width = 0
        return LinearItemViewHolder(binding)
    }

    /**
     * A stable id comes from the Card id, the hit's sku or the ProductsCount hitsCount. Footers
     * and any other item get 0. If any conversion throws, for example a sku that does not parse as
     * a number, the catch also returns 0. Several items can therefore share id 0. The list lookup
     * sits outside the try, so an out-of-range position still throws.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        return try {
            if (item is Card) {
                item.id?.toLong() ?: 0

            } else {
                if (item is AlgoliaHit.Hit) {
                    item.sku?.toLong() ?: 0
                } else {
                    if (item is ProductsCount) {
                        item.hitsCount.toLong()
                    } else {
                        if (item is FooterItem) {
                            0
                        } else {
                            0
                        }
                    }
                }
            }

        } catch (e: Exception) {
            0
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Guards the list lookup when the list is empty; NONE maps to the empty holder.
        if (items.isEmpty()) return NONE
        val item = items[position]
        // For a Card, the type chooses a family and the config layout or content chooses the exact
        // view type. For example, type "CouponsOffers" with content "available_coupons" and layout
        // "coupons_2" yields CARD_COUPONS_OFFERS_2 (17). With any other content, the same layout
        // yields SLIDER_2_VIEW (25).
        return if (item is Card) {
            val type = item.type
            val layout = item.config.layout
            val content = item.config.content
            val data = item.data

            when (type) {
                "MessageBar" -> MESSAGES

                "Slider" -> {

                    // "slider_6" with no images returns NONE, so an empty slider collapses to zero
                    // size instead of inflating SLIDER_6; "slider_4" and unknown layouts also
                    // return NONE.
                    when (layout) {
                        "slider_1" -> DEFAULT_SLIDER

                        "slider_2" -> CARD_BANNER

                        "slider_3" -> SLIDER_3

                        "slider_5" -> SLIDER_5

                        "slider_6" -> if (data.images.isEmpty()) NONE else SLIDER_6

                        "slider_7" -> CARD_CATEGORIES

                        "slider_8" -> SLIDER_8

                        else -> NONE
                    }
                }

                "Image" -> CARD_IMAGE

                "MagentoSubcategories" -> {
                    // Any layout other than "horizontal_list", including a missing one, falls to
                    // SURPLUS_HEADER_SUB_CATEGORY.
                    if (layout == "horizontal_list") HORIZONTAL_LIST
                    else SURPLUS_HEADER_SUB_CATEGORY
                }

                "Points" -> POINTS

                "Transactions" -> {
                    // A null invoice chooses the empty-transactions card, whose holder only binds
                    // a click; any non-null invoice chooses the full card bound with that invoice.
                    if (data.invoice == null) EMPTY_TRANSACTIONS else FULL_TRANSACTIONS
                }

                "ExpiringPoints" -> EXPIRE_POINT

                "Clubs" -> CARD_CLUBS

                "MyClub" -> JOIN_CLUB

                "Welcome" -> WELCOME

                "CouponsOffers" -> {
                    // Only content equal to "available_coupons" uses the coupon views, which have
                    // four layouts. Other content uses the wallet views, which have three layouts,
                    // so "coupons_4" returns NONE there.
                    if (content == "available_coupons") {
                        when (layout) {
                            "coupons_1" -> CARD_COUPONS_OFFERS
                            "coupons_2" -> CARD_COUPONS_OFFERS_2
                            "coupons_3" -> CARD_COUPONS_OFFERS_3
                            "coupons_4" -> CARD_COUPONS_OFFERS_4
                            else -> NONE
                        }
                    } else {
                        // These view types create wallet holders that receive barcodeClick.
                        when (layout) {
                            "coupons_1" -> SLIDER_1
                            "coupons_2" -> SLIDER_2_VIEW
                            "coupons_3" -> SLIDER_3_VIEW
                            else -> NONE
                        }
                    }
                }

                "MagentoProducts" -> MAGENTO_PRODUCTS

                "MagentoOrderProgress" -> MAGENTO_ORDER_PROGRESS

                else -> NONE
            }

        } else {
            // Search hits, the results header and the footer are chosen by class alone; any other
            // class gives NONE.
            if (item is AlgoliaHit.Hit) ALGOLIA
            else if (item is ProductsCount) PRODUCT_COUNT
            else if (item is FooterItem) FOOTER_VIEW
            else NONE
        }
    }

    /**
     * Each branch inflates its binding without attaching it to the parent and passes the holder
     * the callbacks it needs. Lateinit callbacks are read here, so a missing setter shows up as
     * UninitializedPropertyAccessException the first time that view type is created, not when it
     * is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        MESSAGES -> {
            val binding = MessagesCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessagesViewHolder(binding)
        }

        DEFAULT_SLIDER -> {
            val binding = SliderCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardSlider1ViewHolder(binding)
        }

        CARD_BANNER -> {
            val binding = CardBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardBannerViewHolder(binding)
        }

        SLIDER_3 -> {
            val binding = CardSlider3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardSlider3ViewHolder(binding)
        }

        SLIDER_5 -> {
            val binding = CardSectionSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardSectionHolder(binding)
        }

        SLIDER_6 -> {
            val binding = SliderCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            CardSlider6ViewHolder(binding)
        }

        // Slider "slider_7" cards create CategoriesCardViewHolder, while MagentoSubcategories
        // cards reuse the same binding with CardCategoriesViewHolder; both take
        // itemCategoriesCallBack.
        CARD_CATEGORIES -> {
            val binding = CategoriesCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoriesCardViewHolder(itemCategoriesCallBack, binding)
        }

        SLIDER_8 -> {
            val binding = SliderCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            Slider8ViewHolder(binding)
        }

        CARD_IMAGE -> {
            val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardImageViewHolder(binding)
        }

        POINTS -> {
            val binding = CardPointsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // walletCallBack is the no-op default set in its declaration.
            PointsCardViewHolder(userManager, itemCallBack, itemForYouCallBack, walletCallBack, binding)
        }

        EXPIRE_POINT -> {
            val binding = ExpiringPointsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ExpiringPointsViewHolder(itemForYouCallBack, binding)
        }

        EMPTY_TRANSACTIONS -> {
            val binding = EmptyTransactionsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyTransactionsViewHolder(itemTransactionCallBack, binding)
        }

        FULL_TRANSACTIONS -> {
            val binding = CardFullTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The isUaeUser flag is read once per holder at creation, so a later change in
            // PrefsStore does not reach holders that already exist.
            FullTransactionsViewHolder(itemTransactionCallBack, userManager.isUaeUser(), binding)
        }

        SURPLUS_HEADER_SUB_CATEGORY -> {
            val binding = CategoriesCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CardCategoriesViewHolder(itemCategoriesCallBack, binding)
        }

        CARD_CLUBS -> {
            val binding = CardClubsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ClubsCardViewHolder(clubsCallBack, binding)
        }

        CARD_COUPONS_OFFERS -> {
            val binding = CardCouponsOffers1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            CouponsOffersViewHolder(purchaseCallBack, knowMoreCallBack, binding)
        }

        CARD_COUPONS_OFFERS_2 -> {
            val binding = CardCouponsOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CouponsOffers2ViewHolder(spanCount, purchaseCallBack, knowMoreCallBack, binding)
        }

        CARD_COUPONS_OFFERS_3 -> {
            val binding = CardCouponsOffers3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            CouponsOffers3ViewHolder(spanCount, purchaseCallBack, knowMoreCallBack, binding)
        }

        // The holder gets four callbacks whose lateinit backing fields must already be set.
        MAGENTO_PRODUCTS -> {
            val binding = MagentoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MagentoProductsViewHolder(
                userManager,
                webViewCallback,
                magentoProductClickCallback,
                addFavoriteCallback,
                removeFavoriteCallback,
                binding
            )
        }

        MAGENTO_ORDER_PROGRESS -> {
            val binding = CardOrderProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OrderProgressViewHolder(binding)
        }

        JOIN_CLUB -> {
            val binding = JoinedClubCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            JoinedClubViewHolder(toDetailsClubCallBack, binding)
        }

        WELCOME -> {
            val binding = WelcomeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            WelcomeCardViewHolder(userManager, binding)
        }

        CARD_COUPONS_OFFERS_4 -> {
            val binding = CouponsOffers4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            CouponsOffersViewHolder2(spanCount, purchaseCallBack, knowMoreCallBack, binding)
        }

        SLIDER_1 -> {
            val binding = WalletCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            WalletCardHolder(barcodeClick, binding)
        }

        SLIDER_2_VIEW -> {
            val binding = WalletCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            WalletCardViewHolder(barcodeClick, binding)
        }

        SLIDER_3_VIEW -> {
            val binding = CardItemWallet3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            WalletCardViewHolder2(barcodeClick, binding)
        }

        // The view type is ALGOLIA in every mode, so the mode used is the value of the flags when
        // a holder is created. The three branches differ only in the binding class and the named
        // parameter that carries it.
        ALGOLIA -> when {

            alternatives -> {
                val binding = ItemSearchAlternativesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                SearchItemViewHolder(
                    productItemCallBack,
                    productNavigateToWebCallback,
                    productAddFavoriteCallback,
                    productRemoveFavoriteCallback,
                    productAlternativesButtonCallback,
                    reachCallback,
                    maxItemQuantityCallback,
                    alternatives,
                    algoliaList,
                    alternativesBinding = binding,
                    userManager = userManager
                )
            }

            algoliaList -> {
                val binding = SearchAlgoliaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                SearchItemViewHolder(
                    productItemCallBack,
                    productNavigateToWebCallback,
                    productAddFavoriteCallback,
                    productRemoveFavoriteCallback,
                    productAlternativesButtonCallback,
                    reachCallback,
                    maxItemQuantityCallback,
                    alternatives,
                    algoliaList,
                    binding,
                    userManager = userManager
                )
            }

            else -> {
                val binding = ItemSearchAlgoliaGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                SearchItemViewHolder(
                    productItemCallBack,
                    productNavigateToWebCallback,
                    productAddFavoriteCallback,
                    productRemoveFavoriteCallback,
                    productAlternativesButtonCallback,
                    reachCallback,
                    maxItemQuantityCallback,
                    alternatives,
                    algoliaList,
                    gridBinding = binding,
                    userManager = userManager
                )
            }
        }

        PRODUCT_COUNT -> {
            val binding = ProductCountCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductsCountViewHolder(binding)

        }

        FOOTER_VIEW -> {
            val binding = FooterViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)

        }

        else -> {
            // Reached for NONE, HORIZONTAL_LIST and any other value without a branch; width and
            // height 0 make the row invisible and take no space.
            val binding = EmptyViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.layoutParams.height = 0
            binding.root.layoutParams.width = 0
            LinearItemViewHolder(binding)
        }
    }

    /* resets the product count header to zero */
    fun resetResultCount() {
        // Replacing an element through its index does not change the list's size, so doing it
        // inside forEachIndexed is allowed. The notification targets position 0, where
        // setResultCount places the header.
        items.forEachIndexed { pos, item ->
            if (item is ProductsCount) {
                items[pos] = ProductsCount("0", false)
                notifyItemChanged(0)
            }
        }
    }

    /**
     * Writes the new text into every ProductsCount already in the list without moving it. For
     * example, totalResult 42 gives "42 " followed by the R.string.result text, with the visible
     * flag true.
     */
    private fun updateResultHeader(context: Context, totalResult: Int) {
        items.forEachIndexed { idx, item ->
            if (item is ProductsCount) {
                items[idx] = ProductsCount("$totalResult ${context.getString(R.string.result)}", true)
                notifyItemChanged(0)
            }
        }
    }

    // to update the current hit at current position ...
    fun updateHitAt(position: Int, clicked: Boolean = false, serviceError: Boolean = false) {
        // Does nothing when the list has no hits. Otherwise the safe casts skip a position that is
        // not a hit or is out of range, but notifyItemChanged still fires for that position.
        val hits = items.filterIsInstance<AlgoliaHit.Hit>()
        if (hits.isNotEmpty()) {
            (items.getOrNull(position) as? AlgoliaHit.Hit)?.showItemProgressBar = clicked
            // Worked cases: clicked=true shows the progress bar and sets clicked=true,
            // error=false. clicked=false with serviceError=true hides the bar and sets
            // clicked=false, error=true. With both false, only the bar is hidden and the other two
            // flags keep their values.
            if (serviceError || clicked) {
                (items.getOrNull(position) as? AlgoliaHit.Hit)?.isItemAddToCartClicked = clicked
                (items.getOrNull(position) as? AlgoliaHit.Hit)?.isAddToCartServiceError = !clicked
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Appends a footer only when the list is non-empty and its size is even. For example, 10 items
     * gives a footer at index 10; 9 items, or the resulting 11, adds nothing, so a repeat call
     * right after does not add a second footer.
     */
    fun addFooter() {
        if (items.size > 0 && items.size % 2 == 0) {
            val footer = FooterItem("Footer")
            items.add(items.size, footer)
            notifyItemInserted(items.size - 1)
        }
    }

    /**
     * On an empty list the else branch runs, updateResultHeader finds no ProductsCount, and no
     * header is added.
     */
    fun setResultCount(context: Context, totalResult: Int) {
        // if the first item in the list not a ProductsCount ,
        // make the current one as the first item ...
        if (items.size > 0 && items[0] !is ProductsCount) {
            // Drops any header that is not at index 0 before inserting the new one, so only one
            // ProductsCount remains. The full refresh covers both the removal and the insert.
            items.removeAll { it is ProductsCount }
            items.add(
                0, ProductsCount(
                    "$totalResult ${context.getString(R.string.result)}", true
                )
            )
            notifyDataSetChanged()
        } else {
            // else update the result header
            updateResultHeader(context, totalResult)
        }
    }

    /**
     * Each of these three methods forwards to the nested MagentoProductsAdapter passed in by the
     * caller; a null adapter makes the call do nothing.
     */
    fun addFavoriteAt(position: Int, fav: Boolean = false, adapter: MagentoProductsAdapter?) {
        adapter?.setFavoriteAt(position, fav)
    }

    fun removeFavoriteAt(position: Int, fav: Boolean = false, adapter: MagentoProductsAdapter?) {
        adapter?.resetItemStateAt(position, fav)
    }

    fun updateFavoriteAt(position: Int, fav: Boolean = false, adapter: MagentoProductsAdapter?) {
        adapter?.clearFavoriteAt(position, fav)
    }

    /**
     * Footers are always removed, whatever the flags. Other classes, such as ProductsCount, are
     * never removed here. This method sends no change notification.
     */
    fun clearItems(includeCards: Boolean, includeProducts: Boolean) {
        items.removeAll { it is FooterItem }
        if (includeProducts) {
            hitWrappers.clear()
            // hitWrappers is cleared together with the hits so it does not keep wrappers for rows
            // that are gone.
            items.removeAll { it is AlgoliaHit.Hit }
        }
        if (includeCards) {
            items.removeAll { it is Card }
        }
    }

    /**
     * Replaces the whole list and refreshes everything. Magento bookkeeping is recomputed from the
     * new cards and the holder cache is emptied before any rebind. hitWrappers is appended to, not
     * cleared.
     */
    fun replaceItems(newItems: List<Any>) {
        loaded = false
        val cards = newItems.filterIsInstance<Card>()
        magentoProductCount = cards.count { it.type == "MagentoProducts" }
        // Only the first "MagentoOrderProgress" card is used. When none is present,
        // orderProgressList keeps whatever value it had before.
        cards.firstOrNull { it.type == "MagentoOrderProgress" }?.let { orderProgressList = it.data.orderProgress }
        holderCache.clear()
        items.clear()
        items.addAll(newItems)
        // Scans the whole list after addAll, so each hit gets one wrapper.
        items.filterIsInstance<AlgoliaHit.Hit>().forEach {
            hitWrappers.add(ViewItem(it))
        }
        loaded = true
        notifyDataSetChanged()

    }

    /**
     * Either replaces the hits and appends (recreate) or merges new items into the existing list.
     * magentoProductCount is recounted from newItems alone, so Magento cards already in the list
     * but absent from newItems are not counted.
     */
    fun updateItems(newItems: List<Any>, recreate: Boolean, ignoreCategories: Boolean = false) {
        loaded = false
        val cards = newItems.filterIsInstance<Card>()
        magentoProductCount = cards.count { it.type == "MagentoProducts" }
        holderCache.clear()
        if (recreate) {
            items.removeAll { it is AlgoliaHit.Hit }
            // CategoryResponse.Screen items are removed only when recreating with
            // ignoreCategories; without it they stay and new items are appended after them.
            if (ignoreCategories) {
                items.removeAll { it is CategoryResponse.Screen }
            }
            items.addAll(newItems)
            items.filterIsInstance<AlgoliaHit.Hit>().forEach {
                hitWrappers.add(ViewItem(it))
            }
            loaded = true
            notifyDataSetChanged()
        } else {
            // containsAll compares every element of newItems, cards included, against the existing
            // hits by equality. An empty newItems is contained trivially, which leads to a loop
            // with no iterations and no notification.
            val exist = items.filter { it is AlgoliaHit.Hit }
            val result = exist.containsAll(newItems)
            if (result) {
                // Each new hit gets a wrapper even when it replaces a row. indexOf finds the first
                // equal item, which is overwritten in place and rebound.
                newItems.filterIsInstance<AlgoliaHit.Hit>().forEach {
                    hitWrappers.add(ViewItem(it))
                    val index = items.indexOf(it)
                    if (index != -1) {
                        items[index] = it
                        notifyItemChanged(index)
                    }
                }
            } else {
                // Appends everything and then wraps every hit now in the list, including hits that
                // were wrapped before, so hitWrappers can hold more than one wrapper for a hit.
                items.addAll(newItems)
                items.filterIsInstance<AlgoliaHit.Hit>().forEach {
                    hitWrappers.add(ViewItem(it))
                }
                // The range start assumes itemCount equals the list size. For example, 20 items
                // plus 10 new gives 30, so the inserted range starts at 20 with count 10.
                notifyItemRangeInserted(itemCount - newItems.size, newItems.size)
            }
        }
    }

    /**
     * Dispatch goes by the holder's class, not by the view type, and each branch pulls the config,
     * data or id fields that holder needs. A holder class with no branch gets no bind call and
     * keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]
        if (item is Card) {
            val config = item.config
            val data = item.data
            val id = item.id
            when (holder) {
                is WelcomeCardViewHolder -> {
                    holder.bind(config)
                }
                is MessagesViewHolder -> {
                    holder.bind(
                        messages = config.messages, textColor = config.textColor,
                        backgroundColor = config.backgroundColor, paginationIndicator = id
                    )
                }

                is CardSlider1ViewHolder -> {
                    holder.bindCardItem(config, item)
                }

                is CardBannerViewHolder -> {
                    holder.bindCards(config, data.images)
                }

                is CardSlider3ViewHolder -> {
                    holder.bind(config, data.images)
                }

                is CardTitleViewHolder -> {
                    holder.bind(config, data.images)
                }

                is CardSectionHolder -> {
                    holder.bind(config, data.images)
                }

                is CardSlider6ViewHolder -> {
                    holder.bind(config, data.images)
                }

                is CategoriesCardViewHolder -> {
                    // columnsCount is converted to Float for the holder, and the config is also
                    // passed whole.
                    holder.bind(
                        config.title, config.titleColor, data.images,
                        config.columnsCount.toFloat(), config
                    )
                }

                is Slider8ViewHolder -> {
                    holder.bind(data.images, config)
                }

                is CardImageViewHolder -> {
                    holder.bind(config, id)
                }

                is PointsCardViewHolder -> {
                    holder.bind(data, config.badgeDescription)
                }

                is ExpiringPointsViewHolder -> {
                    holder.bind(config, data)
                }

                is EmptyTransactionsViewHolder -> {
                    // This holder needs no card data; it only wires itemTransactionCallBack to its
                    // click.
                    holder.bindClick()
                }

                is FullTransactionsViewHolder -> {
                    holder.bind(data.invoice)
                }

                is CardCategoriesViewHolder -> {
                    holder.bindLanvelorCategories(config, data.category)
                }

                is ClubsCardViewHolder -> {
                    holder.bindClubs(data.clubs, config)
                }

                is JoinedClubViewHolder -> {
                    holder.bind(data, config)
                }

                is CouponsOffersViewHolder -> {
                    holder.bind(config, data.items, spanCount)
                }

                is CouponsOffers2ViewHolder -> {
                    holder.bind(config, data.items)
                }

                is CouponsOffers3ViewHolder -> {
                    holder.bind(config, data.items)
                }

                is CouponsOffersViewHolder2 -> {
                    holder.bind(config, data.items)
                }

                is WalletCardHolder -> {
                    holder.bind(config, data.items)
                }

                is WalletCardViewHolder -> {
                    holder.bind(config, data.items)
                }

                is WalletCardViewHolder2 -> {
                    holder.bind(config, data.items)
                }

                is MagentoProductsViewHolder -> {
                    // The holder is stored under its position before the size check, so the count
                    // includes the holder being bound.
                    holderCache.put(position, holder)

                    // With null hits no bind call happens, and a recycled holder keeps its
                    // previous products.
                    val products = data.hits
                    if (products != null) {
                        // once every magento products card has a holder, bind through the cache
                        if (holderCache.size() == magentoProductCount) {
                            // Example with two Magento cards: the first bind leaves the cache at
                            // size 1 and binds directly; the second reaches size 2 and binds
                            // through holderCache.get(position), which returns the holder stored
                            // just above.
                            holderCache.get(position)?.bind(config, products)
                        } else {
                            holder.bind(config, products)
                        }
                    }
                }

                is OrderProgressViewHolder -> {
                    // The isInitialized check avoids UninitializedPropertyAccessException when no
                    // order-progress card has been seen; the row is then hidden through
                    // hideItemView.
                    if (::orderProgressList.isInitialized) holder.bind(orderProgressList)
                    else hideItemView(holder.itemView)
                }
            }

        } else {
            if (item is AlgoliaHit.Hit) {
                // bind algolia search products item ...
                if (holder is SearchItemViewHolder) {
                    // Scans the whole list on every hit bind. The flag is true when any Card of
                    // type "Slider" is in the list, whatever its position.
                    var isSliderPresent = false
                    items.forEach {
                        if (it is Card && it.type == "Slider") {
                            isSliderPresent =
                                true
                        }
                    }
                    holder.bindItem(item, isSliderPresent)
                }
            } else if (item is FooterItem) {
                // A footer paired with a holder of another class is skipped without binding.
                if (holder is FooterViewHolder) {
                    holder.bind()
                }
            } else if (item is ProductsCount) {
                when (holder) {
                    is ProductsCountViewHolder -> {
                        holder.bind(item)
                    }
                }
            }

        }
    }

    /**
     * The setters below only store the callback. Since holders capture callbacks when they are
     * constructed, a callback replaced later reaches only holders created afterwards.
     */
    fun setProductAddFavoriteCallback(productAddFavoriteCallback: (String?, Int?) -> Unit) {
        this.productAddFavoriteCallback = productAddFavoriteCallback
    }

    fun setProductAlternativesButtonCallback(productAlternativesButtonCallback: (AlgoliaHit.Hit?) -> Unit) {
        this.productAlternativesButtonCallback = productAlternativesButtonCallback
    }

    fun setProductItemCallBack(productItemCallBack: (String?, Int?, Int?, AlgoliaHit.Hit?) -> Unit) {
        this.productItemCallBack = productItemCallBack
    }

    fun setProductNavigateToWebCallback(
        productNavigateToWebCallback: (String?, String?, Int?, String?, AlgoliaHit.Hit?) -> Unit
    ) {
        this.productNavigateToWebCallback = productNavigateToWebCallback
    }

    fun setProductRemoveFavoriteCallback(productRemoveFavoriteCallback: (String?) -> Unit) {
        this.productRemoveFavoriteCallback = productRemoveFavoriteCallback
    }

    fun setReachCallback(reachCallback: (String?, Int?, Int?, Boolean?) -> Unit) {
        this.reachCallback = reachCallback
    }

    fun setRemoveFavoriteCallback(removeFavoriteCallback: (String, Int, MagentoProductsAdapter) -> Unit) {
        this.removeFavoriteCallback = removeFavoriteCallback
    }

    fun setToDetailsClubCallBack(toDetailsClubCallBack: (Int, CardsResponse.Gift?) -> Unit) {
        this.toDetailsClubCallBack = toDetailsClubCallBack
    }

    fun setItemTransactionCallBack(itemTransactionCallBack: () -> Unit) {
        this.itemTransactionCallBack = itemTransactionCallBack
    }

    /**
     * Required before any MAGENTO_PRODUCTS holder is created.
     */
    fun setWebViewCallback(webViewCallback: (String) -> Unit) {
        this.webViewCallback = webViewCallback
    }

    fun setPurchaseCallBack(purchaseCallBack: (String, String, Int, Int, Int, Boolean, String) -> Unit) {
        this.purchaseCallBack = purchaseCallBack
    }

    fun setBarcodeClick(barcodeClick: (String) -> Unit) {
        this.barcodeClick = barcodeClick
    }

    /**
     * Changes the layout and holder choice only for hit holders created afterwards, since the view
     * type stays ALGOLIA in both modes.
     */
    fun setAlgoliaList(isList: Boolean) {
        algoliaList = isList
    }

    fun setAddFavoriteCallback(addFavoriteCallback: (String, Int, MagentoProductsAdapter) -> Unit) {
        this.addFavoriteCallback = addFavoriteCallback
    }

    /**
     * Feeds both CARD_CATEGORIES and SURPLUS_HEADER_SUB_CATEGORY holders.
     */
    fun setCategoriesItemClick(categoriesItemClick: (String, String, String, Int) -> Unit) {
        itemCategoriesCallBack = categoriesItemClick
    }

    fun setClubsCallBack(clubsCallBack: (String, String, String, Int, String, String) -> Unit) {
        this.clubsCallBack = clubsCallBack
    }

    fun setItemForYouCallBack(itemForYouCallBack: (Int) -> Unit) {
        this.itemForYouCallBack = itemForYouCallBack
    }

    fun setCategoriesCallBack(categoriesCallBack: (String, String, String) -> Unit) {
        this.categoriesCallBack = categoriesCallBack
    }

    fun setItemCallBack(itemCallBack: (List<CardsResponse.Badge>, String) -> Unit) {
        this.itemCallBack = itemCallBack
    }

    fun setMagentoProductClickCallback(
        magentoProductClickCallback: (String, Int, Int, MagentoProductsAdapter) -> Unit
    ) {
        this.magentoProductClickCallback = magentoProductClickCallback
    }

    /**
     * Required before the first ALGOLIA holder is created, whatever the search layout.
     */
    fun setMaxItemQuantityCallback(maxItemQuantityCallback: (Int?, Int?) -> Unit) {
        this.maxItemQuantityCallback = maxItemQuantityCallback
    }
}
