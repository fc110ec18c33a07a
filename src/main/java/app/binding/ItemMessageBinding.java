/*
 * Wraps the message list item layout, whose root is a single AutofitTextView, so root and
 * messageText refer to the same view. inflate builds R.layout.item_message_adapter and passes it
 * to bind, which casts the root without looking up any child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnonix.main.R;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

public final class ItemMessageBinding implements ViewBinding {
    
    @NonNull
    public final AutofitTextView root;
    
    @NonNull
    public final AutofitTextView messageText;

    /**
     * Does not check that the two arguments are the same view; only bind guarantees that.
     */
    public ItemMessageBinding(@NonNull AutofitTextView root, @NonNull AutofitTextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public AutofitTextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_message_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" before the cast runs; a root that is
        // not an AutofitTextView throws ClassCastException instead.
        Objects.requireNonNull(rootView, "rootView");
        // The root view is itself the message text view.
        return new ItemMessageBinding((AutofitTextView) rootView, (AutofitTextView) rootView);
    }
}
