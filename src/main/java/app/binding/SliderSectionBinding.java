/*
 * Binds the two children of the item_slider_4_adapter layout, a logo image and a title text, under
 * a ConstraintLayout root. inflate creates the layout and hands its root to bind. bind finds the
 * logo first, then the title, and throws with the name of the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class SliderSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final TextView titleText;
    public SliderSectionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView logoImage,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SliderSectionBinding bind(@NonNull View rootView) {
        // If the logo lookup fails, id is left at sliderSectionLogoImageView and the title is
        // never searched for.
        int id;
        missingId: {
            id = R.id.sliderSectionLogoImageView;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.sliderSectionTitleTextView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting rootView happens only after both children were found. A root of another type
            // throws a ClassCastException here.
            return new SliderSectionBinding((ConstraintLayout) rootView, logoImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SliderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root detached and without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliderSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with false so that the inflater returns this layout's root and not the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.item_slider_4_adapter, parent, false);
        // A null parent combined with true would make this call fail, so both of those arguments
        // must be supplied together.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
