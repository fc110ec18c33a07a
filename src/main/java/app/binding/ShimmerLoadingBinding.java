/*
 * Holds typed references into a view tree rooted at a ShimmerFrameLayout, covering three container
 * layouts, four views placed as their children and three standalone views. bind takes an
 * already-built tree, checks every required ID in a fixed order and either returns a binding or
 * throws naming the first ID that was absent. The root is stored twice, as rootView and
 * shimmerLayout, so both fields reach the same layout. getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalnonix.main.R;

public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout button1;

  @NonNull
  public final ConstraintLayout button2;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View child1OfButton1;

  @NonNull
  public final View child1OfButton2;

  @NonNull
  public final View child2OfButton1;

  @NonNull
  public final View child2OfButton2;

  /**
   * Same object as rootView when built by bind, which fills it by casting the root rather than by
   * an ID lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * bind passes the root for both rootView and shimmerLayout; the constructor itself does not
   * check that they match, nor that any argument is non-null.
   */
  public ShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout button1, @NonNull ConstraintLayout button2,
      @NonNull ConstraintLayout cardContainer, @NonNull View child1OfButton1,
      @NonNull View child1OfButton2, @NonNull View child2OfButton1, @NonNull View child2OfButton2,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.cardContainer = cardContainer;
    this.child1OfButton1 = child1OfButton1;
    this.child1OfButton2 = child1OfButton2;
    this.child2OfButton1 = child2OfButton1;
    this.child2OfButton2 = child2OfButton2;
    this.shimmerLayout = shimmerLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks button1, button2, card_container and the four child views, then takes the root as
   * shimmerLayout, then checks view1 to view3; any null lookup breaks to the throw at the end.
   */
  @NonNull
  public static ShimmerLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button1;
      ConstraintLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ConstraintLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The resource entry uses an underscore while the field is camel case, so a missing
      // container is reported as card_container, not cardContainer.
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.child1OfButton1;
      View child1OfButton1 = ViewBindings.findChildViewById(rootView, id);
      if (child1OfButton1 == null) {
        break missingId;
      }

      id = R.id.child1OfButton2;
      View child1OfButton2 = ViewBindings.findChildViewById(rootView, id);
      if (child1OfButton2 == null) {
        break missingId;
      }

      id = R.id.child2OfButton1;
      View child2OfButton1 = ViewBindings.findChildViewById(rootView, id);
      if (child2OfButton1 == null) {
        break missingId;
      }

      id = R.id.child2OfButton2;
      View child2OfButton2 = ViewBindings.findChildViewById(rootView, id);
      if (child2OfButton2 == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it cannot break out of the block and leaves id
      // unchanged; a root of another type throws ClassCastException here, before view1 to view3
      // are looked up.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in shimmerLayout.
      return new ShimmerLoadingBinding((ShimmerFrameLayout) rootView, button1, button2,
          cardContainer, child1OfButton1, child1OfButton2, child2OfButton1, child2OfButton2,
          shimmerLayout, view1, view2, view3);
    }
    // Reached only by a break, with id holding the failed lookup; for example, if view2 is absent
    // the message ends with the full resource name of view2, and view3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
