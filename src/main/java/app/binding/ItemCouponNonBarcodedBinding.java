/*
 * Wraps one inflated coupon item layout, rooted at a ConstraintLayout, in typed fields for its
 * eight named children. bind looks up each child by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. The two inflate overloads create the
 * tree and delegate to bind; the one-argument overload creates a standalone item with no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * BINDING Utiliza ViewBinding para
 * inflar la vista gráfica del item_coupon_non_barcoded.
 */
public final class ItemCouponNonBarcodedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline, a layout helper that other children are constrained to and
     * that draws nothing.
     */
    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final AppCompatImageView imageView5;

    /**
     * Typed as a plain View, so callers can use only View methods on it without a cast.
     */
    @NonNull
    public final View itemCouponNonBarCodedCell;

    @NonNull
    public final MaterialCardView itemCouponNonBarCodedContainer;

    @NonNull
    public final AppCompatImageView itemCouponsNonBarCodedImage;

    @NonNull
    public final TextView itemCouponsPointsValue;

    @NonNull
    public final TextView itemPointsText;

    /**
     * Bound from the id text2, not from an id matching the field name.
     */
    @NonNull
    public final TextView secondaryText;

    public ItemCouponNonBarcodedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline5,
            @NonNull AppCompatImageView imageView5,
            @NonNull View itemCouponNonBarCodedCell,
            @NonNull MaterialCardView itemCouponNonBarCodedContainer,
            @NonNull AppCompatImageView itemCouponsNonBarCodedImage,
            @NonNull TextView itemCouponsPointsValue,
            @NonNull TextView itemPointsText,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.guideline5 = guideline5;
        this.imageView5 = imageView5;
        this.itemCouponNonBarCodedCell = itemCouponNonBarCodedCell;
        this.itemCouponNonBarCodedContainer = itemCouponNonBarCodedContainer;
        this.itemCouponsNonBarCodedImage = itemCouponsNonBarCodedImage;
        this.itemCouponsPointsValue = itemCouponsPointsValue;
        this.itemPointsText = itemPointsText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves the eight children beneath rootView and stops at the first absent one. id is
     * written before each lookup so the error path below can name the view that was missing.
     */
    @NonNull
    public static ItemCouponNonBarcodedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.guideline5;
        Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
        if (guideline5 == null) {
            break missingId;
        }

        id = R.id.imageView5;
        AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
        if (imageView5 == null) {
            break missingId;
        }

        id = R.id.itemCouponNonBarCodedCell;
        View itemCouponNonBarCodedCell = ViewBindings.findChildViewById(rootView, id);
        if (itemCouponNonBarCodedCell == null) {
            break missingId;
        }

        id = R.id.itemCouponNonBarCodedContainer;
        MaterialCardView itemCouponNonBarCodedContainer = ViewBindings.findChildViewById(rootView, id);
        if (itemCouponNonBarCodedContainer == null) {
            break missingId;
        }

        id = R.id.itemCouponsNonBarCodedImage;
        AppCompatImageView itemCouponsNonBarCodedImage = ViewBindings.findChildViewById(rootView, id);
        if (itemCouponsNonBarCodedImage == null) {
            break missingId;
        }

        id = R.id.itemCouponsPointsValue;
        TextView itemCouponsPointsValue = ViewBindings.findChildViewById(rootView, id);
        if (itemCouponsPointsValue == null) {
            break missingId;
        }

        id = R.id.itemPointsText;
        TextView itemPointsText = ViewBindings.findChildViewById(rootView, id);
        if (itemPointsText == null) {
            break missingId;
        }

        // The last lookup uses text2, so if this view is missing the exception names text2, not
        // secondaryText.
        id = R.id.text2;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
            break missingId;
        }

        // Reached only after all eight lookups succeed. The cast requires the layout root to be a
        // ConstraintLayout.
        return new ItemCouponNonBarcodedBinding((ConstraintLayout) rootView, guideline5, imageView5,
                itemCouponNonBarCodedCell, itemCouponNonBarCodedContainer,
                itemCouponsNonBarCodedImage, itemCouponsPointsValue, itemPointsText, secondaryText);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload with no parent. Without a parent, the root's layout attributes from the
     * XML produce no layout parameters, and the root is not attached anywhere.
     */
    @NonNull
    public static ItemCouponNonBarcodedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponNonBarcodedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so that root is the item itself. Attaching, when asked, happens
        // on the next line.
        View root = inflater.inflate(R.layout.item_coupon_non_barcoded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
