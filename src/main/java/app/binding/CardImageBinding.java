/*
 * Binds a card's title text view and image view from an inflated view tree, so callers read them
 * as fields instead of searching again. inflate builds the tree and passes its root to bind. bind
 * looks up the title first and the image second, then either returns a filled binding or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * <p>A view binding class for the layout file {@code /res/layout/card_image.xml}.</p>
 */
public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageTitleTextView;

  /**
   * Found by R.id.item_card_image_image_view, so unlike the title field this field's name does not
   * match its id.
   */
  @NonNull
  public final AppCompatImageView itemCardImageView;

  public CardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageTitleTextView,
      @NonNull AppCompatImageView itemCardImageView) {
    this.rootView = rootView;
    this.imageTitleTextView = imageTitleTextView;
    this.itemCardImageView = itemCardImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attach false makes the inflater return the layout root rather than parent, and bind needs that
   * root; attaching is then done by hand here, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageTitleTextView;
      AppCompatTextView imageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleTextView == null) {
        break missingId;
      }

      id = R.id.item_card_image_image_view;
      AppCompatImageView itemCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; a root of any other
      // type throws ClassCastException here.
      return new CardImageBinding((ConstraintLayout) rootView, imageTitleTextView,
          itemCardImageView);
    }
    // id still holds the first lookup that failed, and is reported in package:type/entry form,
    // such as "com.jalnonix.main:id/imageTitleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
