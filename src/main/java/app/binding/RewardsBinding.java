/*
 * Gives typed access to the twelve required child views of the fragment_rewards layout, whose root
 * is a ConstraintLayout. inflate creates the tree and delegates to bind, which checks each id in a
 * fixed order. The binding is constructed only once every id is found. The first missing id, in
 * that order, becomes the subject of the NullPointerException thrown at the end.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class RewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.achieveNextLevelRV, not under an id matching this field name.
   */
  @NonNull
  public final RecyclerView achieveNextLevelList;

  @NonNull
  public final TextView achieveText;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout constraintBackground;

  /**
   * Bound from R.id.contentTextView.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView levelText;

  /**
   * Declared as a FrameLayout, so the view carrying R.id.progressView must be a FrameLayout or a
   * subclass; otherwise bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final FrameLayout progressView;

  /**
   * Bound from R.id.scoreTextView.
   */
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  public RewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView achieveNextLevelList, @NonNull TextView achieveText,
      @NonNull AppCompatImageView bannerImage, @NonNull ConstraintLayout bannerLayout,
      @NonNull AppCompatImageView closeImage, @NonNull ConstraintLayout constraintBackground,
      @NonNull TextView contentText, @NonNull TextView levelText,
      @NonNull FrameLayout progressView, @NonNull TextView scoreText,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.achieveNextLevelList = achieveNextLevelList;
    this.achieveText = achieveText;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.closeImage = closeImage;
    this.constraintBackground = constraintBackground;
    this.contentText = contentText;
    this.levelText = levelText;
    this.progressView = progressView;
    this.scoreText = scoreText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. Attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, with bannerImage and
      // titleText both absent, the break happens at bannerImage, so the message names bannerImage.
      id = R.id.achieveNextLevelRV;
      RecyclerView achieveNextLevelList = ViewBindings.findChildViewById(rootView, id);
      if (achieveNextLevelList == null) {
        break missingId;
      }

      id = R.id.achieveText;
      TextView achieveText = ViewBindings.findChildViewById(rootView, id);
      if (achieveText == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.constraintBackground;
      ConstraintLayout constraintBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintBackground == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups pass, so a root of the wrong type
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new RewardsBinding((ConstraintLayout) rootView, achieveNextLevelList, achieveText,
          bannerImage, bannerLayout, closeImage, constraintBackground, contentText, levelText,
          progressView, scoreText, titleLayout, titleText);
    }
    // getResourceName gives the full name in package:type/entry form, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
