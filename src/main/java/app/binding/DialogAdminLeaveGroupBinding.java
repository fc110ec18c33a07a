/*
 * Gives typed access to the views of the dialog layout shown when an admin leaves a group. Two
 * inflate overloads build the layout, the shorter one with no parent, and both hand the root to
 * bind. bind resolves ten required children by ID in a fixed order and casts the root to
 * ConstraintLayout only after all of them are found. It then builds the holder; the first missing
 * child instead ends bind with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class DialogAdminLeaveGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by appCompatTextView21, the one ID in this dialog without the dialogAdminLeaveGroup
   * prefix. Renaming it in the layout needs the matching change in bind.
   */
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ConstraintLayout memberConstraint;

  @NonNull
  public final AppCompatImageView membersActionImage;

  @NonNull
  public final AppCompatSpinner membersSpinner;

  @NonNull
  public final AppCompatTextView membersText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameters follow the field order, and bind passes its locals in that same order.
   */
  public DialogAdminLeaveGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatImageButton closeButton,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton deleteButton,
      @NonNull ConstraintLayout memberConstraint, @NonNull AppCompatImageView membersActionImage,
      @NonNull AppCompatSpinner membersSpinner, @NonNull AppCompatTextView membersText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.memberConstraint = memberConstraint;
    this.membersActionImage = membersActionImage;
    this.membersSpinner = membersSpinner;
    this.membersText = membersText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminLeaveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminLeaveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_admin_leave_group, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent. bind runs
    // after the add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminLeaveGroupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // For example, if dialogAdminLeaveGroupMembersSpinner is missing, the six lookups before it
    // have succeeded. id still holds the spinner's ID, the three lookups after it are never tried,
    // and the exception names the spinner.
    missingId: {
      id = R.id.appCompatTextView21;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupCloseImageBtn;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupConfirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupDeleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupMemberConstraint;
      ConstraintLayout memberConstraint = ViewBindings.findChildViewById(rootView, id);
      if (memberConstraint == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupMembersActionImage;
      AppCompatImageView membersActionImage = ViewBindings.findChildViewById(rootView, id);
      if (membersActionImage == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupMembersSpinner;
      AppCompatSpinner membersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (membersSpinner == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupMembersTextView;
      AppCompatTextView membersText = ViewBindings.findChildViewById(rootView, id);
      if (membersText == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupMsgTextView;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.dialogAdminLeaveGroupTitleTextView;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new DialogAdminLeaveGroupBinding((ConstraintLayout) rootView, headerText, closeButton,
          confirmButton, deleteButton, memberConstraint, membersActionImage, membersSpinner,
          membersText, messageText, titleText);
    }
    // getResourceName turns the last ID tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
