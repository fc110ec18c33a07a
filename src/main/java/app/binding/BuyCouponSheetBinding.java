/*
 * Binds the buy-coupon sheet layout. inflate builds it, and bind looks up twenty-three required
 * children by id, from buttons and text views to Lottie animations and ConstraintLayout groups,
 * then passes them in one fixed order to the constructor. The four Group fields are
 * ConstraintLayout helpers whose visibility is applied to all the views they reference, so the
 * confirm, progress, success and error sections can each be shown or hidden through one field. A
 * binding holds only final view references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class BuyCouponSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buyCouponBuyButton;

  /**
   * Changing this Group's visibility sets the visibility of every view it references, overriding
   * what those views had set on their own; the error, progress and success groups behave the same
   * way.
   */
  @NonNull
  public final Group buyCouponConfirmGroup;

  @NonNull
  public final MaterialButton buyCouponContinueBuyingButton;

  /**
   * LottieAnimationView plays an animation resource; this field and the other two animation fields
   * are plain references, and nothing in the binding starts or stops playback.
   */
  @NonNull
  public final LottieAnimationView buyCouponErrorAnimation;

  @NonNull
  public final Group buyCouponErrorGroup;

  @NonNull
  public final AppCompatTextView buyCouponErrorSubtitleTextView;

  @NonNull
  public final AppCompatTextView buyCouponErrorTitleTextView;

  @NonNull
  public final MaterialButton buyCouponGoToWalletButton;

  /**
   * buyCouponImageView, buyCouponSuccessImageView and closeBottomSheetIcon are all
   * AppCompatImageView, so only the field name tells them apart when wiring them up.
   */
  @NonNull
  public final AppCompatImageView buyCouponImageView;

  @NonNull
  public final Group buyCouponProgressGroup;

  @NonNull
  public final LottieAnimationView buyCouponSuccessAnimation;

  @NonNull
  public final Group buyCouponSuccessGroup;

  @NonNull
  public final AppCompatImageView buyCouponSuccessImageView;

  @NonNull
  public final AppCompatTextView buyCouponSuccessSubtitleTextView;

  @NonNull
  public final AppCompatTextView buyCouponSuccessTitleTextView;

  @NonNull
  public final AppCompatTextView buyCouponTermsTextView;

  @NonNull
  public final AppCompatTextView buyCouponTitle;

  /**
   * The five MaterialButton fields are held like any other view; the binding attaches no click
   * listeners, so each button does nothing until the caller sets one.
   */
  @NonNull
  public final MaterialButton buyCouponTryAgainButton;

  @NonNull
  public final MaterialButton buyCouponTryLaterButton;

  @NonNull
  public final AppCompatImageView closeBottomSheetIcon;

  /**
   * progressAnimation, progressTitleTv and progressWaitingMsgTv have no buyCoupon prefix in their
   * ids, so a search of the layout for buyCoupon ids will not turn them up.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final AppCompatTextView progressTitleTv;

  @NonNull
  public final AppCompatTextView progressWaitingMsgTv;

  public BuyCouponSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buyCouponBuyButton, @NonNull Group buyCouponConfirmGroup,
      @NonNull MaterialButton buyCouponContinueBuyingButton,
      @NonNull LottieAnimationView buyCouponErrorAnimation, @NonNull Group buyCouponErrorGroup,
      @NonNull AppCompatTextView buyCouponErrorSubtitleTextView,
      @NonNull AppCompatTextView buyCouponErrorTitleTextView,
      @NonNull MaterialButton buyCouponGoToWalletButton,
      @NonNull AppCompatImageView buyCouponImageView, @NonNull Group buyCouponProgressGroup,
      @NonNull LottieAnimationView buyCouponSuccessAnimation, @NonNull Group buyCouponSuccessGroup,
      @NonNull AppCompatImageView buyCouponSuccessImageView,
      @NonNull AppCompatTextView buyCouponSuccessSubtitleTextView,
      @NonNull AppCompatTextView buyCouponSuccessTitleTextView,
      @NonNull AppCompatTextView buyCouponTermsTextView, @NonNull AppCompatTextView buyCouponTitle,
      @NonNull MaterialButton buyCouponTryAgainButton,
      @NonNull MaterialButton buyCouponTryLaterButton,
      @NonNull AppCompatImageView closeBottomSheetIcon,
      @NonNull LottieAnimationView progressAnimation, @NonNull AppCompatTextView progressTitleTv,
      @NonNull AppCompatTextView progressWaitingMsgTv) {
    this.rootView = rootView;
    this.buyCouponBuyButton = buyCouponBuyButton;
    this.buyCouponConfirmGroup = buyCouponConfirmGroup;
    this.buyCouponContinueBuyingButton = buyCouponContinueBuyingButton;
    this.buyCouponErrorAnimation = buyCouponErrorAnimation;
    this.buyCouponErrorGroup = buyCouponErrorGroup;
    this.buyCouponErrorSubtitleTextView = buyCouponErrorSubtitleTextView;
    this.buyCouponErrorTitleTextView = buyCouponErrorTitleTextView;
    this.buyCouponGoToWalletButton = buyCouponGoToWalletButton;
    this.buyCouponImageView = buyCouponImageView;
    this.buyCouponProgressGroup = buyCouponProgressGroup;
    this.buyCouponSuccessAnimation = buyCouponSuccessAnimation;
    this.buyCouponSuccessGroup = buyCouponSuccessGroup;
    this.buyCouponSuccessImageView = buyCouponSuccessImageView;
    this.buyCouponSuccessSubtitleTextView = buyCouponSuccessSubtitleTextView;
    this.buyCouponSuccessTitleTextView = buyCouponSuccessTitleTextView;
    this.buyCouponTermsTextView = buyCouponTermsTextView;
    this.buyCouponTitle = buyCouponTitle;
    this.buyCouponTryAgainButton = buyCouponTryAgainButton;
    this.buyCouponTryLaterButton = buyCouponTryLaterButton;
    this.closeBottomSheetIcon = closeBottomSheetIcon;
    this.progressAnimation = progressAnimation;
    this.progressTitleTv = progressTitleTv;
    this.progressWaitingMsgTv = progressWaitingMsgTv;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, so callers need no cast to use layout-specific
   * methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so every caller chooses a parent and whether to
   * attach; passing null and false leaves the root detached with its XML layout params ignored.
   */
  @NonNull
  public static BuyCouponSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root itself, and a non-null parent
    // still supplies layout params suited to that parent type.
    View root = inflater.inflate(R.layout.fragment_sheet_buy_coupons, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the sheet view that bind casts; this call needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCouponSheetBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; when a lookup fails, the labeled block is left with id
    // still naming that view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of their ids, so if both buyCouponTitle and
      // progressTitleTv were absent, the message would name buyCouponTitle and say nothing of the
      // other.
      id = R.id.buyCouponBuyButton;
      MaterialButton buyCouponBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponBuyButton == null) {
        break missingId;
      }

      // A Group is found like any view, so it must be declared in this layout with exactly this id
      // or bind fails here.
      id = R.id.buyCouponConfirmGroup;
      Group buyCouponConfirmGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponConfirmGroup == null) {
        break missingId;
      }

      id = R.id.buyCouponContinueBuyingButton;
      MaterialButton buyCouponContinueBuyingButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponContinueBuyingButton == null) {
        break missingId;
      }

      id = R.id.buyCouponErrorAnimation;
      LottieAnimationView buyCouponErrorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponErrorAnimation == null) {
        break missingId;
      }

      id = R.id.buyCouponErrorGroup;
      Group buyCouponErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponErrorGroup == null) {
        break missingId;
      }

      id = R.id.buyCouponErrorSubtitleTextView;
      AppCompatTextView buyCouponErrorSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponErrorSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.buyCouponErrorTitleTextView;
      AppCompatTextView buyCouponErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.buyCouponGoToWalletButton;
      MaterialButton buyCouponGoToWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponGoToWalletButton == null) {
        break missingId;
      }

      id = R.id.buyCouponImageView;
      AppCompatImageView buyCouponImageView = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponImageView == null) {
        break missingId;
      }

      id = R.id.buyCouponProgressGroup;
      Group buyCouponProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponProgressGroup == null) {
        break missingId;
      }

      id = R.id.buyCouponSuccessAnimation;
      LottieAnimationView buyCouponSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.buyCouponSuccessGroup;
      Group buyCouponSuccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponSuccessGroup == null) {
        break missingId;
      }

      id = R.id.buyCouponSuccessImageView;
      AppCompatImageView buyCouponSuccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponSuccessImageView == null) {
        break missingId;
      }

      id = R.id.buyCouponSuccessSubtitleTextView;
      AppCompatTextView buyCouponSuccessSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponSuccessSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.buyCouponSuccessTitleTextView;
      AppCompatTextView buyCouponSuccessTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponSuccessTitleTextView == null) {
        break missingId;
      }

      id = R.id.buyCouponTermsTextView;
      AppCompatTextView buyCouponTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponTermsTextView == null) {
        break missingId;
      }

      id = R.id.buyCouponTitle;
      AppCompatTextView buyCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponTitle == null) {
        break missingId;
      }

      id = R.id.buyCouponTryAgainButton;
      MaterialButton buyCouponTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponTryAgainButton == null) {
        break missingId;
      }

      id = R.id.buyCouponTryLaterButton;
      MaterialButton buyCouponTryLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (buyCouponTryLaterButton == null) {
        break missingId;
      }

      id = R.id.closeBottomSheetIcon;
      AppCompatImageView closeBottomSheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.progressTitleTv;
      AppCompatTextView progressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleTv == null) {
        break missingId;
      }

      // The last lookup; once it succeeds all twenty-three references are non-null, which is what
      // keeps the @NonNull fields true for a binding created through bind.
      id = R.id.progressWaitingMsgTv;
      AppCompatTextView progressWaitingMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (progressWaitingMsgTv == null) {
        break missingId;
      }

      // The cast requires the sheet's root to be a ConstraintLayout; a different root type fails
      // with ClassCastException even though every child was found.
      return new BuyCouponSheetBinding((ConstraintLayout) rootView, buyCouponBuyButton,
          buyCouponConfirmGroup, buyCouponContinueBuyingButton, buyCouponErrorAnimation,
          buyCouponErrorGroup, buyCouponErrorSubtitleTextView, buyCouponErrorTitleTextView,
          buyCouponGoToWalletButton, buyCouponImageView, buyCouponProgressGroup,
          buyCouponSuccessAnimation, buyCouponSuccessGroup, buyCouponSuccessImageView,
          buyCouponSuccessSubtitleTextView, buyCouponSuccessTitleTextView, buyCouponTermsTextView,
          buyCouponTitle, buyCouponTryAgainButton, buyCouponTryLaterButton, closeBottomSheetIcon,
          progressAnimation, progressTitleTv, progressWaitingMsgTv);
    }
    // getResourceName makes the message readable, and it throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
