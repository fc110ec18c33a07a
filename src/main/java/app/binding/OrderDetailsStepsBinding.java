/*
 * Binds a card that shows order status and dates, a shipping-type icon, a three-step indicator of
 * icons and texts with two line views, and two ConstraintLayout helpers, exposing each as a typed
 * field. It offers only bind, so the caller must obtain the MaterialCardView root elsewhere and
 * pass it in. bind resolves 16 children in a fixed order and throws a NullPointerException naming
 * the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class OrderDetailsStepsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id; line2LineIndicator and
   * showMoreContainer are typed the same way.
   */
  @NonNull
  public final View line1LineIndicator;

  @NonNull
  public final View line2LineIndicator;

  @NonNull
  public final TextView orderDetailsDateText;

  @NonNull
  public final AppCompatImageView orderDetailsShippingTypeIcon;

  @NonNull
  public final TextView orderDetailsStatusDateText;

  @NonNull
  public final TextView orderDetailsStatusText;

  @NonNull
  public final TextView orderStatusText;

  /**
   * Guideline and Group are ConstraintLayout helpers that are still Views, so bind finds them by
   * id like the other children. A Group sets the visibility of the views it references.
   */
  @NonNull
  public final Guideline productGuideline;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final View showMoreContainer;

  @NonNull
  public final AppCompatImageView step1IconIndicator;

  @NonNull
  public final TextView step1TextIndicator;

  @NonNull
  public final AppCompatImageView step2IconIndicator;

  @NonNull
  public final TextView step2TextIndicator;

  @NonNull
  public final AppCompatImageView step3IconIndicator;

  @NonNull
  public final TextView step3TextIndicator;

  public OrderDetailsStepsBinding(@NonNull MaterialCardView rootView,
      @NonNull View line1LineIndicator, @NonNull View line2LineIndicator,
      @NonNull TextView orderDetailsDateText,
      @NonNull AppCompatImageView orderDetailsShippingTypeIcon,
      @NonNull TextView orderDetailsStatusDateText, @NonNull TextView orderDetailsStatusText,
      @NonNull TextView orderStatusText, @NonNull Guideline productGuideline,
      @NonNull Group progressGroup, @NonNull View showMoreContainer,
      @NonNull AppCompatImageView step1IconIndicator, @NonNull TextView step1TextIndicator,
      @NonNull AppCompatImageView step2IconIndicator, @NonNull TextView step2TextIndicator,
      @NonNull AppCompatImageView step3IconIndicator, @NonNull TextView step3TextIndicator) {
    this.rootView = rootView;
    this.line1LineIndicator = line1LineIndicator;
    this.line2LineIndicator = line2LineIndicator;
    this.orderDetailsDateText = orderDetailsDateText;
    this.orderDetailsShippingTypeIcon = orderDetailsShippingTypeIcon;
    this.orderDetailsStatusDateText = orderDetailsStatusDateText;
    this.orderDetailsStatusText = orderDetailsStatusText;
    this.orderStatusText = orderStatusText;
    this.productGuideline = productGuideline;
    this.progressGroup = progressGroup;
    this.showMoreContainer = showMoreContainer;
    this.step1IconIndicator = step1IconIndicator;
    this.step1TextIndicator = step1TextIndicator;
    this.step2IconIndicator = step2IconIndicator;
    this.step2TextIndicator = step2TextIndicator;
    this.step3IconIndicator = step3IconIndicator;
    this.step3TextIndicator = step3TextIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsStepsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.line1LineIndicator;
      View line1LineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (line1LineIndicator == null) {
        break missingId;
      }

      id = R.id.line2LineIndicator;
      View line2LineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (line2LineIndicator == null) {
        break missingId;
      }

      // Field and id names differ here: orderDetailsDateText is read from
      // orderDetailsDateTextView. Likewise, orderStatusText, productGuideline, progressGroup and
      // showMoreContainer use the ids orderStatusTextView, product_guideline, progress_group and
      // show_more_cont. Renaming a layout id means changing the id here, not the field.
      id = R.id.orderDetailsDateTextView;
      TextView orderDetailsDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDateText == null) {
        break missingId;
      }

      id = R.id.orderDetailsShippingTypeIcon;
      AppCompatImageView orderDetailsShippingTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsShippingTypeIcon == null) {
        break missingId;
      }

      id = R.id.orderDetailsStatusDateText;
      TextView orderDetailsStatusDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsStatusDateText == null) {
        break missingId;
      }

      id = R.id.orderDetailsStatusText;
      TextView orderDetailsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsStatusText == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      // A Guideline must still be present in the layout for bind to succeed, even though it only
      // positions other views.
      id = R.id.product_guideline;
      Guideline productGuideline = ViewBindings.findChildViewById(rootView, id);
      if (productGuideline == null) {
        break missingId;
      }

      // Typed as ConstraintLayout's Group; a view of another class with this id would throw
      // ClassCastException on assignment.
      id = R.id.progress_group;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.show_more_cont;
      View showMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreContainer == null) {
        break missingId;
      }

      // Step views come in icon and text pairs numbered 1 to 3. Each one is required, so a layout
      // with fewer steps fails bind at the first absent view.
      id = R.id.step1IconIndicator;
      AppCompatImageView step1IconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (step1IconIndicator == null) {
        break missingId;
      }

      id = R.id.step1TextIndicator;
      TextView step1TextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (step1TextIndicator == null) {
        break missingId;
      }

      id = R.id.step2IconIndicator;
      AppCompatImageView step2IconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (step2IconIndicator == null) {
        break missingId;
      }

      id = R.id.step2TextIndicator;
      TextView step2TextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (step2TextIndicator == null) {
        break missingId;
      }

      id = R.id.step3IconIndicator;
      AppCompatImageView step3IconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (step3IconIndicator == null) {
        break missingId;
      }

      id = R.id.step3TextIndicator;
      TextView step3TextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (step3TextIndicator == null) {
        break missingId;
      }

      // The root cast runs after all 16 lookups, so a root that is not a MaterialCardView fails
      // here with ClassCastException only once every child was found.
      return new OrderDetailsStepsBinding((MaterialCardView) rootView, line1LineIndicator,
          line2LineIndicator, orderDetailsDateText, orderDetailsShippingTypeIcon,
          orderDetailsStatusDateText, orderDetailsStatusText, orderStatusText, productGuideline,
          progressGroup, showMoreContainer, step1IconIndicator, step1TextIndicator,
          step2IconIndicator, step2TextIndicator, step3IconIndicator, step3TextIndicator);
    }
    // Yields the full resource name, such as "com.jalnonix.main:id/step2TextIndicator", so the
    // message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name built above. Nothing is partly bound,
    // because the binding is built only on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
