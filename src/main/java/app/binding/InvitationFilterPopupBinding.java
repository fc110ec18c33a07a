/*
 * Binds the popup_invitation_filter layout, a ScrollView root holding five AutofitTextView options
 * and a divider View. inflate builds the view tree and hands it to bind. bind resolves all six
 * children by id before constructing the binding, so no binding exists with an unresolved field. A
 * missing child aborts with NullPointerException naming that id, and a root that is not a
 * ScrollView fails with ClassCastException at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class InvitationFilterPopupBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AutofitTextView acceptedOption;

  @NonNull
  public final AutofitTextView allOption;

  @NonNull
  public final AutofitTextView expirationOption;

  @NonNull
  public final View invitationPopupDivider;

  @NonNull
  public final AutofitTextView pendingOption;

  @NonNull
  public final AutofitTextView rejectedOption;

  public InvitationFilterPopupBinding(@NonNull ScrollView rootView,
      @NonNull AutofitTextView acceptedOption, @NonNull AutofitTextView allOption,
      @NonNull AutofitTextView expirationOption, @NonNull View invitationPopupDivider,
      @NonNull AutofitTextView pendingOption, @NonNull AutofitTextView rejectedOption) {
    this.rootView = rootView;
    this.acceptedOption = acceptedOption;
    this.allOption = allOption;
    this.expirationOption = expirationOption;
    this.invitationPopupDivider = invitationPopupDivider;
    this.pendingOption = pendingOption;
    this.rejectedOption = rejectedOption;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. The
    // manual addView does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_invitation_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationFilterPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is assigned before each lookup, so on an early exit it holds the id that failed. If
    // several views are missing, the first in the order accepted, all, expiration, divider,
    // pending, rejected is reported.
    missingId: {
      id = R.id.acceptedOption;
      AutofitTextView acceptedOption = ViewBindings.findChildViewById(rootView, id);
      if (acceptedOption == null) {
        break missingId;
      }

      id = R.id.allOption;
      AutofitTextView allOption = ViewBindings.findChildViewById(rootView, id);
      if (allOption == null) {
        break missingId;
      }

      id = R.id.expirationOption;
      AutofitTextView expirationOption = ViewBindings.findChildViewById(rootView, id);
      if (expirationOption == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so a widget of any type carrying this id satisfies
      // the lookup.
      id = R.id.invitationPopupDivider;
      View invitationPopupDivider = ViewBindings.findChildViewById(rootView, id);
      if (invitationPopupDivider == null) {
        break missingId;
      }

      id = R.id.pendingOption;
      AutofitTextView pendingOption = ViewBindings.findChildViewById(rootView, id);
      if (pendingOption == null) {
        break missingId;
      }

      id = R.id.rejectedOption;
      AutofitTextView rejectedOption = ViewBindings.findChildViewById(rootView, id);
      if (rejectedOption == null) {
        break missingId;
      }

      return new InvitationFilterPopupBinding((ScrollView) rootView, acceptedOption, allOption,
          expirationOption, invitationPopupDivider, pendingOption, rejectedOption);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing rejectedOption is reported by that id's name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
