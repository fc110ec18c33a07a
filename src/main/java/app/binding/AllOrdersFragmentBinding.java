/*
 * Gives typed access to the views of the fragment_all_orders layout under a CoordinatorLayout
 * root: a loading frame, an app bar, search field controls, filter buttons and a result list.
 * inflate passes the fresh view tree to bind. bind resolves each required child by id in a fixed
 * order, wraps the app bar view in its own AppBarToolbarBinding, and returns one immutable holder.
 * A missing view stops binding with a NullPointerException that names that view's resource id.
 * Only the three-argument inflate exists here, so callers always choose the parent and the attach
 * flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class AllOrdersFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout allOrdersLoadingFrame;

  /**
   * A nested binding for the app bar, built from the view found at R.id.appbarLayout rather than
   * held as a plain view reference.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final TextView noOrdersResultText;

  @NonNull
  public final TextView orderAllOrdersButton;

  @NonNull
  public final AppCompatImageView orderEditTextResetImage;

  @NonNull
  public final ConstraintLayout orderFilterButtonsContainer;

  @NonNull
  public final AppCompatImageView orderHistoryFilterImage;

  @NonNull
  public final TextView orderOrdinaryButton;

  @NonNull
  public final TextView orderPrescriptionButton;

  @NonNull
  public final MaterialCardView orderSearchContainer;

  @NonNull
  public final EditText orderSearchEditText;

  @NonNull
  public final AppCompatImageView orderSearchImageView;

  @NonNull
  public final RecyclerView ordersResultRecycler;

  /**
   * A child found by id, separate from rootView, which is the CoordinatorLayout at the top of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout parentConstraint;

  public AllOrdersFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout allOrdersLoadingFrame, @NonNull AppBarToolbarBinding appBar,
      @NonNull TextView noOrdersResultText, @NonNull TextView orderAllOrdersButton,
      @NonNull AppCompatImageView orderEditTextResetImage,
      @NonNull ConstraintLayout orderFilterButtonsContainer,
      @NonNull AppCompatImageView orderHistoryFilterImage, @NonNull TextView orderOrdinaryButton,
      @NonNull TextView orderPrescriptionButton, @NonNull MaterialCardView orderSearchContainer,
      @NonNull EditText orderSearchEditText, @NonNull AppCompatImageView orderSearchImageView,
      @NonNull RecyclerView ordersResultRecycler, @NonNull ConstraintLayout parentConstraint) {
    this.rootView = rootView;
    this.allOrdersLoadingFrame = allOrdersLoadingFrame;
    this.appBar = appBar;
    this.noOrdersResultText = noOrdersResultText;
    this.orderAllOrdersButton = orderAllOrdersButton;
    this.orderEditTextResetImage = orderEditTextResetImage;
    this.orderFilterButtonsContainer = orderFilterButtonsContainer;
    this.orderHistoryFilterImage = orderHistoryFilterImage;
    this.orderOrdinaryButton = orderOrdinaryButton;
    this.orderPrescriptionButton = orderPrescriptionButton;
    this.orderSearchContainer = orderSearchContainer;
    this.orderSearchEditText = orderSearchEditText;
    this.orderSearchImageView = orderSearchImageView;
    this.ordersResultRecycler = ordersResultRecycler;
    this.parentConstraint = parentConstraint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllOrdersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs,
    // rather than the parent. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_all_orders, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllOrdersFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Each check relies on that null to fall through to the shared error path below the block.
      id = R.id.allOrdersLoadingFrame;
      FrameLayout allOrdersLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (allOrdersLoadingFrame == null) {
        break missingId;
      }

      // The app bar is first looked up as a plain View, so only its presence is checked here. Its
      // inner views are resolved by AppBarToolbarBinding.bind in the next step.
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions from AppBarToolbarBinding.bind. Such an exception leaves
      // this method directly and never reaches the missing-id message below.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbarLayout);

      // Checks run in declaration order, and the first absent view ends the search. For example,
      // with both noOrdersResultText and parentConstraint missing, only noOrdersResultText is
      // reported.
      id = R.id.noOrdersResultText;
      TextView noOrdersResultText = ViewBindings.findChildViewById(rootView, id);
      if (noOrdersResultText == null) {
        break missingId;
      }

      id = R.id.orderAllOrdersButton;
      TextView orderAllOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (orderAllOrdersButton == null) {
        break missingId;
      }

      id = R.id.orderEditTextResetImage;
      AppCompatImageView orderEditTextResetImage = ViewBindings.findChildViewById(rootView, id);
      if (orderEditTextResetImage == null) {
        break missingId;
      }

      id = R.id.orderFilterButtonsContainer;
      ConstraintLayout orderFilterButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterButtonsContainer == null) {
        break missingId;
      }

      id = R.id.orderHistoryFilterImage;
      AppCompatImageView orderHistoryFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryFilterImage == null) {
        break missingId;
      }

      id = R.id.orderOrdinaryButton;
      TextView orderOrdinaryButton = ViewBindings.findChildViewById(rootView, id);
      if (orderOrdinaryButton == null) {
        break missingId;
      }

      id = R.id.orderPrescriptionButton;
      TextView orderPrescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPrescriptionButton == null) {
        break missingId;
      }

      id = R.id.orderSearchContainer;
      MaterialCardView orderSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchContainer == null) {
        break missingId;
      }

      id = R.id.orderSearchEditText;
      EditText orderSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchEditText == null) {
        break missingId;
      }

      id = R.id.orderSearchImageView;
      AppCompatImageView orderSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchImageView == null) {
        break missingId;
      }

      id = R.id.ordersResultRecycler;
      RecyclerView ordersResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordersResultRecycler == null) {
        break missingId;
      }

      id = R.id.parentConstraint;
      ConstraintLayout parentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraint == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a CoordinatorLayout. Any other root
      // type fails here with ClassCastException.
      return new AllOrdersFragmentBinding((CoordinatorLayout) rootView, allOrdersLoadingFrame, appBar,
          noOrdersResultText, orderAllOrdersButton, orderEditTextResetImage,
          orderFilterButtonsContainer, orderHistoryFilterImage, orderOrdinaryButton,
          orderPrescriptionButton, orderSearchContainer, orderSearchEditText, orderSearchImageView,
          ordersResultRecycler, parentConstraint);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
