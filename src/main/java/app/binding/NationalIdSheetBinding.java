/*
 * Binds the national id sheet layout, fragment_national_id_sheet. It holds a search field with a
 * clear icon, a title, a RecyclerView of ids, a scroll view, a loading frame and an add-number
 * text. inflate creates the tree, and bind resolves all eight children by id, in declaration
 * order, into final fields. A binding exists only once every child is found; callers then reach
 * the views through these fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalnonix.main.R;

/**
 * Binding класс для листа со списком национальных идентификаторов
 */
public final class NationalIdSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearchedText;

  @NonNull
  public final TextInputEditText etSearchNationalId;

  @NonNull
  public final FrameLayout nationalIdsLoadingFrame;

  @NonNull
  public final RecyclerView nationalIdsRecyclerView;

  @NonNull
  public final AppCompatTextView nationalIdsTitleTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A ConstraintLayout found among rootView's descendants by id. It is separate from rootView,
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final AppCompatTextView tvAddNewNumber;

  public NationalIdSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearSearchedText, @NonNull TextInputEditText etSearchNationalId,
      @NonNull FrameLayout nationalIdsLoadingFrame,
      @NonNull RecyclerView nationalIdsRecyclerView,
      @NonNull AppCompatTextView nationalIdsTitleTextView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout searchView,
      @NonNull AppCompatTextView tvAddNewNumber) {
    this.rootView = rootView;
    this.clearSearchedText = clearSearchedText;
    this.etSearchNationalId = etSearchNationalId;
    this.nationalIdsLoadingFrame = nationalIdsLoadingFrame;
    this.nationalIdsRecyclerView = nationalIdsRecyclerView;
    this.nationalIdsTitleTextView = nationalIdsTitleTextView;
    this.nestedScrollView = nestedScrollView;
    this.searchView = searchView;
    this.tvAddNewNumber = tvAddNewNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalIdSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params for it. With attachToParent true,
    // addView then adds the root to parent, rather than the inflater doing it.
    View root = inflater.inflate(R.layout.fragment_national_id_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalIdSheetBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The return inside the labelled block is how bind succeeds. Control reaches the lines after
    // the block only through a break, with id set to the view that was missing.
    missingId: {
      id = R.id.clearSearchedText;
      AppCompatImageView clearSearchedText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchedText == null) {
        break missingId;
      }

      id = R.id.etSearchNationalId;
      TextInputEditText etSearchNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etSearchNationalId == null) {
        break missingId;
      }

      id = R.id.nationalIdsLoadingFrame;
      FrameLayout nationalIdsLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdsLoadingFrame == null) {
        break missingId;
      }

      id = R.id.nationalIdsRecyclerView;
      RecyclerView nationalIdsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nationalIdsTitleTextView;
      AppCompatTextView nationalIdsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdsTitleTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.searchView;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvAddNewNumber;
      AppCompatTextView tvAddNewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewNumber == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several children are absent only the first one
      // appears in the exception. For example, if both searchView and tvAddNewNumber are missing,
      // the message names searchView.
      return new NationalIdSheetBinding((ConstraintLayout) rootView, clearSearchedText,
          etSearchNationalId, nationalIdsLoadingFrame, nationalIdsRecyclerView,
          nationalIdsTitleTextView, nestedScrollView, searchView, tvAddNewNumber);
    }
    // getResourceName yields the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/searchView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
