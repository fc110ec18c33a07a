/*
 * Binds the fragment_store_view layout, whose root is a ConstraintLayout, exposing its buttons,
 * image views, text views, containers, a RecyclerView and a nested CartToolbarBinding as final
 * fields. Only the three-argument inflate is offered; it inflates detached, optionally adds the
 * view to the parent, and passes it to bind. bind resolves every child by id in a fixed order and
 * wraps the nested toolbar view. It then either builds the instance or throws a
 * NullPointerException carrying the resource name of the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class StoreViewBinding implements ViewBinding {
  /**
   * The inflated or supplied root; getRoot returns it, and bind casts to this type only after
   * every child lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNewProductBTN;

  @NonNull
  public final AppCompatTextView addedSuccessfully;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView11;

  /**
   * A nested binding rather than a view, built by CartToolbarBinding.bind from the child found
   * under R.id.appbar_scanner_layout.
   */
  @NonNull
  public final CartToolbarBinding appbarScannerLayout;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final ConstraintLayout cartProductContainer;

  /**
   * The only RecyclerView among the fields; nothing here sets its adapter or layout manager, so
   * callers configure it.
   */
  @NonNull
  public final RecyclerView cartProductsRecycler;

  @NonNull
  public final ConstraintLayout checkoutContainer;

  @NonNull
  public final AppCompatButton continueShoppingBTN;

  @NonNull
  public final AppCompatButton continueToScanProducts;

  @NonNull
  public final AppCompatTextView noItemsCartView;

  @NonNull
  public final ConstraintLayout noProductsView;

  @NonNull
  public final AppCompatTextView productsReviewCount;

  @NonNull
  public final AppCompatTextView productsReviewTotalPrice;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreProductsTitle;

  @NonNull
  public final TextView tvStoreViewTitle;

  @NonNull
  public final ConstraintLayout wishlistHintView;

  /**
   * Assigns the references without validation. The parameter order must match the argument order
   * in bind, since several parameters share a type and a swap would compile but bind the wrong
   * views.
   */
  public StoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNewProductBTN, @NonNull AppCompatTextView addedSuccessfully,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView11, @NonNull CartToolbarBinding appbarScannerLayout,
      @NonNull AppCompatImageView cartIcon, @NonNull ConstraintLayout cartProductContainer,
      @NonNull RecyclerView cartProductsRecycler, @NonNull ConstraintLayout checkoutContainer,
      @NonNull AppCompatButton continueShoppingBTN,
      @NonNull AppCompatButton continueToScanProducts,
      @NonNull AppCompatTextView noItemsCartView, @NonNull ConstraintLayout noProductsView,
      @NonNull AppCompatTextView productsReviewCount,
      @NonNull AppCompatTextView productsReviewTotalPrice, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreProductsTitle, @NonNull TextView tvStoreViewTitle,
      @NonNull ConstraintLayout wishlistHintView) {
    this.rootView = rootView;
    this.addNewProductBTN = addNewProductBTN;
    this.addedSuccessfully = addedSuccessfully;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView11 = appCompatImageView11;
    this.appbarScannerLayout = appbarScannerLayout;
    this.cartIcon = cartIcon;
    this.cartProductContainer = cartProductContainer;
    this.cartProductsRecycler = cartProductsRecycler;
    this.checkoutContainer = checkoutContainer;
    this.continueShoppingBTN = continueShoppingBTN;
    this.continueToScanProducts = continueToScanProducts;
    this.noItemsCartView = noItemsCartView;
    this.noProductsView = noProductsView;
    this.productsReviewCount = productsReviewCount;
    this.productsReviewTotalPrice = productsReviewTotalPrice;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreProductsTitle = tvStoreProductsTitle;
    this.tvStoreViewTitle = tvStoreViewTitle;
    this.wishlistHintView = wishlistHintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike ClubItemBinding, NotificationItemBinding and SearchFilterChipsBinding, no
   * single-argument overload exists, so callers always state the parent and whether to attach.
   */
  @NonNull
  public static StoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view is returned rather than the parent, with
    // parent only supplying layout parameters. If attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_store_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets each failed lookup jump straight to the error path: id is overwritten
   * before every lookup, so after a break it names the missing view. For example, if cart_icon
   * were absent, the four lookups before it and the nested toolbar binding would already have run.
   * id would equal R.id.cart_icon, and the message would end in id/cart_icon.
   */
  @NonNull
  public static StoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addNewProductBTN;
      AppCompatButton addNewProductBTN = ViewBindings.findChildViewById(rootView, id);
      if (addNewProductBTN == null) {
        break missingId;
      }

      id = R.id.addedSuccessfully;
      AppCompatTextView addedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (addedSuccessfully == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView11;
      AppCompatImageView appCompatImageView11 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView11 == null) {
        break missingId;
      }

      id = R.id.appbar_scanner_layout;
      // Kept as a plain View because only the CartToolbarBinding built from it is stored; that
      // bind call runs before cart_icon and the later ids are checked.
      View appbar_scanner_layout = ViewBindings.findChildViewById(rootView, id);
      if (appbar_scanner_layout == null) {
        break missingId;
      }
      CartToolbarBinding appbarScannerLayout = CartToolbarBinding.bind(appbar_scanner_layout);

      id = R.id.cart_icon;
      AppCompatImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cartProductContainer;
      ConstraintLayout cartProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartProductContainer == null) {
        break missingId;
      }

      id = R.id.cartProductsRecycler;
      RecyclerView cartProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartProductsRecycler == null) {
        break missingId;
      }

      id = R.id.checkoutContainer;
      ConstraintLayout checkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContainer == null) {
        break missingId;
      }

      id = R.id.continueShoppingBTN;
      AppCompatButton continueShoppingBTN = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingBTN == null) {
        break missingId;
      }

      id = R.id.continueToScanProducts;
      AppCompatButton continueToScanProducts = ViewBindings.findChildViewById(rootView, id);
      if (continueToScanProducts == null) {
        break missingId;
      }

      id = R.id.noItemsCartView;
      AppCompatTextView noItemsCartView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsCartView == null) {
        break missingId;
      }

      id = R.id.noProductsView;
      ConstraintLayout noProductsView = ViewBindings.findChildViewById(rootView, id);
      if (noProductsView == null) {
        break missingId;
      }

      id = R.id.productsReviewCount;
      AppCompatTextView productsReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (productsReviewCount == null) {
        break missingId;
      }

      id = R.id.productsReviewTotalPrice;
      AppCompatTextView productsReviewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (productsReviewTotalPrice == null) {
        break missingId;
      }

      // Ids in snake case, like tv_store_address, appbar_scanner_layout and cart_icon, map to
      // camel-case field names, so trace a view back to its layout by the resource id.
      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_products_title;
      TextView tvStoreProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreProductsTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_view_title;
      TextView tvStoreViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreViewTitle == null) {
        break missingId;
      }

      id = R.id.wishlistHintView;
      ConstraintLayout wishlistHintView = ViewBindings.findChildViewById(rootView, id);
      if (wishlistHintView == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly. The root cast to
      // ConstraintLayout throws ClassCastException if the layout root has another type.
      return new StoreViewBinding((ConstraintLayout) rootView, addNewProductBTN, addedSuccessfully,
          appCompatImageView, appCompatImageView11, appbarScannerLayout, cartIcon,
          cartProductContainer, cartProductsRecycler, checkoutContainer, continueShoppingBTN,
          continueToScanProducts, noItemsCartView, noProductsView, productsReviewCount,
          productsReviewTotalPrice, tvStoreAddress, tvStoreProductsTitle, tvStoreViewTitle,
          wishlistHintView);
    }
    // Runs only after a break; getResourceName converts the failed id into a package:id/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
