/*
 * Binds the item_invoice layout, whose root is a MaterialCardView holding eight text views for an
 * invoice's date, number, points, price, currency and quantity. inflate creates the tree and
 * passes it to bind, which resolves each child in a fixed order and only then constructs the
 * binding. Field names differ from the layout ids: dateValue comes from itemTransactionDateValue,
 * priceCurrency from itemTransactionPriceCurrencyTv, and so on. Renaming an id in the layout
 * therefore means updating the matching constant here. The card itself is held twice, as rootView
 * and invoiceCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class InvoiceItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final AppCompatTextView priceCurrency;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView quantityValue;

  /**
   * This is the same object as rootView, assigned from the root cast in bind rather than from a
   * child lookup.
   */
  @NonNull
  public final MaterialCardView invoiceCard;

  public InvoiceItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView dateValue,
      @NonNull TextView invoiceNumber, @NonNull TextView pointText, @NonNull TextView pointsValue,
      @NonNull AppCompatTextView priceCurrency, @NonNull TextView priceValue,
      @NonNull TextView quantityText, @NonNull TextView quantityValue,
      @NonNull MaterialCardView invoiceCard) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.invoiceNumber = invoiceNumber;
    this.pointText = pointText;
    this.pointsValue = pointsValue;
    this.priceCurrency = priceCurrency;
    this.priceValue = priceValue;
    this.quantityText = quantityText;
    this.quantityValue = quantityValue;
    this.invoiceCard = invoiceCard;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. When attachToParent is true the view is
    // added afterwards with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.itemTransactionDateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.itemTransactionInvoiceNumber;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.itemTransactionPointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.itemTransactionPointsValue;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.itemTransactionPriceCurrencyTv;
      // priceCurrency is the only AppCompatTextView here. A view with this id of a different type
      // fails the typed assignment with ClassCastException instead of taking the missing-id path.
      AppCompatTextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      id = R.id.itemTransactionPriceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.itemTransactionQtyText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.itemTransactionQtyValue;
      TextView quantityValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityValue == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, so a missing child is reported
      // before a wrong root type would surface as ClassCastException.
      MaterialCardView invoiceCard = (MaterialCardView) rootView;

      return new InvoiceItemBinding((MaterialCardView) rootView, dateValue, invoiceNumber,
          pointText, pointsValue, priceCurrency, priceValue, quantityText, quantityValue,
          invoiceCard);
    }
    // The id left by the last assignment names the failing view. If itemTransactionQtyText is
    // absent, id still equals R.id.itemTransactionQtyText, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
