/*
 * Binds the item_orders layout, whose root is a MaterialCardView containing status, date, price,
 * quantity and transaction text views plus two indicator labels. The inflate overloads create the
 * tree and forward to bind. bind casts the root first, then checks eight children in order, and
 * builds the binding only if every one exists. The same card view fills both rootView and
 * cardView. itemOrdersTransactionNumberValue is typed as AutofitTextView, so the layout must use
 * that class for that id.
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

import me.grantland.widget.AutofitTextView;

public final class ItemOrdersBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView itemOrderStatusTextView;

  @NonNull
  public final AppCompatTextView itemOrdersDateTextView;

  @NonNull
  public final AppCompatTextView itemOrdersInsuranceIndicator;

  /**
   * Same object as rootView; both come from the single cast of the root in bind.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView itemOrdersPrescriptionIndicator;

  @NonNull
  public final TextView itemOrdersPriceTextView;

  @NonNull
  public final AutofitTextView itemOrdersTransactionNumberValue;

  @NonNull
  public final AppCompatTextView itemOrdersTransactionTextView;

  @NonNull
  public final AppCompatTextView quantityTv;

  public ItemOrdersBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemOrderStatusTextView,
      @NonNull AppCompatTextView itemOrdersDateTextView,
      @NonNull AppCompatTextView itemOrdersInsuranceIndicator,
      @NonNull MaterialCardView cardView,
      @NonNull AppCompatTextView itemOrdersPrescriptionIndicator,
      @NonNull TextView itemOrdersPriceTextView,
      @NonNull AutofitTextView itemOrdersTransactionNumberValue,
      @NonNull AppCompatTextView itemOrdersTransactionTextView,
      @NonNull AppCompatTextView quantityTv) {
    this.rootView = rootView;
    this.itemOrderStatusTextView = itemOrderStatusTextView;
    this.itemOrdersDateTextView = itemOrdersDateTextView;
    this.itemOrdersInsuranceIndicator = itemOrdersInsuranceIndicator;
    this.cardView = cardView;
    this.itemOrdersPrescriptionIndicator = itemOrdersPrescriptionIndicator;
    this.itemOrdersPriceTextView = itemOrdersPriceTextView;
    this.itemOrdersTransactionNumberValue = itemOrdersTransactionNumberValue;
    this.itemOrdersTransactionTextView = itemOrdersTransactionTextView;
    this.quantityTv = quantityTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false; parent only supplies layout parameters, and a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break carries the missing one to the exception
    // below.
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException before
      // children are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.itemOrderStatusTextView;
      TextView itemOrderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatusTextView == null) {
        break missingId;
      }

      id = R.id.itemOrdersDateTextView;
      AppCompatTextView itemOrdersDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersDateTextView == null) {
        break missingId;
      }

      id = R.id.itemOrdersInsuranceIndicator;
      AppCompatTextView itemOrdersInsuranceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersInsuranceIndicator == null) {
        break missingId;
      }

      id = R.id.itemOrdersPrescriptionIndicator;
      AppCompatTextView itemOrdersPrescriptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersPrescriptionIndicator == null) {
        break missingId;
      }

      id = R.id.itemOrdersPriceTextView;
      TextView itemOrdersPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersPriceTextView == null) {
        break missingId;
      }

      id = R.id.itemOrdersTransactionNumberValue;
      // The assignment casts to AutofitTextView, so a plain TextView with this id throws
      // ClassCastException here instead of the missing-view error.
      AutofitTextView itemOrdersTransactionNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersTransactionNumberValue == null) {
        break missingId;
      }

      id = R.id.itemOrdersTransactionTextView;
      AppCompatTextView itemOrdersTransactionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdersTransactionTextView == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      AppCompatTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      // cardView fills the first and fifth constructor parameters. Many parameters share
      // AppCompatTextView, so swapping same-typed arguments still compiles but binds fields to the
      // wrong views.
      return new ItemOrdersBinding(cardView, itemOrderStatusTextView,
          itemOrdersDateTextView, itemOrdersInsuranceIndicator, cardView,
          itemOrdersPrescriptionIndicator, itemOrdersPriceTextView,
          itemOrdersTransactionNumberValue, itemOrdersTransactionTextView, quantityTv);
    }
    // Example: if the price view is absent, id holds R.id.itemOrdersPriceTextView and the later
    // lookups are skipped; the message names only that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
