/*
 * Binds a ShimmerFrameLayout root with five child views, tab1 to tab5. There is no inflate method
 * here, so callers must pass an already inflated view to bind. bind checks the tabs in numeric
 * order, then casts the root and uses it for both rootView and shimmerLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalnonix.main.R;

public final class ShimmerTabsBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id tab1 is accepted without a cast failure.
   */
  @NonNull
  public final View tab1;

  @NonNull
  public final View tab2;

  @NonNull
  public final View tab3;

  @NonNull
  public final View tab4;

  @NonNull
  public final View tab5;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerTabsBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View tab1,
      @NonNull View tab2, @NonNull View tab3, @NonNull View tab4, @NonNull View tab5,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each tab's id is stored before its lookup so a break leaves id on the missing tab.
    missingId: {
      id = R.id.tab1;
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      View tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      View tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      View tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      View tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      // Cast only after all five tabs were found; the resulting object becomes both rootView and
      // shimmerLayout.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerTabsBinding(shimmerLayout, tab1, tab2, tab3, tab4, tab5,
          shimmerLayout);
    }
    // Example: if tab3 and tab5 are both absent, the error names tab3, since lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
