/*
 * Binds fragment_settings_club, a CoordinatorLayout screen with a scroll view, a loading frame,
 * images, title texts, a tips RecyclerView, two guidelines and three included sub-layouts: app
 * bar, coupon gift and offer gift. inflate creates the view tree and calls bind. bind looks up
 * sixteen children under the root in a fixed order. For an include, it binds the found root
 * through that sub-layout's bind at once, so a gap inside an include surfaces before any later id
 * here is checked. No field other than rootView is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class SettingsClubBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Nested binding for the included app bar; its views are reached through this object, not
   * through this class's fields.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  @NonNull
  public final FrameLayout clubSettingsLoadingFrame;

  @NonNull
  public final AppCompatImageView joinedClubBannerImageView;

  /**
   * Nested binding of the coupon gift include, typed by ItemCouponNonBarcodedBinding.
   */
  @NonNull
  public final ItemCouponNonBarcodedBinding joinedClubCouponsGift;

  /**
   * Plain View fields, this one and joinedClubTitleAlphaView, expose only View methods to callers.
   */
  @NonNull
  public final View joinedClubDividor;

  @NonNull
  public final ConstraintLayout joinedClubGiftContainer;

  /**
   * Nested binding of the offer gift include, typed by OfferItemBinding.
   */
  @NonNull
  public final OfferItemBinding joinedClubOfferGift;

  @NonNull
  public final AppCompatImageView joinedClubSettingsImageView;

  @NonNull
  public final TextView joinedClubSubTitle;

  /**
   * Only the RecyclerView itself is bound; no adapter or items are set here.
   */
  @NonNull
  public final RecyclerView joinedClubTipsList;

  @NonNull
  public final TextView joinedClubTitle;

  @NonNull
  public final View joinedClubTitleAlphaView;

  /**
   * The guideline ids are written in snake_case (midway_guidline, start_guidline) while the fields
   * use camelCase; the lookups go by the R.id names.
   */
  @NonNull
  public final Guideline midwayGuidline;

  @NonNull
  public final ConstraintLayout settingsFragmentConstraintContainer;

  @NonNull
  public final ScrollView settingsFragmentContainer;

  @NonNull
  public final Guideline startGuidline;

  public SettingsClubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout,
      @NonNull FrameLayout clubSettingsLoadingFrame,
      @NonNull AppCompatImageView joinedClubBannerImageView,
      @NonNull ItemCouponNonBarcodedBinding joinedClubCouponsGift,
      @NonNull View joinedClubDividor, @NonNull ConstraintLayout joinedClubGiftContainer,
      @NonNull OfferItemBinding joinedClubOfferGift,
      @NonNull AppCompatImageView joinedClubSettingsImageView, @NonNull TextView joinedClubSubTitle,
      @NonNull RecyclerView joinedClubTipsList, @NonNull TextView joinedClubTitle,
      @NonNull View joinedClubTitleAlphaView, @NonNull Guideline midwayGuidline,
      @NonNull ConstraintLayout settingsFragmentConstraintContainer,
      @NonNull ScrollView settingsFragmentContainer, @NonNull Guideline startGuidline) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clubSettingsLoadingFrame = clubSettingsLoadingFrame;
    this.joinedClubBannerImageView = joinedClubBannerImageView;
    this.joinedClubCouponsGift = joinedClubCouponsGift;
    this.joinedClubDividor = joinedClubDividor;
    this.joinedClubGiftContainer = joinedClubGiftContainer;
    this.joinedClubOfferGift = joinedClubOfferGift;
    this.joinedClubSettingsImageView = joinedClubSettingsImageView;
    this.joinedClubSubTitle = joinedClubSubTitle;
    this.joinedClubTipsList = joinedClubTipsList;
    this.joinedClubTitle = joinedClubTitle;
    this.joinedClubTitleAlphaView = joinedClubTitleAlphaView;
    this.midwayGuidline = midwayGuidline;
    this.settingsFragmentConstraintContainer = settingsFragmentConstraintContainer;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.startGuidline = startGuidline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false makes inflate return the layout root. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsClubBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the labeled block, so the exception names the last id
    // tried.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // A missing view inside the app bar include throws from AppBarToolbarBinding.bind with that
      // include's own id, before clubSettingsLoadingFrame is looked up.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.clubSettingsLoadingFrame;
      FrameLayout clubSettingsLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (clubSettingsLoadingFrame == null) {
        break missingId;
      }

      id = R.id.joinedClubBannerImageView;
      AppCompatImageView joinedClubBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubBannerImageView == null) {
        break missingId;
      }

      id = R.id.joinedClubCouponsGift;
      View joinedClubCouponsGift = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubCouponsGift == null) {
        break missingId;
      }
      // A null found view here breaks out with R.id.joinedClubCouponsGift, while a missing view
      // inside the include throws from the nested bind.
      ItemCouponNonBarcodedBinding binding_joinedClubCouponsGift = ItemCouponNonBarcodedBinding.bind(joinedClubCouponsGift);

      id = R.id.joinedClubDividor;
      View joinedClubDividor = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubDividor == null) {
        break missingId;
      }

      id = R.id.joinedClubGiftContainer;
      ConstraintLayout joinedClubGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubGiftContainer == null) {
        break missingId;
      }

      id = R.id.joinedClubOfferGift;
      View joinedClubOfferGift = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubOfferGift == null) {
        break missingId;
      }
      OfferItemBinding binding_joinedClubOfferGift = OfferItemBinding.bind(joinedClubOfferGift);

      id = R.id.joinedClubSettingsImageView;
      AppCompatImageView joinedClubSettingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubSettingsImageView == null) {
        break missingId;
      }

      id = R.id.joinedClubSubTitle;
      TextView joinedClubSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubSubTitle == null) {
        break missingId;
      }

      id = R.id.joinedClubTipsList;
      // findChildViewById returns a generic type, so the assignment casts the found view. A view
      // with this id but of another type throws ClassCastException here rather than breaking out.
      RecyclerView joinedClubTipsList = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubTipsList == null) {
        break missingId;
      }

      id = R.id.joinedClubTitle;
      TextView joinedClubTitle = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubTitle == null) {
        break missingId;
      }

      id = R.id.joinedClubTitleAlphaView;
      View joinedClubTitleAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (joinedClubTitleAlphaView == null) {
        break missingId;
      }

      id = R.id.midway_guidline;
      Guideline midwayGuidline = ViewBindings.findChildViewById(rootView, id);
      if (midwayGuidline == null) {
        break missingId;
      }

      id = R.id.settingsFragmentConstraintContainer;
      ConstraintLayout settingsFragmentConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentConstraintContainer == null) {
        break missingId;
      }

      id = R.id.settingsFragmentContainer;
      ScrollView settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.start_guidline;
      Guideline startGuidline = ViewBindings.findChildViewById(rootView, id);
      if (startGuidline == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a root of any other type throws ClassCastException.
      return new SettingsClubBinding((CoordinatorLayout) rootView, binding_appbarLayout,
          clubSettingsLoadingFrame, joinedClubBannerImageView, binding_joinedClubCouponsGift,
          joinedClubDividor, joinedClubGiftContainer, binding_joinedClubOfferGift,
          joinedClubSettingsImageView, joinedClubSubTitle, joinedClubTipsList, joinedClubTitle,
          joinedClubTitleAlphaView, midwayGuidline, settingsFragmentConstraintContainer,
          settingsFragmentContainer, startGuidline);
    }
    // Example: with every view present except startGuidline, only the last lookup fails, id holds
    // R.id.start_guidline, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
