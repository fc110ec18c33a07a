/*
 * Binds a layout whose root is a ShimmerFrameLayout holding views with ids icon and topText. Only
 * bind is offered, so callers inflate the tree themselves and pass its root. The binding exposes
 * that root twice, as rootView and as shimmerContainer.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import com.jalnonix.main.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final View topText;

  public ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View icon,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull View topText) {
    this.rootView = rootView;
    this.icon = icon;
    this.shimmerContainer = shimmerContainer;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Both ids must exist in the view tree.
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root itself rather than a lookup, because findChildViewById searches
      // only below the root. A root of any other class throws ClassCastException here, before
      // topText is checked.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      // Fully qualified, but this is the same R class as the other lookups.
      id = com.jalnonix.main.R.id.topText;
      View topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView, icon, shimmerContainer,
          topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
