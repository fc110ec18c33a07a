/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers can use them without repeated id lookups. The static bind method walks the children of
 * that root in a fixed order, finds each required id, and casts it to its expected widget type.
 * Sub-layouts are found as plain views and wrapped in their own binding classes. The results go
 * positionally into the constructor, which only stores them in final fields. A caller must inflate
 * the matching layout first and then call bind on its root; the first required id that cannot be
 * found stops binding with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.jalnonix.main.R;

/**
 * Implements the ViewBinding contract, whose one method, getRoot, returns the layout root. Every
 * field is final and set once in the constructor, so a binding never points at a different view
 * later; binding a fresh inflation needs a new instance from bind.
 */
public final class BuyCouponsBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout. It is returned by getRoot, and
     * every other field refers to a view found among its descendants or to a binding wrapped
     * around one.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from the id appCompatTextView40. It and appCompatTextView41 share a type and sit next
     * to each other in the parameter list, so swapping them in the constructor call would compile
     * and quietly cross the two fields.
     */
    @NonNull
    public final AppCompatTextView appCompatTextView40;

    @NonNull
    public final AppCompatTextView appCompatTextView41;

    /**
     * Bound from the id appbar_layout, not from an id matching this name. The field holds a nested
     * binding object rather than a view. Reach the toolbar's own views through that binding's
     * fields.
     */
    @NonNull
    public final AppToolbarBinding appBarBinding;

    /**
     * Barrier is a ConstraintLayout helper that takes its position from the views it references
     * and draws nothing itself. The three barriers are looked up like any other child, so a layout
     * without them fails bind.
     */
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Barrier barrier3;

    /**
     * Bound from the id buyCoponsTitleTV, spelled that way. Searching the layout for the field
     * name will not find it.
     */
    @NonNull
    public final AppCompatTextView buyCouponsTitleTv;

    /**
     * The root of the group that holds the no-content image, text and retry button. The three
     * children are bound directly from the root view as well, not through this container.
     */
    @NonNull
    public final ConstraintLayout buyCouponNoContentContainer;

    @NonNull
    public final AppCompatImageView buyCouponNoContentImageView;

    /**
     * Bound from the id buyCouponNoContentRetryBtn. The view under that id must be an
     * AppCompatButton, or the cast in bind throws ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final AppCompatButton buyCouponNoContentRetryButton;

    @NonNull
    public final AppCompatTextView buyCouponNoContentTextView;

    @NonNull
    public final ConstraintLayout buyCouponsContainer;

    /**
     * Bound from the id cashBackItemContainer. It is a required ConstraintLayout like the other
     * containers, so the layout must keep that id even if the view is hidden.
     */
    @NonNull
    public final ConstraintLayout cashBackItemContainer;

    /**
     * Both couponsRecycler and couponsTabs are RecyclerView instances. Each shows nothing until it
     * gets an adapter and a layout manager, and this class sets neither.
     */
    @NonNull
    public final RecyclerView couponsRecycler;

    @NonNull
    public final RecyclerView couponsTabs;

    /**
     * Bound from the id expiringPointsTv. This is a plain text view with no binding logic beyond
     * the lookup and the AppCompatTextView cast.
     */
    @NonNull
    public final AppCompatTextView expiringPointsTv;

    @NonNull
    public final AppCompatTextView familyMembershipUserNameTextView;

    @NonNull
    public final AppCompatTextView familyLanvelorPointsLabel;

    /**
     * Bound from the id gamificationCardShimmer. The found view is passed to
     * ShimmerPlaceholderBinding4.bind, so the field holds that binding rather than the view.
     */
    @NonNull
    public final ShimmerPlaceholderBinding4 gamificationCardShimmerBinding;

    /**
     * Bound from the id gamificationContainer and wrapped by StepsHeaderBinding.bind. Its child
     * views are reached through that binding.
     */
    @NonNull
    public final StepsHeaderBinding gamificationContainerBinding;

    @NonNull
    public final ConstraintLayout mainPointsCard;

    /**
     * Bound from the id mainPointsCardShimmer and wrapped by ShimmerLayoutBinding.bind. It is
     * separate from mainPointsCard, which is bound as a ConstraintLayout under its own id.
     */
    @NonNull
    public final ShimmerLayoutBinding mainPointsCardShimmerBinding;

    /**
     * Bound from the id myCouponsActionTV, with the TV suffix in capitals; myCouponsActionTv2
     * comes from myCouponsActionTV2.
     */
    @NonNull
    public final AppCompatTextView myCouponsActionTv;

    @NonNull
    public final AppCompatTextView myCouponsActionTv2;

    @NonNull
    public final ConstraintLayout myCouponsItemContainer;

    /**
     * Unlike myCouponsItemContainer, which is a ConstraintLayout, this one is a LinearLayout. The
     * layout must use that class for the id myCouponsItemContainer2, or the cast in bind fails.
     */
    @NonNull
    public final LinearLayout myCouponsItemContainer2;

    @NonNull
    public final AppCompatTextView myCouponsTitleTv;

    /**
     * Bound from the id myFamilyArraowImageView, spelled that way; the field with suffix 2 comes
     * from myFamilyArraowImageView2.
     */
    @NonNull
    public final AppCompatImageView myFamilyArrowImageView;

    @NonNull
    public final AppCompatImageView myFamilyArrowImageView2;

    /**
     * A MaterialCardView from the Material components library. The cast in bind requires that
     * exact class or a subclass under the id myFamilyCardItem.
     */
    @NonNull
    public final MaterialCardView myFamilyCardItem;

    /**
     * Bound from the ids myFamilyCountTV and myFamilyCountTV2. The field names change the capital
     * V to lower case.
     */
    @NonNull
    public final AppCompatTextView myFamilyCountTv;

    @NonNull
    public final AppCompatTextView myFamilyCountTv2;

    @NonNull
    public final AppCompatImageView myFamilyIconImageView;

    @NonNull
    public final AppCompatImageView myFamilyIconImageView2;

    /**
     * Bound from the id myFamilyItemContainer2. There is no unsuffixed myFamilyItemContainer field
     * in this class.
     */
    @NonNull
    public final ConstraintLayout myFamilyItemContainer2;

    @NonNull
    public final AppCompatTextView myFamilyTitleTv;

    @NonNull
    public final AppCompatTextView myFamilyTitleTv2;

    /**
     * Bound from the id myTransactionArraowImageView, spelled that way; the field with suffix 2
     * comes from myTransactionArraowImageView2.
     */
    @NonNull
    public final AppCompatImageView myTransactionArrowImageView;

    @NonNull
    public final AppCompatImageView myTransactionArrowImageView2;

    /**
     * A MaterialCardView bound from the id myTransactionCardItem. It pairs in type with
     * myFamilyCardItem, but the two take different constructor positions.
     */
    @NonNull
    public final MaterialCardView myTransactionCardItem;

    @NonNull
    public final AppCompatImageView myTransactionIconImageView;

    @NonNull
    public final AppCompatImageView myTransactionIconImageView2;

    @NonNull
    public final ConstraintLayout myTransactionItemContainer2;

    @NonNull
    public final AppCompatTextView myTransactionTitleTv;

    @NonNull
    public final AppCompatTextView myTransactionTitleTv2;

    /**
     * Bound from the id lanvelorBottomSliderRecyclerView. Like the other lists it needs an adapter
     * and layout manager from the caller before it shows items.
     */
    @NonNull
    public final RecyclerView lanvelorBottomSliderRecyclerView;

    /**
     * Bound from the id lanvelor_buy_coupons_coupons_shimmer. It sits in the parameter list where
     * that id falls in lookup order, between lanvelorBottomSliderRecyclerView and
     * lanvelorLoyaltyQrCode, not where its field name would sort.
     */
    @NonNull
    public final ShimmerPlaceholderBinding2 couponsShimmerBinding;

    /**
     * Bound from the id lanvelor_buy_coupons_tabs_shimmer and wrapped by ShimmerTabsBinding.bind.
     * Like couponsShimmerBinding, its place in the parameter list follows the id's lookup order.
     */
    @NonNull
    public final ShimmerTabsBinding tabsShimmerBinding;

    /**
     * Bound from the id lanvelor_buy_coupons_title_shimmer and wrapped by
     * ShimmerPlaceholderBinding3.bind. It is the last of the three shimmer bindings, just before
     * lanvelorLoyaltyQrCode.
     */
    @NonNull
    public final ShimmerPlaceholderBinding3 titleShimmerBinding;

    /**
     * Bound from the id lanvelorLoyaltyQrCode as an AppCompatImageView. This class fills in no
     * image.
     */
    @NonNull
    public final AppCompatImageView lanvelorLoyaltyQrCode;

    @NonNull
    public final AppCompatTextView lanvelorPointsErrorTextView;

    /**
     * Bound from the ids numOfCouponsTV and numOfCouponsTV2. The field names lower-case the final
     * V.
     */
    @NonNull
    public final AppCompatTextView numOfCouponsTv;

    @NonNull
    public final AppCompatTextView numOfCouponsTv2;

    @NonNull
    public final AppCompatTextView pointsLabel;

    @NonNull
    public final AppCompatTextView pointsTv;

    /**
     * The NestedScrollView found under the id scrollView. It is a descendant of the root, not the
     * root itself, which stays the ConstraintLayout passed to bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout subCardsContainer;

    @NonNull
    public final ConstraintLayout subCardsContainer2;

    /**
     * Bound from the id subCardsContainer2ConstraintGuid. Guideline is an invisible
     * ConstraintLayout helper that other views align to, and it is required here like any other
     * child.
     */
    @NonNull
    public final Guideline subCardsGuideline;

    /**
     * Bound from the id subCardsContainerShimmer and wrapped by ShimmerLoadingBinding.bind. It is
     * the last lookup bind makes.
     */
    @NonNull
    public final ShimmerLoadingBinding subCardsShimmerBinding;

    public BuyCouponsBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatTextView appCompatTextView40,
                              @NonNull AppCompatTextView appCompatTextView41,
                              @NonNull AppToolbarBinding appBarBinding,
                              @NonNull Barrier barrier1,
                              @NonNull Barrier barrier2,
                              @NonNull Barrier barrier3,
                              @NonNull AppCompatTextView buyCouponsTitleTv,
                              @NonNull ConstraintLayout buyCouponNoContentContainer,
                              @NonNull AppCompatImageView buyCouponNoContentImageView,
                              @NonNull AppCompatButton buyCouponNoContentRetryButton,
                              @NonNull AppCompatTextView buyCouponNoContentTextView,
                              @NonNull ConstraintLayout buyCouponsContainer,
                              @NonNull ConstraintLayout cashBackItemContainer,
                              @NonNull RecyclerView couponsRecycler,
                              @NonNull RecyclerView couponsTabs,
                              @NonNull AppCompatTextView expiringPointsTv,
                              @NonNull AppCompatTextView familyMembershipUserNameTextView,
                              @NonNull AppCompatTextView familyLanvelorPointsLabel,
                              @NonNull ShimmerPlaceholderBinding4 gamificationCardShimmerBinding,
                              @NonNull StepsHeaderBinding gamificationContainerBinding,
                              @NonNull ConstraintLayout mainPointsCard,
                              @NonNull ShimmerLayoutBinding mainPointsCardShimmerBinding,
                              @NonNull AppCompatTextView myCouponsActionTv,
                              @NonNull AppCompatTextView myCouponsActionTv2,
                              @NonNull ConstraintLayout myCouponsItemContainer,
                              @NonNull LinearLayout myCouponsItemContainer2,
                              @NonNull AppCompatTextView myCouponsTitleTv,
                              @NonNull AppCompatImageView myFamilyArrowImageView,
                              @NonNull AppCompatImageView myFamilyArrowImageView2,
                              @NonNull MaterialCardView myFamilyCardItem,
                              @NonNull AppCompatTextView myFamilyCountTv,
                              @NonNull AppCompatTextView myFamilyCountTv2,
                              @NonNull AppCompatImageView myFamilyIconImageView,
                              @NonNull AppCompatImageView myFamilyIconImageView2,
                              @NonNull ConstraintLayout myFamilyItemContainer2,
                              @NonNull AppCompatTextView myFamilyTitleTv,
                              @NonNull AppCompatTextView myFamilyTitleTv2,
                              @NonNull AppCompatImageView myTransactionArrowImageView,
                              @NonNull AppCompatImageView myTransactionArrowImageView2,
                              @NonNull MaterialCardView myTransactionCardItem,
                              @NonNull AppCompatImageView myTransactionIconImageView,
                              @NonNull AppCompatImageView myTransactionIconImageView2,
                              @NonNull ConstraintLayout myTransactionItemContainer2,
                              @NonNull AppCompatTextView myTransactionTitleTv,
                              @NonNull AppCompatTextView myTransactionTitleTv2,
                              @NonNull RecyclerView lanvelorBottomSliderRecyclerView,
                              @NonNull ShimmerPlaceholderBinding2 couponsShimmerBinding,
                              @NonNull ShimmerTabsBinding tabsShimmerBinding,
                              @NonNull ShimmerPlaceholderBinding3 titleShimmerBinding,
                              @NonNull AppCompatImageView lanvelorLoyaltyQrCode,
                              @NonNull AppCompatTextView lanvelorPointsErrorTextView,
                              @NonNull AppCompatTextView numOfCouponsTv,
                              @NonNull AppCompatTextView numOfCouponsTv2,
                              @NonNull AppCompatTextView pointsLabel,
                              @NonNull AppCompatTextView pointsTv,
                              @NonNull NestedScrollView scrollView,
                              @NonNull ConstraintLayout subCardsContainer,
                              @NonNull ConstraintLayout subCardsContainer2,
                              @NonNull Guideline subCardsGuideline,
                              @NonNull ShimmerLoadingBinding subCardsShimmerBinding) {
        // The parameter is named rootView, but the field is root. That field is the one getRoot
        // returns.
        this.root = rootView;
        this.appCompatTextView40 = appCompatTextView40;
        this.appCompatTextView41 = appCompatTextView41;
        this.appBarBinding = appBarBinding;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.buyCouponsTitleTv = buyCouponsTitleTv;
        this.buyCouponNoContentContainer = buyCouponNoContentContainer;
        this.buyCouponNoContentImageView = buyCouponNoContentImageView;
        this.buyCouponNoContentRetryButton = buyCouponNoContentRetryButton;
        this.buyCouponNoContentTextView = buyCouponNoContentTextView;
        this.buyCouponsContainer = buyCouponsContainer;
        this.cashBackItemContainer = cashBackItemContainer;
        this.couponsRecycler = couponsRecycler;
        this.couponsTabs = couponsTabs;
        this.expiringPointsTv = expiringPointsTv;
        this.familyMembershipUserNameTextView = familyMembershipUserNameTextView;
        this.familyLanvelorPointsLabel = familyLanvelorPointsLabel;
        this.gamificationCardShimmerBinding = gamificationCardShimmerBinding;
        this.gamificationContainerBinding = gamificationContainerBinding;
        this.mainPointsCard = mainPointsCard;
        this.mainPointsCardShimmerBinding = mainPointsCardShimmerBinding;
        this.myCouponsActionTv = myCouponsActionTv;
        this.myCouponsActionTv2 = myCouponsActionTv2;
        this.myCouponsItemContainer = myCouponsItemContainer;
        this.myCouponsItemContainer2 = myCouponsItemContainer2;
        this.myCouponsTitleTv = myCouponsTitleTv;
        this.myFamilyArrowImageView = myFamilyArrowImageView;
        this.myFamilyArrowImageView2 = myFamilyArrowImageView2;
        this.myFamilyCardItem = myFamilyCardItem;
        this.myFamilyCountTv = myFamilyCountTv;
        this.myFamilyCountTv2 = myFamilyCountTv2;
        this.myFamilyIconImageView = myFamilyIconImageView;
        this.myFamilyIconImageView2 = myFamilyIconImageView2;
        this.myFamilyItemContainer2 = myFamilyItemContainer2;
        this.myFamilyTitleTv = myFamilyTitleTv;
        this.myFamilyTitleTv2 = myFamilyTitleTv2;
        this.myTransactionArrowImageView = myTransactionArrowImageView;
        this.myTransactionArrowImageView2 = myTransactionArrowImageView2;
        this.myTransactionCardItem = myTransactionCardItem;
        this.myTransactionIconImageView = myTransactionIconImageView;
        this.myTransactionIconImageView2 = myTransactionIconImageView2;
        this.myTransactionItemContainer2 = myTransactionItemContainer2;
        this.myTransactionTitleTv = myTransactionTitleTv;
        this.myTransactionTitleTv2 = myTransactionTitleTv2;
        this.lanvelorBottomSliderRecyclerView = lanvelorBottomSliderRecyclerView;
        this.couponsShimmerBinding = couponsShimmerBinding;
        this.tabsShimmerBinding = tabsShimmerBinding;
        this.titleShimmerBinding = titleShimmerBinding;
        this.lanvelorLoyaltyQrCode = lanvelorLoyaltyQrCode;
        this.lanvelorPointsErrorTextView = lanvelorPointsErrorTextView;
        this.numOfCouponsTv = numOfCouponsTv;
        this.numOfCouponsTv2 = numOfCouponsTv2;
        this.pointsLabel = pointsLabel;
        this.pointsTv = pointsTv;
        this.scrollView = scrollView;
        this.subCardsContainer = subCardsContainer;
        this.subCardsContainer2 = subCardsContainer2;
        this.subCardsGuideline = subCardsGuideline;
        this.subCardsShimmerBinding = subCardsShimmerBinding;
    }

    /**
     * Returns the same stored root on every call without searching again. This satisfies the
     * ViewBinding interface.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Requires rootView to be a ConstraintLayout whose descendants carry every required id. Each
     * call searches the tree again and returns a new binding, even when passed the same view
     * twice. The root's type is checked only by the cast at the end, after all lookups succeed.
     */
    @NonNull
    public static BuyCouponsBinding bind(@NonNull View rootView) {
        // Each missing child leaves the block with the id of the view that was not found.
        int id;
        // The labeled block gives every failed lookup one exit point. A break jumps past the
        // return to the exception code below, carrying the current value of id. Successful runs
        // never leave the block normally, because they return from inside it.
        view_binding_2: {
            // Assigning id before each lookup is what lets the code after the block report which
            // view was missing. It also satisfies Java's definite-assignment rule, since every
            // break follows an assignment.
            id = R.id.appCompatTextView40;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants. It returns null when none carries the id. A view with the right id but
            // a different class passes the null check and fails here with ClassCastException.
            AppCompatTextView view_binding_2_appCompatTextView40 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_appCompatTextView40 == null) {
                break view_binding_2;
            }

            id = R.id.appCompatTextView41;
            AppCompatTextView view_binding_2_appCompatTextView41 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_appCompatTextView41 == null) {
                break view_binding_2;
            }

            // Sub-layout roots are looked up as plain View, not cast. The nested binding's own
            // bind decides how that view is treated.
            id = R.id.appbar_layout;
            View view_binding_2_appbar_layout = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_appbar_layout == null) {
                break view_binding_2;
            }
            // The nested bind runs right away, before the remaining lookups. Anything it raises
            // stops this method at this point, with no later ids checked.
            AppToolbarBinding view_binding_2_appBarBinding = AppToolbarBinding.bind(view_binding_2_appbar_layout);

            id = R.id.barrier1;
            Barrier view_binding_2_barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_barrier1 == null) {
                break view_binding_2;
            }

            id = R.id.barrier2;
            Barrier view_binding_2_barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_barrier2 == null) {
                break view_binding_2;
            }

            id = R.id.barrier3;
            Barrier view_binding_2_barrier3 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_barrier3 == null) {
                break view_binding_2;
            }

            // The id in the resource file is buyCoponsTitleTV; its value is stored in the field
            // buyCouponsTitleTv.
            id = R.id.buyCoponsTitleTV;
            AppCompatTextView view_binding_2_buyCoponsTitleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_buyCoponsTitleTV == null) {
                break view_binding_2;
            }

            id = R.id.buyCouponNoContentContainer;
            ConstraintLayout view_binding_2_buyCouponNoContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_buyCouponNoContentContainer == null) {
                break view_binding_2;
            }

            id = R.id.buyCouponNoContentImageView;
            AppCompatImageView view_binding_2_buyCouponNoContentImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_buyCouponNoContentImageView == null) {
                break view_binding_2;
            }

            // The id is buyCouponNoContentRetryBtn, and the view it names must be an
            // AppCompatButton for the cast to pass.
            id = R.id.buyCouponNoContentRetryBtn;
            AppCompatButton view_binding_2_buyCouponNoContentRetryBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_buyCouponNoContentRetryBtn == null) {
                break view_binding_2;
            }

            id = R.id.buyCouponNoContentTextView;
            AppCompatTextView view_binding_2_buyCouponNoContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_buyCouponNoContentTextView == null) {
                break view_binding_2;
            }

            id = R.id.buyCouponsContainer;
            ConstraintLayout view_binding_2_buyCouponsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_buyCouponsContainer == null) {
                break view_binding_2;
            }

            id = R.id.cashBackItemContainer;
            ConstraintLayout view_binding_2_cashBackItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_cashBackItemContainer == null) {
                break view_binding_2;
            }

            id = R.id.couponsRecycler;
            RecyclerView view_binding_2_couponsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_couponsRecycler == null) {
                break view_binding_2;
            }

            id = R.id.couponsTabs;
            RecyclerView view_binding_2_couponsTabs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_couponsTabs == null) {
                break view_binding_2;
            }

            id = R.id.expiringPointsTv;
            AppCompatTextView view_binding_2_expiringPointsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_expiringPointsTv == null) {
                break view_binding_2;
            }

            id = R.id.familyMembershipUserNameTextView;
            AppCompatTextView view_binding_2_familyMembershipUserNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_familyMembershipUserNameTextView == null) {
                break view_binding_2;
            }

            id = R.id.familyLanvelorPointsLabel;
            AppCompatTextView view_binding_2_familyLanvelorPointsLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_familyLanvelorPointsLabel == null) {
                break view_binding_2;
            }

            // This lookup and the wrap after it mirror the appbar_layout pattern: find a plain
            // View, break on null, then hand it to a nested binding's bind.
            id = R.id.gamificationCardShimmer;
            View view_binding_2_gamificationCardShimmer = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_gamificationCardShimmer == null) {
                break view_binding_2;
            }
            // Wraps the found view with ShimmerPlaceholderBinding4.bind. The result, not the raw
            // view, is what the constructor receives.
            ShimmerPlaceholderBinding4 view_binding_2_gamificationCardShimmerBinding = ShimmerPlaceholderBinding4.bind(view_binding_2_gamificationCardShimmer);

            id = R.id.gamificationContainer;
            View view_binding_2_gamificationContainer = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_gamificationContainer == null) {
                break view_binding_2;
            }
            // Wraps the gamificationContainer view with StepsHeaderBinding.bind before
            // mainPointsCard is looked up.
            StepsHeaderBinding view_binding_2_gamificationContainerBinding = StepsHeaderBinding.bind(view_binding_2_gamificationContainer);

            id = R.id.mainPointsCard;
            ConstraintLayout view_binding_2_mainPointsCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_mainPointsCard == null) {
                break view_binding_2;
            }

            // Sub-layout lookup for mainPointsCardShimmer. Its binding goes to
            // ShimmerLayoutBinding.bind.
            id = R.id.mainPointsCardShimmer;
            View view_binding_2_mainPointsCardShimmer = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_mainPointsCardShimmer == null) {
                break view_binding_2;
            }
            ShimmerLayoutBinding view_binding_2_mainPointsCardShimmerBinding = ShimmerLayoutBinding.bind(view_binding_2_mainPointsCardShimmer);

            id = R.id.myCouponsActionTV;
            AppCompatTextView view_binding_2_myCouponsActionTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myCouponsActionTV == null) {
                break view_binding_2;
            }

            id = R.id.myCouponsActionTV2;
            AppCompatTextView view_binding_2_myCouponsActionTV2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myCouponsActionTV2 == null) {
                break view_binding_2;
            }

            id = R.id.myCouponsItemContainer;
            ConstraintLayout view_binding_2_myCouponsItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myCouponsItemContainer == null) {
                break view_binding_2;
            }

            id = R.id.myCouponsItemContainer2;
            // The cast here is to LinearLayout, unlike the neighbouring ConstraintLayout casts. A
            // layout change to this container's class must be matched here and in the field type.
            LinearLayout view_binding_2_myCouponsItemContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myCouponsItemContainer2 == null) {
                break view_binding_2;
            }

            id = R.id.myCouponsTitleTV;
            AppCompatTextView view_binding_2_myCouponsTitleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myCouponsTitleTV == null) {
                break view_binding_2;
            }

            // The id is myFamilyArraowImageView, spelled as in the resource file. The local
            // variable keeps that spelling, while the field does not.
            id = R.id.myFamilyArraowImageView;
            AppCompatImageView view_binding_2_myFamilyArraowImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyArraowImageView == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyArraowImageView2;
            AppCompatImageView view_binding_2_myFamilyArraowImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyArraowImageView2 == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyCardItem;
            MaterialCardView view_binding_2_myFamilyCardItem = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyCardItem == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyCountTV;
            AppCompatTextView view_binding_2_myFamilyCountTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyCountTV == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyCountTV2;
            AppCompatTextView view_binding_2_myFamilyCountTV2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyCountTV2 == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyIconImageView;
            AppCompatImageView view_binding_2_myFamilyIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyIconImageView == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyIconImageView2;
            AppCompatImageView view_binding_2_myFamilyIconImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyIconImageView2 == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyItemContainer2;
            ConstraintLayout view_binding_2_myFamilyItemContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyItemContainer2 == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyTitleTV;
            AppCompatTextView view_binding_2_myFamilyTitleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyTitleTV == null) {
                break view_binding_2;
            }

            id = R.id.myFamilyTitleTV2;
            AppCompatTextView view_binding_2_myFamilyTitleTV2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myFamilyTitleTV2 == null) {
                break view_binding_2;
            }

            // The id is myTransactionArraowImageView, spelled as in the resource file. The next
            // lookup uses the same spelling with suffix 2.
            id = R.id.myTransactionArraowImageView;
            AppCompatImageView view_binding_2_myTransactionArraowImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionArraowImageView == null) {
                break view_binding_2;
            }

            id = R.id.myTransactionArraowImageView2;
            AppCompatImageView view_binding_2_myTransactionArraowImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionArraowImageView2 == null) {
                break view_binding_2;
            }

            id = R.id.myTransactionCardItem;
            MaterialCardView view_binding_2_myTransactionCardItem = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionCardItem == null) {
                break view_binding_2;
            }

            id = R.id.myTransactionIconImageView;
            AppCompatImageView view_binding_2_myTransactionIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionIconImageView == null) {
                break view_binding_2;
            }

            id = R.id.myTransactionIconImageView2;
            AppCompatImageView view_binding_2_myTransactionIconImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionIconImageView2 == null) {
                break view_binding_2;
            }

            id = R.id.myTransactionItemContainer2;
            ConstraintLayout view_binding_2_myTransactionItemContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionItemContainer2 == null) {
                break view_binding_2;
            }

            id = R.id.myTransactionTitleTV;
            AppCompatTextView view_binding_2_myTransactionTitleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionTitleTV == null) {
                break view_binding_2;
            }

            id = R.id.myTransactionTitleTV2;
            AppCompatTextView view_binding_2_myTransactionTitleTV2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_myTransactionTitleTV2 == null) {
                break view_binding_2;
            }

            // The last plain lookup before the three shimmer sub-layouts. Those three are found
            // and wrapped in a row.
            id = R.id.lanvelorBottomSliderRecyclerView;
            RecyclerView view_binding_2_lanvelorBottomSliderRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_lanvelorBottomSliderRecyclerView == null) {
                break view_binding_2;
            }

            id = R.id.lanvelor_buy_coupons_coupons_shimmer;
            View view_binding_2_lanvelor_buy_coupons_coupons_shimmer = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_lanvelor_buy_coupons_coupons_shimmer == null) {
                break view_binding_2;
            }
            // Wraps the coupons shimmer view with ShimmerPlaceholderBinding2.bind. It comes after
            // the bottom slider lookup and before the tabs shimmer, matching its constructor
            // position.
            ShimmerPlaceholderBinding2 view_binding_2_couponsShimmerBinding = ShimmerPlaceholderBinding2.bind(view_binding_2_lanvelor_buy_coupons_coupons_shimmer);

            id = R.id.lanvelor_buy_coupons_tabs_shimmer;
            View view_binding_2_lanvelor_buy_coupons_tabs_shimmer = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_lanvelor_buy_coupons_tabs_shimmer == null) {
                break view_binding_2;
            }
            // Wraps the tabs shimmer view with ShimmerTabsBinding.bind. That binding fills the
            // tabsShimmerBinding parameter.
            ShimmerTabsBinding view_binding_2_tabsShimmerBinding = ShimmerTabsBinding.bind(view_binding_2_lanvelor_buy_coupons_tabs_shimmer);

            id = R.id.lanvelor_buy_coupons_title_shimmer;
            View view_binding_2_lanvelor_buy_coupons_title_shimmer = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_lanvelor_buy_coupons_title_shimmer == null) {
                break view_binding_2;
            }
            // Wraps the title shimmer view with ShimmerPlaceholderBinding3.bind. That binding
            // fills the titleShimmerBinding parameter.
            ShimmerPlaceholderBinding3 view_binding_2_titleShimmerBinding = ShimmerPlaceholderBinding3.bind(view_binding_2_lanvelor_buy_coupons_title_shimmer);

            id = R.id.lanvelorLoyaltyQrCode;
            AppCompatImageView view_binding_2_lanvelorLoyaltyQrCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_lanvelorLoyaltyQrCode == null) {
                break view_binding_2;
            }

            id = R.id.lanvelorPointsErrorTextView;
            AppCompatTextView view_binding_2_lanvelorPointsErrorTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_lanvelorPointsErrorTextView == null) {
                break view_binding_2;
            }

            id = R.id.numOfCouponsTV;
            AppCompatTextView view_binding_2_numOfCouponsTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_numOfCouponsTV == null) {
                break view_binding_2;
            }

            id = R.id.numOfCouponsTV2;
            AppCompatTextView view_binding_2_numOfCouponsTV2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_numOfCouponsTV2 == null) {
                break view_binding_2;
            }

            id = R.id.pointsLabel;
            AppCompatTextView view_binding_2_pointsLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_pointsLabel == null) {
                break view_binding_2;
            }

            id = R.id.pointsTv;
            AppCompatTextView view_binding_2_pointsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_pointsTv == null) {
                break view_binding_2;
            }

            id = R.id.scrollView;
            NestedScrollView view_binding_2_scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_scrollView == null) {
                break view_binding_2;
            }

            id = R.id.subCardsContainer;
            ConstraintLayout view_binding_2_subCardsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_subCardsContainer == null) {
                break view_binding_2;
            }

            id = R.id.subCardsContainer2;
            ConstraintLayout view_binding_2_subCardsContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_subCardsContainer2 == null) {
                break view_binding_2;
            }

            // The id subCardsContainer2ConstraintGuid fills the field subCardsGuideline. The view
            // must be a Guideline.
            id = R.id.subCardsContainer2ConstraintGuid;
            Guideline view_binding_2_subCardsContainer2ConstraintGuid = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_subCardsContainer2ConstraintGuid == null) {
                break view_binding_2;
            }

            id = R.id.subCardsContainerShimmer;
            View view_binding_2_subCardsContainerShimmer = ViewBindings.findChildViewById(rootView, id);
            if (view_binding_2_subCardsContainerShimmer == null) {
                break view_binding_2;
            }
            // Last step before construction. ShimmerLoadingBinding.bind wraps the
            // subCardsContainerShimmer view.
            ShimmerLoadingBinding view_binding_2_subCardsShimmerBinding = ShimmerLoadingBinding.bind(view_binding_2_subCardsContainerShimmer);

            // Reached only when every lookup returned a non-null view. The cast of rootView to
            // ConstraintLayout is the one place the root's type is checked. Arguments follow the
            // same order as the lookups above, so adding a view means inserting its local in the
            // matching slot here and in the constructor.
            return new BuyCouponsBinding((ConstraintLayout) rootView,
                    view_binding_2_appCompatTextView40,
                    view_binding_2_appCompatTextView41,
                    view_binding_2_appBarBinding,
                    view_binding_2_barrier1,
                    view_binding_2_barrier2,
                    view_binding_2_barrier3,
                    view_binding_2_buyCoponsTitleTV,
                    view_binding_2_buyCouponNoContentContainer,
                    view_binding_2_buyCouponNoContentImageView,
                    view_binding_2_buyCouponNoContentRetryBtn,
                    view_binding_2_buyCouponNoContentTextView,
                    view_binding_2_buyCouponsContainer,
                    view_binding_2_cashBackItemContainer,
                    view_binding_2_couponsRecycler,
                    view_binding_2_couponsTabs,
                    view_binding_2_expiringPointsTv,
                    view_binding_2_familyMembershipUserNameTextView,
                    view_binding_2_familyLanvelorPointsLabel,
                    view_binding_2_gamificationCardShimmerBinding,
                    view_binding_2_gamificationContainerBinding,
                    view_binding_2_mainPointsCard,
                    view_binding_2_mainPointsCardShimmerBinding,
                    view_binding_2_myCouponsActionTV,
                    view_binding_2_myCouponsActionTV2,
                    view_binding_2_myCouponsItemContainer,
                    view_binding_2_myCouponsItemContainer2,
                    view_binding_2_myCouponsTitleTV,
                    view_binding_2_myFamilyArraowImageView,
                    view_binding_2_myFamilyArraowImageView2,
                    view_binding_2_myFamilyCardItem,
                    view_binding_2_myFamilyCountTV,
                    view_binding_2_myFamilyCountTV2,
                    view_binding_2_myFamilyIconImageView,
                    view_binding_2_myFamilyIconImageView2,
                    view_binding_2_myFamilyItemContainer2,
                    view_binding_2_myFamilyTitleTV,
                    view_binding_2_myFamilyTitleTV2,
                    view_binding_2_myTransactionArraowImageView,
                    view_binding_2_myTransactionArraowImageView2,
                    view_binding_2_myTransactionCardItem,
                    view_binding_2_myTransactionIconImageView,
                    view_binding_2_myTransactionIconImageView2,
                    view_binding_2_myTransactionItemContainer2,
                    view_binding_2_myTransactionTitleTV,
                    view_binding_2_myTransactionTitleTV2,
                    view_binding_2_lanvelorBottomSliderRecyclerView,
                    view_binding_2_couponsShimmerBinding,
                    view_binding_2_tabsShimmerBinding,
                    view_binding_2_titleShimmerBinding,
                    view_binding_2_lanvelorLoyaltyQrCode,
                    view_binding_2_lanvelorPointsErrorTextView,
                    view_binding_2_numOfCouponsTV,
                    view_binding_2_numOfCouponsTV2,
                    view_binding_2_pointsLabel,
                    view_binding_2_pointsTv,
                    view_binding_2_scrollView,
                    view_binding_2_subCardsContainer,
                    view_binding_2_subCardsContainer2,
                    view_binding_2_subCardsContainer2ConstraintGuid,
                    view_binding_2_subCardsShimmerBinding);
        }
        // Reached only through a break, so id holds the first required id that was not found. For
        // example, if barrier1 is found but barrier2 is not, id is R.id.barrier2 here.
        // getResourceName then returns its full name in the form package:id/barrier2.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception carries the full resource name, so the log names the missing id
        // directly. Ids after the missing one are never checked, so a layout lacking several views
        // reports only the first in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
