/*
 * Binds the joined club card layout, whose root is a MaterialCardView. inflate creates the tree
 * and hands the root to bind, which resolves by id the banner, text views, tips list, scroll view,
 * guidelines and two included gift layouts. The coupon and offer gifts are wrapped in
 * ItemCouponNonBarcodedBinding and OfferItemBinding, so their inner views are reached through
 * couponGift and offerGift. The root is exposed twice, as rootView and rootCardView, which hold
 * the same object. Construction happens only after every lookup succeeds; the first missing id
 * ends binding with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Club card ViewBinding
 */
public final class JoinedClubCardBinding implements ViewBinding {
    @NonNull public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final ItemCouponNonBarcodedBinding couponGift;
    /**
     * Same object as rootView; bind takes it from the root by a cast, not by an id lookup.
     */
    @NonNull
    public final MaterialCardView rootCardView;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout giftContainer;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final OfferItemBinding offerGift;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final RecyclerView tipsList;
    @NonNull
    public final TextView title;
    @NonNull
    public final View titleAlphaView;
    /**
     * Guidelines are looked up like other views and must be present, so removing one from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline midwayGuideline;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Guideline startGuideline;

    public JoinedClubCardBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView bannerImage, @NonNull ItemCouponNonBarcodedBinding couponGift,
            @NonNull MaterialCardView rootCardView, @NonNull View divider,
            @NonNull ConstraintLayout giftContainer, @NonNull TextView moreText,
            @NonNull OfferItemBinding offerGift, @NonNull TextView subTitle,
            @NonNull RecyclerView tipsList, @NonNull TextView title, @NonNull View titleAlphaView,
            @NonNull Guideline midwayGuideline, @NonNull ScrollView scrollView,
            @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.couponGift = couponGift;
        this.rootCardView = rootCardView;
        this.divider = divider;
        this.giftContainer = giftContainer;
        this.moreText = moreText;
        this.offerGift = offerGift;
        this.subTitle = subTitle;
        this.tipsList = tipsList;
        this.title = title;
        this.titleAlphaView = titleAlphaView;
        this.midwayGuideline = midwayGuideline;
        this.scrollView = scrollView;
        this.startGuideline = startGuideline;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinedClubCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the card itself because attachToRoot is false. parent only shapes layout
        // parameters and, when attachToParent is true, must be non-null for addView.
        View root = inflater.inflate(R.layout.card_joined_club, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JoinedClubCardBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that a break leaves it naming the view that was not
        // found; because lookups follow this order, only the first missing one is reported.
        missingId: {
            id = R.id.joinedClubBannerImageView;
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.joinedClubCouponGift;
            View couponGift = ViewBindings.findChildViewById(rootView, id);
            if (couponGift == null) {
                break missingId;
            }
            // Runs only after the include's root was found, so the nested bind never gets null
            // from here.
            ItemCouponNonBarcodedBinding binding_couponGift = ItemCouponNonBarcodedBinding.bind(couponGift);

            // Assigned by cast rather than lookup because the card is the root itself. The cast
            // runs before the remaining lookups, so a root that is not a MaterialCardView throws
            // ClassCastException even if later views are missing.
            MaterialCardView rootCardView = (MaterialCardView) rootView;

            // The layout id is joinedClubDividor while the field is divider, so an id change in
            // the layout must be matched here.
            id = R.id.joinedClubDividor;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.joinedClubGiftContainer;
            ConstraintLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
            if (giftContainer == null) {
                break missingId;
            }

            id = R.id.joinedClubMoreTextView;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.joinedClubOfferGift;
            View offerGift = ViewBindings.findChildViewById(rootView, id);
            if (offerGift == null) {
                break missingId;
            }
            OfferItemBinding binding_offerGift = OfferItemBinding.bind(offerGift);

            id = R.id.joinedClubSubTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.joinedClubTipsList;
            RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
            if (tipsList == null) {
                break missingId;
            }

            id = R.id.joinedClubTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.joinedClubTitleAlphaView;
            View titleAlphaView = ViewBindings.findChildViewById(rootView, id);
            if (titleAlphaView == null) {
                break missingId;
            }

            id = R.id.midway_guidline;
            Guideline midwayGuideline = ViewBindings.findChildViewById(rootView, id);
            if (midwayGuideline == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.start_guidline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            return new JoinedClubCardBinding((MaterialCardView) rootView, bannerImage,
                    binding_couponGift, rootCardView, divider, giftContainer, moreText,
                    binding_offerGift, subTitle, tipsList, title, titleAlphaView, midwayGuideline,
                    scrollView, startGuideline);
        }
        // Example: with the tips list absent, id is R.id.joinedClubTipsList at the break, so the
        // message is the fixed prefix followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
