/*
 * Gives typed access to the icon, message and dismiss views of an inflated dialog_redeem_points
 * hierarchy. The inflate overloads create the views and pass the root to bind. bind requires all
 * three child ids and throws on the first one it cannot find.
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

/**
 * View binding for the dialog_redeem_points layout.
 */
public final class RedeemPointsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  public RedeemPointsDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView dismissText,
      @NonNull AppCompatImageView iconImage, @NonNull TextView messageText) {
    this.root = root;
    this.dismissText = dismissText;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the dialog content is built on its own; with a null parent the root's XML layout
    // params get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redeem_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemPointsDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The ids are checked in the order dismiss text, icon, message. When several are missing, the
    // exception names the earliest of these.
    missingId: {
      id = R.id.noPointsDismissText;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.noPointsIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.noPointsMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails with ClassCastException after
      // all three children were found.
      return new RedeemPointsDialogBinding((ConstraintLayout) rootView, dismissText, iconImage,
          messageText);
    }
    // The numeric id is resolved to its package:id/name form so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
