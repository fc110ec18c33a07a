/*
 * Binds the invoice details layout, whose root is a CoordinatorLayout, to typed fields for its
 * twenty-nine required children. One child, the toolbar, is not stored as a view: it is wrapped in
 * its own AppBarToolbarBinding, so this binding nests another. inflate creates the tree and always
 * ends in bind. bind looks each child up by id in declaration order and constructs the binding
 * only when every lookup succeeds. Otherwise it throws with the name of the first missing id, so a
 * layout change that drops or renames an id fails on the first bind rather than later on a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Immutable once constructed. Each public field is a direct reference into the inflated tree, so
 * changes made through these fields affect the views on screen.
 */
public final class FragmentInvoiceDetailsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that bind received, cast rather than found by id. It is also the value
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The three Guideline fields are layout helpers. They are still required, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidePercent1;

  @NonNull
  public final Guideline guidePercent2;

  @NonNull
  public final Guideline guidePercent3;

  /**
   * head and header are both ConstraintLayouts and headCard and headerCard are both
   * MaterialCardViews. The names differ only slightly, so check the id before editing either pair.
   */
  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final MaterialCardView headCard;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final AppCompatImageView invoiceCalendarImage;

  @NonNull
  public final TextView invoiceDateTextView;

  /**
   * A FrameLayout held as a plain reference. The binding never changes its visibility, so any
   * showing or hiding is left to the code that uses this binding.
   */
  @NonNull
  public final FrameLayout invoiceDetailsLoadingFrame;

  @NonNull
  public final AppCompatImageView invoiceDetailsPointsImage;

  /**
   * The binding only exposes this list; setting its adapter and layout manager is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView invoiceDetailsProductsRecycler;

  @NonNull
  public final TextView invoiceLocationTextViewValue;

  @NonNull
  public final AppCompatImageView invoiceNumberBarcodeImage;

  @NonNull
  public final TextView invoiceNumberTextView;

  @NonNull
  public final TextView invoiceNumberTextViewValue;

  @NonNull
  public final AppCompatImageView invoicePointsImage;

  @NonNull
  public final ConstraintLayout invoiceProductsContainer;

  @NonNull
  public final LinearLayout invoiceProductsFooterContainer;

  @NonNull
  public final LinearLayout invoiceProductsHeaderContainer;

  /**
   * The three invoiceProductsTotal text views are separate from the invoiceTotal text views
   * further down; each one is bound to its own id.
   */
  @NonNull
  public final TextView invoiceProductsTotalPoints;

  @NonNull
  public final TextView invoiceProductsTotalPrice;

  @NonNull
  public final TextView invoiceProductsTotalQuantity;

  @NonNull
  public final AppCompatImageView invoiceTotalLocation;

  @NonNull
  public final TextView invoiceTotalPointsTextViewValue;

  @NonNull
  public final TextView invoiceTotalValueTextViewValue;

  /**
   * The two plain View separators are accepted whatever their concrete class, since they are
   * declared only as View. Their field names match the ids exactly, so the names cannot change
   * without changing the layout ids too.
   */
  @NonNull
  public final View separetor;

  @NonNull
  public final View separetor1;

  /**
   * Holds a nested binding instead of a view. Its own fields and getRoot give access to the
   * toolbar subtree.
   */
  @NonNull
  public final AppBarToolbarBinding toolbar;

  /**
   * A plain field-by-field assignment with no validation. bind supplies arguments in the same
   * order as the fields, and that order must stay aligned if a view is added or removed.
   */
  public FragmentInvoiceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline guidePercent1, @NonNull Guideline guidePercent2,
      @NonNull Guideline guidePercent3, @NonNull ConstraintLayout head,
      @NonNull MaterialCardView headCard, @NonNull ConstraintLayout header,
      @NonNull MaterialCardView headerCard, @NonNull AppCompatImageView invoiceCalendarImage,
      @NonNull TextView invoiceDateTextView, @NonNull FrameLayout invoiceDetailsLoadingFrame,
      @NonNull AppCompatImageView invoiceDetailsPointsImage,
      @NonNull RecyclerView invoiceDetailsProductsRecycler,
      @NonNull TextView invoiceLocationTextViewValue,
      @NonNull AppCompatImageView invoiceNumberBarcodeImage,
      @NonNull TextView invoiceNumberTextView, @NonNull TextView invoiceNumberTextViewValue,
      @NonNull AppCompatImageView invoicePointsImage,
      @NonNull ConstraintLayout invoiceProductsContainer,
      @NonNull LinearLayout invoiceProductsFooterContainer,
      @NonNull LinearLayout invoiceProductsHeaderContainer,
      @NonNull TextView invoiceProductsTotalPoints, @NonNull TextView invoiceProductsTotalPrice,
      @NonNull TextView invoiceProductsTotalQuantity,
      @NonNull AppCompatImageView invoiceTotalLocation,
      @NonNull TextView invoiceTotalPointsTextViewValue,
      @NonNull TextView invoiceTotalValueTextViewValue, @NonNull View separetor,
      @NonNull View separetor1, @NonNull AppBarToolbarBinding toolbar) {
    this.rootView = rootView;
    this.guidePercent1 = guidePercent1;
    this.guidePercent2 = guidePercent2;
    this.guidePercent3 = guidePercent3;
    this.head = head;
    this.headCard = headCard;
    this.header = header;
    this.headerCard = headerCard;
    this.invoiceCalendarImage = invoiceCalendarImage;
    this.invoiceDateTextView = invoiceDateTextView;
    this.invoiceDetailsLoadingFrame = invoiceDetailsLoadingFrame;
    this.invoiceDetailsPointsImage = invoiceDetailsPointsImage;
    this.invoiceDetailsProductsRecycler = invoiceDetailsProductsRecycler;
    this.invoiceLocationTextViewValue = invoiceLocationTextViewValue;
    this.invoiceNumberBarcodeImage = invoiceNumberBarcodeImage;
    this.invoiceNumberTextView = invoiceNumberTextView;
    this.invoiceNumberTextViewValue = invoiceNumberTextViewValue;
    this.invoicePointsImage = invoicePointsImage;
    this.invoiceProductsContainer = invoiceProductsContainer;
    this.invoiceProductsFooterContainer = invoiceProductsFooterContainer;
    this.invoiceProductsHeaderContainer = invoiceProductsHeaderContainer;
    this.invoiceProductsTotalPoints = invoiceProductsTotalPoints;
    this.invoiceProductsTotalPrice = invoiceProductsTotalPrice;
    this.invoiceProductsTotalQuantity = invoiceProductsTotalQuantity;
    this.invoiceTotalLocation = invoiceTotalLocation;
    this.invoiceTotalPointsTextViewValue = invoiceTotalPointsTextViewValue;
    this.invoiceTotalValueTextViewValue = invoiceTotalValueTextViewValue;
    this.separetor = separetor;
    this.separetor1 = separetor1;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored CoordinatorLayout with its concrete type, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null because the root is added to it after
   * inflation. With false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static FragmentInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires to be a
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_invoice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-nine lookups in a fixed order and stops at the first miss. The order only affects
   * which id is reported when several are missing.
   */
  @NonNull
  public static FragmentInvoiceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block to the throw below. Only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.guidePercent1;
      // findChildViewById casts to the declared type without checking it. A wrong view class under
      // this id surfaces as ClassCastException at this assignment, not through the missing-id
      // path.
      Guideline guidePercent1 = ViewBindings.findChildViewById(rootView, id);
      if (guidePercent1 == null) {
        break missingId;
      }

      id = R.id.guidePercent2;
      Guideline guidePercent2 = ViewBindings.findChildViewById(rootView, id);
      if (guidePercent2 == null) {
        break missingId;
      }

      id = R.id.guidePercent3;
      Guideline guidePercent3 = ViewBindings.findChildViewById(rootView, id);
      if (guidePercent3 == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headCard;
      MaterialCardView headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerCard;
      MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.invoiceCalendarImage;
      AppCompatImageView invoiceCalendarImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCalendarImage == null) {
        break missingId;
      }

      id = R.id.invoiceDateTextView;
      TextView invoiceDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTextView == null) {
        break missingId;
      }

      id = R.id.invoiceDetailsLoadingFrame;
      // A FrameLayout is required here. If the layout uses another container class for this id,
      // bind will throw instead of returning null.
      FrameLayout invoiceDetailsLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailsLoadingFrame == null) {
        break missingId;
      }

      id = R.id.invoiceDetailsPointsImage;
      AppCompatImageView invoiceDetailsPointsImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailsPointsImage == null) {
        break missingId;
      }

      id = R.id.invoiceDetailsProductsRecycler;
      // The variable's declared type, RecyclerView, is the type the caller receives for this
      // field.
      RecyclerView invoiceDetailsProductsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailsProductsRecycler == null) {
        break missingId;
      }

      id = R.id.invoiceLocationTextViewValue;
      TextView invoiceLocationTextViewValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLocationTextViewValue == null) {
        break missingId;
      }

      id = R.id.invoiceNumberBarcodeImage;
      AppCompatImageView invoiceNumberBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberBarcodeImage == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTextView;
      TextView invoiceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTextView == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTextViewValue;
      TextView invoiceNumberTextViewValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTextViewValue == null) {
        break missingId;
      }

      id = R.id.invoicePointsImage;
      AppCompatImageView invoicePointsImage = ViewBindings.findChildViewById(rootView, id);
      if (invoicePointsImage == null) {
        break missingId;
      }

      id = R.id.invoiceProductsContainer;
      ConstraintLayout invoiceProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsContainer == null) {
        break missingId;
      }

      id = R.id.invoiceProductsFooterContainer;
      LinearLayout invoiceProductsFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsFooterContainer == null) {
        break missingId;
      }

      id = R.id.invoiceProductsHeaderContainer;
      LinearLayout invoiceProductsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.invoiceProductsTotalPoints;
      TextView invoiceProductsTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsTotalPoints == null) {
        break missingId;
      }

      id = R.id.invoiceProductsTotalPrice;
      TextView invoiceProductsTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsTotalPrice == null) {
        break missingId;
      }

      id = R.id.invoiceProductsTotalQuantity;
      TextView invoiceProductsTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (invoiceProductsTotalQuantity == null) {
        break missingId;
      }

      id = R.id.invoiceTotalLocation;
      AppCompatImageView invoiceTotalLocation = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalLocation == null) {
        break missingId;
      }

      id = R.id.invoiceTotalPointsTextViewValue;
      TextView invoiceTotalPointsTextViewValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalPointsTextViewValue == null) {
        break missingId;
      }

      id = R.id.invoiceTotalValueTextViewValue;
      TextView invoiceTotalValueTextViewValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTotalValueTextViewValue == null) {
        break missingId;
      }

      id = R.id.separetor;
      View separetor = ViewBindings.findChildViewById(rootView, id);
      if (separetor == null) {
        break missingId;
      }

      id = R.id.separetor1;
      View separetor1 = ViewBindings.findChildViewById(rootView, id);
      if (separetor1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain View so that a missing id takes the same break path
      // and error message as every other view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar subtree's own binding is built here. Any failure inside
      // AppBarToolbarBinding.bind propagates out of this method unchanged.
      AppBarToolbarBinding toolbarBinding = AppBarToolbarBinding.bind(toolbar);

      // The root cast happens only after every child and the nested toolbar are bound. A root that
      // is not a CoordinatorLayout fails with ClassCastException at this point.
      return new FragmentInvoiceDetailsBinding((CoordinatorLayout) rootView, guidePercent1,
          guidePercent2, guidePercent3, head, headCard, header, headerCard, invoiceCalendarImage,
          invoiceDateTextView, invoiceDetailsLoadingFrame, invoiceDetailsPointsImage,
          invoiceDetailsProductsRecycler, invoiceLocationTextViewValue, invoiceNumberBarcodeImage,
          invoiceNumberTextView, invoiceNumberTextViewValue, invoicePointsImage,
          invoiceProductsContainer, invoiceProductsFooterContainer, invoiceProductsHeaderContainer,
          invoiceProductsTotalPoints, invoiceProductsTotalPrice, invoiceProductsTotalQuantity,
          invoiceTotalLocation, invoiceTotalPointsTextViewValue, invoiceTotalValueTextViewValue,
          separetor, separetor1, toolbarBinding);
    }
    // id holds the last id tried, which is the one whose lookup failed. For example, if only
    // separetor1 is missing, every earlier lookup passes and the message names separetor1.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
