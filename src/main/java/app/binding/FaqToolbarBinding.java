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

// View binding class for a toolbar layout with an FAQ image
public final class FaqToolbarBinding implements ViewBinding {

  /**
   * Root AppBarLayout; bind passes this same instance for appBar as well.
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
   * Parameter order differs from field order: faqImage comes second and appBar third. Positional
   * calls must follow this signature, not the field list.
   */
  public FaqToolbarBinding(@NonNull AppBarLayout rootAppBar, @NonNull AppCompatImageView faqImage,
                            @NonNull AppBarLayout appBar, @NonNull AppCompatTextView titleText,
                            @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContentContainer) {
    // Store the root AppBarLayout instance so ViewBinding API can expose it
    this.rootAppBar = rootAppBar;
    this.appBar = appBar;
    this.faqImage = faqImage;
    // Cache the title TextView reference for convenient access
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarContentContainer = toolbarContentContainer;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // Return the root AppBarLayout when ViewBinding.getRoot is invoked
    return rootAppBar;
  }

  /**
   * There is no inflate method; callers pass an already inflated hierarchy. Lookup order is
   * faqImageView, titleTv, toolbar, then toolbarContentContainer, and the exception names the
   * first one absent.
   */
  @NonNull
  public static FaqToolbarBinding bind(@NonNull View rootView) {
    // Declare a single temporary variable that is reused while looking up view identifiers
    int id;

    id = R.id.faqImageView;
    // Attempt to obtain the FAQ image view used in the toolbar
    AppCompatImageView faqImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (faqImage != null) {
      // The root is cast only after faqImage is found. A root that is not an AppBarLayout gives
      // NullPointerException if faqImageView is absent, and ClassCastException otherwise.
      AppBarLayout rootAppBar = (AppBarLayout) rootView;

      id = R.id.titleTv;
      // Attempt to obtain the toolbar title text view
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = R.id.toolbar;
        // Attempt to obtain the toolbar element
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          id = R.id.toolbarContentContainer;
          // Attempt to obtain the constraint layout that wraps the toolbar content
          ConstraintLayout toolbarContentContainer =
              (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          // The same ids are resolved here as in FaqToolbarSecondBinding, so a hierarchy that
          // binds to one binds to the other.
          if (toolbarContentContainer != null) {
            // All views were successfully resolved; the root also serves as the app bar
            return new FaqToolbarBinding(rootAppBar, faqImage, rootAppBar, titleText, toolbar,
                toolbarContentContainer);
          }
        }
      }
    }

    // Provide descriptive exception details containing the name of the missing view identifier
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
