/*
 * Wraps the card_full_transactions layout so callers can reach its fifteen views through typed
 * fields instead of repeated ID lookups. inflate builds the view tree and can attach it to a
 * parent, then hands it to bind. bind looks up each required child by ID, throws a
 * NullPointerException naming the first one it cannot find, and otherwise passes the root and
 * every child to the constructor. The resulting object only holds references to views owned by the
 * inflated tree; it keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CardFullTransactionsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  /**
   * Bound to the child with ID constraintLayout2, not to the root card.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView invoiceBarCode;

  @NonNull
  public final RecyclerView invoiceList;

  @NonNull
  public final TextView invoicePoints;

  @NonNull
  public final TextView invoicePointsValue;

  @NonNull
  public final TextView location;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View lineIndicator;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only stores the given references and checks nothing, so the non-null contract rests on the
   * caller; bind is the path that guarantees every view was found.
   */
  public CardFullTransactionsBinding(@NonNull MaterialCardView root,
      @NonNull ConstraintLayout layout, @NonNull TextView invoiceNumber,
      @NonNull TextView invoiceDate, @NonNull AppCompatImageView itemImage,
      @NonNull AppCompatImageView invoiceBarCode, @NonNull RecyclerView invoiceList,
      @NonNull TextView invoicePoints, @NonNull TextView invoicePointsValue,
      @NonNull TextView location, @NonNull MaterialButton moreButton, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull View lineIndicator, @NonNull LinearLayout linearLayout) {
    this.root = root;
    this.layout = layout;
    this.invoiceNumber = invoiceNumber;
    this.invoiceDate = invoiceDate;
    this.itemImage = itemImage;
    this.invoiceBarCode = invoiceBarCode;
    this.invoiceList = invoiceList;
    this.invoicePoints = invoicePoints;
    this.invoicePointsValue = invoicePointsValue;
    this.location = location;
    this.moreButton = moreButton;
    this.subTitle = subTitle;
    this.title = title;
    this.lineIndicator = lineIndicator;
    this.linearLayout = linearLayout;
  }

  /**
   * Returns the outer card itself, the same object bind received, so it can be placed in a parent
   * or returned as a list item's view.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * rootView must be a MaterialCardView. The cast happens only after all fourteen children are
   * found, so a wrong root type surfaces as a ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static CardFullTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any break leaves this block before reaching the return, so control falls to the throw below
    // with id still holding the ID that failed. Lookups run in the order written and stop at the
    // first miss: if both invoiceNumber and title are absent, only invoiceNumber is reported.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.invoiceNumber;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      // The field names differ from the layout IDs, for example invoiceDate is read from
      // itemTransactionDate; search by the ID when changing the layout.
      id = R.id.itemTransactionDate;
      TextView invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.itemTransactionImage;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTransactionInvoiceBarCode;
      AppCompatImageView invoiceBarCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBarCode == null) {
        break missingId;
      }

      id = R.id.itemTransactionInvoiceList;
      RecyclerView invoiceList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceList == null) {
        break missingId;
      }

      id = R.id.itemTransactionInvoicePoints;
      TextView invoicePoints = ViewBindings.findChildViewById(rootView, id);
      if (invoicePoints == null) {
        break missingId;
      }

      id = R.id.itemTransactionInvoicePointsValue;
      TextView invoicePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (invoicePointsValue == null) {
        break missingId;
      }

      id = R.id.itemTransactionLocation;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.itemTransactionMoreButton;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.itemTransactionSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.itemTransactionTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.line1LineIndicator;
      View lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all constructor arguments are non-null
      // here.
      return new CardFullTransactionsBinding((MaterialCardView) rootView, layout, invoiceNumber,
          invoiceDate, itemImage, invoiceBarCode, invoiceList, invoicePoints, invoicePointsValue,
          location, moreButton, subTitle, title, lineIndicator, linearLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardFullTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. inflate with true would return the parent instead of the
    // card.
    View root = inflater.inflate(R.layout.card_full_transactions, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so a layout missing a required ID fails
    // here, at inflation time.
    return bind(root);
  }
}
