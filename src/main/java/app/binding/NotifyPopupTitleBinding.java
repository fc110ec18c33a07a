/*
 * Binds a layout rooted in a ConstraintLayout that contains two text views and an AppCompatButton.
 * Either inflate overload builds the tree detached, adds it to the parent when asked, and passes
 * the root to bind. bind finds the three children in order and either constructs the holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class NotifyPopupTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMgTextView;

  @NonNull
  public final TextView dialogTitleTextView;

  /**
   * Typed AppCompatButton. bind assigns its lookup to that type, so the layout must use a
   * compatible view for this id, or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatButton dismissDialogTextView;

  public NotifyPopupTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMgTextView,
      @NonNull TextView dialogTitleTextView, @NonNull AppCompatButton dismissDialogTextView) {
    this.rootView = rootView;
    this.dialogMgTextView = dialogMgTextView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.dismissDialogTextView = dismissDialogTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyPopupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout's root layout_ attributes yield no LayoutParams, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPopupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_popup_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyPopupTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialogMgTextView;
      TextView dialogMgTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMgTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      TextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.dismissDialogTextView;
      AppCompatButton dismissDialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (dismissDialogTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException only when every child is present.
      return new NotifyPopupTitleBinding((ConstraintLayout) rootView, dialogMgTextView,
          dialogTitleTextView, dismissDialogTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
