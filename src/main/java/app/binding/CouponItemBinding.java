/*
 * Holds typed references to the coupon item layout's description text, image and name text under a
 * ConstraintLayout root. Only bind is offered, so the caller supplies a view tree that already
 * exists, and bind resolves each of the three children by ID before building the holder.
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

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponDescription;

  @NonNull
  public final AppCompatImageView couponImage;

  @NonNull
  public final AppCompatTextView couponName;

  public CouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponDescription, @NonNull AppCompatImageView couponImage,
      @NonNull AppCompatTextView couponName) {
    this.rootView = rootView;
    this.couponDescription = couponDescription;
    this.couponImage = couponImage;
    this.couponName = couponName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.couponDescription;
      AppCompatTextView couponDescription = ViewBindings.findChildViewById(rootView, R.id.couponDescription);
      if (couponDescription == null) {
        break missingId;
      }

      // The field is couponImage but the layout ID is coupon_image, so searching the layout for
      // the field name will not find this view.
      id = R.id.coupon_image;
      AppCompatImageView couponImage = ViewBindings.findChildViewById(rootView, R.id.coupon_image);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponName;
      AppCompatTextView couponName = ViewBindings.findChildViewById(rootView, R.id.couponName);
      if (couponName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise, a different failure from the missing-ID one below.
      return new CouponItemBinding((ConstraintLayout) rootView, couponDescription, couponImage,
          couponName);
    }
    // getResourceName gives package:type/entry text; for example, with couponName absent, id still
    // holds R.id.couponName and the message ends in id/couponName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
