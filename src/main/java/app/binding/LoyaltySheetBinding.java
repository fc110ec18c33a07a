/*
 * Binds the loyalty bottom-sheet layout: a close icon, a claim-points button, title and username
 * texts, and an included coupon card exposed as a WalletCouponBinding. bind resolves each child in
 * order, handing the include's root to WalletCouponBinding.bind, and either returns a complete
 * binding or throws naming the first missing ID. inflate creates the layout and then calls bind on
 * it.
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

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class LoyaltySheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBottomSheetIcon;

  @NonNull
  public final MaterialButton loyaltyCardClaimPointsButton;

  /**
   * This is a nested binding rather than a view. The included card's children are reached through
   * it, and its own root is the view found by R.id.loyaltyCardInclude.
   */
  @NonNull
  public final WalletCouponBinding loyaltyCardInclude;

  @NonNull
  public final TextView walletCouponTitle;

  @NonNull
  public final TextView walletCouponUsername;

  public LoyaltySheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBottomSheetIcon,
      @NonNull MaterialButton loyaltyCardClaimPointsButton,
      @NonNull WalletCouponBinding loyaltyCardInclude, @NonNull TextView walletCouponTitle,
      @NonNull TextView walletCouponUsername) {
    this.rootView = rootView;
    this.closeBottomSheetIcon = closeBottomSheetIcon;
    this.loyaltyCardClaimPointsButton = loyaltyCardClaimPointsButton;
    this.loyaltyCardInclude = loyaltyCardInclude;
    this.walletCouponTitle = walletCouponTitle;
    this.walletCouponUsername = walletCouponUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltySheetBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Each step sets id before searching, so the error message names the first missing view. For
      // example, if the button is absent, the message names loyaltyCardClaimPointsButton and the
      // include is never bound.
      id = R.id.closeBottomSheetIcon;
      AppCompatImageView closeBottomSheetIcon =
          ViewBindings.findChildViewById(view, R.id.closeBottomSheetIcon);
      if (closeBottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.loyaltyCardClaimPointsButton;
      MaterialButton loyaltyCardClaimPointsButton =
          ViewBindings.findChildViewById(view, R.id.loyaltyCardClaimPointsButton);
      if (loyaltyCardClaimPointsButton == null) {
        break missingId;
      }

      id = R.id.loyaltyCardInclude;
      View loyaltyCardInclude = ViewBindings.findChildViewById(view, R.id.loyaltyCardInclude);
      if (loyaltyCardInclude == null) {
        break missingId;
      }
      // Binds the include right after it is found, before the title and username are looked up.
      WalletCouponBinding binding_loyaltyCardInclude = WalletCouponBinding.bind(loyaltyCardInclude);

      id = R.id.walletCouponTitle;
      TextView walletCouponTitle = ViewBindings.findChildViewById(view, R.id.walletCouponTitle);
      if (walletCouponTitle == null) {
        break missingId;
      }

      id = R.id.walletCouponUsername;
      TextView walletCouponUsername =
          ViewBindings.findChildViewById(view, R.id.walletCouponUsername);
      if (walletCouponUsername == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new LoyaltySheetBinding((ConstraintLayout) view, closeBottomSheetIcon,
          loyaltyCardClaimPointsButton, binding_loyaltyCardInclude, walletCouponTitle,
          walletCouponUsername);
    }
    // Turns the numeric ID held in id into its resource name for the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoyaltySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the sheet's own root is returned and can be cast in bind.
    // Attaching by hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LoyaltySheetBinding.bind(root);
  }
}
