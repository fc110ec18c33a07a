/*
 * Binds the landscape coupon layout, giving typed access to two guidelines, a barcode image and
 * its container, the coupon image, the coupon number and two title texts. bind is the only
 * factory. It takes an already inflated ConstraintLayout root and resolves eight children in a
 * fixed order. It then either returns the binding or throws a NullPointerException naming the
 * first child it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class WalletCouponLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This pairing exists only through the lookups in bind: guidelineStart is read from
   * R.id.guideline8 and guidelineEnd from R.id.guideline9.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final AppCompatImageView barcodeImage;

  /**
   * A ConstraintLayout located by id below the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout barcodeLayout;

  @NonNull
  public final AppCompatImageView couponImage;

  @NonNull
  public final TextView couponNumberText;

  @NonNull
  public final TextView titleClosedText;

  @NonNull
  public final TextView titleText;

  public WalletCouponLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatImageView barcodeImage, @NonNull ConstraintLayout barcodeLayout,
      @NonNull AppCompatImageView couponImage, @NonNull TextView couponNumberText,
      @NonNull TextView titleClosedText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.couponImage = couponImage;
    this.couponNumberText = couponNumberText;
    this.titleClosedText = titleClosedText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCouponLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: with both guidelines and the barcode image present but the barcode container
    // absent, the fourth lookup breaks out with id equal to
    // R.id.walletCouponBarcodeLayoutLandscape. The image and text lookups after it are skipped.
    missingId: {
      id = R.id.guideline8;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.walletCouponBarcodeImageLandscape;
      // The generic lookup is cast implicitly to AppCompatImageView. Any other view class under
      // this id throws ClassCastException rather than the missing-view exception.
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.walletCouponBarcodeLayoutLandscape;
      ConstraintLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.walletCouponImageLandscape;
      AppCompatImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.walletCouponNumberLandscape;
      TextView couponNumberText = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberText == null) {
        break missingId;
      }

      id = R.id.walletCouponTitleClosedLandscape;
      // Both titles are looked up independently and both are required, so a layout carrying only
      // one of them fails here or at the next lookup.
      TextView titleClosedText = ViewBindings.findChildViewById(rootView, id);
      if (titleClosedText == null) {
        break missingId;
      }

      id = R.id.walletCouponTitleLandscape;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all eight children are found, so a wrongly
      // typed root is never reported as a missing view.
      return new WalletCouponLandscapeBinding((ConstraintLayout) rootView, guidelineStart,
          guidelineEnd, barcodeImage, barcodeLayout, couponImage, couponNumberText,
          titleClosedText, titleText);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
