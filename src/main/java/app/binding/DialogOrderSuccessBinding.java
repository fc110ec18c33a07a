/*
 * Binds the dialog_order_success layout, a ConstraintLayout root holding two MaterialButtons, an
 * image and two text views, as final fields. Either inflate overload produces the view tree and
 * hands it to bind. bind looks up the five children in a fixed order and constructs the binding
 * only when every one is found. The root itself is never searched for, only cast, and getRoot
 * returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class DialogOrderSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton erxPopupThanksButton;

  @NonNull
  public final MaterialButton erxPopupTrackButton;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final TextView orderDoneSuccess;

  @NonNull
  public final TextView orderSummaryNumberTextView;

  public DialogOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton erxPopupThanksButton, @NonNull MaterialButton erxPopupTrackButton,
      @NonNull AppCompatImageView imageView8, @NonNull TextView orderDoneSuccess,
      @NonNull TextView orderSummaryNumberTextView) {
    this.rootView = rootView;
    this.erxPopupThanksButton = erxPopupThanksButton;
    this.erxPopupTrackButton = erxPopupTrackButton;
    this.imageView8 = imageView8;
    this.orderDoneSuccess = orderDoneSuccess;
    this.orderSummaryNumberTextView = orderSummaryNumberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, the root's layout parameters
    // from the XML are not applied, so the caller sets them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming the
    // missing view and the return is skipped.
    missingId: {
      id = R.id.erxPopupThanksButton;
      MaterialButton erxPopupThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (erxPopupThanksButton == null) {
        break missingId;
      }

      id = R.id.erxPopupTrackButton;
      MaterialButton erxPopupTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (erxPopupTrackButton == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.order_done_success;
      TextView orderDoneSuccess = ViewBindings.findChildViewById(rootView, id);
      if (orderDoneSuccess == null) {
        break missingId;
      }

      id = R.id.orderSummaryNumberTextView;
      TextView orderSummaryNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryNumberTextView == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new DialogOrderSuccessBinding((ConstraintLayout) rootView, erxPopupThanksButton,
          erxPopupTrackButton, imageView8, orderDoneSuccess, orderSummaryNumberTextView);
    }
    // Example: if imageView8 is absent, id holds R.id.imageView8 and the exception message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
