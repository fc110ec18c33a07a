/*
 * Gives typed access to the views of the fragment_cashback_welcome layout, whose root is a
 * NestedScrollView. inflate builds the tree from that layout, adds it to a parent only when asked,
 * and passes the root to bind. bind finds ten required children by id in a fixed order and hands
 * them with the root to the constructor; the first child not found makes it throw with that
 * child's resource name. Unlike the other lookups, paydayTitle is found under the id payday_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

/**
 * Each field holds a view found by bind; the constructor does no checking of its own.
 */
public final class CashbackWelcomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView14;

  @NonNull
  public final AppCompatImageView appCompatImageView18;

  @NonNull
  public final AppCompatImageView appCompatImageView20;

  @NonNull
  public final AppCompatTextView appCompatTextView34;

  @NonNull
  public final AppCompatTextView appCompatTextView38;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatTextView hoursHintText;

  @NonNull
  public final AppCompatImageView iv_welcome_close;

  /**
   * Bound from the id payday_title, so errors for this view name that id, not the field.
   */
  @NonNull
  public final AutofitTextView paydayTitle;

  @NonNull
  public final AppCompatTextView winHintText;

  public CashbackWelcomeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView14,
      @NonNull AppCompatImageView appCompatImageView18,
      @NonNull AppCompatImageView appCompatImageView20,
      @NonNull AppCompatTextView appCompatTextView34, @NonNull AppCompatTextView appCompatTextView38,
      @NonNull MaterialButton continueButton, @NonNull AppCompatTextView hoursHintText,
      @NonNull AppCompatImageView iv_welcome_close, @NonNull AutofitTextView paydayTitle,
      @NonNull AppCompatTextView winHintText) {
    this.rootView = rootView;
    this.appCompatImageView14 = appCompatImageView14;
    this.appCompatImageView18 = appCompatImageView18;
    this.appCompatImageView20 = appCompatImageView20;
    this.appCompatTextView34 = appCompatTextView34;
    this.appCompatTextView38 = appCompatTextView38;
    this.continueButton = continueButton;
    this.hoursHintText = hoursHintText;
    this.iv_welcome_close = iv_welcome_close;
    this.paydayTitle = paydayTitle;
    this.winHintText = winHintText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent, when given, is used only
    // to build the root's layout parameters before any addView.
    View root = inflater.inflate(R.layout.fragment_cashback_welcome, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search so that a break leaves it naming the missing view; there is no
    // root-to-child cast here, and all ten views come from lookups.
    missingId: {
      id = R.id.appCompatImageView14;
      AppCompatImageView appCompatImageView14 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView14 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView18;
      AppCompatImageView appCompatImageView18 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView18 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView20;
      AppCompatImageView appCompatImageView20 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView20 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView34;
      AppCompatTextView appCompatTextView34 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView34 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView38;
      AppCompatTextView appCompatTextView38 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView38 == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.hoursHintText;
      AppCompatTextView hoursHintText = ViewBindings.findChildViewById(rootView, id);
      if (hoursHintText == null) {
        break missingId;
      }

      id = R.id.iv_welcome_close;
      AppCompatImageView iv_welcome_close = ViewBindings.findChildViewById(rootView, id);
      if (iv_welcome_close == null) {
        break missingId;
      }

      id = R.id.payday_title;
      AutofitTextView paydayTitle = ViewBindings.findChildViewById(rootView, id);
      if (paydayTitle == null) {
        break missingId;
      }

      id = R.id.winHintText;
      AppCompatTextView winHintText = ViewBindings.findChildViewById(rootView, id);
      if (winHintText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException after every child was found.
      return new CashbackWelcomeBinding((NestedScrollView) rootView, appCompatImageView14,
          appCompatImageView18, appCompatImageView20, appCompatTextView34, appCompatTextView38,
          continueButton, hoursHintText, iv_welcome_close, paydayTitle, winHintText);
    }
    // Example: a missing continueButton leaves id as R.id.continueButton, and the thrown message
    // ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
