/*
 * Binds item_slider_8_blog, a MaterialCardView holding an image view and subtitle and title text
 * views, into three typed fields plus the root. inflate creates the tree and calls bind. bind
 * finds the image, then the subtitle, then the title, and stops at the first one missing with a
 * NullPointerException naming its id. The root is cast only after all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class ItemSlider8BlogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView itemSlider8ImageView;

  @NonNull
  public final AppCompatTextView itemSlider8SubtitleTextView;

  @NonNull
  public final AppCompatTextView itemSlider8TitleTextView;

  public ItemSlider8BlogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView itemSlider8ImageView,
      @NonNull AppCompatTextView itemSlider8SubtitleTextView,
      @NonNull AppCompatTextView itemSlider8TitleTextView) {
    this.rootView = rootView;
    this.itemSlider8ImageView = itemSlider8ImageView;
    this.itemSlider8SubtitleTextView = itemSlider8SubtitleTextView;
    this.itemSlider8TitleTextView = itemSlider8TitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlider8BlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's XML layout parameters are then not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlider8BlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, and addView does the attaching; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_slider_8_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlider8BlogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception below can name whichever view was missing.
    missingId: {
      id = R.id.itemSlider8ImageView;
      AppCompatImageView itemSlider8ImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSlider8ImageView == null) {
        break missingId;
      }

      id = R.id.itemSlider8SubtitleTextView;
      AppCompatTextView itemSlider8SubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSlider8SubtitleTextView == null) {
        break missingId;
      }

      id = R.id.itemSlider8TitleTextView;
      AppCompatTextView itemSlider8TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSlider8TitleTextView == null) {
        break missingId;
      }

      // Subtitle and title share a type, so swapping their argument order would still compile but
      // assign the wrong views.
      return new ItemSlider8BlogBinding((MaterialCardView) rootView, itemSlider8ImageView,
          itemSlider8SubtitleTextView, itemSlider8TitleTextView);
    }
    // Example: if only the title is absent, the image and subtitle lookups pass, id ends as
    // R.id.itemSlider8TitleTextView, and its name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
