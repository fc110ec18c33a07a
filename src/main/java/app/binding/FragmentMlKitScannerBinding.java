/*
 * Binds the scanner screen's layout, which holds an included app bar and a camera PreviewView, to
 * typed fields. Callers use inflate to build a new tree or bind to wrap an existing one. Both
 * paths end in bind, which checks the two ids in order, binds the app bar through its own binding
 * class, and throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class FragmentMlKitScannerBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The binding field to view R.id.{@code appbar_layout}.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  /**
   * The binding field to view R.id.{@code scannerView}.
   */
  @NonNull
  public final PreviewView scannerView;

  public FragmentMlKitScannerBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull PreviewView scannerView) {
    this.root = root;
    this.appbarLayout = appbarLayout;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMlKitScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. When attachToParent is
    // true, the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_ml_kit_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMlKitScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Binds the included app bar before the preview is looked up, so a failure inside the app
      // bar comes first.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.scannerView;
      PreviewView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other type fails this cast.
      return new FragmentMlKitScannerBinding((ConstraintLayout) rootView, binding_appbarLayout,
          scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
