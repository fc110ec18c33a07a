/*
 * Wraps the card_coupons_offers_1 layout so callers reach its coupon list, indicator, title,
 * subtitle and more button through typed fields instead of repeated id lookups. inflate builds the
 * view tree and hands its root to bind, which finds each required child under that root and either
 * returns a filled binding or throws, naming the first child it could not find. The root itself is
 * a MaterialCardView and is exposed twice, as rootView and as card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.jalnonix.main.presentation.widgets.IndicatorsView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class CardCouponsOffers1Binding implements ViewBinding {
  /**
   * Same object as card; getRoot returns it.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final IndicatorsView indicatorsView;

  /**
   * bind passes the root, cast to MaterialCardView, into this field, so card and rootView are one
   * view and not a nested card.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final DiscreteScrollView couponsList;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView couponTitle;

  public CardCouponsOffers1Binding(@NonNull MaterialCardView rootView,
      @NonNull IndicatorsView indicatorsView, @NonNull MaterialCardView card,
      @NonNull DiscreteScrollView couponsList, @NonNull TextView moreButton,
      @NonNull TextView subTitle, @NonNull TextView couponTitle) {
    this.rootView = rootView;
    this.indicatorsView = indicatorsView;
    this.card = card;
    this.couponsList = couponsList;
    this.moreButton = moreButton;
    this.subTitle = subTitle;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCouponsOffers1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // then done by hand, so bind always gets the inflated root and never the parent. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_coupons_offers_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCouponsOffers1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.indicatorsView;
      IndicatorsView indicatorsView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a MaterialCardView. It runs only
      // after indicatorsView is found, so a missing indicator is reported first.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.itemCoupons1List;
      DiscreteScrollView couponsList = ViewBindings.findChildViewById(rootView, id);
      if (couponsList == null) {
        break missingId;
      }

      id = R.id.itemCoupons1MoreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.itemCoupons1SubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.itemCoupons1Title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      // The same card reference fills both the rootView and card parameters.
      return new CardCouponsOffers1Binding(card, indicatorsView, card,
          couponsList, moreButton, subTitle, couponTitle);
    }
    // Gives the full name, for example "com.jalnonix.main:id/itemCoupons1Title", of the first child
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
