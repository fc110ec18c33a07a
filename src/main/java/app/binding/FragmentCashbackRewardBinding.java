/*
 * Binds the cashback reward layout to typed fields, so callers can reach its eleven child views
 * without doing their own lookups. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind finds each child by id in a fixed order and hands them all to the
 * constructor. The object keeps only final view references and no other state. If any required
 * child is absent, bind throws instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * Every field is assigned once in the constructor and is non-null by contract, so code holding a
 * bound instance needs no null checks on these views.
 */
public final class FragmentCashbackRewardBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, and getRoot returns it. bind gets it by casting the view
   * it was given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView10;

  @NonNull
  public final AppCompatTextView appCompatTextView42;

  @NonNull
  public final AppCompatImageButton cashbackCloseImageButton;

  @NonNull
  public final AppCompatTextView cashbackRewardCouponAmountSubtitleText;

  @NonNull
  public final AppCompatTextView cashbackRewardCouponAmountText;

  @NonNull
  public final AppCompatImageView cashbackRewardCouponImageView;

  @NonNull
  public final View cashbackRewardDottedLineView;

  @NonNull
  public final AppCompatTextView cashbackRewardSubtitleInfoText;

  @NonNull
  public final LottieAnimationView cashbackRewardSuccessAnimation;

  @NonNull
  public final AppCompatTextView cashbackRewardTitleInfoText;

  @NonNull
  public final MaterialButton cashbackRewardWalletButton;

  /**
   * Stores the given references without checking them. bind calls this only after every lookup has
   * succeeded, and that is what makes the non-null annotations hold.
   */
  public FragmentCashbackRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView10,
      @NonNull AppCompatTextView appCompatTextView42,
      @NonNull AppCompatImageButton cashbackCloseImageButton,
      @NonNull AppCompatTextView cashbackRewardCouponAmountSubtitleText,
      @NonNull AppCompatTextView cashbackRewardCouponAmountText,
      @NonNull AppCompatImageView cashbackRewardCouponImageView,
      @NonNull View cashbackRewardDottedLineView,
      @NonNull AppCompatTextView cashbackRewardSubtitleInfoText,
      @NonNull LottieAnimationView cashbackRewardSuccessAnimation,
      @NonNull AppCompatTextView cashbackRewardTitleInfoText,
      @NonNull MaterialButton cashbackRewardWalletButton) {
    this.rootView = rootView;
    this.appCompatImageView10 = appCompatImageView10;
    this.appCompatTextView42 = appCompatTextView42;
    this.cashbackCloseImageButton = cashbackCloseImageButton;
    this.cashbackRewardCouponAmountSubtitleText = cashbackRewardCouponAmountSubtitleText;
    this.cashbackRewardCouponAmountText = cashbackRewardCouponAmountText;
    this.cashbackRewardCouponImageView = cashbackRewardCouponImageView;
    this.cashbackRewardDottedLineView = cashbackRewardDottedLineView;
    this.cashbackRewardSubtitleInfoText = cashbackRewardSubtitleInfoText;
    this.cashbackRewardSuccessAnimation = cashbackRewardSuccessAnimation;
    this.cashbackRewardTitleInfoText = cashbackRewardTitleInfoText;
    this.cashbackRewardWalletButton = cashbackRewardWalletButton;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
   * it receives the new root. When it is false, parent may be null and the caller attaches the
   * root later.
   */
  @NonNull
  public static FragmentCashbackRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the new root. It
    // also makes the call return that root instead of parent, and the root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_cashback_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView and fails fast on the first one that is missing. id
   * is set before each search, so after a break it still names the view that was not found.
   */
  @NonNull
  public static FragmentCashbackRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing view a single exit. A break skips construction and
    // falls through to the throw, while the success path returns from inside the block.
    missingId: {
      id = R.id.appCompatImageView10;
      // findChildViewById returns whatever type the variable declares. A view with this id but a
      // different class therefore raises ClassCastException here instead of coming back as null.
      AppCompatImageView appCompatImageView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView10 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView42;
      AppCompatTextView appCompatTextView42 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView42 == null) {
        break missingId;
      }

      id = R.id.cashbackCloseImageButton;
      AppCompatImageButton cashbackCloseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackCloseImageButton == null) {
        break missingId;
      }

      id = R.id.cashbackRewardCouponAmountSubtitleText;
      AppCompatTextView cashbackRewardCouponAmountSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardCouponAmountSubtitleText == null) {
        break missingId;
      }

      id = R.id.cashbackRewardCouponAmountText;
      AppCompatTextView cashbackRewardCouponAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardCouponAmountText == null) {
        break missingId;
      }

      id = R.id.cashbackRewardCouponImageView;
      AppCompatImageView cashbackRewardCouponImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardCouponImageView == null) {
        break missingId;
      }

      id = R.id.cashbackRewardDottedLineView;
      // This one is declared only as View, so a view of any class with this id is accepted.
      View cashbackRewardDottedLineView = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardDottedLineView == null) {
        break missingId;
      }

      id = R.id.cashbackRewardSubtitleInfoText;
      AppCompatTextView cashbackRewardSubtitleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardSubtitleInfoText == null) {
        break missingId;
      }

      id = R.id.cashbackRewardSuccessAnimation;
      LottieAnimationView cashbackRewardSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.cashbackRewardTitleInfoText;
      AppCompatTextView cashbackRewardTitleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardTitleInfoText == null) {
        break missingId;
      }

      id = R.id.cashbackRewardWalletButton;
      MaterialButton cashbackRewardWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardWalletButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the view passed in must be a ConstraintLayout.
      // Any other type throws ClassCastException here, after all child lookups have passed.
      return new FragmentCashbackRewardBinding((ConstraintLayout) rootView, appCompatImageView10,
          appCompatTextView42, cashbackCloseImageButton, cashbackRewardCouponAmountSubtitleText,
          cashbackRewardCouponAmountText, cashbackRewardCouponImageView,
          cashbackRewardDottedLineView, cashbackRewardSubtitleInfoText,
          cashbackRewardSuccessAnimation, cashbackRewardTitleInfoText, cashbackRewardWalletButton);
    }
    // Reached only through a break. getResourceName gives the full package-qualified name of the
    // missing id. For example, if cashbackCloseImageButton were absent, the message would end with
    // that id's qualified name instead of a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
