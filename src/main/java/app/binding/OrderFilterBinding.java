/*
 * Holds typed references to the views of the order filter screen. These cover the radio groups and
 * buttons for order type and time range, the from and to date areas with their texts, the filter
 * button, and an app bar wrapped in its own AppBarToolbarBinding. inflate builds the layout and
 * passes its root to bind. bind checks twenty-one IDs in a fixed order and casts the root once
 * partway through. It creates the instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent ID. All fields are public and final, set once by
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/** View binding for {@code R.layout.fragment_order_filter}. */
public final class OrderFilterBinding implements ViewBinding {
  /**
   * Root of the tree, a CoordinatorLayout. filterRoot below refers to the very same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton allButton;

  /**
   * Stores a nested binding built from the appbar_layout view rather than the raw view, so the app
   * bar's own children are reached through it.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  /**
   * Not found by ID: bind fills it by casting rootView itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout filterRoot;

  @NonNull
  public final ConstraintLayout fromDateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final TextView fromDateButton;

  @NonNull
  public final ConstraintLayout noActiveDateView;

  @NonNull
  public final ConstraintLayout noActiveTimeView;

  /**
   * The day, week and month buttons are looked up separately from this group. The binding neither
   * ties a button to its group nor reads which one is checked.
   */
  @NonNull
  public final RadioGroup orderTimeGroup;

  @NonNull
  public final RadioButton orderTimeLastDay;

  @NonNull
  public final RadioButton orderTimeLastMonth;

  @NonNull
  public final RadioButton orderTimeLastWeek;

  @NonNull
  public final RadioGroup orderTypeGroup;

  @NonNull
  public final RadioButton ordinaryButton;

  @NonNull
  public final ConstraintLayout parentFilterView;

  @NonNull
  public final RadioButton prescriptionButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout toDate;

  @NonNull
  public final TextView toDateFilterText;

  /**
   * Typed as a plain View, so any view class carrying the to_dividor ID satisfies the lookup.
   */
  @NonNull
  public final View toDivider;

  @NonNull
  public final TextView typeText;

  public OrderFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton allButton, @NonNull AppBarToolbarBinding appBar,
      @NonNull CoordinatorLayout filterRoot, @NonNull ConstraintLayout fromDateLayout,
      @NonNull TextView dateText, @NonNull MaterialButton filterButton,
      @NonNull TextView fromDateButton, @NonNull ConstraintLayout noActiveDateView,
      @NonNull ConstraintLayout noActiveTimeView, @NonNull RadioGroup orderTimeGroup,
      @NonNull RadioButton orderTimeLastDay, @NonNull RadioButton orderTimeLastMonth,
      @NonNull RadioButton orderTimeLastWeek, @NonNull RadioGroup orderTypeGroup,
      @NonNull RadioButton ordinaryButton, @NonNull ConstraintLayout parentFilterView,
      @NonNull RadioButton prescriptionButton, @NonNull TextView timeText,
      @NonNull ConstraintLayout toDate, @NonNull TextView toDateFilterText, @NonNull View toDivider,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.appBar = appBar;
    this.filterRoot = filterRoot;
    this.fromDateLayout = fromDateLayout;
    this.dateText = dateText;
    this.filterButton = filterButton;
    this.fromDateButton = fromDateButton;
    this.noActiveDateView = noActiveDateView;
    this.noActiveTimeView = noActiveTimeView;
    this.orderTimeGroup = orderTimeGroup;
    this.orderTimeLastDay = orderTimeLastDay;
    this.orderTimeLastMonth = orderTimeLastMonth;
    this.orderTimeLastWeek = orderTimeLastWeek;
    this.orderTypeGroup = orderTypeGroup;
    this.ordinaryButton = ordinaryButton;
    this.parentFilterView = parentFilterView;
    this.prescriptionButton = prescriptionButton;
    this.timeText = timeText;
    this.toDate = toDate;
    this.toDateFilterText = toDateFilterText;
    this.toDivider = toDivider;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The inflated view joins parent below, and only
    // when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its ID in id.
    int id;
    // With several views absent, only the earliest in the order below is reported. Example: a
    // layout lacking both timeTxt and type throws with timeTxt in the message.
    missingId: {
      id = R.id.all_button;
      RadioButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the app-bar view is found, before any later lookup can
      // fail.
      AppBarToolbarBinding binding_appBar = AppBarToolbarBinding.bind(appBar);

      // This cast sits in the middle of the lookups. A root that is not a CoordinatorLayout fails
      // here with a class cast error, even if later IDs are absent too.
      CoordinatorLayout filterRoot = (CoordinatorLayout) rootView;

      id = R.id.dateFrom;
      ConstraintLayout fromDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLayout == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.fromDateFilterButton;
      TextView fromDateButton = ViewBindings.findChildViewById(rootView, id);
      if (fromDateButton == null) {
        break missingId;
      }

      id = R.id.noActiveDateView;
      ConstraintLayout noActiveDateView = ViewBindings.findChildViewById(rootView, id);
      if (noActiveDateView == null) {
        break missingId;
      }

      id = R.id.noActiveTimeView;
      ConstraintLayout noActiveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (noActiveTimeView == null) {
        break missingId;
      }

      id = R.id.orderTimeGroup;
      RadioGroup orderTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeGroup == null) {
        break missingId;
      }

      id = R.id.orderTimeLastDay;
      RadioButton orderTimeLastDay = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLastDay == null) {
        break missingId;
      }

      id = R.id.orderTimeLastMonth;
      RadioButton orderTimeLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLastMonth == null) {
        break missingId;
      }

      id = R.id.orderTimeLastWeek;
      RadioButton orderTimeLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeLastWeek == null) {
        break missingId;
      }

      id = R.id.orderTypeGroup;
      RadioGroup orderTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeGroup == null) {
        break missingId;
      }

      id = R.id.ordinay_button;
      RadioButton ordinaryButton = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryButton == null) {
        break missingId;
      }

      id = R.id.parent_filter_view;
      ConstraintLayout parentFilterView = ViewBindings.findChildViewById(rootView, id);
      if (parentFilterView == null) {
        break missingId;
      }

      id = R.id.prescription_button;
      RadioButton prescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionButton == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toDate;
      ConstraintLayout toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.toDateFilterTextView;
      TextView toDateFilterText = ViewBindings.findChildViewById(rootView, id);
      if (toDateFilterText == null) {
        break missingId;
      }

      id = R.id.to_dividor;
      View toDivider = ViewBindings.findChildViewById(rootView, id);
      if (toDivider == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbours share a type
      // (RadioButton, TextView, ConstraintLayout), so a swap would still compile while pointing
      // fields at the wrong views.
      return new OrderFilterBinding((CoordinatorLayout) rootView, allButton, binding_appBar,
          filterRoot, fromDateLayout, dateText, filterButton, fromDateButton, noActiveDateView,
          noActiveTimeView, orderTimeGroup, orderTimeLastDay, orderTimeLastMonth, orderTimeLastWeek,
          orderTypeGroup, ordinaryButton, parentFilterView, prescriptionButton, timeText, toDate,
          toDateFilterText, toDivider, typeText);
    }
    // Reached only through a break; id then holds the resource that was looked up last and found
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
