/*
 * Maps an already inflated card layout onto three typed fields: a list, a subtitle and a title.
 * There is no inflate method in this class, so the caller must create the view and pass it to
 * bind. Each of the three views is required, and the first missing one raises an exception that
 * names it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class FailedCouponsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public FailedCouponsBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView couponList,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names are shorter than the resource ids: couponList is bound from
      // failedCouponList, and the other two fields drop the same prefix. To find a view in the
      // layout, search by the id, not the field name.
      id = R.id.failedCouponList;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.failedCouponsSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.failedCouponsTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws after all three lookups have
      // passed.
      return new FailedCouponsBinding((MaterialCardView) rootView, couponList, subTitle, title);
    }
    // id still holds the last id tried, so the message names the first of the three views that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
