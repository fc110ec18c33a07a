/*
 * Wraps an existing card view whose child completed_image is required; with no inflate method
 * here, callers must already hold the inflated card and pass it to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CompletedImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView completedImage;

  @NonNull
  public final MaterialCardView cardView;

  public CompletedImageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView completedImage, @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.completedImage = completedImage;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedImageBinding bind(@NonNull View rootView) {
    // The constant id is used directly, since this is the only required child and the failure path
    // can name it without a tracking variable.
    AppCompatImageView completedImage = ViewBindings.findChildViewById(rootView, R.id.completed_image);
    if (completedImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.completed_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root card is also exposed as its own view.
    MaterialCardView cardView = (MaterialCardView) rootView;

    // The same MaterialCardView instance is passed as both rootView and cardView, so changes made
    // through either field act on one view.
    return new CompletedImageBinding(cardView, completedImage, cardView);
  }
}
