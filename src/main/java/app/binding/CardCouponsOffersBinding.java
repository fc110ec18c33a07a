/*
 * Gives typed references to the views of a coupons offers card whose root is a MaterialCardView.
 * inflate builds the card layout and delegates to bind. bind resolves each required child by ID,
 * casts the root partway through the lookups, and constructs the holder once every lookup
 * succeeds. A missing child ends bind with an exception naming the ID that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CardCouponsOffersBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * This is the same object as rootView; bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final RecyclerView couponsList;

  @NonNull
  public final View cornerView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ConstraintLayout topConstraint;

  /**
   * The parameter order differs from the field order. The single call in bind matches it by
   * position, so the two must change together.
   */
  public CardCouponsOffersBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView couponsList, @NonNull View cornerView, @NonNull TextView moreButton,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout constraintContainer, @NonNull ScrollView scroll,
      @NonNull ConstraintLayout topConstraint) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintContainer = constraintContainer;
    this.couponsList = couponsList;
    this.cornerView = cornerView;
    this.moreButton = moreButton;
    this.subTitle = subTitle;
    this.title = title;
    this.scroll = scroll;
    this.topConstraint = topConstraint;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCouponsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to resolve the root's layout params. Adding the view happens below
    // when the flag asks for it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.card_coupons_offers_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCouponsOffersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // For example, if the first three lookups succeed and cardCoupons2SubTitle is absent, id still
    // holds that ID when the break lands. The message then names cardCoupons2SubTitle, and the
    // later lookups are never tried.
    missingId: {
      id = R.id.cardCoupon2List;
      RecyclerView couponsList = ViewBindings.findChildViewById(rootView, id);
      if (couponsList == null) {
        break missingId;
      }

      id = R.id.cardCoupons2CornerView;
      View cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      id = R.id.cardCoupons2MoreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.cardCoupons2SubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.cardCoupons2Title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs before the last three lookups. A root that is not a MaterialCardView
      // therefore throws ClassCastException even when those children exist, and no missing-view
      // message is produced.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.itemCardCoupon2ConstraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topConstraint;
      ConstraintLayout topConstraint = ViewBindings.findChildViewById(rootView, id);
      if (topConstraint == null) {
        break missingId;
      }

      // cardView fills both the first and seventh arguments, so rootView and cardView end up as
      // one object.
      return new CardCouponsOffersBinding(cardView, couponsList, cornerView, moreButton,
          subTitle, title, cardView, constraintContainer, scroll, topConstraint);
    }
    // id is the last ID tried, and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
