/*
 * Binds a layout whose root is a single AppCompatTextView, with no children to look up. bind casts
 * the root, and both fields hold that same text view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalnonix.main.R;

public final class SpinnerItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView spinnerItem;

    public SpinnerItemBinding(@NonNull final AppCompatTextView rootView, @NonNull final AppCompatTextView spinnerItem) {
        this.rootView = rootView;
        this.spinnerItem = spinnerItem;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpinnerItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is false so the text view itself, not the parent, reaches bind;
        // attachToParent with a null parent throws in addView.
        final View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerItemBinding bind(@NonNull final View rootView) {
        // An explicit check is needed because @NonNull is not enforced at runtime; a null root
        // fails here with the message "rootView" instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is itself the only bound view
        final AppCompatTextView textView1 = (AppCompatTextView) rootView;
        return new SpinnerItemBinding(textView1, textView1);
    }
}
