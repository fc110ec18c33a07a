/*
 * Gives typed access to the four child views of the popup_transaction_filter layout and to its
 * root. bind looks up each child by id in order and throws on the first one missing, naming its
 * id. inflate inflates the layout unattached, adds it to a parent if asked, and hands the root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * This class allows access to the [R.layout.popup_transaction_filter] resource file.
 */
public final class PopupTransactionFilterBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the view it receives into this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The `last14` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView last14Text;

    /**
     * The `last30` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView last30Text;

    /**
     * The `last90` as a [AppCompatTextView].
     */
    @NonNull
    public final AppCompatTextView last90Text;

    /**
     * The `walletPopupDivider` as a [View].
     */
    @NonNull
    public final View divider;

    /**
     * Stores the views as given, with no checks; bind verifies each child before calling it.
     */
    public PopupTransactionFilterBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull AppCompatTextView last14Text,
                                         @NonNull AppCompatTextView last30Text,
                                         @NonNull AppCompatTextView last90Text, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.last14Text = last14Text;
        this.last30Text = last30Text;
        this.last90Text = last90Text;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PopupTransactionFilterBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched so the failure path can name it.
        int id;
        // Returns only when last14, last30, last90 and walletPopupDivider are all found; the first
        // null lookup breaks out and skips the rest.
        missingId: {
            id = R.id.last14;
            AppCompatTextView last14Text = ViewBindings.findChildViewById(rootView, id);
            if (last14Text == null) {
                break missingId;
            }

            id = R.id.last30;
            AppCompatTextView last30Text = ViewBindings.findChildViewById(rootView, id);
            if (last30Text == null) {
                break missingId;
            }

            id = R.id.last90;
            AppCompatTextView last90Text = ViewBindings.findChildViewById(rootView, id);
            if (last90Text == null) {
                break missingId;
            }

            id = R.id.walletPopupDivider;
            // The divider is kept as a plain View, so a view of any class under walletPopupDivider
            // satisfies this lookup.
            View walletPopupDivider = ViewBindings.findChildViewById(rootView, id);
            if (walletPopupDivider == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new PopupTransactionFilterBinding((ConstraintLayout) rootView, last14Text,
                    last30Text, last90Text, walletPopupDivider);
        }
        // For example, a missing last30 gives a message ending in ":id/last30".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the new root; with true, the inflater would return
        // the parent and bind would search that.
        View root = inflater.inflate(R.layout.popup_transaction_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
