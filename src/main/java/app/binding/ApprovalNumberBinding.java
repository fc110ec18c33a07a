package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binds an approval-number form from a view the caller already holds. contentLayout and rootView
 * are always the same ConstraintLayout.
 */
public final class ApprovalNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView approvalNumberTitle;

  @NonNull
  public final AppCompatTextView callPharmacistText;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatEditText etApprovalNumber;

  public ApprovalNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView approvalNumberTitle,
      @NonNull AppCompatTextView callPharmacistText, @NonNull AppCompatTextView errorTextView,
      @NonNull AppCompatEditText etApprovalNumber) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.approvalNumberTitle = approvalNumberTitle;
    this.callPharmacistText = callPharmacistText;
    this.errorTextView = errorTextView;
    this.etApprovalNumber = etApprovalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up because the child lookup never matches the root. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any ID check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.approvalNumberTitle;
      AppCompatTextView approvalNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (approvalNumberTitle == null) {
        break missingId;
      }

      id = R.id.callPharmacistText;
      AppCompatTextView callPharmacistText = ViewBindings.findChildViewById(rootView, id);
      if (callPharmacistText == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.etApprovalNumber;
      // The view with this ID must be an AppCompatEditText or a subclass of it, or the assignment
      // throws ClassCastException.
      AppCompatEditText etApprovalNumber = ViewBindings.findChildViewById(rootView, id);
      if (etApprovalNumber == null) {
        break missingId;
      }

      return new ApprovalNumberBinding((ConstraintLayout) rootView, contentLayout,
          approvalNumberTitle, callPharmacistText, errorTextView, etApprovalNumber);
    }
    // Reached only through break, with id set to the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
