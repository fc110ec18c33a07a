/*
 * Binds an already inflated layout with a ConstraintLayout root to two required text views, the
 * title and the product-code view, found by ID. bind is the only way in; the caller supplies the
 * root. The first child that cannot be found stops binding with a NullPointerException that names
 * its ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ScanManualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same object as root, since bind uses rootView itself rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView scanManuallyTitle;

  @NonNull
  public final AppCompatTextView writeProductCode;

  public ScanManualBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView scanManuallyTitle, @NonNull AppCompatTextView writeProductCode) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.scanManuallyTitle = scanManuallyTitle;
    this.writeProductCode = writeProductCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScanManualBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup and no ID is involved, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException before id is ever assigned.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each lookup stores its ID first so that, after a break, the throw reports exactly this
      // view.
      id = R.id.scanManuallyTitle;
      AppCompatTextView scanManuallyTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanManuallyTitle == null) {
        break missingId;
      }

      id = R.id.writeProductCode;
      AppCompatTextView writeProductCode = ViewBindings.findChildViewById(rootView, id);
      if (writeProductCode == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as contentLayout, so both fields hold one object.
      return new ScanManualBinding((ConstraintLayout) rootView, contentLayout, scanManuallyTitle,
          writeProductCode);
    }
    // Reached only after a break. The failed ID turns into its package:type/name form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
