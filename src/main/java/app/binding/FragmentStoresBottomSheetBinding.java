/*
 * Gives typed access to the views of a stores bottom-sheet layout whose root is a
 * NestedScrollView. inflate creates the tree and hands its root to bind. bind resolves nine child
 * views by id in a fixed order and throws with the name of the first one it cannot find. Unlike
 * those children, the nestedScrollView field is not found by a lookup: bind takes it from the root
 * itself, so it and rootView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * BINDING Utiliza ViewBinding para
 * inflar la vista gráfica del fragment_stores_bottom_sheet.
 */
public final class FragmentStoresBottomSheetBinding implements ViewBinding {

    /**
     * Same object as nestedScrollView; getRoot returns this one.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView activeStoresText;

    @NonNull
    public final MaterialButton buttonConfirmStep;

    @NonNull
    public final MaterialButton buttonContinueStep;

    @NonNull
    public final ConstraintLayout buttonsConstraintLayout;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final AppCompatImageView collapsePickupStoresImageView;

    @NonNull
    public final ConstraintLayout contentView;

    /**
     * Bound from the id showRecomendationText, which is spelled differently from the field, so
     * look up that spelling in the layout.
     */
    @NonNull
    public final AppCompatTextView showRecommendationText;

    /**
     * Holds only the list view. bind sets no adapter or layout manager, so the caller must attach
     * both before any items appear.
     */
    @NonNull
    public final RecyclerView storesListRecyclerView;

    /**
     * Filled from the root view itself, not by an id lookup, so it is present even if the layout
     * has no inner scroll view with an id.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Takes the root twice, once as rootView and once as nestedScrollView; bind passes the same
     * cast view for both.
     */
    public FragmentStoresBottomSheetBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView activeStoresText,
            @NonNull MaterialButton buttonConfirmStep,
            @NonNull MaterialButton buttonContinueStep,
            @NonNull ConstraintLayout buttonsConstraintLayout,
            @NonNull MaterialButton cancelButton,
            @NonNull AppCompatImageView collapsePickupStoresImageView,
            @NonNull ConstraintLayout contentView,
            @NonNull AppCompatTextView showRecommendationText,
            @NonNull RecyclerView storesListRecyclerView,
            @NonNull NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.activeStoresText = activeStoresText;
        this.buttonConfirmStep = buttonConfirmStep;
        this.buttonContinueStep = buttonContinueStep;
        this.buttonsConstraintLayout = buttonsConstraintLayout;
        this.cancelButton = cancelButton;
        this.collapsePickupStoresImageView = collapsePickupStoresImageView;
        this.contentView = contentView;
        this.showRecommendationText = showRecommendationText;
        this.storesListRecyclerView = storesListRecyclerView;
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Succeeds only if all nine ids resolve beneath rootView. On the first null the block is left
     * with id still naming that view.
     */
    @NonNull
    public static FragmentStoresBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.activeStoresText;
        AppCompatTextView activeStoresText = ViewBindings.findChildViewById(rootView, id);
        if (activeStoresText == null) {
            break missingId;
        }

        id = R.id.buttonConfirmStep;
        MaterialButton buttonConfirmStep = ViewBindings.findChildViewById(rootView, id);
        if (buttonConfirmStep == null) {
            break missingId;
        }

        id = R.id.buttonContinueStep;
        MaterialButton buttonContinueStep = ViewBindings.findChildViewById(rootView, id);
        if (buttonContinueStep == null) {
            break missingId;
        }

        id = R.id.buttonsConstraintLayout;
        ConstraintLayout buttonsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (buttonsConstraintLayout == null) {
            break missingId;
        }

        id = R.id.cancelButton;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            break missingId;
        }

        id = R.id.collapsePickupStoresImageView;
        AppCompatImageView collapsePickupStoresImageView = ViewBindings.findChildViewById(rootView, id);
        if (collapsePickupStoresImageView == null) {
            break missingId;
        }

        id = R.id.contentView;
        ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            break missingId;
        }

        id = R.id.showRecomendationText;
        AppCompatTextView showRecommendationText = ViewBindings.findChildViewById(rootView, id);
        if (showRecommendationText == null) {
            break missingId;
        }

        id = R.id.storesListRecyclerView;
        RecyclerView storesListRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (storesListRecyclerView == null) {
            break missingId;
        }

        // No lookup is needed: the root is both the tree searched above and the value for this
        // field. This cast, like the one below, throws ClassCastException if the layout's top
        // element is not a NestedScrollView.
        NestedScrollView nestedScrollView = (NestedScrollView) rootView;

        return new FragmentStoresBottomSheetBinding((NestedScrollView) rootView, activeStoresText,
                buttonConfirmStep, buttonContinueStep, buttonsConstraintLayout, cancelButton,
                collapsePickupStoresImageView, contentView, showRecommendationText,
                storesListRecyclerView, nestedScrollView);
        }
        // Converts the failed numeric id into its resource name, so a missing cancelButton gives a
        // message ending in id/cancelButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentStoresBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root, then attaches
        // it by hand if asked. bind then searches that root.
        View root = inflater.inflate(R.layout.fragment_stores_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
