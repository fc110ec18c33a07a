/*
 * Gives typed access to the views of a transaction product row layout. Both inflate overloads
 * funnel into bind, which resolves four required children in order. It returns a binding only when
 * every one is found, and otherwise throws a NullPointerException with the first missing view's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class TransactionProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView valueText;

  public TransactionProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView quantity,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productName = productName;
    this.quantity = quantity;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. Adding it to parent happens below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_transaction_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productIv;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast requires the row layout's top view to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown even though all children were found.
      return new TransactionProductItemBinding((ConstraintLayout) rootView, productImage,
          productName, quantity, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
