package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnonix.main.R;

// View binding class for a second toolbar layout with an FAQ image
public final class FaqToolbarSecondBinding implements ViewBinding {

  /**
   * Root AppBarLayout; bind passes this same instance for appBar too, so the two fields always
   * refer to one view.
   */
  @NonNull
  public final AppBarLayout rootAppBar;

  // The same root AppBarLayout, exposed as the app bar
  @NonNull
  public final AppBarLayout appBar;

  // Image view with the id faqImageView
  @NonNull
  public final AppCompatImageView faqImage;

  // Toolbar title text element
  @NonNull
  public final AppCompatTextView titleText;

  // Toolbar element
  @NonNull
  public final Toolbar toolbar;

  // Constraint layout container that positions internal toolbar content
  @NonNull
  public final ConstraintLayout toolbarContentContainer;

  /**
   * faqImage is the second parameter and appBar the third, unlike the field order. Callers passing
   * arguments by position must match this signature.
   */
  public FaqToolbarSecondBinding(@NonNull AppBarLayout rootAppBar, @NonNull AppCompatImageView faqImage,
                                  @NonNull AppBarLayout appBar, @NonNull AppCompatTextView titleText,
                                  @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContentContainer) {
    // Assign the root AppBarLayout so the binding can expose it through getRoot()
    this.rootAppBar = rootAppBar;
    // Keep direct references for convenience when accessing FAQ icon, toolbar, and title from
    // consuming components
    this.appBar = appBar;
    this.faqImage = faqImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarContentContainer = toolbarContentContainer;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // Return the root AppBarLayout to support the ViewBinding contract
    return rootAppBar;
  }

  /**
   * No inflate method exists; the caller supplies an inflated hierarchy. faqImageView, titleTv,
   * toolbar and toolbarContentContainer are resolved in that order, and only the first absent id
   * is reported.
   */
  @NonNull
  public static FaqToolbarSecondBinding bind(@NonNull View rootView) {
    // Reuse a single variable to capture the identifier that is currently being looked up
    int id;

    id = R.id.faqImageView;
    // Attempt to locate the FAQ image view displayed within the toolbar content
    AppCompatImageView faqImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (faqImage != null) {
      // The cast follows the faqImage check. If faqImageView is absent, a wrong root type still
      // surfaces as NullPointerException rather than ClassCastException.
      AppBarLayout rootAppBar = (AppBarLayout) rootView;

      id = R.id.titleTv;
      // Attempt to locate the toolbar title text view
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.toolbar;
        // Attempt to locate the toolbar widget
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          id = R.id.toolbarContentContainer;
          // Attempt to locate the constraint layout that wraps the inner content of the toolbar
          ConstraintLayout toolbarContentContainer =
              (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          // The ids match those used by FaqToolbarBinding, so either binding class accepts the
          // same view hierarchy.
          if (toolbarContentContainer != null) {
            // All required views were found; the root also serves as the app bar
            return new FaqToolbarSecondBinding(rootAppBar, faqImage, rootAppBar, titleText, toolbar,
                toolbarContentContainer);
          }
        }
      }
    }

    // Throw a descriptive NullPointerException that includes the view identifier when lookup fails
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
