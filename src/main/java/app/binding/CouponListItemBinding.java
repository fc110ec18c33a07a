/*
 * Inflates or wraps the coupon list item layout and exposes its views as typed final fields. Both
 * inflate overloads end in bind. bind looks up each required child by id and builds a binding only
 * when every one is present; otherwise it throws, naming the first id that is missing. The fields
 * are set once in the constructor and never reassigned, so a binding stays tied to the single view
 * tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalnonix.main.R;

/**
 * Binds lanvelor_coupon_list_item. rootLayout and itemRedeemByCouponCardCL always refer to the same
 * ConstraintLayout, the inflated root.
 */
public final class CouponListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView couponImageView;
    @NonNull
    public final ShimmerFrameLayout couponItemShimmerView;
    @NonNull
    public final AppCompatTextView couponPointsTV;
    @NonNull
    public final AppCompatTextView couponStateTV;
    @NonNull
    public final ConstraintLayout itemRedeemByCouponCardCL;
    @NonNull
    public final AppCompatButton earnPointsBtn;
    @NonNull
    public final AppCompatButton getItBtn;
    @NonNull
    public final AppCompatTextView offerEndDateTV;

    public CouponListItemBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AppCompatImageView couponImageView,
            @NonNull final ShimmerFrameLayout couponItemShimmerView,
            @NonNull final AppCompatTextView couponPointsTV,
            @NonNull final AppCompatTextView couponStateTV,
            @NonNull final ConstraintLayout itemRedeemByCouponCardCL,
            @NonNull final AppCompatButton earnPointsBtn,
            @NonNull final AppCompatButton getItBtn,
            @NonNull final AppCompatTextView offerEndDateTV
    ) {
        this.rootLayout = rootLayout;
        this.couponImageView = couponImageView;
        this.couponItemShimmerView = couponItemShimmerView;
        this.couponPointsTV = couponPointsTV;
        this.couponStateTV = couponStateTV;
        this.itemRedeemByCouponCardCL = itemRedeemByCouponCardCL;
        this.earnPointsBtn = earnPointsBtn;
        this.getItBtn = getItBtn;
        this.offerEndDateTV = offerEndDateTV;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CouponListItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflated root gets no LayoutParams from its XML layout_
        // attributes, so a container it is later added to applies its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponListItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is always false here. Otherwise inflate would return the parent instead of
        // the item root, and the item root is what bind needs. A non-null parent still supplies
        // the root's LayoutParams.
        final View root = inflater.inflate(R.layout.lanvelor_coupon_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponListItemBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Lookups run in this fixed order and stop at the first miss. For example, if
        // couponPointsTV and getItBtn are both absent, id stays at R.id.couponPointsTV and only
        // that view is reported.
        id = R.id.couponImageView;
        final AppCompatImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
        if (couponImageView != null) {
            id = R.id.couponItemShimmerView;
            final ShimmerFrameLayout couponItemShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (couponItemShimmerView != null) {
                id = R.id.couponPointsTV;
                final AppCompatTextView couponPointsTV = ViewBindings.findChildViewById(rootView, id);
                if (couponPointsTV != null) {
                    id = R.id.couponStateTV;
                    final AppCompatTextView couponStateTV = ViewBindings.findChildViewById(rootView, id);
                    if (couponStateTV != null) {
                        // The root is taken by a cast because it is the inflated view itself, not
                        // one of its children. If the root is not a ConstraintLayout, this throws
                        // ClassCastException once the first four children have been found.
                        final ConstraintLayout itemRedeemByCouponCardCL = (ConstraintLayout) rootView;
                        id = R.id.earnPointsBtn;
                        final AppCompatButton earnPointsBtn = ViewBindings.findChildViewById(rootView, id);
                        if (earnPointsBtn != null) {
                            id = R.id.getItBtn;
                            final AppCompatButton getItBtn = ViewBindings.findChildViewById(rootView, id);
                            if (getItBtn != null) {
                                id = R.id.offerEndDateTV;
                                final AppCompatTextView offerEndDateTV = ViewBindings.findChildViewById(rootView, id);
                                if (offerEndDateTV != null) {
                                    return new CouponListItemBinding((ConstraintLayout) rootView, couponImageView, couponItemShimmerView, couponPointsTV, couponStateTV, itemRedeemByCouponCardCL, earnPointsBtn, getItBtn, offerEndDateTV);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into package:type/entry form, so the message ends
        // like "<package>:id/couponPointsTV".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
