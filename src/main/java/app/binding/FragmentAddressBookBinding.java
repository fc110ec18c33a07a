/*
 * Holds typed references to the views of the fragment_address_book layout, so callers avoid
 * repeated id lookups. A binding comes either from inflate, which builds the layout and hands it
 * to bind, or from bind on a root that is already inflated. bind looks up six required children in
 * a fixed order and stops at the first one that is absent. The constructor only stores what bind
 * found, and getRoot hands back the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Provide access to all the views inside the
 * file saved under fragment_address_book.xml
 */
public final class FragmentAddressBookBinding implements ViewBinding {
    /**
     * Root of the layout; bind fills it by casting the view it was given, and getRoot returns this
     * same reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView addressMaterialBtn;

    /**
     * Typed as a plain View; bind fills it from the view with id chooseBtm.
     */
    @NonNull
    public final View chooseBtn;

    @NonNull
    public final MaterialButton continueHomeDeliveryButton;

    @NonNull
    public final EditText noteEditText;

    @NonNull
    public final TextView openAddressBookButton;

    @NonNull
    public final AppCompatCheckBox saveAddressCheckBox;

    /**
     * Stores each view as given, with no checks; bind is what guarantees that none is null before
     * calling this.
     */
    public FragmentAddressBookBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull MaterialCardView addressMaterialBtn, @NonNull View chooseBtn,
                                      @NonNull MaterialButton continueHomeDeliveryButton, @NonNull EditText noteEditText,
                                      @NonNull TextView openAddressBookButton, @NonNull AppCompatCheckBox saveAddressCheckBox) {
        this.rootLayout = rootLayout;
        this.addressMaterialBtn = addressMaterialBtn;
        this.chooseBtn = chooseBtn;
        this.continueHomeDeliveryButton = continueHomeDeliveryButton;
        this.noteEditText = noteEditText;
        this.openAddressBookButton = openAddressBookButton;
        this.saveAddressCheckBox = saveAddressCheckBox;
    }

    /**
     * Get the root view.
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAddressBookBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so an early exit from the block lets the
        // exception name exactly that view. For example, if noteEditText is absent, id is still
        // R.id.noteEditText when the throw runs.
        int id;
        // Any break out of this labeled block skips the return and lands on the throw below, so
        // reaching the end of the block means all six lookups succeeded.
        missingId: {
            id = R.id.addressMaterialBtn;
            MaterialCardView addressMaterialBtn = ViewBindings.findChildViewById(rootView, id);
            if (addressMaterialBtn == null) {
                break missingId;
            }

            id = R.id.chooseBtm;
            View chooseBtn = ViewBindings.findChildViewById(rootView, id);
            if (chooseBtn == null) {
                break missingId;
            }

            id = R.id.continueHomeDeliveryOrder;
            MaterialButton continueHomeDeliveryButton = ViewBindings.findChildViewById(rootView, id);
            if (continueHomeDeliveryButton == null) {
                break missingId;
            }

            id = R.id.noteEditText;
            EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
            if (noteEditText == null) {
                break missingId;
            }

            id = R.id.openAddressBookButton;
            TextView openAddressBookButton = ViewBindings.findChildViewById(rootView, id);
            if (openAddressBookButton == null) {
                break missingId;
            }

            id = R.id.saveAddressCheckBox;
            AppCompatCheckBox saveAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (saveAddressCheckBox == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentAddressBookBinding((ConstraintLayout) rootView, addressMaterialBtn,
                    chooseBtn, continueHomeDeliveryButton, noteEditText, openAddressBookButton,
                    saveAddressCheckBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout parameters and the
        // returned view is the layout root rather than the parent. Attaching, when asked for, is
        // done by the explicit addView below.
        View view = inflater.inflate(R.layout.fragment_address_book, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
