/*
 * Binds the seven child views of an inflated manual code-entry dialog layout to final, typed
 * fields so callers can reach them without repeated findViewById calls. Callers go through
 * inflate, which creates the hierarchy and passes its root to bind. bind looks up each required
 * child in a fixed order and, only if all are found, hands them to the constructor. A missing
 * child stops the process with a NullPointerException naming that child's resource, so a layout
 * that no longer matches these fields fails as soon as it is bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;

public final class DialogScanManuallyBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, which is the same object bind received, cast to
   * ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatTextView scanCodeHint;

  @NonNull
  public final AppCompatButton scanGoAddCodeManualButton;

  @NonNull
  public final MaterialButton scanGoCloseButton;

  @NonNull
  public final AppCompatEditText scannedCodeEditText;

  @NonNull
  public final TextInputLayout scannedCodeLayout;

  /**
   * Stores the views exactly as given and checks nothing itself. bind is the only path here that
   * ensures every argument was actually found, so direct callers must supply non-null views.
   */
  public DialogScanManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView imageView8,
      @NonNull AppCompatTextView scanCodeHint, @NonNull AppCompatButton scanGoAddCodeManualButton,
      @NonNull MaterialButton scanGoCloseButton, @NonNull AppCompatEditText scannedCodeEditText,
      @NonNull TextInputLayout scannedCodeLayout) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.imageView8 = imageView8;
    this.scanCodeHint = scanCodeHint;
    this.scanGoAddCodeManualButton = scanGoAddCodeManualButton;
    this.scanGoCloseButton = scanGoCloseButton;
    this.scannedCodeEditText = scannedCodeEditText;
    this.scannedCodeLayout = scannedCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root stays detached. The null
    // parent is never dereferenced because the attach branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the new root rather than the parent,
    // which is the view bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_scan_manually, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanManuallyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The first null lookup breaks out of this labelled block and skips the constructor. Views
    // after that one are never searched.
    missingId: {
      id = R.id.appCompatTextView;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view carries the id.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.scanCodeHint;
      AppCompatTextView scanCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeHint == null) {
        break missingId;
      }

      id = R.id.scanGoAddCodeManualButton;
      AppCompatButton scanGoAddCodeManualButton = ViewBindings.findChildViewById(rootView, id);
      if (scanGoAddCodeManualButton == null) {
        break missingId;
      }

      id = R.id.scanGoCloseButton;
      MaterialButton scanGoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (scanGoCloseButton == null) {
        break missingId;
      }

      id = R.id.scannedCodeEditText;
      AppCompatEditText scannedCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (scannedCodeEditText == null) {
        break missingId;
      }

      id = R.id.scannedCodeLayout;
      TextInputLayout scannedCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannedCodeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new DialogScanManuallyBinding((ConstraintLayout) rootView, appCompatTextView,
          imageView8, scanCodeHint, scanGoAddCodeManualButton, scanGoCloseButton,
          scannedCodeEditText, scannedCodeLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing scanCodeHint is reported by that entry name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
