/*
 * Binds the popup layout that shows a message, an icon, a guideline and two text-based actions
 * under a ConstraintLayout root. Callers either inflate it, optionally attaching it to a parent,
 * or bind an existing view. Both paths end in bind, which resolves the five children in order and
 * throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class NotifyPopupWithButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both action fields are AppCompatTextView while the message is a plain TextView. These declared
   * types must match the view classes in the layout for the assignments in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final AppCompatTextView dismissButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView noPointsIcon;

  public NotifyPopupWithButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull TextView dialogMessageText,
      @NonNull AppCompatTextView dismissButton, @NonNull Guideline guideline,
      @NonNull AppCompatImageView noPointsIcon) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dialogMessageText = dialogMessageText;
    this.dismissButton = dismissButton;
    this.guideline = guideline;
    this.noPointsIcon = noPointsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyPopupWithButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPopupWithButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done separately, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.notify_popup_with_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyPopupWithButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: when the message and both action views exist but the guideline does not, control
    // leaves the block after the fourth lookup with id set to R.id.guideline10, and the icon
    // lookup never runs.
    missingId: {
      id = R.id.confirmDialogTextView;
      // The generic lookup is cast implicitly to the declared type. A view of another class under
      // this id throws ClassCastException, not the missing-view exception.
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogMgTextView;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.dismissDialogTextView;
      AppCompatTextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.noPointsIconImage;
      AppCompatImageView noPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPointsIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all five children have been found.
      return new NotifyPopupWithButtonsBinding((ConstraintLayout) rootView, confirmButton,
          dialogMessageText, dismissButton, guideline, noPointsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
