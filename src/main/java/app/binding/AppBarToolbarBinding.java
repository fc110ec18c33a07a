/*
 * Gives typed, non-null access to the views of an app bar whose root is an AppBarLayout. Callers
 * pass an already inflated root view to bind. bind casts that root, looks up each required child
 * by resource id in a fixed order, and wraps the nested cart action bar view in its own
 * CartActionBarBinding. It then hands everything to the constructor, and the instance keeps only
 * final references, so views are never looked up again.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class AppBarToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline endGuildLine;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final TextView nextWord;

  @NonNull
  public final AppCompatImageView lanvelorBenefitsArrow;

  @NonNull
  public final ConstraintLayout lanvelorBenefitsFilterContainerView;

  @NonNull
  public final AutofitTextView selectedFilterTextView;

  @NonNull
  public final Guideline startGuildLine;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding rather than a view, built by passing the child found under
   * R.id.toolbarCabView to CartActionBarBinding.bind.
   */
  @NonNull
  public final CartActionBarBinding toolbarCabView;

  @NonNull
  public final ConstraintLayout toolbarParent;

  @NonNull
  public final AutofitTextView toolbarTitleTv;

  /**
   * Stores the references as given without checking them, so bind is the path that guarantees each
   * one was found.
   */
  public AppBarToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Guideline endGuildLine, @NonNull AppCompatImageView filterIcon,
      @NonNull TextView nextWord, @NonNull AppCompatImageView lanvelorBenefitsArrow,
      @NonNull ConstraintLayout lanvelorBenefitsFilterContainerView,
      @NonNull AutofitTextView selectedFilterTextView, @NonNull Guideline startGuildLine,
      @NonNull FrameLayout titleFrame, @NonNull Toolbar toolbar,
      @NonNull CartActionBarBinding toolbarCabView, @NonNull ConstraintLayout toolbarParent,
      @NonNull AutofitTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.endGuildLine = endGuildLine;
    this.filterIcon = filterIcon;
    this.nextWord = nextWord;
    this.lanvelorBenefitsArrow = lanvelorBenefitsArrow;
    this.lanvelorBenefitsFilterContainerView = lanvelorBenefitsFilterContainerView;
    this.selectedFilterTextView = selectedFilterTextView;
    this.startGuildLine = startGuildLine;
    this.titleFrame = titleFrame;
    this.toolbar = toolbar;
    this.toolbarCabView = toolbarCabView;
    this.toolbarParent = toolbarParent;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each child in the order below and stops at the first one not found. id is overwritten
   * before every lookup, so a break out of the labelled block leaves it pointing at the missing
   * view. The code after the block turns it into a name such as package:id/filterIcon for the
   * NullPointerException message. If every lookup succeeds, the return inside the block is reached
   * and the throw is skipped.
   */
  @NonNull
  public static AppBarToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException rather than with the missing-id error.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.endGuildLine;
      Guideline endGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuildLine == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // Resource ids written in snake case, such as next_word here and toolbar_title_tv below, map
      // to camel-case field names.
      id = R.id.next_word;
      TextView nextWord = ViewBindings.findChildViewById(rootView, id);
      if (nextWord == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsArrow;
      AppCompatImageView lanvelorBenefitsArrow = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsArrow == null) {
        break missingId;
      }

      id = R.id.lanvelorBenefitsFilterContainerView;
      ConstraintLayout lanvelorBenefitsFilterContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lanvelorBenefitsFilterContainerView == null) {
        break missingId;
      }

      id = R.id.selectedFilterTextView;
      AutofitTextView selectedFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterTextView == null) {
        break missingId;
      }

      id = R.id.startGuildLine;
      Guideline startGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuildLine == null) {
        break missingId;
      }

      id = R.id.titleFrame;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCabView;
      // Fetched as a plain View because only the binding built from it is stored; that bind call
      // runs before toolbarParent and toolbarTitleTv are checked.
      View toolbarCabView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCabView == null) {
        break missingId;
      }
      CartActionBarBinding currentBinding_toolbarCabView = CartActionBarBinding.bind(toolbarCabView);

      id = R.id.toolbarParent;
      ConstraintLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.toolbar_title_tv;
      AutofitTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      return new AppBarToolbarBinding((AppBarLayout) rootView, appBar, endGuildLine, filterIcon,
          nextWord, lanvelorBenefitsArrow, lanvelorBenefitsFilterContainerView,
          selectedFilterTextView, startGuildLine, titleFrame, toolbar,
          currentBinding_toolbarCabView, toolbarParent, toolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
