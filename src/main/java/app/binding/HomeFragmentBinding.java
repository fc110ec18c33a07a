/*
 * Gives typed access to the home screen layout, whose root is a CoordinatorLayout and which
 * contains two included layouts wrapped in their own binding classes. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by ID and turns the two include
 * roots into nested bindings as soon as they are found. It casts the root partway through and
 * builds the holder once all eighteen lookups succeed. A missing child ends bind with an exception
 * naming the ID that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This is a nested binding built in bind from the view with ID appbar_layout. Children of the
   * app bar are reached through it rather than through fields of this class.
   */
  @NonNull
  public final MainAppBarBinding appBar;

  @NonNull
  public final ConstraintLayout deliveryBar;

  @NonNull
  public final ConstraintLayout deliveryMethodExist;

  @NonNull
  public final AppCompatImageView deliveryMethodImage;

  @NonNull
  public final TextView deliveryMethodText;

  @NonNull
  public final AutofitTextView deliveryUpdateButton;

  /**
   * This is the same object as rootView; bind passes the one cast root to both constructor
   * parameters.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final ConstraintLayout homeDeliveryData;

  @NonNull
  public final TextView homeDeliveryText;

  @NonNull
  public final FrameLayout homeFragmentContainer;

  @NonNull
  public final FrameLayout homeLoadingFrame;

  @NonNull
  public final ConstraintLayout noDeliveryMethodLayout;

  @NonNull
  public final AutofitTextView noDeliveryMethodText;

  @NonNull
  public final RecyclerView homeCardsRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AutofitTextView selectDeliveryMethodButton;

  @NonNull
  public final ConstraintLayout shippingSwitcher;

  /**
   * This is a nested binding built in bind from the view with ID skeleton_delivery_layout, not the
   * view itself.
   */
  @NonNull
  public final ShimmerPlaceholderBinding skeletonDelivery;

  @NonNull
  public final TextView storePickupText;

  /**
   * Takes twenty arguments in an order unlike the field declarations. Five are ConstraintLayouts,
   * three are AutofitTextViews, three are TextViews and two are FrameLayouts. Swapping two
   * arguments of the same type still compiles, so the call in bind must be kept in step with this
   * list by hand.
   */
  public HomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MainAppBarBinding appBar,
      @NonNull ConstraintLayout deliveryBar, @NonNull ConstraintLayout deliveryMethodExist,
      @NonNull AppCompatImageView deliveryMethodImage, @NonNull TextView deliveryMethodText,
      @NonNull AutofitTextView deliveryUpdateButton, @NonNull RecyclerView homeCardsRecycler,
      @NonNull ConstraintLayout homeDeliveryData, @NonNull TextView homeDeliveryText,
      @NonNull FrameLayout homeFragmentContainer, @NonNull FrameLayout homeLoadingFrame,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull ConstraintLayout noDeliveryMethodLayout,
      @NonNull AutofitTextView noDeliveryMethodText,
      @NonNull AutofitTextView selectDeliveryMethodButton,
      @NonNull ConstraintLayout shippingSwitcher,
      @NonNull ShimmerPlaceholderBinding skeletonDelivery,
      @NonNull TextView storePickupText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.deliveryBar = deliveryBar;
    this.deliveryMethodExist = deliveryMethodExist;
    this.deliveryMethodImage = deliveryMethodImage;
    this.deliveryMethodText = deliveryMethodText;
    this.deliveryUpdateButton = deliveryUpdateButton;
    this.coordinatorRoot = coordinatorRoot;
    this.homeDeliveryData = homeDeliveryData;
    this.homeDeliveryText = homeDeliveryText;
    this.homeFragmentContainer = homeFragmentContainer;
    this.homeLoadingFrame = homeLoadingFrame;
    this.noDeliveryMethodLayout = noDeliveryMethodLayout;
    this.noDeliveryMethodText = noDeliveryMethodText;
    this.homeCardsRecycler = homeCardsRecycler;
    this.refreshLayout = refreshLayout;
    this.selectDeliveryMethodButton = selectDeliveryMethodButton;
    this.shippingSwitcher = shippingSwitcher;
    this.skeletonDelivery = skeletonDelivery;
    this.storePickupText = storePickupText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root gets the parent's
    // layout params while the add below stays optional. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing view throws with the root already placed in parent.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup and left at the failing one. For example, if deliveryBarView is
    // absent, only the app bar has been found, id holds deliveryBarView, the later sixteen lookups
    // never run, and the message names deliveryBarView.
    missingId: {
      id = R.id.appbar_layout;
      // The include's root is fetched as a plain View because only MainAppBarBinding.bind needs
      // its concrete type.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built right after the view is found, before any later lookup, and
      // this binding rather than the view goes to the constructor.
      MainAppBarBinding binding_appBar = MainAppBarBinding.bind(appBar);

      id = R.id.deliveryBarView;
      ConstraintLayout deliveryBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBar == null) {
        break missingId;
      }

      id = R.id.deliveryMethodExistView;
      ConstraintLayout deliveryMethodExist = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodExist == null) {
        break missingId;
      }

      id = R.id.deliveryMethodImage;
      AppCompatImageView deliveryMethodImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodImage == null) {
        break missingId;
      }

      id = R.id.deliveryMethodText;
      TextView deliveryMethodText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMethodText == null) {
        break missingId;
      }

      id = R.id.deliveryUpdateButton;
      AutofitTextView deliveryUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUpdateButton == null) {
        break missingId;
      }

      id = R.id.homeCardsRecyclerView;
      RecyclerView homeCardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeCardsRecycler == null) {
        break missingId;
      }

      id = R.id.homeDeliveryDataCl;
      ConstraintLayout homeDeliveryData = ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryData == null) {
        break missingId;
      }

      id = R.id.homeDeliveryTxt;
      TextView homeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryText == null) {
        break missingId;
      }

      id = R.id.homeFragmentContainer;
      FrameLayout homeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeLoadingFrame;
      FrameLayout homeLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeLoadingFrame == null) {
        break missingId;
      }

      id = R.id.homeRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast comes after twelve lookups and before the remaining six. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException here even if the later children are
      // missing.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.noDeliveryMethodCl;
      ConstraintLayout noDeliveryMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryMethodLayout == null) {
        break missingId;
      }

      id = R.id.noDeliveryMethodText;
      AutofitTextView noDeliveryMethodText = ViewBindings.findChildViewById(rootView, id);
      if (noDeliveryMethodText == null) {
        break missingId;
      }

      id = R.id.selectDeliveryMethodBtn;
      AutofitTextView selectDeliveryMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryMethodButton == null) {
        break missingId;
      }

      id = R.id.shippingSwitcher;
      ConstraintLayout shippingSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (shippingSwitcher == null) {
        break missingId;
      }

      id = R.id.skeleton_delivery_layout;
      // The second include root is also fetched as a plain View and handed to
      // ShimmerPlaceholderBinding.bind on the next line.
      View skeletonDelivery = ViewBindings.findChildViewById(rootView, id);
      if (skeletonDelivery == null) {
        break missingId;
      }
      ShimmerPlaceholderBinding binding_skeletonDelivery = ShimmerPlaceholderBinding.bind(skeletonDelivery);

      id = R.id.storePickupTxt;
      TextView storePickupText = ViewBindings.findChildViewById(rootView, id);
      if (storePickupText == null) {
        break missingId;
      }

      // coordinatorRoot fills both the first and fourteenth arguments, so rootView and
      // coordinatorRoot are one object. The two nested bindings are passed in place of their
      // views.
      return new HomeFragmentBinding(coordinatorRoot, binding_appBar, deliveryBar,
          deliveryMethodExist, deliveryMethodImage, deliveryMethodText, deliveryUpdateButton,
          homeCardsRecycler, homeDeliveryData,
          homeDeliveryText, homeFragmentContainer, homeLoadingFrame,
          refreshLayout,
          coordinatorRoot, noDeliveryMethodLayout,
          noDeliveryMethodText,
          selectDeliveryMethodButton, shippingSwitcher,
          binding_skeletonDelivery, storePickupText );
    }
    // id is the last ID tried, either the failing one or the one checked just before the break.
    // Its full resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
