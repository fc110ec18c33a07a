/*
 * Binds a progress card rooted in a MaterialCardView, covering order date and status texts, an
 * indicator text, stage icons and texts, a steps Group, a guideline, an image and two plain views.
 * The inflate overloads create R.layout.item_progress_card and hand its root to bind. bind
 * resolves eighteen children by ID in a fixed order and throws, naming the first one absent. The
 * field root is not looked up: it is the root view itself, so it and rootView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class ProgressCardBinding implements ViewBinding {
  /**
   * Same object as root; getRoot returns this one.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView cardProgressDeliverText;

  @NonNull
  public final AppCompatImageView cardProgressDeliveredIcon;

  @NonNull
  public final TextView cardProgressErxIndicatorView;

  @NonNull
  public final AppCompatImageView cardProgressInDeliverIcon;

  @NonNull
  public final TextView cardProgressInDeliverText;

  @NonNull
  public final AppCompatImageView cardProgressInProgressIcon;

  @NonNull
  public final TextView cardProgressInProgressText;

  /**
   * Typed as View, so whatever widget the layout uses for it, only View methods are reachable
   * through this field.
   */
  @NonNull
  public final View cardProgressMoreContainer;

  @NonNull
  public final TextView cardProgressOrderDateText;

  @NonNull
  public final TextView cardProgressOrderDateValue;

  @NonNull
  public final TextView cardProgressOrderStatusText;

  @NonNull
  public final AppCompatImageView cardProgressShippingIcon;

  /**
   * A ConstraintLayout Group lets callers change the visibility of its referenced views together;
   * it is found by ID like the other children.
   */
  @NonNull
  public final Group cardProgressStepsGroup;

  @NonNull
  public final TextView erxOrderStatusTv;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A Guideline is an invisible positioning helper; it is bound so code can read or move it, and
   * if it is missing, bind still fails.
   */
  @NonNull
  public final Guideline productGuideline;

  /**
   * Cast from the root rather than found by ID, so it never causes a missing-ID failure.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Stores the twenty references unchecked, including rootView and root, which bind passes as the
   * same instance.
   */
  public ProgressCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cardProgressDeliverText,
      @NonNull AppCompatImageView cardProgressDeliveredIcon,
      @NonNull TextView cardProgressErxIndicatorView,
      @NonNull AppCompatImageView cardProgressInDeliverIcon,
      @NonNull TextView cardProgressInDeliverText,
      @NonNull AppCompatImageView cardProgressInProgressIcon,
      @NonNull TextView cardProgressInProgressText, @NonNull View cardProgressMoreContainer,
      @NonNull TextView cardProgressOrderDateText, @NonNull TextView cardProgressOrderDateValue,
      @NonNull TextView cardProgressOrderStatusText,
      @NonNull AppCompatImageView cardProgressShippingIcon, @NonNull Group cardProgressStepsGroup,
      @NonNull TextView erxOrderStatusTv, @NonNull AppCompatImageView imageView,
      @NonNull Guideline productGuideline, @NonNull MaterialCardView root, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.cardProgressDeliverText = cardProgressDeliverText;
    this.cardProgressDeliveredIcon = cardProgressDeliveredIcon;
    this.cardProgressErxIndicatorView = cardProgressErxIndicatorView;
    this.cardProgressInDeliverIcon = cardProgressInDeliverIcon;
    this.cardProgressInDeliverText = cardProgressInDeliverText;
    this.cardProgressInProgressIcon = cardProgressInProgressIcon;
    this.cardProgressInProgressText = cardProgressInProgressText;
    this.cardProgressMoreContainer = cardProgressMoreContainer;
    this.cardProgressOrderDateText = cardProgressOrderDateText;
    this.cardProgressOrderDateValue = cardProgressOrderDateValue;
    this.cardProgressOrderStatusText = cardProgressOrderStatusText;
    this.cardProgressShippingIcon = cardProgressShippingIcon;
    this.cardProgressStepsGroup = cardProgressStepsGroup;
    this.erxOrderStatusTv = erxOrderStatusTv;
    this.imageView = imageView;
    this.productGuideline = productGuideline;
    this.root = root;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so addView is never called and the root gets
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card itself, which bind casts to
    // MaterialCardView; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_progress_card, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the ID the exception reports.
    int id;
    missingId: {
      // Order matters for error reporting: with both cardProgressDeliverText and view2 missing,
      // the first check breaks and the message names cardProgressDeliverText; view2 is never
      // searched.
      id = R.id.cardProgressDeliverText;
      TextView cardProgressDeliverText = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressDeliverText == null) {
        break missingId;
      }

      id = R.id.cardProgressDeliveredIcon;
      AppCompatImageView cardProgressDeliveredIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressDeliveredIcon == null) {
        break missingId;
      }

      id = R.id.cardProgressErxIndicatorView;
      TextView cardProgressErxIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressErxIndicatorView == null) {
        break missingId;
      }

      id = R.id.cardProgressInDeliverIcon;
      AppCompatImageView cardProgressInDeliverIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressInDeliverIcon == null) {
        break missingId;
      }

      id = R.id.cardProgressInDeliverText;
      TextView cardProgressInDeliverText = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressInDeliverText == null) {
        break missingId;
      }

      id = R.id.cardProgressInProgressIcon;
      AppCompatImageView cardProgressInProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressInProgressIcon == null) {
        break missingId;
      }

      id = R.id.cardProgressInProgressText;
      TextView cardProgressInProgressText = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressInProgressText == null) {
        break missingId;
      }

      id = R.id.cardProgressMoreContainer;
      View cardProgressMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressMoreContainer == null) {
        break missingId;
      }

      id = R.id.cardProgressOrderDateText;
      TextView cardProgressOrderDateText = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressOrderDateText == null) {
        break missingId;
      }

      id = R.id.cardProgressOrderDateValue;
      TextView cardProgressOrderDateValue = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressOrderDateValue == null) {
        break missingId;
      }

      id = R.id.cardProgressOrderStatusText;
      TextView cardProgressOrderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressOrderStatusText == null) {
        break missingId;
      }

      id = R.id.cardProgressShippingIcon;
      AppCompatImageView cardProgressShippingIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressShippingIcon == null) {
        break missingId;
      }

      id = R.id.cardProgressStepsGroup;
      Group cardProgressStepsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressStepsGroup == null) {
        break missingId;
      }

      id = R.id.erx_order_status_tv;
      TextView erxOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (erxOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.product_guideline;
      Guideline productGuideline = ViewBindings.findChildViewById(rootView, id);
      if (productGuideline == null) {
        break missingId;
      }

      // This cast runs before view1 and view2 are looked up, so a root that is not a
      // MaterialCardView throws ClassCastException here even if those views are missing, rather
      // than the missing-ID exception.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the object already held in root.
      return new ProgressCardBinding((MaterialCardView) rootView, cardProgressDeliverText,
          cardProgressDeliveredIcon, cardProgressErxIndicatorView, cardProgressInDeliverIcon,
          cardProgressInDeliverText, cardProgressInProgressIcon, cardProgressInProgressText,
          cardProgressMoreContainer, cardProgressOrderDateText, cardProgressOrderDateValue,
          cardProgressOrderStatusText, cardProgressShippingIcon, cardProgressStepsGroup,
          erxOrderStatusTv, imageView, productGuideline, root, view1, view2);
    }
    // Only reached after a break; getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
