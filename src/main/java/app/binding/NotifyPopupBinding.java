/*
 * Binds the notify_popup layout, a ConstraintLayout with a message text, a dismiss text and an
 * icon. inflate builds and optionally attaches the tree, then bind resolves the three children by
 * ID. The first one it cannot find makes it throw a NullPointerException with that ID's resource
 * name.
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

import com.jalnonix.main.R;

public final class NotifyPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dismissDialog;

  @NonNull
  public final AppCompatImageView noPointsIcon;

  public NotifyPopupBinding(@NonNull ConstraintLayout root, @NonNull TextView dialogMessage,
      @NonNull TextView dismissDialog, @NonNull AppCompatImageView noPointsIcon) {
    this.root = root;
    this.dialogMessage = dialogMessage;
    this.dismissDialog = dismissDialog;
    this.noPointsIcon = noPointsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout; the cast comes after all three lookups.
   */
  @NonNull
  public static NotifyPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // The fields read IDs with different names: dialogMgTextView, dismissDialogTextView and
      // noPointsIconImage.
      id = R.id.dialogMgTextView;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dismissDialogTextView;
      TextView dismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (dismissDialog == null) {
        break missingId;
      }

      id = R.id.noPointsIconImage;
      AppCompatImageView noPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPointsIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new NotifyPopupBinding((ConstraintLayout) rootView, dialogMessage, dismissDialog,
          noPointsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Gives a popup root with no parent and nothing attached; the caller decides where the view
   * goes.
   */
  @NonNull
  public static NotifyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, so the popup itself is returned and any attach
    // happens below.
    View root = inflater.inflate(R.layout.notify_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
