/*
 * Binds an offer item laid out inside a ConstraintLayout root. It holds a card container, title,
 * detail, old and new price, expiry date, product image, redeem button, an inner ConstraintLayout
 * and a guideline. Bindings are created only through bind: the caller inflates the layout and
 * passes its root. bind runs ten lookups in a fixed order, stops at the first null, and reports
 * that id in a NullPointerException. A binding is constructed only when every view exists.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class OfferItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A second ConstraintLayout, found below the root by R.id.constraintLayout4. It is a separate
     * view from rootLayout, which is the root itself and is never searched for.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialCardView offerContainer;

    /**
     * Like offerTitle, offerContainer and redeemButton, this comes from an itemOfferNonBarCoded
     * id. The expiry and price fields use itemOffersNonBarCoded ids, with "Offers".
     */
    @NonNull
    public final TextView offerDetail;

    @NonNull
    public final MaterialButton redeemButton;

    @NonNull
    public final TextView offerTitle;

    @NonNull
    public final TextView expiryDate;

    @NonNull
    public final TextView newPrice;

    /**
     * oldPrice and newPrice are both plain TextViews. They differ only in their ids,
     * itemOffersNonBarCodedOldPrice and itemOffersNonBarCodedNewPrice.
     */
    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final AppCompatImageView productImage;
    public OfferItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Guideline guideline,
            @NonNull MaterialCardView offerContainer,
            @NonNull TextView offerDetail,
            @NonNull MaterialButton redeemButton,
            @NonNull TextView offerTitle,
            @NonNull TextView expiryDate,
            @NonNull TextView newPrice,
            @NonNull TextView oldPrice,
            @NonNull AppCompatImageView productImage
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.offerContainer = offerContainer;
        this.offerDetail = offerDetail;
        this.redeemButton = redeemButton;
        this.offerTitle = offerTitle;
        this.expiryDate = expiryDate;
        this.newPrice = newPrice;
        this.oldPrice = oldPrice;
        this.productImage = productImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OfferItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so it always matches the lookup that may have just failed.
        int id;
        missingId: {
            id = R.id.constraintLayout4;
            // findChildViewById searches below rootView. This is why the root itself is not looked
            // up and is cast directly at the end instead.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.itemOfferNonBarCodedContainer;
            MaterialCardView offerContainer = ViewBindings.findChildViewById(rootView, id);
            if (offerContainer == null) {
                break missingId;
            }

            // Example of the early exit: if this detail view is missing, the first three lookups
            // succeed, the break leaves id as R.id.itemOfferNonBarCodedDetail, and the six lookups
            // after it never run.
            id = R.id.itemOfferNonBarCodedDetail;
            TextView offerDetail = ViewBindings.findChildViewById(rootView, id);
            if (offerDetail == null) {
                break missingId;
            }

            id = R.id.itemOfferNonBarCodedRedeemButton;
            // The declared type matters here. If the view behind this id were not a
            // MaterialButton, the generic result would fail its cast at this assignment instead of
            // returning null.
            MaterialButton redeemButton = ViewBindings.findChildViewById(rootView, id);
            if (redeemButton == null) {
                break missingId;
            }

            id = R.id.itemOfferNonBarCodedTitle;
            TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
            if (offerTitle == null) {
                break missingId;
            }

            id = R.id.itemOffersNonBarCodedExpiryDate;
            TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
            if (expiryDate == null) {
                break missingId;
            }

            id = R.id.itemOffersNonBarCodedNewPrice;
            TextView newPrice = ViewBindings.findChildViewById(rootView, id);
            if (newPrice == null) {
                break missingId;
            }

            id = R.id.itemOffersNonBarCodedOldPrice;
            TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.itemOffersProductImage;
            AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            // Arguments must follow the constructor order exactly. Several of them are TextViews,
            // so swapping two would still compile but would bind the wrong views.
            return new OfferItemBinding((ConstraintLayout) rootView, contentLayout, guideline,
                    offerContainer, offerDetail, redeemButton, offerTitle, expiryDate,
                    newPrice, oldPrice, productImage);
        }
        // Reached only after a break. The resource name turns the numeric id into a readable one
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
