/*
 * Holds typed references to the views of the fragment_more layout, so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: from inflate, which
 * builds R.layout.fragment_more and then delegates to bind, or from bind alone on a view tree that
 * already exists. bind resolves each required id under the given root in a fixed order and wraps
 * the app bar view in its own AppBarToolbarBinding. It then passes everything to the constructor.
 * A missing id ends in a NullPointerException instead of a partly filled object, and the instance
 * keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class MoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * A nested binding over the view with id appbar_layout, not a plain view, so the inner views of
   * the app bar are reached through its own fields.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final View moreDummyView;

  @NonNull
  public final ConstraintLayout moreHeaderConstraint;

  @NonNull
  public final View moreListBackgroundView;

  @NonNull
  public final ImageView moreNotificationsImageView;

  @NonNull
  public final TextView moreNotificationsTextView;

  @NonNull
  public final MaterialCardView moreOptionsCardView;

  @NonNull
  public final NestedScrollView moreScrollView;

  @NonNull
  public final RecyclerView moreSectionList;

  @NonNull
  public final TextView moreUserProfileEmailTextView;

  @NonNull
  public final AppCompatImageView moreUserProfileImageView;

  @NonNull
  public final AutofitTextView moreUserProfileNameTextView;

  @NonNull
  public final TextView moreUserProfilePointsTextView;

  @NonNull
  public final TextView moreVideoCallTextView;

  @NonNull
  public final TextView moreWishListTextView;

  @NonNull
  public final ConstraintLayout notificationsContainer;

  /**
   * Only stores each argument and checks nothing, so when it is called directly, the non-null
   * guarantee rests on the caller.
   */
  public MoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppBarToolbarBinding appbarLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull View moreDummyView,
      @NonNull ConstraintLayout moreHeaderConstraint, @NonNull View moreListBackgroundView,
      @NonNull ImageView moreNotificationsImageView, @NonNull TextView moreNotificationsTextView,
      @NonNull MaterialCardView moreOptionsCardView, @NonNull NestedScrollView moreScrollView,
      @NonNull RecyclerView moreSectionList, @NonNull TextView moreUserProfileEmailTextView,
      @NonNull AppCompatImageView moreUserProfileImageView,
      @NonNull AutofitTextView moreUserProfileNameTextView,
      @NonNull TextView moreUserProfilePointsTextView, @NonNull TextView moreVideoCallTextView,
      @NonNull TextView moreWishListTextView, @NonNull ConstraintLayout notificationsContainer) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appbarLayout = appbarLayout;
    this.constraintLayout = constraintLayout;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.moreDummyView = moreDummyView;
    this.moreHeaderConstraint = moreHeaderConstraint;
    this.moreListBackgroundView = moreListBackgroundView;
    this.moreNotificationsImageView = moreNotificationsImageView;
    this.moreNotificationsTextView = moreNotificationsTextView;
    this.moreOptionsCardView = moreOptionsCardView;
    this.moreScrollView = moreScrollView;
    this.moreSectionList = moreSectionList;
    this.moreUserProfileEmailTextView = moreUserProfileEmailTextView;
    this.moreUserProfileImageView = moreUserProfileImageView;
    this.moreUserProfileNameTextView = moreUserProfileNameTextView;
    this.moreUserProfilePointsTextView = moreUserProfilePointsTextView;
    this.moreVideoCallTextView = moreVideoCallTextView;
    this.moreWishListTextView = moreWishListTextView;
    this.notificationsContainer = notificationsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored field, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // that parent without adding the view; parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Attaching is done here by hand before bind runs. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks a required id, and with
    // attachToParent true the view is already inside parent by then.
    return bind(root);
  }

  @NonNull
  public static MoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed.
    int id;
    // Each step writes the id first, looks it up, and breaks on null. A break skips the remaining
    // lookups and the constructor call and lands on the error path below.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The app bar view is wrapped at once, so AppBarToolbarBinding.bind runs on it before any of
      // the ids after it are checked.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.moreDummyView;
      View moreDummyView = ViewBindings.findChildViewById(rootView, id);
      if (moreDummyView == null) {
        break missingId;
      }

      id = R.id.moreHeaderConstraint;
      ConstraintLayout moreHeaderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (moreHeaderConstraint == null) {
        break missingId;
      }

      id = R.id.moreListBackgroundView;
      View moreListBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (moreListBackgroundView == null) {
        break missingId;
      }

      id = R.id.moreNotificationsImageView;
      ImageView moreNotificationsImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreNotificationsImageView == null) {
        break missingId;
      }

      id = R.id.moreNotificationsTextView;
      TextView moreNotificationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreNotificationsTextView == null) {
        break missingId;
      }

      id = R.id.moreOptionsCardView;
      MaterialCardView moreOptionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsCardView == null) {
        break missingId;
      }

      id = R.id.moreScrollView;
      NestedScrollView moreScrollView = ViewBindings.findChildViewById(rootView, id);
      if (moreScrollView == null) {
        break missingId;
      }

      id = R.id.moreSectionList;
      RecyclerView moreSectionList = ViewBindings.findChildViewById(rootView, id);
      if (moreSectionList == null) {
        break missingId;
      }

      id = R.id.moreUserProfileEmailTextView;
      TextView moreUserProfileEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreUserProfileEmailTextView == null) {
        break missingId;
      }

      id = R.id.moreUserProfileImageView;
      AppCompatImageView moreUserProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreUserProfileImageView == null) {
        break missingId;
      }

      id = R.id.moreUserProfileNameTextView;
      AutofitTextView moreUserProfileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreUserProfileNameTextView == null) {
        break missingId;
      }

      id = R.id.moreUserProfilePointsTextView;
      TextView moreUserProfilePointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreUserProfilePointsTextView == null) {
        break missingId;
      }

      id = R.id.moreVideoCallTextView;
      TextView moreVideoCallTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreVideoCallTextView == null) {
        break missingId;
      }

      id = R.id.moreWishListTextView;
      TextView moreWishListTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreWishListTextView == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      ConstraintLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast assumes the root passed
      // in is a ConstraintLayout; any other root type fails here with a ClassCastException even
      // though every child was found.
      return new MoreBinding((ConstraintLayout) rootView, appCompatImageView2, binding_appbarLayout,
          constraintLayout, guideline3, guideline4, moreDummyView, moreHeaderConstraint,
          moreListBackgroundView, moreNotificationsImageView, moreNotificationsTextView,
          moreOptionsCardView, moreScrollView, moreSectionList, moreUserProfileEmailTextView,
          moreUserProfileImageView, moreUserProfileNameTextView, moreUserProfilePointsTextView,
          moreVideoCallTextView, moreWishListTextView, notificationsContainer);
    }
    // Example: if moreScrollView is absent, id still holds R.id.moreScrollView and the six later
    // lookups never run. getResourceName returns the full package:id/moreScrollView name, which
    // goes into the message. Only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
