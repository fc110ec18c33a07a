/*
 * Inflates dialog_info and binds its two TextViews to fields for the dialog code to wire. Both
 * inflate overloads end in bind. bind looks each view up by id under the root and fails with a
 * NullPointerException naming the first id it cannot find. Callers use the one-argument inflate,
 * take getRoot as the dialog's content, and set listeners on cancelText and newOrderText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binds dialog_info: a cancel action and a new-order action under a ConstraintLayout root.
 */
public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView newOrderText;

  public InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView newOrderText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.newOrderText = newOrderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a parent; the dialog
    // window sizes it instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. The root
    // is added by hand afterwards, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break jumps past the return, and id still names the view that was
    // missing when the exception is built.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.newOrderText;
      TextView newOrderText = ViewBindings.findChildViewById(rootView, id);
      if (newOrderText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type fails this cast.
      return new InfoDialogBinding((ConstraintLayout) rootView, cancelText, newOrderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
