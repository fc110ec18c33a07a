/*
 * Wraps a layout whose root is a ConstraintLayout holding one RecyclerView, giving typed access to
 * both after a single id lookup. bind is the only entry point: it finds the list under the given
 * root and then builds the binding. The root view is stored twice, as rootView and as
 * contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class BenefitsFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsFilterList;

  @NonNull
  public final ConstraintLayout contentLayout;

  public BenefitsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsFilterList, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.benefitsFilterList = benefitsFilterList;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field name differs from the id. Renaming the field leaves the lookup and the error
      // message on lanvelorBenefitsFilterList.
      id = R.id.lanvelorBenefitsFilterList;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException at this assignment instead of returning null.
      RecyclerView benefitsFilterList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsFilterList == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a separate child, so a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new BenefitsFilterBinding((ConstraintLayout) rootView, benefitsFilterList,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
