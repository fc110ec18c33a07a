/*
 * Binds the partial-products layout, whose CoordinatorLayout root holds an included app bar, a
 * store name, two product lists, notes, an order button and a loading frame. inflate builds the
 * layout and calls bind, which first finds the included app bar and wraps it in its own
 * AppBarToolbarBinding. bind then checks eight more views by id, breaking out at the first missing
 * one to throw with that resource name. On success, all references go to the constructor and stay
 * fixed, with getRoot returning the CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class PartialProductsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This field is a nested binding for the included app bar, not a view. Its own fields reach the
   * toolbar's children.
   */
  @NonNull
  public final AppBarToolbarBinding appBarLayout;

  /**
   * This field refers to the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton createOrderButton;

  @NonNull
  public final View divView;

  @NonNull
  public final FrameLayout partialLoadingFrame;

  @NonNull
  public final RecyclerView storeAvailableProductsList;

  @NonNull
  public final TextView storeAvailableTextView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final TextView storeNotAvailableNoteMessage;

  @NonNull
  public final RecyclerView storeNotAvailableProductsList;

  @NonNull
  public final TextView storeNotAvailableTextView;

  public PartialProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialButton createOrderButton, @NonNull View divView,
      @NonNull FrameLayout partialLoadingFrame,
      @NonNull RecyclerView storeAvailableProductsList,
      @NonNull TextView storeAvailableTextView, @NonNull TextView storeNameTextView,
      @NonNull TextView storeNotAvailableNoteMessage,
      @NonNull RecyclerView storeNotAvailableProductsList,
      @NonNull TextView storeNotAvailableTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.createOrderButton = createOrderButton;
    this.divView = divView;
    this.partialLoadingFrame = partialLoadingFrame;
    this.storeAvailableProductsList = storeAvailableProductsList;
    this.storeAvailableTextView = storeAvailableTextView;
    this.storeNameTextView = storeNameTextView;
    this.storeNotAvailableNoteMessage = storeNotAvailableNoteMessage;
    this.storeNotAvailableProductsList = storeNotAvailableProductsList;
    this.storeNotAvailableTextView = storeNotAvailableTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root passed to bind.
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_partial_products, parent, false);
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Only the included layout's root is checked here. Any missing views inside it are left for
      // AppBarToolbarBinding.bind to handle.
      id = R.id.appbar_layout;
      View appbar_layout = ViewBindings.findChildViewById(rootView, id);
      if (appbar_layout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces before
      // any later view is checked.
      AppBarToolbarBinding appBarLayout = AppBarToolbarBinding.bind(appbar_layout);

      // id is not updated for this step, and the cast throws ClassCastException when the root is
      // not a CoordinatorLayout. That happens before createOrderButton and the views after it are
      // looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.createOrderButton;
      MaterialButton createOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (createOrderButton == null) {
        break missingId;
      }

      // For example, if the app bar and createOrderButton are present but div_view is not, id
      // equals R.id.div_view at the break and the message names that resource.
      id = R.id.div_view;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.partialLoadingFrame;
      FrameLayout partialLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (partialLoadingFrame == null) {
        break missingId;
      }

      id = R.id.storeAvailableProductsList;
      RecyclerView storeAvailableProductsList = ViewBindings.findChildViewById(rootView, id);
      if (storeAvailableProductsList == null) {
        break missingId;
      }

      id = R.id.storeAvailableTextView;
      TextView storeAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeAvailableTextView == null) {
        break missingId;
      }

      id = R.id.storeNameTextView;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      id = R.id.storeNotAvailableNoteMessage;
      TextView storeNotAvailableNoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (storeNotAvailableNoteMessage == null) {
        break missingId;
      }

      id = R.id.storeNotAvailableProductsList;
      RecyclerView storeNotAvailableProductsList = ViewBindings.findChildViewById(rootView, id);
      if (storeNotAvailableProductsList == null) {
        break missingId;
      }

      id = R.id.storeNotAvailableTextView;
      TextView storeNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNotAvailableTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the rootView and coordinatorLayout fields receive
      // the same instance.
      return new PartialProductsBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, createOrderButton, divView, partialLoadingFrame,
          storeAvailableProductsList, storeAvailableTextView, storeNameTextView,
          storeNotAvailableNoteMessage, storeNotAvailableProductsList, storeNotAvailableTextView);
    }
    // This line is reached only by a break, so id is always the view lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
