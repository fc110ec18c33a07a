/*
 * Gives typed access to the dialog_delete_member layout, whose root is a ConstraintLayout holding
 * two MaterialButtons, an image button and three text views. inflate builds the tree, adds it to a
 * parent only on request, and passes the root to bind. bind finds all six children by id in a
 * fixed order and gives them with the root to the constructor, or throws naming the first one not
 * found.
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

/**
 * Fields are filled once by the constructor and never reassigned, so the binding stays tied to the
 * tree it was built from.
 */
public final class DeleteMemberDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView21;

  @NonNull
  public final MaterialButton dialogDeleteMemberCancelButton;

  @NonNull
  public final AppCompatImageButton dialogDeleteMemberCloseImageBtn;

  @NonNull
  public final MaterialButton dialogDeleteMemberConfirmButton;

  @NonNull
  public final AppCompatTextView dialogDeleteMemberMsgTextView;

  @NonNull
  public final AppCompatTextView dialogDeleteMemberTitleTextView;

  public DeleteMemberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView21,
      @NonNull MaterialButton dialogDeleteMemberCancelButton,
      @NonNull AppCompatImageButton dialogDeleteMemberCloseImageBtn,
      @NonNull MaterialButton dialogDeleteMemberConfirmButton,
      @NonNull AppCompatTextView dialogDeleteMemberMsgTextView,
      @NonNull AppCompatTextView dialogDeleteMemberTitleTextView) {
    this.rootView = rootView;
    this.appCompatTextView21 = appCompatTextView21;
    this.dialogDeleteMemberCancelButton = dialogDeleteMemberCancelButton;
    this.dialogDeleteMemberCloseImageBtn = dialogDeleteMemberCloseImageBtn;
    this.dialogDeleteMemberConfirmButton = dialogDeleteMemberConfirmButton;
    this.dialogDeleteMemberMsgTextView = dialogDeleteMemberMsgTextView;
    this.dialogDeleteMemberTitleTextView = dialogDeleteMemberTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's XML layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back for bind; a given parent still
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_delete_member, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteMemberDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because id is set before each search, breaking out leaves it naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.appCompatTextView21;
      AppCompatTextView appCompatTextView21 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView21 == null) {
        break missingId;
      }

      id = R.id.dialogDeleteMemberCancelButton;
      MaterialButton dialogDeleteMemberCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteMemberCancelButton == null) {
        break missingId;
      }

      id = R.id.dialogDeleteMemberCloseImageBtn;
      AppCompatImageButton dialogDeleteMemberCloseImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteMemberCloseImageBtn == null) {
        break missingId;
      }

      id = R.id.dialogDeleteMemberConfirmButton;
      MaterialButton dialogDeleteMemberConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteMemberConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialogDeleteMemberMsgTextView;
      AppCompatTextView dialogDeleteMemberMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteMemberMsgTextView == null) {
        break missingId;
      }

      id = R.id.dialogDeleteMemberTitleTextView;
      AppCompatTextView dialogDeleteMemberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteMemberTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after all six lookups succeeded.
      return new DeleteMemberDialogBinding((ConstraintLayout) rootView, appCompatTextView21,
          dialogDeleteMemberCancelButton, dialogDeleteMemberCloseImageBtn,
          dialogDeleteMemberConfirmButton, dialogDeleteMemberMsgTextView,
          dialogDeleteMemberTitleTextView);
    }
    // Example: if dialogDeleteMemberConfirmButton is absent, id holds
    // R.id.dialogDeleteMemberConfirmButton and the message is the fixed prefix followed by its
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
