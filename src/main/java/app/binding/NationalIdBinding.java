/*
 * Binds a national-id section whose ConstraintLayout root contains a title, an input field, a
 * display text view, an error text view and a Barrier. Only bind is offered, so it works on a view
 * tree that was inflated elsewhere, and it checks that all five children are present before
 * building the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class NationalIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorTextView;

  /**
   * etNationalId is the one editable view here; the binding does no reading or checking of its
   * text, so that is left to the caller.
   */
  @NonNull
  public final AppCompatEditText etNationalId;

  @NonNull
  public final AppCompatTextView nationIdTitle;

  /**
   * A Barrier is a ConstraintLayout helper that places itself at the edge of the views it
   * references; it is required like any other child, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier nationalIdViewBarrier;

  @NonNull
  public final AppCompatTextView tvNationalId;

  public NationalIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorTextView, @NonNull AppCompatEditText etNationalId,
      @NonNull AppCompatTextView nationIdTitle, @NonNull Barrier nationalIdViewBarrier,
      @NonNull AppCompatTextView tvNationalId) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.etNationalId = etNationalId;
    this.nationIdTitle = nationIdTitle;
    this.nationalIdViewBarrier = nationalIdViewBarrier;
    this.tvNationalId = tvNationalId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run errorTextView, etNationalId, nationIdTitle, nationalIdViewBarrier,
      // tvNationalId, and only the first absent id is reported.
      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.etNationalId;
      AppCompatEditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.nationIdTitle;
      AppCompatTextView nationIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationIdTitle == null) {
        break missingId;
      }

      id = R.id.nationalIdViewBarrier;
      Barrier nationalIdViewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdViewBarrier == null) {
        break missingId;
      }

      id = R.id.tvNationalId;
      AppCompatTextView tvNationalId = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalId == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new NationalIdBinding((ConstraintLayout) rootView, errorTextView, etNationalId,
          nationIdTitle, nationalIdViewBarrier, tvNationalId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
