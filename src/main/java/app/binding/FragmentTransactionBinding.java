/*
 * Binds the transaction screen, whose root is a CoordinatorLayout, into fields for its app bar,
 * the search card with its icons and edit text, the invoice list, a loading frame and the
 * empty-state views. inflate hands the fresh root to bind. bind resolves thirteen required
 * children in a fixed order and stops at the first one it cannot find. The included app bar is
 * exposed as an AppBarToolbarBinding built from its view rather than as a plain view. Any absent
 * child raises a NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the binding built from the app bar view in bind, not the app bar view itself.
   */
  @NonNull
  public final AppBarToolbarBinding appBar;

  @NonNull
  public final View breakLine;

  @NonNull
  public final TextView noItemsTextView;

  @NonNull
  public final AppCompatImageView noViewImage;

  @NonNull
  public final ConstraintLayout parentTransactionDetailContainer;

  @NonNull
  public final AppCompatImageView searchCardResetIcon;

  @NonNull
  public final AppCompatImageView searchCardFilterIcon;

  @NonNull
  public final AppCompatImageView searchTransactionIcon;

  @NonNull
  public final RecyclerView transactionDetailInvoicesList;

  @NonNull
  public final EditText transactionDetailSearchEditText;

  @NonNull
  public final ConstraintLayout transactionDetailsNoInvoices;

  @NonNull
  public final FrameLayout transactionInvoicesLoadingFrame;

  @NonNull
  public final MaterialCardView transactionSearchCardContainer;

  /**
   * Stores the views exactly as given and checks nothing. Only bind ensures that each argument is
   * non-null and comes from the same inflated tree.
   */
  public FragmentTransactionBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarToolbarBinding appBar,
      @NonNull View breakLine, @NonNull TextView noItemsTextView, @NonNull AppCompatImageView noViewImage,
      @NonNull ConstraintLayout parentTransactionDetailContainer,
      @NonNull AppCompatImageView searchCardResetIcon, @NonNull AppCompatImageView searchCardFilterIcon,
      @NonNull AppCompatImageView searchTransactionIcon,
      @NonNull RecyclerView transactionDetailInvoicesList,
      @NonNull EditText transactionDetailSearchEditText,
      @NonNull ConstraintLayout transactionDetailsNoInvoices,
      @NonNull FrameLayout transactionInvoicesLoadingFrame,
      @NonNull MaterialCardView transactionSearchCardContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.breakLine = breakLine;
    this.noItemsTextView = noItemsTextView;
    this.noViewImage = noViewImage;
    this.parentTransactionDetailContainer = parentTransactionDetailContainer;
    this.searchCardResetIcon = searchCardResetIcon;
    this.searchCardFilterIcon = searchCardFilterIcon;
    this.searchTransactionIcon = searchTransactionIcon;
    this.transactionDetailInvoicesList = transactionDetailInvoicesList;
    this.transactionDetailSearchEditText = transactionDetailSearchEditText;
    this.transactionDetailsNoInvoices = transactionDetailsNoInvoices;
    this.transactionInvoicesLoadingFrame = transactionInvoicesLoadingFrame;
    this.transactionSearchCardContainer = transactionSearchCardContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers pass parent and attachToParent explicitly here. A null parent means the root's
    // layout_ attributes are not applied, and attachToRoot stays false so that the inflated root
    // is what bind receives.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below and stop at the first null. Example: if both the search edit
    // text and the loading frame are absent, only R.id.transactionDetailSearchEditText is
    // reported, because the loading-frame lookup is never reached.
    missingId: {
      // The app bar is first checked for presence as a plain View, so a missing app bar is
      // reported by this method under its own id.
      id = R.id.appbarLayout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested binding is built before any later lookup runs, so a failure inside it surfaces
      // ahead of any check on the remaining views.
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.breakLine;
      View breakLine = ViewBindings.findChildViewById(rootView, id);
      if (breakLine == null) {
        break missingId;
      }

      id = R.id.no_items_in_list_tv;
      TextView noItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noItemsTextView == null) {
        break missingId;
      }

      id = R.id.no_view_img;
      AppCompatImageView noViewImage = ViewBindings.findChildViewById(rootView, id);
      if (noViewImage == null) {
        break missingId;
      }

      id = R.id.parentTransactionDetailContainer;
      ConstraintLayout parentTransactionDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentTransactionDetailContainer == null) {
        break missingId;
      }

      id = R.id.searchCardContainerResetIcon;
      AppCompatImageView searchCardResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchCardResetIcon == null) {
        break missingId;
      }

      id = R.id.searchCardFilterIcon;
      AppCompatImageView searchCardFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchCardFilterIcon == null) {
        break missingId;
      }

      id = R.id.searchTransaction;
      AppCompatImageView searchTransactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchTransactionIcon == null) {
        break missingId;
      }

      id = R.id.transactionDetailInvoicesList;
      // Each typed local takes whatever class the generic lookup returns. If the layout holds a
      // different view class under this id, the implicit cast throws ClassCastException instead of
      // the missing-view exception.
      RecyclerView transactionDetailInvoicesList = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailInvoicesList == null) {
        break missingId;
      }

      id = R.id.transactionDetailSearchEditText;
      EditText transactionDetailSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailSearchEditText == null) {
        break missingId;
      }

      id = R.id.transactionDetailsNoInvoices;
      ConstraintLayout transactionDetailsNoInvoices = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsNoInvoices == null) {
        break missingId;
      }

      id = R.id.transactionInvoicesLoadingFrame;
      FrameLayout transactionInvoicesLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (transactionInvoicesLoadingFrame == null) {
        break missingId;
      }

      id = R.id.transactionSearchCardContainer;
      MaterialCardView transactionSearchCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionSearchCardContainer == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens last, after every child is found. A root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentTransactionBinding((CoordinatorLayout) rootView, appBar, breakLine,
          noItemsTextView, noViewImage, parentTransactionDetailContainer, searchCardResetIcon,
          searchCardFilterIcon, searchTransactionIcon, transactionDetailInvoicesList,
          transactionDetailSearchEditText, transactionDetailsNoInvoices,
          transactionInvoicesLoadingFrame, transactionSearchCardContainer);
    }
    // id still holds the value assigned just before the failing lookup, which is the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
