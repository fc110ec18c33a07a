/*
 * Binds the item_search_filter_price layout, a ConstraintLayout root holding two TextViews and a
 * CrystalRangeSeekbar, to final fields. inflate builds the view unattached, attaches it only if
 * asked, and passes it to bind. bind stops at the first missing id and throws a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.jalnonix.main.R;

public final class SearchFilterPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView filterCategoryTextView;

  /**
   * Its type comes from the crystalrangeseekbar library. The view with id filterPriceRangeBar must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CrystalRangeSeekbar filterPriceRangeBar;

  @NonNull
  public final TextView filterRangePricesTextView;

  public SearchFilterPriceBinding(@NonNull ConstraintLayout root,
      @NonNull TextView filterCategoryTextView,
      @NonNull CrystalRangeSeekbar filterPriceRangeBar,
      @NonNull TextView filterRangePricesTextView) {
    this.root = root;
    this.filterCategoryTextView = filterCategoryTextView;
    this.filterPriceRangeBar = filterPriceRangeBar;
    this.filterRangePricesTextView = filterRangePricesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root to parent afterwards when
   * requested. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static SearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three ids in order. The first absent one, for example filterPriceRangeBar when the
   * seek bar is removed, is the one named in the exception.
   */
  @NonNull
  public static SearchFilterPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filterCategoryTextView;
      TextView filterCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryTextView == null) {
        break missingId;
      }

      id = R.id.filterPriceRangeBar;
      CrystalRangeSeekbar filterPriceRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (filterPriceRangeBar == null) {
        break missingId;
      }

      id = R.id.filterRangePricesTextView;
      TextView filterRangePricesTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterRangePricesTextView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-id message.
      return new SearchFilterPriceBinding((ConstraintLayout) rootView, filterCategoryTextView,
          filterPriceRangeBar, filterRangePricesTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
