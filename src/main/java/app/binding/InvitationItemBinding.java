/*
 * Gives typed access to the child views of an invitation list item layout. The inflate overloads
 * create the layout and hand its root to bind. bind looks up each required child in order and
 * returns an immutable binding, or throws a NullPointerException naming the first ID it cannot
 * find. Callers keep the result and read its public fields instead of searching the view tree
 * again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class InvitationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acceptButton;

  @NonNull
  public final AutofitTextView declineButton;

  @NonNull
  public final AppCompatTextView invitationDate;

  @NonNull
  public final AppCompatTextView invitationDateHint;

  @NonNull
  public final AppCompatTextView invitationMemberName;

  @NonNull
  public final AppCompatTextView invitationStatus;

  public InvitationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptButton, @NonNull AutofitTextView declineButton,
      @NonNull AppCompatTextView invitationDate, @NonNull AppCompatTextView invitationDateHint,
      @NonNull AppCompatTextView invitationMemberName,
      @NonNull AppCompatTextView invitationStatus) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.invitationDate = invitationDate;
    this.invitationDateHint = invitationDateHint;
    this.invitationMemberName = invitationMemberName;
    this.invitationStatus = invitationStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout parameters and
    // attaching is done separately below. This keeps root as the layout's own top view rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_invitation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id always
    // holds the ID of the lookup just attempted.
    missingId: {
      id = R.id.acceptInvitationButton;
      AppCompatTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineInvitationButton;
      AutofitTextView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.invitationDate;
      AppCompatTextView invitationDate = ViewBindings.findChildViewById(rootView, id);
      if (invitationDate == null) {
        break missingId;
      }

      id = R.id.invitationDateHint;
      AppCompatTextView invitationDateHint = ViewBindings.findChildViewById(rootView, id);
      if (invitationDateHint == null) {
        break missingId;
      }

      id = R.id.invitationMemberName;
      AppCompatTextView invitationMemberName = ViewBindings.findChildViewById(rootView, id);
      if (invitationMemberName == null) {
        break missingId;
      }

      id = R.id.invitationStatus;
      AppCompatTextView invitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (invitationStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new InvitationItemBinding((ConstraintLayout) rootView, acceptButton, declineButton,
          invitationDate, invitationDateHint, invitationMemberName, invitationStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
