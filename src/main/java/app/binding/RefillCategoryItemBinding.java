/*
 * Binds the item_product_refill_categories layout, which is a single AppCompatTextView with no
 * children to resolve. Both inflate overloads end in bind, which rejects a null root with
 * NullPointerException and then casts it. A root of any other type fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.jalnonix.main.R;

public final class RefillCategoryItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public RefillCategoryItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so a null parent is allowed only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_product_refill_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillCategoryItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RefillCategoryItemBinding((AppCompatTextView) rootView);
  }
}
