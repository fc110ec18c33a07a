/*
 * Wraps an existing view tree that uses the prescription upload layout ids, giving typed access to
 * its title, subtitle, format and size hints, error text, list, containers and a guideline. Only
 * bind is offered. There is no inflate, so the caller must obtain the view tree elsewhere and pass
 * its root in. bind checks ten ids in a fixed order and either returns an immutable holder or
 * throws NullPointerException naming the first missing id. getRoot returns the same
 * ConstraintLayout that was passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class PrescriptionUploadBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acceptFormatsHint;

  /**
   * Bound from R.id.card_div. A Guideline is a ConstraintLayout helper that positions other views
   * and draws nothing itself.
   */
  @NonNull
  public final Guideline cardDivider;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final AppCompatTextView maxSizeHint;

  /**
   * Bound from R.id.prescriptionContentView.
   */
  @NonNull
  public final ConstraintLayout prescriptionContentLayout;

  @NonNull
  public final RecyclerView prescriptionRecyclerView;

  @NonNull
  public final AppCompatTextView prescriptionUploadSubTitle;

  @NonNull
  public final AppCompatTextView prescriptionUploadTitle;

  /**
   * Bound from R.id.uploadContainerConstraint.
   */
  @NonNull
  public final ConstraintLayout uploadContainerLayout;

  @NonNull
  public final MaterialCardView uploadPrescriptionContainer;

  public PrescriptionUploadBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptFormatsHint, @NonNull Guideline cardDivider,
      @NonNull AppCompatTextView errorTextView, @NonNull AppCompatTextView maxSizeHint,
      @NonNull ConstraintLayout prescriptionContentLayout,
      @NonNull RecyclerView prescriptionRecyclerView,
      @NonNull AppCompatTextView prescriptionUploadSubTitle,
      @NonNull AppCompatTextView prescriptionUploadTitle,
      @NonNull ConstraintLayout uploadContainerLayout,
      @NonNull MaterialCardView uploadPrescriptionContainer) {
    this.rootView = rootView;
    this.acceptFormatsHint = acceptFormatsHint;
    this.cardDivider = cardDivider;
    this.errorTextView = errorTextView;
    this.maxSizeHint = maxSizeHint;
    this.prescriptionContentLayout = prescriptionContentLayout;
    this.prescriptionRecyclerView = prescriptionRecyclerView;
    this.prescriptionUploadSubTitle = prescriptionUploadSubTitle;
    this.prescriptionUploadTitle = prescriptionUploadTitle;
    this.uploadContainerLayout = uploadContainerLayout;
    this.uploadPrescriptionContainer = uploadPrescriptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only way to build this binding. rootView must already contain all ten ids beneath
   * it and must itself be a ConstraintLayout.
   */
  @NonNull
  public static PrescriptionUploadBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if only errorTextView
      // and maxSizeHint are absent, id ends as R.id.errorTextView and only that name is reported.
      id = R.id.acceptFormatsHint;
      AppCompatTextView acceptFormatsHint = ViewBindings.findChildViewById(rootView, id);
      if (acceptFormatsHint == null) {
        break missingId;
      }

      // Here and at prescriptionContentView and uploadContainerConstraint, the layout id differs
      // from the field name it fills.
      id = R.id.card_div;
      Guideline cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.maxSizeHint;
      AppCompatTextView maxSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeHint == null) {
        break missingId;
      }

      id = R.id.prescriptionContentView;
      ConstraintLayout prescriptionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionContentLayout == null) {
        break missingId;
      }

      id = R.id.prescriptionRecyclerView;
      RecyclerView prescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.prescriptionUploadSubTitle;
      AppCompatTextView prescriptionUploadSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionUploadSubTitle == null) {
        break missingId;
      }

      id = R.id.prescriptionUploadTitle;
      AppCompatTextView prescriptionUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionUploadTitle == null) {
        break missingId;
      }

      id = R.id.uploadContainerConstraint;
      ConstraintLayout uploadContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainerLayout == null) {
        break missingId;
      }

      id = R.id.uploadPrescriptionContainer;
      MaterialCardView uploadPrescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadPrescriptionContainer == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      return new PrescriptionUploadBinding2((ConstraintLayout) rootView, acceptFormatsHint,
          cardDivider, errorTextView, maxSizeHint, prescriptionContentLayout,
          prescriptionRecyclerView, prescriptionUploadSubTitle, prescriptionUploadTitle,
          uploadContainerLayout, uploadPrescriptionContainer);
    }
    // id still holds the id of the lookup that failed. getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
