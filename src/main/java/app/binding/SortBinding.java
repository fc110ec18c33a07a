/*
 * Binds the fragment_sort layout: a ConstraintLayout root with a no-data text view, a RecyclerView
 * of sort options, a title and a plain View. inflate takes a parent argument, which may be null,
 * and hands the tree to bind, which finds the four views or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class SortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchSortNoDataTextView;

  @NonNull
  public final RecyclerView sortOptionsRecyclerView;

  @NonNull
  public final AppCompatTextView sortTitleTextView;

  /**
   * Declared as plain View, so its layout element may be any view class.
   */
  @NonNull
  public final View view;

  public SortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView searchSortNoDataTextView,
      @NonNull RecyclerView sortOptionsRecyclerView, @NonNull AppCompatTextView sortTitleTextView,
      @NonNull View view) {
    this.rootView = rootView;
    this.searchSortNoDataTextView = searchSortNoDataTextView;
    this.sortOptionsRecyclerView = sortOptionsRecyclerView;
    this.sortTitleTextView = sortTitleTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the parent is only used for layout params, and the caller places
    // getRoot where it is needed.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null. A layout without the RecyclerView reports
    // sortOptionsRecyclerView and never checks the title or the view.
    missingId: {
      id = R.id.searchSortNoDataTextView;
      AppCompatTextView searchSortNoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchSortNoDataTextView == null) {
        break missingId;
      }

      id = R.id.sortOptionsRecyclerView;
      // Binding only finds the RecyclerView; no adapter or layout manager is set on it here.
      RecyclerView sortOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sortTitleTextView;
      AppCompatTextView sortTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SortBinding((ConstraintLayout) rootView, searchSortNoDataTextView,
          sortOptionsRecyclerView, sortTitleTextView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
