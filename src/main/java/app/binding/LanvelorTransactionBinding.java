/*
 * Binds the fragment_lanvelor_transaction layout into typed fields, including one nested binding
 * for the toolbar. inflate creates the layout and calls bind. bind resolves each id in turn and
 * builds the binding only if all are found. The toolbar is bound in two steps: its container is
 * found by id, then its own binding class takes over. The page appears to have two transaction
 * lists, tabs, a search field and a claim button, and each of them is reached through these fields
 * after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.jalnonix.main.R;

/**
 * Binding for fragment_lanvelor_transaction, rooted at a ConstraintLayout. appBar is a nested
 * binding for an included layout rather than a plain view.
 */
public final class LanvelorTransactionBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must have
   * that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object, not a view. Its own fields give access to the toolbar's children, and its
   * root is the view found under the appbar_layout id.
   */
  @NonNull
  public final FaqToolbarBinding appBar;

  @NonNull
  public final MaterialButton claimButton;

  @NonNull
  public final AppCompatImageView clearSearchTextImageView;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final TabLayout familyTabsView;

  @NonNull
  public final RecyclerView familyTransactionsRv;

  @NonNull
  public final ConstraintLayout headerContainerCl;

  @NonNull
  public final RecyclerView individualTransactionsRv;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final ConstraintLayout searchEtContainer;

  @NonNull
  public final AppCompatTextView transactionFilterText;

  @NonNull
  public final AppCompatTextView transactionHistoryLabel;

  /**
   * Stores the fourteen references without checks. bind is the path that makes sure each one is
   * non-null before they arrive here.
   */
  public LanvelorTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaqToolbarBinding appBar, @NonNull MaterialButton claimButton,
      @NonNull AppCompatImageView clearSearchTextImageView, @NonNull ConstraintLayout dataContainer,
      @NonNull AppCompatTextView emptyView, @NonNull TabLayout familyTabsView,
      @NonNull RecyclerView familyTransactionsRv, @NonNull ConstraintLayout headerContainerCl,
      @NonNull RecyclerView individualTransactionsRv, @NonNull AppCompatEditText searchEt,
      @NonNull ConstraintLayout searchEtContainer,
      @NonNull AppCompatTextView transactionFilterText,
      @NonNull AppCompatTextView transactionHistoryLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.claimButton = claimButton;
    this.clearSearchTextImageView = clearSearchTextImageView;
    this.dataContainer = dataContainer;
    this.emptyView = emptyView;
    this.familyTabsView = familyTabsView;
    this.familyTransactionsRv = familyTransactionsRv;
    this.headerContainerCl = headerContainerCl;
    this.individualTransactionsRv = individualTransactionsRv;
    this.searchEt = searchEt;
    this.searchEtContainer = searchEtContainer;
    this.transactionFilterText = transactionFilterText;
    this.transactionHistoryLabel = transactionHistoryLabel;
  }

  /**
   * Returns the ConstraintLayout root, the view a caller installs or returns as the fragment's
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Applies the same first-missing-id-wins lookup as the other bindings here, with one extra step
   * for the toolbar included as a nested binding.
   */
  @NonNull
  public static LanvelorTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included toolbar is found by the id appbar_layout, which differs from the field name
      // appBar. Its lookup uses the plain View type, so any view class is accepted at this step.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Hands the found view to the nested binding's own bind. Any failure inside that call comes
      // from that method, not through the missingId break, so the message about a missing view is
      // not built here.
      FaqToolbarBinding appBar = FaqToolbarBinding.bind(appbarLayout);

      id = R.id.claimButton;
      MaterialButton claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.clearSearchTextImageView;
      AppCompatImageView clearSearchTextImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchTextImageView == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Both lists and the tabs are required, so a layout that shows only one list must still
      // contain both RecyclerViews for bind to succeed.
      id = R.id.familyTabsView;
      TabLayout familyTabsView = ViewBindings.findChildViewById(rootView, id);
      if (familyTabsView == null) {
        break missingId;
      }

      // Found separately from individualTransactionsRv, so the two lists can be given different
      // adapters or visibility.
      id = R.id.familyTransactionsRv;
      RecyclerView familyTransactionsRv = ViewBindings.findChildViewById(rootView, id);
      if (familyTransactionsRv == null) {
        break missingId;
      }

      id = R.id.headerContainerCl;
      ConstraintLayout headerContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerCl == null) {
        break missingId;
      }

      id = R.id.individualTransactionsRv;
      RecyclerView individualTransactionsRv = ViewBindings.findChildViewById(rootView, id);
      if (individualTransactionsRv == null) {
        break missingId;
      }

      // The search field and the clear icon above it are both required. Nothing here connects
      // them, so clearing the text must be wired up by whatever uses this binding.
      id = R.id.searchEt;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchEtContainer;
      ConstraintLayout searchEtContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchEtContainer == null) {
        break missingId;
      }

      id = R.id.transactionFilterText;
      AppCompatTextView transactionFilterText = ViewBindings.findChildViewById(rootView, id);
      if (transactionFilterText == null) {
        break missingId;
      }

      id = R.id.transactionHistoryLabel;
      AppCompatTextView transactionHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryLabel == null) {
        break missingId;
      }

      // Each argument's position must match the constructor's parameter order. Several pairs share
      // a type, such as the two RecyclerViews, so swapping them would compile and silently bind
      // the wrong view.
      return new LanvelorTransactionBinding((ConstraintLayout) rootView, appBar, claimButton,
          clearSearchTextImageView, dataContainer, emptyView, familyTabsView, familyTransactionsRv,
          headerContainerCl, individualTransactionsRv, searchEt, searchEtContainer,
          transactionFilterText, transactionHistoryLabel);
    }
    // Turns the id of the failed lookup into its resource name for the message. This code is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method then calls addView
   * on it.
   */
  @NonNull
  public static LanvelorTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the root has layout params derived from parent but is
    // not yet in parent.
    View root = inflater.inflate(R.layout.fragment_lanvelor_transaction, parent, false);
    // Adds the root to parent before binding. An exception from bind then leaves the view
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
