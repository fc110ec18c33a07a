/*
 * Holds typed references to a product row with an image, a name and a quantity text, built from
 * item_partial_stores. inflate creates the tree and passes the root to bind. bind looks up the
 * three child views in a fixed order and builds the binding only if all are found. The first
 * lookup that returns null stops the search, and its id is turned into a resource name for the
 * exception message.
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

/**
 * Binding класс для элемента товара (изображение, название и количество).
 */
public final class ItemPartialStoresBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemPartialProductImage;

  @NonNull
  public final TextView itemPartialProductName;

  @NonNull
  public final TextView itemPartialProductQuantity;

  public ItemPartialStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemPartialProductImage,
      @NonNull TextView itemPartialProductName,
      @NonNull TextView itemPartialProductQuantity) {
    this.rootView = rootView;
    this.itemPartialProductImage = itemPartialProductImage;
    this.itemPartialProductName = itemPartialProductName;
    this.itemPartialProductQuantity = itemPartialProductQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartialStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartialStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root. bind receives
    // that root even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_partial_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartialStoresBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. If only
      // the name view is absent, the message names itemPartialProductName, not the image.
      id = R.id.itemPartialProductImage;
      AppCompatImageView itemPartialProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPartialProductImage == null) {
        break missingId;
      }

      id = R.id.itemPartialProductName;
      TextView itemPartialProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemPartialProductName == null) {
        break missingId;
      }

      id = R.id.itemPartialProductQuantity;
      TextView itemPartialProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemPartialProductQuantity == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemPartialStoresBinding((ConstraintLayout) rootView, itemPartialProductImage,
          itemPartialProductName, itemPartialProductQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
