/*
 * Exposes the expiring-points card layout as a MaterialCardView root with typed references to its
 * exchange button, two text views and an inner FrameLayout. inflate builds the card from its
 * layout resource and hands it to bind. bind looks up the four children by ID in order and
 * constructs the binding only if all of them exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class ExpiringPointsCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialButton expiringExchangePointsButton;

    @NonNull
    public final TextView expiringPointsDescriptionTextView;

    @NonNull
    public final TextView expiringPointsTextView;

    @NonNull
    public final FrameLayout frame;

    public ExpiringPointsCardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton expiringExchangePointsButton,
            @NonNull TextView expiringPointsDescriptionTextView,
            @NonNull TextView expiringPointsTextView, @NonNull FrameLayout frame) {
        this.root = rootView;
        this.expiringExchangePointsButton = expiringExchangePointsButton;
        this.expiringPointsDescriptionTextView = expiringPointsDescriptionTextView;
        this.expiringPointsTextView = expiringPointsTextView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static ExpiringPointsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent only provides layout
        // parameters. parent must be non-null whenever attachToParent is true, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.card_expiring_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpiringPointsCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID before searching, so breaking out reports the first absent
        // view. For example, if only R.id.frame is missing, the first three lookups succeed, id
        // becomes R.id.frame, and control jumps past the constructor call to the exception.
        missingId: {
            id = R.id.expiringExchangePointsButton;
            MaterialButton expiringExchangePointsButton = ViewBindings.findChildViewById(rootView, id);
            if (expiringExchangePointsButton == null) {
                break missingId;
            }

            id = R.id.expiringPointsDescriptionTextView;
            TextView expiringPointsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (expiringPointsDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.expiringPointsTextView;
            TextView expiringPointsTextView = ViewBindings.findChildViewById(rootView, id);
            if (expiringPointsTextView == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // The root must be a MaterialCardView for this cast to succeed; a different root type
            // fails with a ClassCastException.
            return new ExpiringPointsCardBinding((MaterialCardView) rootView,
                    expiringExchangePointsButton, expiringPointsDescriptionTextView,
                    expiringPointsTextView, frame);
        }
        // Runs only after a break; the resource name makes the thrown message identify which
        // required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
