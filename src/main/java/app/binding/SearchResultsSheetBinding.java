/*
 * Binds the fragment_search_results_sheet layout: a title, a list, a no-data message, a loading
 * frame and one untyped view. inflate creates the layout and calls bind. bind checks for all five
 * children in order before building the object, and it reports the first missing id by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class SearchResultsSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout searchAlternativesLoadingFrame;

  @NonNull
  public final AppCompatTextView searchAlternativesNoDataTxt;

  @NonNull
  public final RecyclerView searchAlternativesRecyclerView;

  @NonNull
  public final AppCompatTextView searchResultsTitleTextView;

  /**
   * Typed as a plain View and found by the id view. Only View methods are available through this
   * field unless the caller casts it.
   */
  @NonNull
  public final View view;

  public SearchResultsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout searchAlternativesLoadingFrame,
      @NonNull AppCompatTextView searchAlternativesNoDataTxt,
      @NonNull RecyclerView searchAlternativesRecyclerView,
      @NonNull AppCompatTextView searchResultsTitleTextView, @NonNull View view) {
    this.rootView = rootView;
    this.searchAlternativesLoadingFrame = searchAlternativesLoadingFrame;
    this.searchAlternativesNoDataTxt = searchAlternativesNoDataTxt;
    this.searchAlternativesRecyclerView = searchAlternativesRecyclerView;
    this.searchResultsTitleTextView = searchResultsTitleTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same labeled-block lookup as the other bindings: id records each attempt, so a
   * missing view can be named after the block.
   */
  @NonNull
  public static SearchResultsSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loading frame, the no-data text and the list are all required, even though presumably
      // only some of them are visible at any one time.
      id = R.id.searchAlternativesLoadingFrame;
      FrameLayout searchAlternativesLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchAlternativesLoadingFrame == null) {
        break missingId;
      }

      id = R.id.searchAlternativesNoDataTxt;
      AppCompatTextView searchAlternativesNoDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchAlternativesNoDataTxt == null) {
        break missingId;
      }

      id = R.id.searchAlternativesRecyclerView;
      RecyclerView searchAlternativesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchAlternativesRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultsTitleTextView;
      AppCompatTextView searchResultsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsTitleTextView == null) {
        break missingId;
      }

      // Because the declared type is View, any view with this id satisfies the lookup. A
      // ClassCastException cannot happen here, only a missing id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after every child is found. A root of any other
      // type throws at this point.
      return new SearchResultsSheetBinding((ConstraintLayout) rootView,
          searchAlternativesLoadingFrame, searchAlternativesNoDataTxt,
          searchAlternativesRecyclerView, searchResultsTitleTextView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchResultsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the attachToParent check below alone decides whether the
    // view is added to parent.
    View root = inflater.inflate(R.layout.fragment_search_results_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
