/*
 * Holds typed references to the views of the redeem layout, with a CoordinatorLayout root. Two
 * children, the app bar and the failed-coupons view, are included layouts. They are kept as their
 * own binding objects, built by those classes' bind methods, rather than as plain views. inflate
 * creates the layout and passes its root to bind, which checks the seven children in a fixed order
 * and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class FragmentRedeemBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Binding of the included app bar layout rather than a View; its root is found under the
   * appbar_layout id.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  @NonNull
  public final FrameLayout redeemCouponsProgressFrame;

  /**
   * Binding of the included failed-coupons layout, whose root is found under the
   * redeemFailedLayout id.
   */
  @NonNull
  public final FailedCouponsBinding redeemFailedLayout;

  @NonNull
  public final AppCompatImageView redeemSuccessImage;

  @NonNull
  public final RecyclerView redeemSuccessList;

  @NonNull
  public final TextView redeemSuccessText;

  @NonNull
  public final AppCompatImageView redeemWalletRefIcon;

  public FragmentRedeemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout,
      @NonNull FrameLayout redeemCouponsProgressFrame,
      @NonNull FailedCouponsBinding redeemFailedLayout,
      @NonNull AppCompatImageView redeemSuccessImage, @NonNull RecyclerView redeemSuccessList,
      @NonNull TextView redeemSuccessText, @NonNull AppCompatImageView redeemWalletRefIcon) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.redeemCouponsProgressFrame = redeemCouponsProgressFrame;
    this.redeemFailedLayout = redeemFailedLayout;
    this.redeemSuccessImage = redeemSuccessImage;
    this.redeemSuccessList = redeemSuccessList;
    this.redeemSuccessText = redeemSuccessText;
    this.redeemWalletRefIcon = redeemWalletRefIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root bind expects; the parent only
    // supplies layout params here, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each included layout is first found as a plain View and checked for null here, then handed
    // to its own binding's bind.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception thrown from inside it ends
      // this method before redeemCouponsProgressFrame is checked, and the missing-id message below
      // is not built for it.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.redeemCouponsProgressFrame;
      FrameLayout redeemCouponsProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (redeemCouponsProgressFrame == null) {
        break missingId;
      }

      id = R.id.redeemFailedLayout;
      View redeemFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemFailedLayout == null) {
        break missingId;
      }
      FailedCouponsBinding binding_redeemFailedLayout = FailedCouponsBinding.bind(redeemFailedLayout);

      id = R.id.redeemSuccessImage;
      AppCompatImageView redeemSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (redeemSuccessImage == null) {
        break missingId;
      }

      id = R.id.redeemSuccessList;
      RecyclerView redeemSuccessList = ViewBindings.findChildViewById(rootView, id);
      if (redeemSuccessList == null) {
        break missingId;
      }

      id = R.id.redeemSuccessText;
      TextView redeemSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (redeemSuccessText == null) {
        break missingId;
      }

      id = R.id.redeemWalletRefIcon;
      AppCompatImageView redeemWalletRefIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemWalletRefIcon == null) {
        break missingId;
      }

      // The cast requires the given root to be a CoordinatorLayout; the nested bindings are passed
      // in place of their root views.
      return new FragmentRedeemBinding((CoordinatorLayout) rootView, binding_appbarLayout,
          redeemCouponsProgressFrame, binding_redeemFailedLayout, redeemSuccessImage,
          redeemSuccessList, redeemSuccessText, redeemWalletRefIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
