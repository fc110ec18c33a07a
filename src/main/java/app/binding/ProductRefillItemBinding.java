/*
 * Wraps a product refill item layout in typed fields so the item can be filled in without ID
 * lookups. inflate builds the layout and passes its root to bind, which searches for four required
 * children in a fixed order. It stops at the first one that is missing and throws a
 * NullPointerException with that view's resource name. Only a fully resolved set of views produces
 * a binding, and every field is final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class ProductRefillItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final AppCompatTextView titleText;

  public ProductRefillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView priceText,
      @NonNull MaterialButton selectButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.priceText = priceText;
    this.selectButton = selectButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRefillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by hand below rather than passed to the inflater, so bind always
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_product_refill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRefillItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first is
      // reported. For example, an item lacking both the image and the title fails on the image ID.
      id = R.id.itemProdRefillImageView;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.itemProdRefillPriceTextView;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.itemProdRefillSelectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.itemProdRefillTitleTextView;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProductRefillItemBinding((ConstraintLayout) rootView, productImage, priceText,
          selectButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
