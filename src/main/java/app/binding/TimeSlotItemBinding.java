/*
 * Binds an existing time slot row: a ConstraintLayout holding an image view, the slot text and a
 * divider view. bind is the sole factory, resolving these three children in order and throwing
 * with the id of the first one absent.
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

public final class TimeSlotItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectedItemView;

  @NonNull
  public final AppCompatTextView timeSlotText;

  /**
   * Declared as a plain View, so any view class under R.id.view3 is accepted for it.
   */
  @NonNull
  public final View divider;

  public TimeSlotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedItemView, @NonNull AppCompatTextView timeSlotText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.selectedItemView = selectedItemView;
    this.timeSlotText = timeSlotText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. Example: a row lacking tvTimeSlot reports that id even if
    // view3 is also absent, because the divider lookup never runs.
    missingId: {
      id = R.id.selectedItemView;
      AppCompatImageView selectedItemView = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemView == null) {
        break missingId;
      }

      id = R.id.tvTimeSlot;
      AppCompatTextView timeSlotText = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotText == null) {
        break missingId;
      }

      id = R.id.view3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrongly
      // typed root throws ClassCastException here.
      return new TimeSlotItemBinding((ConstraintLayout) rootView, selectedItemView, timeSlotText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
