/*
 * Binds an existing shimmer loading layout whose root is a ShimmerFrameLayout holding a
 * ConstraintLayout and five plain placeholder views. bind looks up the container first, casts the
 * root, then finds the five placeholders in order, and returns a binding only when all are
 * present. No inflate method exists here, so callers supply a view that was already created. A
 * missing child stops binding with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalnonix.main.R;

public final class ShimmerPlaceholderBinding4 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final View firstPlaceholder;

  @NonNull
  public final View secondPlaceholder;

  @NonNull
  public final View thirdPlaceholder;

  @NonNull
  public final View fourthPlaceholder;

  @NonNull
  public final View fifthPlaceholder;

  public ShimmerPlaceholderBinding4(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull View firstPlaceholder, @NonNull View secondPlaceholder,
      @NonNull View thirdPlaceholder, @NonNull View fourthPlaceholder,
      @NonNull View fifthPlaceholder) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
    this.thirdPlaceholder = thirdPlaceholder;
    this.fourthPlaceholder = fourthPlaceholder;
    this.fifthPlaceholder = fifthPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout21;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast happens only after the container lookup succeeds. A root of another type throws
      // ClassCastException instead of the missing-ID error.
      ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

      // Placeholder fields map to IDs in the order written here, so firstPlaceholder comes from
      // view10 and the following fields from view6 through view9.
      id = R.id.view10;
      View firstPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceholder == null) {
        break missingId;
      }

      id = R.id.view6;
      View secondPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceholder == null) {
        break missingId;
      }

      id = R.id.view7;
      View thirdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceholder == null) {
        break missingId;
      }

      id = R.id.view8;
      View fourthPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fourthPlaceholder == null) {
        break missingId;
      }

      id = R.id.view9;
      View fifthPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fifthPlaceholder == null) {
        break missingId;
      }

      return new ShimmerPlaceholderBinding4(shimmerRoot, contentLayout,
          shimmerRoot, firstPlaceholder, secondPlaceholder, thirdPlaceholder, fourthPlaceholder,
          fifthPlaceholder);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null, and its full
    // resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
