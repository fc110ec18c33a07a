/*
 * Holds typed references to the views of an app bar layout, so callers do not need to look them up
 * by ID. The static bind method checks each required child in a fixed order, casts the given root
 * to AppBarLayout and builds an immutable instance. There is no inflate method, so the layout must
 * already exist and be passed in. The first child that is absent stops binding with a
 * NullPointerException that carries that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnonix.main.R;

public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView faqImage;

  /**
   * Refers to the same AppBarLayout object as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout logoFrame;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContent;

  public AppToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView faqImage,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout logoFrame, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView titleText, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarContent) {
    this.rootView = rootView;
    this.faqImage = faqImage;
    this.appBarLayout = appBarLayout;
    this.logoFrame = logoFrame;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // names the view that was not found and is the one reported below.
    missingId: {
      id = R.id.faqImageView;
      AppCompatImageView faqImage = ViewBindings.findChildViewById(rootView, id);
      if (faqImage == null) {
        break missingId;
      }

      // The cast runs only after the first lookup succeeds, so a root without that child reports
      // the missing ID instead of failing the cast. A root that is not an AppBarLayout throws
      // ClassCastException here.
      AppBarLayout appBarRoot = (AppBarLayout) rootView;

      id = R.id.main_toolbar_logo_frame;
      FrameLayout logoFrame = ViewBindings.findChildViewById(rootView, id);
      if (logoFrame == null) {
        break missingId;
      }

      id = R.id.jalnonixLogoImageView;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContentContainer;
      ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      return new AppToolbarBinding(appBarRoot, faqImage, appBarRoot, logoFrame, logoImage,
          titleText, toolbar, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
