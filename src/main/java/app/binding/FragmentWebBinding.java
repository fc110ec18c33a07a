/*
 * Binds a web screen's toolbar, progress, error and retry views and its refresh container to typed
 * final fields. inflate produces the hierarchy and calls bind. bind finds each child by id, wraps
 * the toolbar in its own binding, and takes the coordinator reference from the root itself instead
 * of a lookup. Any missing child ends with a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;
import com.jalnonix.main.presentation.ui.custom.WebRefreshLayout;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Nested binding built from the included toolbar view, through which that toolbar's children are
   * reached.
   */
  @NonNull
  public final MainAppBarBinding homeToolbar;

  /**
   * The same object as rootView. bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView webErrorTextView;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final WebRefreshLayout webRefreshLayout;

  @NonNull
  public final TextView webRetryTextView;

  public FragmentWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MainAppBarBinding homeToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView webErrorTextView, @NonNull ProgressBar webProgressBar,
      @NonNull WebRefreshLayout webRefreshLayout, @NonNull TextView webRetryTextView) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.coordinator = coordinator;
    this.webErrorTextView = webErrorTextView;
    this.webProgressBar = webProgressBar;
    this.webRefreshLayout = webRefreshLayout;
    this.webRetryTextView = webRetryTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the new root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and break here, leaving id on the view that failed.
    missingId: {
      id = R.id.homeToolbar;
      View homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by MainAppBarBinding.bind as soon as its view is
      // found, before the remaining lookups.
      MainAppBarBinding binding_homeToolbar = MainAppBarBinding.bind(homeToolbar);

      // No lookup happens for this entry, so it can never be reported missing. A root that is not
      // a CoordinatorLayout throws ClassCastException here, before the later views are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.webErrorTextView;
      TextView webErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (webErrorTextView == null) {
        break missingId;
      }

      id = R.id.webProgressBar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.webRefreshLayout;
      WebRefreshLayout webRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (webRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webRetryTextView;
      TextView webRetryTextView = ViewBindings.findChildViewById(rootView, id);
      if (webRetryTextView == null) {
        break missingId;
      }

      // rootView and coordinator are passed as the same instance. Changing one field's type
      // without the other would make them diverge.
      return new FragmentWebBinding((CoordinatorLayout) rootView, binding_homeToolbar, coordinator,
          webErrorTextView, webProgressBar, webRefreshLayout, webRetryTextView);
    }
    // Reports the failed lookup by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
