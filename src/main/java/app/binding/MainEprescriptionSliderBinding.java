/*
 * Binds one slider item layout that has an image and two text views. inflate creates the item
 * tree, and bind checks that all three children exist before returning a binding, or throws with
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class MainEprescriptionSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields are final and public, so the binding only hands out view references; the text and
   * images are set by whoever holds it.
   */
  @NonNull
  public final AppCompatImageView mainEprescriptionSliderImageView;

  @NonNull
  public final AppCompatTextView sliderDetails;

  @NonNull
  public final AppCompatTextView sliderTitle;

  public MainEprescriptionSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mainEprescriptionSliderImageView,
      @NonNull AppCompatTextView sliderDetails, @NonNull AppCompatTextView sliderTitle) {
    this.rootView = rootView;
    this.mainEprescriptionSliderImageView = mainEprescriptionSliderImageView;
    this.sliderDetails = sliderDetails;
    this.sliderTitle = sliderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainEprescriptionSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied, so whatever later adds
    // this view has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainEprescriptionSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root itself, the view that bind casts to
    // ConstraintLayout; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_main_erx_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainEprescriptionSliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, details, then title; if both text views were absent, the message would
    // name sliderDetails because it is checked first.
    missingId: {
      id = R.id.mainEprescriptionSliderImageView;
      AppCompatImageView mainEprescriptionSliderImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainEprescriptionSliderImageView == null) {
        break missingId;
      }

      id = R.id.sliderDetails;
      AppCompatTextView sliderDetails = ViewBindings.findChildViewById(rootView, id);
      if (sliderDetails == null) {
        break missingId;
      }

      id = R.id.sliderTitle;
      AppCompatTextView sliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new MainEprescriptionSliderBinding((ConstraintLayout) rootView,
          mainEprescriptionSliderImageView, sliderDetails, sliderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
