/*
 * Binds an already-built upload panel whose root is a ConstraintLayout. It collects the title and
 * subtitle, the format and size hints, the error text, the invoice card with its inner layouts, a
 * RecyclerView and a Guideline. Only bind is offered, so the caller supplies an existing view
 * tree. bind checks ten IDs in a fixed order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent ID. The fields are public and
 * final, set once by the constructor.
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

public final class PrescriptionUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acceptFormatsHint;

  /**
   * A ConstraintLayout Guideline, which draws nothing. bind still requires it, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline cardDivider;

  @NonNull
  public final AppCompatTextView errorTextView;

  @NonNull
  public final ConstraintLayout invoiceContentView;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView; it only stores the
   * reference.
   */
  @NonNull
  public final RecyclerView invoiceRecyclerView;

  @NonNull
  public final AppCompatTextView maxSizeHint;

  @NonNull
  public final AppCompatTextView prescriptionUploadSubTitle;

  @NonNull
  public final AppCompatTextView prescriptionUploadTitle;

  @NonNull
  public final ConstraintLayout uploadContainerConstraint;

  @NonNull
  public final MaterialCardView uploadInvoiceContainer;

  public PrescriptionUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acceptFormatsHint, @NonNull Guideline cardDivider,
      @NonNull AppCompatTextView errorTextView, @NonNull ConstraintLayout invoiceContentView,
      @NonNull RecyclerView invoiceRecyclerView, @NonNull AppCompatTextView maxSizeHint,
      @NonNull AppCompatTextView prescriptionUploadSubTitle,
      @NonNull AppCompatTextView prescriptionUploadTitle,
      @NonNull ConstraintLayout uploadContainerConstraint,
      @NonNull MaterialCardView uploadInvoiceContainer) {
    this.rootView = rootView;
    this.acceptFormatsHint = acceptFormatsHint;
    this.cardDivider = cardDivider;
    this.errorTextView = errorTextView;
    this.invoiceContentView = invoiceContentView;
    this.invoiceRecyclerView = invoiceRecyclerView;
    this.maxSizeHint = maxSizeHint;
    this.prescriptionUploadSubTitle = prescriptionUploadSubTitle;
    this.prescriptionUploadTitle = prescriptionUploadTitle;
    this.uploadContainerConstraint = uploadContainerConstraint;
    this.uploadInvoiceContainer = uploadInvoiceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the ConstraintLayout root itself, because it is both the search
   * start for every ID and the object that gets cast.
   */
  @NonNull
  public static PrescriptionUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its ID in id.
    int id;
    // The order below decides which ID is reported when several are absent. Example: without
    // errorTextView and maxSizeHint, the message names errorTextView.
    missingId: {
      id = R.id.acceptFormatsHint;
      AppCompatTextView acceptFormatsHint = ViewBindings.findChildViewById(rootView, id);
      if (acceptFormatsHint == null) {
        break missingId;
      }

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

      id = R.id.invoiceContentView;
      ConstraintLayout invoiceContentView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContentView == null) {
        break missingId;
      }

      id = R.id.invoiceRecyclerView;
      RecyclerView invoiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.maxSizeHint;
      AppCompatTextView maxSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeHint == null) {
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
      ConstraintLayout uploadContainerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainerConstraint == null) {
        break missingId;
      }

      id = R.id.uploadInvoiceContainer;
      MaterialCardView uploadInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadInvoiceContainer == null) {
        break missingId;
      }

      // The root cast follows all ten lookups, so a wrong root type shows up as a class cast error
      // only once every child was found.
      return new PrescriptionUploadBinding((ConstraintLayout) rootView, acceptFormatsHint,
          cardDivider, errorTextView, invoiceContentView, invoiceRecyclerView, maxSizeHint,
          prescriptionUploadSubTitle, prescriptionUploadTitle, uploadContainerConstraint,
          uploadInvoiceContainer);
    }
    // The exception is unchecked, so callers of bind need no throws clause. A bind that throws
    // leaves no partial binding behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
