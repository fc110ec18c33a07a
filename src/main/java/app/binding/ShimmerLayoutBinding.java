/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout holding a ConstraintLayout
 * and five plain Views. Only bind is offered: it looks up the container and the views by ID and
 * exposes the root twice, as rootView and as shimmer, so both fields refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalnonix.main.R;

public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  /**
   * Set by casting rootView rather than by an ID lookup, so the missing-ID error can never name
   * this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * The five placeholder Views are typed as plain View, so any widget class carrying these IDs
   * passes the lookups.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  public ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout22, @NonNull ShimmerFrameLayout shimmer,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.constraintLayout22 = constraintLayout22;
    this.shimmer = shimmer;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout22);
      if (constraintLayout22 == null) {
        break missingId;
      }

      // The root view itself is the shimmer container.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      // The shimmer cast runs between the first and second lookups. A missing constraintLayout22
      // is reported first, while a root of the wrong type with constraintLayout22 present throws
      // ClassCastException before view1 to view5 are checked.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
      if (view5 == null) {
        break missingId;
      }

      return new ShimmerLayoutBinding((ShimmerFrameLayout) rootView, constraintLayout22, shimmer,
          view1, view2, view3, view4, view5);
    }
    // For example, with view3 absent, id holds R.id.view3, and view4 and view5 are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
