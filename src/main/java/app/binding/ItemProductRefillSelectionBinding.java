/*
 * Gives typed access to the eight child views of the item_product_refill_selection layout and to
 * its root. bind looks up each child by id in a fixed order, stops at the first one missing, and
 * throws an exception that names that id. inflate inflates the layout without attaching it, adds
 * it to the given parent if asked, and passes the root to bind. There is only one inflate form,
 * and it takes a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * This class allows access to the [R.layout.item_product_refill_selection] resource file.
 */
public final class ItemProductRefillSelectionBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind obtains it by casting the view it receives, never through
     * findChildViewById.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The `itemProdRefillDeleteTextView` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView deleteTextView;

    /**
     * The `itemProdRefillImageView` as a [AppCompatImageView].
     */
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The `itemProdRefillIncrementDecrementConstraint` as a [ConstraintLayout].
     */
    @NonNull
    public final ConstraintLayout incrementDecrementLayout;

    /**
     * The `itemProdRefillItemCounterTextView` as a [TextView].
     */
    @NonNull
    public final TextView itemCounterText;

    /**
     * The `itemProdRefillItemMinusImageView` as a [AppCompatImageView].
     */
    @NonNull
    public final AppCompatImageView minusImageView;

    /**
     * The `itemProdRefillItemPlusImageView` as a [AppCompatImageView].
     */
    @NonNull
    public final AppCompatImageView plusImageView;

    /**
     * The `itemProdRefillPriceTextView` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * The `itemProdRefillTitleTextView` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Takes views that are already resolved and stores them unchanged; no null or type checks
     * happen here, so bind is where missing views are caught.
     */
    public ItemProductRefillSelectionBinding(@NonNull ConstraintLayout rootLayout,
                                             @NonNull AppCompatTextView deleteTextView,
                                             @NonNull AppCompatImageView imageView,
                                             @NonNull ConstraintLayout incrementDecrementLayout,
                                             @NonNull TextView itemCounterText,
                                             @NonNull AppCompatImageView minusImageView,
                                             @NonNull AppCompatImageView plusImageView,
                                             @NonNull AppCompatTextView priceText,
                                             @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.deleteTextView = deleteTextView;
        this.imageView = imageView;
        this.incrementDecrementLayout = incrementDecrementLayout;
        this.itemCounterText = itemCounterText;
        this.minusImageView = minusImageView;
        this.plusImageView = plusImageView;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemProductRefillSelectionBinding bind(@NonNull View rootView) {
        // Holds the id being searched at each step, which lets the code after the block name the
        // view that failed.
        int id;
        // Each of the eight lookups either succeeds and moves on or breaks to the throw. For
        // example, if itemProdRefillItemCounterTextView is missing, the first three lookups
        // succeed, and the minus, plus, price and title views are never searched.
        missingId: {
            id = R.id.itemProdRefillDeleteTextView;
            AppCompatTextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (deleteTextView == null) {
                break missingId;
            }

            id = R.id.itemProdRefillImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // findChildViewById is generic, so the assignment target fixes the type; a view of
            // another class under this id fails with ClassCastException here instead of being
            // reported as missing.
            id = R.id.itemProdRefillIncrementDecrementConstraint;
            ConstraintLayout incrementDecrementLayout = ViewBindings.findChildViewById(rootView, id);
            if (incrementDecrementLayout == null) {
                break missingId;
            }

            id = R.id.itemProdRefillItemCounterTextView;
            TextView itemCounterText = ViewBindings.findChildViewById(rootView, id);
            if (itemCounterText == null) {
                break missingId;
            }

            id = R.id.itemProdRefillItemMinusImageView;
            AppCompatImageView minusImageView = ViewBindings.findChildViewById(rootView, id);
            if (minusImageView == null) {
                break missingId;
            }

            id = R.id.itemProdRefillItemPlusImageView;
            AppCompatImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
            if (plusImageView == null) {
                break missingId;
            }

            id = R.id.itemProdRefillPriceTextView;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.itemProdRefillTitleTextView;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All eight children are known to be non-null here; the root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemProductRefillSelectionBinding((ConstraintLayout) rootView, deleteTextView,
                    imageView, incrementDecrementLayout, itemCounterText, minusImageView,
                    plusImageView, priceText, titleText);
        }
        // Converts the numeric id into a readable name, such as
        // "<package>:id/itemProdRefillTitleTextView", for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with NullPointerException at bind or inflate time, not later
        // when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemProductRefillSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing false keeps the return value as the new root; with true, LayoutInflater would
        // return the parent and bind would search the wrong view. A non-null parent still provides
        // layout params.
        View root = inflater.inflate(R.layout.item_product_refill_selection, parent, false);
        if (attachToParent) {
            // Adding the root after inflation gives the same attached result while bind still
            // works on the item root.
            parent.addView(root);
        }
        return bind(root);
    }
}
