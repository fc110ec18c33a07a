/*
 * Holds typed, final references to an already inflated card layout: 26 child views found by id,
 * plus the card itself. Code can then read and update the texts and lists without repeated
 * lookups. Control enters only through bind, which checks each child id in a fixed order and
 * passes the results to the constructor. The first id that comes back null stops the walk and
 * raises an exception naming it. The root card is stored twice, as rootView and as
 * orderDetailsCard, both pointing to the same object, and getRoot returns it. Nothing here
 * inflates a layout or keeps state beyond these references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * The class is final, and every field is final and set once, so the references never change after
 * bind returns.
 */
public final class OrderDetailsBinding2 implements ViewBinding {
  /**
   * The same object as orderDetailsCard when the binding comes from bind; getRoot returns this
   * field.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * This and orderDetailsProductsList are the layout's two RecyclerViews; bind only locates them,
   * and nothing here sets an adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView attachedImagesRecycler;

  @NonNull
  public final AppCompatImageView collapseArrow;

  @NonNull
  public final ConstraintLayout collapseViewHeader;

  /**
   * Typed as plain View, so a view of any class at this id passes the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View orderDetailDivView;

  @NonNull
  public final View orderDetailDivView2;

  /**
   * Not found by id: bind fills it by casting the root itself, because the child lookups search
   * below the root and would not match the root's own id.
   */
  @NonNull
  public final MaterialCardView orderDetailsCard;

  @NonNull
  public final AppCompatTextView orderDetailNumber;

  @NonNull
  public final AppCompatTextView orderDetailNumberValue;

  @NonNull
  public final AppCompatTextView orderDetailOrderTypeTextView;

  @NonNull
  public final TextView orderDetailsCollapseAttachText;

  @NonNull
  public final ConstraintLayout orderDetailsCollapseContainer;

  @NonNull
  public final TextView orderDetailsCollapseLocation;

  @NonNull
  public final TextView orderDetailsCollapseShippingText;

  @NonNull
  public final TextView orderDetailsCollapseShippingValue;

  @NonNull
  public final ConstraintLayout orderDetailsCollapseView;

  @NonNull
  public final AppCompatTextView orderDetailsDateInDetailsSection;

  @NonNull
  public final TextView orderDetailsDiscountText;

  @NonNull
  public final TextView orderDetailsDiscountValue;

  @NonNull
  public final TextView orderDetailsErxIndicator;

  @NonNull
  public final TextView orderDetailsInformationText;

  @NonNull
  public final RecyclerView orderDetailsProductsList;

  @NonNull
  public final TextView orderDetailsShippingText;

  @NonNull
  public final TextView orderDetailsShippingValue;

  @NonNull
  public final TextView orderDetailsTaxText;

  @NonNull
  public final TextView orderDetailsTaxValue;

  @NonNull
  public final AppCompatTextView orderDetailsTotalText;

  @NonNull
  public final AppCompatTextView orderDetailsTotalValue;

  /**
   * Takes the views as given, with no check that rootView and orderDetailsCard are the same
   * object; bind passes the same card for both, but a direct caller could pass two different
   * cards.
   */
  public OrderDetailsBinding2(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView attachedImagesRecycler, @NonNull AppCompatImageView collapseArrow,
      @NonNull ConstraintLayout collapseViewHeader, @NonNull View orderDetailDivView,
      @NonNull View orderDetailDivView2, @NonNull MaterialCardView orderDetailsCard,
      @NonNull AppCompatTextView orderDetailNumber,
      @NonNull AppCompatTextView orderDetailNumberValue,
      @NonNull AppCompatTextView orderDetailOrderTypeTextView,
      @NonNull TextView orderDetailsCollapseAttachText,
      @NonNull ConstraintLayout orderDetailsCollapseContainer,
      @NonNull TextView orderDetailsCollapseLocation,
      @NonNull TextView orderDetailsCollapseShippingText,
      @NonNull TextView orderDetailsCollapseShippingValue,
      @NonNull ConstraintLayout orderDetailsCollapseView,
      @NonNull AppCompatTextView orderDetailsDateInDetailsSection,
      @NonNull TextView orderDetailsDiscountText, @NonNull TextView orderDetailsDiscountValue,
      @NonNull TextView orderDetailsErxIndicator, @NonNull TextView orderDetailsInformationText,
      @NonNull RecyclerView orderDetailsProductsList, @NonNull TextView orderDetailsShippingText,
      @NonNull TextView orderDetailsShippingValue, @NonNull TextView orderDetailsTaxText,
      @NonNull TextView orderDetailsTaxValue, @NonNull AppCompatTextView orderDetailsTotalText,
      @NonNull AppCompatTextView orderDetailsTotalValue) {
    this.rootView = rootView;
    this.attachedImagesRecycler = attachedImagesRecycler;
    this.collapseArrow = collapseArrow;
    this.collapseViewHeader = collapseViewHeader;
    this.orderDetailDivView = orderDetailDivView;
    this.orderDetailDivView2 = orderDetailDivView2;
    this.orderDetailsCard = orderDetailsCard;
    this.orderDetailNumber = orderDetailNumber;
    this.orderDetailNumberValue = orderDetailNumberValue;
    this.orderDetailOrderTypeTextView = orderDetailOrderTypeTextView;
    this.orderDetailsCollapseAttachText = orderDetailsCollapseAttachText;
    this.orderDetailsCollapseContainer = orderDetailsCollapseContainer;
    this.orderDetailsCollapseLocation = orderDetailsCollapseLocation;
    this.orderDetailsCollapseShippingText = orderDetailsCollapseShippingText;
    this.orderDetailsCollapseShippingValue = orderDetailsCollapseShippingValue;
    this.orderDetailsCollapseView = orderDetailsCollapseView;
    this.orderDetailsDateInDetailsSection = orderDetailsDateInDetailsSection;
    this.orderDetailsDiscountText = orderDetailsDiscountText;
    this.orderDetailsDiscountValue = orderDetailsDiscountValue;
    this.orderDetailsErxIndicator = orderDetailsErxIndicator;
    this.orderDetailsInformationText = orderDetailsInformationText;
    this.orderDetailsProductsList = orderDetailsProductsList;
    this.orderDetailsShippingText = orderDetailsShippingText;
    this.orderDetailsShippingValue = orderDetailsShippingValue;
    this.orderDetailsTaxText = orderDetailsTaxText;
    this.orderDetailsTaxValue = orderDetailsTaxValue;
    this.orderDetailsTotalText = orderDetailsTotalText;
    this.orderDetailsTotalValue = orderDetailsTotalValue;
  }

  /**
   * Satisfies ViewBinding with the stored card; the MaterialCardView return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Needs a view already inflated from the matching layout whose top view is a MaterialCardView;
   * it reads the tree and either builds the binding or throws.
   */
  @NonNull
  public static OrderDetailsBinding2 bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each break skips the final return and lands on the exception code, so a
    // complete set of children is the only way to get a binding.
    missingId: {
      // First of 26 id lookups, all searching below rootView; the walk stops at the first null, so
      // when several ids are missing only the earliest in this order is reported.
      id = R.id.attachedImagesRecycler;
      // The generic lookup casts its result to RecyclerView at this assignment, so a view of
      // another class at this id throws ClassCastException instead of taking the break.
      RecyclerView attachedImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachedImagesRecycler == null) {
        break missingId;
      }

      id = R.id.collapseArrow;
      AppCompatImageView collapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (collapseArrow == null) {
        break missingId;
      }

      id = R.id.collapseViewHeader;
      ConstraintLayout collapseViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapseViewHeader == null) {
        break missingId;
      }

      // These two ids use underscore names while their fields use camel case, so search the layout
      // for order_detail_div_view and order_detail_div_view2, not the field names.
      id = R.id.order_detail_div_view;
      View orderDetailDivView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDivView == null) {
        break missingId;
      }

      id = R.id.order_detail_div_view2;
      View orderDetailDivView2 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailDivView2 == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a MaterialCardView throws
      // ClassCastException here only if the first five lookups succeed. Example: a wrong root type
      // plus a missing attachedImagesRecycler gives the missing-view exception, because that break
      // comes first.
      MaterialCardView orderDetailsCard = (MaterialCardView) rootView;

      // Lookups resume below the root; the card is already covered by the cast above, so it has no
      // id lookup of its own.
      id = R.id.orderDetailNumber;
      AppCompatTextView orderDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNumber == null) {
        break missingId;
      }

      id = R.id.orderDetailNumberValue;
      AppCompatTextView orderDetailNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNumberValue == null) {
        break missingId;
      }

      id = R.id.orderDetailOrderTypeTextView;
      AppCompatTextView orderDetailOrderTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailOrderTypeTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailsCollapseAttachText;
      TextView orderDetailsCollapseAttachText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCollapseAttachText == null) {
        break missingId;
      }

      id = R.id.orderDetailsCollapseContainer;
      ConstraintLayout orderDetailsCollapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCollapseContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailsCollapseLocation;
      TextView orderDetailsCollapseLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCollapseLocation == null) {
        break missingId;
      }

      id = R.id.orderDetailsCollapseShippingText;
      TextView orderDetailsCollapseShippingText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCollapseShippingText == null) {
        break missingId;
      }

      id = R.id.orderDetailsCollapseShippingValue;
      TextView orderDetailsCollapseShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCollapseShippingValue == null) {
        break missingId;
      }

      id = R.id.orderDetailsCollapseView;
      ConstraintLayout orderDetailsCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCollapseView == null) {
        break missingId;
      }

      id = R.id.orderDetailsDateInDetailsSection;
      AppCompatTextView orderDetailsDateInDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDateInDetailsSection == null) {
        break missingId;
      }

      id = R.id.orderDetailsDiscountText;
      TextView orderDetailsDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDiscountText == null) {
        break missingId;
      }

      id = R.id.orderDetailsDiscountValue;
      TextView orderDetailsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsDiscountValue == null) {
        break missingId;
      }

      id = R.id.orderDetailsErxIndicator;
      TextView orderDetailsErxIndicator = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsErxIndicator == null) {
        break missingId;
      }

      id = R.id.orderDetailsInformationText;
      TextView orderDetailsInformationText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsInformationText == null) {
        break missingId;
      }

      id = R.id.orderDetailsProductsList;
      RecyclerView orderDetailsProductsList = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProductsList == null) {
        break missingId;
      }

      id = R.id.orderDetailsShippingText;
      TextView orderDetailsShippingText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsShippingText == null) {
        break missingId;
      }

      id = R.id.orderDetailsShippingValue;
      TextView orderDetailsShippingValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsShippingValue == null) {
        break missingId;
      }

      id = R.id.orderDetailsTaxText;
      TextView orderDetailsTaxText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTaxText == null) {
        break missingId;
      }

      id = R.id.orderDetailsTaxValue;
      TextView orderDetailsTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTaxValue == null) {
        break missingId;
      }

      id = R.id.orderDetailsTotalText;
      AppCompatTextView orderDetailsTotalText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTotalText == null) {
        break missingId;
      }

      // The last lookup; passing it means all 26 children were found.
      id = R.id.orderDetailsTotalValue;
      AppCompatTextView orderDetailsTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTotalValue == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; that cast already succeeded
      // above, so this one cannot fail, and both card arguments carry the same object.
      return new OrderDetailsBinding2((MaterialCardView) rootView, attachedImagesRecycler,
          collapseArrow, collapseViewHeader, orderDetailDivView, orderDetailDivView2,
          orderDetailsCard, orderDetailNumber, orderDetailNumberValue, orderDetailOrderTypeTextView,
          orderDetailsCollapseAttachText, orderDetailsCollapseContainer,
          orderDetailsCollapseLocation, orderDetailsCollapseShippingText,
          orderDetailsCollapseShippingValue, orderDetailsCollapseView,
          orderDetailsDateInDetailsSection, orderDetailsDiscountText, orderDetailsDiscountValue,
          orderDetailsErxIndicator, orderDetailsInformationText, orderDetailsProductsList,
          orderDetailsShippingText, orderDetailsShippingValue, orderDetailsTaxText,
          orderDetailsTaxValue, orderDetailsTotalText, orderDetailsTotalValue);
    }
    // id holds the value set just before the failing lookup; the card cast never sets id and
    // throws its own exception, so only a null lookup reaches here. For example, a missing
    // orderDetailsTaxValue gives a message ending in id/orderDetailsTaxValue.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this unchecked exception, which
    // callers must catch if they accept layouts without these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
