/*
 * Gives the edit-minor-member dialog typed access to its title text, close icon, cancel and save
 * buttons, view5 and an included form bound as AddFamilyMemberBinding3. Both inflate overloads
 * build the view tree from the layout resource, and the one-argument form delegates with no parent
 * and no attachment. Both overloads then pass the view tree to bind. bind locates each required
 * child by ID in a fixed order and wraps the include in its own binding. It constructs the object
 * only after all six are found and otherwise throws an exception that names the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * Binding class for dialog_edit_minor_member layout.
 */
public final class EditMinorMemberDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView addFamilyMemberTitleText;

    @NonNull
    public final AppCompatImageView closeEditDialog;

    @NonNull
    public final MaterialButton editFamilyMemberCancelButton;

    @NonNull
    public final MaterialButton editFamilyMemberSaveButton;

    /**
     * Typed as the include's own binding, so the views inside the include are reached through this
     * object rather than through separate fields here.
     */
    @NonNull
    public final AddFamilyMemberBinding3 familyMemberBelow16;

    /**
     * Typed only as View, so bind requires no particular widget class for it.
     */
    @NonNull
    public final View view5;

    public EditMinorMemberDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView addFamilyMemberTitleText,
            @NonNull AppCompatImageView closeEditDialog,
            @NonNull MaterialButton editFamilyMemberCancelButton,
            @NonNull MaterialButton editFamilyMemberSaveButton,
            @NonNull AddFamilyMemberBinding3 familyMemberBelow16, @NonNull View view5) {
        this.rootView = rootView;
        this.addFamilyMemberTitleText = addFamilyMemberTitleText;
        this.closeEditDialog = closeEditDialog;
        this.editFamilyMemberCancelButton = editFamilyMemberCancelButton;
        this.editFamilyMemberSaveButton = editFamilyMemberSaveButton;
        this.familyMemberBelow16 = familyMemberBelow16;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditMinorMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout parameters from a container and
        // stays unattached; passing true here would fail, because addView would be called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditMinorMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent, if given, only supplies layout
        // parameters, and attaching happens in the next step so bind still receives the layout
        // root.
        View root = inflater.inflate(R.layout.dialog_edit_minor_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditMinorMemberDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break reports the first view that was not
        // found. For example, if editFamilyMemberSaveButton is absent, the first three lookups
        // succeed, id ends as R.id.editFamilyMemberSaveButton, and the include and view5 are never
        // searched.
        missingId: {
            id = R.id.addFamilyMemeberTitleText;
            AppCompatTextView addFamilyMemberTitleText = ViewBindings.findChildViewById(rootView, id);
            if (addFamilyMemberTitleText == null) {
                break missingId;
            }

            id = R.id.closeEditDialog;
            AppCompatImageView closeEditDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeEditDialog == null) {
                break missingId;
            }

            id = R.id.editFamilyMemberCancelButton;
            MaterialButton editFamilyMemberCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (editFamilyMemberCancelButton == null) {
                break missingId;
            }

            id = R.id.editFamilyMemberSaveButton;
            MaterialButton editFamilyMemberSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (editFamilyMemberSaveButton == null) {
                break missingId;
            }

            id = R.id.familyMemberBelow16Include;
            View familyMemberBelow16View = ViewBindings.findChildViewById(rootView, id);
            if (familyMemberBelow16View == null) {
                break missingId;
            }
            // The include is wrapped only after its container view has been confirmed non-null, so
            // the nested bind never receives null from this method.
            AddFamilyMemberBinding3 familyMemberBelow16 = AddFamilyMemberBinding3.bind(familyMemberBelow16View);

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws a ClassCastException here instead of the missing-view exception.
            return new EditMinorMemberDialogBinding((ConstraintLayout) rootView,
                    addFamilyMemberTitleText, closeEditDialog, editFamilyMemberCancelButton,
                    editFamilyMemberSaveButton, familyMemberBelow16, view5);
        }
        // getResourceName converts the numeric ID left by the break into its resource name, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
