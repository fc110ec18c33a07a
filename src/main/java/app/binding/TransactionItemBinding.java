/*
 * Binds one row of the item_indvidual_transaction layout, a ConstraintLayout holding five text
 * views for the points and transaction details. Either inflate overload ends in bind, which looks
 * up the five ids in order and builds the binding. The first missing id produces a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pointsLabel;

  /**
   * Filled from R.id.pointsTv. This field and the three transaction fields below all have names
   * that differ from their ids, which end in Tv.
   */
  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView transactionNumber;

  @NonNull
  public final TextView transactionValue;

  public TransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointsLabel, @NonNull TextView pointsValue,
      @NonNull TextView transactionDate, @NonNull TextView transactionNumber,
      @NonNull TextView transactionValue) {
    this.rootView = rootView;
    this.pointsLabel = pointsLabel;
    this.pointsValue = pointsValue;
    this.transactionDate = transactionDate;
    this.transactionNumber = transactionNumber;
    this.transactionValue = transactionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout parameters of the row's root are not applied, and the row
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the row itself, because inflate with true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.item_indvidual_transaction, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pointsLabel;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      // If pointsLabel was found but this id is absent, id now holds R.id.pointsTv, so the message
      // names pointsTv rather than the field name pointsValue.
      id = R.id.pointsTv;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.transactionDateTv;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionNumberTv;
      TextView transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.transactionValueTv;
      TextView transactionValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionValue == null) {
        break missingId;
      }

      return new TransactionItemBinding((ConstraintLayout) rootView, pointsLabel, pointsValue,
              transactionDate, transactionNumber, transactionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
