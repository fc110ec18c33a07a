/*
 * Inflates or adopts the reach delivery dialog layout and holds direct references to its eleven
 * named child views plus the root CoordinatorLayout, so callers reach them without repeated
 * lookups. Both inflate overloads funnel into bind. bind looks up each child by id in a fixed
 * order and builds the object through the constructor only when every lookup succeeds. The
 * references are final and assigned once, so nothing changes after construction. The first absent
 * view instead aborts binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Reach delivery dialog ViewBinding
 */
public final class DialogReachDeliveryBinding implements ViewBinding {
    /**
     * The layout's top element; bind casts the passed view to this type, so a root of any other
     * class fails with ClassCastException rather than the missing-id error.
     */
    @NonNull public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialCardView addNewAddressCardView;
    @NonNull
    public final AppCompatTextView addNewAddressView;
    @NonNull
    public final AppCompatTextView addToWishlistOption;
    /**
     * Found under R.id.dialog_reach_container, not a same-named id. Several fields use names that
     * differ from their layout ids (headerText is R.id.textView2, separatorView is R.id.view), so
     * an id rename in the layout must be matched in bind.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final AppCompatTextView actionsHintText;
    @NonNull
    public final ConstraintLayout optionsLayout;
    @NonNull
    public final AppCompatTextView reachSubTitle;
    @NonNull
    public final AppCompatTextView reachTitle;
    @NonNull
    public final RecyclerView savedAddressList;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final View separatorView;

    /**
     * Stores the given views as they are, with no lookup and no runtime null check; bind is the
     * path that ensures each argument exists.
     */
    public DialogReachDeliveryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialCardView addNewAddressCardView,
            @NonNull AppCompatTextView addNewAddressView,
            @NonNull AppCompatTextView addToWishlistOption,
            @NonNull NestedScrollView scrollContainer, @NonNull AppCompatTextView actionsHintText,
            @NonNull ConstraintLayout optionsLayout, @NonNull AppCompatTextView reachSubTitle,
            @NonNull AppCompatTextView reachTitle, @NonNull RecyclerView savedAddressList,
            @NonNull TextView headerText, @NonNull View separatorView) {
        this.rootView = rootView;
        this.addNewAddressCardView = addNewAddressCardView;
        this.addNewAddressView = addNewAddressView;
        this.addToWishlistOption = addToWishlistOption;
        this.scrollContainer = scrollContainer;
        this.actionsHintText = actionsHintText;
        this.optionsLayout = optionsLayout;
        this.reachSubTitle = reachSubTitle;
        this.reachTitle = reachTitle;
        this.savedAddressList = savedAddressList;
        this.headerText = headerText;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
     * parameters from; use the three-argument form when the target container is known.
     */
    @NonNull
    public static DialogReachDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReachDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater then returns the inflated view
        // itself rather than the parent, which bind needs; parent still shapes the layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_reach_delivery, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReachDeliveryBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, on a break, it names exactly the view that was
        // absent.
        int id;
        // Any failed lookup breaks out to the error path below and skips construction; since
        // lookups run in this order, only the first missing view is reported.
        missingId: {
            id = R.id.addNewAddressCardView;
            MaterialCardView addNewAddressCardView = ViewBindings.findChildViewById(rootView, id);
            if (addNewAddressCardView == null) {
                break missingId;
            }

            id = R.id.addNewAddressView;
            AppCompatTextView addNewAddressView = ViewBindings.findChildViewById(rootView, id);
            if (addNewAddressView == null) {
                break missingId;
            }

            id = R.id.addToWishlistOption;
            AppCompatTextView addToWishlistOption = ViewBindings.findChildViewById(rootView, id);
            if (addToWishlistOption == null) {
                break missingId;
            }

            id = R.id.dialog_reach_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.reachActionsHintText;
            AppCompatTextView actionsHintText = ViewBindings.findChildViewById(rootView, id);
            if (actionsHintText == null) {
                break missingId;
            }

            id = R.id.reachOptionsView;
            ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.reachSubTitleText;
            AppCompatTextView reachSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (reachSubTitle == null) {
                break missingId;
            }

            id = R.id.reachTitleText;
            AppCompatTextView reachTitle = ViewBindings.findChildViewById(rootView, id);
            if (reachTitle == null) {
                break missingId;
            }

            id = R.id.savedAddressRecyclerList;
            RecyclerView savedAddressList = ViewBindings.findChildViewById(rootView, id);
            if (savedAddressList == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            return new DialogReachDeliveryBinding((CoordinatorLayout) rootView, addNewAddressCardView,
                    addNewAddressView, addToWishlistOption, scrollContainer, actionsHintText,
                    optionsLayout, reachSubTitle, reachTitle, savedAddressList, headerText, separatorView);
        }
        // Example: if the addNewAddressView lookup fails, id still holds R.id.addNewAddressView,
        // and the message ends with its full resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
