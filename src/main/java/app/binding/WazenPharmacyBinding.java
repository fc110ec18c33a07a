/*
 * Binds the pharmacy map screen layout: a map view, a loading frame, a marker, close, exit,
 * direction and current-location controls, an address text and an inner layout. inflate creates
 * the tree and bind resolves ten children by id in a fixed order. The binding is returned only
 * when every child is found; the first absent one ends bind with a NullPointerException naming its
 * id. Every field is final and set once, so the binding refers to one view tree for its whole
 * life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.jalnonix.main.utilities.CustomErxMap;

public final class WazenPharmacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final ConstraintLayout constraintLayout7;
    @NonNull
    public final TextView directionButton;
    @NonNull
    public final ImageView exitButton;
    @NonNull
    public final FrameLayout mapLoadingFrame;
    @NonNull
    public final TextView pharmacyAddressText;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final MaterialCardView userMyCurrentLocationButton;
    @NonNull
    public final ImageView wazenMapMarker;
    /**
     * findChildViewById assigns its result to this declared type. A view with this id but of
     * another class therefore makes bind throw ClassCastException instead of binding.
     */
    @NonNull
    public final CustomErxMap wazenMapView;

    /**
     * Stores each argument as is; only bind guarantees the views come from the inflated layout and
     * are non-null.
     */
    public WazenPharmacyBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final TextView closeButton,
            @NonNull final ConstraintLayout constraintLayout7,
            @NonNull final TextView directionButton,
            @NonNull final ImageView exitButton,
            @NonNull final FrameLayout mapLoadingFrame,
            @NonNull final TextView pharmacyAddressText,
            @NonNull final TextView textView8,
            @NonNull final MaterialCardView userMyCurrentLocationButton,
            @NonNull final ImageView wazenMapMarker,
            @NonNull final CustomErxMap wazenMapView
    ) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.constraintLayout7 = constraintLayout7;
        this.directionButton = directionButton;
        this.exitButton = exitButton;
        this.mapLoadingFrame = mapLoadingFrame;
        this.pharmacyAddressText = pharmacyAddressText;
        this.textView8 = textView8;
        this.userMyCurrentLocationButton = userMyCurrentLocationButton;
        this.wazenMapMarker = wazenMapMarker;
        this.wazenMapView = wazenMapView;
    }

    /**
     * Returns the root as ConstraintLayout instead of View, so layout calls need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Only this overload exists here, so callers always say which parent, if any, supplies
     * LayoutParams and whether to attach.
     */
    @NonNull
    public static WazenPharmacyBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the screen root itself, which bind
        // requires; a non-null parent still supplies LayoutParams.
        final View root = inflater.inflate(R.layout.fragment_wazen_pharmacy, parent, false);
        // attachToParent true requires a non-null parent, or addView is invoked on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WazenPharmacyBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Each lookup depends on the previous one succeeding. For example, if exitButton is
        // missing, the six lookups after it never run, and id names exitButton even if later views
        // are also absent.
        id = R.id.closeButton;
        final TextView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.constraintLayout7;
            final ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 != null) {
                id = R.id.directionButton;
                final TextView directionButton = ViewBindings.findChildViewById(rootView, id);
                if (directionButton != null) {
                    id = R.id.exitButton;
                    final ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
                    if (exitButton != null) {
                        id = R.id.mapLoadingFrame;
                        final FrameLayout mapLoadingFrame = ViewBindings.findChildViewById(rootView, id);
                        if (mapLoadingFrame != null) {
                            id = R.id.pharmacyAddressText;
                            final TextView pharmacyAddressText = ViewBindings.findChildViewById(rootView, id);
                            if (pharmacyAddressText != null) {
                                id = R.id.textView8;
                                final TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                if (textView8 != null) {
                                    id = R.id.userMyCurrentLocationButton;
                                    final MaterialCardView userMyCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
                                    if (userMyCurrentLocationButton != null) {
                                        id = R.id.wazenMapMarker;
                                        final ImageView wazenMapMarker = ViewBindings.findChildViewById(rootView, id);
                                        if (wazenMapMarker != null) {
                                            id = R.id.wazenMapView;
                                            final CustomErxMap wazenMapView = ViewBindings.findChildViewById(rootView, id);
                                            if (wazenMapView != null) {
                                                // The root is cast rather than looked up because it
                                                // is the inflated view itself. A
                                                // non-ConstraintLayout root throws
                                                // ClassCastException only after all ten children
                                                // exist.
                                                return new WazenPharmacyBinding((ConstraintLayout) rootView, closeButton, constraintLayout7, directionButton, exitButton, mapLoadingFrame, pharmacyAddressText, textView8, userMyCurrentLocationButton, wazenMapMarker, wazenMapView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the stored id to package:id/entry form for the exception text,
        // such as "<package>:id/exitButton".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
