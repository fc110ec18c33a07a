/*
 * Gives typed access to the card_coupons_offers_4 layout, a MaterialCardView root holding a
 * RecyclerView and two TextViews. inflate builds the tree, optionally adds it to a parent, and
 * calls bind, which finds the three children by id and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CouponsOffers4Binding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView coupon4ListRecycler;

  /**
   * Same object as rootView; bind obtains it by casting the root.
   */
  @NonNull
  public final MaterialCardView itemCoupons4View;

  @NonNull
  public final TextView itemCoupons4SubTitle;

  @NonNull
  public final TextView itemCoupons4Title;

  public CouponsOffers4Binding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView coupon4ListRecycler, @NonNull MaterialCardView itemCoupons4View,
      @NonNull TextView itemCoupons4SubTitle, @NonNull TextView itemCoupons4Title) {
    this.rootView = rootView;
    this.coupon4ListRecycler = coupon4ListRecycler;
    this.itemCoupons4View = itemCoupons4View;
    this.itemCoupons4SubTitle = itemCoupons4SubTitle;
    this.itemCoupons4Title = itemCoupons4Title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsOffers4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.card_coupons_offers_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsOffers4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup so a break reports the right view.
    missingId: {
      id = R.id.coupon4ListRecycler;
      RecyclerView coupon4ListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coupon4ListRecycler == null) {
        break missingId;
      }

      // The root serves as itemCoupons4View, so it is cast rather than found by lookup; a root of
      // another type throws ClassCastException before the two title lookups.
      MaterialCardView itemCoupons4View = (MaterialCardView) rootView;

      id = R.id.itemCoupons4SubTitle;
      TextView itemCoupons4SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCoupons4SubTitle == null) {
        break missingId;
      }

      id = R.id.itemCoupons4Title;
      TextView itemCoupons4Title = ViewBindings.findChildViewById(rootView, id);
      if (itemCoupons4Title == null) {
        break missingId;
      }

      return new CouponsOffers4Binding((MaterialCardView) rootView, coupon4ListRecycler,
          itemCoupons4View, itemCoupons4SubTitle, itemCoupons4Title);
    }
    // Example: with no itemCoupons4Title in the layout, id still equals R.id.itemCoupons4Title,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
