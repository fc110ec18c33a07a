package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Holds one final reference per view in the selected-offer layout, all resolved in bind. A binding
 * is never partly filled: bind either returns it with every view set or throws.
 */
public final class SelectedOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final MaterialCardView buyTitleContainer;

  @NonNull
  public final MaterialCardView couponCard;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final AppCompatImageView imgbg;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final MaterialCardView offersCardCont;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final AppCompatImageView norvaVexProductImage;

  @NonNull
  public final TextView norvaVexProductSubTitle;

  @NonNull
  public final TextView norvaVexProductTitle;

  @NonNull
  public final TextView norvaVexProductTitleTextView;

  @NonNull
  public final AppCompatImageView norvaVexResultIcon;

  @NonNull
  public final TextView norvaVexResultMessage;

  @NonNull
  public final TextView norvaVexTitle;

  @NonNull
  public final AppCompatImageView norvaVexWallet;

  @NonNull
  public final AppCompatImageView norvaVexWalletReference;

  @NonNull
  public final AppCompatImageView redeemSelectedOfferClose;

  @NonNull
  public final AppCompatImageView walletCouponBarcodeImage;

  /**
   * Takes views that are already resolved and does no lookup or null check of its own, so any
   * caller other than bind must pass non-null views itself.
   */
  public SelectedOfferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barcodeNumber,
      @NonNull MaterialCardView buyTitleContainer, @NonNull MaterialCardView couponCard,
      @NonNull Guideline guidelineV, @NonNull AppCompatImageView imgbg, @NonNull TextView newPrice,
      @NonNull MaterialCardView offersCardCont, @NonNull TextView oldPrice,
      @NonNull AppCompatImageView norvaVexProductImage,
      @NonNull TextView norvaVexProductSubTitle, @NonNull TextView norvaVexProductTitle,
      @NonNull TextView norvaVexProductTitleTextView,
      @NonNull AppCompatImageView norvaVexResultIcon,
      @NonNull TextView norvaVexResultMessage, @NonNull TextView norvaVexTitle,
      @NonNull AppCompatImageView norvaVexWallet,
      @NonNull AppCompatImageView norvaVexWalletReference,
      @NonNull AppCompatImageView redeemSelectedOfferClose,
      @NonNull AppCompatImageView walletCouponBarcodeImage) {
    this.rootView = rootView;
    this.barcodeNumber = barcodeNumber;
    this.buyTitleContainer = buyTitleContainer;
    this.couponCard = couponCard;
    this.guidelineV = guidelineV;
    this.imgbg = imgbg;
    this.newPrice = newPrice;
    this.offersCardCont = offersCardCont;
    this.oldPrice = oldPrice;
    this.norvaVexProductImage = norvaVexProductImage;
    this.norvaVexProductSubTitle = norvaVexProductSubTitle;
    this.norvaVexProductTitle = norvaVexProductTitle;
    this.norvaVexProductTitleTextView = norvaVexProductTitleTextView;
    this.norvaVexResultIcon = norvaVexResultIcon;
    this.norvaVexResultMessage = norvaVexResultMessage;
    this.norvaVexTitle = norvaVexTitle;
    this.norvaVexWallet = norvaVexWallet;
    this.norvaVexWalletReference = norvaVexWalletReference;
    this.redeemSelectedOfferClose = redeemSelectedOfferClose;
    this.walletCouponBarcodeImage = walletCouponBarcodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot still lets parent supply layout params for the root, but the
    // returned view stays the layout root rather than parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_selected_offer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedOfferBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it names the first missing view in this
    // order. Reordering the lookups changes which ID a broken layout reports.
    int id;
    missingId: {
      id = R.id.barcode_number;
      // The lookup searches only the descendants of rootView. Its result goes into a typed local,
      // so a view with this ID of another class fails here with ClassCastException instead of
      // taking the missing-ID path.
      TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.buy_title_container;
      MaterialCardView buyTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyTitleContainer == null) {
        break missingId;
      }

      id = R.id.coupon_card;
      MaterialCardView couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.imgbg;
      AppCompatImageView imgbg = ViewBindings.findChildViewById(rootView, id);
      if (imgbg == null) {
        break missingId;
      }

      id = R.id.newPrice;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.offers_card_cont;
      MaterialCardView offersCardCont = ViewBindings.findChildViewById(rootView, id);
      if (offersCardCont == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.norvaVexProductImage;
      AppCompatImageView norvaVexProductImage = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductImage == null) {
        break missingId;
      }

      id = R.id.norvaVexProductSubTitle;
      TextView norvaVexProductSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductSubTitle == null) {
        break missingId;
      }

      id = R.id.norvaVexProductTitle;
      TextView norvaVexProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductTitle == null) {
        break missingId;
      }

      id = R.id.norvaVexProductTitleTextView;
      TextView norvaVexProductTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductTitleTextView == null) {
        break missingId;
      }

      id = R.id.norvaVexResultIcon;
      AppCompatImageView norvaVexResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexResultIcon == null) {
        break missingId;
      }

      id = R.id.norvaVexResultMessage;
      TextView norvaVexResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexResultMessage == null) {
        break missingId;
      }

      id = R.id.norvaVexTitle;
      TextView norvaVexTitle = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexTitle == null) {
        break missingId;
      }

      id = R.id.norvaVexWallet;
      AppCompatImageView norvaVexWallet = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexWallet == null) {
        break missingId;
      }

      id = R.id.norvaVexWalletReference;
      AppCompatImageView norvaVexWalletReference = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexWalletReference == null) {
        break missingId;
      }

      id = R.id.redeemSelectedOfferClose;
      AppCompatImageView redeemSelectedOfferClose = ViewBindings.findChildViewById(rootView, id);
      if (redeemSelectedOfferClose == null) {
        break missingId;
      }

      id = R.id.walletCouponBarcodeImage;
      AppCompatImageView walletCouponBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (walletCouponBarcodeImage == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout; any other root type throws
      // ClassCastException, not the NullPointerException below.
      return new SelectedOfferBinding((ConstraintLayout) rootView, barcodeNumber, buyTitleContainer,
          couponCard, guidelineV, imgbg, newPrice, offersCardCont, oldPrice,
          norvaVexProductImage, norvaVexProductSubTitle, norvaVexProductTitle,
          norvaVexProductTitleTextView, norvaVexResultIcon, norvaVexResultMessage,
          norvaVexTitle, norvaVexWallet, norvaVexWalletReference, redeemSelectedOfferClose,
          walletCouponBarcodeImage);
    }
    // Reached only through break. getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
