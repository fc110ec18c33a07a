/*
 * Binds a toolbar layout rooted at a ConstraintLayout, collecting its title, exit button, cart
 * counter, animation view and two guidelines into final fields. Only bind is offered, so the
 * caller must supply a view tree that is already inflated. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id that is not found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

public final class CartToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationCartToolbarView;

  /**
   * Holds the same object as rootView, because bind fills it from the root itself rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout cartConstraintContainer;

  @NonNull
  public final AppCompatTextView cartCounterTextView;

  @NonNull
  public final Guideline endGuildLine;

  @NonNull
  public final ImageView exitActionBTN;

  @NonNull
  public final Guideline startGuildLine;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final AutofitTextView toolbarTitleTv;

  public CartToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationCartToolbarView,
      @NonNull ConstraintLayout cartConstraintContainer,
      @NonNull AppCompatTextView cartCounterTextView, @NonNull Guideline endGuildLine,
      @NonNull ImageView exitActionBTN, @NonNull Guideline startGuildLine,
      @NonNull FrameLayout titleFrame, @NonNull AutofitTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.animationCartToolbarView = animationCartToolbarView;
    this.cartConstraintContainer = cartConstraintContainer;
    this.cartCounterTextView = cartCounterTextView;
    this.endGuildLine = endGuildLine;
    this.exitActionBTN = exitActionBTN;
    this.startGuildLine = startGuildLine;
    this.titleFrame = titleFrame;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartToolbarBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that the exception after the block reports the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.animationCartToolbarView;
      // findChildViewById searches only beneath rootView, so a view with this id elsewhere in the
      // window does not satisfy it.
      LottieAnimationView animationCartToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (animationCartToolbarView == null) {
        break missingId;
      }

      // The root doubles as this container, so no id is looked up for it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cartConstraintContainer = (ConstraintLayout) rootView;

      id = R.id.cartCounterTextView;
      AppCompatTextView cartCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartCounterTextView == null) {
        break missingId;
      }

      id = R.id.endGuildLine;
      // Guidelines are ordinary children of the ConstraintLayout, so they are found and required
      // the same way as visible views.
      Guideline endGuildLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuildLine == null) {
        break missingId;
      }

      id = R.id.exitActionBTN;
      ImageView exitActionBTN = ViewBindings.findChildViewById(rootView, id);
      if (exitActionBTN == null) {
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

      // The resource id is written in snake_case while the field is toolbarTitleTv; the lookup
      // goes by R.id.toolbar_title_tv.
      id = R.id.toolbar_title_tv;
      AutofitTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      return new CartToolbarBinding((ConstraintLayout) rootView, animationCartToolbarView,
          cartConstraintContainer, cartCounterTextView, endGuildLine, exitActionBTN, startGuildLine,
          titleFrame, toolbarTitleTv);
    }
    // If, say, exitActionBTN is absent, the labeled break skips the constructor call and the
    // message ends with the full resource name of R.id.exitActionBTN.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
