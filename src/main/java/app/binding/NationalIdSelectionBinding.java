package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

// View binding class for a national ID selection item layout
public final class NationalIdSelectionBinding implements ViewBinding {

  // Root constraint layout of the item
  @NonNull
  public final ConstraintLayout rootLayout;

  // TextView that displays the national ID number for the entry
  @NonNull
  public final AppCompatTextView nationalIdNumber;

  // Image view marking the selected item
  @NonNull
  public final AppCompatImageView selectedItemView;

  // Plain view with the id view3
  @NonNull
  public final View placeholderView;


  /**
   * This class has no inflate method; callers must inflate the layout themselves and pass the root
   * to bind. bind hands the same view it received, cast, in as rootLayout.
   */
  public NationalIdSelectionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView nationalIdNumber,
      @NonNull AppCompatImageView selectedItemView, @NonNull View placeholderView) {
    this.rootLayout = rootLayout; // Store the root ConstraintLayout for ViewBinding contract
    this.nationalIdNumber = nationalIdNumber; // View displaying the national ID text
    this.selectedItemView = selectedItemView; // Indicator icon for selection state
    this.placeholderView = placeholderView; // View with the id view3
  }

  /**
   * Returns the root view of the item layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds the provided root view to this binding object.
   *
   * @param rootView The root view of the inflated layout.
   * @return A new instance of this binding class with views initialized.
   */
  @NonNull
  public static NationalIdSelectionBinding bind(@NonNull View rootView) {

    // Holds the id being resolved so a failure can name the missing view
    int id;

    // Resolve the TextView displaying the national ID number
    id = R.id.nationalIdNumber;
    // The root is cast only inside the constructor call, after all three lookups succeed. A wrong
    // root type fails with NullPointerException if a child is absent, and with ClassCastException
    // otherwise.
    AppCompatTextView nationalIdNumber =
        (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (nationalIdNumber != null) {
      // Resolve the ImageView used as the selection indicator for this entry
      id = R.id.selectedItemView;
      AppCompatImageView selectedItemView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedItemView != null) {
        // Resolve the view with the id view3
        id = R.id.view3;
        // No cast is applied, so any view type carrying the view3 id satisfies this lookup.
        View placeholderView = ViewBindings.findChildViewById(rootView, id);
        if (placeholderView != null) {
          // All views were successfully resolved; return a fully populated binding instance
          return new NationalIdSelectionBinding(
              (ConstraintLayout) rootView, // Root container
              nationalIdNumber, // Displays the ID number
              selectedItemView, // Shows selection state
              placeholderView); // View with the id view3
        }
      }
    }

    // Throwing NullPointerException with the missing view name helps trace binding issues
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
