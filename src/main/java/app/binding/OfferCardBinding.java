/*
 * Binds an offer card layout whose root is a MaterialCardView holding text, image, button and
 * container views. bind looks up ten children by id in a fixed sequence and keeps the current id
 * in a local, so the first failed lookup can be reported by resource name. On success it casts the
 * root and builds the binding. inflate creates the card from its layout without attaching it,
 * optionally adds it to the parent, and then binds it. Every field is final and non-null once
 * construction completes.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Holds direct references to the card's views so callers do not need repeated view lookups.
 * Instances come from bind or inflate, or from the constructor directly.
 */
public final class OfferCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    /**
     * The guideline is required like every other child, so a layout without it makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView itemNewPriceText;

    @NonNull
    public final TextView itemOfferDescription;

    @NonNull
    public final TextView itemOfferTitle;

    @NonNull
    public final ConstraintLayout itemOfferUsedContainer;

    @NonNull
    public final AppCompatImageView itemOffersImage;

    @NonNull
    public final TextView itemOldPriceText;

    @NonNull
    public final MaterialButton itemNorvaVexButton;

    @NonNull
    public final TextView notifyTxt;

    public OfferCardBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout constraintLayout3,
                            @NonNull Guideline guideline, @NonNull TextView itemNewPriceText,
                            @NonNull TextView itemOfferDescription,
                            @NonNull TextView itemOfferTitle, @NonNull ConstraintLayout itemOfferUsedContainer,
                            @NonNull AppCompatImageView itemOffersImage, @NonNull TextView itemOldPriceText,
                            @NonNull MaterialButton itemNorvaVexButton,
                            @NonNull TextView notifyTxt) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.guideline = guideline;
        this.itemNewPriceText = itemNewPriceText;
        this.itemOfferDescription = itemOfferDescription;
        this.itemOfferTitle = itemOfferTitle;
        this.itemOfferUsedContainer = itemOfferUsedContainer;
        this.itemOffersImage = itemOffersImage;
        this.itemOldPriceText = itemOldPriceText;
        this.itemNorvaVexButton = itemNorvaVexButton;
        this.notifyTxt = notifyTxt;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferCardBinding bind(@NonNull View view) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Ten lookups share this block, and each failure breaks out with id set to the view just
        // searched. For example, a card lacking itemOldPriceText reports that id even though the
        // seven earlier lookups succeeded.
        missingId: {
            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.itemNewPriceText;
            TextView itemNewPriceText = ViewBindings.findChildViewById(view, id);
            if (itemNewPriceText == null) {
                break missingId;
            }

            id = R.id.itemOfferDescription;
            TextView itemOfferDescription = ViewBindings.findChildViewById(view, id);
            if (itemOfferDescription == null) {
                break missingId;
            }

            id = R.id.itemOfferTitle;
            TextView itemOfferTitle = ViewBindings.findChildViewById(view, id);
            if (itemOfferTitle == null) {
                break missingId;
            }

            id = R.id.itemOfferUsedContainer;
            ConstraintLayout itemOfferUsedContainer = ViewBindings.findChildViewById(view, id);
            if (itemOfferUsedContainer == null) {
                break missingId;
            }

            id = R.id.itemOffersImage;
            AppCompatImageView itemOffersImage = ViewBindings.findChildViewById(view, id);
            if (itemOffersImage == null) {
                break missingId;
            }

            id = R.id.itemOldPriceText;
            TextView itemOldPriceText = ViewBindings.findChildViewById(view, id);
            if (itemOldPriceText == null) {
                break missingId;
            }

            id = R.id.itemNorvaVexButton;
            MaterialButton itemNorvaVexButton = ViewBindings.findChildViewById(view, id);
            if (itemNorvaVexButton == null) {
                break missingId;
            }

            // The layout id is notify_txt while the field is notifyTxt. A change to the id in the
            // layout must be matched here, or the lookup fails to compile.
            id = R.id.notify_txt;
            TextView notifyTxt = ViewBindings.findChildViewById(view, id);
            if (notifyTxt == null) {
                break missingId;
            }

            // The root is cast last, after every child is found. A root that is not a
            // MaterialCardView therefore throws ClassCastException instead of the missing-view
            // message.
            return new OfferCardBinding((MaterialCardView) view, constraintLayout3, guideline, itemNewPriceText,
                itemOfferDescription, itemOfferTitle, itemOfferUsedContainer, itemOffersImage, itemOldPriceText,
                itemNorvaVexButton, notifyTxt);
        }
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static OfferCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is used only for layout params during inflation. It is attached by the
        // explicit addView, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_offers_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferCardBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates without a parent and never attaches, leaving the caller to add the
        // card to a hierarchy.
        return inflate(inflater, null, false);
    }
}
