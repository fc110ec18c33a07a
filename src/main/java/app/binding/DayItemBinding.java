/*
 * Wraps a day item layout: a ConstraintLayout root holding an image view, a text view and a
 * divider, each kept in a final field. bind searches the given root for the three children in a
 * fixed order and builds the wrapper only when every one is found. Otherwise it throws, naming the
 * first id that was not found. No inflate method is offered, so the caller inflates the layout and
 * passes its root to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class DayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectedItemView;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final View dayDivider;

  public DayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedItemView, @NonNull AppCompatTextView tvDay,
      @NonNull View dayDivider) {
    this.rootView = rootView;
    this.selectedItemView = selectedItemView;
    this.tvDay = tvDay;
    this.dayDivider = dayDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from this labeled block skips the return below and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.selectedItemView;
      AppCompatImageView selectedItemView = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The divider is found under the view3 id and stored in the dayDivider field.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new DayItemBinding((ConstraintLayout) rootView, selectedItemView, tvDay, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
