package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

/**
 * Binds the search header card from a view the caller already holds; there is no inflate method.
 * The root must be a MaterialCardView.
 */
public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CheckBox btnGlobal;

  @NonNull
  public final TextView filterCountTextView;

  @NonNull
  public final ImageView globalCheckImage;

  @NonNull
  public final ConstraintLayout globalView;

  @NonNull
  public final RecyclerView horizontalCategoriesRecycler;

  @NonNull
  public final View searchBoxBottomDivider;

  @NonNull
  public final View searchBoxCenterDivider;

  @NonNull
  public final TextView searchFilterBtn;

  @NonNull
  public final AppCompatTextView searchListTypeButton;

  @NonNull
  public final TextView searchSortBtn;

  @NonNull
  public final ConstraintLayout searchToolsButtonsConstraint;

  @NonNull
  public final Guideline searchToolsFirstGuide;

  @NonNull
  public final Guideline searchToolsSecondGuide;

  @NonNull
  public final Guideline searchToolsThirdGuide;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  public SearchResultsBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox btnGlobal,
      @NonNull TextView filterCountTextView, @NonNull ImageView globalCheckImage,
      @NonNull ConstraintLayout globalView,
      @NonNull RecyclerView horizontalCategoriesRecycler,
      @NonNull View searchBoxBottomDivider, @NonNull View searchBoxCenterDivider,
      @NonNull TextView searchFilterBtn, @NonNull AppCompatTextView searchListTypeButton,
      @NonNull TextView searchSortBtn,
      @NonNull ConstraintLayout searchToolsButtonsConstraint,
      @NonNull Guideline searchToolsFirstGuide, @NonNull Guideline searchToolsSecondGuide,
      @NonNull Guideline searchToolsThirdGuide, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnGlobal = btnGlobal;
    this.filterCountTextView = filterCountTextView;
    this.globalCheckImage = globalCheckImage;
    this.globalView = globalView;
    this.horizontalCategoriesRecycler = horizontalCategoriesRecycler;
    this.searchBoxBottomDivider = searchBoxBottomDivider;
    this.searchBoxCenterDivider = searchBoxCenterDivider;
    this.searchFilterBtn = searchFilterBtn;
    this.searchListTypeButton = searchListTypeButton;
    this.searchSortBtn = searchSortBtn;
    this.searchToolsButtonsConstraint = searchToolsButtonsConstraint;
    this.searchToolsFirstGuide = searchToolsFirstGuide;
    this.searchToolsSecondGuide = searchToolsSecondGuide;
    this.searchToolsThirdGuide = searchToolsThirdGuide;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break it identifies the first
    // missing view, checked in the order below.
    int id;
    missingId: {
      id = R.id.btnGlobal;
      // A view with this ID that is not a CheckBox fails with ClassCastException at this
      // assignment, not through the missing-ID path.
      CheckBox btnGlobal = ViewBindings.findChildViewById(rootView, id);
      if (btnGlobal == null) {
        break missingId;
      }

      id = R.id.filterCountTextView;
      TextView filterCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterCountTextView == null) {
        break missingId;
      }

      // The field name differs from the ID: globalCheckImage is bound to globalCheck.
      id = R.id.globalCheck;
      ImageView globalCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (globalCheckImage == null) {
        break missingId;
      }

      id = R.id.globalView;
      ConstraintLayout globalView = ViewBindings.findChildViewById(rootView, id);
      if (globalView == null) {
        break missingId;
      }

      id = R.id.horizontalCategoriesRecycler;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView horizontalCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.searchBoxBottomDivider;
      // Dividers are bound as plain View, so a view of any class with this ID satisfies the
      // lookup.
      View searchBoxBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxBottomDivider == null) {
        break missingId;
      }

      id = R.id.searchBoxCenterDivider;
      View searchBoxCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxCenterDivider == null) {
        break missingId;
      }

      id = R.id.searchFilterBtn;
      TextView searchFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterBtn == null) {
        break missingId;
      }

      id = R.id.searchListTypeButton;
      AppCompatTextView searchListTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (searchListTypeButton == null) {
        break missingId;
      }

      id = R.id.searchSortBtn;
      TextView searchSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchSortBtn == null) {
        break missingId;
      }

      id = R.id.searchToolsButtonsConstraint;
      ConstraintLayout searchToolsButtonsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (searchToolsButtonsConstraint == null) {
        break missingId;
      }

      id = R.id.searchToolsFirstGuide;
      Guideline searchToolsFirstGuide = ViewBindings.findChildViewById(rootView, id);
      if (searchToolsFirstGuide == null) {
        break missingId;
      }

      id = R.id.searchToolsSecondGuide;
      Guideline searchToolsSecondGuide = ViewBindings.findChildViewById(rootView, id);
      if (searchToolsSecondGuide == null) {
        break missingId;
      }

      id = R.id.searchToolsThirdGuide;
      Guideline searchToolsThirdGuide = ViewBindings.findChildViewById(rootView, id);
      if (searchToolsThirdGuide == null) {
        break missingId;
      }

      // Field and ID numbering cross over: viewLine1 is bound to view10 and viewLine2 to view9.
      // Keep this pairing when renaming either one.
      id = R.id.view10;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view9;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after all lookups
      // have succeeded.
      return new SearchResultsBinding((MaterialCardView) rootView, btnGlobal, filterCountTextView,
          globalCheckImage, globalView, horizontalCategoriesRecycler, searchBoxBottomDivider,
          searchBoxCenterDivider, searchFilterBtn, searchListTypeButton, searchSortBtn,
          searchToolsButtonsConstraint, searchToolsFirstGuide, searchToolsSecondGuide,
          searchToolsThirdGuide, viewLine1, viewLine2);
    }
    // Reached only through break. The message carries the resource name so a layout mismatch can
    // be traced to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
