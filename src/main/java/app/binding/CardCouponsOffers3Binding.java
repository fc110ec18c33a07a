package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

// View binding implementation for the third coupons card (card_coupons_offers_3.xml)
public final class CardCouponsOffers3Binding implements ViewBinding {

  // Root MaterialCardView container managed by this binding class
  @NonNull
  public final MaterialCardView rootCard;

  // The same root MaterialCardView, exposed as the card body
  @NonNull
  public final MaterialCardView cardBody;

  // Constraint layout grouping the banner, the coupon list and the "more" text
  @NonNull
  public final ConstraintLayout constraintContainer;

  // Banner image of the coupon card
  @NonNull
  public final AppCompatImageView imageBanner;

  // RecyclerView that renders the coupon entries inside the card body
  @NonNull
  public final RecyclerView couponsList;

  // Text view with the id itemCoupons3More
  @NonNull
  public final TextView moreText;

  // Scroll container of the coupons card
  @NonNull
  public final ScrollView scrollView;


  /**
   * bind passes the root card for both rootCard and cardBody, so they always hold the same
   * instance.
   */
  public CardCouponsOffers3Binding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialCardView cardBody,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull AppCompatImageView imageBanner,
      @NonNull RecyclerView couponsList, @NonNull TextView moreText,
      @NonNull ScrollView scrollView) {
    // Store root card instance required by the ViewBinding contract
    this.rootCard = rootCard;
    // Keep the card body reference
    this.cardBody = cardBody;
    // Cache the constraint layout that organizes the banner, the list, and the "more" text
    this.constraintContainer = constraintContainer;
    // Pin the banner image view
    this.imageBanner = imageBanner;
    // Link the RecyclerView that presents coupon entries
    this.couponsList = couponsList;
    // Keep a reference to the "more" text view
    this.moreText = moreText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Return the root card so callers receive the fully configured view hierarchy
    return rootCard;
  }

  /**
   * Only this three-argument inflate exists; pass a null parent with false to inflate without a
   * container.
   */
  @NonNull
  public static CardCouponsOffers3Binding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the coupon card layout using the provided inflater and optional parent reference
    int layoutId = R.layout.card_coupons_offers_3;
    // Inflation always passes false for attaching so the returned view is the card root, not
    // parent. bind casts that root to MaterialCardView.
    View view = inflater.inflate(layoutId, parent, false);

    // parent must be non-null here, since addView is called on it directly when attachToParent is
    // true.
    if (attachToParent) {
      // Manually attach the inflated view to the parent when instructed
      parent.addView(view);
    }

    // Bind the inflated view hierarchy into strongly typed view references
    return bind(view);
  }


  /**
   * The root cast runs first, so a root that is not a MaterialCardView fails with
   * ClassCastException before any child lookup.
   */
  @NonNull
  public static CardCouponsOffers3Binding bind(@NonNull View rootView) {

    // Temporary identifier holder reused while resolving child views from the root hierarchy
    int id;

    // The root element of card_coupons_offers_3.xml is a MaterialCardView
    MaterialCardView rootCard = (MaterialCardView) rootView;

    // The five lookups run in a fixed order: container, banner, list, more text, scroll. The
    // exception names the first one that is absent.
    id = R.id.itemCoupons3ConstraintContainer;
    // Locate the constraint layout that groups the banner, the coupon entries and the "more" text
    ConstraintLayout constraintContainer =
        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (constraintContainer != null) {
      id = R.id.itemCoupons3ImageBanner;
      // Resolve the banner image view of the coupons card
      AppCompatImageView imageBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBanner != null) {
        id = R.id.itemCoupons3ListItems;
        // Resolve the RecyclerView responsible for rendering each coupon item
        RecyclerView couponsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (couponsList != null) {
          id = R.id.itemCoupons3More;
          // Resolve the "more" text view of the card
          TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (moreText != null) {
            // ScrollView must be a descendant of the root card; the root itself is never returned
            // by this lookup.
            id = R.id.scroll;
            // Resolve the scroll container of the card
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
              // All view references were resolved successfully, return a populated binding instance
              return new CardCouponsOffers3Binding(rootCard, rootCard, constraintContainer, imageBanner,
                  couponsList, moreText, scrollView);
            }
          }
        }
      }
    }

    // Shared error path naming the identifier currently stored in "id"
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
