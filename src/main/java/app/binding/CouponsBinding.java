/*
 * Holds typed references to the child views of a layout with an app bar, a content container, a
 * no-content panel, a loading wheel and two RecyclerViews, all under a ConstraintLayout root. The
 * class has no inflate method, so the caller obtains the root view elsewhere and passes it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all nine
 * are present. getRoot hands back the same root that bind received.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Instances come from bind; the constructor only stores its arguments and does no checking of its
 * own.
 */
public final class CouponsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the included app bar layout, so its children are reached through this nested binding
   * rather than through fields here.
   */
  @NonNull
  public final AppBarBinding2 appBarLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ProgressWheel loadingView;

  @NonNull
  public final RecyclerView myCouponsRecyclerView;

  @NonNull
  public final AppCompatButton noContentBuyCouponButton;

  @NonNull
  public final ConstraintLayout noContentContainer;

  @NonNull
  public final AppCompatImageView noContentImageView;

  @NonNull
  public final AppCompatTextView noContentTextView;

  @NonNull
  public final RecyclerView topTabsContainer;

  public CouponsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding2 appBarLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull ProgressWheel loadingView,
      @NonNull RecyclerView myCouponsRecyclerView,
      @NonNull AppCompatButton noContentBuyCouponButton,
      @NonNull ConstraintLayout noContentContainer, @NonNull AppCompatImageView noContentImageView,
      @NonNull AppCompatTextView noContentTextView, @NonNull RecyclerView topTabsContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.loadingView = loadingView;
    this.myCouponsRecyclerView = myCouponsRecyclerView;
    this.noContentBuyCouponButton = noContentBuyCouponButton;
    this.noContentContainer = noContentContainer;
    this.noContentImageView = noContentImageView;
    this.noContentTextView = noContentTextView;
    this.topTabsContainer = topTabsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only if every required id resolves below rootView; otherwise it throws
   * NullPointerException naming the first absent id. rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static CouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so its own lookups happen before
      // content_container and the later ids here are checked.
      AppBarBinding2 binding_appBarLayout = AppBarBinding2.bind(appBarLayout);

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The view's type comes from the local variable: if a view with this id exists but is not a
      // ProgressWheel, the cast Java inserts on assignment throws ClassCastException instead of
      // the missing-view error.
      ProgressWheel loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.myCouponsRV;
      RecyclerView myCouponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCouponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noContentBuyCouponBtn;
      AppCompatButton noContentBuyCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (noContentBuyCouponButton == null) {
        break missingId;
      }

      id = R.id.noContentContainer;
      ConstraintLayout noContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (noContentContainer == null) {
        break missingId;
      }

      id = R.id.noContentImageView;
      AppCompatImageView noContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (noContentImageView == null) {
        break missingId;
      }

      id = R.id.noContentTextView;
      AppCompatTextView noContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noContentTextView == null) {
        break missingId;
      }

      id = R.id.topTabsContainer;
      RecyclerView topTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTabsContainer == null) {
        break missingId;
      }

      return new CouponsBinding((ConstraintLayout) rootView, binding_appBarLayout,
          contentContainer, loadingView, myCouponsRecyclerView, noContentBuyCouponButton,
          noContentContainer, noContentImageView, noContentTextView, topTabsContainer);
    }
    // For example, if myCouponsRV is absent, id still holds R.id.myCouponsRV from the step that
    // broke out, so the message names that resource, and the views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
