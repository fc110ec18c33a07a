/*
 * Holds ready references to the views of the fragment_congrats layout, so callers do not have to
 * look them up repeatedly. inflate builds the layout, attaches it to a parent if asked, and passes
 * its root to bind. bind looks up seven child ids in a fixed order. It either returns a binding
 * whose final fields are all set, or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class CongratsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Comes from R.id.appCompatImageView. The other image field, imageView, has the same type but
     * comes from R.id.imageView4, so the two are easy to swap by mistake.
     */
    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LottieAnimationView successAnimation;
    /**
     * Stores the views exactly as given and checks nothing. Only bind guarantees that every view
     * was found under the same root.
     */
    public CongratsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView logoImage,
            @NonNull MaterialButton actionButton,
            @NonNull TextView descriptionText,
            @NonNull Guideline guideline,
            @NonNull FrameLayout loadingFrame,
            @NonNull AppCompatImageView imageView,
            @NonNull LottieAnimationView successAnimation
    ) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.guideline = guideline;
        this.loadingFrame = loadingFrame;
        this.imageView = imageView;
        this.successAnimation = successAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, so adding getRoot() to a container places
        // the whole layout.
        return rootLayout;
    }

    @NonNull
    public static CongratsBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When a lookup fails and the labeled block is left early,
        // id still holds the failing id for the error message below.
        int id;
        missingId: {
            id = R.id.appCompatImageView;
            // findChildViewById returns null when nothing matches instead of throwing, which is
            // why each result is checked before the next lookup.
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.congratsActionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.congratsDescriptiveTextView;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.congratsGuideLine;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.congratsLoadingFrame;
            FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
            if (loadingFrame == null) {
                break missingId;
            }

            id = R.id.imageView4;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.successAnimation;
            LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
            if (successAnimation == null) {
                break missingId;
            }

            // rootView is cast only after all seven children were found. A root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new CongratsBinding((ConstraintLayout) rootView, logoImage, actionButton,
                    descriptionText, guideline, loadingFrame, imageView, successAnimation);
        }
        // Reached only through a break. getResourceName turns the numeric id back into its
        // qualified resource name, so a missing successAnimation view is reported by that name
        // rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CongratsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is passed regardless of attachToParent. With true, the inflater would return
        // parent instead of the new root, and bind would then search the wrong view. parent is
        // still passed so it can supply layout parameters.
        View root = inflater.inflate(R.layout.fragment_congrats, parent, false);
        // When attachToParent is true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
