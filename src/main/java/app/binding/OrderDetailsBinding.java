/*
 * Binds fragment_order_details, whose CoordinatorLayout root holds a scrolling content view, a
 * loading frame, an empty view and five included sub-layouts, one of them the app bar. For each
 * include, bind finds the included root by id and passes it straight to that sub-layout binding's
 * own bind, so the result is a tree of bindings rather than flat views. inflate creates the view
 * tree and calls bind. bind either returns a binding with all references set or throws on the
 * first missing id, whether that id is its own or comes from a nested bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a nested binding for the include, not a view; the include's root view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  /**
   * Same object as rootView, because bind assigns the root to it directly.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Kept as a plain View, so callers get no type-specific API for it.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout fragmentOrderDetailsConstraintContainer;

  @NonNull
  public final OrderDetailsBinding2 layoutOrderDetails;

  @NonNull
  public final CompletedImageBinding layoutOrderMessageContainer;

  @NonNull
  public final OrderRejectDetailsBinding layoutOrderRejectedContainer;

  @NonNull
  public final OrderDetailsStepsBinding layoutStatus;

  @NonNull
  public final ScrollView orderDetailsContentView;

  @NonNull
  public final FrameLayout orderDetailsLoadingFrame;

  public OrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull CoordinatorLayout container,
      @NonNull View emptyView, @NonNull ConstraintLayout fragmentOrderDetailsConstraintContainer,
      @NonNull OrderDetailsBinding2 layoutOrderDetails,
      @NonNull CompletedImageBinding layoutOrderMessageContainer,
      @NonNull OrderRejectDetailsBinding layoutOrderRejectedContainer,
      @NonNull OrderDetailsStepsBinding layoutStatus, @NonNull ScrollView orderDetailsContentView,
      @NonNull FrameLayout orderDetailsLoadingFrame) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.emptyView = emptyView;
    this.fragmentOrderDetailsConstraintContainer = fragmentOrderDetailsConstraintContainer;
    this.layoutOrderDetails = layoutOrderDetails;
    this.layoutOrderMessageContainer = layoutOrderMessageContainer;
    this.layoutOrderRejectedContainer = layoutOrderRejectedContainer;
    this.layoutStatus = layoutStatus;
    this.orderDetailsContentView = orderDetailsContentView;
    this.orderDetailsLoadingFrame = orderDetailsLoadingFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A child missing inside the app bar include therefore
      // throws from AppBarToolbarBinding.bind, and no later id here is checked.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      // No lookup is done for this field: the root is reused, and the cast throws
      // ClassCastException if it is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fragmentOrderDetailsConstraintContainer;
      ConstraintLayout fragmentOrderDetailsConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrderDetailsConstraintContainer == null) {
        break missingId;
      }

      id = R.id.layoutOrderDetails;
      View layoutOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetails == null) {
        break missingId;
      }
      // The find-then-bind pattern used for the app bar applies to each include. A null found view
      // breaks out here, while a missing inner view throws from the nested bind with its own id.
      OrderDetailsBinding2 binding_layoutOrderDetails = OrderDetailsBinding2.bind(layoutOrderDetails);

      id = R.id.layoutOrderMessageContainer;
      View layoutOrderMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderMessageContainer == null) {
        break missingId;
      }
      CompletedImageBinding binding_layoutOrderMessageContainer = CompletedImageBinding.bind(layoutOrderMessageContainer);

      id = R.id.layoutOrderRejectedContainer;
      View layoutOrderRejectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderRejectedContainer == null) {
        break missingId;
      }
      OrderRejectDetailsBinding binding_layoutOrderRejectedContainer = OrderRejectDetailsBinding.bind(layoutOrderRejectedContainer);

      id = R.id.layoutStatus;
      View layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }
      OrderDetailsStepsBinding binding_layoutStatus = OrderDetailsStepsBinding.bind(layoutStatus);

      id = R.id.orderDetailsContentView;
      ScrollView orderDetailsContentView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContentView == null) {
        break missingId;
      }

      id = R.id.orderDetailsLoadingFrame;
      FrameLayout orderDetailsLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLoadingFrame == null) {
        break missingId;
      }

      // Reached only when all nine lookups and all five nested binds succeed.
      return new OrderDetailsBinding((CoordinatorLayout) rootView, binding_appbarLayout, container,
          emptyView, fragmentOrderDetailsConstraintContainer, binding_layoutOrderDetails,
          binding_layoutOrderMessageContainer, binding_layoutOrderRejectedContainer,
          binding_layoutStatus, orderDetailsContentView, orderDetailsLoadingFrame);
    }
    // For example, if orderDetailsLoadingFrame is absent, every earlier step passes, id holds
    // R.id.orderDetailsLoadingFrame, and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
