/*
 * Binds the item_my_coupon layout: a ConstraintLayout root with seven required descendants, among
 * them a nested ConstraintLayout beside the barcode image. bind looks them up in declaration order
 * and builds the binding only if all seven are found; otherwise it throws a NullPointerException
 * naming the first absent id. inflate wraps layout inflation around bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnonix.main.R;

public final class MyCouponItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView availabilityTV;

  @NonNull
  public final ConstraintLayout barcodeContainer;

  @NonNull
  public final AppCompatImageView barcodeIV;

  @NonNull
  public final ShapeableImageView couponIV;

  @NonNull
  public final AppCompatTextView couponeValueTV;

  @NonNull
  public final AppCompatTextView expireInTV;

  @NonNull
  public final AppCompatButton shopBtn;

  /**
   * Takes already-found views as given; only bind verifies that they exist, so code calling this
   * constructor directly must pass the right views itself.
   */
  public MyCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView availabilityTV, @NonNull ConstraintLayout barcodeContainer,
      @NonNull AppCompatImageView barcodeIV, @NonNull ShapeableImageView couponIV,
      @NonNull AppCompatTextView couponeValueTV, @NonNull AppCompatTextView expireInTV,
      @NonNull AppCompatButton shopBtn) {
    this.rootView = rootView;
    this.availabilityTV = availabilityTV;
    this.barcodeContainer = barcodeContainer;
    this.barcodeIV = barcodeIV;
    this.couponIV = couponIV;
    this.couponeValueTV = couponeValueTV;
    this.expireInTV = expireInTV;
    this.shopBtn = shopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first failure, so if both barcodeIV and
    // shopBtn are absent only barcodeIV is reported. A new view needs its lookup inside this block
    // so that a miss reaches the shared throw.
    missingId: {
      id = R.id.availabilityTV;
      AppCompatTextView availabilityTV = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTV == null) {
        break missingId;
      }

      id = R.id.barcodeContainer;
      // barcodeContainer is found as a descendant of the root, and barcodeIV is then found by
      // searching the whole tree again, so barcodeIV is found whether or not it sits inside
      // barcodeContainer.
      ConstraintLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.barcodeIV;
      AppCompatImageView barcodeIV = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIV == null) {
        break missingId;
      }

      id = R.id.couponIV;
      ShapeableImageView couponIV = ViewBindings.findChildViewById(rootView, id);
      if (couponIV == null) {
        break missingId;
      }

      id = R.id.couponeValueTV;
      AppCompatTextView couponeValueTV = ViewBindings.findChildViewById(rootView, id);
      if (couponeValueTV == null) {
        break missingId;
      }

      id = R.id.expireInTV;
      AppCompatTextView expireInTV = ViewBindings.findChildViewById(rootView, id);
      if (expireInTV == null) {
        break missingId;
      }

      id = R.id.shopBtn;
      AppCompatButton shopBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopBtn == null) {
        break missingId;
      }

      return new MyCouponItemBinding((ConstraintLayout) rootView, availabilityTV, barcodeContainer,
          barcodeIV, couponIV, couponeValueTV, expireInTV, shopBtn);
    }
    // getResourceName gives the full package:id/name form, so a missing shopBtn yields a message
    // ending in id/shopBtn. An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
