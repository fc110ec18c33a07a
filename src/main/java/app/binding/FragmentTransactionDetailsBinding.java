/*
 * Binds the transaction-details layout to typed fields: an included toolbar, a details container,
 * icon and text pairs for date, points and value, two guidelines, a product RecyclerView and a
 * transaction-number text. Callers use inflate to build a new tree or bind to wrap an existing
 * one. Both end in bind, which looks up each id in order, binds the toolbar through its own
 * binding class, and throws naming the first missing id. Several field names differ from their
 * ids, as the field comments show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * The field names here are not the ids: for example, detailsContainer is R.id.constraintLayout13
 * and productsList is R.id.productsRv. Search the layout by the id, not by the field name.
 */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The binding field to view R.id.{@code appbar_layout}.
   */
  @NonNull
  public final FaqToolbarBinding appbarLayout;

  /**
   * The binding field to view R.id.{@code constraintLayout13}.
   */
  @NonNull
  public final ConstraintLayout detailsContainer;

  /**
   * The binding field to view R.id.{@code dateIv}.
   */
  @NonNull
  public final AppCompatImageView dateIcon;

  /**
   * The binding field to view R.id.{@code dateTv}.
   */
  @NonNull
  public final AppCompatTextView dateText;

  /**
   * The binding field to view R.id.{@code guideline12}.
   */
  @NonNull
  public final Guideline guidelineStart;

  /**
   * The binding field to view R.id.{@code guideline16}.
   */
  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The binding field to view R.id.{@code pointsIv}.
   */
  @NonNull
  public final AppCompatImageView pointsIcon;

  /**
   * The binding field to view R.id.{@code pointsTv}.
   */
  @NonNull
  public final AppCompatTextView pointsText;

  /**
   * The binding field to view R.id.{@code productsRv}.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * The binding field to view R.id.{@code transactionNumberTv}.
   */
  @NonNull
  public final AppCompatTextView transactionNumberText;

  /**
   * The binding field to view R.id.{@code valueIv}.
   */
  @NonNull
  public final AppCompatImageView valueIcon;

  /**
   * The binding field to view R.id.{@code valueTv}.
   */
  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Takes the views in the same order that bind looks them up, and stores them unchecked.
   */
  public FragmentTransactionDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull FaqToolbarBinding appbarLayout, @NonNull ConstraintLayout detailsContainer,
      @NonNull AppCompatImageView dateIcon, @NonNull AppCompatTextView dateText,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
      @NonNull AppCompatImageView pointsIcon, @NonNull AppCompatTextView pointsText,
      @NonNull RecyclerView productsList, @NonNull AppCompatTextView transactionNumberText,
      @NonNull AppCompatImageView valueIcon, @NonNull AppCompatTextView valueText) {
    this.root = root;
    this.appbarLayout = appbarLayout;
    this.detailsContainer = detailsContainer;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.pointsIcon = pointsIcon;
    this.pointsText = pointsText;
    this.productsList = productsList;
    this.transactionNumberText = transactionNumberText;
    this.valueIcon = valueIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_transaction_details without attaching, so bind receives the
    // ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a subtree holding the twelve ids below, with a ConstraintLayout as the root. The
   * first absent id, in lookup order, ends the method with an exception.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The toolbar is looked up first, so it is the first thing reported if the include is
      // missing.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The include is bound with the toolbar's own binding class, so its inner views are checked
      // there before any other lookup in this method.
      FaqToolbarBinding binding_appbarLayout = FaqToolbarBinding.bind(appbarLayout);

      // The container is a second ConstraintLayout inside the root. It is stored as
      // detailsContainer, separate from root.
      id = R.id.constraintLayout13;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.dateIv;
      AppCompatImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateTv;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Guidelines are views too, so a missing guideline id fails binding just like a missing text
      // view.
      id = R.id.guideline12;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.pointsIv;
      AppCompatImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.productsRv;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.transactionNumberTv;
      AppCompatTextView transactionNumberText = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumberText == null) {
        break missingId;
      }

      id = R.id.valueIv;
      AppCompatImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = R.id.valueTv;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The root cast then fails with
      // ClassCastException if the layout's root type changes.
      return new FragmentTransactionDetailsBinding((ConstraintLayout) rootView, binding_appbarLayout,
          detailsContainer, dateIcon, dateText, guidelineStart, guidelineEnd, pointsIcon, pointsText,
          productsList, transactionNumberText, valueIcon, valueText);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
