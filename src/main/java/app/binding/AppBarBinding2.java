/*
 * Holds the views of an included app bar layout, found once by bind so that callers reach them as
 * fields. bind checks each child in turn and fails with the missing view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnonix.main.R;

/**
 * Binds an included app bar: a toolbar with a title and an FAQ button. The root AppBarLayout is
 * appBarContainer.
 */
public final class AppBarBinding2 implements ViewBinding {
  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final AppCompatImageView faqButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  public AppBarBinding2(@NonNull AppBarLayout appBarContainer,
      @NonNull AppCompatImageView faqButton, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.appBarContainer = appBarContainer;
    this.faqButton = faqButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return appBarContainer;
  }

  @NonNull
  public static AppBarBinding2 bind(@NonNull View rootView) {
    int id;
    // On a missing view, break leaves this block with id still set to the id that failed, which
    // the lines after the block report.
    missingId: {
      // faqButton is found under the id faqImageView, and titleTextView under titleTv.
      id = R.id.faqImageView;
      AppCompatImageView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be an AppBarLayout, or the cast throws ClassCastException.
      return new AppBarBinding2((AppBarLayout) rootView, faqButton, titleTextView, toolbar);
    }
    // getResourceName gives the id's full name, in package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
