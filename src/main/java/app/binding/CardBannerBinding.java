/*
 * Wraps the banner card layout so callers reach its card, inner constraint layout, image pager,
 * title and page indicator through final fields instead of repeated lookups. inflate builds the
 * layout and hands its root to bind. bind finds each child by ID and builds the instance only when
 * all of them are present. If any child is absent, the whole bind stops with an exception naming
 * that ID. The fields are set once in the constructor and never reassigned, so each binding stays
 * tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.zhpan.indicator.IndicatorView;

/** View binding for {@code R.layout.card_banner}. */
public final class CardBannerBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind obtains it by casting the view it was given, so the
   * layout root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final ConstraintLayout bannerConstraint;

  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final IndicatorView imagesIndicator;

  public CardBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bannerCard, @NonNull ConstraintLayout bannerConstraint,
      @NonNull ViewPager2 imagesPager, @NonNull AppCompatTextView titleTextView,
      @NonNull IndicatorView imagesIndicator) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerConstraint = bannerConstraint;
    this.imagesPager = imagesPager;
    this.titleTextView = titleTextView;
    this.imagesIndicator = imagesIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. The view is added by hand below only when asked, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its ID in id.
    int id;
    // Falling through to the return is the only way to skip the throw. Example: if both
    // cardBannerConstraint and the indicator are absent, bind stops at the second lookup and the
    // message names cardBannerConstraint.
    missingId: {
      id = R.id.cardBannerCardView;
      MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.cardBannerConstraint;
      ConstraintLayout bannerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstraint == null) {
        break missingId;
      }

      id = R.id.cardBannerImagesViewPager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.cardBannerTitleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.dotsBannerImagesIndicator;
      IndicatorView imagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicator == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. A root of another type therefore
      // fails here with a class cast error rather than the missing-ID message.
      return new CardBannerBinding((ConstraintLayout) rootView, bannerCard, bannerConstraint,
          imagesPager, titleTextView, imagesIndicator);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
