/*
 * Holds typed references to the insurance provider row: an image view, a text view and a plain
 * View, all under a ConstraintLayout root. Only bind is offered, so the caller supplies a view
 * tree that already exists, and bind resolves the three children by ID, failing on the first one
 * it cannot find.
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

public final class InsuranceProviderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectedItemView;

  @NonNull
  public final AppCompatTextView tvInsuranceProvider;

  @NonNull
  public final View view3;

  public InsuranceProviderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedItemView,
      @NonNull AppCompatTextView tvInsuranceProvider, @NonNull View view3) {
    this.rootView = rootView;
    this.selectedItemView = selectedItemView;
    this.tvInsuranceProvider = tvInsuranceProvider;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceProviderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.selectedItemView;
      AppCompatImageView selectedItemView = ViewBindings.findChildViewById(rootView, R.id.selectedItemView);
      if (selectedItemView == null) {
        break missingId;
      }

      id = R.id.tvInsuranceProvider;
      AppCompatTextView tvInsuranceProvider = ViewBindings.findChildViewById(rootView, R.id.tvInsuranceProvider);
      if (tvInsuranceProvider == null) {
        break missingId;
      }

      id = R.id.view3;
      // Typed as plain View, so any widget class carrying this ID passes and no ClassCastException
      // can arise at this lookup.
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException even after all three children were found.
      return new InsuranceProviderItemBinding((ConstraintLayout) rootView, selectedItemView,
          tvInsuranceProvider, view3);
    }
    // For example, with tvInsuranceProvider absent, id still holds that ID, because the assignment
    // for view3 is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
