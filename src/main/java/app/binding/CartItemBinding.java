/*
 * Gives typed access to the views of the view_cart_item layout, whose root is a MaterialCardView.
 * inflate builds the view tree from that layout, adds it to a parent only when asked, and hands
 * the root to bind. bind looks up each required child by id in a fixed order and, once all are
 * found, passes them with the root to the constructor, which only stores them in final fields. If
 * any lookup fails, bind throws with the resource name of the first missing id instead of
 * returning a partial binding. The root card is exposed twice, as rootView and as productRootCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

/**
 * Holds one reference per required view; instances are meant to come from bind, which checks that
 * each view exists before calling the constructor.
 */
public final class CartItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; productRootCard refers to the same
   * object.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout addOrMinusItemView;

  @NonNull
  public final LottieAnimationView animationCartView;

  @NonNull
  public final ConstraintLayout content_container;

  @NonNull
  public final AppCompatButton deleteProductBTN;

  @NonNull
  public final AppCompatImageView itemScannedProductImage;

  @NonNull
  public final MaterialCardView productRootCard;

  /**
   * A ConstraintLayout helper bound from the id product_guide, so a failed lookup reports that id
   * rather than the field name.
   */
  @NonNull
  public final Guideline productGuide;

  @NonNull
  public final AppCompatButton productReviewAddProduct;

  @NonNull
  public final AppCompatTextView productReviewItemCount;

  @NonNull
  public final AppCompatButton productReviewMinusProduct;

  @NonNull
  public final AppCompatTextView scannedProductCategoryTextView;

  @NonNull
  public final AppCompatImageView scannedProductDeleteButton;

  @NonNull
  public final AppCompatTextView scannedProductNameTextView;

  @NonNull
  public final AutofitTextView scannedProductPriceAfterTextView;

  @NonNull
  public final AutofitTextView scannedProductPriceBeforeTextView;

  @NonNull
  public final AppCompatTextView scannedProductPromoCodeTextView;

  @NonNull
  public final AppCompatTextView scannedProductQuantityTextView;

  public CartItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout addOrMinusItemView, @NonNull LottieAnimationView animationCartView,
      @NonNull ConstraintLayout content_container, @NonNull AppCompatButton deleteProductBTN,
      @NonNull AppCompatImageView itemScannedProductImage,
      @NonNull MaterialCardView productRootCard, @NonNull Guideline productGuide,
      @NonNull AppCompatButton productReviewAddProduct,
      @NonNull AppCompatTextView productReviewItemCount,
      @NonNull AppCompatButton productReviewMinusProduct,
      @NonNull AppCompatTextView scannedProductCategoryTextView,
      @NonNull AppCompatImageView scannedProductDeleteButton,
      @NonNull AppCompatTextView scannedProductNameTextView,
      @NonNull AutofitTextView scannedProductPriceAfterTextView,
      @NonNull AutofitTextView scannedProductPriceBeforeTextView,
      @NonNull AppCompatTextView scannedProductPromoCodeTextView,
      @NonNull AppCompatTextView scannedProductQuantityTextView) {
    this.rootView = rootView;
    this.addOrMinusItemView = addOrMinusItemView;
    this.animationCartView = animationCartView;
    this.content_container = content_container;
    this.deleteProductBTN = deleteProductBTN;
    this.itemScannedProductImage = itemScannedProductImage;
    this.productRootCard = productRootCard;
    this.productGuide = productGuide;
    this.productReviewAddProduct = productReviewAddProduct;
    this.productReviewItemCount = productReviewItemCount;
    this.productReviewMinusProduct = productReviewMinusProduct;
    this.scannedProductCategoryTextView = scannedProductCategoryTextView;
    this.scannedProductDeleteButton = scannedProductDeleteButton;
    this.scannedProductNameTextView = scannedProductNameTextView;
    this.scannedProductPriceAfterTextView = scannedProductPriceAfterTextView;
    this.scannedProductPriceBeforeTextView = scannedProductPriceBeforeTextView;
    this.scannedProductPromoCodeTextView = scannedProductPromoCodeTextView;
    this.scannedProductQuantityTextView = scannedProductQuantityTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the concrete MaterialCardView type instead of View, so callers can use card methods
    // on the root without a cast.
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters declared on the XML root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than the parent; passing parent still lets the root's layout parameters be generated
    // for that container.
    View root = inflater.inflate(R.layout.view_cart_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching so that, on a break, id names exactly the view that was
    // not found; moving an assignment after its find call would report the wrong id.
    missingId: {
      id = R.id.addOrMinusItemView;
      // findChildViewById returns null when the id is absent rather than throwing, and that null
      // is what drives the break.
      ConstraintLayout addOrMinusItemView = ViewBindings.findChildViewById(rootView, id);
      if (addOrMinusItemView == null) {
        break missingId;
      }

      id = R.id.animationCartView;
      LottieAnimationView animationCartView = ViewBindings.findChildViewById(rootView, id);
      if (animationCartView == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout content_container = ViewBindings.findChildViewById(rootView, id);
      if (content_container == null) {
        break missingId;
      }

      id = R.id.deleteProductBTN;
      AppCompatButton deleteProductBTN = ViewBindings.findChildViewById(rootView, id);
      if (deleteProductBTN == null) {
        break missingId;
      }

      id = R.id.itemScannedProductImage;
      AppCompatImageView itemScannedProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemScannedProductImage == null) {
        break missingId;
      }

      // The card is the root view itself, so it is cast rather than searched for among children; a
      // root of another type throws ClassCastException here, before the remaining lookups run.
      MaterialCardView productRootCard = (MaterialCardView) rootView;

      id = R.id.product_guide;
      Guideline productGuide = ViewBindings.findChildViewById(rootView, id);
      if (productGuide == null) {
        break missingId;
      }

      id = R.id.productReviewAddProduct;
      AppCompatButton productReviewAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (productReviewAddProduct == null) {
        break missingId;
      }

      id = R.id.productReviewItemCount;
      AppCompatTextView productReviewItemCount = ViewBindings.findChildViewById(rootView, id);
      if (productReviewItemCount == null) {
        break missingId;
      }

      id = R.id.productReviewMinusProduct;
      AppCompatButton productReviewMinusProduct = ViewBindings.findChildViewById(rootView, id);
      if (productReviewMinusProduct == null) {
        break missingId;
      }

      id = R.id.scannedProductCategoryTextView;
      AppCompatTextView scannedProductCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductCategoryTextView == null) {
        break missingId;
      }

      id = R.id.scannedProductDeleteButton;
      AppCompatImageView scannedProductDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductDeleteButton == null) {
        break missingId;
      }

      id = R.id.scannedProductNameTextView;
      AppCompatTextView scannedProductNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductNameTextView == null) {
        break missingId;
      }

      id = R.id.scannedProductPriceAfterTextView;
      AutofitTextView scannedProductPriceAfterTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductPriceAfterTextView == null) {
        break missingId;
      }

      id = R.id.scannedProductPriceBeforeTextView;
      AutofitTextView scannedProductPriceBeforeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductPriceBeforeTextView == null) {
        break missingId;
      }

      id = R.id.scannedProductPromoCodeTextView;
      AppCompatTextView scannedProductPromoCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductPromoCodeTextView == null) {
        break missingId;
      }

      id = R.id.scannedProductQuantityTextView;
      AppCompatTextView scannedProductQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductQuantityTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the first argument,
      // giving the same object as productRootCard.
      return new CartItemBinding((MaterialCardView) rootView, addOrMinusItemView,
          animationCartView, content_container, deleteProductBTN, itemScannedProductImage,
          productRootCard, productGuide, productReviewAddProduct, productReviewItemCount,
          productReviewMinusProduct, scannedProductCategoryTextView, scannedProductDeleteButton,
          scannedProductNameTextView, scannedProductPriceAfterTextView,
          scannedProductPriceBeforeTextView, scannedProductPromoCodeTextView,
          scannedProductQuantityTextView);
    }
    // Example: if the layout has no scannedProductNameTextView, id still holds
    // R.id.scannedProductNameTextView, so the message ends with that view's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
