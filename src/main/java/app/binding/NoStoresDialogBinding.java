/*
 * Binds the three TextViews of the dialog_no_stores layout, which sit under a ConstraintLayout
 * root. Either inflate overload creates the layout and passes its root to bind. bind looks up
 * cancelAction, then no_service_txt, then noStoresNearFromYouLocationTextView, and throws on the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class NoStoresDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Despite its name, this field is typed as a plain TextView, not a button class.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView noServiceText;

    @NonNull
    public final TextView noStoresText;
    public NoStoresDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView cancelButton,
            @NonNull TextView noServiceText,
            @NonNull TextView noStoresText
    ) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.noServiceText = noServiceText;
        this.noStoresText = noStoresText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NoStoresDialogBinding bind(@NonNull View rootView) {
        // Each assignment to id comes before its lookup. After a break, the variable therefore
        // holds the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.cancelAction;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.no_service_txt;
            TextView noServiceText = ViewBindings.findChildViewById(rootView, id);
            if (noServiceText == null) {
                break missingId;
            }

            id = R.id.noStoresNearFromYouLocationTextView;
            TextView noStoresText = ViewBindings.findChildViewById(rootView, id);
            if (noStoresText == null) {
                break missingId;
            }

            // Only this cast checks that rootView is a ConstraintLayout, and it runs after all
            // three lookups have succeeded.
            return new NoStoresDialogBinding((ConstraintLayout) rootView, cancelButton,
                    noServiceText, noStoresText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoStoresDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root then gets no parent-based layout parameters and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoStoresDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater always gets false here. Attaching is done on the next lines so that the
        // inflated root, not parent, is what reaches bind.
        View root = inflater.inflate(R.layout.dialog_no_stores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
