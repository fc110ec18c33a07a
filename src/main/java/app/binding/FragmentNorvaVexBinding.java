/*
 * Binds the offer-detail layout to typed fields: images, text views for title, description, prices
 * and end date, a redeem button, and a progress frame, all under a ScrollView root. Callers use
 * inflate to build a new tree or bind to wrap an existing one. Both end in bind, which looks up
 * eleven ids in a fixed order and throws naming the first missing one. A binding returned by bind
 * therefore has every field set, and it holds no state beyond those references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * Field names start with norvaVex, but the inflated resource is fragment_redeem_offer. Look for
 * these ids there when editing the layout.
 */
public final class FragmentNorvaVexBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  public final ScrollView root;

  /**
   * The binding field to view R.id.{@code norvaVexBackgroundIcon}.
   */
  @NonNull
  public final AppCompatImageView norvaVexBackgroundIcon;

  /**
   * The binding field to view R.id.{@code norvaVexCloseImage}.
   */
  @NonNull
  public final AppCompatImageView norvaVexCloseImage;

  /**
   * The binding field to view R.id.{@code norvaVexProductDescription}.
   */
  @NonNull
  public final TextView norvaVexProductDescription;

  /**
   * The binding field to view R.id.{@code norvaVexProductEndDate}.
   */
  @NonNull
  public final TextView norvaVexProductEndDate;

  /**
   * The binding field to view R.id.{@code norvaVexProductFullDescription}.
   */
  @NonNull
  public final TextView norvaVexProductFullDescription;

  /**
   * The binding field to view R.id.{@code norvaVexProductImage}.
   */
  @NonNull
  public final AppCompatImageView norvaVexProductImage;

  /**
   * The binding field to view R.id.{@code norvaVexProductNewPrice}.
   */
  @NonNull
  public final TextView norvaVexProductNewPrice;

  /**
   * The binding field to view R.id.{@code norvaVexProductOldPrice}.
   */
  @NonNull
  public final TextView norvaVexProductOldPrice;

  /**
   * The binding field to view R.id.{@code norvaVexProductRedeemButton}.
   */
  @NonNull
  public final MaterialButton norvaVexProductRedeemButton;

  /**
   * The binding field to view R.id.{@code norvaVexProductTitle}.
   */
  @NonNull
  public final TextView norvaVexProductTitle;

  /**
   * The binding field to view R.id.{@code redeemOffersProgressFrame}.
   */
  @NonNull
  public final FrameLayout redeemOffersProgressFrame;

  /**
   * Assigns the arguments without checks. Callers other than bind must pass views from the same
   * tree themselves, since nothing here confirms it.
   */
  public FragmentNorvaVexBinding(@NonNull ScrollView root,
      @NonNull AppCompatImageView norvaVexBackgroundIcon,
      @NonNull AppCompatImageView norvaVexCloseImage,
      @NonNull TextView norvaVexProductDescription,
      @NonNull TextView norvaVexProductEndDate,
      @NonNull TextView norvaVexProductFullDescription,
      @NonNull AppCompatImageView norvaVexProductImage,
      @NonNull TextView norvaVexProductNewPrice,
      @NonNull TextView norvaVexProductOldPrice,
      @NonNull MaterialButton norvaVexProductRedeemButton,
      @NonNull TextView norvaVexProductTitle, @NonNull FrameLayout redeemOffersProgressFrame) {
    this.root = root;
    this.norvaVexBackgroundIcon = norvaVexBackgroundIcon;
    this.norvaVexCloseImage = norvaVexCloseImage;
    this.norvaVexProductDescription = norvaVexProductDescription;
    this.norvaVexProductEndDate = norvaVexProductEndDate;
    this.norvaVexProductFullDescription = norvaVexProductFullDescription;
    this.norvaVexProductImage = norvaVexProductImage;
    this.norvaVexProductNewPrice = norvaVexProductNewPrice;
    this.norvaVexProductOldPrice = norvaVexProductOldPrice;
    this.norvaVexProductRedeemButton = norvaVexProductRedeemButton;
    this.norvaVexProductTitle = norvaVexProductTitle;
    this.redeemOffersProgressFrame = redeemOffersProgressFrame;
  }

  /**
   * Returns the ScrollView cast in bind, the single top-level view of this layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNorvaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_redeem_offer detached, so the result is the ScrollView itself and not the
    // parent. The parent still supplies layout parameters when it is given.
    View root = inflater.inflate(R.layout.fragment_redeem_offer, parent, false);
    // A true flag with a null parent fails at addView; pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the eleven ids below. For example, if
   * norvaVexProductTitle is absent but every earlier id is found, the loop of checks reaches that
   * id, breaks out, and the message names norvaVexProductTitle.
   */
  @NonNull
  public static FragmentNorvaVexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below jumps to the code after this block, leaving id on the view that
    // was not found.
    missingId: {
      id = R.id.norvaVexBackgroundIcon;
      AppCompatImageView norvaVexBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.norvaVexCloseImage;
      AppCompatImageView norvaVexCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexCloseImage == null) {
        break missingId;
      }

      id = R.id.norvaVexProductDescription;
      TextView norvaVexProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductDescription == null) {
        break missingId;
      }

      id = R.id.norvaVexProductEndDate;
      TextView norvaVexProductEndDate = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductEndDate == null) {
        break missingId;
      }

      id = R.id.norvaVexProductFullDescription;
      TextView norvaVexProductFullDescription = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductFullDescription == null) {
        break missingId;
      }

      id = R.id.norvaVexProductImage;
      AppCompatImageView norvaVexProductImage = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductImage == null) {
        break missingId;
      }

      id = R.id.norvaVexProductNewPrice;
      TextView norvaVexProductNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductNewPrice == null) {
        break missingId;
      }

      id = R.id.norvaVexProductOldPrice;
      TextView norvaVexProductOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductOldPrice == null) {
        break missingId;
      }

      id = R.id.norvaVexProductRedeemButton;
      MaterialButton norvaVexProductRedeemButton = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductRedeemButton == null) {
        break missingId;
      }

      id = R.id.norvaVexProductTitle;
      TextView norvaVexProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (norvaVexProductTitle == null) {
        break missingId;
      }

      // The progress frame is the last check, so it is reported only when every other id in this
      // layout is present.
      id = R.id.redeemOffersProgressFrame;
      FrameLayout redeemOffersProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (redeemOffersProgressFrame == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast then needs the root to be a
      // ScrollView, or a ClassCastException follows instead of the missing-view error.
      return new FragmentNorvaVexBinding((ScrollView) rootView, norvaVexBackgroundIcon,
          norvaVexCloseImage, norvaVexProductDescription, norvaVexProductEndDate,
          norvaVexProductFullDescription, norvaVexProductImage, norvaVexProductNewPrice,
          norvaVexProductOldPrice, norvaVexProductRedeemButton, norvaVexProductTitle,
          redeemOffersProgressFrame);
    }
    // Uses the id from the failed step to get its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
