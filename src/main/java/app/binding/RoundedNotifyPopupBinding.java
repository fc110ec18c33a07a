/*
 * Binds the rounded_notify_popup layout, a RelativeLayout holding an icon, title, description and
 * footer texts, and close and ok buttons, to typed fields. inflate builds the tree and passes its
 * root to bind, which resolves the six children by id and either returns the binding or throws,
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class RoundedNotifyPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names are shorter than their ids: closeButton comes from closeBtn and okButton from
   * okBtn, while description, footer and title come from tvDescription, tvFooter and tvTitle.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final AppCompatTextView title;

  public RoundedNotifyPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialButton okButton, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView footer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.okButton = okButton;
    this.description = description;
    this.footer = footer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedNotifyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedNotifyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attaching by hand keeps the return value the layout root,
    // which bind needs. A true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.rounded_notify_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedNotifyPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.closeBtn;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root, and it is reached only after all six children are
      // found.
      return new RoundedNotifyPopupBinding((RelativeLayout) rootView, closeButton, iconImage,
          okButton, description, footer, title);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName
    // renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
