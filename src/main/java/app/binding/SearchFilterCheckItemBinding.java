/*
 * Binds the item_search_filter_check_item layout: a ConstraintLayout root with a check box, a
 * plain View and a title TextView. inflate creates the tree and passes it to bind, which finds
 * each of the three by id and throws when one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class SearchFilterCheckItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox filterCheckedItemCheckBox;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View filterCheckedItemDummyView;

  @NonNull
  public final TextView filterCheckedItemTitleTextView;

  public SearchFilterCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox filterCheckedItemCheckBox,
      @NonNull View filterCheckedItemDummyView, @NonNull TextView filterCheckedItemTitleTextView) {
    this.rootView = rootView;
    this.filterCheckedItemCheckBox = filterCheckedItemCheckBox;
    this.filterCheckedItemDummyView = filterCheckedItemDummyView;
    this.filterCheckedItemTitleTextView = filterCheckedItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.item_search_filter_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterCheckItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is check box, dummy view, then title. If the check box is missing, the other
    // two are never searched and the message names only the check box.
    missingId: {
      id = R.id.filterCheckedItemCheckBox;
      // A view under this id that is not an AppCompatCheckBox throws ClassCastException at this
      // assignment rather than the missing-view exception.
      AppCompatCheckBox filterCheckedItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckedItemCheckBox == null) {
        break missingId;
      }

      id = R.id.filterCheckedItemDummyView;
      View filterCheckedItemDummyView = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckedItemDummyView == null) {
        break missingId;
      }

      id = R.id.filterCheckedItemTitleTextView;
      TextView filterCheckedItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckedItemTitleTextView == null) {
        break missingId;
      }

      return new SearchFilterCheckItemBinding((ConstraintLayout) rootView,
          filterCheckedItemCheckBox, filterCheckedItemDummyView, filterCheckedItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
