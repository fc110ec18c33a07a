/*
 * Binds the points summary panel, whose ConstraintLayout root holds six TextViews for coupon
 * count, current points and points needed, plus a purchase-coupons MaterialButton. bind is the
 * only factory: it works on a root view the caller already has and inflates nothing. It resolves
 * the seven children in a fixed order and either returns a binding with every field set or throws
 * naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class PointsSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView couponsCountTextView;

  @NonNull
  public final TextView couponsCountValue;

  @NonNull
  public final TextView currentPointTextView;

  @NonNull
  public final TextView currentPointsValue;

  @NonNull
  public final TextView pointsNeededTextView;

  @NonNull
  public final TextView pointsNeededValue;

  /**
   * Found by R.id.purchaseCouponsValue, not by an ID matching the field name, so search the layout
   * for that ID.
   */
  @NonNull
  public final MaterialButton purchaseCouponsButton;

  public PointsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponsCountTextView, @NonNull TextView couponsCountValue,
      @NonNull TextView currentPointTextView, @NonNull TextView currentPointsValue,
      @NonNull TextView pointsNeededTextView, @NonNull TextView pointsNeededValue,
      @NonNull MaterialButton purchaseCouponsButton) {
    this.rootView = rootView;
    this.couponsCountTextView = couponsCountTextView;
    this.couponsCountValue = couponsCountValue;
    this.currentPointTextView = currentPointTextView;
    this.currentPointsValue = currentPointsValue;
    this.pointsNeededTextView = pointsNeededTextView;
    this.pointsNeededValue = pointsNeededValue;
    this.purchaseCouponsButton = purchaseCouponsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsSummaryBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, if
      // currentPointsValue is absent, the two coupon-count views and currentPointTextView were
      // found, the message names currentPointsValue, and the three later lookups never run.
      id = R.id.couponsCountTextView;
      TextView couponsCountTextView =
          ViewBindings.findChildViewById(view, R.id.couponsCountTextView);
      if (couponsCountTextView == null) {
        break missingId;
      }

      id = R.id.couponsCountValue;
      TextView couponsCountValue = ViewBindings.findChildViewById(view, R.id.couponsCountValue);
      if (couponsCountValue == null) {
        break missingId;
      }

      id = R.id.currentPointTextView;
      TextView currentPointTextView =
          ViewBindings.findChildViewById(view, R.id.currentPointTextView);
      if (currentPointTextView == null) {
        break missingId;
      }

      id = R.id.currentPointsValue;
      TextView currentPointsValue = ViewBindings.findChildViewById(view, R.id.currentPointsValue);
      if (currentPointsValue == null) {
        break missingId;
      }

      id = R.id.pointsNeededTextView;
      TextView pointsNeededTextView =
          ViewBindings.findChildViewById(view, R.id.pointsNeededTextView);
      if (pointsNeededTextView == null) {
        break missingId;
      }

      id = R.id.pointsNeededValue;
      TextView pointsNeededValue = ViewBindings.findChildViewById(view, R.id.pointsNeededValue);
      if (pointsNeededValue == null) {
        break missingId;
      }

      id = R.id.purchaseCouponsValue;
      // The MaterialButton type comes from this assignment, so a view with this ID of another type
      // throws ClassCastException instead of the missing-view error.
      MaterialButton purchaseCouponsButton =
          ViewBindings.findChildViewById(view, R.id.purchaseCouponsValue);
      if (purchaseCouponsButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new PointsSummaryBinding((ConstraintLayout) view, couponsCountTextView,
          couponsCountValue, currentPointTextView, currentPointsValue, pointsNeededTextView,
          pointsNeededValue, purchaseCouponsButton);
    }
    // getResourceName maps the failed numeric ID to its resource name, making the exception
    // message name the view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
