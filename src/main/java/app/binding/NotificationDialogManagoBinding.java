/*
 * Binds the notification_dialog_manago layout, whose root must be a ConstraintLayout, to final
 * view fields. Inflation and binding follow the same steps as the other bindings here: inflate
 * unattached, attach only if asked, then look up each required id in order. The first missing id
 * raises a NullPointerException. The binding keeps no state beyond the view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Holds the dialog's views. There are two separate cancel views, cancelTextView and
 * managoNotificationCancel, each with its own id, and both must exist for bind to succeed.
 */
public final class NotificationDialogManagoBinding implements ViewBinding {
  /**
   * Filled by casting rootView and returned by getRoot, so the inflated layout's top element must
   * be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Comes from the capitalised id R.id.Cancel, not from an id named after the field.
   */
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * A Guideline, yet still required: bind throws if the layout lacks the id guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout managoImageConstraint;

  @NonNull
  public final ScrollView managoMessageScrollView;

  @NonNull
  public final TextView managoNotificationCancel;

  @NonNull
  public final AppCompatImageView managoNotificationImage;

  @NonNull
  public final TextView managoNotificationMsg;

  @NonNull
  public final TextView managoNotificationOpen;

  @NonNull
  public final TextView managoNotificationTitle;

  @NonNull
  public final FrameLayout managoNotificationTitleFrame;

  public NotificationDialogManagoBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancelTextView, @NonNull ConstraintLayout actionContainer,
      @NonNull Guideline guideline, @NonNull ConstraintLayout managoImageConstraint,
      @NonNull ScrollView managoMessageScrollView, @NonNull TextView managoNotificationCancel,
      @NonNull AppCompatImageView managoNotificationImage, @NonNull TextView managoNotificationMsg,
      @NonNull TextView managoNotificationOpen, @NonNull TextView managoNotificationTitle,
      @NonNull FrameLayout managoNotificationTitleFrame) {
    this.root = root;
    this.cancelTextView = cancelTextView;
    this.actionContainer = actionContainer;
    this.guideline = guideline;
    this.managoImageConstraint = managoImageConstraint;
    this.managoMessageScrollView = managoMessageScrollView;
    this.managoNotificationCancel = managoNotificationCancel;
    this.managoNotificationImage = managoNotificationImage;
    this.managoNotificationMsg = managoNotificationMsg;
    this.managoNotificationOpen = managoNotificationOpen;
    this.managoNotificationTitle = managoNotificationTitle;
    this.managoNotificationTitleFrame = managoNotificationTitleFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Delegates with no parent and no attachment, so no parent-derived layout params are applied to
   * the root.
   */
  @NonNull
  public static NotificationDialogManagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout root, then adds it to parent only on
   * request. With attachToParent true, parent must not be null, since addView is called on it
   * directly.
   */
  @NonNull
  public static NotificationDialogManagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_dialog_manago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout. Lookups run in the order below, and only the
   * first missing id is reported.
   */
  @NonNull
  public static NotificationDialogManagoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants only. Because id is reassigned before every
      // lookup, a failure leaves the failing id in place for the message.
      id = R.id.Cancel;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.managoImageConstraint;
      ConstraintLayout managoImageConstraint = ViewBindings.findChildViewById(rootView, id);
      if (managoImageConstraint == null) {
        break missingId;
      }

      id = R.id.managoMessageScrollView;
      ScrollView managoMessageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (managoMessageScrollView == null) {
        break missingId;
      }

      id = R.id.managoNotificationCancel;
      TextView managoNotificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (managoNotificationCancel == null) {
        break missingId;
      }

      id = R.id.managoNotificationImage;
      AppCompatImageView managoNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (managoNotificationImage == null) {
        break missingId;
      }

      id = R.id.managoNotificationMsg;
      TextView managoNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (managoNotificationMsg == null) {
        break missingId;
      }

      id = R.id.managoNotificationOpen;
      TextView managoNotificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (managoNotificationOpen == null) {
        break missingId;
      }

      id = R.id.managoNotificationTitle;
      TextView managoNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (managoNotificationTitle == null) {
        break missingId;
      }

      id = R.id.managoNotificationTitleFrame;
      FrameLayout managoNotificationTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (managoNotificationTitleFrame == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout throws ClassCastException here, and only after
      // every id lookup has passed.
      return new NotificationDialogManagoBinding((ConstraintLayout) rootView, cancelTextView,
          actionContainer, guideline, managoImageConstraint, managoMessageScrollView,
          managoNotificationCancel, managoNotificationImage, managoNotificationMsg,
          managoNotificationOpen, managoNotificationTitle, managoNotificationTitleFrame);
    }
    // Example: if managoNotificationOpen is missing, the eight earlier lookups pass, id holds
    // R.id.managoNotificationOpen, and the exception message ends with its
    // package:id/managoNotificationOpen resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
