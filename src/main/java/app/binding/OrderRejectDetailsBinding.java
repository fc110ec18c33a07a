/*
 * Gives typed access to an already inflated card that shows reject details: five text views for
 * the reason, status and shipping values and one image indicator. Only bind is offered, so the
 * card must be inflated elsewhere and passed in by its own root. bind resolves the six children by
 * id, reuses the root itself as a seventh field, and throws naming the first child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class OrderRejectDetailsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView orderDetailsRejectReason;

  @NonNull
  public final TextView orderDetailsRejectStatusText;

  @NonNull
  public final TextView orderDetailsRejectStatusValue;

  @NonNull
  public final AppCompatImageView orderDetailsRejectedShippingTypeIndicator;

  @NonNull
  public final TextView orderDetailsRejectedShippingValue;

  @NonNull
  public final TextView orderDetailsShippingText;

  /**
   * Points at the same object as rootView; bind passes the card it was given for both fields.
   */
  @NonNull
  public final MaterialCardView rejectDetailsCard;

  /**
   * Takes the root twice, once as rootView and once as rejectDetailsCard, with no checks of its
   * own; bind supplies the same card for both.
   */
  public OrderRejectDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView orderDetailsRejectReason, @NonNull TextView orderDetailsRejectStatusText,
      @NonNull TextView orderDetailsRejectStatusValue,
      @NonNull AppCompatImageView orderDetailsRejectedShippingTypeIndicator,
      @NonNull TextView orderDetailsRejectedShippingValue,
      @NonNull TextView orderDetailsShippingText, @NonNull MaterialCardView rejectDetailsCard) {
    this.rootView = rootView;
    this.orderDetailsRejectReason = orderDetailsRejectReason;
    this.orderDetailsRejectStatusText = orderDetailsRejectStatusText;
    this.orderDetailsRejectStatusValue = orderDetailsRejectStatusValue;
    this.orderDetailsRejectedShippingTypeIndicator = orderDetailsRejectedShippingTypeIndicator;
    this.orderDetailsRejectedShippingValue = orderDetailsRejectedShippingValue;
    this.orderDetailsShippingText = orderDetailsShippingText;
    this.rejectDetailsCard = rejectDetailsCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Must be given the card root itself rather than a parent of it. The child lookups search below
   * rootView, and the root is cast to MaterialCardView, which throws ClassCastException for any
   * other view type.
   */
  @NonNull
  public static OrderRejectDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Six lookups run in order, each breaking out to the error path with id set to the view that
    // was not found. For example, if orderDetailsRejectStatusValue is absent, the first two
    // lookups succeed and the message names that third id.
    missingId: {
      id = R.id.orderDetailsRejectReason;
      TextView orderDetailsRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRejectReason == null) {
        break missingId;
      }

      id = R.id.orderDetailsRejectStatusText;
      TextView orderDetailsRejectStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRejectStatusText == null) {
        break missingId;
      }

      id = R.id.orderDetailsRejectStatusValue;
      TextView orderDetailsRejectStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRejectStatusValue == null) {
        break missingId;
      }

      id = R.id.orderDetailsRejectedShippingTypeIndicator;
      AppCompatImageView orderDetailsRejectedShippingTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRejectedShippingTypeIndicator == null) {
        break missingId;
      }

      id = R.id.orderDetailsRejectedShippingValue;
      TextView orderDetailsRejectedShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRejectedShippingValue == null) {
        break missingId;
      }

      id = R.id.orderDetailsShippingText;
      TextView orderDetailsShippingText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsShippingText == null) {
        break missingId;
      }

      // The card is taken directly from rootView instead of being found by id, so its id is never
      // checked and it can never be the missing view.
      MaterialCardView rejectDetailsCard = (MaterialCardView) rootView;

      return new OrderRejectDetailsBinding((MaterialCardView) rootView, orderDetailsRejectReason,
          orderDetailsRejectStatusText, orderDetailsRejectStatusValue,
          orderDetailsRejectedShippingTypeIndicator, orderDetailsRejectedShippingValue,
          orderDetailsShippingText, rejectDetailsCard);
    }
    // getResourceName supplies the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
