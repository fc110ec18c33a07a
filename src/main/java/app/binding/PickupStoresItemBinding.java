/*
 * Inflates or wraps the pickup store list item and exposes its address texts, availability texts,
 * image and view4 as typed final fields. Either inflate overload produces the item root and hands
 * it to bind. bind resolves seven children in a fixed order and returns a binding only when all
 * are found; the first absent one aborts it with a NullPointerException naming that id. The bound
 * references never change after construction.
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

public final class PickupStoresItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView pickupStoresAddress;
    @NonNull
    public final TextView pickupStoresAvailableIndicator;
    @NonNull
    public final AppCompatImageView pickupStoresImageView;
    @NonNull
    public final TextView pickupStoresPartiallyAvailableStores;
    @NonNull
    public final TextView pickupStoresSelectStore;
    @NonNull
    public final TextView pickupStoresSubAddress;
    /**
     * Typed as plain View, so any view class carrying this id satisfies bind, and callers get only
     * View methods through it.
     */
    @NonNull
    public final View view4;

    /**
     * Keeps the references as given. Nothing checks them at runtime, so a direct caller is
     * responsible for passing the matching views.
     */
    public PickupStoresItemBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final TextView pickupStoresAddress,
            @NonNull final TextView pickupStoresAvailableIndicator,
            @NonNull final AppCompatImageView pickupStoresImageView,
            @NonNull final TextView pickupStoresPartiallyAvailableStores,
            @NonNull final TextView pickupStoresSelectStore,
            @NonNull final TextView pickupStoresSubAddress,
            @NonNull final View view4
    ) {
        this.rootLayout = rootLayout;
        this.pickupStoresAddress = pickupStoresAddress;
        this.pickupStoresAvailableIndicator = pickupStoresAvailableIndicator;
        this.pickupStoresImageView = pickupStoresImageView;
        this.pickupStoresPartiallyAvailableStores = pickupStoresPartiallyAvailableStores;
        this.pickupStoresSelectStore = pickupStoresSelectStore;
        this.pickupStoresSubAddress = pickupStoresSubAddress;
        this.view4 = view4;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PickupStoresItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means the root's XML layout_ attributes produce no LayoutParams until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickupStoresItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the item root, not the parent; the parent,
        // when non-null, still shapes the root's LayoutParams.
        final View root = inflater.inflate(R.layout.item_pickup_stores, parent, false);
        // Attaching needs a non-null parent; a null one makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickupStoresItemBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Each lookup runs only if the previous one succeeded. For example, with
        // pickupStoresSelectStore missing, the subaddress and view4 lookups never run and id names
        // pickupStoresSelectStore.
        id = R.id.pickupStoresAddress;
        final TextView pickupStoresAddress = ViewBindings.findChildViewById(rootView, id);
        if (pickupStoresAddress != null) {
            id = R.id.pickupStoresAvailableIndicator;
            final TextView pickupStoresAvailableIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pickupStoresAvailableIndicator != null) {
                id = R.id.pickupStoresImageView;
                final AppCompatImageView pickupStoresImageView = ViewBindings.findChildViewById(rootView, id);
                if (pickupStoresImageView != null) {
                    id = R.id.pickupStoresPartiallyAvailableStores;
                    final TextView pickupStoresPartiallyAvailableStores = ViewBindings.findChildViewById(rootView, id);
                    if (pickupStoresPartiallyAvailableStores != null) {
                        id = R.id.pickupStoresSelectStore;
                        final TextView pickupStoresSelectStore = ViewBindings.findChildViewById(rootView, id);
                        if (pickupStoresSelectStore != null) {
                            id = R.id.pickupStoresSubAddress;
                            final TextView pickupStoresSubAddress = ViewBindings.findChildViewById(rootView, id);
                            if (pickupStoresSubAddress != null) {
                                id = R.id.view4;
                                final View view4 = ViewBindings.findChildViewById(rootView, id);
                                if (view4 != null) {
                                    // The root is cast, not looked up, since it is the inflated
                                    // view itself; a non-ConstraintLayout root throws
                                    // ClassCastException here after all seven children are found.
                                    return new PickupStoresItemBinding((ConstraintLayout) rootView, pickupStoresAddress, pickupStoresAvailableIndicator, pickupStoresImageView, pickupStoresPartiallyAvailableStores, pickupStoresSelectStore, pickupStoresSubAddress, view4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the stored id to its package:id/entry name for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
