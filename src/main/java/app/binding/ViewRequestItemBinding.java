/*
 * Binds the view_request_item layout, a MaterialCardView root holding three text views, to final
 * fields. The inflate overloads build the view unattached, attach it if asked, and pass it to
 * bind. bind looks up each id and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class ViewRequestItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final TextView requestId;

  /**
   * The view with id tv_request_status must be an AutofitTextView from the me.grantland library,
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final AutofitTextView requestStatus;

  public ViewRequestItemBinding(@NonNull MaterialCardView root, @NonNull TextView requestDate,
      @NonNull TextView requestId, @NonNull AutofitTextView requestStatus) {
    this.root = root;
    this.requestDate = requestDate;
    this.requestId = requestId;
    this.requestStatus = requestStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the returned view is the card itself. It joins parent
   * through addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout ids use snake_case with a tv_ prefix, while the fields drop the prefix and use
      // camelCase. tv_request_date, for example, fills requestDate.
      id = R.id.tv_request_date;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.tv_request_id;
      TextView requestId = ViewBindings.findChildViewById(rootView, id);
      if (requestId == null) {
        break missingId;
      }

      id = R.id.tv_request_status;
      AutofitTextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed, so a root that is not a MaterialCardView
      // fails here with ClassCastException.
      return new ViewRequestItemBinding((MaterialCardView) rootView, requestDate, requestId,
          requestStatus);
    }
    // Example: if tv_request_id is absent, the date lookup passes, id stays R.id.tv_request_id,
    // and the message ends with package:id/tv_request_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
