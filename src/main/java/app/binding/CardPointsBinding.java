/*
 * Holds typed references to the views of the card_points layout, whose root is a MaterialCardView,
 * so callers can reach them without repeated ID lookups. Instances come from bind, which resolves
 * every required child by ID and stores them all at once, or from inflate, which builds the layout
 * and hands its root to bind. The binding keeps no state besides these final references. getRoot
 * returns the card so it can be placed in the view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CardPointsBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it, and bind's unchecked cast means the layout root must be a
   * MaterialCardView.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView badgeImageView;

  @NonNull
  public final AppCompatButton pointsCardOfferButton;

  @NonNull
  public final ConstraintLayout pointsCardRootView;

  @NonNull
  public final TextView pointsDescriptionTextView;

  @NonNull
  public final TextView pointsValueTextView;

  @NonNull
  public final ConstraintLayout pointsView;

  @NonNull
  public final TextView pointsYouHaveTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatButton walletCardButton;

  @NonNull
  public final TextView walletDescriptionTextView;

  @NonNull
  public final TextView walletTextView;

  @NonNull
  public final TextView walletValueTextView;

  @NonNull
  public final ConstraintLayout walletView;

  public CardPointsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView badgeImageView, @NonNull AppCompatButton pointsCardOfferButton,
      @NonNull ConstraintLayout pointsCardRootView, @NonNull TextView pointsDescriptionTextView,
      @NonNull TextView pointsValueTextView, @NonNull ConstraintLayout pointsView,
      @NonNull TextView pointsYouHaveTextView, @NonNull View separatorView,
      @NonNull AppCompatButton walletCardButton, @NonNull TextView walletDescriptionTextView,
      @NonNull TextView walletTextView, @NonNull TextView walletValueTextView,
      @NonNull ConstraintLayout walletView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.pointsCardOfferButton = pointsCardOfferButton;
    this.pointsCardRootView = pointsCardRootView;
    this.pointsDescriptionTextView = pointsDescriptionTextView;
    this.pointsValueTextView = pointsValueTextView;
    this.pointsView = pointsView;
    this.pointsYouHaveTextView = pointsYouHaveTextView;
    this.separatorView = separatorView;
    this.walletCardButton = walletCardButton;
    this.walletDescriptionTextView = walletDescriptionTextView;
    this.walletTextView = walletTextView;
    this.walletValueTextView = walletValueTextView;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater build layout parameters for the
   * root without adding it; attaching is then done by hand, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static CardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks as a direct bind call run here, so a layout lacking any required ID fails
    // even after the view was attached.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block; any null result breaks
   * out, skipping the return, and falls through to the throw.
   */
  @NonNull
  public static CardPointsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.badgeImageView;
      AppCompatImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.pointsCardOfferButton;
      AppCompatButton pointsCardOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsCardOfferButton == null) {
        break missingId;
      }

      id = R.id.pointsCardRootView;
      ConstraintLayout pointsCardRootView = ViewBindings.findChildViewById(rootView, id);
      if (pointsCardRootView == null) {
        break missingId;
      }

      id = R.id.pointsDescriptionTextView;
      TextView pointsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.pointsValueTextView;
      TextView pointsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsValueTextView == null) {
        break missingId;
      }

      id = R.id.pointsView;
      ConstraintLayout pointsView = ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.pointsYouHaveTextView;
      TextView pointsYouHaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsYouHaveTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.walletCardButton;
      AppCompatButton walletCardButton = ViewBindings.findChildViewById(rootView, id);
      if (walletCardButton == null) {
        break missingId;
      }

      id = R.id.walletDescriptionTextView;
      TextView walletDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.walletTextView;
      TextView walletTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletTextView == null) {
        break missingId;
      }

      id = R.id.walletValueTextView;
      TextView walletValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletValueTextView == null) {
        break missingId;
      }

      id = R.id.walletView;
      ConstraintLayout walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // here, only after all thirteen child lookups have succeeded.
      return new CardPointsBinding((MaterialCardView) rootView, badgeImageView,
          pointsCardOfferButton, pointsCardRootView, pointsDescriptionTextView,
          pointsValueTextView, pointsView, pointsYouHaveTextView, separatorView, walletCardButton,
          walletDescriptionTextView, walletTextView, walletValueTextView, walletView);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full name, of the
    // form package:id/entry. Only the first absent ID in lookup order is reported: if both
    // badgeImageView and walletView are missing, the message names badgeImageView and walletView
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
