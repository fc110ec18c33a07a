/*
 * Holds typed references to the views of a coupon-redeem sheet: a card, a close icon, coupon and
 * QR images, and title, description and valid-to texts. inflate produces the layout root and
 * passes it to bind. bind resolves seven ids in a fixed order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * <p>A view binding class for the layout file {@code /res/layout/fragment_redeem_coupon_sheet.xml}.</p>
 */
public final class FragmentRedeemCouponSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Found by R.id.closeBottomSheetIcon; couponImage and qrCodeImage likewise come from
   * couponImageView and qrcodeImageView, so these field names do not match their ids.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView couponImage;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  /**
   * The three text fields use the framework TextView type, so any TextView subclass in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final TextView redeemCouponDescription;

  @NonNull
  public final TextView redeemCouponTitle;

  @NonNull
  public final TextView validToTextView;

  public FragmentRedeemCouponSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView couponImage, @NonNull AppCompatImageView qrCodeImage,
      @NonNull TextView redeemCouponDescription, @NonNull TextView redeemCouponTitle,
      @NonNull TextView validToTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.couponImage = couponImage;
    this.qrCodeImage = qrCodeImage;
    this.redeemCouponDescription = redeemCouponDescription;
    this.redeemCouponTitle = redeemCouponTitle;
    this.validToTextView = validToTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false so the returned view is the layout root, not parent; attachToParent
   * true then adds it by hand and requires a non-null parent.
   */
  @NonNull
  public static FragmentRedeemCouponSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redeem_coupon_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view: with cardView present but closeBottomSheetIcon absent, id
   * holds R.id.closeBottomSheetIcon at the break and the remaining five lookups never run.
   */
  @NonNull
  public static FragmentRedeemCouponSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeBottomSheetIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.couponImageView;
      AppCompatImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.qrcodeImageView;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.redeemCouponDescription;
      TextView redeemCouponDescription = ViewBindings.findChildViewById(rootView, id);
      if (redeemCouponDescription == null) {
        break missingId;
      }

      id = R.id.redeemCouponTitle;
      TextView redeemCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemCouponTitle == null) {
        break missingId;
      }

      id = R.id.validToTextView;
      TextView validToTextView = ViewBindings.findChildViewById(rootView, id);
      if (validToTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all seven lookups; a root of another
      // type throws ClassCastException here.
      return new FragmentRedeemCouponSheetBinding((ConstraintLayout) rootView, cardView, closeIcon,
          couponImage, qrCodeImage, redeemCouponDescription, redeemCouponTitle, validToTextView);
    }
    // Package:type/entry form, such as "com.jalnonix.main:id/cardView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
