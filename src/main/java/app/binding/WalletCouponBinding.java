/*
 * Binds an already inflated view rooted in a ConstraintLayout, exposing one image view and two
 * text views. bind is the only factory here: it finds the three children in order, casts the root
 * and builds the holder, or throws a NullPointerException carrying the resource name of the first
 * absent id. The caller supplies the view, so inflating it and attaching it to a hierarchy happen
 * elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class WalletCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView walletCouponBarcodeImage;

  @NonNull
  public final TextView walletCouponFooter;

  @NonNull
  public final TextView walletCouponUsername;

  public WalletCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView walletCouponBarcodeImage, @NonNull TextView walletCouponFooter,
      @NonNull TextView walletCouponUsername) {
    this.rootView = rootView;
    this.walletCouponBarcodeImage = walletCouponBarcodeImage;
    this.walletCouponFooter = walletCouponFooter;
    this.walletCouponUsername = walletCouponUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be this layout's root. Nothing here inflates or attaches it, and the
   * cast at the end expects a ConstraintLayout.
   */
  @NonNull
  public static WalletCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.walletCouponBarcodeImage;
      AppCompatImageView walletCouponBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (walletCouponBarcodeImage == null) {
        break missingId;
      }

      id = R.id.walletCouponFooter;
      TextView walletCouponFooter = ViewBindings.findChildViewById(rootView, id);
      if (walletCouponFooter == null) {
        break missingId;
      }

      id = R.id.walletCouponUsername;
      TextView walletCouponUsername = ViewBindings.findChildViewById(rootView, id);
      if (walletCouponUsername == null) {
        break missingId;
      }

      return new WalletCouponBinding((ConstraintLayout) rootView, walletCouponBarcodeImage,
          walletCouponFooter, walletCouponUsername);
    }
    // For example, with walletCouponFooter absent, id holds R.id.walletCouponFooter here and the
    // message ends in id/walletCouponFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
