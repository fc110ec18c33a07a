/*
 * Binds the no-delivery-service dialog layout: a divider view, two guidelines and three TextViews
 * under a ConstraintLayout root. bind looks up all six children in a fixed order and either
 * returns a binding with every field set or throws naming the first missing ID. Two inflate
 * overloads create the layout and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class NoServiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divView;

  /**
   * This field and guideline2 are found by R.id.guide and R.id.guide2, so search the layout by
   * those IDs.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView insertNewAddressText;

  @NonNull
  public final TextView noServiceText;

  /**
   * Found by R.id.openStorePickupPopup but typed as a TextView. A view with that ID of another
   * type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView openStorePickupText;

  public NoServiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View divView,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull TextView insertNewAddressText, @NonNull TextView noServiceText,
      @NonNull TextView openStorePickupText) {
    this.rootView = rootView;
    this.divView = divView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.insertNewAddressText = insertNewAddressText;
    this.noServiceText = noServiceText;
    this.openStorePickupText = openStorePickupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoServiceDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // id always holds the ID being searched, so a break leaves the block with the first missing
      // view's ID. For example, if guide2 is absent, div_view and guide were found and the message
      // names guide2.
      id = R.id.div_view;
      View divView = ViewBindings.findChildViewById(view, R.id.div_view);
      if (divView == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guideline = ViewBindings.findChildViewById(view, R.id.guide);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guideline2 = ViewBindings.findChildViewById(view, R.id.guide2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.insertNewAddressTextView;
      TextView insertNewAddressText =
          ViewBindings.findChildViewById(view, R.id.insertNewAddressTextView);
      if (insertNewAddressText == null) {
        break missingId;
      }

      id = R.id.no_service_txt;
      TextView noServiceText = ViewBindings.findChildViewById(view, R.id.no_service_txt);
      if (noServiceText == null) {
        break missingId;
      }

      id = R.id.openStorePickupPopup;
      TextView openStorePickupText =
          ViewBindings.findChildViewById(view, R.id.openStorePickupPopup);
      if (openStorePickupText == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new NoServiceDialogBinding((ConstraintLayout) view, divView, guideline, guideline2,
          insertNewAddressText, noServiceText, openStorePickupText);
    }
    // getResourceName converts the numeric ID into the resource name shown in the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no LayoutParams, and the dialog is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the dialog's own root is returned. Attaching by hand below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delivery_no_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NoServiceDialogBinding.bind(root);
  }
}
