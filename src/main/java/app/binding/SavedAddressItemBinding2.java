/*
 * Inflates or wraps the saved address item and exposes its details text, title text and selection
 * image as typed fields. bind requires all three children and throws, naming the first one
 * missing; the inflate overloads only create the tree and defer to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class SavedAddressItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView addressDetailsTv;
    @NonNull
    public final TextView addressTitleTv;
    @NonNull
    public final ImageView selectedAddressIv;

    public SavedAddressItemBinding2(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final TextView addressDetailsTv,
            @NonNull final TextView addressTitleTv,
            @NonNull final ImageView selectedAddressIv
    ) {
        this.rootLayout = rootLayout;
        this.addressDetailsTv = addressDetailsTv;
        this.addressTitleTv = addressTitleTv;
        this.selectedAddressIv = selectedAddressIv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * A null parent leaves the root's XML layout_ attributes unapplied until a container adds it.
     */
    @NonNull
    public static SavedAddressItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedAddressItemBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the item root, which bind needs, rather
        // than the parent.
        final View root = inflater.inflate(R.layout.item_home_saved_address, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedAddressItemBinding2 bind(@NonNull final View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // For example, if addressTitleTv is missing, the selectedAddressIv lookup never runs and
        // the error names addressTitleTv.
        id = R.id.addressDetailsTv;
        final TextView addressDetailsTv = ViewBindings.findChildViewById(rootView, id);
        if (addressDetailsTv != null) {
            id = R.id.addressTitleTv;
            final TextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleTv != null) {
                id = R.id.selectedAddressIv;
                final ImageView selectedAddressIv = ViewBindings.findChildViewById(rootView, id);
                if (selectedAddressIv != null) {
                    // The root is cast, not looked up; a root that is not a ConstraintLayout
                    // throws ClassCastException here.
                    return new SavedAddressItemBinding2((ConstraintLayout) rootView, addressDetailsTv, addressTitleTv, selectedAddressIv);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
