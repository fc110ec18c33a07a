/*
 * Binds thirteen required child views of a product detail item, two image views and eleven text
 * views, to typed final fields. Callers use inflate, with or without a parent, which creates the
 * hierarchy and passes the root to bind. bind looks up each child in field order and constructs
 * the object only if all thirteen are present. Otherwise it throws a NullPointerException naming
 * the first missing resource, so a layout edit that drops or renames an id surfaces on the first
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ItemProductDetailsBinding implements ViewBinding {
  /**
   * Root of the item hierarchy, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both image fields share the AppCompatImageView type, so swapping the main and replaced images
   * compiles without complaint.
   */
  @NonNull
  public final AppCompatImageView orderDetailItemMainImage;

  /**
   * Eleven fields share the TextView type, so type checks cannot catch a mismatch between a field
   * and its lookup.
   */
  @NonNull
  public final TextView orderDetailItemMainTitle;

  @NonNull
  public final TextView orderDetailItemPriceText;

  @NonNull
  public final TextView orderDetailItemPriceValue;

  @NonNull
  public final TextView orderDetailItemQtyText;

  @NonNull
  public final TextView orderDetailItemQtyValue;

  @NonNull
  public final AppCompatImageView orderDetailItemReplacedImage;

  @NonNull
  public final TextView orderDetailItemReplacedTitle;

  @NonNull
  public final TextView orderDetailItemSkuText;

  @NonNull
  public final TextView orderDetailItemSkuValue;

  @NonNull
  public final TextView orderDetailItemTotalQtyText;

  @NonNull
  public final TextView orderDetailItemTotalText;

  @NonNull
  public final TextView orderDetailItemTotalValue;

  /**
   * Takes fourteen arguments positionally, with no checks. The argument order must match the field
   * order exactly, because same-typed neighbours can be swapped without any compiler error.
   */
  public ItemProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView orderDetailItemMainImage,
      @NonNull TextView orderDetailItemMainTitle, @NonNull TextView orderDetailItemPriceText,
      @NonNull TextView orderDetailItemPriceValue, @NonNull TextView orderDetailItemQtyText,
      @NonNull TextView orderDetailItemQtyValue,
      @NonNull AppCompatImageView orderDetailItemReplacedImage,
      @NonNull TextView orderDetailItemReplacedTitle, @NonNull TextView orderDetailItemSkuText,
      @NonNull TextView orderDetailItemSkuValue, @NonNull TextView orderDetailItemTotalQtyText,
      @NonNull TextView orderDetailItemTotalText, @NonNull TextView orderDetailItemTotalValue) {
    this.rootView = rootView;
    this.orderDetailItemMainImage = orderDetailItemMainImage;
    this.orderDetailItemMainTitle = orderDetailItemMainTitle;
    this.orderDetailItemPriceText = orderDetailItemPriceText;
    this.orderDetailItemPriceValue = orderDetailItemPriceValue;
    this.orderDetailItemQtyText = orderDetailItemQtyText;
    this.orderDetailItemQtyValue = orderDetailItemQtyValue;
    this.orderDetailItemReplacedImage = orderDetailItemReplacedImage;
    this.orderDetailItemReplacedTitle = orderDetailItemReplacedTitle;
    this.orderDetailItemSkuText = orderDetailItemSkuText;
    this.orderDetailItemSkuValue = orderDetailItemSkuValue;
    this.orderDetailItemTotalQtyText = orderDetailItemTotalQtyText;
    this.orderDetailItemTotalText = orderDetailItemTotalText;
    this.orderDetailItemTotalValue = orderDetailItemTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false. The root is left detached, and the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item root rather than the parent. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_product_details, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path names the exact view that was not
    // found.
    int id;
    // Each null result breaks out of this labelled block and skips construction. Later views are
    // not searched once one is missing.
    missingId: {
      id = R.id.orderDetailItemMainImage;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      AppCompatImageView orderDetailItemMainImage = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemMainImage == null) {
        break missingId;
      }

      id = R.id.orderDetailItemMainTitle;
      TextView orderDetailItemMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemMainTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailItemPriceText;
      TextView orderDetailItemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemPriceText == null) {
        break missingId;
      }

      id = R.id.orderDetailItemPriceValue;
      TextView orderDetailItemPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemPriceValue == null) {
        break missingId;
      }

      id = R.id.orderDetailItemQtyText;
      TextView orderDetailItemQtyText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemQtyText == null) {
        break missingId;
      }

      id = R.id.orderDetailItemQtyValue;
      TextView orderDetailItemQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemQtyValue == null) {
        break missingId;
      }

      // The lookup is inferred to the declared type. A view of a different class under this id
      // throws ClassCastException rather than returning null.
      id = R.id.orderDetailItemReplacedImage;
      AppCompatImageView orderDetailItemReplacedImage = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemReplacedImage == null) {
        break missingId;
      }

      id = R.id.orderDetailItemReplacedTitle;
      TextView orderDetailItemReplacedTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemReplacedTitle == null) {
        break missingId;
      }

      id = R.id.orderDetailItemSkuText;
      TextView orderDetailItemSkuText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemSkuText == null) {
        break missingId;
      }

      id = R.id.orderDetailItemSkuValue;
      TextView orderDetailItemSkuValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemSkuValue == null) {
        break missingId;
      }

      // Ids are checked in the order written. With several views missing, only the first one in
      // this sequence appears in the exception.
      id = R.id.orderDetailItemTotalQtyText;
      TextView orderDetailItemTotalQtyText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemTotalQtyText == null) {
        break missingId;
      }

      id = R.id.orderDetailItemTotalText;
      TextView orderDetailItemTotalText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemTotalText == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every one of the thirteen children was
      // found.
      id = R.id.orderDetailItemTotalValue;
      TextView orderDetailItemTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailItemTotalValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is reached only after
      // all thirteen lookups succeed.
      return new ItemProductDetailsBinding((ConstraintLayout) rootView, orderDetailItemMainImage,
          orderDetailItemMainTitle, orderDetailItemPriceText, orderDetailItemPriceValue,
          orderDetailItemQtyText, orderDetailItemQtyValue, orderDetailItemReplacedImage,
          orderDetailItemReplacedTitle, orderDetailItemSkuText, orderDetailItemSkuValue,
          orderDetailItemTotalQtyText, orderDetailItemTotalText, orderDetailItemTotalValue);
    }
    // getResourceName maps the failed integer id to its full resource name, so the message names
    // that entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
