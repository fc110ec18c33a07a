/*
 * Wraps the dialog_admin_confirm_leave layout so callers get its six child views as typed fields:
 * three text views, a close image button and two buttons under a ConstraintLayout root. Both
 * inflate overloads build the tree and route it through bind, and bind can also be called on a
 * view inflated elsewhere. bind checks the children in a fixed order and throws on the first
 * absent one, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class DialogAdminConfirmLeaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView21;

  @NonNull
  public final AppCompatTextView dialogAdminLeaveGroupMsgTextView;

  @NonNull
  public final MaterialButton dialogConfirmLeaveCancelButton;

  @NonNull
  public final AppCompatImageButton dialogConfirmLeaveCloseImageBtn;

  @NonNull
  public final MaterialButton dialogConfirmLeaveConfirmButton;

  @NonNull
  public final AppCompatTextView dialogConfirmLeaveTitleTextView;

  /**
   * Stores the root and the six children as given, with no checks, so a caller that bypasses bind
   * must pass the right views in the right positions.
   */
  public DialogAdminConfirmLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView21,
      @NonNull AppCompatTextView dialogAdminLeaveGroupMsgTextView,
      @NonNull MaterialButton dialogConfirmLeaveCancelButton,
      @NonNull AppCompatImageButton dialogConfirmLeaveCloseImageBtn,
      @NonNull MaterialButton dialogConfirmLeaveConfirmButton,
      @NonNull AppCompatTextView dialogConfirmLeaveTitleTextView) {
    this.rootView = rootView;
    this.appCompatTextView21 = appCompatTextView21;
    this.dialogAdminLeaveGroupMsgTextView = dialogAdminLeaveGroupMsgTextView;
    this.dialogConfirmLeaveCancelButton = dialogConfirmLeaveCancelButton;
    this.dialogConfirmLeaveCloseImageBtn = dialogConfirmLeaveCloseImageBtn;
    this.dialogConfirmLeaveConfirmButton = dialogConfirmLeaveConfirmButton;
    this.dialogConfirmLeaveTitleTextView = dialogConfirmLeaveTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not applied; this suits content
   * that is not yet placed in a parent, and whoever shows the view must size it.
   */
  @NonNull
  public static DialogAdminConfirmLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminConfirmLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by hand
    // afterwards, which needs a non-null parent or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_admin_confirm_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminConfirmLeaveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id naming that view;
    // once one view is missing, the later ones are never looked up.
    missingId: {
      id = R.id.appCompatTextView21;
      AppCompatTextView appCompatTextView21 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView21 == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupMsgTextView;
      AppCompatTextView dialogAdminLeaveGroupMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdminLeaveGroupMsgTextView == null) {
        break missingId;
      }

      id = R.id.dialogConfirmLeaveCancelButton;
      MaterialButton dialogConfirmLeaveCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLeaveCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogConfirmLeaveCloseImageBtn;
      AppCompatImageButton dialogConfirmLeaveCloseImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLeaveCloseImageBtn == null) {
        break missingId;
      }

      id = R.id.dialogConfirmLeaveConfirmButton;
      MaterialButton dialogConfirmLeaveConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLeaveConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialogConfirmLeaveTitleTextView;
      AppCompatTextView dialogConfirmLeaveTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLeaveTitleTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails with ClassCastException if
      // bind is given a view that is not a ConstraintLayout.
      return new DialogAdminConfirmLeaveBinding((ConstraintLayout) rootView, appCompatTextView21,
          dialogAdminLeaveGroupMsgTextView, dialogConfirmLeaveCancelButton,
          dialogConfirmLeaveCloseImageBtn, dialogConfirmLeaveConfirmButton,
          dialogConfirmLeaveTitleTextView);
    }
    // Example: if only the close image button were absent, the first three lookups succeed, id
    // stays at R.id.dialogConfirmLeaveCloseImageBtn, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
