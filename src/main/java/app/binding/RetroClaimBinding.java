/*
 * Binds the retro-claim screen, fragment_retro_claim. It holds two request lists in RecyclerViews,
 * an empty-state container, buttons for new requests, title texts and an included toolbar. inflate
 * creates the tree, and bind performs fourteen lookups by id, then builds the binding with the
 * toolbar wrapped in its own CartToolbarBinding. Several field names differ from their resource
 * ids, so only bind records which id each field comes from. The argument order passed there must
 * match the constructor's parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binding класс для списка ретро-заявки
 */
public final class RetroClaimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Distinct from currentRequestsView below. This one is bound to R.id.CurrentRequestsView
   * and the other to current_requests_view; the two names differ only in the case of the first
   * letter.
   */
  @NonNull
  public final ConstraintLayout CurrentRequestsView;

  @NonNull
  public final AppCompatButton addNewRequest;

  @NonNull
  public final AppCompatButton addRetroClaimRequest;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Not a view but a nested binding over the included toolbar layout. bind creates it from the
   * view with id appbar_scanner_layout.
   */
  @NonNull
  public final CartToolbarBinding appbarScannerLayout;

  @NonNull
  public final RecyclerView currentRequestsRecycler;

  @NonNull
  public final ConstraintLayout currentRequestsView;

  @NonNull
  public final ConstraintLayout emptyCurrentRequestsView;

  @NonNull
  public final RecyclerView historyRequestsRecycler;

  @NonNull
  public final ConstraintLayout prevOrderView;

  /**
   * Bound to R.id.textView3. Field names here do not always match resource names.
   */
  @NonNull
  public final TextView ordersTitleText;

  /**
   * Bound to tv_current_orders. This field and the next two take snake_case ids under camelCase
   * names.
   */
  @NonNull
  public final TextView currentOrdersText;

  @NonNull
  public final TextView prevOrdersText;

  @NonNull
  public final TextView storeViewTitleText;

  /**
   * Parameters are positional, and several share a type: five are ConstraintLayouts and four are
   * TextViews. Swapping two of the same type compiles but binds the wrong views.
   */
  public RetroClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CurrentRequestsView, @NonNull AppCompatButton addNewRequest,
      @NonNull AppCompatButton addRetroClaimRequest,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CartToolbarBinding appbarScannerLayout,
      @NonNull RecyclerView currentRequestsRecycler,
      @NonNull ConstraintLayout currentRequestsView,
      @NonNull ConstraintLayout emptyCurrentRequestsView,
      @NonNull RecyclerView historyRequestsRecycler,
      @NonNull ConstraintLayout prevOrderView, @NonNull TextView ordersTitleText,
      @NonNull TextView currentOrdersText, @NonNull TextView prevOrdersText,
      @NonNull TextView storeViewTitleText) {
    this.rootView = rootView;
    this.CurrentRequestsView = CurrentRequestsView;
    this.addNewRequest = addNewRequest;
    this.addRetroClaimRequest = addRetroClaimRequest;
    this.appCompatImageView = appCompatImageView;
    this.appbarScannerLayout = appbarScannerLayout;
    this.currentRequestsRecycler = currentRequestsRecycler;
    this.currentRequestsView = currentRequestsView;
    this.emptyCurrentRequestsView = emptyCurrentRequestsView;
    this.historyRequestsRecycler = historyRequestsRecycler;
    this.prevOrderView = prevOrderView;
    this.ordersTitleText = ordersTitleText;
    this.currentOrdersText = currentOrdersText;
    this.prevOrdersText = prevOrdersText;
    this.storeViewTitleText = storeViewTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetroClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent but not attached by the inflater, so it gets
    // parent-specific layout params while bind still receives the root itself. addView then
    // attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_retro_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetroClaimBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.CurrentRequestsView;
      ConstraintLayout CurrentRequestsView = ViewBindings.findChildViewById(rootView, id);
      if (CurrentRequestsView == null) {
        break missingId;
      }

      id = R.id.addNewRequest;
      AppCompatButton addNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (addNewRequest == null) {
        break missingId;
      }

      id = R.id.addRetroClaimRequest;
      AppCompatButton addRetroClaimRequest = ViewBindings.findChildViewById(rootView, id);
      if (addRetroClaimRequest == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appbar_scanner_layout;
      // Fetched as a plain View because the included layout is handed to CartToolbarBinding.bind
      // rather than stored directly.
      View appbarScannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarScannerLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if it throws, that exception propagates ahead
      // of any check for later views in this layout.
      CartToolbarBinding binding_appbarScannerLayout = CartToolbarBinding.bind(appbarScannerLayout);

      id = R.id.currentRequestsRecycler;
      RecyclerView currentRequestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currentRequestsRecycler == null) {
        break missingId;
      }

      // A snake_case id, distinct from R.id.CurrentRequestsView, which is checked first. Both must
      // be present for bind to succeed.
      id = R.id.current_requests_view;
      ConstraintLayout currentRequestsView = ViewBindings.findChildViewById(rootView, id);
      if (currentRequestsView == null) {
        break missingId;
      }

      id = R.id.emptyCurrentRequestsView;
      ConstraintLayout emptyCurrentRequestsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCurrentRequestsView == null) {
        break missingId;
      }

      id = R.id.historyRequestsRecycler;
      RecyclerView historyRequestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRequestsRecycler == null) {
        break missingId;
      }

      id = R.id.prev_order_view;
      ConstraintLayout prevOrderView = ViewBindings.findChildViewById(rootView, id);
      if (prevOrderView == null) {
        break missingId;
      }

      // If this generic id is absent, the message names textView3, not ordersTitleText, because
      // the text comes from the resource name rather than the field.
      id = R.id.textView3;
      TextView ordersTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ordersTitleText == null) {
        break missingId;
      }

      id = R.id.tv_current_orders;
      TextView currentOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (currentOrdersText == null) {
        break missingId;
      }

      id = R.id.tv_prev_orders;
      TextView prevOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (prevOrdersText == null) {
        break missingId;
      }

      id = R.id.tv_store_view_title;
      TextView storeViewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (storeViewTitleText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter order. binding_appbarScannerLayout
      // goes in the toolbar slot, not the raw view.
      return new RetroClaimBinding((ConstraintLayout) rootView, CurrentRequestsView, addNewRequest,
          addRetroClaimRequest, appCompatImageView, binding_appbarScannerLayout,
          currentRequestsRecycler, currentRequestsView, emptyCurrentRequestsView,
          historyRequestsRecycler, prevOrderView, ordersTitleText, currentOrdersText,
          prevOrdersText, storeViewTitleText);
    }
    // Reached only through a break. id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that handles a missing layout child must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
