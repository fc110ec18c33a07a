/*
 * Wraps the inflated country-change screen layout and exposes its views as typed final fields, so
 * callers never search for views themselves. The static inflate method builds the view tree from
 * the layout resource and passes it to bind. bind finds every required child by ID, wraps the
 * included app bar in its own binding, and calls the constructor only once all six are found.
 * getRoot returns the outer CoordinatorLayout, the view a fragment would return as its content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ChangeCountryFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final AppCompatButton confirmChangeButton;

    /**
     * Holds the binding object for the included app bar rather than a raw view, so the views
     * inside the include are reached through this nested object.
     */
    @NonNull
    public final AppBarToolbarBinding appbarLayout;

    @NonNull
    public final AppCompatTextView changeCountryHint;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final AppCompatTextView saudiArabiaOption;

    @NonNull
    public final AppCompatTextView uaeOption;

    public ChangeCountryFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton confirmChangeButton,
            @NonNull AppBarToolbarBinding appbarLayout,
            @NonNull AppCompatTextView changeCountryHint,
            @NonNull FrameLayout progressFrame,
            @NonNull AppCompatTextView saudiArabiaOption,
            @NonNull AppCompatTextView uaeOption) {
        this.root = rootView;
        this.confirmChangeButton = confirmChangeButton;
        this.appbarLayout = appbarLayout;
        this.changeCountryHint = changeCountryHint;
        this.progressFrame = progressFrame;
        this.saudiArabiaOption = saudiArabiaOption;
        this.uaeOption = uaeOption;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChangeCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // adding the view, so bind always receives the inflated layout root. When attachToParent
        // is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_change_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeCountryFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id set to the first
        // view that was not found, and later lookups are skipped. For example, if appbar_layout is
        // absent, the button lookup succeeds, id becomes R.id.appbar_layout, and the break leads
        // to an exception naming that ID.
        missingId: {
            id = R.id.ConfirmChangeButton;
            AppCompatButton confirmChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmChangeButton == null) {
                break missingId;
            }

            id = R.id.appbar_layout;
            View appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            AppBarToolbarBinding appbarLayoutBinding = AppBarToolbarBinding.bind(appbarLayout);

            id = R.id.changeCountryHint;
            AppCompatTextView changeCountryHint = ViewBindings.findChildViewById(rootView, id);
            if (changeCountryHint == null) {
                break missingId;
            }

            id = R.id.changeCountryProgressFrame;
            FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
            if (progressFrame == null) {
                break missingId;
            }

            id = R.id.saudiArabiaView;
            AppCompatTextView saudiArabiaOption = ViewBindings.findChildViewById(rootView, id);
            if (saudiArabiaOption == null) {
                break missingId;
            }

            id = R.id.uaeView;
            AppCompatTextView uaeOption = ViewBindings.findChildViewById(rootView, id);
            if (uaeOption == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CoordinatorLayout; any other root type fails
            // here with a ClassCastException.
            return new ChangeCountryFragmentBinding((CoordinatorLayout) rootView,
                    confirmChangeButton, appbarLayoutBinding, changeCountryHint, progressFrame,
                    saudiArabiaOption, uaeOption);
        }
        // Reached only through a break; getResourceName turns the numeric ID into readable text
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
