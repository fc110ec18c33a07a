package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binds one invoice line item. The guidelines are bound too, so a layout edit that drops any of
 * the three makes bind throw.
 */
public final class InvoiceListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideHorizontal2;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final Guideline guidlHorizontal1;

  @NonNull
  public final TextView itemInvoiceDetailPrice;

  @NonNull
  public final TextView itemInvoiceDetailTitle;

  @NonNull
  public final TextView itemInvoiceDetailsQuantity;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView quantityTitle;

  public InvoiceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideHorizontal2, @NonNull Guideline guideVertical,
      @NonNull Guideline guidlHorizontal1, @NonNull TextView itemInvoiceDetailPrice,
      @NonNull TextView itemInvoiceDetailTitle, @NonNull TextView itemInvoiceDetailsQuantity,
      @NonNull TextView priceTitle, @NonNull TextView quantityTitle) {
    this.rootView = rootView;
    this.guideHorizontal2 = guideHorizontal2;
    this.guideVertical = guideVertical;
    this.guidlHorizontal1 = guidlHorizontal1;
    this.itemInvoiceDetailPrice = itemInvoiceDetailPrice;
    this.itemInvoiceDetailTitle = itemInvoiceDetailTitle;
    this.itemInvoiceDetailsQuantity = itemInvoiceDetailsQuantity;
    this.priceTitle = priceTitle;
    this.quantityTitle = quantityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams from
    // and are ignored. A parent that adds the view later applies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attachment happens below, so the returned root
    // is always the item view itself.
    View root = inflater.inflate(R.layout.item_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceListItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so the exception names the first view missing in this lookup
    // order.
    int id;
    missingId: {
      id = R.id.guide_horizontal_2;
      Guideline guideHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guide_vertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.guidl_horizontal_1;
      Guideline guidlHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guidlHorizontal1 == null) {
        break missingId;
      }

      id = R.id.itemInvoiceDetailPrice;
      TextView itemInvoiceDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceDetailPrice == null) {
        break missingId;
      }

      id = R.id.itemInvoiceDetailTitle;
      TextView itemInvoiceDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceDetailTitle == null) {
        break missingId;
      }

      id = R.id.itemInvoiceDetailsQuantity;
      TextView itemInvoiceDetailsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceDetailsQuantity == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.quantityTitle;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new InvoiceListItemBinding((ConstraintLayout) rootView, guideHorizontal2, guideVertical,
          guidlHorizontal1, itemInvoiceDetailPrice, itemInvoiceDetailTitle,
          itemInvoiceDetailsQuantity, priceTitle, quantityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
