/*
 * Binds the item_main_lanvelor_bottom_slider layout, a constraint root with a single required
 * image. inflate creates the layout detached and then calls bind. bind finds the image by the id
 * imageViewSlider and stores it as sliderImage, or throws naming that id when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Provide access to all the views inside the
 * file saved under item_main_lanvelor_bottom_slider.xml
 */
public final class ItemBottomSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView sliderImage;

    public ItemBottomSliderBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull AppCompatImageView sliderImage) {
        this.rootLayout = rootLayout;
        this.sliderImage = sliderImage;
    }

    /**
     * Get the root view.
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBottomSliderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageViewSlider;
            AppCompatImageView imageViewSlider = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSlider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException at
            // this cast.
            return new ItemBottomSliderBinding((ConstraintLayout) rootView, imageViewSlider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemBottomSliderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, parent, if given, only supplies layout parameters;
        // addView below attaches the view only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_main_lanvelor_bottom_slider, parent,
                false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
