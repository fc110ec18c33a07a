/*
 * Holds typed references to the dialog_exit_scan_go layout, whose root is a ConstraintLayout with
 * cancel and exit text views, an error status text and a guideline. inflate creates the tree and
 * optionally attaches it, then bind resolves all four children by ID. A missing child aborts with
 * a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class DialogExitScanGoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView errorStatusText;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final Guideline guideline;

  public DialogExitScanGoBinding(@NonNull ConstraintLayout root, @NonNull TextView cancelButton,
      @NonNull TextView errorStatusText, @NonNull TextView exitButton,
      @NonNull Guideline guideline) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.errorStatusText = errorStatusText;
    this.exitButton = exitButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens only after all four lookups succeed.
   */
  @NonNull
  public static DialogExitScanGoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // cancelButton and exitButton are read from the cancelAction and exitAction IDs, so the
      // field names do not match the layout names.
      id = R.id.cancelAction;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.error_status_txt;
      TextView errorStatusText = ViewBindings.findChildViewById(rootView, id);
      if (errorStatusText == null) {
        break missingId;
      }

      id = R.id.exitAction;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The guideline is required like the clickable views, so removing it from the layout makes
      // bind throw even though it draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new DialogExitScanGoBinding((ConstraintLayout) rootView, cancelButton, errorStatusText,
          exitButton, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Without a parent, the inflater builds no layout params from one and nothing is attached, which
   * suits content placed into a dialog window.
   */
  @NonNull
  public static DialogExitScanGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitScanGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here, then a manual addView, keeps the returned root as the dialog
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_exit_scan_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
