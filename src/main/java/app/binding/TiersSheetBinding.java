/*
 * Holds final, typed references to the views of one tiers sheet layout, including a RecyclerView,
 * so callers work with fields instead of repeated id lookups. inflate creates the layout and
 * passes its root to bind. bind resolves the children by id in a fixed order, throws naming the
 * first id it cannot find, and otherwise builds the binding around the root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * View binding for {@code R.layout.fragment_tiers_sheet}.
 */
public final class TiersSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeBottomSheetIcon;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * bind only locates the list and sets no adapter or layout manager, so the list shows no items
   * until code sets them.
   */
  @NonNull
  public final RecyclerView tiersRecyclerView;

  @NonNull
  public final AppCompatTextView tiersTitle;

  /**
   * Filled from R.id.tvTiersDescription, while dividerView comes from R.id.view12. Renaming either
   * field leaves the id that bind looks up unchanged.
   */
  @NonNull
  public final AppCompatTextView tiersDescriptionText;

  @NonNull
  public final View dividerView;

  /**
   * Parameters are positional, so the two AppCompatTextView arguments can be swapped without a
   * compile error.
   */
  public TiersSheetBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeBottomSheetIcon, @NonNull MaterialButton doneButton,
      @NonNull RecyclerView tiersRecyclerView, @NonNull AppCompatTextView tiersTitle,
      @NonNull AppCompatTextView tiersDescriptionText, @NonNull View dividerView) {
    this.root = root;
    this.closeBottomSheetIcon = closeBottomSheetIcon;
    this.doneButton = doneButton;
    this.tiersRecyclerView = tiersRecyclerView;
    this.tiersTitle = tiersTitle;
    this.tiersDescriptionText = tiersDescriptionText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TiersSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first id checked: if the layout lacked every child, only R.id.closeBottomSheetIcon
      // would be reported.
      id = R.id.closeBottomSheetIcon;
      AppCompatImageView closeBottomSheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.tiersRecyclerView;
      RecyclerView tiersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tiersRecyclerView == null) {
        break missingId;
      }

      id = R.id.tiersTitle;
      AppCompatTextView tiersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiersTitle == null) {
        break missingId;
      }

      id = R.id.tvTiersDescription;
      AppCompatTextView tiersDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tiersDescriptionText == null) {
        break missingId;
      }

      id = R.id.view12;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException after all six lookups have passed.
      return new TiersSheetBinding((ConstraintLayout) rootView, closeBottomSheetIcon, doneButton,
          tiersRecyclerView, tiersTitle, tiersDescriptionText, dividerView);
    }
    // Worked case: if only R.id.view12 is absent, the five lookups before it succeed and id still
    // holds R.id.view12. Its full resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TiersSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root rather than parent, as bind requires. attachToParent
    // true needs a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_tiers_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
