/*
 * Binds the fragment_transactions_filter layout, whose root is a CoordinatorLayout, to typed
 * fields: an app bar binding, a plain View, five text views and a save button. inflate builds the
 * layout and passes it to bind. bind looks up the eight required ids in order and builds the
 * instance only if all are found; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class TransactionsFilterBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so bind requires the root passed in to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separetor;

  @NonNull
  public final TextView transactionDateText;

  @NonNull
  public final TextView transactionFromText;

  @NonNull
  public final TextView transactionFromTextValue;

  @NonNull
  public final MaterialButton transactionSaveButton;

  @NonNull
  public final TextView transactionToText;

  @NonNull
  public final TextView transactionToTextValue;

  public TransactionsFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull View separetor,
      @NonNull TextView transactionDateText, @NonNull TextView transactionFromText,
      @NonNull TextView transactionFromTextValue, @NonNull MaterialButton transactionSaveButton,
      @NonNull TextView transactionToText, @NonNull TextView transactionToTextValue) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.separetor = separetor;
    this.transactionDateText = transactionDateText;
    this.transactionFromText = transactionFromText;
    this.transactionFromTextValue = transactionFromTextValue;
    this.transactionSaveButton = transactionSaveButton;
    this.transactionToText = transactionToText;
    this.transactionToTextValue = transactionToTextValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. Adding happens
    // below when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_transactions_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested app bar binding is created here, before separetor and the transaction views are
      // checked.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.separetor;
      View separetor = ViewBindings.findChildViewById(rootView, id);
      if (separetor == null) {
        break missingId;
      }

      id = R.id.transactionDateText;
      TextView transactionDateText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateText == null) {
        break missingId;
      }

      id = R.id.transactionFromText;
      TextView transactionFromText = ViewBindings.findChildViewById(rootView, id);
      if (transactionFromText == null) {
        break missingId;
      }

      id = R.id.transactionFromTextValue;
      TextView transactionFromTextValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionFromTextValue == null) {
        break missingId;
      }

      id = R.id.transactionSaveButton;
      MaterialButton transactionSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionSaveButton == null) {
        break missingId;
      }

      id = R.id.transactionToText;
      TextView transactionToText = ViewBindings.findChildViewById(rootView, id);
      if (transactionToText == null) {
        break missingId;
      }

      id = R.id.transactionToTextValue;
      TextView transactionToTextValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionToTextValue == null) {
        break missingId;
      }

      // Reached only with all eight ids found. The root cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new TransactionsFilterBinding((CoordinatorLayout) rootView, binding_appbarLayout,
          separetor, transactionDateText, transactionFromText, transactionFromTextValue,
          transactionSaveButton, transactionToText, transactionToTextValue);
    }
    // Example: if transactionSaveButton is missing, five lookups have already succeeded and the
    // last two are skipped. The message then ends with the resource name of transactionSaveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
