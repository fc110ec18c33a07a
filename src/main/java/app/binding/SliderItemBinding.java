/*
 * Binds a slider item whose root is a MaterialCardView holding one image view. bind checks for
 * that single child and throws a NullPointerException naming its resource id if it is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class SliderItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView slider6Image;

    @NonNull
    public final MaterialCardView sliderCard;

    public SliderItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView slider6Image,
                             @NonNull MaterialCardView sliderCard) {
        this.rootView = rootView;
        this.slider6Image = slider6Image;
        this.sliderCard = sliderCard;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SliderItemBinding bind(@NonNull View view) {
        // With only one required child, the check is written inline instead of in a labelled
        // block, and the id is named directly in the error.
        AppCompatImageView slider6Image = ViewBindings.findChildViewById(view, R.id.slider6Image);
        if (slider6Image == null) {
            String missingId =
                view.getResources().getResourceName(R.id.slider6Image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root card is exposed both as the root and as its own field
        MaterialCardView sliderCard = (MaterialCardView) view;

        // A root that is not a MaterialCardView throws ClassCastException here, after the image
        // check has succeeded.
        return new SliderItemBinding((MaterialCardView) view, slider6Image, sliderCard);
    }
}
