/*
 * Binds the single required text child of a product count card layout, either by inflating the
 * card layout or by wrapping an existing root. If the child is absent, bind throws a
 * NullPointerException carrying its resource name. Otherwise the root, cast to ConstraintLayout,
 * and the child are kept in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ProductCountCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView productCountText;

  public ProductCountCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView productCountText) {
    this.rootView = rootView;
    this.productCountText = productCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card root. With attachToParent true
    // the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_products_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCountCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productCount;
      AppCompatTextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      return new ProductCountCardBinding((ConstraintLayout) rootView, productCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
