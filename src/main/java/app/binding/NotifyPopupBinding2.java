/*
 * Gives typed access to the notify_popup_with_ok layout: a message text, a confirm text, a dismiss
 * text, an icon and a guideline, all under a ConstraintLayout root. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and passes its root to bind. bind
 * looks up the five children in declaration order and builds the binding only if every one is
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class NotifyPopupBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * confirmText and dismissText share the type AppCompatTextView. They differ only by the ids
     * they are bound from, confirmDialogTextView and dismissDialogTextView.
     */
    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final AppCompatTextView dismissText;

    /**
     * Bound from R.id.guideline10. A Guideline is a View that only positions its siblings, yet it
     * must still exist here, or bind throws.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView iconImage;
    public NotifyPopupBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView confirmText,
            @NonNull TextView dialogMessage,
            @NonNull AppCompatTextView dismissText,
            @NonNull Guideline guideline,
            @NonNull AppCompatImageView iconImage
    ) {
        this.rootLayout = rootLayout;
        this.confirmText = confirmText;
        this.dialogMessage = dialogMessage;
        this.dismissText = dismissText;
        this.guideline = guideline;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NotifyPopupBinding2 bind(@NonNull View rootView) {
        // Holds whichever id is being looked up at the moment, so that the code after the labeled
        // block can name the one that was not found.
        int id;
        missingId: {
            id = R.id.confirmDialogTextView;
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.dialogMgTextView;
            // findChildViewById is generic, and the result is cast to the declared type of the
            // variable. If the view behind this id were not a TextView, the assignment would throw
            // a ClassCastException instead of breaking out.
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dismissDialogTextView;
            AppCompatTextView dismissText = ViewBindings.findChildViewById(rootView, id);
            if (dismissText == null) {
                break missingId;
            }

            id = R.id.guideline10;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.noPointsIconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // By this point all five lookups returned non-null values. Only the root cast is left
            // to fail.
            return new NotifyPopupBinding2((ConstraintLayout) rootView, confirmText, dialogMessage,
                    dismissText, guideline, iconImage);
        }
        // Example: if dismissDialogTextView is absent, the first two lookups succeed, id equals
        // R.id.dismissDialogTextView, and that name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotifyPopupBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, which the three-argument form needs so
        // it does not call addView on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyPopupBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.notify_popup_with_ok, parent, false);
        // Attaching by hand, after inflating with false, keeps the inflated root as the view that
        // bind receives.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
