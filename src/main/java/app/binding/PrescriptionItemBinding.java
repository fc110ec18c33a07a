/*
 * Gives typed access to the prescription item layout: image views, a plus icon, PDF name and size
 * text and the uploadedPdfView container, all under a ConstraintLayout root. The one-argument
 * inflate delegates to the three-argument one with no parent, which inflates item_prescription and
 * hands the tree to bind. bind resolves all seven children by ID and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class PrescriptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deletePrescriptionImageView;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Held as android.widget.ImageView rather than AppCompatImageView, so either class in the layout
   * passes the lookup.
   */
  @NonNull
  public final ImageView plusImageView;

  @NonNull
  public final AppCompatImageView prescriptionImageView;

  @NonNull
  public final AppCompatTextView uploadedPdfName;

  /**
   * A plain TextView, unlike uploadedPdfName; an AppCompatTextView in the layout also passes,
   * since it extends TextView.
   */
  @NonNull
  public final TextView uploadedPdfSize;

  /**
   * A nested ConstraintLayout separate from rootView; lookups search all descendants of rootView,
   * so views placed inside it resolve the same way.
   */
  @NonNull
  public final ConstraintLayout uploadedPdfView;

  public PrescriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deletePrescriptionImageView,
      @NonNull AppCompatImageView imageView4, @NonNull ImageView plusImageView,
      @NonNull AppCompatImageView prescriptionImageView,
      @NonNull AppCompatTextView uploadedPdfName, @NonNull TextView uploadedPdfSize,
      @NonNull ConstraintLayout uploadedPdfView) {
    this.rootView = rootView;
    this.deletePrescriptionImageView = deletePrescriptionImageView;
    this.imageView4 = imageView4;
    this.plusImageView = plusImageView;
    this.prescriptionImageView = prescriptionImageView;
    this.uploadedPdfName = uploadedPdfName;
    this.uploadedPdfSize = uploadedPdfSize;
    this.uploadedPdfView = uploadedPdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, and since
    // attachToParent is false, the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching, when requested, happens in the next step;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static PrescriptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deletePrescriptionImageView;
      AppCompatImageView deletePrescriptionImageView = ViewBindings.findChildViewById(rootView, R.id.deletePrescriptionImageView);
      if (deletePrescriptionImageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.plusImageView;
      ImageView plusImageView = ViewBindings.findChildViewById(rootView, R.id.plusImageView);
      if (plusImageView == null) {
        break missingId;
      }

      id = R.id.prescriptionImageView;
      AppCompatImageView prescriptionImageView = ViewBindings.findChildViewById(rootView, R.id.prescriptionImageView);
      if (prescriptionImageView == null) {
        break missingId;
      }

      id = R.id.uploadedPdfName;
      AppCompatTextView uploadedPdfName = ViewBindings.findChildViewById(rootView, R.id.uploadedPdfName);
      if (uploadedPdfName == null) {
        break missingId;
      }

      id = R.id.uploadedPdfSize;
      TextView uploadedPdfSize = ViewBindings.findChildViewById(rootView, R.id.uploadedPdfSize);
      if (uploadedPdfSize == null) {
        break missingId;
      }

      id = R.id.uploadedPdfView;
      ConstraintLayout uploadedPdfView = ViewBindings.findChildViewById(rootView, R.id.uploadedPdfView);
      if (uploadedPdfView == null) {
        break missingId;
      }

      // The argument order must follow the constructor's: several neighbouring arguments are
      // AppCompatImageView, so a swap still compiles but binds views to the wrong fields.
      return new PrescriptionItemBinding((ConstraintLayout) rootView, deletePrescriptionImageView,
          imageView4, plusImageView, prescriptionImageView, uploadedPdfName, uploadedPdfSize,
          uploadedPdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
