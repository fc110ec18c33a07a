/*
 * Binds the barcode offer card, whose card root holds texts for title, subtitle, old and new
 * price, number and expiry date, an offer image, a barcode image and two inner containers. bind
 * resolves eleven child views in a fixed order and either returns a binding with every field set
 * or throws naming the first absent ID. Two inflate overloads build the layout and pass its root
 * to bind; the one-argument form inflates without any parent.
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

public final class DiscreteOfferBarcodeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Found by R.id.constraintLayout5, while offerContentLayout is found by R.id.img_title_cont. The
   * field names do not match these IDs, so search the layout by the IDs used in bind.
   */
  @NonNull
  public final ConstraintLayout titleImageContainer;

  @NonNull
  public final ConstraintLayout offerContentLayout;

  @NonNull
  public final AppCompatImageView barCodeImage;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView olderPrice;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final AppCompatImageView offerImage;

  /**
   * Found by R.id.title_img_cont. It is a MaterialCardView nested somewhere inside the card root,
   * not the root itself.
   */
  @NonNull
  public final MaterialCardView titleImageCard;

  public DiscreteOfferBarcodeBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout titleImageContainer, @NonNull ConstraintLayout offerContentLayout,
      @NonNull AppCompatImageView barCodeImage, @NonNull TextView newPrice,
      @NonNull TextView number, @NonNull TextView olderPrice, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull TextView expireDate, @NonNull AppCompatImageView offerImage,
      @NonNull MaterialCardView titleImageCard) {
    this.rootView = rootView;
    this.titleImageContainer = titleImageContainer;
    this.offerContentLayout = offerContentLayout;
    this.barCodeImage = barCodeImage;
    this.newPrice = newPrice;
    this.number = number;
    this.olderPrice = olderPrice;
    this.subTitle = subTitle;
    this.title = title;
    this.expireDate = expireDate;
    this.offerImage = offerImage;
    this.titleImageCard = titleImageCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscreteOfferBarcodeBinding bind(@NonNull View view) {
    // Each step assigns id before its search, so a break carries the ID of the view that was not
    // found out of the block.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if constraintLayout5
      // exists but img_title_cont does not, the error names img_title_cont and the nine lookups
      // after it are never attempted.
      id = R.id.constraintLayout5;
      ConstraintLayout titleImageContainer =
          ViewBindings.findChildViewById(view, R.id.constraintLayout5);
      if (titleImageContainer == null) {
        break missingId;
      }

      id = R.id.img_title_cont;
      ConstraintLayout offerContentLayout = ViewBindings.findChildViewById(view, R.id.img_title_cont);
      if (offerContentLayout == null) {
        break missingId;
      }

      id = R.id.itemDiscreteBarCodeOfferBarCodeImage;
      // The result type is fixed by the assignment, so a view with this ID that is not an
      // AppCompatImageView raises a ClassCastException here rather than the missing-view error.
      AppCompatImageView barCodeImage =
          ViewBindings.findChildViewById(view, R.id.itemDiscreteBarCodeOfferBarCodeImage);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.itemDiscreteBarCodeOfferNewPrice;
      TextView newPrice = ViewBindings.findChildViewById(view, R.id.itemDiscreteBarCodeOfferNewPrice);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.itemDiscreteBarCodeOfferNumber;
      TextView number = ViewBindings.findChildViewById(view, R.id.itemDiscreteBarCodeOfferNumber);
      if (number == null) {
        break missingId;
      }

      id = R.id.itemDiscreteBarCodeOfferOlderPrice;
      TextView olderPrice =
          ViewBindings.findChildViewById(view, R.id.itemDiscreteBarCodeOfferOlderPrice);
      if (olderPrice == null) {
        break missingId;
      }

      id = R.id.itemDiscreteBarCodeOfferSubTitle;
      TextView subTitle =
          ViewBindings.findChildViewById(view, R.id.itemDiscreteBarCodeOfferSubTitle);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.itemDiscreteBarCodeOfferTitle;
      TextView title = ViewBindings.findChildViewById(view, R.id.itemDiscreteBarCodeOfferTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.itemDiscreteOfferBarCodeExpireDate;
      TextView expireDate =
          ViewBindings.findChildViewById(view, R.id.itemDiscreteOfferBarCodeExpireDate);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.itemDiscreteOfferBarCodeImage;
      AppCompatImageView offerImage =
          ViewBindings.findChildViewById(view, R.id.itemDiscreteOfferBarCodeImage);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.title_img_cont;
      MaterialCardView titleImageCard = ViewBindings.findChildViewById(view, R.id.title_img_cont);
      if (titleImageCard == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root to be a
      // MaterialCardView and throws ClassCastException otherwise.
      return new DiscreteOfferBarcodeBinding((MaterialCardView) view, titleImageContainer,
          offerContentLayout, barCodeImage, newPrice, number, olderPrice, subTitle, title,
          expireDate, offerImage, titleImageCard);
    }
    // getResourceName gives the readable resource name for the ID that failed, so the exception
    // message identifies the view rather than a bare number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiscreteOfferBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes produce no LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscreteOfferBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the card itself rather than the parent. Attaching is
    // done by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_discrete_offer_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DiscreteOfferBarcodeBinding.bind(root);
  }
}
