/*
 * Binds the accept-invitation dialog layout to typed view fields. inflate builds the view tree and
 * hands its root to bind. bind looks up six required child views by id and either returns a
 * binding that holds them or throws, naming the first id it could not find. Fields are final and
 * set once in the constructor, so a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class AcceptInvitationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acceptInvitationButton;

  /**
   * acceptIcon is looked up under the id appCompatImageView9, so the field name and the layout id
   * differ; renaming either side means changing the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView acceptIcon;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  public final TextView confirmingTxt;

  @NonNull
  public final AppCompatImageButton dialogDeleteMemberCloseImageBtn;

  @NonNull
  public final TextView termsTxt;

  public AcceptInvitationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptInvitationButton, @NonNull AppCompatImageView acceptIcon,
      @NonNull TextView cancelAction, @NonNull TextView confirmingTxt,
      @NonNull AppCompatImageButton dialogDeleteMemberCloseImageBtn, @NonNull TextView termsTxt) {
    this.rootView = rootView;
    this.acceptInvitationButton = acceptInvitationButton;
    this.acceptIcon = acceptIcon;
    this.cancelAction = cancelAction;
    this.confirmingTxt = confirmingTxt;
    this.dialogDeleteMemberCloseImageBtn = dialogDeleteMemberCloseImageBtn;
    this.termsTxt = termsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not applied, and the view
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_accept_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptInvitationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that view's id; the first missing view in this fixed order ends the search.
    missingId: {
      id = R.id.acceptInvitationButton;
      AppCompatTextView acceptInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationButton == null) {
        break missingId;
      }

      id = R.id.appCompatImageView9;
      AppCompatImageView acceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptIcon == null) {
        break missingId;
      }

      id = R.id.cancelAction;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.confirmingTxt;
      TextView confirmingTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmingTxt == null) {
        break missingId;
      }

      id = R.id.dialogDeleteMemberCloseImageBtn;
      AppCompatImageButton dialogDeleteMemberCloseImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteMemberCloseImageBtn == null) {
        break missingId;
      }

      id = R.id.termsTxt;
      TextView termsTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsTxt == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all six lookups succeed.
      return new AcceptInvitationDialogBinding((ConstraintLayout) rootView, acceptInvitationButton,
          acceptIcon, cancelAction, confirmingTxt, dialogDeleteMemberCloseImageBtn, termsTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout lacking
    // cancelAction produces a message ending in that entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
