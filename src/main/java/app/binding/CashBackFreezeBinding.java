/*
 * Holds typed references to the views of the fragment_cash_back_freeze layout, whose root is a
 * NestedScrollView. inflate builds the view tree from the layout, adds it to a parent if asked,
 * and hands it to bind. bind looks up each required child by id and then either builds the binding
 * through the constructor or throws. All fields are final and set once, so a binding always
 * reflects the single tree it was bound from.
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

public final class CashBackFreezeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatImageView imageView14;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final AppCompatImageView imageView20;

  @NonNull
  public final AutofitTextView paydayTitle;

  @NonNull
  public final AppCompatTextView textView34;

  @NonNull
  public final AppCompatTextView textView38;

  @NonNull
  public final AppCompatTextView whatsNextText;

  @NonNull
  public final AppCompatTextView winHintText;

  /**
   * Parameters come in the order bind looks the views up, not the field order, so direct callers
   * must match arguments by name; each argument is stored as given.
   */
  public CashBackFreezeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageView14, @NonNull AppCompatImageView imageView18,
      @NonNull AppCompatImageView imageView20, @NonNull AppCompatTextView textView34,
      @NonNull AppCompatTextView textView38, @NonNull MaterialButton continueButton,
      @NonNull AppCompatImageView closeImage, @NonNull AutofitTextView paydayTitle,
      @NonNull AppCompatTextView whatsNextText, @NonNull AppCompatTextView winHintText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.continueButton = continueButton;
    this.imageView14 = imageView14;
    this.imageView18 = imageView18;
    this.imageView20 = imageView20;
    this.paydayTitle = paydayTitle;
    this.textView34 = textView34;
    this.textView38 = textView38;
    this.whatsNextText = whatsNextText;
    this.winHintText = winHintText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the view itself; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_cash_back_freeze, parent, false);
    // Attachment happens before bind runs, so a tree that later fails bind has already been added
    // to parent; addView is called on parent, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackFreezeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The block is left either by the return or by a break from a failed lookup, and in the second
    // case id still holds the id that was not found.
    missingId: {
      id = R.id.appCompatImageView14;
      AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView18;
      AppCompatImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView20;
      AppCompatImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView34;
      AppCompatTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView38;
      AppCompatTextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.iv_welcome_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.payday_title;
      AutofitTextView paydayTitle = ViewBindings.findChildViewById(rootView, id);
      if (paydayTitle == null) {
        break missingId;
      }

      id = R.id.whatsNextText;
      AppCompatTextView whatsNextText = ViewBindings.findChildViewById(rootView, id);
      if (whatsNextText == null) {
        break missingId;
      }

      id = R.id.winHintText;
      AppCompatTextView winHintText = ViewBindings.findChildViewById(rootView, id);
      if (winHintText == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a root of the wrong type could raise ClassCastException.
      return new CashBackFreezeBinding((NestedScrollView) rootView, imageView14, imageView18,
          imageView20, textView34, textView38, continueButton, closeImage, paydayTitle,
          whatsNextText, winHintText);
    }
    // For example, if only winHintText is absent, nine lookups pass, the tenth breaks with id set
    // to R.id.winHintText, and the message ends with its resource name in package:id/winHintText
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
