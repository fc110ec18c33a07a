/*
 * Holds typed references to the views of the time slots sheet layout: a NestedScrollView, a
 * RecyclerView and a title text view under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind looks up the three children in order and builds the holder only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class FragmentTimeSlotsSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView timeSlotsRecyclerView;

  @NonNull
  public final AppCompatTextView timeSlotsTitleTextView;

  public FragmentTimeSlotsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView timeSlotsRecyclerView,
      @NonNull AppCompatTextView timeSlotsTitleTextView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.timeSlotsRecyclerView = timeSlotsRecyclerView;
    this.timeSlotsTitleTextView = timeSlotsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSlotsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the sheet root that bind expects; attaching
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_time_slots_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSlotsSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id still set to it; for example, if only the RecyclerView is
    // missing, the message names timeSlotsRecyclerView and the title lookup is never tried.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.timeSlotsRecyclerView;
      RecyclerView timeSlotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeSlotsTitleTextView;
      AppCompatTextView timeSlotsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsTitleTextView == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of reporting a missing view.
      return new FragmentTimeSlotsSheetBinding((ConstraintLayout) rootView, nestedScrollView,
          timeSlotsRecyclerView, timeSlotsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
