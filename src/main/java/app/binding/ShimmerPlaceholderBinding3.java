/*
 * Wraps a root that is itself the shimmer layout. bind casts the given view to ShimmerFrameLayout
 * and stores it in both rootView and shimmerView, so the two fields refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding класс для Shimmer-заглушки.
 */
public final class ShimmerPlaceholderBinding3 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  public ShimmerPlaceholderBinding3(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding3 bind(@NonNull View rootView) {
    // A null root fails early with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

    return new ShimmerPlaceholderBinding3((ShimmerFrameLayout) rootView, shimmerView);
  }
}
