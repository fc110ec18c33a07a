/*
 * Binds an invoice product row rooted in a ConstraintLayout: a header layout, price, quantity,
 * name and points texts, and a line view. The one-argument inflate delegates to the three-argument
 * form with no parent. That form inflates R.layout.item_invoice_product, optionally attaches it,
 * and passes the root to bind. bind resolves all six children by ID in a fixed order and throws
 * for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class InvoiceProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout invoiceProductHeader;

  @NonNull
  public final TextView invoiceProductPrice;

  @NonNull
  public final TextView invoiceProductQuantity;

  /**
   * Held as a plain View; only View methods are available through it.
   */
  @NonNull
  public final View invoiceProductsLine;

  @NonNull
  public final TextView invoiceProductsName;

  @NonNull
  public final TextView invoiceProductsPoints;

  public InvoiceProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout invoiceProductHeader, @NonNull TextView invoiceProductPrice,
      @NonNull TextView invoiceProductQuantity, @NonNull View invoiceProductsLine,
      @NonNull TextView invoiceProductsName, @NonNull TextView invoiceProductsPoints) {
    this.rootView = rootView;
    this.invoiceProductHeader = invoiceProductHeader;
    this.invoiceProductPrice = invoiceProductPrice;
    this.invoiceProductQuantity = invoiceProductQuantity;
    this.invoiceProductsLine = invoiceProductsLine;
    this.invoiceProductsName = invoiceProductsName;
    this.invoiceProductsPoints = invoiceProductsPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params come from no container, and since attachToParent
    // is false addView is never reached, so this overload needs no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, so bind always
    // receives the item's own view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_invoice_product, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view, so the message identifies it;
    // for example, if only invoiceProductsLine is absent, the first three lookups succeed and the
    // fourth break reports R.id.invoiceProductsLine.
    missingId: {
      id = R.id.invoiceProductHeader;
      LinearLayout invoiceProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductHeader == null) {
        break missingId;
      }

      id = R.id.invoiceProductPrice;
      TextView invoiceProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductPrice == null) {
        break missingId;
      }

      id = R.id.invoiceProductQuantity;
      TextView invoiceProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductQuantity == null) {
        break missingId;
      }

      id = R.id.invoiceProductsLine;
      View invoiceProductsLine = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsLine == null) {
        break missingId;
      }

      id = R.id.invoiceProductsName;
      TextView invoiceProductsName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsName == null) {
        break missingId;
      }

      id = R.id.invoiceProductsPoints;
      TextView invoiceProductsPoints = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsPoints == null) {
        break missingId;
      }

      return new InvoiceProductBinding((ConstraintLayout) rootView, invoiceProductHeader,
          invoiceProductPrice, invoiceProductQuantity, invoiceProductsLine, invoiceProductsName,
          invoiceProductsPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
